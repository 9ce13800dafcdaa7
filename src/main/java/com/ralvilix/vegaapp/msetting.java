/*
 * Lists the languages stored in the table AIdiomas and saves the one tapped. _activity_create
 * reads every Id through dbutils and shows each as its language's own name above the raw id. A tap
 * stores the id under Lenguaje, clears idioma's _id_idioma and goes through _btnatras_click, which
 * starts main and finishes this page. The back key takes the same route because onKeyDown hands
 * every key to activity_keypress. The lifecycle code keeps one live instance in mostCurrent and
 * builds the page only after the first layout pass.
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
 * The language page: the languages of AIdiomas; the one picked is stored as the setting Lenguaje
 * and main opens again in it.
 */
public class msetting extends Activity implements B4AActivity{
	/**
	 * Static subs read the views of this instance; onPause clears it.
	 */
	public static msetting mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has run.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created by the first onCreate; later instances share it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Paused, unfinished instance that the next onCreate closes.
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
		return msetting.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first create of the process builds the BA; later creates close any paused copy
		// instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.msetting");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				p.finish();
			}
		}
        // Events wait until afterFirstLayout sets the page as not paused.
        processBA.setActivityPaused(true);
       	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
       	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns false, the layout wait is not posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width stays 0 until Android has measured the layout, so the check posts itself again
			// 5 ms later.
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
        // Does nothing if a newer instance replaced this one before the layout was measured.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.msetting");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (msetting) Create, isFirst = " + isFirst + " **");
        // Raised after globals so that _pnlheader and _lvidiomas already exist.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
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
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A null result or true consumes the key. Since _activity_keypress always returns true, no
        // key reaches the system handler.
        Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (res == null || res == true)
            return true;
		return super.onKeyDown(keyCode, event);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No event is raised before the page is built or for a replaced instance.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused page that is not finishing is kept so the next onCreate can close it.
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
        // activityBA is null until the first layout, and afterFirstLayout raises that first resume
        // itself.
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
			msetting mc = mostCurrent;
			// A page that is gone or replaced gets no resume event.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (msetting) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvidiomas = null;
public dbutils _dbutils = null;
public main _main = null;
public mod1 _mod1 = null;
public idioma _idioma = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lvidiomas = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _ids = null;
String _id = "";
mostCurrent._activity.setColor((int) (0xfff2f2f2));
mostCurrent._activity.LoadLayout("lysetting",mostCurrent.activityBA);
mostCurrent._mod1._setup_header(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pnlheader,_translate("Idioma/Lenguaje "));
// Sets the text colours of the two-line rows used by AddTwoLinesAndBitmap2.
mostCurrent._lvidiomas.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lvidiomas.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Each entry is a map holding the Id column.
_ids = mostCurrent._dbutils._querylist(mostCurrent.activityBA,"Select Id From AIdiomas");
for (int _i = 0; _i < _ids.getSize(); _i++) {
_id = BA.ObjectToString(((anywheresoftware.b4a.objects.collections.Map.MyMap) _ids.Get(_i)).get("Id"));
// A locale built from the id names its language in that language, for example es gives español and
// en gives English. The raw id is the second line and also the value a tap returns.
mostCurrent._lvidiomas.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(new java.util.Locale(_id).getDisplayLanguage(new java.util.Locale(_id))),BA.ObjectToCharSequence(_id),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),(Object)(_id));
 }
return "";
}
public static String  _lvidiomas_itemclick(int _position,Object _value) throws Exception{
// _value is the id given to the row when the list was filled.
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"Lenguaje",BA.ObjectToString(_value));
mostCurrent._idioma._id_idioma = "";
_btnatras_click();
return "";
}
/**
 * Main was closed to open this page, so leaving it opens main again.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back opens main again instead of leaving the app.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
_btnatras_click();
 };
return true;
}
public static String  _btnatras_click() throws Exception{
// Main is started before this page finishes, so going back returns to main in the chosen language.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._main.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Returns the input unchanged when the lookup throws.
 */
public static String  _translate(String _txt) throws Exception{
try {
// Depends on mostCurrent, so it is only called while this page is current.
_txt = mostCurrent._idioma._gettext(mostCurrent.activityBA,_txt);
 }
       catch (Exception e4) {
			processBA.setLastException(e4); };
return _txt;
}
}
