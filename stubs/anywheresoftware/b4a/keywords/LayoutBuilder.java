// Stand-in for the runtime's LayoutBuilder: loads a layout from res/layout, binds its tagged views to
// the module's fields and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;

		ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	/**
	 * Inflates res/layout/<name>.xml into parent, puts each view tagged t into the field _t of ba's
	 * activity, as the wrapper type that field declares, and runs designerscripts.LS_<name> for a
	 * parent of width by height pixels.
	 */
	@SuppressWarnings("unchecked")
	public static void loadLayout(String name, ViewGroup parent, int width, int height, BA ba) throws Exception {
		Context c = parent.getContext();
		int first = parent.getChildCount();
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		// Only the direct children of parent are bound. The runtime also binds views that sit
		// inside panels of the layout.
		for (int i = first; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			String tag = (String) v.getTag();
			// An activity with no public field _<tag> makes getField throw here, where the runtime
			// leaves a view that no variable is declared for unbound.
			Field f = ba.activity.getClass().getField("_" + tag);
			ViewWrapper<View> w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
			v.setId(++ViewWrapper.lastId);
			w.setObject(v);
			w.innerInitialize(ba, tag);
			f.set(ba.activity, w);
			views.put(tag, new ViewWrapperAndAnchor(w));
		}
		LayoutBuilder.width = width;
		LayoutBuilder.height = height;
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales the views' bounds by how far the parent's size is from the 320 x 430 designer size. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((width + height) / ((320 + 430) * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewGroup.MarginLayoutParams lp = v.vw.layoutParams();
			lp.leftMargin *= f;
			lp.topMargin *= f;
			lp.width *= f;
			lp.height *= f;
			v.vw.getObject().setLayoutParams(lp);
		}
	}
}
