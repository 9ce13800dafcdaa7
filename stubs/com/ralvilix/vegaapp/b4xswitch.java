// Stand-in for the B4X custom view B4XSwitch: an on/off switch (a track and a thumb) filling its base
// panel. A tap toggles it and raises <event>_valuechanged(value); _setvalue does not raise it.
// Written from how this project calls it.
package com.ralvilix.vegaapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xswitch extends B4AClass.ImplB4AClass implements Common.DesignerCustomView {
    private static HashMap<String, Method> htSubs;
    private static final int ON_COLOR = 0xff2e7d32, OFF_COLOR = 0xffbdbdbd, THUMB_COLOR = 0xffffffff;
    private BA callback;
    private String eventName;
    private boolean value;
    private SwitchView view;

    private void innerInitialize(BA _ba) {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ralvilix.vegaapp.b4xswitch");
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

    /**
     * The designer properties are ignored here, so the colours are fixed and the switch always
     * starts off; the XUI B4XSwitch reads its colours and starting value from them.
     */
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        view = new SwitchView(ba.context);
        view.setOnClickListener(v -> {
            value = !value;
            view.invalidate();
            callback.raiseEvent(this, eventName + "_valuechanged", value);
        });
        base.getObject().addView(view, new BALayout.LayoutParams(0, 0, -1, -1));
    }

    public void _setvalue(boolean value) {
        this.value = value;
        if (view != null)
            view.invalidate();
    }

    public boolean getValue() {
        return value;
    }

    /** Draws the track (green when on, grey when off) and the thumb at its right or left end. */
    private class SwitchView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SwitchView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            float r = Math.min(h * 0.35f, w / 4);
            float tw = Math.min(w, h * 1.8f), th = r * 1.4f;
            float left = (w - tw) / 2, top = (h - th) / 2;
            paint.setColor(value ? ON_COLOR : OFF_COLOR);
            canvas.drawRoundRect(left, top, left + tw, top + th, th / 2, th / 2, paint);
            paint.setColor(THUMB_COLOR);
            canvas.drawCircle(value ? left + tw - r : left + r, h / 2, r * 0.85f, paint);
        }
    }
}
