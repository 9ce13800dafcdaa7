/*
 * Runs the app's home screen on the B4A runtime: the Activity callbacks forward to processBA as
 * named events, and the underscore methods are their handlers. onCreate waits through
 * WaitForLayout until the root layout has a size. afterFirstLayout then runs every module's
 * process globals once, this activity's _globals, Activity_Create and Activity_Resume, in that
 * order. Activity_Create loads settings through dbutils, asks for the camera and builds a five-tab
 * menu whose tabs replace the contents of pnlBody. The static fields _yoffset, _columntoggle,
 * _panelcount and _adsindex carry card layout state from one builder call to the next.
 */
package com.ralvilix.vegaapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.util.BClipboard;

import com.khaan.googleadssdk.AdViewWrapper;
import com.khaan.googleadssdk.InterstitialAdWrapper;

import de.donmanfred.ColorSeekBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import zalmevan.zalmeVan;

public class main extends Activity implements B4AActivity{
	/**
	 * Points at the instance in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The static handlers reach every view through it, so they need an
	 * active instance.
	 */
	public static main mostCurrent;
	/**
	 * False until WaitForLayout has seen a non-zero width. onCreate sets it back to false, so each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to Activity_Create as FirstTime; only the first create in the process sees true.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its module calls once per process, however many instances
     * are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and reused by every later instance, so subs and
	 * process state outlive a single activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises Activity_Pause but leaves the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and loads its sub table and the
        // display scale. A later instance finishes an earlier one still held in previousOne, as
        // long as it is a different object.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused here; afterFirstLayout clears the flag just before it raises
        // Activity_Resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // No activity BA is current while this instance waits for its layout, so nothing is routed
        // to the views of a previous instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter helper; it is posted here only when startFromActivity
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;

			// A width of 0 means the first layout pass has not happened yet, so the check re-posts
			// itself every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed pixel values
			// before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.main");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance creates any views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			 if (isFirst)
				 processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.ralvilix.vegaapp.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order is process globals, then this activity's globals, then Activity_Create.
        // Activity_Create uses the wrappers that _globals creates, and dbutils opens the database
        // among the process globals.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If Activity_Create made another instance current, Activity_Resume is not raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the class still loads below API 11; the menu is rebuilt
        // from the items added during Activity_Create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an Activity_ActionBarHomeClick
            // handler exists. Reflection avoids a compile-time reference to ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true replaces the normal menu building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each item from AddMenuItem gets a listener that raises its lower-cased event name plus
		// _click. Items flagged addToBar go on the action bar when there is room.
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar home button enabled in onCreateOptionsMenu; it raises
    // Activity_ActionBarHomeClick.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;

 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached after the first key event of this instance, so subExists runs only once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 on, the back key is reported as consumed at once and the handler runs in
            // a posted message. The handler's answer then only decides whether the activity
            // finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
			else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. False on the back key finishes the activity.
            // False on any other key returns to onKeyDown, which passes the key to the system.
            // _activity_keypress always returns true.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as key down: null or true consumes the key, and false hands it to the
			// system.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored as the current intent, so GetStartingIntent in Activity_Resume sees the new
		// share.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override
	public void onPause() {
		super.onPause();
        // Nothing is raised for an instance that never finished its create or is no longer the
        // current one.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here; ResumeMessage drops it if another instance
        	// became current before it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Each permission becomes its own Activity_PermissionResult event with a granted flag. The
        // Wait For calls in Activity_Create and get_permisoCamera resume on these events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }

    }

public Common __c = null;
private static byte[][] xorKeyParts;
/**
 * The work happens in the instance initializer of an anonymous Runnable, whose run method is
 * empty. It XORs the caller's array in place with four key parts in turn, each repeated over the
 * array. The parts are the package name bytes, the version name bytes, the low byte of the version
 * code, and the four big-endian bytes of 956748 plus secret divided by 3. The first three parts
 * are cached in xorKeyParts after the first call, and the result is read as UTF-8.
 */
public static String decodeBytes(byte[] bytes, int secret) throws Exception { new Runnable() {
	 {
		 int i = 956748 + (secret / 3);
		if (xorKeyParts == null) {
			xorKeyParts = new byte[4][];
			xorKeyParts[0] = BA.packageName.getBytes("UTF8");
			xorKeyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
			if (xorKeyParts[1].length == 0)
				xorKeyParts[1] = "".getBytes("UTF8");
			xorKeyParts[2] = new byte[] {(byte)BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
		}
		xorKeyParts[3] = new byte[] {(byte)(i >>> 24), (byte)(i >>> 16), (byte)(i >>> 8), (byte)i};
		for (int k = 0; k < 4; k++) {
			try {
				for (int j = 0; j < bytes.length; j++) {
					bytes[j] ^= xorKeyParts[k][j % xorKeyParts[k].length];
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public void run() {
}}; return new String(bytes, "UTF8"); }

@SuppressWarnings("deprecation")
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (mqrreader.mostCurrent != null);
vis = vis | (mqrcreator2d.mostCurrent != null);
vis = vis | (mresumenqr.mostCurrent != null);
vis = vis | (mverdetalleqr.mostCurrent != null);
vis = vis | (mcrearqr.mostCurrent != null);
vis = vis | (mhelp.mostCurrent != null);
vis = vis | (minfoapp.mostCurrent != null);
vis = vis | (mopencropimgqr.mostCurrent != null);
vis = vis | (msetting.mostCurrent != null);
return vis;}

/**
 * Set once the wobble menu exists; Activity_Resume checks it before asking the menu for its
 * selected tab.
 */
public static boolean _wobbleshown = false;
/**
 * Index of the next unused holder in _nativeads. _add_native_ads moves it forward and sets it to 8
 * once all holders are used.
 */
public static int _adsindex = 0;
/**
 * Top position in pixels for the next card inside the scroll panel. The card builders move it
 * down, and _setup_sv_cardview resets it.
 */
public static int _yoffset = 0;
public static int _panelcount = 0;
/**
 * 0 means the next _add_panel card goes in the left column, and 1 means the right one.
 */
public static int _columntoggle = 0;
/**
 * Last zoom bar value, on the 0 to 100 scale set on the bar.
 */
public static int _zoomvalue = 0;
public AdViewWrapper _adview = null;
public InterstitialAdWrapper _interstitialad = null;
public adsnative[] _nativeads = null;
public Map _buttonurls = null;
public ScrollViewWrapper _scrollview = null;
public PanelWrapper _pnlbody = null;
public wobblemenu _wobblemenu1 = null;
public zalmeVan _zx1 = null;
public ButtonWrapper _b1 = null;
public ButtonWrapper _b2 = null;
public ButtonWrapper _b3 = null;
public IntentWrapper _sendintent = null;
public qrclass _historyhelper = null;
public ListViewWrapper _listview1 = null;
public ColorSeekBarWrapper _zoombar = null;
public LabelWrapper _lblopenweb = null;
public LabelWrapper _lblcodduplicados = null;
public LabelWrapper _lblpoliticas = null;
public LabelWrapper _lblinfoapp = null;
public LabelWrapper _lblcompartiramigos = null;
public b4xswitch _b4xswcoddup = null;
public b4xswitch _b4xswopensite = null;
public ButtonWrapper _btnidioma = null;
public ButtonWrapper _btnhelp = null;
public SpinnerWrapper _spebay = null;
public List _ebaypagelist = null;
public dateutils _dateutils = null;
public starter _starter = null;
public mqrreader _qrreader = null;
public mod1 _mod1 = null;
public mqrcreator2d _qrcreator2d = null;
public dbutils _dbutils = null;
public mresumenqr _mresumenqr = null;
public mverdetalleqr _mverdetalleqr = null;
public mcrearqr _mcrearqr = null;
public mhelp _helppage = null;
public idioma _language = null;
public mcodeqr _codeqr = null;
public minfoapp _infoapp = null;
public mopencropimgqr _opencropimg = null;
public msetting _setting = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public static String _process_globals() throws Exception{
return "";
}
/**
 * Activity_Create runs as a resumable sub: each Wait For saves the next state and returns, and the
 * awaited event later calls resume again with its values in result.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
String _permission = "";
boolean _presult = false;
int _h = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// The settings rows and the schema upgrade come before the language load and _setup_parametros,
// because both of those read Config.
case 0:
state = 1;
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence("VegaQR"));
parent.mostCurrent._mod1._get_sharedpath(parent.mostCurrent.activityBA);
parent.mostCurrent._mod1.loadUserFontScale(parent.mostCurrent.activityBA);
parent.mostCurrent._buttonurls.Initialize();
parent.mostCurrent._historyhelper._initialize(parent.mostCurrent.activityBA);
parent.mostCurrent._mod1._init_folder(parent.mostCurrent.activityBA);
parent.mostCurrent._dbutils._initsettings(parent.mostCurrent.activityBA,_firsttime);
parent.mostCurrent._dbutils._updatedb_version(parent.mostCurrent.activityBA);
parent.mostCurrent._language._loadlanguage(parent.mostCurrent.activityBA);
parent.mostCurrent._mod1._msgtitle = _translate("VegaQR");
_setup_parametros();
parent.mostCurrent._activity.setBackground(parent.mostCurrent._mod1.createGradient(parent.mostCurrent.activityBA).getObject());
parent.mostCurrent._starter._permission.CheckAndRequest(processBA,"android.permission.CAMERA");
// Returns here; resume comes back in state 9 with the permission name and whether it was granted.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_permission = (String) result[0];
_presult = (Boolean) result[1];
break;

case 1:
this.state = 4;
// A denied permission goes to state 3, which shows a message and exits the application once the
// dialog is closed. A granted one goes on to state 4.
if (_presult==false) {
this.state = 3;
}
break;

case 3:
this.state = 10;
// The dialog result is awaited only to know the dialog was closed; state 10 then exits the app.
Common.Msgbox2Async(BA.ObjectToCharSequence(_translate("Se Necesita permiso de Camara")),BA.ObjectToCharSequence(parent.mostCurrent._mod1._msgtitle),_translate("Aceptar"),"","",B4AApplication.getIcon(),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
return;
case 10:
Common.ExitApplication();
return;

case 4:
this.state = 5;
_wobbleshown = true;
_setup_wobblemenu();
// _h is the top banner height returned by _setup_bannertop; only a positive height moves pnlBody.
_h = parent.mostCurrent._mod1._setup_bannertop(parent.mostCurrent.activityBA,parent.mostCurrent._adview,parent.mostCurrent._activity);
break;

case 5:
this.state = 8;
if (_h>0) {
this.state = 7;
}
break;

case 7:
this.state = 8;
// pnlBody then starts 1 dip below the banner and loses the banner height, the gap and the menu
// height. Example: a 2000 px screen, a 150 px banner, 1 dip of 3 px and a 168 px menu give top 153
// and height 1679.
parent.mostCurrent._pnlbody.setTop((int) (_h+Common.DipToCurrent((int) (1))));
parent.mostCurrent._pnlbody.setHeight((int) (Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-_h-Common.DipToCurrent((int) (1))-parent.mostCurrent._wobblemenu1._getmenuheight()));
break;

case 8:
this.state = -1;
// The interstitial starts loading only after the layout is in place; Activity_Resume shows it once
// IsLoaded is true.
parent.mostCurrent._interstitialad.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._interstitialad.LoadAd(parent.mostCurrent._mod1._str_intersicical);
break;

            }
        }
    }
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _res = 0;
if (_keycode==Common.KeyCodes.KEYCODE_BACK) {
// Msgbox2 waits for the answer. The app exits only on the positive button and only when
// _gestion_calificaapp also returns true. The key is consumed in every case, so back never closes
// the screen by itself.
_res = Common.Msgbox2(BA.ObjectToCharSequence(_translate("Close_app")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),_translate("Cerrar"),"",_translate("Cancelar"),Common.LoadBitmap(File.getDirAssets(),"logo.png").getObject(),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE && _gestion_calificaapp()) {
Common.ExitApplication();
 };
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
String _arch = "";
String _image = "";
String _ext1 = "";
String _ext = "";
String _type = "";
IntentWrapper _it = null;
JavaObject _jo = null;
// _issendintent is true only for a SEND intent not handled before, so returning to this screen
// does not process the same share twice.
if (_issendintent(mostCurrent._activity.GetStartingIntent())) {
_it = mostCurrent._activity.GetStartingIntent();
if (mostCurrent._activity.GetStartingIntent().getAction().equals("android.intent.action.SEND")) {
_jo = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _it.getObject()));
_type = BA.ObjectToString(_jo.RunMethod("getType",(Object[])(Common.Null)));
// For a shared image, a .png or a .jpg/.jpeg is copied into rootPath as rx.png or rx.jpg and
// opened in the crop screen. Any other extension returns without action.
if (_type.contains("image/")) {
_image = BA.ObjectToString(_jo.RunMethod("getParcelableExtra",new Object[]{"android.intent.extra.STREAM"}));
_ext1 = mostCurrent._mod1.getColumnValue(mostCurrent.activityBA,"_display_name",_image);
_ext = mostCurrent._mod1.getExtension(mostCurrent.activityBA,_ext1);
if (_ext.equals(".png")) {
File.Copy("ContentDir",_image,mostCurrent._starter.rootPath,"rx.png");
mostCurrent._mod1._img2cropt = "rx.png";
Common.StartActivity(processBA,mostCurrent._opencropimg.getObject());
return "";
 }
if (!_ext.equals(".jpg") && !_ext.equals(".jpeg")) {
return "";
 }
File.Copy("ContentDir",_image,mostCurrent._starter.rootPath,"rx.jpg");
mostCurrent._mod1._img2cropt = "rx.jpg";
Common.StartActivity(processBA,mostCurrent._opencropimg.getObject());
return "";
 }
// text/plain is saved as a QR_CODE entry and shown in the summary screen. text/x-vcard is read
// from the shared stream by _readqrfromfile. Other types do nothing.
switch (BA.switchObjectToInt(_type,"text/plain","text/x-vcard")) {
case 0: {
_arch = BA.ObjectToString(_jo.RunMethod("getStringExtra",new Object[]{"android.intent.extra.TEXT"}));
mostCurrent._mod1._currentqr.Format = "QR_CODE";
mostCurrent._mod1._currentqr.Text = _arch;
mostCurrent._mod1._currentqr.IdQr = mostCurrent._codeqr._savecodeandgetid(mostCurrent.activityBA,_arch,"QR_CODE");
Common.StartActivity(processBA,mostCurrent._mresumenqr.getObject());
 break; }
case 1: {
_jo = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._activity.GetStartingIntent().getObject()));
_readqrfromfile(BA.ObjectToString(_jo.RunMethod("getParcelableExtra",new Object[]{"android.intent.extra.STREAM"})));
_arch = "";
 break; }
default: {
_arch = "";
 break; }
}
;
 };
// Shows the shared text; _arch is empty after the vCard and default branches.
Common.ToastMessageShow(BA.ObjectToCharSequence(_arch),true);
 };
// On the history tab, the list is rebuilt on every resume.
if (_wobbleshown && mostCurrent._wobblemenu1._getselectedtab()==3) {
_wobblemenu1_tab3click();
};
if (mostCurrent._interstitialad.IsLoaded()) {
// CntIntersticial counts resumes while an ad is loaded. Values 1 to 11 are incremented and saved;
// 12 or more resets the count to 1 and shows the ad. Starting from the seed value 1, the ad
// appears on the twelfth such resume.
int _cnt = (int) Double.parseDouble(mostCurrent._dbutils._getsetting(mostCurrent.activityBA,"CntIntersticial"));
if (_cnt>=12) {
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"CntIntersticial",BA.NumberToString(1));
mostCurrent._interstitialad.Show();
 }else {
_cnt++;
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"CntIntersticial",BA.NumberToString(_cnt));
 };
 };
return "";
}
/**
 * Adds a 60 dip card at _yoffset whose icon and label both raise BtnItem with _tags as Tag, then
 * moves _yoffset down. The scroll panel grows to _yoffset plus 200 dip once a card passes its
 * bottom.
 */
public static String  _add_item(ScrollViewWrapper _scroll,String _txt,String _icon,String[] _tags) throws Exception{
PanelWrapper _panelback = null;
LabelWrapper _imagebutton = null;
LabelWrapper _textlabel = null;
ColorDrawable _cd = null;
try {
_panelback = new PanelWrapper();
_imagebutton = new LabelWrapper();
_textlabel = new LabelWrapper();
_cd = new ColorDrawable();
_cd.Initialize(Common.Colors.White,Common.DipToCurrent((int) (5)));
_panelback.Initialize(mostCurrent.activityBA,"");
_panelback.setBackground(_cd.getObject());
_panelback.setElevation((float) (Common.DipToCurrent((int) (5))));
_scroll.getPanel().AddView(_panelback.getObject(),Common.DipToCurrent((int) (5)),_yoffset,Common.PerXToCurrent((float) (97),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
_imagebutton.Initialize(mostCurrent.activityBA,"BtnItem");
_imagebutton.setTag((Object)(_tags));
_imagebutton.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),_icon).getObject());
_panelback.AddView(_imagebutton.getObject(),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_textlabel.Initialize(mostCurrent.activityBA,"BtnItem");
_textlabel.setTag((Object)(_tags));
_textlabel.setText(BA.ObjectToCharSequence(_txt));
_textlabel.setTextColor(Common.Colors.Black);
_textlabel.setTextSize(mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (16)));
// CENTER_VERTICAL | LEFT
_textlabel.setGravity(19);
_panelback.AddView(_textlabel.getObject(),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (3)),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),Common.DipToCurrent((int) (57)));
// 62 dip is the 60 dip card plus a 2 dip gap to the next one.
_yoffset = (int) (_yoffset+Common.DipToCurrent((int) (62)));
if (_scroll.getPanel().getHeight()<_yoffset) {
_scroll.getPanel().setHeight((int) (_yoffset+Common.DipToCurrent((int) (200))));
 };
 }
       catch (Exception e32) {
			processBA.setLastException(e32);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getObject()),true);
 };
return "";
}
/**
 * Builds the same card as _add_item, with a larger 18 font and key.png drawn over the right end of
 * the panel.
 */
