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

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a user does: starts it, taps views by their text, follows started screens. */
class AppDriver {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from the launcher and grants the camera as the user does on the first start. */
    static main startMain() {
        main a = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        idle();
        return a;
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text))
            return v;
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
        while (!v.hasOnClickListeners() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Taps the list item whose text starts with the given text. */
    static void tapItem(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (find(row, text) != null || texts(row).trim().startsWith(text)) {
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
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append(" | ");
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
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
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
        while ((i = shadowOf(from).getNextStartedActivity()) != null)
            if (i.getComponent() == null || !i.getComponent().getPackageName().equals("com.ralvilix.vegaapp"))
                return i;
        throw new AssertionError("No intent was started");
    }

    /** Answers the dialog that the next action shows with the given button (a DialogInterface value). */
    static void answerNextDialog(int button) {
        new android.os.Handler(Looper.getMainLooper()).post(() -> clickDialog(button));
    }

    /** Clicks a button of the dialog on screen. */
    static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }
}
