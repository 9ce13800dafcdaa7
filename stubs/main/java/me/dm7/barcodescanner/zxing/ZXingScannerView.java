// Stand-in for the camera device behind the zxing scanner view (me.dm7 barcodescanner): no camera is
// opened. Preview frames are pictures handed to onPreviewFrame, decoded with zxing and shown in the view.
// The camera's settings (focus, flash, torch, light sensor, callbacks) have nothing to act on.
// Written from how this project calls it.
package main.java.me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import main.java.me.dm7.barcodescanner.core.BarcodeScannerView;

public class ZXingScannerView extends BarcodeScannerView {
    /** Receives each code found in the preview. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    /** Told when the preview's brightness reading changes. */
    public interface Callback {
        void brightness_changed();
    }

    private static final int MAX_ZOOM = 100;
    private final ImageView preview;
    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;
    private boolean started;
    private boolean paused;
    private float ambientLux;
    private int brightness;
    private int zoom;

    public ZXingScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /**
     * A preview frame from the camera. While the camera is started, not paused by a previous
     * result and a result handler is set, the frame is decoded and a code found is handed to the
     * handler (on the main thread); the preview then stays paused until resumeCameraPreview.
     * Returns true when a code was found.
     */
    public boolean onPreviewFrame(Bitmap frame) {
        if (!started || frame == null)
            return false;
        preview.setImageBitmap(frame);
        final ResultHandler handler = resultHandler;
        if (paused || handler == null)
            return false;
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        final Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (ReaderException e) {
            // This stub does not retry with inverted luminance when the decode fails, unlike the
            // library's view, so light-on-dark codes are not read here.
            return false;
        } finally {
            reader.reset();
        }
        paused = true;
        if (Looper.myLooper() == Looper.getMainLooper())
            handler.handleResult(result);
        else
            new Handler(Looper.getMainLooper()).post(() -> handler.handleResult(result));
        return true;
    }

    public void setCallback(BarcodeScannerView.Callback callback) {
    }

    public void setCallback(Callback callback) {
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void resumeCameraPreview(ResultHandler handler) {
        resultHandler = handler;
        paused = false;
    }

    public void setAutoFocus(boolean state) {
    }

    public void startCamera() {
        started = true;
        paused = false;
    }

    public void stopCamera() {
        started = false;
    }

    public void setFlash(boolean on) {
    }

    public void startAmbientSensor() {
    }

    public void stopAmbientSensor() {
    }

    public float getAmbientLightLux() {
        return ambientLux;
    }

    public void setLowerLuxLimit(float value) {
    }

    public void setUpperLuxLimit(float value) {
    }

    public void setAutoTorchMode(boolean value) {
    }

    public int getBrightness() {
        return brightness;
    }

    public void zoomIn(int delta) {
        zoom = Math.max(0, Math.min(MAX_ZOOM, zoom + delta));
    }

    public int getCurrentZoomValue() {
        return zoom;
    }

    public int getMaxZoomValue() {
        return MAX_ZOOM;
    }
}
