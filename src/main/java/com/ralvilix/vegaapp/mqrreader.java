/*
 * Runs a live camera scanner on its own page. _activity_create loads lyqrscanner2, puts icon and
 * text labels on three transparent buttons and starts zx1 with autofocus. b1 toggles the flash, b2
 * clears mod1._img2cropt and opens mopencropimgqr, and b3 stops or restarts the scanner, keeping
 * its on/off state in its tag. Each scan fills mod1._currentqr, saves it through mcodeqr and
 * starts mresumenqr. The lifecycle code keeps one live instance in mostCurrent and holds events
 * until the first layout is measured.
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
 * The scanner on a page of its own (layout lyqrscanner2): the same scanner as main's first tab,
 * ending in the summary of the code read.
 */
public class mqrreader extends Activity implements B4AActivity{
	/**
	 * The page the static event subs work on; null between onPause and the next onResume.
	 */
	public static mqrreader mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Cleared after the first activity_create of the process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Filled only when an instance pauses without finishing, so a later onCreate can close it.
     */
    public static WeakReference<Activity> previousOne;

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
       }
public static Class<?> getObject() {
		return mqrreader.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and its subs are loaded once per process; later creates reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mqrreader");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
       	// The title must be removed before setContentView is called, as Android requires.
       	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
       	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The new layout is measured again before the page is built.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width is 0 until Android has laid out the view, so the check posts itself again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the layout params keeps later view positions tied to this first measured
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mqrreader");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart for each build of the page.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (mqrreader) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Another page may have been started during activity_create.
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
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // The flag tells activity_pause whether the page is closing for good.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A page that is only paused is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed there is nothing left for a later create to finish.
		previousOne = null;
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first layout there is no BA and no page to resume.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			mqrreader mc = mostCurrent;
			// The message holds only a weak reference, and a page that is gone or replaced gets no
			// resume.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mqrreader) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public zalmevan.zalmeVan _zx1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b3 = null;
public mcodeqr _codeqr = null;
public mresumenqr _mresumenqr = null;
public mopencropimgqr _opencropimg = null;
public mod1 _mod1 = null;
public idioma _idioma = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._zx1 = new zalmevan.zalmeVan();
mostCurrent._b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b3 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The buttons are styled only after the layout has been loaded.
mostCurrent._activity.LoadLayout("lyqrscanner2",mostCurrent.activityBA);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1.createGradient(mostCurrent.activityBA).getObject()));
mostCurrent._b1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._b2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._b3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Each label joins a single Chr character with a caption in white at size 14 through
// mod1._create_image_text.
mostCurrent._b1.setText(BA.ObjectToCharSequence(mostCurrent._mod1._create_image_text(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61671))),"Flash",anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14)).getObject()));
mostCurrent._b2.setText(BA.ObjectToCharSequence(mostCurrent._mod1._create_image_text(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61564))),_translate("Open Image"),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14)).getObject()));
mostCurrent._b3.setText(BA.ObjectToCharSequence(mostCurrent._mod1._create_image_text(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61488))),"On/Off",anywheresoftware.b4a.keywords.Common.Colors.White,(int) (14)).getObject()));
mostCurrent._zx1.setAutoFocus(true);
// Tag 1 means the scanner is on; it is set together with startScanner so the tag and the scanner
// agree.
mostCurrent._b3.setTag((Object)(1));
mostCurrent._zx1.startScanner();
return "";
}
public static String  _b1_click() throws Exception{
mostCurrent._zx1.toggleFlash();
return "";
}
public static String  _b2_click() throws Exception{
// An empty _img2cropt makes mopencropimgqr ask the user for a picture.
mostCurrent._mod1._img2cropt = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._opencropimg.getObject());
return "";
}
public static String  _b3_click() throws Exception{
// Tag 0 turns the scanner back on and shows it, and any other tag turns it off. On the first tap
// the tag is 1, so the scanner stops and zx1 is hidden.
if ((int)(BA.ObjectToNumber(mostCurrent._b3.getTag()))==0) {
mostCurrent._b3.setTag((Object)(1));
mostCurrent._zx1.setVisible(true);
mostCurrent._zx1.startScanner();
 }else {
mostCurrent._b3.setTag((Object)(0));
mostCurrent._zx1.setVisible(false);
mostCurrent._zx1.stopScanner();
 };
return "";
}
/**
 * As main's scanner: the code is stored and its summary opens.
 */
public static String  _zx1_scan_result(String _contentstring,String _contentformat) throws Exception{
// Initialize clears the previous code before the new fields are set.
mostCurrent._mod1._currentqr.Initialize();
mostCurrent._mod1._currentqr.Text = _contentstring;
mostCurrent._mod1._currentqr.Format = _contentformat;
// IdQr is the id mcodeqr returns after saving the scanned text and format.
mostCurrent._mod1._currentqr.IdQr = mostCurrent._codeqr._savecodeandgetid(mostCurrent.activityBA,_contentstring,_contentformat);
// This page is not finished, unlike mopencropimgqr, so it stays below the summary.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._mresumenqr.getObject());
return "";
}
/**
 * Returns the input unchanged when the lookup throws.
 */
public static String  _translate(String _txt) throws Exception{
try {
// Uses mostCurrent's activityBA, so it only works while a page is current.
_txt = mostCurrent._idioma._gettext(mostCurrent.activityBA,_txt);
 }
       catch (Exception e4) {
			processBA.setLastException(e4); };
return _txt;
}
}
