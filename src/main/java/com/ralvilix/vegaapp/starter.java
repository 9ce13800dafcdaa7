/*
 * Runs as an Android service whose static fields every module reads. onCreate builds the process
 * BA once, runs main's process globals and raises service_create. Each start command raises
 * service_start with its intent wrapped. Both subs are empty here, so the shared fields keep the
 * values _process_globals gave them until other modules change them.
 */
package com.ralvilix.vegaapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;

/**
 * The starter service: it runs before the first activity and holds what the whole process shares,
 * the permission object, the folders (filled by mod1._get_sharedpath) and the language id.
 */
public class starter extends Service {
    public static starter mostCurrent;
    public static BA processBA;
    public static RuntimePermissions _permission = null;
    public static String rootPath = "";
    public static String _shared_main = "";
    public static String _shared_data = "";
    public static String _shared_fig = "";
    public static String _languageid = "";

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.ralvilix.vegaapp", "com.ralvilix.vegaapp.starter");
            processBA.loadHtSubs(this.getClass());
        }
        // Runs on every onCreate, unlike the BA creation above it.
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        BA.LogInfo("** Service (starter) Start **");
        processBA.raiseEvent(null, "service_start", iw);
        // Once the system kills the service, it does not restart it on its own.
        return START_NOT_STICKY;
    }

    public static String _process_globals() throws Exception {
        // Makes a new permission object and resets each shared folder and the language id to
        // empty.
        _permission = new RuntimePermissions();
        rootPath = "";
        _shared_main = "";
        _shared_data = "";
        _shared_fig = "";
        _languageid = "";
        return "";
    }

    public static String _service_create() throws Exception {
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        return "";
    }
}
