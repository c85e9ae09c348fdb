/*
 * Applies 0.3 scaling to every view, then puts spinfind in a fixed-height strip at the top, 60
 * percent wide, and clvfind in the full-width space below it.
 */
package com.telmelia.thirupugazhlearner.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_thedal {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("clvfind").vw.setLeft((int)(0d / 100 * width));
		views.get("clvfind").vw.setWidth((int)((100d - 0) / 100 * width));
		// The offsets use scale, so with scale 2 spinfind is 100 high and clvfind starts at 102
		// and fills the rest of the height.
		views.get("clvfind").vw.setTop((int)(51d * scale));
		views.get("clvfind").vw.setHeight((int)(height * 1.0 - scale * 51.0));
		views.get("spinfind").vw.setLeft((int)(0d / 100 * width));
		views.get("spinfind").vw.setWidth((int)((60d - 0) / 100 * width));
		views.get("spinfind").vw.setTop((int)(0d * scale));
		views.get("spinfind").vw.setHeight((int)(50.0 * scale - 0.0));
	}
}
