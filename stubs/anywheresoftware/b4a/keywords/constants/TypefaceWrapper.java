// Stand-in for the runtime's TypefaceWrapper: the FontAwesome typeface, from the asset
// fontawesome-webfont.ttf that the build packs.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	private static Typeface fontAwesome;

	public static Typeface getFONTAWESOME() {
		if (fontAwesome == null)
			fontAwesome = Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome-webfont.ttf");
		return fontAwesome;
	}
}
