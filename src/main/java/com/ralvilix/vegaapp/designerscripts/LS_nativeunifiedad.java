/*
 * Lays out a native ad: a square image sized to fit, with headline, body and call-to-action
 * stacked in the column to its right. Each text view is about a third of the height. Later lines
 * read values that earlier lines set, so their order matters.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_nativeunifiedad{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// square image: 40% of the width, but no taller than the height minus 17.5dp
String ImageSize = BA.NumberToString(width*0.40);
if (Double.parseDouble(BA.NumberToString(height-17.5*scale))<Double.parseDouble(ImageSize)) { 
ImageSize = BA.NumberToString(height-17.5*scale);};
views.get("imagemain").vw.setWidth((int)(Double.parseDouble(ImageSize)));
views.get("imagemain").vw.setHeight((int)(Double.parseDouble(ImageSize)));
// Centres the image vertically. With width 300, height 100 and scale 2 the size is 65, and the top
// is 50 - 32 = 18, because getHeight()/2 divides as integers.
views.get("imagemain").vw.setTop((int)((height/(double)2-views.get("imagemain").vw.getHeight()/2)));
views.get("headline").vw.setLeft((int)((views.get("imagemain").vw.getLeft()+views.get("imagemain").vw.getWidth()+scale*5.0)));
// The text column starts 5*scale to the right of the image and stops 5*scale short of the right
// edge.
views.get("headline").vw.setWidth((int)((width-scale*5.0-(views.get("imagemain").vw.getLeft()+views.get("imagemain").vw.getWidth()+scale*5.0))));
views.get("body").vw.setLeft((int)((views.get("imagemain").vw.getLeft()+views.get("imagemain").vw.getWidth()+scale*5.0)));
views.get("body").vw.setWidth((int)((width-scale*5.0-(views.get("imagemain").vw.getLeft()+views.get("imagemain").vw.getWidth()+scale*5.0))));
views.get("calltoactionlabel").vw.setWidth((int)((views.get("body").vw.getWidth()*0.7)));
// Needs body's left and width from the lines above. The label is 70% of body's width, centred on
// body's middle.
views.get("calltoactionlabel").vw.setLeft((int)((views.get("body").vw.getLeft()+(views.get("body").vw.getWidth()/(double)2)-views.get("calltoactionlabel").vw.getWidth()/2)));
views.get("headline").vw.setHeight((int)((height*0.33)));
views.get("body").vw.setTop((int)((views.get("headline").vw.getTop()+views.get("headline").vw.getHeight())));
views.get("body").vw.setHeight((int)(((views.get("headline").vw.getTop()+views.get("headline").vw.getHeight()+height*0.33)-(views.get("headline").vw.getTop()+views.get("headline").vw.getHeight()))));
views.get("calltoactionlabel").vw.setTop((int)((views.get("body").vw.getTop()+views.get("body").vw.getHeight())));
// Height is 33% of the height less 5*scale, e.g. 33 - 10 = 23 for height 100 and scale 2.
views.get("calltoactionlabel").vw.setHeight((int)(((views.get("body").vw.getTop()+views.get("body").vw.getHeight()+height*0.33-scale*5.0)-(views.get("body").vw.getTop()+views.get("body").vw.getHeight()))));
}
}
