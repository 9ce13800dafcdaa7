/*
 * Shows the details of the scanned code held in mod1._currentqr and offers actions on it, together
 * with banner, native and interstitial ads. onCreate builds or reuses the process-wide BA and then
 * polls until the layout has a size. afterFirstLayout then raises the "globals", "activity_create"
 * and "activity_resume" events, which reach the static subs further down. Those subs reach views
 * and helpers through the static mostCurrent instance, so they only work while an instance is
 * current. activity_create loads the layout, fills the labels and builds an action list whose row
 * tags choose the handler in _listview1_itemclick. The static _flag_compartio links a list click
 * to the interstitial shown on the next resume.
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

public class mresumenqr extends Activity implements B4AActivity{
	/**
	 * The instance in front. The static subs read every view and helper through it. onCreate and
	 * onResume set it, and onPause clears it unless dontPause is set.
	 */
	public static mresumenqr mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout a second time for the same layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. Its value is passed to that sub
	 * as the first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is created on the first onCreate and reused by later
	 * instances.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup. Null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Set by any list action and cleared by the share button. activity_resume consumes it to show
     * the interstitial once.
     */
    public static boolean _flag_compartio = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbanner = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblverqr = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfavorito = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcopi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblqrdata = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper scrollView = null;
public qrclass qrClass = null;
public adsnative adsNative = null;
public com.khaan.googleadssdk.AdViewWrapper adView = null;
public com.khaan.googleadssdk.InterstitialAdWrapper interstitialAd = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public mqrreader _mqrreader = null;
public mod1 _mod1 = null;
public mqrcreator2d _mqrcreator2d = null;
public dbutils _dbutils = null;
public mverdetalleqr _mverdetalleqr = null;
public mcrearqr _mcrearqr = null;
public mhelp _mhelp = null;
public idioma _idioma = null;
public mcodeqr _mcodeqr = null;
public minfoapp _minfoapp = null;
public mopencropimgqr _mopencropimgqr = null;
public msetting _msetting = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Runs main's process-globals setup through reflection, using the package name from the
 * application context. Any failure is rethrown unchecked and stops the activity's creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return mresumenqr.class;
	}
	/**
	 * The order here matters. Window features must be requested before setContentView, and the
	 * real activity create waits until the layout has a measured size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, loads its event subs and sets the
		// device scale. Later instances skip this.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mresumenqr");
			
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mresumenqr).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout marks the activity resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Clears the shared activity BA until the new one exists in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true. The same
        // wl object is also passed into that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a non-zero width. It then fixes the layout params
	 * to the measured size and runs afterFirstLayout. It stops early if a layout already finished
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root layout to its measured pixel size, so later absolute positions use a
			// fixed frame.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, then raises "globals", "activity_create" and
	 * "activity_resume" in that order. It returns early if a newer instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mresumenqr");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs only in shell mode. It raises SHELL once per process, then CREATE with the new BA
        // objects, and rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralvilix.vegaapp.mresumenqr", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create runs. _globals creates the view and helper
        // wrappers that the create sub uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mresumenqr) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances receive false as their first-time
		// flag.
		isFirst = false;
		// activity_create may have opened another screen that replaced mostCurrent. In that case
		// the resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mresumenqr) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu through reflection, so menu items added during
        // create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects the menu items added through the activity wrapper. onCreateOptionsMenu later turns
	 * them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Runs the hook first, and the hook can take over the whole menu. Otherwise each collected
	 * item becomes a menu entry with its icon. Items flagged addToBar are shown in the action bar
	 * when there is room.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists to
            // receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise "<lowercased eventName>_click". For example, a menu item with event
			// "LblCopi" calls _lblcopi_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	
 /**
  * The home button raises activity_actionbarhomeclick and consumes the click. Other items go to
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook adjust the menu before each display, and always allows the menu to show.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Forwards the start event to any registered hook.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 /**
  * Forwards the stop event to any registered hook.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Passes menu clicks to processBA with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Hooks run first. With activity_keypress present, Back on API 18 and later is posted to the
     * handler and reported as handled at once. Other keys run the sub right away and fall back to
     * default handling only if the sub returns false.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			    if (res)
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for one key code, either posted through run() or called directly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. A false result for Back finishes the
			// activity.
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return  true;
            }
            return false;
		
        }
    }
    /**
     * Works like onKeyDown for key release. The activity_keyup sub is looked up once and cached,
     * and a null or true result consumes the event.
     */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Dismisses open dialogs and raises activity_pause with the finishing state. Unless dontPause
     * is set, it marks the BA paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout has not run yet, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mresumenqr) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mresumenqr) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the previous-instance reference and runs the destroy hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted later instead of raised here.
     */
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Passes the result to processBA so a waiting callback can receive it. The hook only gets the
      * codes.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         
	}
     /**
      * Raises activity_resume on the handler, but only if the instance it was made for is still
      * the current one.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			mresumenqr mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mresumenqr) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Raises the "globals" event, which runs _globals and creates the view and helper wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	 /**
	  * Raises activity_permissionresult once per requested permission with its name and whether it
	  * was granted.
	  */
	 public void onRequestPermissionsResult(int requestCode,
	     String permissions[], int[] grantResults) {
         for (int i = 0;i < permissions.length;i++) {
             Object[] o;
             // grantResults is indexed in step with permissions.
             if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                 o = new Object[] {permissions[i], true};
             else
                 o = new Object[] {permissions[i], false};
             processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
         }
	     
	 }

