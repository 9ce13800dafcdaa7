// Stand-in for the B4A runtime's Common: the keywords of the B4A language (dialogs, activities,
// resumable subs, units, bitmaps) and the constant holders. Written from how this project calls it.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    public static final TypefaceWrapper Typeface = null;
    public static final DateTime DateTime = null;
    public static final File File = null;
    public static final Regex Regex = null;
    public static final B4AApplication Application = null;
    private static final ArrayList<Activity> activities = new ArrayList<>();
    private static boolean tracking;
    private static ProgressDialog progress;

    /** A custom view that the layout loader creates from a layout file. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object parent, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class B4AExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return getObject().getMessage();
        }
    }

    /** Keeps the app's activities so that ExitApplication can close them. */
    public static void track(Context context) {
        if (context instanceof Activity && !activities.contains(context))
            activities.add((Activity) context);
        if (tracking || !(context.getApplicationContext() instanceof android.app.Application))
            return;
        tracking = true;
        ((android.app.Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                if (!activities.contains(a))
                    activities.add(a);
            }

            public void onActivityDestroyed(Activity a) {
                activities.remove(a);
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        });
    }

    // --- units ---

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    private static BA layoutBA(BA ba) {
        BA a = ba.vg != null ? ba : ba.getActivityBA();
        return a == null ? ba : a;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * layoutBA(ba).vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * layoutBA(ba).vg.getHeight());
    }

    // --- values ---

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Round2(double value, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(value * f) / f;
    }

    public static int Rnd(int min, int max) {
        return min + (int) (Math.random() * (max - min));
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored here: a number always goes through BA.NumberToString, and
        // anything else through String.valueOf. In B4A, a non-empty smart-string format such as
        // "$1.2{x}$" controls how the number is formatted.
        if (value instanceof Number)
            return BA.NumberToString(((Number) value).doubleValue());
        return String.valueOf(value);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array)
            l.Add(o);
        return l;
    }

    public static Map createMap(Object[] pairs) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < pairs.length; i += 2)
            m.Put(pairs[i], pairs[i + 1]);
        return m;
    }

    // --- log and errors ---

    public static void LogImpl(String id, String message, int color) {
        BA.Log(message);
    }

    public static B4AExceptionWrapper LastException(BA ba) {
        B4AExceptionWrapper e = new B4AExceptionWrapper();
        e.setObject(ba.getLastException());
        return e;
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    // --- bitmaps ---

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws Exception {
        // In this stub, width and height are ignored and the file is loaded at full size. B4A's
        // LoadBitmapSample decodes a subsampled bitmap close to the requested size to save memory.
        return LoadBitmap(dir, fileName);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepRatio) throws Exception {
        return LoadBitmap(dir, fileName).Resize(width, height, keepRatio);
    }

    // --- activities ---

    public static void StartActivity(BA ba, Object activity) {
        Intent intent;
        Context context = BA.applicationContext;
        if (activity instanceof Intent)
            intent = (Intent) activity;
        else if (activity instanceof Class)
            intent = new Intent(context, (Class<?>) activity);
        else
            intent = new Intent(context, classOf(String.valueOf(activity)));
        BA a = ba.getActivityBA();
        if (a != null && a.activity != null && !a.activity.isFinishing()) {
            a.activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static Class<?> classOf(String module) {
        try {
            return Class.forName(BA.packageName + "." + module.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls a sub of an activity (starting it first when it is not running) or of a class instance. */
    public static void CallSubDelayed(BA ba, Object component, String sub) {
        CallSubDelayed2(ba, component, sub, (Object[]) null);
    }

    public static void CallSubDelayed2(final BA ba, Object component, final String sub, final Object... args) {
        if (component instanceof B4AClass) {
            final BA target = ((B4AClass) component).getBA();
            BA.handler.post(() -> target.raiseEvent(null, sub, args));
            return;
        }
        final Class<?> module = component instanceof Class ? (Class<?>) component : classOf(String.valueOf(component));
        BA.callWhenResumed(module.getName(), () -> {
            try {
                BA processBA = (BA) module.getField("processBA").get(null);
                processBA.raiseEvent(null, sub, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        try {
            BA processBA = (BA) module.getField("processBA").get(null);
            if (processBA != null && !processBA.isActivityPaused()) {
                processBA.setActivityPaused(false);
                return;
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        StartActivity(ba, module);
    }

    public static void ExitApplication() {
        // This stub only finishes the activities that track has recorded, and the process keeps
        // running. B4A's ExitApplication ends the process itself.
        for (Activity a : new ArrayList<>(activities))
            a.finish();
    }

    // --- resumable subs ---

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitForEvent(event, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }, milliseconds);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        rs.completed = value;
        final BA ba = rs.waitForBA;
        if (ba != null)
            BA.handler.post(() -> ba.raiseEvent(rs, "complete", value));
    }

    // --- dialogs ---

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static Activity dialogActivity(BA ba) {
        BA a = ba.getActivityBA();
        return a.activity;
    }

    private static AlertDialog.Builder builder(BA ba, CharSequence message, CharSequence title) {
        return new AlertDialog.Builder(dialogActivity(ba)).setMessage(message).setTitle(title);
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows a modal dialog and returns the DialogResponse of the button chosen. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] answer = {DialogResponse.CANCEL};
        AlertDialog.Builder b = builder(ba, message, title);
        addButtons(b, positive, cancel, negative, icon, ba, which -> answer[0] = which);
        Msgbox.showModal(b.create());
        return answer[0];
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows a dialog and returns at once; the answer, or CANCEL when it is dismissed, is raised as msgbox_result(result). */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, AbsObjectWrapper<?> icon, final BA ba, boolean cancelable) {
        AlertDialog.Builder b = builder(ba, message, title).setCancelable(cancelable);
        final AlertDialog[] dialog = new AlertDialog[1];
        addButtons(b, positive, cancel, negative, icon == null ? null : icon.getObjectOrNull(), ba,
                which -> ba.raiseEvent(dialog[0], "msgbox_result", which));
        b.setOnCancelListener(d -> ba.raiseEvent(dialog[0], "msgbox_result", DialogResponse.CANCEL));
        dialog[0] = b.create();
        dialog[0].show();
        return dialog[0];
    }

    private interface Answer {
        void chosen(int which);
    }

    private static void addButtons(AlertDialog.Builder b, String positive, String cancel, String negative, Object icon, BA ba, Answer answer) {
        if (positive.length() > 0)
            b.setPositiveButton(positive, (d, w) -> answer.chosen(DialogResponse.POSITIVE));
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, (d, w) -> answer.chosen(DialogResponse.CANCEL));
        if (negative.length() > 0)
            b.setNegativeButton(negative, (d, w) -> answer.chosen(DialogResponse.NEGATIVE));
        if (icon instanceof Bitmap)
            b.setIcon(new BitmapDrawable(dialogActivity(ba).getResources(), (Bitmap) icon));
        else if (icon instanceof android.graphics.drawable.Drawable)
            b.setIcon((android.graphics.drawable.Drawable) icon);
    }

    /** Shows a modal list and returns the index chosen, or DialogResponse.CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        // In this stub, checkedItem is ignored and the items show as a plain list without a
        // checked entry. B4A's InputList marks the item at checkedItem as selected, with -1
        // meaning none.
        final int[] answer = {DialogResponse.CANCEL};
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(items.Get(i));
        AlertDialog.Builder b = new AlertDialog.Builder(dialogActivity(ba)).setTitle(title);
        b.setItems(texts, (d, which) -> answer[0] = which);
        Msgbox.showModal(b.create());
        return answer[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progress = new ProgressDialog(dialogActivity(ba));
        progress.setMessage(text);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null)
            progress.dismiss();
        progress = null;
    }
}
