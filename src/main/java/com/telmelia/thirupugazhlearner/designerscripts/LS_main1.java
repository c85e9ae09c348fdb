/*
 * Applies 0.3 scaling to every view, then stacks wvsong over the upper 60 percent and wvaudio over
 * the lower 39 percent, both at full width.
 */
package com.telmelia.thirupugazhlearner.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_main1 {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("wvaudio").vw.setLeft((int)(0d / 100 * width));
		views.get("wvaudio").vw.setWidth((int)((100d - 0) / 100 * width));
		views.get("wvaudio").vw.setTop((int)(61d / 100 * height));
		// For height 1000 this gives top 610 and height 390, ending at the bottom edge and leaving
		// a 10 pixel gap under wvsong.
		views.get("wvaudio").vw.setHeight((int)(1.0 * height - 0.61 * height));
		views.get("wvsong").vw.setLeft((int)(0d / 100 * width));
		views.get("wvsong").vw.setWidth((int)((100d - 0) / 100 * width));
		views.get("wvsong").vw.setTop((int)(0d / 100 * height));
		views.get("wvsong").vw.setHeight((int)((60d - 0) / 100 * height));
	}
}