/**
 * The order is required. qrClass must be initialized before _setup_ly queries it. _setup_ly loads
 * the layout whose views _cargar_info_qr and _setup_native fill. The interstitial is then created
 * and starts loading for later resumes.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent.qrClass._initialize(mostCurrent.activityBA);
_setup_ly();
_cargar_info_qr();
_setup_native();
mostCurrent._mod1._setup_banner(mostCurrent.activityBA,mostCurrent.adView,mostCurrent._activity);
mostCurrent.interstitialAd.Initialize(mostCurrent.activityBA,"IAD");
mostCurrent.interstitialAd.LoadAd(mostCurrent._mod1._str_intersicical);
return "";
}
/**
 * Back closes the screen. Every key code returns true, which the key handling treats as consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs after create and on every return to the screen. All of its work is inside one try, so a
 * failure is only logged.
 */
public static String  _activity_resume() throws Exception{
int _cnt = 0;
try { 
// The interstitial is shown once every 15 resumes; the counter is kept in the settings.
if (mostCurrent.interstitialAd.IsLoaded()) { 
// Trace of the stored counter: 14 is saved back as 15, and a stored 15 is reset to 1 and shows the
// ad. The counter advances only while an ad is loaded. A missing or non-numeric setting makes
// parseDouble throw, which skips the rest of the try, including the flag check.
_cnt = (int)(Double.parseDouble(mostCurrent._dbutils._getsetting(mostCurrent.activityBA,"CntIntersticial")));
if (_cnt>=15) { 
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"CntIntersticial",BA.NumberToString(1));
mostCurrent.interstitialAd.Show();
 }else {
_cnt = (int) (_cnt+1);
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"CntIntersticial",BA.NumberToString(_cnt));
 };
 };
// A list action since the last resume shows the loaded interstitial once and clears the flag.
if (_flag_compartio) { 
_flag_compartio = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent.interstitialAd.IsLoaded()) { 
mostCurrent.interstitialAd.Show();
 };
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("38847384",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds a 50x50 dip transparent header button with a white icon-font glyph and places it at the
 * given left offset, 3 dip from the top. Clicks raise "<name>_click". The button is returned so
 * callers can style it further.
 */
public static anywheresoftware.b4a.objects.ButtonWrapper  _addbtn_pnlheader(String _name,String _icon,int _lef) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _new = null;
_new = new anywheresoftware.b4a.objects.ButtonWrapper();
_new.Initialize(mostCurrent.activityBA,_name);
_new.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_new.setText(BA.ObjectToCharSequence(_icon));
_new.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_new.setTextSize((float) (25));
_new.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_new.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._pnlheader.AddView((android.view.View)(_new.getObject()),_lef,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return _new;
}
/**
 * Adds one list row: the padded label, an empty and hidden second line, an icon rendered at size
 * 16, and the tag as the row value passed to _listview1_itemclick.
 */
public static String  _addlistitem(String _label,String _icono,String _tag) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bb = null;
_label = _padforlist(_label);
_bb = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bb = mostCurrent._mod1.renderIconBitmap(mostCurrent.activityBA,_icono,anywheresoftware.b4a.keywords.Common.False,(float) (16),(int) (0xffff5d00));
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(" "+_label),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_bb.getObject()),(Object)(_tag));
return "";
}
// Pads the text with spaces until it fills the row width, then appends an arrow.
public static String  _padforlist(String _l) throws Exception{
// The target width is 80% of the screen width minus 80 dip, measured with the list font scaled
// from 14. The 1x1 dip bitmap exists only to give the canvas something to measure on.
int _w = 0;
int _measured = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
try { 
_w = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize2((android.graphics.Bitmap)(_b.getObject()));
// At least one space is added whenever the target width is positive, even if the text is already
// wider. If any step throws, the arrow is still appended to the text as it stood.
while (_measured<_w) {
_l = _l+" ";
_measured = (int) (_c.MeasureStringWidth(_l,(android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT),mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (14))));
}
;
_l = _l+">";
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
_l = _l+">";
 };
