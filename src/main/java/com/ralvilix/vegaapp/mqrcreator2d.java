/*
 * Runs an Android screen for building barcodes: the user picks one of ten symbologies in a
 * spinner, types data, draws the code into an image, saves it to the SQLite table tdata, shares it
 * as a PNG, or browses, edits and deletes saved codes in a scrolling list. The lifecycle methods
 * relay each Android callback into the BA runtime as named events such as "activity_create" and
 * "activity_resume", which reach the static underscore subs below. Those subs reach views,
 * encoders and the database through the static mostCurrent, so they work only while an instance is
 * current. Creation is deferred: onCreate installs a BALayout and polls until it has a width, then
 * afterFirstLayout builds the activity BA, runs the globals and raises create and resume.
 */
package com.ralvilix.vegaapp;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mqrcreator2d extends Activity implements B4AActivity{
	/**
	 * Live instance used by every static sub. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set.
	 */
	public static mqrcreator2d mostCurrent;
	/**
	 * Set once the layout has been measured. onCreate resets it, so afterFirstLayout runs at most
	 * once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by later instances, so it
	 * outlives any single activity.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the runtime
     * unpaused.
     */
    public static boolean dontPause;

@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA and loads its subs. Any later
		// instance skips that and instead finishes a leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mqrcreator2d");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mqrcreator2d).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout clears it, because the activity
        // BA does not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the weak reference to the previous instance's activity BA, so nothing reaches an
        // old BA before afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is posted here only when startFromActivity returns true. Otherwise the
        // same WaitForLayout is handed to that helper and is not posted by this method.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the BALayout reports a nonzero width. It then fixes the layout params
	 * to the measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling when layout has already completed or no instance is current, for
			// example after onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured height and width are copied into the layout params so later view
			// placement works against fixed pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known. It builds the activity BA, publishes it to the
	 * shared process BA, runs the process globals and then this activity's globals, and raises
	 * activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited. In that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mqrcreator2d");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2((Object)(null), true, "SHELL", false);
			processBA.raiseEvent2((Object)(null), true, "CREATE", true, "com.ralvilix.vegaapp.mqrcreator2d", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must run before activity_create, because _globals constructs the encoders and
        // view wrappers that _activity_create initialises.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mqrcreator2d) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to a pause that clears mostCurrent. Then resume is skipped, and
		// onResume posts it later.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mqrcreator2d) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is invalidated through reflection, so menu items added during create
        // are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items lazily for onCreateOptionsMenu. Items accumulate in call order and
	 * duplicates are kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the Android menu from menuItems. It returns false when none were added, so no menu is
	 * shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler sub for its click exists;
            // reflection failures are just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" whatever
			// case it was registered in.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; every other
    // item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook sees the menu before it is shown; the method always returns true, so the menu is
    // always displayed.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists, which avoids dispatch for every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a menu click to its "_click" event, passing the item title as sender.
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
    public static Class<?> getObject() {
		return mqrcreator2d.class;
	}
    /**
     * Cached lookups: null until the first key event, then whether the matching handler sub
     * exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later handler turn and reported as
			// consumed at once; every other key is handled synchronously.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	 * Raises activity_keypress for one key code, either queued (run) or inline (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. A false result for back
			// finishes the activity; a false result for any other key lets the system handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown for key-up: a hook first, then activity_keyup, and a null or
        // true result consumes the key.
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
		// Stores the new intent so later getIntent calls return it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Skips everything when creation has not finished yet (_activity is null) or this instance
        // was already replaced.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mqrcreator2d) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mqrcreator2d) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the runtime paused and clears mostCurrent, which makes the
        // static subs unusable until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);

	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne stops a later onCreate from finishing an already destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
   /**
    * Delivers a deferred activity_resume. The instance is held weakly, and the event is raised
    * only if that instance is still mostCurrent when the message runs.
    */
   private static class ResumeMessage implements Runnable {
   	private final WeakReference<Activity> activity;
   	public ResumeMessage(Activity activity) {
   		this.activity = new WeakReference<Activity>(activity);
   	}
		public void run() {
            mqrcreator2d mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mqrcreator2d) Resume **");
            // mostCurrent is checked again after unpausing, in case it changed before the event
            // was raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
   }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the runtime first; the hook then gets only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises "globals", which runs _globals below on the current instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The event gets true only for granted permissions, with one event per entry.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // permissions and grantResults are read at the same index i, so each permission is
            // paired with its own result.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Minimum text length for the selected symbology. _sptipocodigo_itemclick sets it and
 * _btncrear_click checks it, for example 7 for EAN_8 and 64 for PDF_417.
 */
public static int _minlength = 0;
/**
 * Format name of the selected spinner entry, such as "QR_CODE". It is written to the Tipo column
 * on save.
 */
public static String _tipocodigo = "";
/**
 * Idcodigo of the code picked from the list; 0 means no saved code is selected.
 */
public static int _selectedid = 0;
/**
 * Vertical position where _add_item places the next list row, in pixels.
 */
public static int _listy = 0;
public com.ralvilix.vegaapp.qrcode _qrencoder = null;
public com.ralvilix.vegaapp.azteccode _aztecencoder = null;
public com.ralvilix.vegaapp.datamatrix _datamatrixencoder = null;
public com.ralvilix.vegaapp.pdf417 _pdf417encoder = null;
public com.ralvilix.vegaapp.code128 _code128encoder = null;
public com.ralvilix.vegaapp.ean8 _ean_8 = null;
public com.ralvilix.vegaapp.ean13 _ean_13 = null;
public com.ralvilix.vegaapp.code39 _code39encoder = null;
public com.ralvilix.vegaapp.itf _itfencoder = null;
public com.ralvilix.vegaapp.codabar _codabarencoder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltipocodigo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sptipocodigo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldato = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editdato = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncrear = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshared = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmain = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public com.khaan.googleadssdk.AdViewWrapper _adview = null;
public b4a.example.dateutils _dateutils = null;
public com.ralvilix.vegaapp.main _main = null;
public com.ralvilix.vegaapp.starter _starter = null;
public com.ralvilix.vegaapp.mqrreader _qrreader = null;
public com.ralvilix.vegaapp.mod1 _mod1 = null;
public com.ralvilix.vegaapp.dbutils _dbutils = null;
public com.ralvilix.vegaapp.mresumenqr _mresumenqr = null;
public com.ralvilix.vegaapp.mverdetalleqr _mverdetalleqr = null;
public com.ralvilix.vegaapp.mcrearqr _mcrearqr = null;
public com.ralvilix.vegaapp.mhelp _mhelp = null;
public com.ralvilix.vegaapp.idioma _idioma = null;
public com.ralvilix.vegaapp.mcodeqr _mcodeqr = null;
public com.ralvilix.vegaapp.minfoapp _minfoapp = null;
public com.ralvilix.vegaapp.mopencropimgqr _mopencropimgqr = null;
public com.ralvilix.vegaapp.msetting _msetting = null;
public com.ralvilix.vegaapp.b4xcollections _b4xcollections = null;
public com.ralvilix.vegaapp.xuiviewsutils _xuiviewsutils = null;
/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure is
 * rethrown as a RuntimeException, which aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Fills the screen with a scroll view as tall as the screen, sets a white background and the
 * title, initialises every encoder, loads the create form and then sets up the banner.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle));
