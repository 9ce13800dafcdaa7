// Stand-in for the camera scanner's view finder overlay (me.dm7 barcodescanner core). The project
// only names it as a field type. Written from how this project calls it.
package main.java.me.dm7.barcodescanner.core;

import android.content.Context;
import android.view.View;

/**
 * This stub draws nothing, unlike the library's overlay, which paints a mask, a framing border and
 * a laser line.
 */
public class ViewFinderView extends View {
    public ViewFinderView(Context context) {
        super(context);
    }
}
