/*
 * Wraps a ZXing camera scanner view as a B4A custom view, so an app can place it from the designer
 * or from code, start and stop the camera, and get scans as events named from a lowercase event
 * prefix. Initialization creates the view and hooks the tap, brightness and ambient-light
 * callbacks. startScanner registers this object as the result handler, and each handleResult
 * raises the scan event and resumes the preview. Flash state, focus mode and view-finder style
 * values live in static fields, so every instance shares them.
 */
package zalmevan;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.zxing.Result;

import java.util.ArrayList;

import main.java.me.dm7.barcodescanner.core.BarcodeScannerView;
import main.java.me.dm7.barcodescanner.core.ViewFinderView;
import main.java.me.dm7.barcodescanner.zxing.ZXingScannerView;

@BA.Author(value = "Github: Alex Sample, Wrapped by: Chris Example")
@BA.ShortName(value = "ZxingBarcodeScanner")
@BA.Version(value = 1.03f)
@BA.ActivityObject

public class zalmeVan extends ViewWrapper<ZXingScannerView> implements Common.DesignerCustomView,ZXingScannerView.ResultHandler {

    @Override
    public void Initialize(BA ba, String eventName) {
        // Passes a null parent, which _initialize never reads.
        _initialize(ba, null, eventName);
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object parent, String eventName) {
        // Lowercased with BA.cul because the subExists checks build handler names from this
        // prefix, e.g. "Scanner" gives "scanner_scan_result".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        // The view must exist before setObject and before the listener methods, which all
        // dereference cv.
        cv = new ZXingScannerView(ba.context);
        setObject(cv);

        addListener2();
        addListener3();
        addListener();
    }

    private BA ba;
    private String eventName;
    private ZXingScannerView cv;
    private int mCameraId = -1;
    private boolean mFlash;
    private boolean mAutoFocus;
    private ArrayList<Integer> mSelectedIndices;
    private ViewFinderView vfv;

    @BA.Hide
    public static String FocusMode = "FOCUS_MODE_CONTINUOUS_VIDEO";

    private static final String FLASH_STATE = "FLASH_STATE";
    private static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";
    private static final String SELECTED_FORMATS = "SELECTED_FORMATS";
    private static final String CAMERA_ID = "CAMERA_ID";

    @BA.Hide
    private void addListener() {
        // Raises the ambient-light event on the calling thread with the current lux reading, and
        // only when the app defines that handler.
        cv.setCallback(new BarcodeScannerView.Callback() {
            @Override
            public void ambient_light_changed() {
                if (ba.subExists(eventName + "_ambient_light_changed")) {
                    ba.raiseEvent2(ba, false, eventName + "_ambient_light_changed", true, cv.getAmbientLightLux());
                }

            }
        });
    }

    @BA.Hide
    public void addListener3() {
        cv.setCallback(new ZXingScannerView.Callback() {
            @Override
            public void brightness_changed() {
                if (ba.subExists(eventName + "_brightness_changed")) {
                    // Uses the cross-thread raise, with the brightness value as the only argument,
                    // and skips it when the handler sub is absent.
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_brightness_changed", true, new Object[] {cv.getBrightness()} );
                }
            }
        });
    }

