// Stand-in for the Google Ads SDK wrapper's banner (com.khaan.googleadssdk): a plain placeholder panel
// with a small "Ad" text; no ad is ever served. Written from how this project calls it.
package com.khaan.googleadssdk;

import android.graphics.Color;
import android.util.Size;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
    private Size size;

    /** An adaptive banner: the full given width, 50dip high. */
    public Size SIZE_ADAPTIVE(BA ba, int width) {
        return new Size(width, Common.DipToCurrent(50));
    }

    public void Initialize(BA ba, String eventName, String adUnitId, Size size) {
        this.size = size;
        TextView panel = new TextView(ba.context);
        panel.setText("Ad");
        panel.setTextSize(10);
        panel.setTextColor(Color.DKGRAY);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.LTGRAY);
        setObject(panel);
        super.innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public int getAdWidth(BA ba) {
        return size.getWidth();
    }

    public int getAdHeight(BA ba) {
        return size.getHeight();
    }

    /** Serves no ad: the placeholder stays as it is. */
    public void LoadAd() {
    }
}
