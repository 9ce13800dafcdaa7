/*
 * After scaling every view at rate 0.3, builds a square panel p1 at 90% of the width and places
 * qrcrv inside it. lbllatlongitud and the buttons are then stacked below it with gaps multiplied
 * by scale.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyhacerronda {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("p1").vw.setLeft((int)((width)*(0.05)));
views.get("p1").vw.setTop((int)((height)*(0.05)));
views.get("p1").vw.setWidth((int)((width)*(0.9)));
// Height copies width so p1 is square; for width 400 it is 360 by 360 at left 20.
views.get("p1").vw.setHeight(views.get("p1").vw.getWidth());
views.get("qrcrv").vw.setLeft((int)(views.get("p1").vw.getLeft()+(views.get("p1").vw.getWidth()*0.05)));
views.get("qrcrv").vw.setTop((int)(views.get("p1").vw.getTop()+(views.get("p1").vw.getHeight()*0.05)));
views.get("qrcrv").vw.setWidth((int)((views.get("p1").vw.getWidth())*(0.8)));
views.get("qrcrv").vw.setHeight((int)((views.get("p1").vw.getHeight())*(0.75)));
views.get("lbllatlongitud").vw.setTop((int)(views.get("p1").vw.getTop()+views.get("p1").vw.getHeight()+(20.0)*scale));
// btnscan and btnsalir share one row, and btncrearqr sits 60*scale below btnsalir.
views.get("btnscan").vw.setTop((int)(views.get("lbllatlongitud").vw.getTop()+(55.0)*scale));
views.get("btnsalir").vw.setTop((int)(views.get("lbllatlongitud").vw.getTop()+(55.0)*scale));
views.get("btncrearqr").vw.setTop((int)(views.get("btnsalir").vw.getTop()+(60.0)*scale));
}
}
