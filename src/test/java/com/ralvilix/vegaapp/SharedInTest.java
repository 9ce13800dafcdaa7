package com.ralvilix.vegaapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Reading a code from a picture, and what other apps share with the app. */
public class SharedInTest extends AppTest {
    /** A file that another app offers through a content:// address. */
    private static Uri offered(String name, byte[] content) throws Exception {
        // FileProvider maps only files under a root named in the provider's paths meta-data. The
        // Other folder must sit under such a root, or getUriForFile throws
        // IllegalArgumentException.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Other");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content);
        }
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.ralvilix.vegaapp.provider", f);
    }

    private static byte[] picture(String code, Bitmap.CompressFormat format) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap b = codePicture(code, BarcodeFormat.QR_CODE, 300, 300);
        // Quality 100 matters only for JPEG; PNG is lossless and ignores it.
        b.compress(format, 100, out);
        return out.toByteArray();
    }

    /** Starts the app with what another app sends it. */
    private static main sent(Intent send) {
        // setup() takes main through create, start and resume. idle() then runs the posted
        // start-up work before the camera grant.
        main a = Robolectric.buildActivity(main.class, send).setup().get();
        idle();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Request code 1 and result 0 (PERMISSION_GRANTED) mirror what StartApp sends for the
        // user's grant.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        idle();
        return a;
    }

    private static Intent share(String type, Uri stream) {
        return new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, stream);
    }

    /** Answers the content chooser that the screen started with the picture, or a cancel. */
    private static void pick(Activity a, Uri picture) {
        // Skips every activity started for a result until the chooser. A chooser must have been
        // started, because a null entry has no intent to read.
        ShadowActivity.IntentForResult chooser;
        do
            chooser = shadowOf(a).getNextStartedActivityForResult();
        while (!Intent.ACTION_CHOOSER.equals(chooser.intent.getAction()));
        // A null picture gives RESULT_CANCELED, with a data intent that carries no address.
        shadowOf(a).receiveResult(chooser.intent, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    @Test
    public void openImageReadsTheCodeOfThePicturePicked() throws Exception {
        main a = startMain();
        tap(a, "Open Image");
        mopencropimgqr o = next(a, mopencropimgqr.class);
        pick(o, offered("photo.png", picture("From a photo", Bitmap.CompressFormat.PNG)));
        assertNotNull(o._imgqr.getBitmap());
        // One row, which rows() joins as type and data, proves the QR code was decoded and stored
        // once.
        assertEquals(Arrays.asList("QR_CODE|From a photo"), rows("SELECT Tipo, Dato FROM tdata"));
        assertTrue(texts(next(o, mresumenqr.class)).contains("From a photo"));
        assertTrue(o.isFinishing());
    }

    @Test
    public void aPictureWithoutACodeStoresNothingAndACancelReturns() throws Exception {
        main a = startMain();
        tap(a, "Open Image");
        mopencropimgqr o = next(a, mopencropimgqr.class);
        // A plain white 200 × 200 picture holds no code, so the no-code dialog shows and nothing
        // is stored.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xffffffff);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        blank.compress(Bitmap.CompressFormat.PNG, 100, png);
        pick(o, offered("blank.png", png.toByteArray()));
        assertEquals("No code was found in the picture", String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
        assertTrue(rows("SELECT * FROM tdata").isEmpty());
        tap(a, "Open Image");
        mopencropimgqr again = next(a, mopencropimgqr.class);
        // Cancelling the chooser must close this second picker screen.
        pick(again, null);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aSharedPngOrJpegIsReadLikeAPicturePicked() throws Exception {
        main a = sent(share("image/png", offered("code.png", picture("Shared png", Bitmap.CompressFormat.PNG))));
        // A shared PNG is saved as rx.png in the app's files folder.
        assertTrue(new File(a.getFilesDir(), "rx.png").exists());
        assertTrue(texts(next(next(a, mopencropimgqr.class), mresumenqr.class)).contains("Shared png"));
        main b = sent(share("image/jpeg", offered("code.jpg", picture("Shared jpeg", Bitmap.CompressFormat.JPEG))));
        assertTrue(texts(next(next(b, mopencropimgqr.class), mresumenqr.class)).contains("Shared jpeg"));
        // The gif holds PNG bytes, yet its image/gif type keeps it from the picker. No started
        // intent names mopencropimgqr, and only the png and jpeg rows exist.
        main c = sent(share("image/gif", offered("code.gif", picture("Shared gif", Bitmap.CompressFormat.PNG))));
        for (Intent i; (i = shadowOf(c).getNextStartedActivity()) != null; )
            assertFalse(String.valueOf(i.getComponent()).contains("mopencropimgqr"));
        assertEquals(2, rows("SELECT * FROM tdata").size());
    }

    @Test
    public void aSharedTextOpensItsSummary() {
        main a = sent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Words from another app"));
        assertEquals(Arrays.asList("Words from another app"), rows("SELECT Dato FROM tdata"));
        assertTrue(texts(next(a, mresumenqr.class)).contains("Words from another app"));
    }

    @Test
    public void aSharedVcardOpensItsSummaryWithTheContactsActions() throws Exception {
        // A vCard 2.1 with CRLF line ends and one preferred phone number. The summary must show
        // the raw TEL line and the contact actions.
        String vcard = "BEGIN:VCARD\r\nVERSION:2.1\r\nN:;Ana;;;\r\nTEL;PREF:5550001111\r\nEND:VCARD";
        main a = sent(share("text/x-vcard", offered("ana.vcf", vcard.getBytes("UTF-8"))));
        mresumenqr s = next(a, mresumenqr.class);
        String shown = texts(s);
        assertTrue(shown, shown.contains("TEL;PREF:5550001111") && shown.contains("Add contact") && shown.contains("Call the number"));
    }
}
