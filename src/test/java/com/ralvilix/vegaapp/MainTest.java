/*
 * A single Robolectric test that starts main and checks the scanner screen's labels and tab names.
 * It then taps each tab and checks some text on that tab's screen. The Share tab must start a
 * chooser whose send intent streams a .png.
 */
package com.ralvilix.vegaapp;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;

public class MainTest extends AppTest {
    @Test
    public void startShowsTheScannerAndEachTabItsScreen() {
        main a = startMain();
        String scanner = texts(a);
        // Each label is looked for as a substring of one joined string of shown texts, so neither
        // order nor layout is checked.
        for (String t : new String[]{"Flash", "Open Image", "On/Off", "Help", "Scanner", "Create", "History", "Config", "Share"})
            assertTrue(t + " in " + scanner, scanner.contains(t));
        tap(a, "Create");
        assertTrue(texts(a).contains("Clipboard content"));
        tap(a, "History");
        assertTrue(texts(a).contains("Export | Import"));
        tap(a, "Config");
        String config = texts(a);
        for (String t : new String[]{"Store duplicate codes", "Open websites automatically", "Ebay.com  USA", "Language en", "Privacy policy", "About the app", "Share the app with friends"})
            assertTrue(t + " in " + config, config.contains(t));
        tap(a, "Share");
        Intent share = nextOutside(a);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith(".png"));
    }
}
