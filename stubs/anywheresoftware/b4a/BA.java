// Stand-in for the B4A runtime's BA (Basic4Android): the per-module event dispatcher that raises
// events to a module's "_<name>" subs by their lower-case names, plus the runtime's conversions.
// Written from how this project calls it.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Subs called with CallSubDelayed on an activity that is not running yet, by module class name. */
    private static final HashMap<String, ArrayList<Runnable>> delayedCalls = new HashMap<>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    private boolean activityPaused = true;
    private Exception lastException;
    private final HashMap<String, ArrayList<Object[]>> waitFor = new HashMap<>();
    private final HashMap<Integer, IntentResult> resultCallbacks = new HashMap<>();
    private int nextRequestCode = 1;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface IntentResult {
        void resultArrived(int resultCode, Intent intent);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String method, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public BA waitForBA;
        public Object completed;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface Hide {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Pixel {}
    @Retention(RetentionPolicy.RUNTIME) public @interface ActivityObject {}
    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }

    /** The BA of an activity (with its layout) or of a process (layout and parent null). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.eventsTarget = null;
        this.className = className;
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            packageName = applicationContext.getPackageName();
        }
        anywheresoftware.b4a.keywords.Common.track(context);
    }

    /** The BA of a class instance: events go to the instance's own subs. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    /** The BA whose sub table and waiting subs serve this one. */
    private BA owner() {
        return eventsTarget == null && processBA != null ? processBA : this;
    }

    public boolean subExists(String sub) {
        BA o = owner();
        return o.htSubs != null && o.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * This stub calls the sub at once, whereas the B4A runtime posts the call to its handler so
     * the sub runs later.
     */
    public Object raiseEventFromUI(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is never read and activityPaused is never checked, so events reach their
     * subs even while the activity is paused. The B4A runtime skips such events, logging that it
     * ignores them, unless allowDuringPause is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        BA o = owner();
        String name = event.toLowerCase(cul);
        ArrayList<Object[]> waiting = o.waitFor.get(name);
        if (waiting != null) {
            for (Object[] w : waiting) {
                if (w[1] == null || w[1] == sender) {
                    waiting.remove(w);
                    ResumableSub rs = (ResumableSub) w[0];
                    try {
                        rs.resume(rs.waitForBA, params);
                    } catch (Exception e) {
                        throw toRuntime(e);
                    }
                    return null;
                }
            }
        }
        Method m = o.htSubs == null ? null : o.htSubs.get(name);
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (o.eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) o.eventsTarget).callSub(name, sender, params);
                senderHolder.set(sender);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            if (m == null) {
                if (throwErrorIfMissing && !name.equals("class_globals") && !name.equals("globals"))
                    LogInfo("Sub not found: " + name);
                return null;
            }
            Object target = Modifier.isStatic(m.getModifiers()) ? null : o.eventsTarget;
            Object[] args = params == null ? new Object[0] : params;
            if (args.length != m.getParameterTypes().length) {
                Object[] fitted = new Object[m.getParameterTypes().length];
                System.arraycopy(args, 0, fitted, 0, Math.min(args.length, fitted.length));
                args = fitted;
            }
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw toRuntime(e.getCause());
        } catch (Exception e) {
            throw toRuntime(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    private static RuntimeException toRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissing, params));
    }

    /** Registers a resumable sub that the next raise of the event resumes instead of the event's sub. */
    public void waitForEvent(String event, ResumableSub rs, Object sender) {
        BA o = owner();
        rs.waitForBA = this;
        o.waitFor.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(new Object[]{rs, sender});
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
        if (!paused) {
            ArrayList<Runnable> calls = delayedCalls.remove(className);
            if (calls != null)
                for (Runnable r : calls)
                    handler.post(r);
        }
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    /** Runs the call once the module's activity is running. */
    public static void callWhenResumed(String className, Runnable call) {
        delayedCalls.computeIfAbsent(className, k -> new ArrayList<>()).add(call);
    }

    public void setLastException(Exception e) {
        owner().lastException = e;
        if (e != null)
            Log.w("B4A", String.valueOf(e));
    }

    public Exception getLastException() {
        return owner().lastException;
    }

    public Object getSender() {
        return senderHolder.get();
    }

    public BA getActivityBA() {
        BA o = processBA == null ? this : processBA;
        if (activity != null)
            return this;
        WeakReference<BA> w = o.sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    /** Starts an activity for its result; the callback receives it through onActivityResult. */
    public void startActivityForResult(IntentResult callback, Intent intent) {
        BA a = getActivityBA();
        BA o = processBA == null ? this : processBA;
        int code = nextRequestCode++;
        o.resultCallbacks.put(code, callback);
        a.activity.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult r = resultCallbacks.remove(requestCode);
        if (r != null)
            r.resultArrived(resultCode, data);
    }

    public static boolean fastSubCompare(String sub, String upperCaseName) {
        return sub.equalsIgnoreCase(upperCaseName);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static void Log(String msg) {
        Log.i("B4A", msg);
    }

    // --- conversions ---

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return String.valueOf(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.floor(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return String.valueOf((long) d);
        return String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return (Boolean) o ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double t = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++)
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == t)
                    return i;
            return -1;
        }
        for (int i = 0; i < values.length; i++)
            if (String.valueOf(values[i]).equals(String.valueOf(test)))
                return i;
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** The fields of a B4A type (a Type declared in code) as "[name=value, ...]". */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append("=").append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append("]").toString();
    }
}
