/*
 * Builds the screen where the user fills in one kind of QR code and saves it. onCreate waits for
 * the first layout pass, afterFirstLayout sets up the BA contexts, and activity_create then draws
 * a header and body and picks one _setup_crear_* form from mod1._selected_option. Android
 * lifecycle, key, menu and permission callbacks are passed on to processBA as events and hooks,
 * and the static handlers reach the live instance's views through mostCurrent. The header save
 * button runs a _save_* validator that builds the QR text, and _saveandopenqr stores it through
 * qrclass and opens mresumenqr. The GPS, map and installed-app flows are resumable state machines
 * that pause on a permission result, on Sleep calls, or between list items.
 */
package com.ralvilix.vegaapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity for creating a QR code. The layout shown depends on mod1._selected_option, compared against the
 * _opc_* codes from _process_globals. Lifecycle events are forwarded to processBA as named events
 * and hooks.
 */
public class mcrearqr extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set, so a handler that runs after a normal pause sees null
	 * here.
	 */
	public static mcrearqr mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width. onCreate resets it for each
	 * new instance, so each instance runs afterFirstLayout exactly once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances, so it outlives
	 * any single activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the root layout. It stays null until afterFirstLayout, and onResume
	 * relies on that to tell the first resume apart from later ones.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused instance that was not finishing. onPause sets it and onDestroy clears
     * it, and a later onCreate finishes that instance if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached subExists answers for the key handlers. Null means the lookup has not run yet, so it
     * runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Class<?> getObject() {
		return mcrearqr.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // The first creation in the process builds processBA and loads the event subs of this
        // class. Later creations reuse it and finish an older live instance, so only one stays
        // open.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mcrearqr");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mcrearqr).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout clears the flag, after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before the setContentView call below; Android throws
		// if they are requested after content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the previous instance's BA reference until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only a true result posts the first layout check here, 5 ms later. wl is also passed to
        // startFromActivity itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root BALayout has been measured. It then pins
	 * that size into the layout params and hands off to afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A pause clears mostCurrent, and that stops the polling.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the check is rescheduled.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params before any view is
			// added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA state, then raises globals, activity_create and activity_resume
	 * in that order. It returns early whenever a newer instance has become mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.mcrearqr");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views created for this instance are numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation and CREATE on each one, and
        // the activity wrapper is then set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.ralvilix.vegaapp.mcrearqr", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then this instance's globals are set up before activity_create,
        // because the layout code reads the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mcrearqr) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst changes after the first create, so later instances report FirstTime as false.
		isFirst = false;
		// If a newer instance took over while activity_create ran, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mcrearqr) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection. Any
        // failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items can arrive before the menu is built, so the list is created on the first add.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. A reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu. With no collected items, false is
        // returned and no menu is shown.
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
                    // Items marked addToBar are shown in the action bar when there is room.
                    // setShowAsAction is looked up by reflection because it is only available from
                    // API 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. For example, an item whose event name is
			// "Share" raises share_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button is reported as activity_actionbarhomeclick and consumed. Any other id
        // goes to the default handling.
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
    // The hook's result is ignored, and true is returned so the menu is always shown.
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
       // Raised only when the sub exists, with hasFocus passed as the argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item. It raises eventName plus "_click" with the item title as sender
	 * and always reports the click as handled.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The onkeydown hook runs first. A true result consumes the key before activity_keypress
        // is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 the back key is handled on a later handler turn and reported as consumed
            // right away. Whatever activity_keypress later returns, the system never receives this
            // press.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
                // Other keys are handled inline, so the sub's answer decides whether
                // super.onKeyDown runs.
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                if (hkd.runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress either later on the handler, through kc, or inline through
     * runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the sub consumed the key. False finishes the activity
            // for the back key and lets any other key fall through. For example, back with false
            // returns true after finish(), while a volume key with false returns false.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key presses, null or true consumes the key, and only false reaches
			// super.onKeyUp.
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent instead of the one the
		// activity was launched with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no activity wrapper and nothing to pause. An instance
        // that is no longer current is skipped as well.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (mcrearqr) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mcrearqr) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Without dontPause the process is marked paused and mostCurrent is cleared, so the static
        // handlers lose this instance here.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An unfinished instance is remembered so the next onCreate can finish it if it is still
        // alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the post, so ResumeMessage can compare against it when it
        // runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // Posting moves activity_resume to a later handler turn. ResumeMessage checks again at
            // that point that this instance is still current.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly. If that activity was replaced, or mostCurrent was cleared
     * before the message ran, nothing is resumed.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            mcrearqr mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mcrearqr) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      final android.content.Intent data) {
		// processBA receives the full result, including data. The onactivityresult hook gets only
		// the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The globals event runs _globals, which creates this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per permission, with the name and a granted flag.
		// grantResults must be at least as long as permissions.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    public static void initializeProcessGlobals() {
		try {
	        // Calls initializeProcessGlobals on the package's main class by reflection. Any
	        // failure is wrapped in a RuntimeException, so creation stops with that error.
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Option codes. They are assigned in _process_globals (web 1 up to app 9) and compared against
 * mod1._selected_option.
 */
public static int _opc_web = 0;
public static int _opc_tel = 0;
public static int _opc_contacto = 0;
public static int _opc_wifi = 0;
public static int _opc_gps = 0;
public static int _opc_evento = 0;
public static int _opc_correo = 0;
public static int _opc_sms = 0;
public static int _opc_app = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbody = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
public sd_textview _editweb = null;
public qrclass _qrclass = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editnombre = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editcompania = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editcorreo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editjobtitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editdir = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlads = null;
public adsnative _nativeads = null;
public com.khaan.googleadssdk.AdViewWrapper _bannerad = null;
public com.khaan.googleadssdk.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editwifiname = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spseguridad = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editpass = null;
/**
 * Replaced with the fragment's map each time GetMap is called, in _add_imgmap and when the map is
 * ready.
 */
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _googlemap = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mapfragment1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editlat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editlong = null;
/**
 * Holds the last device position, copied from the map by _centrar_mapa_en_miloction. BtnAddPosGps
 * writes it into the latitude and longitude fields.
 */
public anywheresoftware.b4a.gps.LocationWrapper _myloction = null;
/**
 * Zoom level used when the camera is centred on the device location. _globals sets it to 16.
 */
public static float _cameraz = 0f;
public anywheresoftware.b4a.objects.LabelWrapper _lbltodoeldia = null;
public b4xswitch _b4xswitchtododia = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfechaini = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhoraini = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhorafin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfechafin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editlugar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editdetalle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editasunto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editmensaje = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public mqrreader _mqrreader = null;
public mod1 _mod1 = null;
public mqrcreator2d _mqrcreator2d = null;
public dbutils _dbutils = null;
public mresumenqr _mresumenqr = null;
public mverdetalleqr _mverdetalleqr = null;
public mhelp _mhelp = null;
public idioma _idioma = null;
public mcodeqr _mcodeqr = null;
public minfoapp _minfoapp = null;
public mopencropimgqr _mopencropimgqr = null;
public msetting _msetting = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Replaces the body with a scroll view that holds the contact form, sets translated hints, and
 * fills _lblinfo with a help text built by CSBuilder. The same steps, with a different layout,
 * make up most of the other _setup_crear_* methods.
 */
public static String  _setup_crear_contacto() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
mostCurrent._pnlbody.RemoveAllViews();
// The second argument is the inner panel's height, and it is raised to 120%y once the layout is
// loaded. On a 1920 px tall screen that is 2304 px, while the scroll view itself has the body's
// height, so the form scrolls.
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbody.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
// LoadLayout binds the layout's views to the matching _edit fields, so the hints can only be set
// after it.
mostCurrent._scrollview.getPanel().LoadLayout("LyCrearcontacto",mostCurrent.activityBA);
mostCurrent._mod1._format_allview_pnl(mostCurrent.activityBA,mostCurrent._scrollview.getPanel());
mostCurrent._scrollview.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
mostCurrent._editnombre.setHint(_translate("Nombre y Apellido"));
mostCurrent._editcompania.setHint(_translate("Empresa"));
mostCurrent._edittel.setHint(_translate("Telefono"));
mostCurrent._editcorreo.setHint(_translate("Email"));
mostCurrent._editdir.setHint(_translate("Dirección"));
mostCurrent._editjobtitle.setHint(_translate("Titulo Ex: Ing."));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Size(16) is pushed first and closed by PopAll. Color and Underline apply only to the last phrase
// and are closed by the two Pop calls.
_cs.Initialize().Size((int) (16)).Append(BA.ObjectToCharSequence(_translate("Alternativamente")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Abre app de contactos")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Abrir contacto existente")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Selecciona compartir del menú")+"\n"));
// The application label is put in quotes so the steps name the app as it appears in the share
// list.
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Selecciona")+" \""+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"\"\n\n"));
_cs.Append(BA.ObjectToCharSequence("   "+anywheresoftware.b4a.keywords.Common.CRLF));
_cs.Append(BA.ObjectToCharSequence(_translate("Mira")+" ")).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Underline().Append(BA.ObjectToCharSequence(_translate("Compartir en otras aplicaciones"))).Pop().Pop();
_cs.PopAll();
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
/**
 * Same layout steps as the contact form, for an email form with address, subject and message
 * fields.
 */
public static String  _setup_crear_correo() throws Exception{
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbody.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
mostCurrent._scrollview.getPanel().LoadLayout("lyCrearcorreo",mostCurrent.activityBA);
mostCurrent._mod1._format_allview_pnl(mostCurrent.activityBA,mostCurrent._scrollview.getPanel());
mostCurrent._scrollview.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
mostCurrent._editcorreo.setHint(_translate("Digite correo"));
mostCurrent._editasunto.setHint(_translate("Asunto"));
mostCurrent._editmensaje.setHint(_translate("Mensaje"));
return "";
}
/**
 * Loads the event form and labels the four date and time buttons with translated captions.
 */
public static String  _setup_crear_evento() throws Exception{
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbody.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
mostCurrent._scrollview.getPanel().LoadLayout("lyCrearEvento",mostCurrent.activityBA);
mostCurrent._mod1._format_allview_pnl(mostCurrent.activityBA,mostCurrent._scrollview.getPanel());
mostCurrent._scrollview.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
mostCurrent._editnombre.setHint(_translate("Nombre del evento"));
mostCurrent._editlugar.setHint(_translate("Lugar del evento"));
mostCurrent._editdetalle.setHint(_translate("Detalle del evento"));
mostCurrent._lbltodoeldia.setText(BA.ObjectToCharSequence(_translate("Evento todo el día")));
mostCurrent._btnfechaini.setText(BA.ObjectToCharSequence(_translate("Fecha inicio")));
mostCurrent._btnfechafin.setText(BA.ObjectToCharSequence(_translate("Fecha Fin")));
mostCurrent._btnhorafin.setText(BA.ObjectToCharSequence(_translate("Hora Fin")));
mostCurrent._btnhoraini.setText(BA.ObjectToCharSequence(_translate("Hora inicio")));
// A tag of 0 marks a date or time that has not been picked. The pickers set the tag to 1, and
// _save_evento refuses to save while a required tag is still 0.
mostCurrent._btnfechafin.setTag((Object)(0));
mostCurrent._btnfechaini.setTag((Object)(0));
mostCurrent._btnhorafin.setTag((Object)(0));
mostCurrent._btnhoraini.setTag((Object)(0));
return "";
}
/**
 * Starts the GPS form's state machine. The call returns at its first wait, before the layout
 * exists.
 */
public static void  _setup_crear_gps() throws Exception{
ResumableSub_setup_crear_Gps rsub = new ResumableSub_setup_crear_Gps(null);
rsub.resume(processBA, null);
}
/**
 * Each resume call loops over state until it hits a return. State -1 means the sub is done. parent
 * is null here, but parent.mostCurrent is a static field access in Java, so it does not throw.
 */
public static class ResumableSub_setup_crear_Gps extends BA.ResumableSub {
public ResumableSub_setup_crear_Gps(mcrearqr parent) {
this.parent = parent;
}
mcrearqr parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._pnlbody.RemoveAllViews();
parent.mostCurrent._pnlbody.setBackground((android.graphics.drawable.Drawable)(parent.mostCurrent._mod1.createGradient(parent.mostCurrent.activityBA).getObject()));
// Asks for fine location, and WaitFor suspends the sub until activity_permissionresult is raised.
// The two arguments of that event come back in result.
parent.mostCurrent._starter._permission.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the permission name and result[1] is the granted flag.
_permission = (String) (result[0]);
_result = (Boolean) (result[1]);
break;

case 1:
this.state = 6;
// A denied permission goes to state 3. A granted one goes straight to state 6, which builds the
// form.
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
// Permission denied: leave the body without the GPS layout.
this.state = 6;
return;

case 6:
this.state = -1;
// The position button sits 120 dip in from the right edge, left of the save button at 65 dip. For
// example, 1080 px wide at density 3 gives 1080 − 360 = 720 px.
_addbtn_pnlheader("BtnAddPosGps",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61505))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
parent.mostCurrent._scrollview.Initialize(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
parent.mostCurrent._pnlbody.AddView((android.view.View)(parent.mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),parent.mostCurrent._pnlbody.getHeight());
parent.mostCurrent._scrollview.getPanel().LoadLayout("lycreargpsdata",parent.mostCurrent.activityBA);
parent.mostCurrent._mod1._format_allview_pnl(parent.mostCurrent.activityBA,parent.mostCurrent._scrollview.getPanel());
// Here the inner panel matches the body height, unlike the 120%y forms.
parent.mostCurrent._scrollview.getPanel().setHeight(parent.mostCurrent._pnlbody.getHeight());
parent.mostCurrent._editlat.setHint(_translate("Latitud"));
parent.mostCurrent._editlong.setHint(_translate("Longitud"));
// Fixed starting coordinates. They are replaced when the map reports the device location or the
// user taps the map.
parent.mostCurrent._editlat.setText(BA.ObjectToCharSequence(10.00345));
parent.mostCurrent._editlong.setText(BA.ObjectToCharSequence(-16.412312));
break;

            }
        }
    }
}
/**
 * Empty. The GPS setup receives this event through its WaitFor on the same name.
 */
