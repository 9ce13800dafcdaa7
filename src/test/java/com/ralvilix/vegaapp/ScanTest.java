/*
 * Robolectric tests of scanning and of the mresumenqr summary. showToCamera shows a picture made
 * by codePicture to a scanning activity and reports whether a code was taken. A taken code is
 * stored in tdata and its summary starts, which summaryOf wraps. action checks that the summary's
 * list holds exactly the expected actions, taps one of them and returns the intent it starts
 * outside the app, so each kind of content is checked through that intent's data and extras.
 */
package com.ralvilix.vegaapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;

import org.junit.Test;

import java.util.Arrays;

public class ScanTest extends AppTest {
    @Test
    public void aScannedQrCodeIsStoredAndItsSummaryOpens() throws Exception {
        main a = startMain();
        assertTrue(showToCamera(a, codePicture("Hello VegaQR", BarcodeFormat.QR_CODE, 300, 300)));
        assertEquals(Arrays.asList("QR_CODE|Hello VegaQR"), rows("SELECT Tipo, Dato FROM tdata"));
        mresumenqr s = next(a, mresumenqr.class);
        String shown = texts(s);
        // Fecha is read back from the table, so the check does not depend on the clock.
        assertTrue(shown, shown.contains("Hello VegaQR") && shown.contains("QR_CODE") && shown.contains(rows("SELECT Fecha FROM tdata").get(0)));
    }

    @Test
    public void withOpenlinkOnAScannedAddressOpensTheBrowser() throws Exception {
        main a = startMain();
        // Openlink is saved before the scan, so the summary must open the address on its own with
        // ACTION_VIEW.
        dbutils._savesbuttonurls(null, "Openlink", "1");
        showToCamera(a, codePicture("https://example.org/page", BarcodeFormat.QR_CODE, 300, 300));
        mresumenqr s = next(a, mresumenqr.class);
        Intent browser = nextOutside(s);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/page", browser.getDataString());
    }

    @Test
    public void theScannerControlsWork() throws Exception {
        main a = startMain();
        tap(a, "Flash");
        // flashOn is read from zalmeVan's static field; a second tap must turn it off again.
        assertTrue(zalmevan.zalmeVan.flashOn);
        tap(a, "Flash");
        assertFalse(zalmevan.zalmeVan.flashOn);
        tap(a, "On/Off");
        // While the scanner is stopped a shown code must not be taken; after the second tap it
        // must be.
        assertFalse(showToCamera(a, codePicture("stopped", BarcodeFormat.QR_CODE, 300, 300)));
        tap(a, "On/Off");
        assertTrue(showToCamera(a, codePicture("started", BarcodeFormat.QR_CODE, 300, 300)));
        int zoom = main.mostCurrent._zx1.getCurrentZoomValue();
        tap(a, "\uf055");
        // Zooming in must raise the value, and zooming out must bring it back to the starting
        // value.
        assertTrue(main.mostCurrent._zx1.getCurrentZoomValue() > zoom);
        tap(a, "\uf056");
        assertEquals(zoom, main.mostCurrent._zx1.getCurrentZoomValue());
        tap(a, "Help");
        assertTrue(texts(next(a, mhelp.class)).contains("Scanner: point the camera"));
    }

    /** Scans the code with main's scanner and opens its summary. */
    private static mresumenqr summaryOf(String code, BarcodeFormat format) throws Exception {
        main a = startMain();
        showToCamera(a, codePicture(code, format, 300, 300));
        return next(a, mresumenqr.class);
    }

    @Test
    public void theSummaryMarksCopiesSharesAndDeletesTheCode() throws Exception {
        mresumenqr s = summaryOf("Note 42", BarcodeFormat.QR_CODE);
        tap(s, "\uf006");
        // The first tap marks the only row as a favourite and must show the favourite's star
        // glyph.
        assertEquals("1", rows("SELECT Favorito FROM tdata").get(0));
        assertNotNull(find(s.getWindow().getDecorView(), "\uf005"));
        tap(s, "\uf0c5");
        ClipboardManager clip = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Note 42", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The menu must hold these four items in this order; Share text must then start a chooser
        // around an ACTION_SEND that carries the code as EXTRA_TEXT.
        assertEquals(Arrays.asList("Add to favourites", "Delete code", "Copy code", "Share text"), menu(s, "Share text"));
        Intent chooser = nextOutside(s);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Note 42", send.getStringExtra(Intent.EXTRA_TEXT));
        tap(s, "\uf014");
        // Deleting removes the only row and finishes the summary.
        assertTrue(rows("SELECT * FROM tdata").isEmpty());
        assertTrue(s.isFinishing());
    }

    /** The actions that the summary offers for the code, and the intent of the first one. */
    private static Intent action(String code, BarcodeFormat format, String action, String... offered) throws Exception {
        mresumenqr s = summaryOf(code, format);
        ListView list = view(s.getWindow().getDecorView(), ListView.class);
        String shown = texts(list);
        for (String o : offered)
            assertTrue(o + " in " + shown, shown.contains(o));
        // The list's item count must equal the number offered, so any extra action fails; the
        // names themselves are matched as substrings of the joined texts.
        assertEquals(shown, offered.length, list.getAdapter().getCount());
        tapItem(list, action);
        return nextOutside(s);
    }

