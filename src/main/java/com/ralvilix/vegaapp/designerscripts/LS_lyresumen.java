/*
 * Stretches the header to the full width and centres the label, list and banner horizontally,
 * leaving their vertical placement as scaled.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyresumen{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlheader").vw.setWidth((int)((width*(1/(double)1))));
views.get("lblqrdata").vw.setWidth((int)((width*(80/(double)100))));
// Centring subtracts half the view's new width from the middle, so width 1000 gives a view 800
// wide at left 100.
views.get("lblqrdata").vw.setLeft((int)(((width*(50/(double)100))-(views.get("lblqrdata").vw.getWidth()/(double)2))));
// This runs after lblqrdata is centred, so lblverqr takes its final left edge.
views.get("lblverqr").vw.setLeft((int)((views.get("lblqrdata").vw.getLeft())));
views.get("listview1").vw.setWidth((int)((width*(80/(double)100))));
views.get("listview1").vw.setLeft((int)(((width*(50/(double)100))-(views.get("listview1").vw.getWidth()/(double)2))));
views.get("pnlbanner").vw.setWidth((int)((width*(94/(double)100))));
views.get("pnlbanner").vw.setLeft((int)(((width*(50/(double)100))-(views.get("pnlbanner").vw.getWidth()/(double)2))));
}
}
