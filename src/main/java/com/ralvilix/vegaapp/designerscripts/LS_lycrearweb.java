/*
 * Scales every view at rate 0.3, then centres editweb at 90% and lblinfo at 80% of the width, each
 * left worked out from the width just set.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lycrearweb {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("editweb").vw.setWidth((int)((width)*(0.9)));
views.get("editweb").vw.setLeft((int)((width/2.0)-(views.get("editweb").vw.getWidth()/2.0)));
views.get("lblinfo").vw.setWidth((int)((width)*(0.8)));
views.get("lblinfo").vw.setLeft((int)((width/2.0)-(views.get("lblinfo").vw.getWidth()/2.0)));
}
}