public static void _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Same layout steps, for an SMS form with phone and message fields.
 */
public static String  _setup_crear_sms() throws Exception{
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbody.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
mostCurrent._scrollview.getPanel().LoadLayout("lycrearSms",mostCurrent.activityBA);
mostCurrent._mod1._format_allview_pnl(mostCurrent.activityBA,mostCurrent._scrollview.getPanel());
mostCurrent._scrollview.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
mostCurrent._edittel.setHint(_translate("Digite Telefono"));
mostCurrent._editmensaje.setHint(_translate("Mensaje"));
return "";
}
public static String  _setup_crear_web() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbody.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
mostCurrent._scrollview.getPanel().LoadLayout("lyCrearWebsd",mostCurrent.activityBA);
mostCurrent._scrollview.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
mostCurrent._editweb.setWebHint(_translate("Write Http site"));
mostCurrent._editweb.setWebText("https://");
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Size((int) (16)).Append(BA.ObjectToCharSequence(_translate("Alternativamente")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Abre el Navegador")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Carga el sitio web")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Selecciona compartir del menú")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Selecciona")+" \""+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"\"\n\n"));
_cs.Append(BA.ObjectToCharSequence("   "+anywheresoftware.b4a.keywords.Common.CRLF));
_cs.Append(BA.ObjectToCharSequence(_translate("Mira")+" ")).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Underline().Append(BA.ObjectToCharSequence(_translate("Compartir en otras aplicaciones"))).Pop().Pop();
_cs.PopAll();
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
/**
 * Loads the Wi-Fi form, sets its hints, fills the security spinner and sets the help text.
 */
