/*
 * Renders text as an ITF (Interleaved 2 of 5) barcode bitmap. drawBitmap calls drawCodeITF by name
 * through the JavaObject that _initialize attaches to this instance, so _initialize must come
 * first. drawCodeITF fixes the size at 150 by 100. encodeAsBitmap has ZXing encode the text and
 * copies the bit matrix into a black-and-white bitmap. Unlike the EAN classes, no check digit is
 * added, and the text reaches the encoder exactly as given.
 */
package com.ralvilix.vegaapp;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class itf extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One sub table for the class, filled by the first instance and reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ralvilix.vegaapp.itf");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals before _initialize installs the instance wrapper; reversing the
        // order would leave _javaobject without a target.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.ralvilix.vegaapp.itf.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _javaobject = null;
public b4a.example.dateutils _dateutils = null;
public com.ralvilix.vegaapp.main _main = null;
public com.ralvilix.vegaapp.starter _starter = null;
public com.ralvilix.vegaapp.mqrreader _qrreader = null;
public com.ralvilix.vegaapp.mod1 _mod1 = null;
public com.ralvilix.vegaapp.mqrcreator2d _qrcreator2d = null;
public com.ralvilix.vegaapp.dbutils _dbutils = null;
public com.ralvilix.vegaapp.mresumenqr _resumenqr = null;
public com.ralvilix.vegaapp.mverdetalleqr _verdetalleqr = null;
public com.ralvilix.vegaapp.mcrearqr _crearqr = null;
public com.ralvilix.vegaapp.mhelp _help = null;
public com.ralvilix.vegaapp.idioma _idioma = null;
public com.ralvilix.vegaapp.mcodeqr _codeqr = null;
public com.ralvilix.vegaapp.minfoapp _infoapp = null;
public com.ralvilix.vegaapp.mopencropimgqr _opencropimgqr = null;
public com.ralvilix.vegaapp.msetting _setting = null;
public com.ralvilix.vegaapp.b4xcollections _b4xcollections = null;
public com.ralvilix.vegaapp.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_javaobject = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Invokes drawCodeITF reflectively and wraps the resulting Android bitmap for the framework.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  drawBitmap(String _thetext) throws Exception{
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_javaobject.RunMethod("drawCodeITF",new Object[]{(Object)(_thetext)})));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// wrap this instance so its Java methods can be called by name
_javaobject = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Stores the sender and answers every name with SubNotFound.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
public Bitmap drawCodeITF(String _codigo) {
return encodeAsBitmap(_codigo, 150, 100);
}
public Bitmap encodeAsBitmap(String _theqrcode,int _thewidth,int _theheight) {
MultiFormatWriter _writer = new MultiFormatWriter();
BitMatrix _bitmat = null;
try {
_bitmat = _writer.encode(_theqrcode, BarcodeFormat.ITF, _thewidth, _theheight);
 } 
       catch (WriterException e) {
// Encoder rejections reported as WriterException reach the caller as IllegalArgumentException.
throw new IllegalArgumentException(e.getMessage(), e);
 };
// Sized from the matrix, which may exceed the requested 150 pixels when the encoded text needs
// more modules.
Bitmap _bitmap = Bitmap.createBitmap(_bitmat.getWidth(), _bitmat.getHeight(), Bitmap.Config.RGB_565);
for (int _x = 0; _x < _bitmat.getWidth(); _x++) {
for (int _y = 0; _y < _bitmat.getHeight(); _y++) {
int _ccol;
// Set matrix bits are painted black and clear bits white, one pixel at a time.
if (_bitmat.get(_x,_y)) { 
_ccol = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_ccol = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
_bitmap.setPixel(_x,_y,_ccol);
 }
 }
return _bitmap;
}
}
