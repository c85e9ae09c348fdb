// Stand-in for the customlistview class: a scrolling list of text rows. A tap raises
// <eventName>_itemclick(index, value); a change of the visible rows raises
// <eventName>_visiblerangechanged(first, last).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ViewWrapper;

public class customlistview extends ViewWrapper<ListView> {
	public int _defaulttextcolor = Colors.Black;
	public int _defaulttextbackgroundcolor = Colors.White;
	/** Each row: text, value, text colour, background colour. */
	private final ArrayList<Object[]> rows = new ArrayList<>();
	private int first = -1, last = -1;
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position)[1];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView t = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
			Object[] row = rows.get(position);
			t.setText((CharSequence) row[0]);
			t.setTextColor((int) row[2]);
			t.setBackgroundColor((int) row[3]);
			return t;
		}
	};

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		ListView list = getObject();
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, view, position, id) ->
				ba.raiseEvent(list, this.eventName + "_itemclick", position, adapter.getItem(position)));
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				if (firstVisible != first || firstVisible + visibleCount - 1 != last) {
					first = firstVisible;
					last = firstVisible + visibleCount - 1;
					ba.raiseEventFromUI(list, customlistview.this.eventName + "_visiblerangechanged", first, last);
				}
			}
		});
	}

	/**
	 * Each text row here is just a recycled TextView in a ListView. The public customlistview
	 * instead adds a panel holding a label for every text item.
	 */
	public void _addtextitem(Object text, Object value) {
		rows.add(new Object[] {BA.ObjectToCharSequence(text), value, _defaulttextcolor, _defaulttextbackgroundcolor});
		adapter.notifyDataSetChanged();
	}

	public void _clear() {
		rows.clear();
		adapter.notifyDataSetChanged();
	}
}
