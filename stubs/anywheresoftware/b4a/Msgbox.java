// Stand-in for the runtime's Msgbox: keeps the message boxes that are open, so that a pausing
// activity can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	public static final ArrayList<Dialog> open = new ArrayList<>();

	public static void dismiss(boolean pausing) {
		for (Dialog d : new ArrayList<>(open))
			d.dismiss();
		open.clear();
	}
}
