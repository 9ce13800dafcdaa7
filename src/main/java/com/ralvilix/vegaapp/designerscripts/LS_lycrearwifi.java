/*
 * Scales every view at rate 0.3, centres editwifiname at 90% of the width and copies its left and
 * width to editpass and spseguridad, then centres lblinfo at 80%.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lycrearwifi {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("editwifiname").vw.setWidth((int)((width)*(0.9)));
views.get("editwifiname").vw.setLeft((int)((width/2.0)-(width*0.9)/(double)2));
// The copied values are read after editwifiname is resized, so all three fields line up.
views.get("editpass").vw.setWidth(views.get("editwifiname").vw.getWidth());
views.get("editpass").vw.setLeft(views.get("editwifiname").vw.getLeft());
views.get("spseguridad").vw.setWidth(views.get("editwifiname").vw.getWidth());
views.get("spseguridad").vw.setLeft(views.get("editwifiname").vw.getLeft());
views.get("lblinfo").vw.setWidth((int)((width)*(0.8)));
views.get("lblinfo").vw.setLeft((int)((width/2.0)-(views.get("lblinfo").vw.getWidth()/2.0)));
}
}