return _l;
}
/**
 * Header back button: closes the screen.
 */
public static String  _btnatras_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Deletes the stored code by its id and closes the screen, because there is nothing left to show.
 */
public static String  _btndelete_click() throws Exception{
mostCurrent.qrClass._deletecode(mostCurrent._mod1._currentqr.IdQr);
mostCurrent._activity.Finish();
return "";
}
/**
 * Header menu button: opens the options menu built in _setup_ly.
 */
public static String  _btnmenu_click() throws Exception{
mostCurrent._activity.OpenMenu();
return "";
}
/**
 * Clears the flag, so sharing the text does not set up an interstitial for the next resume.
 */
public static String  _btnsharedtxt_click() throws Exception{
_flag_compartio = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mod1._compartir_txt(mostCurrent.activityBA,mostCurrent._mod1._currentqr.Text);
return "";
}
/**
 * Fills the detail label with three styled lines: the text at size 18, the format at 12 and the
 * stored date at 11. It builds the "view code" label with an icon image, sets the favorite glyph
 * and tag from storage, then lays out the views below for long texts.
 */
public static String  _cargar_info_qr() throws Exception{
anywheresoftware.b4a.objects.StringUtils _stu = null;
int _txth = 0;
int _hmax = 0;
anywheresoftware.b4a.objects.CSBuilder _c = null;
_stu = new anywheresoftware.b4a.objects.StringUtils();
_txth = 0;
_hmax = 0;
_c = new anywheresoftware.b4a.objects.CSBuilder();
_c.Initialize().Size((int) (18)).Color((int) (0xff5b5656)).Append(BA.ObjectToCharSequence(mostCurrent._mod1._currentqr.Text+"\n")).Pop();
_c.Size((int) (12)).Append(BA.ObjectToCharSequence("QR code: "+mostCurrent._mod1._currentqr.Format+"\n"));
_c.Size((int) (11)).Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence(mostCurrent.qrClass._getcodedate(mostCurrent._mod1._currentqr.IdQr))).PopAll();
mostCurrent._lblqrdata.setText(BA.ObjectToCharSequence(_c.getObject()));
_c.Initialize().Size((int) (18)).Image((android.graphics.Bitmap)(mostCurrent._mod1.renderIconBitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf02a))),anywheresoftware.b4a.keywords.Common.False,(float) (14),(int) (0xff0a00ff)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.False).Pop();
_c.Append(BA.ObjectToCharSequence(" "+_translate("Ver Codigo")));
mostCurrent._lblverqr.setText(BA.ObjectToCharSequence(_c.getObject()));
// The tag records the state: 1 means favorite and 0 means not. _lblfavorito_click reads it to
// decide the toggle.
if (mostCurrent.qrClass._isfavorite(mostCurrent._mod1._currentqr.IdQr)) { 
mostCurrent._lblfavorito.setTag((Object)(1));
mostCurrent._lblfavorito.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005))));
 }else {
mostCurrent._lblfavorito.setTag((Object)(0));
mostCurrent._lblfavorito.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf006))));
 };