public static String  _add_item_trial(ScrollViewWrapper _scroll,String _txt,String _icon,String[] _tags) throws Exception{
PanelWrapper _panelback = null;
LabelWrapper _imagebutton = null;
LabelWrapper _textlabel = null;
ColorDrawable _cd = null;
CanvasWrapper _canvas = null;
CanvasWrapper.BitmapWrapper _newpbitmap = null;
CanvasWrapper.RectWrapper _r = null;
try {
_panelback = new PanelWrapper();
_imagebutton = new LabelWrapper();
_textlabel = new LabelWrapper();
_cd = new ColorDrawable();
_cd.Initialize(Common.Colors.White,Common.DipToCurrent((int) (5)));
_panelback.Initialize(mostCurrent.activityBA,"");
_panelback.setBackground(_cd.getObject());
_panelback.setElevation((float) (Common.DipToCurrent((int) (5))));
_scroll.getPanel().AddView(_panelback.getObject(),Common.DipToCurrent((int) (5)),_yoffset,Common.PerXToCurrent((float) (97),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
_imagebutton.Initialize(mostCurrent.activityBA,"BtnItem");
_imagebutton.setTag((Object)(_tags));
_imagebutton.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),_icon).getObject());
_panelback.AddView(_imagebutton.getObject(),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_textlabel.Initialize(mostCurrent.activityBA,"BtnItem");
_textlabel.setTag((Object)(_tags));
_textlabel.setText(BA.ObjectToCharSequence(_txt));
_textlabel.setTextColor(Common.Colors.Black);
_textlabel.setTextSize(mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (18)));
// CENTER_VERTICAL | LEFT
_textlabel.setGravity(19);
_panelback.AddView(_textlabel.getObject(),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (3)),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),Common.DipToCurrent((int) (57)));
_canvas = new CanvasWrapper();
_canvas.Initialize(_panelback.getObject());
_newpbitmap = new CanvasWrapper.BitmapWrapper();
_newpbitmap.Initialize(File.getDirAssets(),"key.png");
_r = new CanvasWrapper.RectWrapper();
// The key.png box runs from 50 dip to 5 dip inside the right edge, and from 10% to 83% of the
// panel height.
_r.Initialize((int) (_panelback.getWidth()-Common.DipToCurrent((int) (50))),(int) (_panelback.getHeight()*0.1),(int) (_panelback.getWidth()-Common.DipToCurrent((int) (5))),(int) (_panelback.getHeight()*0.83));
_canvas.DrawBitmap(_newpbitmap.getObject(),(Rect)(Common.Null),_r.getObject());
_yoffset = (int) (_yoffset+Common.DipToCurrent((int) (62)));
if (_scroll.getPanel().getHeight()<_yoffset) {
_scroll.getPanel().setHeight((int) (_yoffset+Common.DipToCurrent((int) (200))));
 };
 }
       catch (Exception e41) {
			processBA.setLastException(e41);
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getObject()),true);
 };
