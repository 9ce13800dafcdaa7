/*
 * Positions a contact form after scaling every view at rate 0.3. It centres editnombre at 90% of
 * the width, copies its left and width to five other edit fields, then centres lblinfo at 80%.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lycrearcontacto {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("editnombre").vw.setWidth((int)((width)*(0.9)));
// Centring reads the width just set: for width 400, editnombre is 360 wide and its left is 200 -
// 180 = 20.
views.get("editnombre").vw.setLeft((int)((width/2.0)-(views.get("editnombre").vw.getWidth()/2.0)));
// These copies must come after the editnombre lines, or they would take its values from before the
// resize.
views.get("editcompania").vw.setLeft(views.get("editnombre").vw.getLeft());
views.get("editcompania").vw.setWidth(views.get("editnombre").vw.getWidth());
views.get("edittel").vw.setLeft(views.get("editnombre").vw.getLeft());
views.get("edittel").vw.setWidth(views.get("editnombre").vw.getWidth());
views.get("editcorreo").vw.setLeft(views.get("editnombre").vw.getLeft());
views.get("editcorreo").vw.setWidth(views.get("editnombre").vw.getWidth());
views.get("editdir").vw.setLeft(views.get("editnombre").vw.getLeft());
views.get("editdir").vw.setWidth(views.get("editnombre").vw.getWidth());
views.get("editjobtitle").vw.setLeft(views.get("editnombre").vw.getLeft());
views.get("editjobtitle").vw.setWidth(views.get("editnombre").vw.getWidth());
views.get("lblinfo").vw.setWidth((int)((width)*(0.8)));
views.get("lblinfo").vw.setLeft((int)((width/2.0)-(views.get("lblinfo").vw.getWidth()/2.0)));
}
}
