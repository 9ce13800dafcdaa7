/*
 * Scales every view on the settings screen by the 0.3 rate and sets no position or size itself.
 */
package com.ralvilix.vegaapp.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_lysetting{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
