// Stand-in for the InputDialog of the runtime's dialogs library: a dialog with one text input; its
// buttons raise dialog_result with their DialogResponse.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
	private String hint = "";
	private int hintColor;
	private EditText input;

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setHintColor(int color) {
		hintColor = color;
	}

	/** Shows the dialog with the input starting as text; an empty button text means no button. */
	public void ShowAsync(String title, String text, String positive, String cancel, String negative, BA ba,
			Bitmap icon, boolean cancelable) {
		input = new EditText(ba.activity);
		input.setText(text);
		input.setHint(hint);
		input.setHintTextColor(hintColor);
		Common.dialog(ba, title, positive, cancel, negative, icon, cancelable, "dialog_result").setView(input).show();
	}

	public String getInput() {
		return input.getText().toString();
	}
}