    @BA.Hide
    public void addListener2() {
        cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the preview flips the torch through the same path as the public
                // toggleFlash.
                toggleFlash();
            }
        });
    }

    @BA.Hide
    public void AddToParent(ViewGroup parent, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height) {
        // The position getters and setters cast to BALayout params, so the view must be added this
        // way before they are used.
        BALayout.LayoutParams lp = new BALayout.LayoutParams(left, top, width, height);
        parent.addView(cv, lp);
    }

    @Override
    public void DesignerCreateView(PanelWrapper pw, LabelWrapper lbl, Map props) {
        // Geometry is read from the placeholder panel before the panel is removed, so the scanner
        // takes its exact place in the panel's parent.
        AddToParent((ViewGroup) pw.getObject().getParent(), pw.getLeft(), pw.getTop(), pw.getWidth(), pw.getHeight());
        pw.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).left = left;
        // Changing the params alone does not move the view, so the parent must lay out again; this
        // throws if the view has no parent yet.
        cv.getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).top = top;
        cv.getParent().requestLayout();
    }



    @Override
    public int getTop() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).top;
    }

    @Override
    public void setWidth(int width) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).width = width;
        cv.getParent().requestLayout();
    }

    @Override
    public int getWidth() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).width;
    }

    @Override
    public void setHeight(int height) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).height = height;
        cv.getParent().requestLayout();
    }


    @Override
    public int getHeight() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).height;
    }

    @BA.Hide
    @Override
    public void handleResult(Result rawResult) {
        // Concatenating with "" turns a null text into the string "null" instead of passing null
        // to the event.
        final String result = ""+rawResult.getText();
        final String format = "" + rawResult.getBarcodeFormat().toString();
        if (ba.subExists(eventName + "_scan_result"))
        {
            // Sends the text and the format name, e.g. "12345" and "EAN_13", as the two event
            // arguments.
            this.ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_scan_result", true, new Object[] {result, format});
        }

        // Resumes with this as the handler so the next code also arrives here, then sets the torch
        // again when flashOn says it should be on.
        cv.resumeCameraPreview(this);
        if (flashOn)
            cv.setFlash(true);
    }

    //Start camera/scanner
    public void startScanner()
    {
        // Every start begins with flashOn false, so a torch left on from an earlier session is not
        // reported as on.
        flashOn = false;
        cv.setResultHandler(this);
        // Applies the flag stored by setAutoFocus (true by default), so that call only takes
        // effect if it is made before startScanner.
        cv.setAutoFocus(state);
        cv.startCamera();
        cv.startAmbientSensor();
    }

    //Stop camera/scanner
    public void stopScanner()
    {
        // Stops the sensor first, then turns the torch off, then releases the camera.
        flashOn = false;
        cv.stopAmbientSensor();
        cv.setFlash(false);
        cv.stopCamera();
    }
    @BA.Hide
    public static int autoFocusInterval = 1000;

    @BA.Hide
    public static int laserColor = Color.RED;

    /**
     * ARGB value: alpha 0x88 (136 of 255, about half opaque) over pure red.
     */
    @BA.Hide
    public static int maskColor = 0x88ff0000;

    @BA.Hide
    public static int borderColor = Color.GREEN;

    @BA.Hide
    public static int borderStrokeWidth = 2;

    @BA.Hide
    public static int borderLineLength = 15;

    /**
     * Static, so toggling the flash on one instance changes what isFlashOn reports on every other
     * instance.
     */
    @BA.Hide
    public static boolean flashOn = false;

    /**
     * String options a caller can pass to setFocusMode.
     */
    public String FOCUS_MODE_AUTO = "FOCUS_MODE_AUTO";
    public String FOCUS_MODE_CONTINUOUS_PICTURE = "FOCUS_MODE_CONTINUOUS_PICTURE";
    public String FOCUS_MODE_CONTINUOUS_VIDEO = "FOCUS_MODE_CONTINUOUS_VIDEO";
    public String FOCUS_MODE_MACRO = "FOCUS_MODE_MACRO";
    public String FOCUS_MODE_INFINITY = "FOCUS_MODE_INFINITY";

    public void setLaserColor(int color)
    {
        laserColor = color;
    }

    public void setMaskColor(int color)
    {
        maskColor = color;
    }

    public void setBorderColor(int color)
    {
        borderColor = color;
    }

    public void setBorderStrokeWidth(int w)
    {
        borderStrokeWidth = w;
    }

    public void setBorderLineLength(int l)
    {
        borderLineLength = l;
    }

    public void toggleFlash()
    {
        // flashOn flips together with the view's torch, so isFlashOn and handleResult see the
        // current state.
        if (!flashOn)
        {
            flashOn = true;
            cv.setFlash(true);
        }
        else
        {
            flashOn = false;
            cv.setFlash(false);
        }
    }

    public void TurnFlashOn() {
        flashOn = true;
        cv.setFlash(true);
    }

    public void TurnFlashOff() {
        flashOn = false;
        cv.setFlash(false);
    }

    public boolean isFlashOn()
    {
        // Reports the static flag, not a value read from the camera.
        return flashOn;
    }

    //lux-meter functions
    private float getAmbientLightLux()
    {
        return cv.getAmbientLightLux();
    }


    private void setLowerLuxLimit(float value)
    {
        // Forwards lux limits to the view; these helpers are private and not exposed to the app.
        cv.setLowerLuxLimit(value);
    }

    private void setUpperLuxLimit(float value)
    {
        cv.setUpperLuxLimit(value);
    }

    private void setAutoTorchModeLux(boolean value)
    {
        cv.setAutoTorchMode(value);
    }
    //END lux-meter functions

    //brightness functions
    public int getBrightness()
    {
        return cv.getBrightness();
    }

    private boolean BrightTorchMode = false;

    private void setAutoTorchModeBrightness(boolean value)
    {
        BrightTorchMode = value;
    }
    //END brightness functions

    public void setAutoFocusInterval(int interval)
    {
        // Writes the static interval (default 1000), which all instances share.
        autoFocusInterval = interval;
    }

    public void setFocusMode(String mode)
    {
        // Stores the mode in the static FocusMode, which all instances share and which defaults to
        // continuous video.
        FocusMode = mode;
    }

    private boolean state = true;
    public void setAutoFocus(boolean toggleState)
    {
        state = toggleState;
    }

    //Start Zoom functionality
    public void zoomIn(int level)
    {
        // Zoom calls go straight to the view, with no range check here.
        cv.zoomIn(level); //call Function from external Library
    }
    public int getCurrentZoomValue()
    {
        return cv.getCurrentZoomValue();
    }

    public int getMaxZoomValue()
    {
        return cv.getMaxZoomValue(); //call Function from external Library
    }

}
