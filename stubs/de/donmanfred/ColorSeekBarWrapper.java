// Stand-in for the B4A ColorSeekBar library (de.donmanfred): a SeekBar over a colour gradient. Setting
// its value, by code or by the user, raises <event>_colorchanged(value, color, progress).
// Written from how this project calls it.
package de.donmanfred;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class ColorSeekBarWrapper extends ViewWrapper<SeekBar> {
    private String eventName;
    private int[] colors = {Color.BLACK, Color.WHITE};

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.eventName = eventName;
        if (!keepOldObject)
            setObject(new SeekBar(ba.context));
        getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser)
                    raise();
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        super.innerInitialize(ba, eventName, true);
    }

    public void setBarHeight(int height) {
        getObject().setMinHeight(height);
        getObject().setMaxHeight(height);
    }

    /** The bar's gradient, from the first colour (value 0) to the last (the maximum value). */
    public void setColors(List colorList) {
        colors = new int[colorList.getSize()];
        for (int i = 0; i < colors.length; i++)
            colors[i] = (int) BA.ObjectToNumber(colorList.Get(i));
        getObject().setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }

    public void setMaxValue(int max) {
        getObject().setMax(max);
    }

    /** Sets the value, clamped to 0..max, and raises the event. */
    public void setColorBarValue(int value) {
        getObject().setProgress(Math.max(0, Math.min(getObject().getMax(), value)));
        raise();
    }

    /** The gradient's colour at the bar's current position. */
    private int colorAt(int value) {
        if (colors.length < 2)
            return colors.length == 0 ? 0 : colors[0];
        float pos = getObject().getMax() == 0 ? 0 : (float) value / getObject().getMax() * (colors.length - 1);
        int i = Math.min((int) pos, colors.length - 2);
        float f = pos - i;
        int a = colors[i], b = colors[i + 1];
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), f), mix(Color.red(a), Color.red(b), f),
                mix(Color.green(a), Color.green(b), f), mix(Color.blue(a), Color.blue(b), f));
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }

    private void raise() {
        int value = getObject().getProgress();
        ba.raiseEvent(getObject(), eventName + "_colorchanged", value, colorAt(value), value);
    }
}
