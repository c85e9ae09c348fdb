// Stand-in for the runtime's ViewWrapper: a view placed by left, top, width and height, whose events
// are raised under the name it was bound with.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The id given to the last view that a layout bound. */
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Binds the wrapper to ba; subclasses add the listeners that raise <eventName>_<event>. */
	public void innerInitialize(BA ba, String eventName) {
		// No click or long-click listener is set, so unlike the runtime's ViewWrapper, a bound
		// view here raises no _click or _longclick event.
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public ViewGroup.MarginLayoutParams layoutParams() {
		return (ViewGroup.MarginLayoutParams) getObject().getLayoutParams();
	}

	public void setLeft(int left) {
		ViewGroup.MarginLayoutParams lp = layoutParams();
		lp.leftMargin = left;
		getObject().setLayoutParams(lp);
	}

	public void setTop(int top) {
		ViewGroup.MarginLayoutParams lp = layoutParams();
		lp.topMargin = top;
		getObject().setLayoutParams(lp);
	}

	public void setWidth(int width) {
		ViewGroup.MarginLayoutParams lp = layoutParams();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.MarginLayoutParams lp = layoutParams();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}
}