return "";
}
public static String  _add_native_ads(ScrollViewWrapper _scroll) throws Exception{
PanelWrapper _pnlad = null;
try {
// Once the six holders made in _globals are used, the index is set to 8. That stays past the end
// of the array, so later calls add nothing.
if (_adsindex>=mostCurrent._nativeads.length) {
_adsindex = (int) (8);
 }else {
_pnlad = new PanelWrapper();
_pnlad.Initialize(mostCurrent.activityBA,"");
// Ad panels are 180 dip high and span the width less 10 dip; _yoffset moves down by the same 180
// dip.
_scroll.getPanel().AddView(_pnlad.getObject(),Common.DipToCurrent((int) (10)),_yoffset,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (180)));
mostCurrent._nativeads[_adsindex]._initialize(mostCurrent.activityBA,_pnlad,getObject());
mostCurrent._nativeads[_adsindex]._loadnativead("Native2","");
_adsindex = (int) (_adsindex+1);
_yoffset = (int) (_yoffset+Common.DipToCurrent((int) (180)));
// The panel grows only when less than 28% of the screen height is left below the ad.
if (_scroll.getPanel().getHeight()<_yoffset+Common.PerYToCurrent((float) (28),mostCurrent.activityBA)) {
_scroll.getPanel().setHeight((int) (_yoffset+Common.DipToCurrent((int) (80))));
 };
 };
 }
       catch (Exception e24) {
			processBA.setLastException(e24);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Lays out cards two per row. _columntoggle alternates between left (x 5%) and right (x 55%); both
 * are 40% wide and 20% of the screen high, at the same _yoffset.
 */
public static String  _add_panel(ScrollViewWrapper _scroll,String _txt,String _icon,String[] _tags,String _modimage) throws Exception{
ColorDrawable _cd = null;
PanelWrapper _buttonpanel = null;
ButtonWrapper _imagebutton = null;
LabelWrapper _textlabel = null;
CanvasWrapper _canvas = null;
CanvasWrapper.BitmapWrapper _newpbitmap = null;
CanvasWrapper.RectWrapper _r = null;
String _url = "";
_cd = new ColorDrawable();
_cd.Initialize(Common.Colors.White,Common.DipToCurrent((int) (5)));
_buttonpanel = new PanelWrapper();
_imagebutton = new ButtonWrapper();
_textlabel = new LabelWrapper();
_buttonpanel.Initialize(mostCurrent.activityBA,"");
// The first card of a row goes left and flips the toggle to 1; the next goes right at the same
// _yoffset and flips it back.
if (_columntoggle==0) {
_scroll.getPanel().AddView(_buttonpanel.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_yoffset,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_columntoggle = (int) (1);
 }else {
_scroll.getPanel().AddView(_buttonpanel.getObject(),Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_yoffset,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_columntoggle = (int) (0);
 };
_imagebutton.Initialize(mostCurrent.activityBA,"BtnItem");
_imagebutton.setTag((Object)(_tags));
_imagebutton.setText(BA.ObjectToCharSequence(_txt));
_imagebutton.setTextColor(Common.Colors.Transparent);
// Icons are looked up in the assets first, then in the shared figures folder. Only when neither
// has the icon and _tags holds at least four entries does the button get a URL in _buttonurls. A
// numeric _tags[3] reads Url from the table named in _tags[2] at that Orden; anything else is used
// as the URL suffix itself.
if (File.Exists(File.getDirAssets(),_icon.toLowerCase())) {
_imagebutton.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),_icon).getObject());
 }else {
if (File.Exists(mostCurrent._starter._shared_fig,_icon.toLowerCase())) {
_imagebutton.SetBackgroundImageNew(Common.LoadBitmap(mostCurrent._starter._shared_fig,_icon).getObject());
 }else {
// The cards from _setup_svmain pass two tags, so they never reach this branch.
if (_tags.length>=4) {
if (Common.IsNumber(_tags[(int) (3)])) {
_url = mostCurrent._dbutils._queryvalue(mostCurrent.activityBA,"Select Url From "+_tags[(int) (2)]+" Where Orden = "+_tags[(int) (3)]);
// Keys are the button views, and values are _text_url followed by the URL.
mostCurrent._buttonurls.Put(_imagebutton.getObject(),(Object)(mostCurrent._mod1._text_url+_url));
 }else {
mostCurrent._buttonurls.Put(_imagebutton.getObject(),(Object)(mostCurrent._mod1._text_url+_tags[(int) (3)]));
 };
 };
 };
 };
// Sizes are shares of the panel: the image takes the middle half of the width and the top 60% of
// the height, and the label takes 65% to 94%.
_buttonpanel.AddView(_imagebutton.getObject(),(int) (0.25*_buttonpanel.getWidth()),Common.DipToCurrent((int) (5)),(int) (0.5*_buttonpanel.getWidth()),(int) (0.6*_buttonpanel.getHeight()));
_textlabel.Initialize(mostCurrent.activityBA,"BtnItem");
// The label shows the translated text, while the button itself keeps _txt as transparent text.
_textlabel.setText(BA.ObjectToCharSequence(_translatealt(_txt)));
_textlabel.setGravity(Common.Gravity.CENTER);
_textlabel.setTextColor(Common.Colors.Black);
_textlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_textlabel.setTag((Object)(_tags));
_textlabel.setTextSize(mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (14)));
_buttonpanel.AddView(_textlabel.getObject(),(int) (0.06*_buttonpanel.getWidth()),(int) (0.65*_buttonpanel.getHeight()),(int) (0.91*_buttonpanel.getWidth()),(int) (0.29*_buttonpanel.getHeight()));
_buttonpanel.setElevation((float) (Common.DipToCurrent((int) (5))));
_buttonpanel.setBackground(_cd.getObject());
// A _modimage of "1" draws key.png over the whole panel.
if (_modimage.equals("1")) {
_canvas = new CanvasWrapper();
_canvas.Initialize(_buttonpanel.getObject());
_newpbitmap = new CanvasWrapper.BitmapWrapper();
_newpbitmap.Initialize(File.getDirAssets(),"key.png");
_r = new CanvasWrapper.RectWrapper();
_r.Initialize(Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),_buttonpanel.getWidth(),_buttonpanel.getHeight());
_canvas.DrawBitmap(_newpbitmap.getObject(),(Rect)(Common.Null),_r.getObject());
 };