// The encoders are constructed in _globals but must be initialised here before any draw call.
mostCurrent._qrencoder._initialize(processBA);
mostCurrent._aztecencoder._initialize(processBA);
mostCurrent._qrencoder._initialize(processBA);
mostCurrent._datamatrixencoder._initialize(processBA);
mostCurrent._pdf417encoder._initialize(processBA);
mostCurrent._code128encoder._initialize(processBA);
mostCurrent._ean_8._initialize(processBA);
mostCurrent._ean_13._initialize(processBA);
mostCurrent._code39encoder._initialize(processBA);
mostCurrent._itfencoder._initialize(processBA);
mostCurrent._codabarencoder._initialize(processBA);
_setup_svcreatecode();
// The screen opens in create mode with no saved code selected.
_selectedid = (int) (0);
mostCurrent._mod1._setup_banner(mostCurrent.activityBA,mostCurrent._adview,mostCurrent._activity);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Appends one 150 dip row for a saved code at _listy inside the scroll panel. The Map must hold
 * Idcodigo, Dato, Tipo and Fecha as read by _cargar_codigosexistentes. The row gets a thumbnail, a
 * settings button and a text label, and each carries the id in its tag.
 */
public static String  _add_item(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
int _ida = 0;
String _dato = "";
String _tipo = "";
String _fecha = "";
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.ButtonWrapper _butedit = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _pnlh = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
int _k = 0;
anywheresoftware.b4a.objects.CSBuilder _stb = null;
_ida = (int)(BA.ObjectToNumber(_m.Get((Object)("Idcodigo"))));
_dato = BA.ObjectToString(_m.Get((Object)("Dato")));
_tipo = BA.ObjectToString(_m.Get((Object)("Tipo")));
_fecha = BA.ObjectToString(_m.Get((Object)("Fecha")));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150));
_pnl.Initialize(mostCurrent.activityBA,"");
// The row panel's tag holds the whole Map, not the id, so taps on the bare panel find no id.
_pnl.setTag((Object)(_m.getObject()));
_pnl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._scrollview.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_listy,mostCurrent._scrollview.getWidth(),_pnlh);
// The thumbnail, button and label all use the event name BtnInfocodigo, so a tap on any of them
// reaches _btninfocodigo_click, which reads Idcodigo from the tag.
_iv.Initialize(mostCurrent.activityBA,"BtnInfocodigo");
_iv.setTag((Object)(_ida));
_pnl.AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
try {
_dato = _dato.trim();
// Thumbnails are drawn from Tipo. A type not in this list, such as AZTEC, gets the qrbar.jpg asset
// instead of a drawn code.
switch (BA.switchObjectToInt(_tipo.trim(),"EAN_13","EAN_8","CODE_39","CODE_128","ITF","CODABAR","QR_CODE","DATA_MATRIX","PDF_417")) {
case 0: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._ean_13.drawBitmap(_dato)).getObject()));
 break; }
