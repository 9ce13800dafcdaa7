/*
 * Turns a string into a black-and-white Code 39 barcode bitmap with zxing, for B4A code that holds
 * an instance of this class. _initialize must run first: it builds the BA context and then stores
 * in javaObject a wrapper around this same instance. getCode39Bitmap calls drawCode39 by name
 * through that wrapper. drawCode39 fixes the requested size, and encodeAsBitmap encodes the text
 * and copies the matrix pixel by pixel into a Bitmap, returned inside a BitmapWrapper. The static
 * sub table htSubs is filled once and shared by every instance.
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
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.HashMap;

public class code39
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);

        // Every sub name ends here, so no sub of this class is dispatched through callSub; the
        // sender is recorded first.
        return BA.SubDelegator.SubNotFound;
    }

    private void innerInitialize(BA ba) throws Exception {
        // The BA context is built only on this instance's first call; a second _initialize keeps
        // it but still reruns the class globals.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.ralvilix.vegaapp.code39");
            // The first instance to initialise fills the static table, and later instances hand it
            // to their BA constructor.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }

        // The globals are set up through reflection in shell mode, otherwise through the event system
        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", code39.class).invoke(this, new Object[]{null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        // This JavaObject does not wrap this instance; _initialize replaces it right after this
        // runs.
        javaObject = new JavaObject();
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // Wrap this instance so its Java methods can be called by name
        javaObject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
        return "";
    }

    private static HashMap<String, Method> htSubs;

    public anywheresoftware.b4a.keywords.Common common = null;
public anywheresoftware.b4j.object.JavaObject javaObject = null;
public b4a.example.dateutils dateUtils = null;
public com.ralvilix.vegaapp.main main = null;
public com.ralvilix.vegaapp.starter starter = null;
public com.ralvilix.vegaapp.mqrreader qrReader = null;
public com.ralvilix.vegaapp.mod1 mod = null;
public com.ralvilix.vegaapp.mqrcreator2d qrCreator = null;
public com.ralvilix.vegaapp.dbutils dbUtils = null;
public com.ralvilix.vegaapp.mresumenqr qrSummary = null;
public com.ralvilix.vegaapp.mverdetalleqr qrDetail = null;
public com.ralvilix.vegaapp.mcrearqr qrCreate = null;
public com.ralvilix.vegaapp.mhelp help = null;
public com.ralvilix.vegaapp.idioma language = null;
public com.ralvilix.vegaapp.mcodeqr codeQr = null;
public com.ralvilix.vegaapp.minfoapp appInfo = null;
public com.ralvilix.vegaapp.mopencropimgqr openCropImage = null;
public com.ralvilix.vegaapp.msetting settings = null;
public com.ralvilix.vegaapp.b4xcollections collections = null;
public com.ralvilix.vegaapp.xuiviewsutils viewUtils = null;


/**
 * Requests 150 by 100 pixels; zxing returns a wider matrix for longer content.
 */
public Bitmap drawCode39(String data) {
		return encodeAsBitmap(data, 150, 100);
	}


public Bitmap encodeAsBitmap(String contents, int width, int height) {
		BitMatrix result = null;
		try {
			// Encoding errors leave as an unchecked IllegalArgumentException that keeps the zxing
			// message and cause.
			result = new MultiFormatWriter().encode(contents,BarcodeFormat.CODE_39, width, height);
		} catch (WriterException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		// RGB_565 has no alpha channel, which is enough because only opaque black and white are
		// written.
		Bitmap bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.RGB_565);
		// Each matrix cell costs one setPixel call, so a 150 by 100 matrix means 15,000 calls.
		for (int x = 0; x < result.getWidth(); x++) {
			for (int y = 0; y < result.getHeight(); y++) {
				// Every cell of the matrix ends up in the bitmap, which has the matrix's own size.
				bitmap.setPixel(x, y, result.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		return bitmap;
	}
// Calls drawCode39 through the wrapped instance
public CanvasWrapper.BitmapWrapper  getCode39Bitmap(String data) throws Exception{
// javaObject is null until _initialize has run, so an earlier call throws a NullPointerException;
// the Bitmap is wrapped for use by B4A code.
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(javaObject.RunMethod("drawCode39",new Object[]{data})));
}
}