// A toggle back at 0 means the right column was just filled, so the row is done. _yoffset moves
// 23% of the screen height down (a 20% card plus a gap), and a native ad row follows after rows 2
// and 4.
if (_columntoggle==0) {
_yoffset = (int) (_yoffset+Common.PerYToCurrent((float) (23),mostCurrent.activityBA));
_panelcount = (int) (_panelcount+1);
if (_panelcount%2==0 && _panelcount<5) {
_add_native_ads(_scroll);
 };
 };
// Grows the scroll panel to _yoffset plus 200 dip when less than one more row fits below _yoffset.
if (_scroll.getPanel().getHeight()<_yoffset+Common.PerYToCurrent((float) (23),mostCurrent.activityBA)) {
_scroll.getPanel().setHeight((int) (_yoffset+Common.DipToCurrent((int) (200))));
};
return "";
}
/**
 * Adds a 50 dip square FontAwesome button, transparent with white text, at _offsetleft and 3 dip
 * from the top of _panel, and returns it.
 */
public static ButtonWrapper  _addbtn_pnl(PanelWrapper _panel,String _eventname,String _text,int _offsetleft) throws Exception{
ButtonWrapper _btn = null;
_btn = new ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,_eventname);
_btn.setTypeface(TypefaceWrapper.getFONTAWESOME());
_btn.setText(BA.ObjectToCharSequence(_text));
_btn.setTextColor(Common.Colors.White);
_btn.setTextSize((float) (25));
_btn.setColor(Common.Colors.Transparent);
_btn.setGravity(Common.Gravity.CENTER_VERTICAL);
_panel.AddView(_btn.getObject(),_offsetleft,Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
return _btn;
}
public static String  _addlistitem(String _txt,String _icon,String _val) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _b4xbmp = null;
// Padding makes the trailing '>' of every row line up near the same x.
_txt = _padtext(_txt);
_b4xbmp = mostCurrent._mod1.renderIconBitmap(mostCurrent.activityBA,_icon,false,(float) (16),-41728);
// _val becomes the item's value, which _listview1_itemclick switches on after converting it to a
// number.
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(" "+_txt),BA.ObjectToCharSequence(""),_b4xbmp.getObject(),(Object)(_val));
return "";
}
public static String  _padtext(String _str) throws Exception{
int _stringwidth = 0;
int _measured = 0;
CanvasWrapper.BitmapWrapper _b = null;
CanvasWrapper _cv = null;
try {
// The target is 80% of the screen width less 80 dip. The 1 dip bitmap only gives the canvas
// something to measure with.
_stringwidth = (int) (Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-Common.DipToCurrent((int) (80)));
_b = new CanvasWrapper.BitmapWrapper();
_b.InitializeMutable(Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)));
_cv = new CanvasWrapper();
_cv.Initialize2(_b.getObject());
// pad with spaces until the text reaches the target width
while (_measured<_stringwidth) {
_str = _str+" ";
// Measured at the same scaled 14 size that _setup_crearcodigo gives the list label; at least one
// space is always added.
_measured = (int) (_cv.MeasureStringWidth(_str,TypefaceWrapper.DEFAULT,mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (14))));
 }
;
// The '>' goes after the padding, so it stands just past the target width.
_str = _str+">";
 }
       catch (Exception e25) {
			processBA.setLastException(e25);
// On failure the text still ends with '>' but is not padded.
_str = _str+">";
 };
return _str;
}
public static String  _b1_click() throws Exception{
mostCurrent._zx1.toggleFlash();
return "";
}
public static String  _b2_click() throws Exception{
mostCurrent._mod1._img2cropt = "";
Common.StartActivity(processBA,mostCurrent._opencropimg.getObject());
return "";
}
public static String  _b3_click() throws Exception{
// b3's Tag holds the scanner state, 0 for off and 1 for on. Each click flips it and starts or
// stops the scanner to match.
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
public static String  _b4xswcoddup_valuechanged(boolean _value) throws Exception{
int _val = 0;
if (_value==true) {
_val = (int) (1);
 }else {
_val = (int) (0);
 };
// Saved as the text 1 or 0 under WriteCod_duplicado; the switch in _setup_general_setting shows it
// again.
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"WriteCod_duplicado",BA.NumberToString(_val));
Common.ToastMessageShow(BA.ObjectToCharSequence(_translate("Guardando...")),false);
return "";
}
public static String  _b4xswopensite_valuechanged(boolean _value) throws Exception{
int _val = 0;
if (_value==true) {
_val = (int) (1);
 }else {
_val = (int) (0);
 };
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"Openlink",BA.NumberToString(_val));
Common.ToastMessageShow(BA.ObjectToCharSequence(_translate("Guardando...")),false);
return "";
}
/**
 * Asks first with an async dialog; only the positive answer deletes every tdata row and rebuilds
 * the history view.
 */
