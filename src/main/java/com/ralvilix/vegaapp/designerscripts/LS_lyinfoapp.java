/*
 * Applies only the shared scaling: it sets the rate to 0.3 and scales every view, with no per-view
 * changes.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyinfoapp {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
}
}
