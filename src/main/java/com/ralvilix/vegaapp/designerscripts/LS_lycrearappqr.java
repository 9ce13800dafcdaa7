/*
 * Lays out a view tree: once every view is scaled at rate 0.3, listview1 is stretched to the full
 * width and height passed in.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lycrearappqr {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("listview1").vw.setWidth((int)((width)*(1)));
views.get("listview1").vw.setHeight((int)((height)*(1)));
}
}