case 1: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._ean_8.drawBitmap(_dato)).getObject()));
 break; }
case 2: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._code39encoder.getCode39Bitmap(_dato)).getObject()));
 break; }
case 3: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._code128encoder.getCode128Bitmap(_dato)).getObject()));
 break; }
case 4: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._itfencoder.drawBitmap(_dato)).getObject()));
 break; }
case 5: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._codabarencoder.getCodabarBitmap(_dato)).getObject()));
 break; }
case 6: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._qrencoder.getQrBitmap(_dato)).getObject()));
 break; }
case 7: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._datamatrixencoder.getDataMatrixBitmap(_dato)).getObject()));
 break; }
case 8: {
_iv.setBitmap((android.graphics.Bitmap)(_resizethumb(mostCurrent._pdf417encoder.getPdf417Bitmap(_dato)).getObject()));
 break; }
default: {
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"qrbar.jpg",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.True).getObject()));
 break; }
}
;
 } 
       catch (Exception e48) {
			processBA.setLastException(e48);
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"qrbar.jpg",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.True).getObject()));
 };
_butedit.Initialize(mostCurrent.activityBA,"BtnInfocodigo");
_butedit.setTag((Object)(_ida));
mostCurrent._mod1._format_button(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ButtonWrapper)(_butedit));
// The button sits 70 dip from the right edge of the screen, 50 dip down, and is 50 dip square.
_pnl.AddView((android.view.View)(_butedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The settings icon is painted straight onto the button through a canvas, inset by 3 dip on every
// side: on a 50 px button the icon fills the rectangle 3..47.
_cvs.Initialize((android.view.View)(_butedit.getObject()));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"setting.png",_butedit.getWidth(),_butedit.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_k = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_rect.Initialize(_k,_k,(int) (_butedit.getWidth()-_k),(int) (_butedit.getHeight()-_k));
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
_stb = new anywheresoftware.b4a.objects.CSBuilder();
_stb.Initialize();
// The label text is built in three styled parts: a bold black "Cod:" line, a black date label with
// a light grey value, and a grey data line.
_stb.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Bold().Append(BA.ObjectToCharSequence(("Cod: "+_tipo+"\n"))).Pop().Pop();
_stb.Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(_translate("Fecha:"))).Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Append(BA.ObjectToCharSequence((_fecha+"\n")));
_stb.Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence((_translate("Dato:")+_dato)));
_lbl.Initialize(mostCurrent.activityBA,"BtnInfocodigo");
_lbl.setTag((Object)(_ida));
_lbl.setText(BA.ObjectToCharSequence(_stb.getObject()));
_lbl.setTextSize((float) (mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (12))));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (115))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
// Advances by the row height plus a 1 dip gap; with a density of 1 and _listy at 3, the next row
// starts at 154.
_listy = (int) (_listy+_pnlh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The inner panel grows when rows come within 200 dip of the scroll view's height. Example at a
// density of 1: with a 1000 px scroll view and _listy at 913, 913 > 800, so the panel height
// becomes 1013.
if (_listy>mostCurrent._scrollview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))) { 
mostCurrent._scrollview.getPanel().setHeight((int) (_listy+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))));
 };
return "";
}
/**
 * Starts the click handling as a resumable sub, so its Sleep can suspend it without blocking the
 * UI thread.
 */
