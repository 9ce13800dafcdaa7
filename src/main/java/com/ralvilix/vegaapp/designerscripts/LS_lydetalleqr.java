/*
 * Stacks a detail screen after scaling every view at rate 0.3. pnlheader and pnlbanner span the
 * width, imgqr is a square 84% of the width, and lbldatos and then pnlbanner follow below it with
 * gaps of 5*scale.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lydetalleqr {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("pnlheader").vw.setWidth((int)((width)*(1)));
views.get("imgqr").vw.setLeft((int)((width)*(0.08)));
views.get("imgqr").vw.setWidth((int)((width)*(0.84)));
views.get("imgqr").vw.setHeight((int)((width)*(0.84)));
// Uses width*0.84 rather than reading imgqr's height, which was set to that same value.
views.get("lbldatos").vw.setTop((int)(views.get("imgqr").vw.getTop()+((width)*(0.84))+((5.0)*scale)));
views.get("lbldatos").vw.setLeft((int)((width)*(0.05)));
views.get("lbldatos").vw.setHeight((int)((120.0)*scale));
views.get("lbldatos").vw.setWidth((int)((width)*(0.9)));
views.get("pnlbanner").vw.setWidth((int)((width)*(1)));
views.get("pnlbanner").vw.setTop((int)(views.get("lbldatos").vw.getTop()+views.get("lbldatos").vw.getHeight()+((5.0)*scale)));
}
}
