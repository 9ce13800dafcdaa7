/*
 * Scales every view at rate 0.3, then centres editcorreo at 90% of the width and gives editasunto
 * and editmensaje the same left and width.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lycrearcorreo {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("editcorreo").vw.setWidth((int)((width)*(0.9)));
// The left is worked out from width itself, not from the view's truncated width: width 400 gives
// 200 - 180 = 20.
views.get("editcorreo").vw.setLeft((int)((width/2.0)-(width*0.9)/(double)2));
views.get("editasunto").vw.setWidth(views.get("editcorreo").vw.getWidth());
views.get("editasunto").vw.setLeft(views.get("editcorreo").vw.getLeft());
views.get("editmensaje").vw.setWidth(views.get("editcorreo").vw.getWidth());
views.get("editmensaje").vw.setLeft(views.get("editcorreo").vw.getLeft());
}
}
