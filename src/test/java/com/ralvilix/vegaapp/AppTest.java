/*
 * Provides the Robolectric base for the app's tests, on a 360 by 640 dp screen with native
 * graphics. Before each test, newProcess puts every static field of the compiled app classes back
 * to its first value. A test then calls startMain and moves through screens with tap, tapItem,
 * menu and next; these find views by their visible text and run the main looper after acting.
 * Dialog helpers must be called before the action that shows the dialog, because they queue a task
 * that waits for it. codePicture and read draw and decode codes with zxing, and rows queries the
 * app's database directly.
 */
package com.ralvilix.vegaapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;

import main.java.me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The base of the app's tests: each test runs as in a new process of a newly installed app, and
 * drives it as a user does: starts it, taps views by their text, follows the screens it starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    /**
     * Static, so the snapshot taken by the first test serves every later test in the same JVM.
     */
    private static java.util.Map<Field, Object> initial;

    /**
     * The app keeps its state in static fields, which outlive a test under Robolectric: each test
     * starts them again from their first values, as a new process would.
     */
    @Before
    public void newProcess() throws Exception {
        // Taken before the first test runs any app code, so the recorded values are the ones the
        // static initializers produced.
        if (initial == null) {
            initial = new java.util.HashMap<>();
            // A path relative to the working directory that holds only the main classes, so the
            // test classes' own statics are left alone.
            java.nio.file.Path classes = Paths.get("target/classes");
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(classes)) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                    String name = classes.relativize(f).toString();
                    if (!name.endsWith(".class"))
                        continue;
                    // Drops ".class" (6 characters) and turns the path into a binary name, so
                    // "com/ralvilix/vegaapp/main.class" loads as com.ralvilix.vegaapp.main and a
                    // nested class keeps its "$"; loading with initialize true runs each static
                    // initializer.
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), true, main.class.getClassLoader());
                    for (Field field : c.getDeclaredFields())
                        if (Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            // Values are recorded by reference, so a mutable object put back later
                            // is the same object.
                            initial.put(field, field.get(null));
                        }
                }
            }
        }
        // A final field cannot be set, so a final collection or map is emptied instead; other
        // final values stay as they are.
        for (java.util.Map.Entry<Field, Object> e : initial.entrySet()) {
            Object v = e.getValue();
            if (!Modifier.isFinal(e.getKey().getModifiers()))
                e.getKey().set(null, v);
            else if (v instanceof java.util.Collection)
                ((java.util.Collection<?>) v).clear();
            else if (v instanceof java.util.Map)
                ((java.util.Map<?, ?>) v).clear();
        }
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so events the app posted during an action are
        // handled before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from the launcher and grants the camera as the user does on the first start. */
    static main startMain() {
        // setup runs create, start and resume with a launcher intent.
        main a = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Passes request code 1 and result 0, which is PackageManager.PERMISSION_GRANTED.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        idle();
        return a;
    }

    static View find(View v, String text) {
        // Hidden views and everything under them are skipped.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        // Each line of a TextView is compared on its own after removing U+FFFC, the object
        // replacement character, and trimming, so text with an embedded image still matches.
        if (v instanceof TextView)
            for (String line : ((TextView) v).getText().toString().split("\n"))
                if (line.replace("\uFFFC", "").trim().equals(text))
                    return v;
        // Searches depth first in child order, and the first match wins.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null)
                    return r;
            }
        return null;
    }

    static View find(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null)
            throw new AssertionError("No view shows \"" + text + "\": " + texts(a));
        return v;
    }

    /** Taps the view showing the text (or the view around it that takes taps). */
    static void tap(Activity a, String text) {
        View v = find(a, text);
        // Climbs to the nearest ancestor with a click listener; if there is none, it stops at the
        // top view and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Taps the list item whose text starts with the given text. */
    static void tapItem(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so rows not on screen can match too.
            View row = list.getAdapter().getView(i, null, list);
            // A row matches on an exact line, or when its joined texts start with the given text.
            if (find(row, text) != null || texts(row).trim().startsWith(text)) {
                // The row's position is also passed as its id.
                list.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("No item " + text);
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Each visible non-empty text is followed by " | ", so a label "A" and a button "B" give
        // "A | B | ".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append(" | ");
        // ListView is tested before the ViewGroup case because a ListView is a ViewGroup; its rows
        // come from the adapter, including rows off screen, not from its children.
        if (v instanceof ListView) {
            ListView l = (ListView) v;
            for (int i = 0; i < l.getAdapter().getCount(); i++)
                collect(l.getAdapter().getView(i, null, l), sb);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The next screen that the activity started, created and resumed as the platform would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i;
        // Started intents are consumed in order and those for other classes are dropped, so a
        // failed search leaves none behind.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                // The screen is built from the very intent that was started, so its extras reach
                // it.
                T a = Robolectric.buildActivity(type, i).setup().get();
                idle();
                return a;
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " was started");
    }

    /** The next intent the activity started that is not one of the app's screens. */
    static Intent nextOutside(Activity from) {
        Intent i;
        // An intent without a component, or one for another package, counts as leaving the app.
        while ((i = shadowOf(from).getNextStartedActivity()) != null)
            if (i.getComponent() == null || !i.getComponent().getPackageName().equals("com.ralvilix.vegaapp"))
                return i;
        throw new AssertionError("No intent was started");
    }

    /** A picture of the code drawn with zxing, with a white margin. */
    static android.graphics.Bitmap codePicture(String text, com.google.zxing.BarcodeFormat format, int width, int height) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.MultiFormatWriter().encode(text, format, width, height);
        // Adds 20 white pixels on each side, so a 100 by 100 matrix gives a 140 by 140 picture.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(m.getWidth() + 40, m.getHeight() + 40, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffffffff);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++)
                if (m.get(x, y))
                    b.setPixel(x + 20, y + 20, 0xff000000);
        return b;
    }

    /** The rows of a query of the app's database, each row's columns joined by "|". */
    static java.util.List<String> rows(String query) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        // The cursor is closed by try-with-resources; a SQL NULL appears in the row as the text
        // "null".
        try (android.database.Cursor c = dbutils._database.getObject().rawQuery(query, null)) {
            while (c.moveToNext()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++)
                    sb.append(i > 0 ? "|" : "").append(c.getString(i));
                rows.add(sb.toString());
            }
        }
        return rows;
    }

    /** Hands the picture to the scanner on screen as a camera frame. */
    static boolean showToCamera(Activity a, android.graphics.Bitmap picture) {
        // The picture goes straight to onPreviewFrame in place of a camera frame; the returned
        // flag says whether a code was found.
        boolean found = view(a.getWindow().getDecorView(), ZXingScannerView.class).onPreviewFrame(picture);
        idle();
        return found;
    }

    /** The first view of the type in the screen. */
    static <V extends View> V view(View v, Class<V> type) {
        return type.cast(view(v, type::isInstance));
    }

    /** The first view in the screen that the test accepts. */
    static View view(View v, java.util.function.Predicate<View> test) {
        // Searches in pre-order, testing the given view before its children.
        if (test.test(v))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = view(((ViewGroup) v).getChildAt(i), test);
                if (r != null)
                    return r;
            }
        return null;
    }

    /** The titles of the screen's options menu, tapping the one given (if any). */
    static java.util.List<String> menu(Activity a, String tap) {
        org.robolectric.fakes.RoboMenu m = new org.robolectric.fakes.RoboMenu(a);
        // Builds the menu as the activity would and reads the titles in menu order; every item
        // whose title equals tap is clicked.
        a.onCreateOptionsMenu(m);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < m.size(); i++) {
            titles.add(m.getItem(i).getTitle().toString());
            if (m.getItem(i).getTitle().toString().equals(tap))
                ((org.robolectric.fakes.RoboMenuItem) m.getItem(i)).click();
        }
        idle();
        return titles;
    }

    /** Answers the dialog that the next action shows with the given button (a DialogInterface value). */
    static void answerNextDialog(int button) {
        answerDialogs(button);
    }

    /** Answers the dialogs that the next action shows, one after the other, with these buttons. */
    static void answerDialogs(int... buttons) {
        // The i-th new dialog gets buttons[i].
        onNextDialogs(buttons.length, (d, i) -> ((AlertDialog) d).getButton(buttons[i]).performClick());
    }

    /** Chooses the item of the list dialog that the next action shows. */
    static void chooseInNextList(int index) {
        onNextDialogs(1, (d, i) -> {
            ListView l = ((AlertDialog) d).getListView();
            l.performItemClick(l.getAdapter().getView(index, null, l), index, index);
        });
    }

    /** Acts on each of the next dialogs shown, as soon as it is on screen. */
    private static void onNextDialogs(int count, java.util.function.BiConsumer<android.app.Dialog, Integer> act) {
        // Nothing is queued when no dialog is expected.
        if (count == 0)
            return;
        // Dialogs already shown are marked seen, so only new ones count.
        final java.util.Set<android.app.Dialog> seen = new java.util.HashSet<>(ShadowDialog.getShownDialogs());
        // An array, so the inner class can advance the count.
        final int[] done = {0};
        final android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
        // The task runs when the looper is next idled, normally inside the action's own idle, and
        // posts itself again until count dialogs are handled.
        h.post(new Runnable() {
            public void run() {
                android.app.Dialog d = ShadowDialog.getLatestDialog();
                // Only the latest dialog is checked on each run, so dialogs shown one after
                // another are answered in order.
                if (d != null && d.isShowing() && !seen.contains(d)) {
                    seen.add(d);
                    act.accept(d, done[0]++);
                }
                if (done[0] < count)
                    h.post(this);
            }
        });
    }

    /** The code in the picture as the screen shows it (on a white ground), read with zxing. */
    static com.google.zxing.Result read(android.graphics.Bitmap picture) {
        // Puts the picture on a white ground with a 20-pixel border, so a code drawn with a thin
        // margin still has room around it.
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(picture.getWidth() + 40, picture.getHeight() + 40, android.graphics.Bitmap.Config.ARGB_8888);
        shown.eraseColor(0xffffffff);
        new android.graphics.Canvas(shown).drawBitmap(picture, 20, 20, null);
        return mopencropimgqr.decodeBitmap(shown);
    }

    /** Clicks a button of the dialog on screen. */
    static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Lets the button's handler and anything it posts run.
        idle();
    }
}