public static void  _btninfocodigo_click() throws Exception{
ResumableSub_BtnInfocodigo_click rsub = new ResumableSub_BtnInfocodigo_click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for a tap on a list row. Each case is one step, resume continues from state, and
 * -1 ends it. It finds the tapped view's id and then offers view/edit, share, delete or new code.
 */
public static class ResumableSub_BtnInfocodigo_click extends BA.ResumableSub {
public ResumableSub_BtnInfocodigo_click(com.ralvilix.vegaapp.mqrcreator2d parent) {
this.parent = parent;
}
com.ralvilix.vegaapp.mqrcreator2d parent;
Object _obj = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.EditTextWrapper _l1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _l2 = null;
anywheresoftware.b4a.objects.ButtonWrapper _b2 = null;
anywheresoftware.b4a.objects.collections.List _lista1 = null;
int _resp = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sender is the view that raised BtnInfocodigo; it decides which branch reads the id.
_obj = anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedid = (int) (0);
if (true) break;

case 1:
this.state = 12;
// Each branch wraps the sender and takes Idcodigo from its tag. The ViewGroup branch leaves
// _selectedid at 0, so a tap on the bare panel ends at state 14.
if (_obj instanceof android.view.ViewGroup) {
this.state = 3;
}else if (_obj instanceof android.widget.TextView) {
this.state = 5;
}else if (_obj instanceof android.widget.EditText) {
this.state = 7;
}else if (_obj instanceof android.widget.ImageView) {
this.state = 9;
}else if (_obj instanceof android.widget.Button) {
this.state = 11;
}if (true) break;

case 3:
this.state = 12;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_obj));
 if (true) break;

case 5:
this.state = 12;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_obj));
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_l.getParent()));
_selectedid = (int) (BA.ObjectToNumber(_l.getTag()));
 if (true) break;

case 7:
this.state = 12;
_l1 = new anywheresoftware.b4a.objects.EditTextWrapper();
_l1 = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_obj));
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_l1.getParent()));
_selectedid = (int) (BA.ObjectToNumber(_l1.getTag()));
 if (true) break;

case 9:
this.state = 12;
_l2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_l2 = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_obj));
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_l2.getParent()));
_selectedid = (int) (BA.ObjectToNumber(_l2.getTag()));
 if (true) break;

case 11:
this.state = 12;
_b2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b2 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_obj));
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_b2.getParent()));
_selectedid = (int) (BA.ObjectToNumber(_b2.getTag()));
 if (true) break;

case 12:
this.state = 17;
if (_selectedid==0) { 
this.state = 14;
}if (true) break;

case 14:
// no code selected: stop here
this.state = 17;
if (true) return ;

case 17:
this.state = 18;
_lista1 = new anywheresoftware.b4a.objects.collections.List();
_lista1.Initialize();
_lista1.Add((Object)(_translate("Ver/editar")));
_lista1.Add((Object)(_translate("shared")));
_lista1.Add((Object)(_translate("Eliminar")));
_lista1.Add((Object)(_translate("newcode")));
// InputList blocks for a choice and returns its index. A response outside 0 to 3 matches no case
// and goes to state 27, which ends the sub.
_resp = anywheresoftware.b4a.keywords.Common.InputList(_lista1,BA.ObjectToCharSequence(_translate("selectopc")),(int) (-1),mostCurrent.activityBA);
if (true) break;

case 18:
this.state = 27;
switch (BA.switchObjectToInt(_resp,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 20;
if (true) break;
}
case 1: {
this.state = 22;
if (true) break;
}
case 2: {
this.state = 24;
if (true) break;
}
case 3: {
this.state = 26;
if (true) break;
}
}
;
 if (true) break;

case 20:
this.state = 27;
// View/edit loads the saved code into the create form and draws it.
_cargar_codigo(_selectedid);
 if (true) break;

case 22:
this.state = 27;
_cargar_codigo(_selectedid);
// Sleep returns control, and the runtime later resumes at state 28. After the 500 ms pause the
// image drawn by _cargar_codigo is shared.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 28;
return;
case 28:
this.state = 27;
;
_btnshared_click();
 if (true) break;

case 24:
this.state = 27;
_confirmdelete();
 if (true) break;

case 26:
this.state = 27;
// New code reloads the blank create form, which removes the list rows; _selectedid keeps the
// tapped id.
_setup_svcreatecode();
 if (true) break;

case 27:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _btnlistacode_click() throws Exception{
// Shows the saved list, or the create form when the table is empty.
_cargar_codigosexistentes();
return "";
}
public static String  _btnnuevo_click() throws Exception{
// Resets to an empty create form and clears the selected id, so later actions act as for a new
// code.
_setup_svcreatecode();
_selectedid = (int) (0);
return "";
}
/**
 * Writes the current format, text and timestamp to tdata through sqlclass. It then fills
 * mod1._currentqr, opens the summary activity and finishes this one.
 */