public static void  _bnndeleteall_click() throws Exception{
ResumableSub_BnnDeleteAll_Click rsub = new ResumableSub_BnnDeleteAll_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_BnnDeleteAll_Click extends BA.ResumableSub {
public ResumableSub_BnnDeleteAll_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
break;

case 1:
this.state = 10;
// catchState 9 sends any exception from states 3 to 6 to state 9, where it is logged; state 10
// ends the sub.
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
// Eliminar is the positive button and Cancelar the cancel button, so only Eliminar gives POSITIVE.
Common.Msgbox2Async(BA.ObjectToCharSequence(_translate("Eliminar Todo el Historial")),BA.ObjectToCharSequence(B4AApplication.getLabelName()),_translate("Eliminar"),_translate("Cancelar"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
// result[0] is the dialog response, compared with DialogResponse.POSITIVE below.
_result = (Integer) result[0];
break;

case 4:
this.state = 7;
if (_result==Common.DialogResponse.POSITIVE) {
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.mostCurrent._dbutils._database.ExecNonQuery("Delete From tdata ");
_setup_historial();
break;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e0) {
            // catchState 0 means no handler is active, so the exception leaves resume. Otherwise
            // the loop continues at catchState, with the error stored as LastException.
            if (catchState == 0)
                throw e0;
            state = catchState;
            processBA.setLastException(e0);
        }
    }
}
}
/**
 * Has no body; the msgbox_result event is taken by the Wait For calls in the resumable subs.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _btnexportar_click() throws Exception{
try {
// Writes tdata.txt in shared_data, copies it to rootPath and shares that copy; an error at any
// step is only logged.
mostCurrent._dbutils._save_tables2txt(mostCurrent.activityBA,"tdata");
File.Copy(mostCurrent._starter._shared_data,"tdata.txt",mostCurrent._starter.rootPath,"tdata.txt");
mostCurrent._mod1.shareFile(mostCurrent.activityBA,"tdata.txt");
}
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _btnhelp_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._helppage.getObject());
return "";
}
public static String  _btnidioma_click() throws Exception{
// This activity finishes before settings opens, so a later start of main goes through onCreate and
// Activity_Create again.
mostCurrent._activity.Finish();
Common.StartActivity(processBA,mostCurrent._setting.getObject());
return "";
}
public static void  _btnimportar_click() throws Exception{
ResumableSub_btnImportar_Click rsub = new ResumableSub_btnImportar_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnImportar_Click extends BA.ResumableSub {
public ResumableSub_btnImportar_Click(main parent) {
this.parent = parent;
}
main parent;
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";
String _nname = "";
String _tempimagefile = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
_cc = new Phone.ContentChooser();
_cc.Initialize("CC");
// Lets the user pick a text/plain document; resume returns in state 19 with the success flag, the
// folder and the file name.
_cc.Show(processBA,"text/plain","Select tdata.txt");
Common.WaitFor("cc_result", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 4;
// result carries cc_result's success flag, folder and file name, in that order.
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
break;

case 4:
this.state = 15;
if (_success) {
this.state = 6;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
// The _display_name column looked up for the chosen file supplies the extension checked below.
_nname = parent.mostCurrent._mod1.getColumnValue(parent.mostCurrent.activityBA,"_display_name",_filename);
_tempimagefile = "";
break;

case 7:
this.state = 12;
// Only a .txt display name is imported; any other file ends the sub in state 11 without importing.
if (parent.mostCurrent._mod1.getExtension(parent.mostCurrent.activityBA,_nname).equals(".txt")) {
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
// The name is fixed, so each import overwrites the previous copy.
_tempimagefile = "tdata.txt";
// The picked file replaces tdata.txt in shared_data, which _import_txt2table then reads.
File.Copy(_dir,_filename,parent.mostCurrent._starter._shared_data,_tempimagefile);
break;

case 11:
this.state = 12;
return;

case 12:
this.state = 15;
// Rows are appended with new ids; the history view is not rebuilt here.
parent.mostCurrent._dbutils._import_txt2table(parent.mostCurrent.activityBA,"tdata",false);
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
this.catchState = 0;
Common.LogImpl("",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),0);
break;

case 18:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            processBA.setLastException(e0);
        }
    }
}
}
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
public static String  _btninformacion_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._infoapp.getObject());
return "";
}
public static String  _btnitem_click() throws Exception{
String[] _tempstr = null;
LabelWrapper _lbl = null;
ButtonWrapper _btn = null;
// Starts as an empty array and is replaced by the sender's Tag.
_tempstr = new String[(int) (0)];
Arrays.fill(_tempstr,"");
// Labels and buttons from _add_item and _add_panel carry their tags array as Tag, and tags[0]
// selects the action below.
if (Common.Sender(mostCurrent.activityBA) instanceof TextView) {
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_tempstr = (String[])(_lbl.getTag());
 }else if(Common.Sender(mostCurrent.activityBA) instanceof Button) {
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_tempstr = (String[])(_btn.getTag());
 };
// Readcode opens the reader, CreateQrcb the 2D creator, MSendayuda the suggestion email, and
// Shared a screenshot share. Any other value shows a message.
switch (BA.switchObjectToInt(_tempstr[(int) (0)],"Readcode","CreateQrcb","MSendayuda","Shared")) {
case 0: {
Common.StartActivity(processBA,mostCurrent._qrreader.getObject());
 break; }
case 1: {
Common.StartActivity(processBA,mostCurrent._qrcreator2d.getObject());
 break; }
case 2: {
mostCurrent._mod1._email_enviarsugerencia(mostCurrent.activityBA);
 break; }
case 3: {
String _shot = mostCurrent._mod1.takeScreenshot(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._mod1.shareFile(mostCurrent.activityBA,_shot);
 break; }
default: {
Common.Msgbox(BA.ObjectToCharSequence(_translate("No soportado")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),mostCurrent.activityBA);
 break; }
}
;
return "";
}
public static String  _btnmaszoom_click() throws Exception{
try {
// Moves the bar 10 up from the value last seen by _zoom_colorchanged; an error is recorded and
// nothing else happens.
mostCurrent._zoombar.setColorBarValue((int) (_zoomvalue+10));
 }
       catch (Exception e5) {
			processBA.setLastException(e5); };
return "";
}
public static String  _btnmenoszoom_click() throws Exception{
try {
mostCurrent._zoombar.setColorBarValue((int) (_zoomvalue-10));
 }
       catch (Exception e5) {
			processBA.setLastException(e5); };
return "";
}
public static String  _btnsetting_click() throws Exception{
mostCurrent._activity.Finish();
Common.StartActivity(processBA,mostCurrent._setting.getObject());
return "";
}
public static CSBuilder  _clickabletext(String _text,String _evt) throws Exception{
// Builds underlined text in a fixed colour that raises _evt plus _click when tapped; the settings
// links use it.
return new CSBuilder().Initialize().Underline().Color(-16723713).Clickable(processBA,_evt,_text).Append(BA.ObjectToCharSequence(_text)).PopAll();
}
/**
 * Decides whether the app may close: true means exit, and false comes after opening the store
 * page. The first call stores today as FechaInstall. After a rating the result is always true.
 * Otherwise it is true for 10 days from FechaInstall, then the user is asked, and declining
 * restarts the 10 days from today.
 */
public static boolean  _gestion_calificaapp() throws Exception{
long _initdate = 0L;
double _diffdate1 = 0;
String _dateinstall = "";
String _datehoy = "";
boolean _val = false;
int _res = 0;
IntentWrapper _in = null;
try {
_dateinstall = mostCurrent._dbutils._getsetting(mostCurrent.activityBA,"FechaInstall");
if (_dateinstall.equals("XXX")) {
_datehoy = mostCurrent._mod1._get_date_hoy(mostCurrent.activityBA,false);
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"FechaInstall",_datehoy);
_val = true;
 }else if (mostCurrent._dbutils._getsetting(mostCurrent.activityBA,"Flag_Evaluo").equals("1")) {
_val = true;
 }else {
// Sets the shared date format, so FechaInstall is parsed as yyyy-MM-dd.
DateTime.setDateFormat("yyyy-MM-dd");
_initdate = DateTime.DateTimeParse(_dateinstall,"00:00:00");
// The difference is absolute, so a stored date in the future counts too. Example: 777600000 ms is
// 9 days, under 10, so there is no prompt; 864000000 ms is 10 days and brings the prompt.
_diffdate1 = (long) (Common.Abs(DateTime.DateTimeParse(mostCurrent._mod1._get_date_hoy(mostCurrent.activityBA,false),"00:00:00")-_initdate));
// 8.64E07 ms = one day
if ((int) Common.Floor(_diffdate1/8.64E07)<10) {
_val = true;
 }else {
_res = Common.Msgbox2(BA.ObjectToCharSequence(_translate("Calificanos")+"?"),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),_translate("Calificanos"),"",_translate("Salir"),Common.LoadBitmap(File.getDirAssets(),"logo.png").getObject(),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) {
_in = new IntentWrapper();
// Opens the store page for this package through a market URI.
_in.Initialize("android.intent.action.VIEW","market://details?id="+B4AApplication.getPackageName());
Common.StartActivity(processBA,_in.getObject());
// A Flag_Evaluo of 1 makes every later call return true without asking.
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"Flag_Evaluo","1");
_val = false;
 }else {
_datehoy = mostCurrent._mod1._get_date_hoy(mostCurrent.activityBA,false);
// Declining stores today as FechaInstall, so the next prompt is at least 10 days away.
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"FechaInstall",_datehoy);
_val = true;
 };
 };
 };
 }
       catch (Exception e41) {
			processBA.setLastException(e41);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
// Any error lets the app close.
_val = true;
 };
return _val;
}
public static String  _gestion_rx_portapapeles() throws Exception{
// Clipboard text becomes a QR_CODE entry saved with _savecodeandgetid and opened in the summary
// screen; with no text, only a message is shown.
if (!BClipboard.hasText(mostCurrent.activityBA)) {
Common.Msgbox2Async(BA.ObjectToCharSequence(_translate("Portapapeles no tiene texto")),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),_translate("Cerrar"),"","",B4AApplication.getIcon(),processBA,true);
 }else {
mostCurrent._mod1._currentqr.Format = "QR_CODE";
mostCurrent._mod1._currentqr.Text = BClipboard.getText(mostCurrent.activityBA);
mostCurrent._mod1._currentqr.IdQr = mostCurrent._codeqr._savecodeandgetid(mostCurrent.activityBA,mostCurrent._mod1._currentqr.Text,"QR_CODE");
Common.StartActivity(processBA,mostCurrent._mresumenqr.getObject());
 };
return "";
}
public static String  _showsharedstepmessage() throws Exception{
String _str = "";
// The translated text marks steps with ';', and each one is turned into a line break.
_str = _translate("Step_Shared_VegaQR").replace(";","\n");
Common.Msgbox2Async(BA.ObjectToCharSequence(_str),BA.ObjectToCharSequence(mostCurrent._mod1._msgtitle),_translate("Aceptar"),"","",B4AApplication.getIcon(),processBA,true);
return "";
}
/**
 * Returns a wrapper the caller can Wait For. The result is 1 when the camera is denied and 0
 * otherwise, errors included.
 */
public static Common.ResumableSubWrapper  _get_permisocamera() throws Exception{
ResumableSub_get_permisoCamera rsub = new ResumableSub_get_permisoCamera(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_get_permisoCamera extends BA.ResumableSub {
public ResumableSub_get_permisoCamera(main parent) {
this.parent = parent;
}
main parent;
String _permission = "";
boolean _presult = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
parent.mostCurrent._starter._permission.CheckAndRequest(processBA,"android.permission.CAMERA");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
_permission = (String) result[0];
_presult = (Boolean) result[1];
break;

case 4:
this.state = 7;
if (_presult==false) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// A denied camera ends the sub with 1; states 7 and 10 end it with 0.
Common.ReturnFromResumableSub(this, 1);
return;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, 0);
return;

            }
        }
        catch (Exception e0) {
            if (catchState == 0)
                throw e0;
            state = catchState;
            processBA.setLastException(e0);
        }
    }
}
}
/**
 * Creates this instance's objects afresh and resets the card counters. afterFirstLayout runs it
 * before Activity_Create, which needs these objects.
 */
