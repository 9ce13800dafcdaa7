/*
 * Shows a full-screen page built from the lyinfoapp layout: a header plus two labels filled with
 * the application's label name and version name. It finishes itself when the back handler runs.
 * The lifecycle matches mhelp's. onCreate polls with WaitForLayout until the layout is measured,
 * then afterFirstLayout creates the activity BA and raises globals, activity_create and
 * activity_resume. ResumeMessage delivers later resumes. mostCurrent, processBA, isFirst and
 * afterFirstLayout are static and shared by all instances, so each callback checks that it is the
 * current one before raising events.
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
 * The information page: the app's name and version, with a way back.
 */
public class minfoapp extends Activity implements B4AActivity{
	/**
	 * Null while paused; the static subs read instance fields through it.
	 */
	public static minfoapp mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set by onPause for an instance that is not finishing; the next onCreate finishes it and
     * onDestroy clears it.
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
		return minfoapp.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// Only the first creation in the process builds the shared BA and loads the event
			// subs.
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.minfoapp");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// A weakly held earlier instance may already be gone, so the null check comes before
			// finish.
			Activity p = previousOne.get();
			if (p != null && p != this) {
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
       	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
       	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Stays null until afterFirstLayout stores a weak reference to the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Zero width means the layout is not measured yet, so the check runs again 5 ms later.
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
        // Skips setup when a newer instance replaced this one during polling.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.minfoapp");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (minfoapp) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips the resume if activity_create made another instance current.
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
        // Nothing to pause before afterFirstLayout has created _activity.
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
        // Without activityBA the first resume is left to afterFirstLayout.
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
			minfoapp mc = mostCurrent;
			// Ignores a resume posted for an instance that is no longer current.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (minfoapp) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnombre = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblversion = null;
public mod1 _mod1 = null;
public idioma _idioma = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Filled by the globals event before activity_create runs, which needs these wrappers.
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnombre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblversion = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor((int) (0xfff2f2f2));
// The layout loads before the header is set up and the labels are written, since those steps act
// on views in this activity.
mostCurrent._activity.LoadLayout("lyinfoapp",mostCurrent.activityBA);
// The title passed here is a whole phrase used as the key; if the lookup fails, it is shown as is.
mostCurrent._mod1._setup_header(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pnlheader,_translate("Información de la App"));
mostCurrent._lblnombre.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
// Prefixes the version name, so a version name of 1.2 shows as "Version 1.2".
mostCurrent._lblversion.setText(BA.ObjectToCharSequence("Version "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()));
return "";
}
public static String  _btnatras_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Returns the input unchanged when the lookup throws.
 */
public static String  _translate(String _txt) throws Exception{
try {
// A failing lookup is stored with setLastException and the incoming text is returned.
_txt = mostCurrent._idioma._gettext(mostCurrent.activityBA,_txt);
 }
       catch (Exception e4) {
			processBA.setLastException(e4); };
return _txt;
}
}