_txth = (int) (_stu.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblqrdata.getObject()),BA.ObjectToCharSequence(mostCurrent._lblqrdata.getText())));
// Long texts grow the label up to 40% of the screen and push the views below it down.
if (_txth>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))) { 
// Example: a text measuring 1000 px on a 2000 px screen is capped at 800 px, and the label becomes
// 800 px plus 20 dip. A text under 100 dip keeps the layout's own positions.
_hmax = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
if (_txth<=_hmax) { 
_hmax = _txth;
 };
mostCurrent._lblqrdata.setHeight((int) (_hmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// The views are stacked in order, each 10 dip below the one above: the three action labels, then
// the list, then the banner. Each step reads the top just set above it.
mostCurrent._lblverqr.setTop((int) (mostCurrent._lblqrdata.getTop()+mostCurrent._lblqrdata.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblfavorito.setTop((int) (mostCurrent._lblqrdata.getTop()+mostCurrent._lblqrdata.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lblcopi.setTop((int) (mostCurrent._lblqrdata.getTop()+mostCurrent._lblqrdata.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._listview1.setTop((int) (mostCurrent._lblcopi.getTop()+mostCurrent._lblcopi.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._pnlbanner.setTop((int) (mostCurrent._listview1.getTop()+mostCurrent._listview1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The scroll panel only grows. Its starting height of 120% of the screen from _setup_ly is kept
// when the banner already fits.
if (mostCurrent.scrollView.getPanel().getHeight()<mostCurrent._pnlbanner.getTop()+mostCurrent._pnlbanner.getHeight()) { 
mostCurrent.scrollView.getPanel().setHeight((int) (mostCurrent._pnlbanner.getTop()+mostCurrent._pnlbanner.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
 };
 };
return "";
}
/**
 * Parses the code text into an event and adds it through qrClass. The parsed result replaces the
 * freshly initialized instance.
 */
public static String  _gestion_addcalendar() throws Exception{
qrclass._evento _eve = null;
_eve = new qrclass._evento();
_eve.Initialize();
_eve = mostCurrent.qrClass._parseevent(mostCurrent._mod1._currentqr.Text);
mostCurrent.qrClass._addevent(_eve);
return "";
}
public static String  _gestion_addcontact() throws Exception{
qrclass._contacto _cc = null;
String _base = "";
_cc = new qrclass._contacto();
_cc.Initialize();
// Contact source: vCard text is parsed fully; "smsto:<number>:<text>" gives the number between
// the colons; anything else gives the longest digit run.
if (mostCurrent._mod1._currentqr.Text.contains("VCARD")) { 
// Example for the "smsto" branch: "smsto:555:hi" becomes ":555:hi" after the removal. Splitting on
// ":" gives "", "555" and "hi", and index 1 is "555".
_cc = mostCurrent.qrClass._parsecontact(mostCurrent._mod1._currentqr.Text);
 }else if(mostCurrent._mod1._currentqr.Text.contains("smsto")) { 
_base = mostCurrent._mod1._currentqr.Text;
_base = _base.replace("smsto","");
_cc.Tel = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_base)[(int) (1)];
 }else {
_cc.Tel = _extractphone(mostCurrent._mod1._currentqr.Text);
 };
mostCurrent.qrClass._addcontact(_cc);
return "";
}
/**
 * Builds a VIEW intent with a "tel:" address, taking the number from the same three sources as
 * _gestion_addcontact.
 */
public static String  _gestion_llamar() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
qrclass._contacto _cc = null;
String _base = "";
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_cc = new qrclass._contacto();
if (mostCurrent._mod1._currentqr.Text.contains("VCARD")) { 
_cc = mostCurrent.qrClass._parsecontact(mostCurrent._mod1._currentqr.Text);
_ii.Initialize("android.intent.action.VIEW","tel:"+_cc.Tel);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ii.getObject()));
 }else if(mostCurrent._mod1._currentqr.Text.contains("smsto")) { 
_base = mostCurrent._mod1._currentqr.Text;
_base = _base.replace("smsto","");
_cc.Tel = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_base)[(int) (1)];
_ii.Initialize("android.intent.action.VIEW","tel:"+_cc.Tel);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ii.getObject()));
 }else {
_cc.Tel = _extractphone(mostCurrent._mod1._currentqr.Text);
_ii.Initialize("android.intent.action.VIEW","tel:"+_cc.Tel);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ii.getObject()));
 };
return "";
}
/**
 * Opens a browser search with the raw code text inserted into the query.
 */
public static String  _gestion_open_amazon() throws Exception{
String _amz = "";
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi1 = null;
try { 
_amz = "https://www.amazon.com/s?k="+mostCurrent._mod1._currentqr.Text+"&_encoding=UTF8";
_pi1 = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi1.OpenBrowser(_amz)));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("367764230",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Uses the base address stored in the "EbayPage" setting, adds the search path and the raw text,
 * and opens it in the browser. Failures are only logged.
 */
public static String  _gestion_open_ebay() throws Exception{
String _amz = "";
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi1 = null;
try { 
_amz = mostCurrent._dbutils._getsetting(mostCurrent.activityBA,"EbayPage")+"/sch/i.html?_nkw="+mostCurrent._mod1._currentqr.Text;
_pi1 = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi1.OpenBrowser(_amz)));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("367239943",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _gestion_open_url() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
if (mostCurrent._mod1._currentqr.Text.contains("http://")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mod1._currentqr.Text.contains("https://")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mod1._currentqr.Text = "http://"+mostCurrent._mod1._currentqr.Text;
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(mostCurrent._mod1._currentqr.Text)));
return "";
}
/**
 * Opens a browser search with the raw code text as the query. Failures are only logged.
 */
public static String  _gestion_open_walmart() throws Exception{
String _amz = "";
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi1 = null;
try { 
_amz = "https://www.walmart.com/search?query="+mostCurrent._mod1._currentqr.Text;
_pi1 = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi1.OpenBrowser(_amz)));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("368222982",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * A vCard gives only the address, and plain text gives the address found by _extractemail; both
 * use placeholder subject and body. A MATMSG text supplies all three fields from parseemail. The
 * intent goes through a chooser titled "Email:".
 */
public static String  _gestion_send_email() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
qrclass._correodata _cc = null;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.SENDTO","mailto:");
_cc = new qrclass._correodata();
_cc.Initialize();
if (mostCurrent._mod1._currentqr.Text.contains("VCARD")) { 
_cc.Email = mostCurrent.qrClass._parsecontact(mostCurrent._mod1._currentqr.Text).Email;
_cc.Asunto = "Subject";
_cc.Mensaje = "body";
 }else if(mostCurrent._mod1._currentqr.Text.contains("MATMSG:TO")) { 
_cc = mostCurrent.qrClass._parseemail(mostCurrent._mod1._currentqr.Text);
 }else {
_cc.Email = _extractemail(mostCurrent._mod1._currentqr.Text);
_cc.Asunto = "Subject";
_cc.Mensaje = "body";
 };
_ii.PutExtra("android.intent.extra.EMAIL",new String[]{_cc.Email});
_ii.PutExtra("android.intent.extra.SUBJECT",(Object)(_cc.Asunto));
_ii.PutExtra("android.intent.extra.TEXT",(Object)(_cc.Mensaje));
_ii.WrapAsIntentChooser("Email:");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ii.getObject()));
return "";
}
/**
 * The code text is used as the data address of a VIEW intent, so the app that opens it is chosen
 * by that text's scheme.
 */
public static String  _gestion_verenmapa() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.VIEW",mostCurrent._mod1._currentqr.Text);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ii.getObject()));
return "";
}
// Returns the last run of non-digit characters that contains an "@".
public static String  _extractemail(String _text) throws Exception{
// Every non-digit character extends the current run and every digit resets it. While the run holds
// an "@", the result follows it, so text after the address up to the next digit is included. Text
// with no "@" or an empty string gives "".
int _i = 0;
String _currentpart = "";
String _email = "";
_i = 0;
_currentpart = "";
_email = "";
{
final int step16 = 1;
final int limit16 = (int) (_text.length()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_text.charAt(_i)))==anywheresoftware.b4a.keywords.Common.False) { 
_currentpart = _currentpart+BA.ObjectToString(_text.charAt(_i));
if (_currentpart.contains("@")==anywheresoftware.b4a.keywords.Common.True) { 
_email = _currentpart;
 };
 }else {
_currentpart = "";
 };
 }
};
return _email;
}
// Returns the longest run of digits, also looking at the text with dashes and spaces removed.
public static String  _extractphone(String _text) throws Exception{
// A run grows only on characters for which IsNumber is true. A strictly longer run replaces the
// result.
int _i = 0;
String _currentpart = "";
String _phone = "";
// The text is followed, after a space, by a copy with dashes and spaces removed, so separated
// numbers also appear as one run. Example: "Tel: 555-1234." gives "5551234". Ties keep the earlier
// run; empty text gives "".
_text = _text+" "+_text.replace("-","").replace(" ","");
_i = 0;
_currentpart = "";
_phone = "";
{
final int step15 = 1;
final int limit15 = (int) (_text.length()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_text.charAt(_i)))) {
_currentpart = _currentpart+BA.ObjectToString(_text.charAt(_i));
if (_currentpart.length()>_phone.length()) { 
_phone = _currentpart;
 };
 }else {
_currentpart = "";
 };
 }
};
return _phone;
}
/**
 * Creates the wrappers that the layout load and the create sub fill in, and clears the
 * interstitial flag on each new activity instance.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlbanner = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblverqr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblfavorito = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcopi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblqrdata = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.scrollView = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent.qrClass = new qrclass();
mostCurrent.adsNative = new adsnative();
mostCurrent.adView = new com.khaan.googleadssdk.AdViewWrapper();
mostCurrent.interstitialAd = new com.khaan.googleadssdk.InterstitialAdWrapper();
_flag_compartio = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Copies the raw code text to the clipboard and shows a translated toast. Failures are only
 * logged.
 */
