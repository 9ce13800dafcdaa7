/*
 * Builds an Aztec symbol from text with zxing and turns it into an Android bitmap that B4A code
 * can use. _initialize must come first: innerInitialize sets up the BA and the class globals, and
 * only then is this instance wrapped in javaObject. getAztecBitmap calls drawAztecCode by name
 * through that wrapper. drawAztecCode asks encodeAsBitmap for a 200 by 200 symbol, and
 * encodeAsBitmap copies each module of the returned BitMatrix into one pixel.
 */
package com.ralvilix.vegaapp;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Renders Aztec codes as bitmaps for the B4A runtime. Call _initialize before getAztecBitmap.
 */
public class azteccode
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Records the sender for the current thread, then reports every sub as not found, so no sub is
     * dispatched by name here.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);

        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Called only from _initialize. The BA is built on the first call and kept on later ones. It
     * receives the shared sub table, which is still null for the very first instance.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.ralvilix.vegaapp.azteccode");
            // htSubs is static, so the first instance loads the sub table and later instances
            // reuse it.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }

        // The globals are set up through reflection in shell mode, otherwise through the event system
        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", azteccode.class).invoke(this, new Object[]{null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        javaObject = new JavaObject();
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        // This must run before javaObject is wrapped below, because class_globals replaces
        // javaObject with an empty JavaObject.
        innerInitialize(ba);
        // Wrap this instance so its Java methods can be called by name
        javaObject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
        return "";
    }

    private static HashMap<String, Method> htSubs;

    public anywheresoftware.b4a.keywords.Common common = null;
    /**
     * Holds this instance as a JavaObject once _initialize has run. class_globals leaves it as an
     * empty JavaObject, so drawAztecCode can be reached by name only after the wrap.
     */
    public anywheresoftware.b4j.object.JavaObject javaObject = null;

    /**
     * Requests 200 by 200 pixels; the bitmap takes the size of the matrix zxing returns, which can
     * differ from the request.
     */
    public Bitmap drawAztecCode(String data) throws WriterException {
        return encodeAsBitmap(data, 200, 200);
    }

    public Bitmap encodeAsBitmap(String contents, int width, int height) throws WriterException {
        // UTF-8 keeps free text with accents or other non-Latin characters intact. No margin hint:
        // zxing's Aztec writer ignores it, and Aztec needs no quiet zone; whatever the symbol leaves
        // of the requested size is white padding around it.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A WriterException from zxing is not caught here, so it passes up through drawAztecCode
        // to the caller.
        BitMatrix result = new MultiFormatWriter().encode(contents, BarcodeFormat.AZTEC, width, height, hints);
        // zxing may return a larger matrix than requested, so the bitmap is sized to the matrix.
        int matrixWidth = result.getWidth();
        int matrixHeight = result.getHeight();
        // RGB_565 has no alpha channel, and the loop below writes every pixel.
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);
        // x is the outer loop and y the inner, and result.get(x, y) is true for a dark module.
        // Every pixel is set exactly once: a 200 by 200 matrix takes 40000 setPixel calls.
        for (int x = 0; x < matrixWidth; x++) {
            for (int y = 0; y < matrixHeight; y++) {
                bitmap.setPixel(x, y, result.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The new bitmap goes to the caller; nothing here keeps a reference to it.
        return bitmap;
    }

    // Calls drawAztecCode through the wrapped instance
    public CanvasWrapper.BitmapWrapper getAztecBitmap(String data) throws Exception {
        // javaObject is null until _initialize has run.
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (javaObject.RunMethod("drawAztecCode", new Object[]{data})));
    }
}
