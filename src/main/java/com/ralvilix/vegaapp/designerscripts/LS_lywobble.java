/*
 * Stretches the body panel and wobblemenu1 to the full width, and gives the body the height left
 * over by the menu.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lywobble{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlbody").vw.setWidth((int)((width*(1/(double)1))));
views.get("wobblemenu1").vw.setWidth((int)((width*(1/(double)1))));
// With height 800 and a 60-pixel menu, the body is 740 tall.
views.get("pnlbody").vw.setHeight((int)(((height*(1/(double)1))-views.get("wobblemenu1").vw.getHeight())));
}
}