public static String  _lblcopi_click() throws Exception{
b4a.util.BClipboard _clp = null;
try { 
_clp = new b4a.util.BClipboard();
_clp.setText(mostCurrent.activityBA,mostCurrent._mod1._currentqr.Text);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_translate("Copi to clipboard")),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("310420230",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Tag 0 stores 1 and any other tag stores 0. The tag and glyph are then re-read from storage, so
 * the label shows the saved state rather than the intended one.
 */
public static String  _lblfavorito_click() throws Exception{
int _fav = 0;
_fav = (int) (0);
if ((int) (BA.ObjectToNumber(mostCurrent._lblfavorito.getTag()))==0) { 
_fav = (int) (1);
 };
mostCurrent.qrClass._setfavorite(mostCurrent._mod1._currentqr.IdQr,_fav);
if (mostCurrent.qrClass._isfavorite(mostCurrent._mod1._currentqr.IdQr)) { 
mostCurrent._lblfavorito.setTag((Object)(1));
mostCurrent._lblfavorito.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005))));
 }else {
mostCurrent._lblfavorito.setTag((Object)(0));
mostCurrent._lblfavorito.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf006))));
 };
return "";
}
public static String  _lblverqr_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mverdetalleqr.getObject()));
return "";
}
/**
 * The row value is the tag string from _addlistitem, for example "9", and it is turned into a
 * number to choose the handler.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
int _vid = 0;
_vid = (int) (BA.ObjectToNumber(_value));
// Any list action marks that an interstitial may be shown on return.
_flag_compartio = anywheresoftware.b4a.keywords.Common.True;
switch (_vid) {
case 5: {
_gestion_open_ebay();
 break; }
case 6: {
_gestion_open_walmart();
 break; }
case 7: {
_gestion_open_amazon();
 break; }
case 9: {
_gestion_open_url();
 break; }
case 10: {
_gestion_llamar();
 break; }
case 11: {
_gestion_addcontact();
 break; }
case 12: {
_gestion_verenmapa();
 break; }
case 13: {
_gestion_send_email();
 break; }
case 14: {
_gestion_addcalendar();
 break; }
}
;
return "";
}
/**
 * Has no process-level variables to set.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Uses reflection to give the ListView a solid divider of the given color and height in pixels.
 * Errors are logged and the list keeps its old divider.
 */
