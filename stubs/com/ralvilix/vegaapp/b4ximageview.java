// Stand-in for the B4X custom view B4XImageView: an ImageView filling its base panel, with the
// designer properties Round, ResizeMode, BackgroundColor and CornersRadius. Written from how this
// project calls it.
package com.ralvilix.vegaapp;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4ximageview extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ralvilix.vegaapp.b4ximageview");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    /**
     * The parent and event name are not kept in this stub, unlike the XUI B4XImageView, whose
     * Initialize stores its callback and event name.
     */
    public void _initialize(BA ba, Object parent, String eventName) {
        innerInitialize(ba);
    }

    /** Puts the image view in base (a ViewGroup); the label is not used. */
    public String _designercreateview(Object base, LabelWrapper label, Map props) {
        ViewGroup parent = (ViewGroup) base;
        ImageView iv = new ImageView(parent.getContext());
        String mode = String.valueOf(props.GetDefault("ResizeMode", "FIT"));
        iv.setScaleType(mode.equals("FILL") ? ImageView.ScaleType.FIT_XY
                : mode.equals("FILL_NO_DISTORTIONS") ? ImageView.ScaleType.CENTER_CROP
                : mode.equals("NONE") ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor((int) BA.ObjectToNumber(props.GetDefault("BackgroundColor", 0)));
        if (String.valueOf(props.GetDefault("Round", false)).equalsIgnoreCase("true"))
            background.setShape(GradientDrawable.OVAL);
        else
            background.setCornerRadius(Common.DipToCurrent((int) BA.ObjectToNumber(props.GetDefault("CornersRadius", 0))));
        iv.setBackground(background);
        iv.setClipToOutline(true);
        parent.addView(iv, new BALayout.LayoutParams(0, 0, -1, -1));
        return "";
    }
}
