/*
 * Scales every view at rate 0.3, then centres edittel at 90% of the width and gives editmensaje
 * the same left and width.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lycrearsms {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("edittel").vw.setWidth((int)((width)*(0.9)));
// For width 400 the left is 200 - 180 = 20.
views.get("edittel").vw.setLeft((int)((width/2.0)-(width*0.9)/(double)2));
views.get("editmensaje").vw.setWidth(views.get("edittel").vw.getWidth());
views.get("editmensaje").vw.setLeft(views.get("edittel").vw.getLeft());
}
}
