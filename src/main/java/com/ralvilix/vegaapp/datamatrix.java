/*
 * Renders a string as a square Data Matrix symbol, scaled up with whole-pixel modules onto a fixed
 * 200 by 200 ARGB bitmap, for B4A code that holds an instance. After _initialize has wrapped this
 * instance in javaObject, getDataMatrixBitmap calls drawDataMatrixCode by name, and that call
 * reaches encodeAsBitmap. encodeAsBitmap encodes with DataMatrixWriter and picks one module size
 * from the matrix dimensions. It then fills an int array row by row and copies it into the bitmap
 * in a single setPixels call. The static sub table htSubs is filled by the first instance and
 * shared.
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
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;

import java.lang.reflect.Method;
import java.util.HashMap;

public class datamatrix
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
            this.ba = new BA(ba, this, htSubs, "com.ralvilix.vegaapp.datamatrix");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }

        // The globals are set up through reflection in shell mode, otherwise through the event system
        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", datamatrix.class).invoke(this, new Object[]{null});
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


    public Bitmap drawDataMatrixCode(String data) {
		return encodeAsBitmap(data, 14, 14);
	}

	// The width and height arguments are not used; the symbol is requested at 14x14, and zxing
	// returns a larger matrix for longer content
public Bitmap encodeAsBitmap(String contents, int width, int height) {
		Writer w = null;
		final int size = 14;
		BitMatrix matrix = null;
			w = new DataMatrixWriter();
			try {
				// A square symbol: zxing's reader does not find the rectangular ones it may choose.
				matrix = w.encode(contents, BarcodeFormat.DATA_MATRIX, size, size, java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.DATA_MATRIX_SHAPE, com.google.zxing.datamatrix.encoder.SymbolShapeHint.FORCE_SQUARE));
			} catch (WriterException e) {
				// Encoding errors leave as an unchecked IllegalArgumentException that keeps the
				// zxing message and cause.
				throw new IllegalArgumentException(e.getMessage(), e);
			}
		final int dmWidth = matrix.getWidth();
		final int dmHeight = matrix.getHeight();

		// Determine the pixel size of one module
		final int surface = 200;
		// Integer division gives each module bmWidth pixels per side, and the smaller of the two
		// ratios is kept so the symbol fits both ways. A 14 by 14 matrix gives 200 / 14 = 14 and
		// covers 196 pixels. A matrix wider or taller than 200 gives 0, and then nothing is drawn.
		int bmWidth  = surface / dmWidth;
		final int bmHeight = surface / dmHeight;
		if (bmWidth > bmHeight) bmWidth = bmHeight;

		// Create the BitMap manually.
		final int[] pixels = new int[surface * surface];
		// Array cells never written keep 0, which is fully transparent in ARGB_8888; with 14-pixel
		// modules, the last 4 columns and rows stay that way.
		for (int y = 0; y < dmHeight; y++){	
			// yPos is the array index where the first pixel row of matrix row y starts; adding
			// surface after each pass of i moves it down one pixel row.
			int yPos = y * surface * bmWidth;
			for (int i = 0; i < bmWidth; i++){
				for (int x = 0; x < dmWidth; x++){
					int color = Color.WHITE;
					if (matrix.get(x, y)) {
						color = Color.BLACK;
					}
					for (int j = 0; j < bmWidth; j++) {		
						// The row y*bmWidth+i and the column x*bmWidth+j both stay below 200, so
						// the index fits the array. For example, with 14-pixel modules and y = 1,
						// i = 3, x = 2, j = 3, yPos is 17 * 200 = 3400 and the index is 3400 + 28
						// + 3 = 3431.
						pixels[x * bmWidth + yPos + j] = color;
					}
				}
				yPos += surface;
			}
		}	 
		// Make a Bitmap.
		Bitmap adjustedBitmap = Bitmap.createBitmap(surface, surface, Bitmap.Config.ARGB_8888);
		// With the stride equal to surface, array index row * 200 + column lands on that pixel of
		// the bitmap.
		adjustedBitmap.setPixels(pixels, 0, surface, 0, 0, surface, surface);
		return adjustedBitmap;
	}
	
// Calls drawDataMatrixCode through the wrapped instance
public CanvasWrapper.BitmapWrapper  getDataMatrixBitmap(String data) throws Exception{
// javaObject is null until _initialize has run, so an earlier call throws a NullPointerException;
// the Bitmap is wrapped for use by B4A code.
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(javaObject.RunMethod("drawDataMatrixCode",new Object[]{data})));
}
}