public static String  _setup_crear_wifi() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbody.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
mostCurrent._scrollview.getPanel().LoadLayout("lycrearWifi",mostCurrent.activityBA);
mostCurrent._mod1._format_allview_pnl(mostCurrent.activityBA,mostCurrent._scrollview.getPanel());
mostCurrent._scrollview.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),mostCurrent.activityBA));
mostCurrent._editwifiname.setHint(_translate("Nombre de la red Wifi"));
mostCurrent._editpass.setHint(_translate("Pass"));
// The spinner's selected text becomes the security value that _save_wifi copies into the QR data.
mostCurrent._spseguridad.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"WEP/WPA2","WEP","None"}));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Size((int) (16)).Append(BA.ObjectToCharSequence(_translate("Alternativamente")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Abre Wifi setting")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Abre conexión Wifi")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Selecciona compartir del menú")+"\n"));
_cs.Append(BA.ObjectToCharSequence("  • "+_translate("Selecciona")+" \""+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"\"\n\n"));
_cs.Append(BA.ObjectToCharSequence("   "+anywheresoftware.b4a.keywords.Common.CRLF));
_cs.Append(BA.ObjectToCharSequence(_translate("Mira")+" ")).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Underline().Append(BA.ObjectToCharSequence(_translate("Compartir en otras aplicaciones"))).Pop().Pop();
_cs.PopAll();
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
/**
 * Clears the activity and builds the base screen: a gradient header 45 dip tall with the title and
 * the back and save buttons, and a body panel below it for the forms.
 */
public static String  _setup_lyini() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblhead = null;
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.setColor(((int)0xfff2f2f2));
mostCurrent._pnlheader.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlheader.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._pnlheader.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1.createGradient(mostCurrent.activityBA).getObject()));
mostCurrent._pnlbody.Initialize(mostCurrent.activityBA,"");
// The body starts at 46 dip and is 100%y − 44 dip tall. On a 1920 px screen at density 3 that is a
// top of 138 px and a height of 1788 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbody.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))));
_lblhead = new anywheresoftware.b4a.objects.LabelWrapper();
_lblhead.Initialize(mostCurrent.activityBA,"");
_lblhead.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlheader.AddView((android.view.View)(_lblhead.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblhead.setText(BA.ObjectToCharSequence(_translate("Crear QR")));
_lblhead.setTextSize((float) (14));
_lblhead.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblhead.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Each header button's event name selects its click handler: BtnAtras runs _btnatras_click and
// BtnGurdar runs _btngurdar_click.
_addbtn_pnlheader("BtnAtras",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61815))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The save button sits 65 dip in from the right edge. At 1080 px wide and density 3 that is x =
// 885 px, and its 50 dip width ends at 1035 px.
_addbtn_pnlheader("BtnGurdar",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61452))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
return "";
}
public static String  _setup_native() throws Exception{
// A native ad is requested only when _pnlads has been initialized. If it never was, this step does
// nothing.
if (mostCurrent._pnlads.IsInitialized()) { 
mostCurrent._nativeads._initialize(mostCurrent.activityBA,mostCurrent._pnlads,getObject());
mostCurrent._nativeads._loadnativead("NativeAd2","ca-app-pub-0000000000000000/0000000000");
}
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The base header and body must exist before a form is loaded into _pnlbody.
_setup_lyini();
mostCurrent._qrclass._initialize(mostCurrent.activityBA);
// switchObjectToInt gives the position of the listed code that equals the selected option. For
// example, 4 is _opc_wifi, the third code, so it yields 2 and the Wi-Fi form is built. A value
// matching none of the codes leaves the body empty.
switch (BA.switchObjectToInt(mostCurrent._mod1._selected_option,_opc_web,_opc_contacto,_opc_wifi,_opc_gps,_opc_evento,_opc_correo,_opc_sms,_opc_app)) {
case 0:
_setup_crear_web();
 break;
case 1:
_setup_crear_contacto();
 break;
case 2:
_setup_crear_wifi();
 break;
case 3:
_setup_crear_gps();
 break;
case 4:
_setup_crear_evento();
 break;
case 5:
_setup_crear_correo();
 break;
case 6:
_setup_crear_sms();
 break;
case 7:
_setup_crear_appqr();
 break;
}
;
// Ads are set up after the form, using the views that the chosen layout may have bound.
_setup_native();
mostCurrent._mod1._setup_banner(mostCurrent.activityBA,mostCurrent._bannerad,mostCurrent._activity);
// "IAD" is the event prefix for the interstitial's events. The ad is loaded now so it can be shown
// when the user saves.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"IAD");
mostCurrent._interstitialad.LoadAd(mostCurrent._mod1._str_intersicical);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Puts a marker with a bitmap from the assets at the given point on the current map, with the
 * title and snippet set and the info window hidden.
 */
public static String  _add_imgmap(double _latitud,double _longitud,String _title,String _snippet,int _scale,String _nameimg) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker = null;
mostCurrent._googlemap = mostCurrent._mapfragment1.GetMap();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The asset name is lowercased before loading, and scale is passed as both the width and the
// height of the sample.
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nameimg.toLowerCase(),_scale,_scale);
_marker = new anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper();
_marker = mostCurrent._googlemap.AddMarker3(_latitud,_longitud,_title,_bmp.getObject());
_marker.setSnippet(_snippet);
_marker.setTitle(_title);
_marker.setInfoWindowShown(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Adds a transparent 50 dip square button to the header, 3 dip from the top at the given x. Its
 * text is drawn in the FontAwesome typeface, and its event name decides which click sub runs.
 */
public static anywheresoftware.b4a.objects.ButtonWrapper  _addbtn_pnlheader(String _eventname,String _icon,int _posx) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btnatras = null;
_btnatras = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnatras.Initialize(mostCurrent.activityBA,_eventname);
_btnatras.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_btnatras.setText(BA.ObjectToCharSequence(_icon));
_btnatras.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnatras.setTextSize((float) (25));
_btnatras.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_btnatras.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._pnlheader.AddView((android.view.View)(_btnatras.getObject()),_posx,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return _btnatras;
}
/**
 * Adds one list row with the padded app name and its icon. text2, the package name, becomes the
 * row's value, which _listview1_itemclick reads.
 */
public static String  _addappitem(String _text1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,String _text2) throws Exception{
String _st = "";
_st = _padlabel(_text1);
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(" "+_st),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_icon.getObject()),_text2);
return "";
}
/**
 * Appends spaces until the text's measured width reaches 80%x − 80 dip, then adds ">". At 1080 px
 * wide and density 3 the target is 864 − 240 = 624 px.
 */
