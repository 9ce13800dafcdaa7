/*
 * Static helpers for B4X views. They create a label or an image view, set alpha, text or a bitmap,
 * trigger haptic feedback, and pad a CustomListView with a bottom filler. State is static:
 * initialized guards _initialize, while _process_globals clears it and creates the shared xui.
 */
package com.ralvilix.vegaapp;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
    private static xuiviewsutils mostCurrent = new xuiviewsutils();

    /**
     * Set by _initialize and cleared by _process_globals; while true, _initialize returns at once.
     */
    public static boolean initialized = false;

    public static B4XViewWrapper.XUI xui = null;

    public Common common = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public starter starterModule = null;
    public mqrreader qrReaderModule = null;
    public mod1 modOne = null;
    public mqrcreator2d qrCreator2dModule = null;
    public dbutils dbUtils = null;
    public mresumenqr resumenQrModule = null;
    public mverdetalleqr verDetalleQrModule = null;
    public mcrearqr crearQrModule = null;
    public mhelp helpModule = null;
    public idioma language = null;
    public mcodeqr codeQrModule = null;
    public minfoapp infoAppModule = null;
    public mopencropimgqr openCropImgQrModule = null;
    public msetting settingsModule = null;
    public b4xcollections collections = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    // Adds a filler panel so that the list content reaches the bottom of the view.
    public static String addBottomFiller(BA ba, customlistview clv, int color) throws Exception {
        // An empty list gets no filler; otherwise the last item's offset plus height marks where
        // the content ends.
        if (clv._getsize() != 0) {
            customlistview._clvitem item = clv._getrawlistitem((int) (clv._getsize() - 1));
            // A filler is added only when the content ends above the list's bottom; a 600-pixel
            // list whose last item ends at 450 leaves a 150-pixel gap.
            if (item.Offset + item.Panel.getHeight() < clv._asview().getHeight()) {
                B4XViewWrapper v = new B4XViewWrapper();
                BA barr = ba;
                // Panels are created with the process-level BA when there is one, otherwise with
                // the ba passed in.
                if (ba.processBA != null) {
                    barr = ba.processBA;
                }
                v = B4XViewWrapper.XUI.CreatePanel(barr, "stub");
                v.setColor(color);
                // Where 3 dip is 6 pixels, a 150-pixel gap gives a 144-pixel filler, or 149 on
                // B4J.
                int hh = clv._asview().getHeight() - item.Offset - item.Panel.getHeight() - Common.DipToCurrent(3);
                if (B4XViewWrapper.XUI.getIsB4J()) {
                    hh += 5;
                }
                v.SetLayoutAnimated(0, 0, 0, clv._asview().getWidth(), hh);
                clv._add(v, "");
                clv._sv.setScrollViewContentHeight((int) (clv._sv.getScrollViewContentHeight() - clv._getdividersize()));
            }
        }
        return "";
    }

    /**
     * Builds a b4ximageview in code, not from a layout. It initializes the view, makes a 100x100
     * dip panel as its base, and passes a property map (not round, FIT resize, zero corner radius)
     * to _designercreateview.
     */
    public static b4ximageview createImageView(BA ba) throws Exception {
        b4ximageview v = new b4ximageview();
        v._initialize(ba, Common.Null, "");
        B4XViewWrapper p = new B4XViewWrapper();
        BA barr = ba;
        if (ba.processBA != null) {
            barr = ba.processBA;
        }
        p = B4XViewWrapper.XUI.CreatePanel(barr, "");
        p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(100), Common.DipToCurrent(100));
        v._designercreateview(p.getObject(), (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Null), Common.createMap(new Object[]{"Round", false, "ResizeMode", "FIT", "BackgroundColor", -5592406, "CornersRadius", 0}));
        return v;
    }

    /**
     * Initializes a label with no event name and returns it wrapped as a B4XViewWrapper.
     */
    public static B4XViewWrapper createLabel(BA ba) throws Exception {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l.getObject());
    }

    /**
     * Idempotent: only the first call changes state.
     */
    public static String _initialize(BA ps) throws Exception {
        if (initialized) {
            return "";
        }
        initialized = true;
        return "";
    }

    /**
     * Ensures initialization, then calls View.performHapticFeedback through JavaObject with the
     * argument 1.
     */
    public static String performHaptic(BA ba, B4XViewWrapper view) throws Exception {
        _initialize(ba);
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), view.getObject())).RunMethod("performHapticFeedback", new Object[]{1});
        return "";
    }

    /**
     * Calling this again resets the flag, so the next _initialize runs its body again.
     */
    public static String _process_globals() throws Exception {
        initialized = false;
        xui = new B4XViewWrapper.XUI();
        return "";
    }

    /**
     * Calls Android's setAlpha through JavaObject; b is boxed as a Float to match that method's
     * float parameter.
     */
    public static String setViewAlpha(BA ba, B4XViewWrapper view, float b) throws Exception {
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), view.getObject())).RunMethod("setAlpha", new Object[]{Float.valueOf(b)});
        return "";
    }

    /**
     * Sets the bitmap, then casts the same view to ImageView for FILL gravity, so iv must wrap an
     * ImageView or the cast fails.
     */
    public static String setBitmapCentered(BA ba, B4XViewWrapper iv, B4XViewWrapper.B4XBitmapWrapper wb) throws Exception {
        iv.SetBitmap((Object) wb.getObject());
        ImageViewWrapper imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) iv.getObject());
        imv.setGravity(Gravity.FILL);
        return "";
    }

    public static String setTextValue(BA ba, B4XViewWrapper iv, Object value) throws Exception {
        iv.setText(BA.ObjectToCharSequence(value));
        return "";
    }
}