public static String  _btnsave_click() throws Exception{
com.ralvilix.vegaapp.sqlclass _sqp = null;
String _sql = "";
_sqp = new com.ralvilix.vegaapp.sqlclass();
_sqp._initialize(processBA,"tdata");
_sqp._inittableraw("tdata");
_sqp._putcolumnvalue("Tipo",mostCurrent._tipocodigo);
_sqp._putcolumnvalue("Dato",mostCurrent._editdato.getText());
_sqp._putcolumnvalue("Fecha",mostCurrent._mod1._get_fecha_now(mostCurrent.activityBA));
_sqp._putcolumnvalue("TipoQr","QR");
_selectedid = (int) (0);
_sql = "";
if (_selectedid!=0) { 
_sqp._putwherevalue("Idcodigo",BA.NumberToString(_selectedid));
_sql = _sqp._buildupdate();
 }else {
_sql = _sqp._buildinsert();
 };
mostCurrent._dbutils._database.ExecNonQuery(_sql);
// The highest Idcodigo in tdata is taken as the id of the row just written.
mostCurrent._mod1._currentqr.IdQr = (int)(Double.parseDouble(mostCurrent._dbutils._queryvalue(mostCurrent.activityBA,"Select Idcodigo from tdata order by Idcodigo desc limit 1")));
mostCurrent._mod1._currentqr.Text = mostCurrent._editdato.getText();
mostCurrent._mod1._currentqr.Format = mostCurrent._tipocodigo;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mresumenqr.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _btnshared_click() throws Exception{
_crear_imgcompartir();
return "";
}
/**
 * Loads one saved row into the create form. _setup_svcreatecode runs first because it reloads the
 * layout and its spinner setup overwrites the text field with a sample; Dato is written only after
 * that.
 */
public static String  _cargar_codigo(int _id) throws Exception{
String _sql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _idsp = 0;
_sql = "Select Idcodigo,Tipo,Dato,Fecha From tdata where Idcodigo="+BA.NumberToString(_id);
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._dbutils._database.ExecQuery(_sql)));
// When no row has the id, nothing but the cursor close happens.
if (_cursor.getRowCount()!=0) { 
_cursor.setPosition((int) (0));
_setup_svcreatecode();
mostCurrent._editdato.setText(BA.ObjectToCharSequence(_cursor.GetString("Dato").trim()));
// Tcodindexspinner maps a stored Tipo to its spinner position. A negative Spindex leaves the
// default QR selection and its drawing in place.
_idsp = (int)(Double.parseDouble(mostCurrent._dbutils._queryvalue(mostCurrent.activityBA,"Select Spindex from Tcodindexspinner where code='"+_cursor.GetString("Tipo").trim()+"'")));
if (_idsp>=0) { 
// The index and _tipocodigo are set before _btncrear_click, because that method picks the encoder
// from the spinner index.
mostCurrent._sptipocodigo.setSelectedIndex(_idsp);
mostCurrent._tipocodigo = _cursor.GetString("Tipo").trim();
_btncrear_click();
 };
 };
_cursor.Close();
return "";
}
/**
 * Rebuilds the list from tdata, newest first. An empty table shows the create form instead, and
 * any error closes the cursor and is only logged.
 */
