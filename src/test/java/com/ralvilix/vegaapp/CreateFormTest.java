/*
 * Robolectric tests that drive the create tab of main. choose starts main, switches to the create
 * tab and taps a list entry, and form then takes the mcrearqr activity that the tap started. Each
 * form test fills the form's fields and calls save, which counts the tdata rows before and after
 * pressing save. A refused input therefore gives null, while an accepted one gives the newest
 * Dato, and save also checks that the mresumenqr started next shows that Dato's first line. The
 * clipboard, app, text and barcode entries store a code or open their screen straight from a list,
 * without a form.
 */
package com.ralvilix.vegaapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The create tab's list and the forms of mcrearqr. */
public class CreateFormTest extends AppTest {
    /**
     * Set by choose and read by the tests and helpers afterwards, so choose must run before
     * anything uses it.
     */
    private main app;

    /** Opens the create tab and taps its entry. */
    private void choose(String entry) {
        app = startMain();
        tap(app, "Create");
        // The entry is matched by its shown text in the create tab's ListView, not by its
        // position.
        tapItem(view(app.getWindow().getDecorView(), ListView.class), entry);
    }

    private mcrearqr form(String entry) {
        choose(entry);
        // Each call goes through choose and so starts a fresh main, which lets one test open two
        // separate forms in turn.
        return next(app, mcrearqr.class);
    }

    /**
     * Takes Object so that any of the form's text fields can be passed; a field that is not an
     * EditTextWrapper fails here with ClassCastException.
     */
    private static void type(Object field, String text) {
        ((anywheresoftware.b4a.objects.EditTextWrapper) field).setText(text);
    }

    /** Presses save; returns the text of the code stored and shown, or null when none was. */
    private static String save(mcrearqr f) {
        // Comparing row counts instead of content lets one helper serve every form, and it yields
        // null whenever the form's checks refused the input.
        int before = rows("SELECT * FROM tdata").size();
        tap(f, "\uf00c");
        if (rows("SELECT * FROM tdata").size() == before)
            return null;
        // The row with the highest Idcodigo is taken as the one just inserted.
        String stored = rows("SELECT Dato FROM tdata ORDER BY Idcodigo DESC").get(0);
        // Only the text before the first newline is looked for, so for a vCard the summary need
        // only show BEGIN:VCARD.
        assertTrue(texts(next(f, mresumenqr.class)).contains(stored.split("\n")[0]));
        return stored;
    }

    @Test
    public void theShareEntryShowsTheSteps() {
        choose("Use Share from other apps");
        // String.valueOf turns a missing message into the text null, so the assertion fails with a
        // message instead of a NullPointerException.
        String message = String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertTrue(message, message.contains("4. Select VegaQR"));
    }