public static String  _setlistdivider(anywheresoftware.b4a.objects.ListViewWrapper _mlist,int _clr,int _size) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _clrd = null;
try { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_mlist.getObject());
_clrd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_clrd.Initialize(_clr,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_clrd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_size),"java.lang.int");
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("39961482",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _setup_ly() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
anywheresoftware.b4a.objects.ButtonWrapper _bg = null;
// The scroll view starts with an inner height of 100% of the screen, and a later step raises it to
// 120%. The scroll view covers the whole activity.
mostCurrent.scrollView.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent.scrollView.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Loading "lyresumen" into the scroll panel provides the header, labels, list and banner panel
// used by the rest of this code, so it must come before any access to them.
mostCurrent.scrollView.getPanel().LoadLayout("lyresumen",mostCurrent.activityBA);
mostCurrent._pnlheader.setBackground(mostCurrent._mod1.createGradient(mostCurrent.activityBA).getObject());
mostCurrent.scrollView.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA)));
mostCurrent.scrollView.getPanel().setColor((int) (0xfff2f2f2));
_lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
_lblheader.Initialize(mostCurrent.activityBA,"");
_lblheader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlheader.AddView((android.view.View)(_lblheader.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblheader.setText(BA.ObjectToCharSequence(_translate("Gestion Codigos")));
_lblheader.setTextSize((float) (14));
_lblheader.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblheader.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The header buttons are placed from the right edge: menu at width minus 35 dip, delete at minus
// 90 dip and share at minus 150 dip. The back button sits at 5 dip.
_addbtn_pnlheader("BtnAtras",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf177))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_addbtn_pnlheader("BtnMenu",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf142))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))));
_addbtn_pnlheader("BtnDelete",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf014))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))));
_bg = new anywheresoftware.b4a.objects.ButtonWrapper();
_bg = _addbtn_pnlheader("BtnSharedtxt","",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))));
// Loads the share icon from assets at the button's own size, keeping the aspect ratio.
_bg.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"txt.png",_bg.getWidth(),_bg.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
// These menu events reuse the click subs of the matching views, because menu clicks raise the
// lowercased event name plus "_click".
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_translate("Añadir a Favorito")),"LblFavorito");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_translate("Borrar Codigo")),"BtnDelete");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_translate("Copiar Codigo")),"LblCopi");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_translate("Compartir Texto")),"btnSharedtxt");
mostCurrent._listview1.setColor((int) (0xfff2f2f2));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Each row's main label takes 75% of the row height, and the second line is hidden because rows
// carry only one label.
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight((int) ((mostCurrent._listview1.getTwoLinesAndBitmap().getItemHeight()*0.75)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (14)));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_setlistdivider(mostCurrent._listview1,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The list only offers the actions that fit the scanned content; the tag selects the action.
if (mostCurrent.qrClass._isurl()) { 
// More than one check can pass, so a code can offer several groups of actions. Each row's tag is
// the number handled in _listview1_itemclick.
_addlistitem(_translate("Ir al Link"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c))),BA.NumberToString(9));
 };