public static String  _cargar_codigosexistentes() throws Exception{
int _c = 0;
String _sql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _r = 0;
int _i = 0;
try {
_c = (int)(Double.parseDouble(mostCurrent._dbutils._queryvalue(mostCurrent.activityBA,"Select count(*) from tdata")));
if (_c==0) { 
_setup_svcreatecode();
 }else {
mostCurrent._scrollview.getPanel().RemoveAllViews();
// Rows start 3 dip below the top of the cleared panel.
_listy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_sql = "Select Idcodigo,Tipo,Dato,Fecha From tdata order by Idcodigo desc";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._dbutils._database.ExecQuery(_sql)));
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step20 = 1;
final int limit20 = (int) (_cursor.getRowCount()-1);
_r = (int) (0) ;
for (;_r <= limit20 ;_r = _r + step20 ) {
_cursor.setPosition(_r);
// The map is re-initialised for each row before that row's columns are copied in as strings keyed
// by column name, then passed to _add_item.
_m.Initialize();
{
final int step23 = 1;
final int limit23 = (int) (_cursor.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_m.Put((Object)(_cursor.GetColumnName(_i)),(Object)(_cursor.GetString2(_i)));
 }
};
_add_item(_m);
 }
};
_cursor.Close();
 };
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
if (_cursor != null && _cursor.IsInitialized()) { 
_cursor.Close();};
anywheresoftware.b4a.keywords.Common.LogImpl("34849690",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Saves the image currently shown in _imgmain as qrbar.png under the starter's root path and hands
 * it to mod1.shareFile. Failures are logged without a message to the user.
 */
public static String  _crear_imgcompartir() throws Exception{
String _dir = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try {
// An old qrbar.png is deleted first, so the file written below is always the current image.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter.rootPath,"qrbar.png")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter.rootPath,"qrbar.png");};
_dir = mostCurrent._starter.rootPath;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The bitmap is written at twice the view size: a 300x150 image view gives a 600x300 PNG.
_bmp = ((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), mostCurrent._imgmain.getBitmap())).Resize((int) (mostCurrent._imgmain.getWidth()*2),(int) (mostCurrent._imgmain.getHeight()*2),anywheresoftware.b4a.keywords.Common.True);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,"qrbar.png",anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
mostCurrent._mod1.shareFile(mostCurrent.activityBA,"qrbar.png");
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("35439505",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Draws the text as an Aztec code in a square image: the height is set to the width before
 * drawing, so _resizetoimage scales to the new size.
 */
public static String  _createaztec() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
// Height must be set before _resizetoimage reads the view size; a 600 px wide view becomes
// 600x600.
mostCurrent._imgmain.setHeight(mostCurrent._imgmain.getWidth());
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._aztecencoder.getAztecBitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
// Encoder errors, such as text the format cannot hold, are shown in a dialog instead of
// propagating.
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as Code 128 in an image half as tall as it is wide, then scales it to that size.
 */
public static String  _createcode128() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
// The aspect ratio is set first; a 600 px wide view becomes 600x300 before the bitmap is scaled to
// it.
mostCurrent._imgmain.setHeight((int) (mostCurrent._imgmain.getWidth()*.5));
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._code128encoder.getCode128Bitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as Code 39 into a 2:1 image; errors are shown in a dialog.
 */
public static String  _createcode39() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
mostCurrent._imgmain.setHeight((int) (mostCurrent._imgmain.getWidth()*.5));
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._code39encoder.getCode39Bitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as Codabar into a 2:1 image; errors are shown in a dialog.
 */
public static String  _createcodabar() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
mostCurrent._imgmain.setHeight((int) (mostCurrent._imgmain.getWidth()*.5));
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._codabarencoder.getCodabarBitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as EAN-13 into a 2:1 image. Text the encoder rejects ends in the error dialog.
 */
public static String  _createean13() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
mostCurrent._imgmain.setHeight((int) (mostCurrent._imgmain.getWidth()*.5));
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._ean_13.drawBitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as EAN-8 into a 2:1 image; errors are shown in a dialog.
 */
public static String  _createean8() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
mostCurrent._imgmain.setHeight((int) (mostCurrent._imgmain.getWidth()*.5));
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._ean_8.drawBitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as ITF in an image three quarters as tall as it is wide: 600 px wide gives
 * 600x450.
 */
public static String  _createitf() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
mostCurrent._imgmain.setHeight((int) (mostCurrent._imgmain.getWidth()*.75));
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._itfencoder.drawBitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as a Data Matrix code in a square image; errors are shown in a dialog.
 */
public static String  _createdatamatrix() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
mostCurrent._imgmain.setHeight(mostCurrent._imgmain.getWidth());
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._datamatrixencoder.getDataMatrixBitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as PDF417 into a 2:1 image; errors are shown in a dialog.
 */
public static String  _createpdf417() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
mostCurrent._imgmain.setHeight((int) (mostCurrent._imgmain.getWidth()*.5));
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._pdf417encoder.getPdf417Bitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Draws the text as a QR code in a square image sized to the view's width; errors are shown in a
 * dialog.
 */
public static String  _createqr() throws Exception{
String _texto = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit = null;
try {
mostCurrent._imgmain.setHeight(mostCurrent._imgmain.getWidth());
_texto = "";
_texto = mostCurrent._editdato.getText();
_bit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bit = mostCurrent._qrencoder.getQrBitmap(_texto);
mostCurrent._imgmain.setBitmap((android.graphics.Bitmap)(_resizetoimage(_bit).getObject()));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
_show_error(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
public static String  _editdato_textchanged(String _old,String _new) throws Exception{
// Save is hidden on every edit and shown again only at the end of _btncrear_click, so the drawn
// image must be redrawn after a text change before it can be saved.
mostCurrent._btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Asks for confirmation in a modal dialog. Only a positive answer deletes the row for _selectedid,
 * clears the selection and rebuilds the list; any other answer changes nothing.
 */
public static String  _confirmdelete() throws Exception{
String _q = "";
int _r = 0;
String _sql = "";
_q = _translate("deleteconfim");
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_q),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),_translate("Eliminar"),_translate("Salir"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_r,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
_sql = "Delete  From tdata where Idcodigo="+BA.NumberToString(_selectedid);
mostCurrent._dbutils._database.ExecNonQuery(_sql);
_selectedid = (int) (0);
_cargar_codigosexistentes();
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Runs through the "globals" event before activity_create. It constructs every encoder and fresh
 * view wrappers, and resets the static state of this screen.
 */
public static String  _globals() throws Exception{
mostCurrent._qrencoder = new com.ralvilix.vegaapp.qrcode();
mostCurrent._aztecencoder = new com.ralvilix.vegaapp.azteccode();
mostCurrent._datamatrixencoder = new com.ralvilix.vegaapp.datamatrix();
mostCurrent._pdf417encoder = new com.ralvilix.vegaapp.pdf417();
mostCurrent._code128encoder = new com.ralvilix.vegaapp.code128();
mostCurrent._ean_8 = new com.ralvilix.vegaapp.ean8();
mostCurrent._ean_13 = new com.ralvilix.vegaapp.ean13();
mostCurrent._code39encoder = new com.ralvilix.vegaapp.code39();
mostCurrent._itfencoder = new com.ralvilix.vegaapp.itf();
mostCurrent._codabarencoder = new com.ralvilix.vegaapp.codabar();
_minlength = (int) (0);
mostCurrent._tipocodigo = "";
_selectedid = (int) (0);
_listy = (int) (0);
mostCurrent._lbltipocodigo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sptipocodigo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbldato = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._editdato = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btncrear = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshared = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgmain = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._adview = new com.khaan.googleadssdk.AdViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Scales the bitmap to the image view's current width and height. Callers set the height first, so
 * the result matches the aspect they chose.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizetoimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit) throws Exception{
_bit = _bit.Resize(mostCurrent._imgmain.getWidth(),mostCurrent._imgmain.getHeight(),anywheresoftware.b4a.keywords.Common.True);
return _bit;
}
/**
 * Scales a list thumbnail to 100 dip square, matching the image view that _add_item creates.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizethumb(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bit) throws Exception{
_bit = _bit.Resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.True);
return _bit;
}
/**
 * Fills the spinner. The order of this list sets the index mapping that _sptipocodigo_itemclick
 * and _btncrear_click share: 0 QR, 1 Aztec, 2 Data Matrix, 3 PDF417, 4 Code 128, 5 EAN-8, 6
 * EAN-13, 7 Code 39, 8 ITF, 9 Codabar.
 */
public static String  _setup_spcodigo() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)(_translate("QR_Standar")));
_l.Add((Object)(_translate("Cod_aztec")));
_l.Add((Object)(_translate("Cod_mtx")));
_l.Add((Object)(_translate("Cod_pdf47")));
_l.Add((Object)(_translate("Cod_128")));
_l.Add((Object)(_translate("Cod_ENA8")));
_l.Add((Object)(_translate("Cod_ENA13")));
_l.Add((Object)(_translate("Cod_39")));
_l.Add((Object)(_translate("Cod_ITF")));
_l.Add((Object)(_translate("Codbar")));
mostCurrent._sptipocodigo.Clear();
mostCurrent._sptipocodigo.AddAll(_l);
mostCurrent._sptipocodigo.setSelectedIndex((int) (0));
// Calling the handler directly applies the QR defaults and draws the first image as soon as the
// form loads.
_sptipocodigo_itemclick((int) (0),(Object)(0));
return "";
}
/**
 * Replaces whatever the scroll panel holds, list rows included, with the create-form layout. The
 * panel is one and a half screens tall, and the button labels and spinner are set up again.
 */
public static String  _setup_svcreatecode() throws Exception{
mostCurrent._scrollview.getPanel().RemoveAllViews();
mostCurrent._scrollview.getPanel().LoadLayout("lyQrreader",mostCurrent.activityBA);
mostCurrent._scrollview.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (150),mostCurrent.activityBA));
mostCurrent._scrollview.getPanel().setColor(((int)0xfff2f2f2));
mostCurrent._mod1._format_allview_pnl(mostCurrent.activityBA,mostCurrent._scrollview.getPanel());
mostCurrent._btncrear.setText(BA.ObjectToCharSequence(_translate("Redibujar C\u00f3digo")));
mostCurrent._btnsave.setText(BA.ObjectToCharSequence(_translate("Guardar")));
mostCurrent._btnshared.setText(BA.ObjectToCharSequence(_translate("compartir")));
_setup_spcodigo();
return "";
}
public static String  _show_error(String _s) throws Exception{
// The dialog text is the last recorded exception, which the create subs record just before calling
// this.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getObject()),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),mostCurrent.activityBA);
return "";
}
/**
 * Applies the defaults of the selected format: its name, minimum length, sample text and keyboard
 * type. It then redraws. The switch reads the spinner's selected index, not the position argument.
 */
public static String  _sptipocodigo_itemclick(int _position,Object _value) throws Exception{
String _texto = "";
// 4 is the default minimum length; the cases below override it for most formats.
_minlength = (int) (4);
_texto = mostCurrent._editdato.getText();
switch (BA.switchObjectToInt(mostCurrent._sptipocodigo.getSelectedIndex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
mostCurrent._tipocodigo = "QR_CODE";
mostCurrent._editdato.setText(BA.ObjectToCharSequence("Text Qr"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
 break; }
case 1: {
mostCurrent._tipocodigo = "AZTEC";
mostCurrent._editdato.setText(BA.ObjectToCharSequence("Text Azteccode"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
 break; }
case 2: {
mostCurrent._tipocodigo = "DATA_MATRIX";
mostCurrent._editdato.setText(BA.ObjectToCharSequence("Text Matriz code"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
 break; }
case 3: {
mostCurrent._tipocodigo = "PDF_417";
_minlength = (int) (64);
mostCurrent._editdato.setText(BA.ObjectToCharSequence("Caldroid is a great tool that can be used for electronic lovers, have many"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
 break; }
case 4: {
mostCurrent._tipocodigo = "CODE_128";
_minlength = (int) (4);
mostCurrent._editdato.setText(BA.ObjectToCharSequence("123456789"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
 break; }
case 5: {
mostCurrent._tipocodigo = "EAN_8";
_minlength = (int) (7);
mostCurrent._editdato.setText(BA.ObjectToCharSequence("1234567"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
 break; }
case 6: {
mostCurrent._tipocodigo = "EAN_13";
_minlength = (int) (12);
mostCurrent._editdato.setText(BA.ObjectToCharSequence("600106035982"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
 break; }
case 7: {
mostCurrent._tipocodigo = "CODE_39";
_minlength = (int) (6);
mostCurrent._editdato.setText(BA.ObjectToCharSequence("600106"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
 break; }
case 8: {
mostCurrent._tipocodigo = "ITF";
_minlength = (int) (6);
mostCurrent._editdato.setText(BA.ObjectToCharSequence("51834653"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
 break; }
case 9: {
mostCurrent._tipocodigo = "CODABAR";
_minlength = (int) (8);
mostCurrent._editdato.setText(BA.ObjectToCharSequence("35754262"));
mostCurrent._editdato.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
 break; }
}
;
// While a saved code is being edited, any earlier text longer than 4 characters replaces the
// sample. Example: switching "HELLO WORLD" from QR to Code 39 keeps "HELLO WORLD".
if (_selectedid!=0) { 
if (_texto.length()>4) { 
mostCurrent._editdato.setText(BA.ObjectToCharSequence(_texto));};};
_btncrear_click();
return "";
}
/**
 * Looks up the localised text for a key through idioma. On any error the key itself is returned,
 * so a missing translation shows the key.
 */
public static String  _translate(String _t) throws Exception{
try {
_t = mostCurrent._idioma._gettext(mostCurrent.activityBA,_t);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); };
return _t;
}
/**
 * Validates the length and then draws with the encoder picked by the spinner index. Save is shown
 * only after a draw attempt.
 */
public static String  _btncrear_click() throws Exception{
// Text shorter than _minlength only shows a warning. Example: EAN_13 needs 12, so "12345" (5
// characters) shows the warning with 12 and returns without drawing.
if (mostCurrent._editdato.getText().length()<_minlength) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_translate("textwarning")+BA.NumberToString(_minlength)+" "+_translate("dig")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),mostCurrent.activityBA);
if (true) return "";
 };
switch (BA.switchObjectToInt(mostCurrent._sptipocodigo.getSelectedIndex(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
_createqr();
 break; }
case 1: {
_createaztec();
 break; }
case 2: {
_createdatamatrix();
 break; }
case 3: {
_createpdf417();
 break; }
case 4: {
_createcode128();
 break; }
case 5: {
_createean8();
 break; }
case 6: {
_createean13();
 break; }
case 7: {
_createcode39();
 break; }
case 8: {
_createitf();
 break; }
case 9: {
_createcodabar();
 break; }
// An index outside 0 to 9, such as -1 when nothing is selected, shows a plain message and leaves
// Save hidden.
default: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ups"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),mostCurrent.activityBA);
if (true) return "";
 break; }
}
;
// Reached even when the create sub caught an encoder error, since those subs show the error and
// return normally.
mostCurrent._btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
