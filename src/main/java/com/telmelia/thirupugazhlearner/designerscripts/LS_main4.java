/*
 * Applies 0.3 scaling to every view, then sets clvezhu to cover the whole width by height area.
 */
package com.telmelia.thirupugazhlearner.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_main4 {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Bounds are percentages of the area, so width 720 gives left 0 and width 720; a missing
		// key makes get return null and the call throws.
		views.get("clvezhu").vw.setLeft((int)(0d / 100 * width));
		views.get("clvezhu").vw.setWidth((int)((100d - 0) / 100 * width));
		views.get("clvezhu").vw.setTop((int)(0d / 100 * height));
		views.get("clvezhu").vw.setHeight((int)((100d - 0) / 100 * height));
	}
}
