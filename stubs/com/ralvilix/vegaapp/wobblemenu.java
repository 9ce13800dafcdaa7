// Stand-in for the B4X custom view WobbleMenu: a bottom tab bar whose tabs show a glyph over a text,
// the selected one in a distinct colour. A tap on tab N selects it and raises <event>_tab<N>click.
// Written from how this project calls it.
package com.ralvilix.vegaapp;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.TreeMap;

public class wobblemenu extends B4AClass.ImplB4AClass implements Common.DesignerCustomView {
    private static HashMap<String, Method> htSubs;
    private static final int BAR_COLOR = 0xffffffff, SELECTED_COLOR = 0xff1976d2, NORMAL_COLOR = 0xff757575;
    private BA callback;
    private String eventName;
    private PanelWrapper base;
    private LinearLayout row;
    /** The tabs by their index; each is a vertical layout of the glyph and the text. */
    private final TreeMap<Integer, LinearLayout> tabs = new TreeMap<>();
    private final int[] spacing = new int[4];
    private int selected;

    private void innerInitialize(BA _ba) {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ralvilix.vegaapp.wobblemenu");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public void _initialize(BA ba, Object parent, String eventName) {
        innerInitialize(ba);
        callback = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        this.base = base;
        row = new LinearLayout(ba.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(BAR_COLOR);
        base.getObject().addView(row, new BALayout.LayoutParams(0, 0, -1, -1));
    }

    /** Adds (or replaces) tab number index; the tabs are shown in the order of their index. */
    public void _addtab(int index, String text, String glyph, TypefaceWrapper font) {
        LinearLayout tab = new LinearLayout(ba.context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        TextView icon = new TextView(ba.context);
        icon.setText(glyph);
        if (font != null && font.IsInitialized())
            icon.setTypeface(font.getObject());
        icon.setTextSize(20);
        icon.setGravity(Gravity.CENTER);
        TextView caption = new TextView(ba.context);
        caption.setText(text);
        caption.setTextSize(11);
        caption.setSingleLine(true);
        caption.setGravity(Gravity.CENTER);
        tab.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.addView(caption, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> {
            _selecttab(index);
            callback.raiseEvent(this, eventName + "_tab" + index + "click");
        });
        tabs.put(index, tab);
        row.removeAllViews();
        for (LinearLayout t : tabs.values())
            row.addView(t);
        applySpacing();
        paint();
    }

    /** The margins, in dip, of every tab: left, top, right and bottom. */
    public void _setitemspacing(int left, int top, int right, int bottom) {
        spacing[0] = left;
        spacing[1] = top;
        spacing[2] = right;
        spacing[3] = bottom;
        applySpacing();
    }

    private void applySpacing() {
        for (LinearLayout t : tabs.values()) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(Common.DipToCurrent(spacing[0]), Common.DipToCurrent(spacing[1]), Common.DipToCurrent(spacing[2]), Common.DipToCurrent(spacing[3]));
            t.setLayoutParams(lp);
        }
    }

    /** Selects a tab without raising its event. */
    public void _selecttab(int index) {
        selected = index;
        paint();
    }

    private void paint() {
        for (java.util.Map.Entry<Integer, LinearLayout> e : tabs.entrySet()) {
            int color = e.getKey() == selected ? SELECTED_COLOR : NORMAL_COLOR;
            for (int i = 0; i < e.getValue().getChildCount(); i++)
                ((TextView) e.getValue().getChildAt(i)).setTextColor(color);
        }
    }

    public int _getselectedtab() {
        return selected;
    }

    /** The height of the bar: its base's height as the layout gives it. */
    public int _getmenuheight() {
        return base.getHeight();
    }
}