if (mostCurrent.qrClass._isonedimensional()) { 
_addlistitem(_translate("Buscar en Ebay"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf02e))),BA.NumberToString(5));
_addlistitem(_translate("Buscar en Walmart"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf02e))),BA.NumberToString(6));
_addlistitem(_translate("Buscar en Amazon"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf02e))),BA.NumberToString(7));
_addlistitem(_translate("Buscar en Web"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))),BA.NumberToString(8));
 };
if (mostCurrent.qrClass._iscontactorphone()) { 
_addlistitem(_translate("llamar Número"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2a0))),BA.NumberToString(10));
 };
if (mostCurrent.qrClass._issms()) { 
_addlistitem(_translate("Enviar SMS"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf086))),BA.NumberToString(15));
 };
if (mostCurrent.qrClass._isvcard()) { 
_addlistitem(_translate("Registrar Contacto"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf007))),BA.NumberToString(11));
 };
if (mostCurrent.qrClass._isgeo()) { 
_addlistitem(_translate("Ver en Mapa"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf041))),BA.NumberToString(12));
 };
if (mostCurrent.qrClass._isemail()) { 
_addlistitem(_translate("Enviar correo"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf003))),BA.NumberToString(13));
 };
if (mostCurrent.qrClass._isevent()) { 
_addlistitem(_translate("Agregar a Calendario"),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf073))),BA.NumberToString(14));
 };
return "";
}
/**
 * Attaches the native ad to the banner panel from the layout and starts loading it with the unit
 * id held in mod1.
 */
public static String  _setup_native() throws Exception{
mostCurrent.adsNative._initialize(mostCurrent.activityBA,mostCurrent._pnlbanner,mresumenqr.getObject());
mostCurrent.adsNative._loadnativead("NativeAd2",mostCurrent._mod1._str_nativeads);
return "";
}
/**
 * Looks up the text through the language module. If the lookup throws, the original text is
 * returned unchanged.
 */
public static String  _translate(String _txt) throws Exception{
try { 
_txt = mostCurrent._idioma._gettext(mostCurrent.activityBA,_txt);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
return _txt;
}
}
