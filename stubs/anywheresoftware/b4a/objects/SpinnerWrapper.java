// Stand-in for the runtime's SpinnerWrapper: a spinner of texts; picking another entry raises
// <eventName>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<Object> adapter;

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		Spinner spinner = getObject();
		adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// the spinner's own first selection is the entry it already shows
			private int shown;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position != shown) {
					shown = position;
					ba.raiseEvent(spinner, SpinnerWrapper.this.eventName + "_itemclick", position,
							adapter.getItem(position));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void AddAll(List items) {
		adapter.addAll(items.getObject());
	}
}
