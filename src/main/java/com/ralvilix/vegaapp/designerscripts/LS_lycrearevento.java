/*
 * Lays out an event form after scaling every view at rate 0.3. editnombre and editdetalle are 90%
 * wide, editlugar takes editnombre's left, and the date and time buttons form two columns.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lycrearevento {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(views);
views.get("editnombre").vw.setWidth((int)((width)*(0.9)));
views.get("editnombre").vw.setLeft((int)((width/2.0)-(views.get("editnombre").vw.getWidth()/2.0)));
views.get("editdetalle").vw.setLeft(views.get("editnombre").vw.getLeft());
views.get("editlugar").vw.setLeft(views.get("editnombre").vw.getLeft());
views.get("editdetalle").vw.setWidth((int)((width)*(0.9)));
views.get("lbltodoeldia").vw.setLeft((int)((width)*(0.05)));
views.get("btnfechafin").vw.setLeft((int)((width)*(0.05)));
views.get("btnfechafin").vw.setWidth((int)((width)*(0.45)));
views.get("btnfechaini").vw.setLeft((int)((width)*(0.05)));
views.get("btnfechaini").vw.setWidth((int)((width)*(0.45)));
// Time buttons start at 50% and date buttons at 5%, each 45% wide, so for width 400 the columns
// span 20 to 200 and 200 to 380.
views.get("btnhorafin").vw.setLeft((int)((width)*(0.5)));
views.get("btnhorafin").vw.setWidth((int)((width)*(0.45)));
views.get("btnhoraini").vw.setLeft((int)((width)*(0.5)));
views.get("btnhoraini").vw.setWidth((int)((width)*(0.45)));
}
}