public static String  _padlabel(String _s) throws Exception{
int _itemwidth = 0;
int _width = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
android.graphics.Typeface _tf = null;
String _padded = "";
try {
_itemwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The 1 dip bitmap only gives the canvas something to measure text against. Nothing drawn on it is
// used.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_tf = anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT;
// Pads with spaces until the text reaches the item width.
while (_width<_itemwidth) {
_s = _s+" ";
_width = (int) _cv.MeasureStringWidth(_s,_tf,mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (14)));
}
_padded = _s+">";
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
_padded = _s+">";
 };
return _padded;
}
/**
 * Hides the two hour buttons while the all-day switch is on and shows them again when it is turned
 * off.
 */
public static String  _b4xswitchtododia_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnhorafin.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnhoraini.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btnhorafin.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoraini.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Draws the given drawable into a new 32 by 32 dip mutable bitmap, scaling it to fill the rect,
 * and returns that bitmap.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bitmaptobitmapwrapper(anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpicon = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _clbrand = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
_bmpicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpicon.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_clbrand = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_clbrand.Initialize2((android.graphics.Bitmap)(_bmpicon.getObject()));
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rec.Initialize((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_clbrand.DrawDrawable(_bmp.getObject(),_rec.getObject());
return _bmpicon;
}
public static String  _btnaddposgps_click() throws Exception{
// Copies the last stored device position into the fields, and only on the GPS form.
if (mostCurrent._mod1._selected_option==_opc_gps) { 
mostCurrent._editlat.setText(BA.ObjectToCharSequence(mostCurrent._myloction.getLatitude()));
mostCurrent._editlong.setText(BA.ObjectToCharSequence(mostCurrent._myloction.getLongitude()));
 };
return "";
}
public static String  _btnatras_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnfechafin_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the button that was clicked, so one picker routine serves both date buttons.
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_showdatepicker(_btn);
return "";
}
public static String  _btnfechaini_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_showdatepicker(_btn);
return "";
}
public static String  _btngurdar_click() throws Exception{
// Each _save_* shows a message and returns false for bad input, which keeps the activity open. An
// option with no code in this list skips validation and goes straight to finishing.
switch (BA.switchObjectToInt(mostCurrent._mod1._selected_option,_opc_web,_opc_contacto,_opc_wifi,_opc_gps,_opc_evento,_opc_correo,_opc_sms)) {
case 0:
if (_save_web()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
 break;
case 1:
if (_save_contacto()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
 break;
case 2:
if (_save_wifi()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
 break;
case 3:
if (_save_gpsdata()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
 break;
case 4:
if (_save_evento()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
 break;
case 5:
if (_save_correo()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
 break;
case 6:
if (_save_smsdata()==anywheresoftware.b4a.keywords.Common.False) { 
return "";}
 break;
}
;
// mresumenqr has already been started by _saveandopenqr. This closes the form, then shows the
// interstitial if one has loaded.
mostCurrent._activity.Finish();
if (mostCurrent._interstitialad.IsLoaded()) { 
mostCurrent._interstitialad.Show();};
return "";
}
public static String  _btnhorafin_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the clicked button, so the time picker writes back to whichever hour button was
// pressed.
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_showtimepicker(_btn);
return "";
}
public static String  _btnhoraini_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_showtimepicker(_btn);
return "";
}
public static String  _centrar_mapa_en_miloction() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _pos = null;
_pos = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// Centres the camera on the map's own device location at zoom _cameraz, and stores the same
// position in _myloction.
_pos.Initialize(mostCurrent._googlemap.getMyLocation().getLatitude(),mostCurrent._googlemap.getMyLocation().getLongitude(),_cameraz);
mostCurrent._myloction.setLongitude(mostCurrent._googlemap.getMyLocation().getLongitude());
mostCurrent._myloction.setLatitude(mostCurrent._googlemap.getMyLocation().getLatitude());
mostCurrent._googlemap.MoveCamera(_pos.getObject());
return "";
}
public static String  _showdatepicker(anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
anywheresoftware.b4a.agraham.dialogs2.InputDialog.DateDialog _dd = null;
_dd = new anywheresoftware.b4a.agraham.dialogs2.InputDialog.DateDialog();
// The date dialog opens at the current date.
_dd.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_dd.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dd.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_dd.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_dd.Show(_translate("Seleccione fecha")," ",_translate("Aceptar"),_translate("Cancelar"),"",mostCurrent.activityBA,(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Application.getIcon().getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// DateTime.DateFormat is process-wide, so this pattern also applies to later DateTime.Date calls
// anywhere in the app. The button shows a four-digit year and two-digit month and day.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_btn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_dd.getDateTicks())));
// Tag 1 tells _save_evento that this date has been picked.
_btn.setTag((Object)(1));
 };
return "";
}
public static String  _showtimepicker(anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
anywheresoftware.b4a.agraham.dialogs2.InputDialog.TimeDialog _dd = null;
_dd = new anywheresoftware.b4a.agraham.dialogs2.InputDialog.TimeDialog();
_dd.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Any response other than CANCEL is taken as a choice.
if (_dd.Show(_translate("Seleccione Hora"),"",_translate("Aceptar"),_translate("Cancel"),"",mostCurrent.activityBA,(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Application.getIcon().getObject()))!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
if (_dd.getHour()>12) { 
// The text is built from the numbers without zero padding. For example, hour 9 and minute 5 give
// "9:5:00", and hour 14 and minute 30 give "14:30:00".
_btn.setText(BA.ObjectToCharSequence(BA.NumberToString(_dd.getHour())+":"+BA.NumberToString(_dd.getMinute())+":"+"00"));
 }else {
_btn.setText(BA.ObjectToCharSequence(BA.NumberToString(_dd.getHour())+":"+BA.NumberToString(_dd.getMinute())+":"+"00"));
 };
_btn.setTag((Object)(1));
 };
return "";
}
/**
 * Gives this instance fresh, unbound wrappers before activity_create. LoadLayout and the
 * Initialize calls in the setup methods attach them to real views later.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbody = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._editweb = new sd_textview();
mostCurrent._qrclass = new qrclass();
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._editnombre = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editcompania = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittel = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editcorreo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editjobtitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editdir = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlads = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._nativeads = new adsnative();
mostCurrent._bannerad = new com.khaan.googleadssdk.AdViewWrapper();
mostCurrent._interstitialad = new com.khaan.googleadssdk.InterstitialAdWrapper();
mostCurrent._editwifiname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spseguridad = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._editpass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._googlemap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mapfragment1 = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._editlat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editlong = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._myloction = new anywheresoftware.b4a.gps.LocationWrapper();
_cameraz = (float) (16);
mostCurrent._lbltodoeldia = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._b4xswitchtododia = new b4xswitch();
mostCurrent._btnfechaini = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhoraini = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhorafin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnfechafin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._editlugar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editdetalle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editasunto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._editmensaje = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
/**
 * Shows a cancelable dialog. The translated text separates its steps with ';', and each one
 * becomes a line break.
 */
public static String  _lblinfo_click() throws Exception{
// The same steps for sharing from other apps that the create tab's first entry shows.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_translate("Step_Shared_VegaQR").replace(";","\n")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),_translate("Aceptar"),"","",anywheresoftware.b4a.keywords.B4AApplication.getIcon(),processBA,true);
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_saveandopenqr("https://play.google.com/store/apps/details?id="+BA.ObjectToString(_value));
mostCurrent._activity.Finish();
return "";
}
public static String  _mapfragment1_click(anywheresoftware.b4a.objects.MapFragmentWrapper.LatLngWrapper _point) throws Exception{
// Clearing the map first leaves only the marker for the tapped point, which is also written into
// both fields.
mostCurrent._googlemap.Clear();
mostCurrent._editlong.setText(BA.ObjectToCharSequence(_point.getLongitude()));
mostCurrent._editlat.setText(BA.ObjectToCharSequence(_point.getLatitude()));
_add_imgmap(_point.getLatitude(),_point.getLongitude(),"","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),"a.png");
return "";
}
/**
 * Starts the map-ready state machine, which waits for the device location and then centres the map
 * on it.
 */
public static void  _mapfragment1_ready() throws Exception{
ResumableSub_MapFragment1_Ready rsub = new ResumableSub_MapFragment1_Ready(null);
rsub.resume(processBA, null);
}
/**
 * States 3 to 7 run with catchState 9, so any exception from them ends in state 9's error message
 * instead of propagating.
 */
public static class ResumableSub_MapFragment1_Ready extends BA.ResumableSub {
public ResumableSub_MapFragment1_Ready(mcrearqr parent) {
this.parent = parent;
}
mcrearqr parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
// The location layer is turned on so the map can report the device position.
parent.mostCurrent._googlemap = parent.mostCurrent._mapfragment1.GetMap();
parent.mostCurrent._googlemap.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._myloction.Initialize();
break;

case 4:
// Waits until the map knows the device location.
this.state = 7;
if (parent.mostCurrent._googlemap.getMyLocation().IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
this.state = 6;
}
break;

case 6:
this.state = 4;
// While the map has no location yet, the sub sleeps for 100 ms and checks again, with no limit on
// the number of attempts.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 11;
return;
case 11:
this.state = 4;
break;

case 7:
this.state = 10;
// Once a location exists, the camera is centred on it, the fields are filled, and an 80 dip marker
// from a.png is placed there.
_centrar_mapa_en_miloction();
parent.mostCurrent._editlong.setText(BA.ObjectToCharSequence(parent.mostCurrent._myloction.getLongitude()));
parent.mostCurrent._editlat.setText(BA.ObjectToCharSequence(parent.mostCurrent._myloction.getLatitude()));
_add_imgmap(parent.mostCurrent._myloction.getLatitude(),parent.mostCurrent._myloction.getLongitude(),"","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),"a.png");
break;

case 9:
this.state = 10;
this.catchState = 0;
// Shows the recorded exception's text in a message box with a translated "Error" title.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getObject()),BA.ObjectToCharSequence(_translate("Error")),mostCurrent.activityBA);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates to the caller. Otherwise the machine
            // jumps to the handler state and records the exception for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Gives each QR kind a distinct code from 1 to 9. mod1._selected_option is compared against these
 * values.
 */
public static String  _process_globals() throws Exception{
_opc_web = (int) (1);
_opc_tel = (int) (2);
_opc_contacto = (int) (3);
_opc_wifi = (int) (4);
_opc_gps = (int) (5);
_opc_evento = (int) (6);
_opc_correo = (int) (7);
_opc_sms = (int) (8);
_opc_app = (int) (9);
return "";
}
public static boolean  _save_contacto() throws Exception{
boolean _save = false;
qrclass._contacto _con = null;
_save = anywheresoftware.b4a.keywords.Common.False;
_con = new qrclass._contacto();
// The name needs at least 2 characters and the phone at least 8. A 7-character phone such as
// "555-123" is rejected with a message, and nothing is saved.
if (mostCurrent._editnombre.getText().length()<2) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Escriba Nombre de contacto"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
if (mostCurrent._edittel.getText().length()<8) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Escriba Telefono valido"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else {
_con.Initialize();
_con.company = mostCurrent._editcompania.getText();
_con.Dir = mostCurrent._editdir.getText();
_con.Tel = mostCurrent._edittel.getText();
_con.Email = mostCurrent._editcorreo.getText();
_con.JobTitle = mostCurrent._editjobtitle.getText();
_con.nombre = mostCurrent._editnombre.getText();
// qrclass builds the vCard text from the contact record, and that text is what gets stored and
// shown.
_saveandopenqr(mostCurrent._qrclass._buildvcard(_con));
_save = anywheresoftware.b4a.keywords.Common.True;
}}
;
return _save;
}
public static boolean  _save_correo() throws Exception{
boolean _save = false;
qrclass._correodata _datacorre = null;
_save = anywheresoftware.b4a.keywords.Common.False;
_datacorre = new qrclass._correodata();
// The address, subject and message each need at least 2 characters, checked in that order, and
// only the first failure is reported.
if (mostCurrent._editcorreo.getText().length()<2) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba Correo")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
if (mostCurrent._editasunto.getText().length()<2) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba asunto")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
if (mostCurrent._editmensaje.getText().length()<2) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba mensaje")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else {
_datacorre.Initialize();
_datacorre.Email = mostCurrent._editcorreo.getText();
_datacorre.Asunto = mostCurrent._editasunto.getText();
_datacorre.Mensaje = mostCurrent._editmensaje.getText();
// qrclass turns the three fields into the email QR text.
_saveandopenqr(mostCurrent._qrclass._buildemailqr(_datacorre));
_save = anywheresoftware.b4a.keywords.Common.True;
}}}
;
return _save;
}
public static boolean  _save_evento() throws Exception{
boolean _save = false;
qrclass._evento _dataev = null;
_save = anywheresoftware.b4a.keywords.Common.False;
_dataev = new qrclass._evento();
if (mostCurrent._editnombre.getText().length()<2) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Escriba Nombre del evento"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
// The tags set by the pickers decide the checks. Start date, then end date, must have been picked,
// whatever the button text says.
if (mostCurrent._btnfechaini.getTag().equals((Object)(0))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Escriba Fecha Inicio"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
if (mostCurrent._btnfechafin.getTag().equals((Object)(0))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Escriba Fecha fin"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
// The end hour and start hour are required only while the all-day switch is off.
if (mostCurrent._btnhorafin.getTag().equals((Object)(0)) && mostCurrent._b4xswitchtododia.getValue()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Escriba Hora fin"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
if (mostCurrent._btnhoraini.getTag().equals((Object)(0)) && mostCurrent._b4xswitchtododia.getValue()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Escriba Hora Inicio"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else {
_dataev.Initialize();
_dataev.nombre = mostCurrent._editnombre.getText();
// Dates and hours are taken from the button captions. An unpicked hour button on an all-day event
// still holds its translated label.
_dataev.Fechafin = mostCurrent._btnfechafin.getText();
_dataev.FechaIni = mostCurrent._btnfechaini.getText();
_dataev.Horafin = mostCurrent._btnhorafin.getText();
_dataev.HoraIni = mostCurrent._btnhoraini.getText();
_dataev.Lugar = mostCurrent._editlugar.getText();
_dataev.Detalle = mostCurrent._editdetalle.getText();
if (mostCurrent._b4xswitchtododia.getValue()==anywheresoftware.b4a.keywords.Common.True) { 
_dataev.Todoeldia = anywheresoftware.b4a.keywords.Common.True;
 }else {
_dataev.Todoeldia = anywheresoftware.b4a.keywords.Common.False;
 };
_saveandopenqr(mostCurrent._qrclass._buildeventqr(_dataev));
_save = anywheresoftware.b4a.keywords.Common.True;
}}}}}
;
return _save;
}
public static boolean  _save_gpsdata() throws Exception{
boolean _save = false;
_save = anywheresoftware.b4a.keywords.Common.False;
// Both fields need at least 4 characters. For example, latitude "10.5" and longitude "-3.25"
// produce "geo:10.5,-3.25", with the text used exactly as typed.
if (mostCurrent._editlong.getText().length()<4) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba Longitud")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
if (mostCurrent._editlat.getText().length()<4) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba Latitud")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else {
_saveandopenqr("geo:"+mostCurrent._editlat.getText()+","+mostCurrent._editlong.getText());
_save = anywheresoftware.b4a.keywords.Common.True;
}}
;
return _save;
}
public static boolean  _save_smsdata() throws Exception{
boolean _save = false;
_save = anywheresoftware.b4a.keywords.Common.False;
// The phone and message each need at least 4 characters. For example, phone "1234" and message
// "Test" produce "smsto:1234:Test".
if (mostCurrent._edittel.getText().length()<4) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba Telefono")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else 
{
if (mostCurrent._editmensaje.getText().length()<4) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba mensaje")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else {
_saveandopenqr("smsto:"+mostCurrent._edittel.getText()+":"+mostCurrent._editmensaje.getText());
_save = anywheresoftware.b4a.keywords.Common.True;
}}
;
return _save;
}
public static boolean  _save_web() throws Exception{
boolean _save = false;
_save = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._editweb.getWebText().replace("https://","").length()<5) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba Dirección Web valida")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else {
_saveandopenqr(mostCurrent._editweb.getWebText());
_save = anywheresoftware.b4a.keywords.Common.True;
 };
