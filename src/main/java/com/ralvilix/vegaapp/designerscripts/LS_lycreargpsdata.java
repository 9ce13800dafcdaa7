/*
 * Scales every view at rate 0.3, widens editlat and editlong to 80% of the width, and lets
 * mapfragment1 fill the width and the height below its own top.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lycreargpsdata {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("editlat").vw.setWidth((int)((width)*(0.8)));
views.get("editlong").vw.setWidth((int)((width)*(0.8)));
views.get("mapfragment1").vw.setWidth((int)((width)*(1)));
views.get("mapfragment1").vw.setHeight((int)(((height)*(1))-views.get("mapfragment1").vw.getTop()));
}
}
