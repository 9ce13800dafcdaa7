/*
 * Shows a picture and reads the barcode in it. _activity_create builds a header and a full-page
 * image view. It then either loads mod1._img2cropt from the starter's rootPath or runs a resumable
 * content chooser, and both routes end in _leer_imagen. _leer_imagen decodes through decodeBitmap,
 * fills mod1._currentqr, saves it through mcodeqr and hands over to mresumenqr. The rest is the
 * page lifecycle: onCreate waits for the first layout, then afterFirstLayout raises globals,
 * activity_create and activity_resume in that order. mostCurrent marks the instance that the
 * static event subs act on.
 */
package com.ralvilix.vegaapp;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Reads a code from a picture: the one main received (mod1._img2cropt in the app's folder) or one
 * that the user picks; the code is stored like a scan and its summary opens.
 */
public class mopencropimgqr extends Activity implements B4AActivity{
	/**
	 * Instance the static subs act on: set in onCreate and onResume, cleared in onPause, so it is
	 * null while the page is paused.
	 */
	public static mopencropimgqr mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout; every onCreate resets it so the page is
	 * built again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared after the first create of the
	 * process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared by all instances of this page and created only by the first onCreate.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Instance paused without finishing; the next onCreate finishes it, so one copy of this page
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;

public static void initializeProcessGlobals() {
             try {
                // The process globals live in main; reflection on the package name lets every page
                // call the same initializer.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
       }
public static Class<?> getObject() {
		return mopencropimgqr.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mopencropimgqr");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built the page.
        processBA.setActivityPaused(true);
       	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
       	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // No activity BA can be reached from here until afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout to its measured size and
	 * builds the page once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mopencropimgqr");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (mopencropimgqr) Create, isFirst = " + isFirst + " **");
        // globals has already created the view wrappers that activity_create uses.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another page; resume is raised only if this instance is still
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no BA, and an instance that was replaced raises
        // nothing.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, so afterFirstLayout raises that resume
        // instead.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
         // Forwards results such as the content chooser's to the process BA.
         processBA.onActivityResult(requestCode, resultCode, data);
	}
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			mopencropimgqr mc = mostCurrent;
			// Skips the resume when another instance became current before the post ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mopencropimgqr) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgqr = null;
public starter _starter = null;
public mcodeqr _codeqr = null;
public mresumenqr _mresumenqr = null;
public mod1 _mod1 = null;
public idioma _idioma = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgqr = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor((int) (0xfff2f2f2));
mostCurrent._mod1._setup_header(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pnlheader,_translate("Open Image"));
mostCurrent._imgqr.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgqr.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Placed 10 dip in and 55 dip down, leaving 10 dip at each side and at the bottom. At density 3 on
// a 1080×1920 screen that gives left 30, top 165, width 1020 and height 1725 pixels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgqr.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))));
// mqrreader's picture button clears _img2cropt before opening this page, so that route always asks
// the user to pick a picture.
if (mostCurrent._mod1._img2cropt.equals("")) {
_elegir_imagen();
 }else {
_leer_imagen(mostCurrent._starter.rootPath,mostCurrent._mod1._img2cropt);
 };
return "";
}
/**
 * The user picks a picture; a cancelled pick closes the page.
 */
public static void  _elegir_imagen() throws Exception{
// Runs until the chooser is shown and returns; the rest runs when cc_result arrives.
ResumableSub_Elegir_Imagen rsub = new ResumableSub_Elegir_Imagen(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Elegir_Imagen extends BA.ResumableSub {
public ResumableSub_Elegir_Imagen(mopencropimgqr parent) {
this.parent = parent;
}
mopencropimgqr parent;
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    // State 0 shows the chooser and waits, state 1 handles the result, and -1 ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("CC");
_cc.Show(processBA,"image/*",_translate("Open Image"));
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
return;

case 1:
this.state = -1;
// result holds success, folder and file name in that order.
if ((Boolean) result[0]) {
_leer_imagen((String) result[1],(String) result[2]);
 }else {
mostCurrent._activity.Finish();
 };
break;
            }
        }
    }
}
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
/**
 * Shows the picture and reads the code in it; a picture without a code stores nothing.
 */
public static String  _leer_imagen(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
com.google.zxing.Result _res = null;
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename);
// The picture is shown before decoding, so it stays on screen even when no code is found.
mostCurrent._imgqr.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_res = decodeBitmap((android.graphics.Bitmap)(_bmp.getObject()));
// With no code the page stays open behind the message and nothing is saved.
if (_res == null) {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("No se encontró código")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
return "";
 };
// Initialize clears the previous code before the new fields are set.
mostCurrent._mod1._currentqr.Initialize();
mostCurrent._mod1._currentqr.Text = _res.getText();
// The zxing format name, for example QR_CODE.
mostCurrent._mod1._currentqr.Format = _res.getBarcodeFormat().toString();
// IdQr is the id that mcodeqr returns after saving the text and format.
mostCurrent._mod1._currentqr.IdQr = mostCurrent._codeqr._savecodeandgetid(mostCurrent.activityBA,mostCurrent._mod1._currentqr.Text,mostCurrent._mod1._currentqr.Format);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._mresumenqr.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * The code in the picture read with zxing, or null when there is none.
 */
public static com.google.zxing.Result decodeBitmap(android.graphics.Bitmap bmp) {
	// One ARGB int per pixel: a 1000×800 picture needs 800,000 ints, about 3.2 MB.
	int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
	bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	// HybridBinarizer turns the pixels' luminance into black and white for the readers.
	com.google.zxing.BinaryBitmap bb = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
			new com.google.zxing.RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)));
	java.util.Map<com.google.zxing.DecodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.DecodeHintType.class);
	// TRY_HARDER trades speed for a more thorough search.
	hints.put(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE);
	try {
		// MultiFormatReader tries each format it supports; only NotFoundException is caught, and
		// it stands for no code.
		return new com.google.zxing.MultiFormatReader().decode(bb, hints);
	} catch (com.google.zxing.NotFoundException e) {
		return null;
	}
}
public static String  _btnatras_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Returns the input unchanged when the lookup throws.
 */
public static String  _translate(String _txt) throws Exception{
// Needs mostCurrent to be set, since the lookup uses its idioma and activityBA.
try {
_txt = mostCurrent._idioma._gettext(mostCurrent.activityBA,_txt);
 }
       catch (Exception e4) {
			processBA.setLastException(e4); };
return _txt;
}
}
