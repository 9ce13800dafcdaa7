/*
 * Lays out the QR scanner screen as fractions of the screen size: a row of four equal-height
 * buttons across the top, with the scanner view below it. Each view's left, top, width and height
 * come straight from width or height, so no line depends on another.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lyqrscanner{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// With width 1000 the row runs b1 20 to 220, b2 220 to 520, b3 520 to 720 and btnhelp 720 to 920,
// each edge meeting the next.
views.get("b1").vw.setLeft((int)((width*(2/(double)100))));
views.get("b1").vw.setTop((int)((height*(2/(double)100))));
views.get("b1").vw.setWidth((int)((width*(20/(double)100))));
views.get("b1").vw.setHeight((int)((height*(13/(double)100))));
views.get("b2").vw.setLeft((int)((width*(22/(double)100))));
views.get("b2").vw.setTop((int)((height*(2/(double)100))));
views.get("b2").vw.setWidth((int)((width*(30/(double)100))));
views.get("b2").vw.setHeight((int)((height*(13/(double)100))));
views.get("b3").vw.setLeft((int)((width*(52/(double)100))));
views.get("b3").vw.setTop((int)((height*(2/(double)100))));
views.get("b3").vw.setWidth((int)((width*(20/(double)100))));
views.get("b3").vw.setHeight((int)((height*(13/(double)100))));
views.get("btnhelp").vw.setLeft((int)((width*(72/(double)100))));
views.get("btnhelp").vw.setWidth((int)((width*(20/(double)100))));
views.get("btnhelp").vw.setHeight((int)((height*(13/(double)100))));
views.get("btnhelp").vw.setTop((int)((height*(2/(double)100))));
// zx1 starts at 15% of the height, where the 2% plus 13% button row ends, and reaches down to 95%.
views.get("zx1").vw.setLeft((int)((width*(2/(double)100))));
views.get("zx1").vw.setTop((int)((height*(15/(double)100))));
views.get("zx1").vw.setWidth((int)((width*(96/(double)100))));
views.get("zx1").vw.setHeight((int)((height*(80/(double)100))));
}
}
