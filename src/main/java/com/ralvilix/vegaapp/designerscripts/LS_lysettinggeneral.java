/*
 * Scales the general settings views, then centres btnidioma horizontally using its already scaled
 * width, changing only its left edge.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lysettinggeneral{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("btnidioma").vw.setLeft((int)(((width*(50/(double)100))-(views.get("btnidioma").vw.getWidth()/(double)2))));
}
}
