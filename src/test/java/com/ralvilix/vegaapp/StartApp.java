/*
 * Runs on its own rather than through AppTest, so it idles the main looper itself between steps.
 * Native graphics mode lets draw produce real pixels, and the qualifiers fix a 360 × 640 dp screen
 * so the picture's size repeats from run to run.
 */
package com.ralvilix.vegaapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone does: the launcher activity is created and resumed, the camera
 * permission is granted as the user would on the first start, and the screen settles. Writes a
 * picture of the screen to target/start.png and prints the texts on it.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The component is named in full, the package plus ".main", as the launcher would name it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.ralvilix.vegaapp", "com.ralvilix.vegaapp" + ".main");
        main activity = Robolectric.buildActivity(main.class, launch).setup().get();
        // Idling lets posted start-up work finish before the grant, and the grant's work finish
        // before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view is laid out by now. A zero width or height would make createBitmap throw
        // IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The relative path resolves against the working directory. The target folder must exist,
        // or FileOutputStream throws FileNotFoundException.
        File out = new File("target/start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Walks depth-first and stops at any view that is not VISIBLE, so texts inside hidden groups
     * are never printed. Line breaks become spaces, so each text prints on one line.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("text: " + ((TextView) v).getText().toString().replace('\n', ' '));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                printTexts(((ViewGroup) v).getChildAt(i));
    }
}