    @Test
    public void theClipboardEntryStoresItsTextOrSaysItHasNone() {
        // The first startMain provides the application whose clipboard is set; choose then starts
        // main again.
        startMain();
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "copied text"));
        choose("Clipboard content");
        assertTrue(texts(next(app, mresumenqr.class)).contains("copied text"));
        assertEquals(Arrays.asList("copied text"), rows("SELECT Dato FROM tdata"));
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", ""));
        // Tapped on the same main, whose create tab is still showing, instead of calling choose
        // again.
        tapItem(view(app.getWindow().getDecorView(), ListView.class), "Clipboard content");
        String message = String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertEquals("The clipboard holds no text", message);
        assertEquals(1, rows("SELECT * FROM tdata").size());
    }

    private static Context app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    @Test
    public void theWebFormSavesTheAddress() {
        mcrearqr f = form("Website");
        assertTrue(texts(f).contains("Ad"));
        // With no address entered the save is refused.
        assertNull(save(f));
        // The web field is filled through its own setWebText and not through type.
        f._editweb.setWebText("https://example.org");
        assertEquals("https://example.org", save(f));
        // An accepted save also finishes the form.
        assertTrue(f.isFinishing());
    }

    @Test
    public void theContactFormSavesAVcard() {
        mcrearqr f = form("Contact");
        type(f._editnombre, "Ana Perez");
        type(f._edittel, "555");
        // A three-digit phone is refused, so save returns null; the ten-digit number below is
        // accepted.
        assertNull(save(f));
        type(f._edittel, "5550001111");
        type(f._editcorreo, "ana@example.org");
        String vcard = save(f);
        assertTrue(vcard, vcard.startsWith("BEGIN:VCARD") && vcard.contains("TEL;PREF:5550001111") && vcard.contains("EMAIL;HOME:ana@example.org"));
    }

    @Test
    public void theWifiFormSavesTheNetwork() {
        mcrearqr f = form("Wi-Fi network");
        tap(f, "See Share from other apps");
        String steps = String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertTrue(steps, steps.contains("4. Select VegaQR"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(save(f));
        type(f._editwifiname, "Home");
        type(f._editpass, "secret");
        // Spinner index 1 is expected to give T:WEP, so with name Home and password secret the
        // stored code is WIFI:S:Home;T:WEP;P:secret;H:false;;.
        f._spseguridad.getObject().setSelection(1);
        assertEquals("WIFI:S:Home;T:WEP;P:secret;H:false;;", save(f));
    }

    @Test
    public void theLocationFormTakesTheDeviceLocationAndTaps() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.5);
        here.setLongitude(-66.9);
        here.setTime(System.currentTimeMillis());
        // The location is simulated before the form opens, so it is available when the form reads
        // it.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        mcrearqr f = form("Location");
        shadowOf(f.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is delivered by hand with request code 1 and result 0, which is
        // PERMISSION_GRANTED; the form must then fill latitude 10.5 and longitude -66.9.
        f.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        idle();
        assertEquals("10.5", f._editlat.getText());
        assertEquals("-66.9", f._editlong.getText());
        View map = f._mapfragment1.getObject();
        long t = SystemClock.uptimeMillis();
        // A down and an up at half the width and y = 0 form one tap on the top edge of the map;
        // afterwards the latitude must rise above 10.5.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, 0, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, map.getWidth() / 2f, 0, 0));
        idle();
        assertTrue(Double.parseDouble(f._editlat.getText()) > 10.5);
        // save returns geo:lat,long, so removing geo: and splitting on the comma gives the
        // latitude, which must equal the field.
        assertEquals(f._editlat.getText(), save(f).replace("geo:", "").split(",")[0]);
    }

    @Test
    public void theEventFormSavesTheEventWithItsDatesAndTimes() {
        mcrearqr f = form("Event");
        type(f._editnombre, "Party");
        // A name alone is refused.
        assertNull(save(f));
        // DatePicker months count from 0, so (2027, 0, 2) is 2 January 2027, which appears as
        // DTSTART:2027-01-02.
        pick(f, "Start date", () -> ((DatePicker) view(dialogView(), DatePicker.class)).updateDate(2027, 0, 2));
        pick(f, "End date", () -> ((DatePicker) view(dialogView(), DatePicker.class)).updateDate(2027, 0, 3));
        // Only the hour is set, so the assertion below checks up to 10: and leaves the minutes
        // open.
        pick(f, "Start time", () -> ((TimePicker) view(dialogView(), TimePicker.class)).setHour(10));
        pick(f, "End time", () -> ((TimePicker) view(dialogView(), TimePicker.class)).setHour(11));
        String event = save(f);
        assertTrue(event, event.contains("DTSTART:2027-01-02 10:") && event.contains("DTEND:2027-01-03 11:"));
    }

    @Test
    public void anAllDayEventNeedsNoTimes() {
        mcrearqr f = form("Event");
        type(f._editnombre, "Holiday");
        // The all-day switch is found by its view's simple class name SwitchView and clicked.
        view(f.getWindow().getDecorView(), v -> v.getClass().getSimpleName().equals("SwitchView")).performClick();
        idle();
        assertTrue(f._b4xswitchtododia.getValue());
        // Month 4 is May, so the start becomes 2027-05-01; with the switch on no time is picked
        // and both dates take the VALUE=DATE form.
        pick(f, "Start date", () -> ((DatePicker) view(dialogView(), DatePicker.class)).updateDate(2027, 4, 1));
        pick(f, "End date", () -> ((DatePicker) view(dialogView(), DatePicker.class)).updateDate(2027, 4, 2));
        String event = save(f);
        assertTrue(event, event.contains("DTSTART;VALUE=DATE:2027-05-01") && event.contains("DTEND;VALUE=DATE:2027-05-02"));
    }

    private static View dialogView() {
        // The latest dialog is the one that the tap in pick has just opened.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the button, sets the picker of the dialog it shows and accepts it. */
    private static void pick(mcrearqr f, String button, Runnable set) {
        // Posted before the tap so that it runs once the tap has shown the dialog and the picker
        // inside it can be found; the positive button then accepts the value.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            set.run();
            clickDialog(DialogInterface.BUTTON_POSITIVE);
        });
        tap(f, button);
    }

    @Test
    public void theEmailAndSmsFormsSaveTheirCodes() {
        mcrearqr mail = form("E-mail");
        type(mail._editcorreo, "ana@example.org");
        type(mail._editasunto, "Hi");
        // An address and subject without a message are refused.
        assertNull(save(mail));
        type(mail._editmensaje, "See you");
        // The accepted code follows MATMSG:TO:address;SUB:subject;BODY:message;;.
        assertEquals("MATMSG:TO:ana@example.org;SUB:Hi;BODY:See you;;", save(mail));
        mcrearqr sms = form("SMS");
        type(sms._edittel, "5551234");
        // A phone number without a message is refused; with one the code is smsto:number:message.
        assertNull(save(sms));
        type(sms._editmensaje, "hello");
        assertEquals("smsto:5551234:hello", save(sms));
    }

    @Test
    public void theAppFormMakesTheStoreAddressOfTheAppTapped() {
        mcrearqr f = form("App");
        idle();
        ListView list = view(f.getWindow().getDecorView(), ListView.class);
        // Tapping an app row stores the store address built from that app's package id at once,
        // with no save tap, and opens its summary.
        tapItem(list, "VegaQR");
        assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=com.ralvilix.vegaapp"), rows("SELECT Dato FROM tdata"));
        assertTrue(texts(next(f, mresumenqr.class)).contains("details?id=com.ralvilix.vegaapp"));
    }

    @Test
    public void textAndBarcodesOpenTheCodeCreator() {
        choose("Text");
        // The second entry is tapped on the same main after the first one has opened mqrcreator2d;
        // both must lead there.
        next(app, mqrcreator2d.class);
        tapItem(view(app.getWindow().getDecorView(), ListView.class), "Barcodes and other 2D codes");
        next(app, mqrcreator2d.class);
    }
}