return _save;
}
public static boolean  _save_wifi() throws Exception{
boolean _save = false;
qrclass._wifidata _data = null;
_save = anywheresoftware.b4a.keywords.Common.False;
// Only the network name is checked, for at least 2 characters. The password may be empty.
if (mostCurrent._editwifiname.getText().length()<2) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_translate("Escriba Nombre de red wifi")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),processBA);
 }else {
_data = new qrclass._wifidata();
_data.Initialize();
_data.nombre = mostCurrent._editwifiname.getText();
_data.Pass = mostCurrent._editpass.getText();
// The spinner's selected text is stored as is, for example "WEP".
_data.Seguridad = mostCurrent._spseguridad.getSelectedItem();
_data.H = "false";
_saveandopenqr(mostCurrent._qrclass._buildwifiqr(_data));
_save = anywheresoftware.b4a.keywords.Common.True;
 };
return _save;
}
/**
 * Fills mod1._currentqr before starting mresumenqr. An id of 0 from _savecode is shown as a duplicate,
 * and no activity is started then.
 */
public static String  _saveandopenqr(String _qrstr) throws Exception{
// The current QR record is filled before the save. The id comes from _savecode, and TipoQr is read
// after that call, so it holds whatever value _savecode leaves in _tipoqr.
mostCurrent._mod1._currentqr.Format = "QR_CODE";
mostCurrent._mod1._currentqr.Text = _qrstr;
mostCurrent._mod1._currentqr.IdQr = mostCurrent._qrclass._savecode(_qrstr,"QR_CODE");
mostCurrent._mod1._currentqr.TipoQr = mostCurrent._qrclass._tipoqr;
if (mostCurrent._mod1._currentqr.IdQr==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_translate("Código duplicado")),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mcrearqr.processBA,(Object)(mostCurrent._mresumenqr.getObject()));
 };