public static String  _globals() throws Exception{
_wobbleshown = false;
mostCurrent._adview = new AdViewWrapper();
mostCurrent._interstitialad = new InterstitialAdWrapper();
// Six holders are made here, and _add_native_ads uses them in order through _adsindex.
mostCurrent._nativeads = new adsnative[(int) (6)];
{
int d0 = mostCurrent._nativeads.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._nativeads[i0] = new adsnative();
}
}
;
_adsindex = 0;
_yoffset = 0;
_panelcount = 0;
_columntoggle = 0;
mostCurrent._buttonurls = new Map();
mostCurrent._scrollview = new ScrollViewWrapper();
mostCurrent._pnlbody = new PanelWrapper();
mostCurrent._wobblemenu1 = new wobblemenu();
mostCurrent._zx1 = new zalmeVan();
mostCurrent._b1 = new ButtonWrapper();
mostCurrent._b2 = new ButtonWrapper();
mostCurrent._b3 = new ButtonWrapper();
mostCurrent._sendintent = new IntentWrapper();
mostCurrent._historyhelper = new qrclass();
mostCurrent._listview1 = new ListViewWrapper();
_zoomvalue = 0;
mostCurrent._zoombar = new ColorSeekBarWrapper();
mostCurrent._lblopenweb = new LabelWrapper();
mostCurrent._lblcodduplicados = new LabelWrapper();
mostCurrent._lblpoliticas = new LabelWrapper();
mostCurrent._lblinfoapp = new LabelWrapper();
mostCurrent._lblcompartiramigos = new LabelWrapper();
mostCurrent._b4xswcoddup = new b4xswitch();
mostCurrent._b4xswopensite = new b4xswitch();
mostCurrent._btnidioma = new ButtonWrapper();
mostCurrent._btnhelp = new ButtonWrapper();
mostCurrent._spebay = new SpinnerWrapper();
mostCurrent._ebaypagelist = new List();
return "";
}
public static boolean  _issendintent(IntentWrapper _intent) throws Exception{
// Comparing with the last handled intent skips one already processed; a new SEND intent is
// remembered before returning true.
if (_intent.IsInitialized() && _intent.equals(mostCurrent._sendintent) == false && "android.intent.action.SEND".equals(_intent.getAction())) {
mostCurrent._sendintent = _intent;
return true;
}
return false;
}
public static String  _lblcompartiramigos_click() throws Exception{
// The logo is copied out of the assets into rootPath and shared under its name there.
File.Copy(File.getDirAssets(),"logo.png",mostCurrent._starter.rootPath,"logo.png");
mostCurrent._mod1.shareFile(mostCurrent.activityBA,"logo.png");
return "";
}
public static String  _lblinfoapp_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._infoapp.getObject());
return "";
}
public static String  _lblpoliticas_click() throws Exception{
_btninformacion_click();
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// The values are the ones passed in _setup_crearcodigo. 8 and 9 both open the 2D creator, and the
// other cases set _selected_option before starting mcrearqr.
switch ((int) BA.ObjectToNumber(_value)) {
case 1: {
_showsharedstepmessage();
 break; }
case 2: {
_gestion_rx_portapapeles();
 break; }
case 3: {
mostCurrent._mod1._selected_option = mostCurrent._mcrearqr._opc_web;
Common.StartActivity(processBA,mostCurrent._mcrearqr.getObject());
 break; }
case 4: {
mostCurrent._mod1._selected_option = mostCurrent._mcrearqr._opc_contacto;
Common.StartActivity(processBA,mostCurrent._mcrearqr.getObject());
 break; }
case 5: {
mostCurrent._mod1._selected_option = mostCurrent._mcrearqr._opc_wifi;
Common.StartActivity(processBA,mostCurrent._mcrearqr.getObject());
 break; }
case 6: {
mostCurrent._mod1._selected_option = mostCurrent._mcrearqr._opc_gps;
Common.StartActivity(processBA,mostCurrent._mcrearqr.getObject());
 break; }
case 7: {
mostCurrent._mod1._selected_option = mostCurrent._mcrearqr._opc_evento;
Common.StartActivity(processBA,mostCurrent._mcrearqr.getObject());
 break; }
case 8:
case 9: {
Common.StartActivity(processBA,mostCurrent._qrcreator2d.getObject());
 break; }
case 10: {
mostCurrent._mod1._selected_option = mostCurrent._mcrearqr._opc_correo;
Common.StartActivity(processBA,mostCurrent._mcrearqr.getObject());
 break; }
case 11: {
mostCurrent._mod1._selected_option = mostCurrent._mcrearqr._opc_sms;
Common.StartActivity(processBA,mostCurrent._mcrearqr.getObject());
 break; }
case 12: {
mostCurrent._mod1._selected_option = mostCurrent._mcrearqr._opc_app;
Common.StartActivity(processBA,mostCurrent._mcrearqr.getObject());
 break; }
default:
 break;
}
;
return "";
}
public static void initializeProcessGlobals() {

    // Every module's process globals run once, in this order; dbutils opens the database here,
    // before any screen reads a setting.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
dateutils._process_globals();
_process_globals();
starter._process_globals();
mqrreader._process_globals();
mod1._process_globals();
mqrcreator2d._process_globals();
dbutils._process_globals();
mresumenqr._process_globals();
mverdetalleqr._process_globals();
mcrearqr._process_globals();
mhelp._process_globals();
idioma._process_globals();
mcodeqr._process_globals();
minfoapp._process_globals();
mopencropimgqr._process_globals();
msetting._process_globals();
b4xcollections._process_globals();
xuiviewsutils._process_globals();

        } catch (Exception e) {
			// Rethrown unchecked. processGlobalsRun is already true, so the calls are not retried.
			throw new RuntimeException(e);
		}
    }
}
public static String  _readqrfromfile(String _arch) throws Exception{
File.TextReaderWrapper _tr = null;
String _readall = "";
// The shared stream is copied to ct.txt in rootPath and read whole as the code's text.
File.Copy("ContentDir",_arch,mostCurrent._starter.rootPath,"ct.txt");
_tr = new File.TextReaderWrapper();
_tr.Initialize(File.OpenInput(mostCurrent._starter.rootPath,"ct.txt").getObject());
_readall = _tr.ReadAll();
mostCurrent._mod1._currentqr.Format = "QR_CODE";
mostCurrent._mod1._currentqr.Text = _readall;
mostCurrent._mod1._currentqr.IdQr = mostCurrent._codeqr._savecodeandgetid(mostCurrent.activityBA,_readall,"QR_CODE");
Common.StartActivity(processBA,mostCurrent._mresumenqr.getObject());
return "";
}
/**
 * setDivider and setDividerHeight are called through reflection with a ColorDrawable of _color;
 * errors are only logged.
 */
public static String  _setlistviewdivider(ListViewWrapper _b,int _color,int _dividerheight) throws Exception{
Reflection _r = null;
ColorDrawable _cd = null;
try {
_r = new Reflection();
_r.Target = (Object)(_b.getObject());
_cd = new ColorDrawable();
_cd.Initialize(_color,(int) (0));
_r.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_dividerheight),"java.lang.int");
 }
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _setup_crearcodigo() throws Exception{
// A fresh ListView is made on each visit and pnlBody is cleared, so items are not added twice.
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"ListView1");
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._pnlbody.AddView(mostCurrent._listview1.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
mostCurrent._listview1.setColor(((int)0xfff2f2f2));
mostCurrent._listview1.setHeight(mostCurrent._pnlbody.getHeight());
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(Common.Colors.Black);
// The label takes 75% of the item height, and the second line is hidden.
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight((int) ((mostCurrent._listview1.getTwoLinesAndBitmap().getItemHeight())*0.75));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setVisible(false);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._mod1._scale_font(mostCurrent.activityBA,(float) (14)));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.DEFAULT);
_addlistitem(_translate("Utilizar Compartir de otras Aplicaciones"),BA.ObjectToString(Common.Chr((int) (61921))),BA.NumberToString(1));
_addlistitem(_translate("Contenido Portapapeles"),BA.ObjectToString(Common.Chr((int) (62029))),BA.NumberToString(2));
_addlistitem(_translate("Sitio web"),BA.ObjectToString(Common.Chr((int) (62059))),BA.NumberToString(3));
_addlistitem(_translate("Contacto"),BA.ObjectToString(Common.Chr((int) (62138))),BA.NumberToString(4));
_addlistitem(_translate("Red Wifi"),BA.ObjectToString(Common.Chr((int) (61931))),BA.NumberToString(5));
_addlistitem(_translate("Ubicacion"),BA.ObjectToString(Common.Chr((int) (61505))),BA.NumberToString(6));
_addlistitem(_translate("Evento"),BA.ObjectToString(Common.Chr((int) (61555))),BA.NumberToString(7));
// The 2D entry comes before Texto but has value 9; the value, not the position, decides the
// action.
_addlistitem(_translate("C\u00f3digos barras  y otros 2D"),BA.ObjectToString(Common.Chr((int) (61482))),BA.NumberToString(9));
_addlistitem(_translate("Texto"),BA.ObjectToString(Common.Chr((int) (61492))),BA.NumberToString(8));
_addlistitem(_translate("Correo Electronico"),BA.ObjectToString(Common.Chr((int) (61443))),BA.NumberToString(10));
_addlistitem(_translate("SMS"),BA.ObjectToString(Common.Chr((int) (61911))),BA.NumberToString(11));
_addlistitem(_translate("App"),BA.ObjectToString(Common.Chr((int) (61875))),BA.NumberToString(12));
return "";
}
/**
 * Loads the settings layout into pnlBody and fills it from Config. An error is logged and leaves
 * the screen as far as it got.
 */