    @Test
    public void theActionsFitTheContentAndStartTheirIntents() throws Exception {
        Intent web = action("https://example.org", BarcodeFormat.QR_CODE, "Open the link", "Open the link");
        assertEquals("https://example.org", web.getDataString());
        // An EAN_13 code gets the four search actions, and the first one builds a search address
        // that ends with _nkw= and the digits.
        Intent ebay = action("4006381333931", BarcodeFormat.EAN_13, "Search on eBay", "Search on eBay", "Search on Walmart", "Search on Amazon", "Search the web");
        assertEquals("https://www.ebay.com/sch/i.html?_nkw=4006381333931", ebay.getDataString());
        // An smsto code offers call, SMS and contact, and the call's data is tel: plus the number
        // between the two colons.
        Intent call = action("smsto:5551234567:hi", BarcodeFormat.QR_CODE, "Call the number", "Call the number", "Send SMS", "Add contact");
        assertEquals("tel:5551234567", call.getDataString());
        String vcard = new qrclass()._buildvcard(contact("Ana", "5550001111"));
        Intent contact = action(vcard, BarcodeFormat.QR_CODE, "Add contact", "Call the number", "Add contact");
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("5550001111", contact.getStringExtra("phone"));
        Intent map = action("geo:10.5,-66.9", BarcodeFormat.QR_CODE, "Show on map", "Show on map");
        assertEquals("geo:10.5,-66.9", map.getDataString());
        Intent dashed = action("555-867-5309", BarcodeFormat.QR_CODE, "Call the number", "Call the number", "Add contact");
        // Dashes are dropped from the dialled number, so 555-867-5309 becomes tel:5558675309.
        assertEquals("tel:5558675309", dashed.getDataString());
        Intent mail = action("MATMSG:TO:lee@example.org;SUB:Invoice 22;BODY:See you at noon;;", BarcodeFormat.QR_CODE, "Send e-mail", "Send e-mail");
        // The e-mail action wraps its intent in a chooser; the inner intent carries the address,
        // subject and body from the MATMSG fields.
        Intent sendto = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("lee@example.org", sendto.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Invoice 22", sendto.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("See you at noon", sendto.getStringExtra(Intent.EXTRA_TEXT));
        Intent event = action("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:2027-01-02 10:00:00\nDTEND:2027-01-03 11:00:00\nEND:VEVENT", BarcodeFormat.QR_CODE, "Add to calendar", "Add to calendar");
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("Party", event.getStringExtra("title"));
        // A DTSTART or DTEND with a space between date and time is read in the default time zone,
        // as the expected value parsed with SimpleDateFormat shows.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2027-01-03 11:00").getTime(), event.getLongExtra("endTime", 0));
        Intent standard = action("BEGIN:VEVENT\nSUMMARY:Talk\nDTSTART:20270102T100000Z\nDTEND:20270102T113000Z\nEND:VEVENT", BarcodeFormat.QR_CODE, "Add to calendar", "Add to calendar");
        // The compact form with T and Z is read as UTC, so the begin time equals the Instant of
        // 10:00 UTC.
        assertEquals(java.time.Instant.parse("2027-01-02T10:00:00Z").toEpochMilli(), standard.getLongExtra("beginTime", 0));
    }

    /**
     * Also used by QrClassTest; builds an initialized _contacto with only the name and phone set.
     */
    static qrclass._contacto contact(String name, String tel) {
        qrclass._contacto c = new qrclass._contacto();
        c.Initialize();
        c.nombre = name;
        c.Tel = tel;
        return c;
    }

    @Test
    public void viewTheCodeDrawsItAgainInItsFormat() throws Exception {
        mresumenqr s = summaryOf("4006381333931", BarcodeFormat.EAN_13);
        tap(s, "View code");
        mverdetalleqr d = next(s, mverdetalleqr.class);
        android.graphics.Bitmap drawn = d._imgqr.getBitmap();
        // The drawn bitmap is decoded again and must give back both the digits and EAN_13, so
        // drawing keeps the code's format.
        com.google.zxing.Result read = mopencropimgqr.decodeBitmap(drawn);
        assertEquals("4006381333931", read.getText());
        assertEquals(BarcodeFormat.EAN_13, read.getBarcodeFormat());
        assertTrue(texts(d).contains("4006381333931"));
        tap(d, "\uf177");
        assertTrue(d.isFinishing());
    }

    @Test
    public void theScannerScreenEndsInTheSummary() throws Exception {
        startMain();
        // mqrreader is built directly, after startMain has already started main.
        mqrreader r = org.robolectric.Robolectric.buildActivity(mqrreader.class).setup().get();
        idle();
        assertTrue(showToCamera(r, codePicture("From the reader", BarcodeFormat.QR_CODE, 300, 300)));
        mresumenqr s = next(r, mresumenqr.class);
        assertTrue(texts(s).contains("From the reader"));
        tap(s, "\uf177");
        assertTrue(s.isFinishing());
    }

    @Test
    public void theSummaryPlacesTheBannerAtTheBottomOfTheScreen() throws Exception {
        mresumenqr s = summaryOf("Note 7", BarcodeFormat.QR_CODE);
        android.view.View banner = (android.view.View) s.adView.getObject().getParent();
        // The banner's container must be a direct child of the summary's root panel.
        assertSame(s._activity.getObject(), banner.getParent());
        // The banner must end at the bottom edge of the root panel.
        assertEquals(s._activity.getHeight(), banner.getBottom());
    }
}