return "";
}
/**
 * Loads the app list layout, styles its rows, shows a progress dialog and starts filling the list
 * with installed apps.
 */
public static String  _setup_crear_appqr() throws Exception{
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbody.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
mostCurrent._scrollview.getPanel().LoadLayout("lycrearAppQr",mostCurrent.activityBA);
mostCurrent._scrollview.getPanel().setHeight(mostCurrent._pnlbody.getHeight());
mostCurrent._listview1.setHeight(mostCurrent._pnlbody.getHeight());
mostCurrent._listview1.setColor(((int)0xfff2f2f2));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The label is 75% of the row height. For example, a 60 px row gets a 45 px label, and the hidden
// second line takes no text.
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight((int) (mostCurrent._listview1.getTwoLinesAndBitmap().getItemHeight()*0.75));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (14)));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._mod1.styleListDivider(mostCurrent.activityBA,mostCurrent._listview1,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The progress dialog stays up until ShowInstalledApps reaches its final state.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("..."));
_showinstalledapps();
return "";
}
public static void  _showinstalledapps() throws Exception{
ResumableSub_ShowInstalledApps rsub = new ResumableSub_ShowInstalledApps(null);
rsub.resume(processBA, null);
}
/**
 * Loops over the installed packages as a state machine. Loop variables are kept in fields because
 * a Sleep ends the current resume call, and the next call continues from state.
 */