public static String  _setup_general_setting() throws Exception{
List _spelist = null;
Map _mp = null;
int _ix = 0;
try {
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._pnlbody.LoadLayout("lysettinggeneral",mostCurrent.activityBA);
mostCurrent._lblcodduplicados.setText(BA.ObjectToCharSequence(_translate("Almacenar c\u00f3digos duplicados")));
mostCurrent._lblopenweb.setText(BA.ObjectToCharSequence(_translate("Abrir Sitios Automaticamente")));
mostCurrent._lblpoliticas.setText(BA.ObjectToCharSequence(_clickabletext(_translate("Politicas de seguridad"),"LblPoliticas").getObject()));
mostCurrent._lblinfoapp.setText(BA.ObjectToCharSequence(_clickabletext(_translate("Informaci\u00f3n de la App"),"Lblinfoapp").getObject()));
mostCurrent._lblcompartiramigos.setText(BA.ObjectToCharSequence(_clickabletext(_translate("Compartir app con amigos"),"lblCompartirAmigos").getObject()));
// Both switches show the current Openlink and WriteCod_duplicado flags, and their ValueChanged
// handlers save any change at once.
mostCurrent._b4xswcoddup._setvalue(mostCurrent._mod1.isFlagSet(mostCurrent.activityBA,"WriteCod_duplicado"));
mostCurrent._b4xswopensite._setvalue(mostCurrent._mod1.isFlagSet(mostCurrent.activityBA,"Openlink"));
mostCurrent._btnidioma.setText(BA.ObjectToCharSequence(_translate("Idioma/Lenguaje ")+" "+mostCurrent._language._id_idioma));
mostCurrent._mod1._format_button(mostCurrent.activityBA,mostCurrent._btnidioma);
mostCurrent._mod1._format_spinner(mostCurrent.activityBA,mostCurrent._spebay);
// Each Ebaypages row becomes a Map with link and country; the spinner text is Ebay plus the link
// plus the country.
mostCurrent._ebaypagelist = mostCurrent._dbutils._querylist(mostCurrent.activityBA,"select link,country from Ebaypages");
_spelist = new List();
_spelist.Initialize();
{
final int step17 = 1;
// The limit is the size minus 1, so an empty Ebaypages list adds nothing.
final int limit17 = (int) (mostCurrent._ebaypagelist.getSize()-1);
for (_ix = (int) (0) ; (step17 > 0 && _ix <= limit17) || (step17 < 0 && _ix >= limit17); _ix = ((int)(0 + _ix + step17))) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._ebaypagelist.Get(_ix)));
_spelist.Add((Object)("Ebay"+BA.ObjectToString(_mp.Get((Object)("link")))+"  "+BA.ObjectToString(_mp.Get((Object)("country")))));
 }
};
mostCurrent._spebay.AddAll(_spelist);
// EbaySpIndex is parsed as a number, so the stored text 3 selects the fourth entry.
mostCurrent._spebay.setSelectedIndex((int)(Double.parseDouble(mostCurrent._dbutils._getsetting(mostCurrent.activityBA,"EbaySpIndex"))));
}
       catch (Exception e30) {
			processBA.setLastException(e30);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Rebuilds the history tab: a new scroll view filled with the saved codes, then Exportar, Importar
 * and a delete-all button along the top.
 */
public static String  _setup_historial() throws Exception{
LabelWrapper _lblexportar = null;
LabelWrapper _lblimport = null;
mostCurrent._pnlbody.RemoveAllViews();
// The inner panel height starts at 100% of the screen height.
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlbody.AddView(mostCurrent._scrollview.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbody.getHeight());
mostCurrent._scrollview.getPanel().setBackground(mostCurrent._mod1.createGradient(mostCurrent.activityBA).getObject());
mostCurrent._historyhelper._cargar_codigosexistentes(mostCurrent._scrollview);
_lblexportar = new LabelWrapper();
_lblexportar.Initialize(mostCurrent.activityBA,"BtnExportar");
_lblexportar.setText(BA.ObjectToCharSequence((_translate("Exportar"))));
_lblexportar.setTextColor(Common.Colors.White);
mostCurrent._scrollview.getPanel().AddView(_lblexportar.getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_lblimport = new LabelWrapper();
_lblimport.Initialize(mostCurrent.activityBA,"btnImportar");
_lblimport.setText(BA.ObjectToCharSequence((_translate("Importar"))));
_lblimport.setTextColor(Common.Colors.White);
mostCurrent._scrollview.getPanel().AddView(_lblimport.getObject(),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
// The delete-all button sits 50 dip from the right edge.
_addbtn_pnl(mostCurrent._scrollview.getPanel(),"BnnDeleteAll",BA.ObjectToString(Common.Chr((int) (61460))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))));
return "";
}
/**
 * Loads the scanner layout, styles zx1 and the buttons, starts the scanner and adds the zoom bar
 * with minus and plus labels near the bottom. Errors are logged.
 */
public static String  _setup_leerqr() throws Exception{
LabelWrapper _btnmenoszoom = null;
LabelWrapper _btnmaszoom = null;
try {
mostCurrent._pnlbody.RemoveAllViews();
mostCurrent._pnlbody.LoadLayout("lyQrscanner",mostCurrent.activityBA);
mostCurrent._pnlbody.setBackground(mostCurrent._mod1.createGradient(mostCurrent.activityBA).getObject());
mostCurrent._zx1.setLaserColor(Common.Colors.Yellow);
// The mask is a dark blue tint with alpha 200 out of 255.
mostCurrent._zx1.setMaskColor(Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (50)));
mostCurrent._zx1.setBorderColor(Common.Colors.Red);
mostCurrent._zx1.setBorderStrokeWidth((int) (5));
mostCurrent._zx1.setBorderLineLength((int) (40));
mostCurrent._zx1.setVisible(false);
mostCurrent._zx1.setAutoFocus(true);
mostCurrent._zx1.setFocusMode(mostCurrent._zx1.FOCUS_MODE_AUTO);
// The bar starts at the camera zoom read before the scanner starts.
_zoomvalue = mostCurrent._zx1.getCurrentZoomValue();
mostCurrent._b1.setColor(Common.Colors.Transparent);
mostCurrent._b2.setColor(Common.Colors.Transparent);
mostCurrent._b3.setColor(Common.Colors.Transparent);
mostCurrent._btnhelp.setColor(Common.Colors.Transparent);
mostCurrent._btnhelp.setText(BA.ObjectToCharSequence(mostCurrent._mod1._create_image_text(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (61529))),_translate("help"),Common.Colors.White,(int) (14)).getObject()));
mostCurrent._b1.setText(BA.ObjectToCharSequence(mostCurrent._mod1._create_image_text(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (61671))),"Flash",Common.Colors.White,(int) (14)).getObject()));
mostCurrent._b2.setText(BA.ObjectToCharSequence(mostCurrent._mod1._create_image_text(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (61564))),_translate("Open Image"),Common.Colors.White,(int) (14)).getObject()));
mostCurrent._b3.setText(BA.ObjectToCharSequence(mostCurrent._mod1._create_image_text(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (61488))),"On/Off",Common.Colors.White,(int) (14)).getObject()));
// Tag 1 records the scanner as running, matching startScanner below; _b3_click reads it.
mostCurrent._b3.setTag((Object)(1));
mostCurrent._zx1.setVisible(true);
// The scanner starts at once when the tab opens.
mostCurrent._zx1.startScanner();
mostCurrent._zoombar.Initialize(processBA,"Zoom");
// The bar spans 20% to 80% of the width, 89% of the way down the panel; the minus and plus labels
// sit at 15% and 85%.
mostCurrent._pnlbody.AddView(mostCurrent._zoombar.getObject(),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (0.89*mostCurrent._pnlbody.getHeight()),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._zoombar.setBarHeight(Common.DipToCurrent((int) (2)));
mostCurrent._zoombar.setColors(Common.ArrayToList(new Object[]{(Object)(Common.Colors.White),(Object)(Common.Colors.LightGray)}));
mostCurrent._zoombar.setMaxValue((int) (100));
mostCurrent._zoombar.setColorBarValue((int) (_zoomvalue));
_btnmenoszoom = new LabelWrapper();
_btnmenoszoom.Initialize(mostCurrent.activityBA,"BtnMenoszoom");
mostCurrent._pnlbody.AddView(_btnmenoszoom.getObject(),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (0.9*mostCurrent._pnlbody.getHeight()),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_btnmenoszoom.setTypeface(TypefaceWrapper.getFONTAWESOME());
_btnmenoszoom.setTextColor(Common.Colors.White);
_btnmenoszoom.setText(BA.ObjectToCharSequence(Common.Chr((int) (61526))));
_btnmaszoom = new LabelWrapper();
_btnmaszoom.Initialize(mostCurrent.activityBA,"BtnMaszoom");
mostCurrent._pnlbody.AddView(_btnmaszoom.getObject(),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),(int) (0.9*mostCurrent._pnlbody.getHeight()),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_btnmaszoom.setTypeface(TypefaceWrapper.getFONTAWESOME());
_btnmaszoom.setTextColor(Common.Colors.White);
_btnmaszoom.setText(BA.ObjectToCharSequence(Common.Chr((int) (61525))));
 }
       catch (Exception e60) {
			processBA.setLastException(e60);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * ColorButton holds two integers split by a comma, as in the seed value -16743169,-16749133, and
 * they fill colorPair. A malformed value is logged, and colorPair keeps what it had.
 */
public static String  _setup_parametros() throws Exception{
String _colorbuttons = "";
String[] _strval = null;
try {
_colorbuttons = mostCurrent._dbutils._getsetting(mostCurrent.activityBA,"ColorButton");
mostCurrent._mod1._msgtitle = B4AApplication.getLabelName();
// A value without a comma leaves strval[1] missing; the error is logged.
_strval = Regex.Split(",",_colorbuttons);
mostCurrent._mod1.colorPair[(int) (0)] = (int) (Double.parseDouble(_strval[(int) (0)]));
mostCurrent._mod1.colorPair[(int) (1)] = (int) (Double.parseDouble(_strval[(int) (1)]));
}
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Clears the scroll panel and resets the card state: both counters go to 0 and _yoffset to 18 dip,
 * or to 48 dip when a back button raising _btnback is added at the top.
 */
public static String  _setup_sv_cardview(ScrollViewWrapper _scroll,String _btnback) throws Exception{
LabelWrapper _imagebuttonback = null;
_scroll.getPanel().RemoveAllViews();
_scroll.getPanel().setColor(((int)0xfff2f2f2));
_scroll.getPanel().setHeight(Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_scroll.setScrollPosition((int) (0));
_columntoggle = (int) (0);
_panelcount = (int) (0);
if (_btnback.equals("")) {
_yoffset = Common.DipToCurrent((int) (18));
 }else {
_yoffset = Common.DipToCurrent((int) (48));
_imagebuttonback = new LabelWrapper();
_imagebuttonback.Initialize(mostCurrent.activityBA,_btnback);
_scroll.getPanel().AddView(_imagebuttonback.getObject(),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (35)));
_imagebuttonback.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"atras.png").getObject());
 };
return "";
}
/**
 * Four cards in two rows of two; tags[0] of each selects its action in _btnitem_click.
 */
public static String  _setup_svmain() throws Exception{
_setup_sv_cardview(mostCurrent._scrollview,"");
_add_panel(mostCurrent._scrollview,_translatealt("Leer-Codigo"),"logo.png",new String[]{"Readcode",""},"0");
_add_panel(mostCurrent._scrollview,_translatealt("Crear-Qr"),"new.png",new String[]{"CreateQrcb",""},"0");
_add_panel(mostCurrent._scrollview,_translatealt("shared"),"share.png",new String[]{"Shared",""},"0");
_add_panel(mostCurrent._scrollview,_translatealt("mesug"),"email.png",new String[]{"MSendayuda",""},"0");
return "";
}
/**
 * Loads the main layout, adds five tabs whose clicks arrive as wobblemenu1_tab1click to tab5click,
 * adds two action bar items and opens the scanner in pnlBody.
 */
public static String  _setup_wobblemenu() throws Exception{
mostCurrent._activity.LoadLayout("lywobble",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
mostCurrent._activity.setBackground(mostCurrent._mod1.createGradient(mostCurrent.activityBA).getObject());
mostCurrent._pnlbody.setBackground(mostCurrent._mod1.createGradient(mostCurrent.activityBA).getObject());
// Tab numbers 1 to 5 match the wobblemenu1 tab handlers; tab 3 is the history tab that
// Activity_Resume checks.
mostCurrent._wobblemenu1._addtab(1,_translate("Escaner"),BA.ObjectToString(Common.Chr((int) (61481))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._addtab(2,_translate("Crear"),BA.ObjectToString(Common.Chr((int) (61504))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._addtab(3,_translate("Historial"),BA.ObjectToString(Common.Chr((int) (61914))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._addtab(4,"Config",BA.ObjectToString(Common.Chr((int) (61459))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._addtab(5,_translate("Compartir"),BA.ObjectToString(Common.Chr((int) (61920))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._setitemspacing(1,(int) (5),(int) (0),(int) (0));
mostCurrent._wobblemenu1._selecttab(1);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(_translatealt("information")),"BtnInformacion",Common.LoadBitmap(File.getDirAssets(),"Info.png").getObject(),true);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(_translatealt("setting")),"Btnsetting",Common.LoadBitmap(File.getDirAssets(),"setting.png").getObject(),true);
mostCurrent._activity.Invalidate();
// Opens on the scanner tab, matching selecttab(1).
_setup_leerqr();
return "";
}
public static String  _spebay_itemclick(int _position,Object _value) throws Exception{
Map _mp = null;
String _ebaypage = "";
try {
_mp = new Map();
// The spinner index maps to the row of Ebaypages read in _setup_general_setting; the saved page is
// the fixed prefix plus that row's link.
_mp.setObject((Map.MyMap)(mostCurrent._ebaypagelist.Get(mostCurrent._spebay.getSelectedIndex())));
_ebaypage = "https://www.ebay"+BA.ObjectToString(_mp.Get((Object)("link")));
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"EbayPage",_ebaypage);
// The spinner index is saved as well, so _setup_general_setting selects the same entry next time.
mostCurrent._dbutils._savesbuttonurls(mostCurrent.activityBA,"EbaySpIndex",BA.NumberToString(mostCurrent._spebay.getSelectedIndex()));
Common.ToastMessageShow(BA.ObjectToCharSequence(_translate("Guardando...")),false);
}
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * If the lookup throws, the input text is returned as it came.
 */
public static String  _translate(String _str) throws Exception{
try {
_str = mostCurrent._language._gettext(mostCurrent.activityBA,_str);
}
       catch (Exception e5) {
			processBA.setLastException(e5); };
return _str;
}
public static String  _translatealt(String _str) throws Exception{
try {
_str = mostCurrent._language._gettext(mostCurrent.activityBA,_str);
}
       catch (Exception e6) {
			processBA.setLastException(e6); };
return _str;
}
public static String  _wobblemenu1_tab1click() throws Exception{
_setup_leerqr();
return "";
}
public static String  _wobblemenu1_tab2click() throws Exception{
_setup_crearcodigo();
return "";
}
public static String  _wobblemenu1_tab3click() throws Exception{
_setup_historial();
return "";
}
public static String  _wobblemenu1_tab4click() throws Exception{
_setup_general_setting();
return "";
}
public static String  _wobblemenu1_tab5click() throws Exception{
String _shot = "";
// The current screen is captured to a file, and that file is shared.
_shot = mostCurrent._mod1.takeScreenshot(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._mod1.shareFile(mostCurrent.activityBA,_shot);
return "";
}
public static String  _zoom_colorchanged(int _value,int _color,int _progress) throws Exception{
int _zoomto = 0;
try {
_zoomvalue = _value;
// The target is the bar value as a share of the camera's maximum, truncated, then a quarter of
// that. Example: a maximum of 60 and a value of 50 give (int)30 * 0.25 = 7.5, cast to 7; with a
// current zoom of 3, zoomIn gets 4.
_zoomto = (int) ((int) (mostCurrent._zx1.getMaxZoomValue()*_value/100.0)*0.25);
// zoomIn receives the step from the current zoom to the target.
mostCurrent._zx1.zoomIn(_zoomto-mostCurrent._zx1.getCurrentZoomValue());
}
       catch (Exception e15) {
			processBA.setLastException(e15); };
return "";
}
/**
 * Every scan is stored through _savecodeandgetid first. With Openlink set, mresumenqr is asked to
 * open the URL; otherwise its summary screen is shown.
 */
public static String  _zx1_scan_result(String _contentstring,String _contentformat) throws Exception{
try {
mostCurrent._mod1._currentqr.Initialize();
mostCurrent._mod1._currentqr.Text = _contentstring;
mostCurrent._mod1._currentqr.Format = _contentformat;
mostCurrent._mod1._currentqr.IdQr = mostCurrent._codeqr._savecodeandgetid(mostCurrent.activityBA,_contentstring,_contentformat);
// The Openlink flag is read on every scan, so a change in settings takes effect on the next one.
if (mostCurrent._mod1.isFlagSet(mostCurrent.activityBA,"Openlink")) {
// CallSubDelayed starts mresumenqr if needed and runs Gestion_open_Url once it is active.
Common.CallSubDelayed(processBA,mostCurrent._mresumenqr.getObject(),"Gestion_open_Url");
 }else {
Common.StartActivity(processBA,mostCurrent._mresumenqr.getObject());
 };
}
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
}
