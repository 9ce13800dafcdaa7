// Stand-in for the camera device's scanner view (me.dm7 barcodescanner core): the base of the
// scanner view. The camera is not rebuilt; see ZXingScannerView. Written from how this project calls it.
package main.java.me.dm7.barcodescanner.core;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BarcodeScannerView extends FrameLayout {
    /** Told when the ambient light reading changes. */
    public interface Callback {
        void ambient_light_changed();
    }

    public BarcodeScannerView(Context context) {
        super(context);
    }
}