public static class ResumableSub_ShowInstalledApps extends BA.ResumableSub {
public ResumableSub_ShowInstalledApps(mcrearqr parent) {
this.parent = parent;
}
mcrearqr parent;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4j.object.JavaObject _nativeme = null;
String _pck = "";
String _name = "";
Object _icon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon_bmp = null;
int groupLen;
int index;
BA.IterableList group;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_nativeme = new anywheresoftware.b4j.object.JavaObject();
// InitializeContext targets the current activity, so RunMethod("drawableToBitmap") reaches the
// static method at the end of this class.
_nativeme.InitializeContext(processBA);
break;

case 1:
this.state = 16;
// The package list is read once. index and groupLen then drive states 17 and 18 as the loop test
// and the increment.
group = _pm.GetInstalledPackages();
index = 0;
groupLen = group.getSize();
this.state = 17;
break;

case 3:
this.state = 4;
_name = _pm.GetApplicationLabel(_pck);
_icon = _pm.GetApplicationIcon(_pck);
break;

case 4:
this.state = 15;
// A BitmapDrawable's bitmap is used directly. Any other icon type goes through the conversion in
// state 11.
if (_icon instanceof android.graphics.drawable.BitmapDrawable) {
this.state = 6;
break;
}
this.state = 8;
break;

case 6:
this.state = 15;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_icon));
_addappitem(_name,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bmp.getBitmap()),_pck);
// Sleep(1) lets the UI draw between bitmap icons, so rows appear while the loop runs. Converted
// icons do not pause.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 19;
return;

