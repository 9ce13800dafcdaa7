/*
 * Lays out the second scanner screen, with the scanner view filling most of the screen near the
 * top and three square buttons beneath it. The buttons' tops are read back from zx1, so zx1 must
 * be placed before them.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyqrscanner2{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("zx1").vw.setLeft((int)((width*(2/(double)100))));
views.get("zx1").vw.setTop((int)((height*(5/(double)100))));
views.get("zx1").vw.setWidth((int)((width*(96/(double)100))));
views.get("zx1").vw.setHeight((int)((height*(80/(double)100))));
// buttons sit in a row just below the scanner view
views.get("b1").vw.setLeft((int)((width*(5/(double)100))));
// With zx1 at 5% and 80% of the height, each button's top lands at 87% of the height.
views.get("b1").vw.setTop((int)((views.get("zx1").vw.getTop()+views.get("zx1").vw.getHeight()+(2/(double)100)*height)));
views.get("b1").vw.setWidth((int)((width*(15/(double)100))));
// Height is taken from width, not height, so each button stays square at 15% of the width.
views.get("b1").vw.setHeight((int)((width*(15/(double)100))));
views.get("b2").vw.setLeft((int)((width*(30/(double)100))));
views.get("b2").vw.setTop((int)((views.get("zx1").vw.getTop()+views.get("zx1").vw.getHeight()+(2/(double)100)*height)));
views.get("b2").vw.setWidth((int)((width*(15/(double)100))));
views.get("b2").vw.setHeight((int)((width*(15/(double)100))));
views.get("b3").vw.setLeft((int)((width*(55/(double)100))));
views.get("b3").vw.setTop((int)((views.get("zx1").vw.getTop()+views.get("zx1").vw.getHeight()+(2/(double)100)*height)));
views.get("b3").vw.setWidth((int)((width*(15/(double)100))));
views.get("b3").vw.setHeight((int)((width*(15/(double)100))));
}
}