case 8:
this.state = 9;
break;

case 9:
this.state = 14;
this.catchState = 13;
this.state = 11;
break;

case 11:
// Icons that are not bitmaps are converted through drawableToBitmap.
this.state = 14;
this.catchState = 13;
_icon_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_icon_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_nativeme.RunMethod("drawableToBitmap",new Object[]{_icon})));
_addappitem(_name,_icon_bmp,_pck);
break;

case 13:
this.state = 14;
this.catchState = 0;
// A failed conversion is logged, and that app is skipped. The loop continues with the next
// package.
anywheresoftware.b4a.keywords.Common.LogImpl("352625428",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
break;

case 14:
this.state = 15;
this.catchState = 0;
break;

case 15:
this.state = 18;
break;

case 16:
this.state = -1;
// Reached when index equals groupLen, so the dialog is hidden even when no package was listed.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 17:
this.state = 16;
if (index < groupLen) {
this.state = 3;
_pck = BA.ObjectToString(group.Get(index));
}
break;

case 18:
this.state = 17;
index++;
break;

case 19:
this.state = 15;
break;
            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Looks the text up through idioma. On any failure the exception is recorded and the original text
 * is returned unchanged.
 */
public static String  _translate(String _text) throws Exception{
try {
_text = mostCurrent._idioma._gettext(mostCurrent.activityBA,_text);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return _text;
}
/**
 * Returns a BitmapDrawable's own bitmap when it has one. Any other drawable is drawn onto a new
 * ARGB_8888 bitmap at its intrinsic size.
 */
public static Bitmap drawableToBitmap(Drawable drawable) {
	if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
		android.graphics.drawable.BitmapDrawable bitmapDrawable = (android.graphics.drawable.BitmapDrawable) drawable;
		if (bitmapDrawable.getBitmap() != null) {
			return bitmapDrawable.getBitmap();
		}
	}
	Bitmap bitmap;
	// Drawables without an intrinsic size, such as a ColorDrawable that reports −1, get a 1 by 1
	// bitmap.
	if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
		bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
	} else {
		bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	}
	Canvas canvas = new Canvas(bitmap);
	// The bounds are set to the bitmap's size so the drawable fills it. This changes the
	// drawable's own bounds as well.
	drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	drawable.draw(canvas);
	return bitmap;
}
}
