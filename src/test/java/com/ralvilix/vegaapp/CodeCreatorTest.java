/*
 * Tests the screen that makes codes, reached from the main screen through Create and the Text
 * item. Each test starts the app afresh, picks a kind by its index in KINDS, types content, and
 * taps the screen's buttons. It then checks the picture, the dialogs, the stored rows or the
 * started intents. One test builds all ten encoders itself and reads each picture back with zxing.
 */
package com.ralvilix.vegaapp;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** mqrcreator2d: barcodes and 2-D codes of ten kinds, and the list of the codes made. */
public class CodeCreatorTest extends AppTest {
    /**
     * Ordered as the kind spinner: index 1 is AZTEC, 4 CODE_128, 6 EAN_13 and 8 ITF, as the tests
     * below use them.
     */
    private static final String[] KINDS = {"QR_CODE", "AZTEC", "DATA_MATRIX", "PDF_417", "CODE_128", "EAN_8", "EAN_13", "CODE_39", "ITF", "CODABAR"};

    private mqrcreator2d open() {
        main a = startMain();
        tap(a, "Create");
        // The list tapped is the first ListView on the main screen.
        tapItem(view(a.getWindow().getDecorView(), ListView.class), "Text");
        return next(a, mqrcreator2d.class);
    }

    private static void kind(mqrcreator2d c, int index) {
        // idle lets the spinner's selection event run before the test checks the form.
        c._sptipocodigo.getObject().setSelection(index);
        idle();
    }

    private static void type(mqrcreator2d c, String text) {
        c._editdato.setText(text);
        idle();
    }

    @Test
    public void choosingAKindSetsItsSampleAndDrawsIt() {
        mqrcreator2d c = open();
        assertTrue(texts(c).contains("Redraw code") && texts(c).contains("Ad"));
        assertEquals("VegaQR", c.getTitle().toString());
        int text = android.text.InputType.TYPE_CLASS_TEXT, number = android.text.InputType.TYPE_CLASS_NUMBER;
        int[] inputs = {text, text, text, text, number, number, number, text, number, number};
        // Minimum content lengths in KINDS order; PDF_417 needs 64 characters.
        int[] minimum = {4, 4, 4, 64, 4, 7, 12, 6, 6, 8};
        for (int i = 0; i < KINDS.length; i++) {
            // Cleared first, so a bitmap afterwards proves that this kind drew its sample.
            c._imgmain.setBitmap(null);
            kind(c, i);
            assertEquals(KINDS[i], c._tipocodigo);
            assertEquals(inputs[i], c._editdato.getObject().getInputType());
            assertEquals(minimum[i], mqrcreator2d._minlength);
            assertNotNull(KINDS[i], c._imgmain.getBitmap());
        }
    }

    /** Each encoder's picture, as it draws it, reads back to its content. */
    @Test
    public void eachEncodersPictureReadsBack() throws Exception {
        startMain();
        anywheresoftware.b4a.BA ba = main.processBA;
        qrcode qr = new qrcode();
        azteccode aztec = new azteccode();
        datamatrix dm = new datamatrix();
        pdf417 pdf = new pdf417();
        code128 c128 = new code128();
        ean8 e8 = new ean8();
        ean13 e13 = new ean13();
        code39 c39 = new code39();
        itf itf = new itf();
        codabar codabar = new codabar();
        for (anywheresoftware.b4a.B4AClass.ImplB4AClass e : new anywheresoftware.b4a.B4AClass.ImplB4AClass[]{qr, aztec, dm, pdf, c128, e8, e13, c39, itf, codabar})
            e.getClass().getMethod("_initialize", anywheresoftware.b4a.BA.class).invoke(e, ba);
        String pdfText = "A longer text for PDF417, which asks for at least sixty-four characters.";
        Bitmap[] pictures = {qr.getQrBitmap("Qr ñandú").getObject(), aztec.getAztecBitmap("Aztec text").getObject(),
                dm.getDataMatrixBitmap("Text Matriz code").getObject(), pdf.getPdf417Bitmap(pdfText).getObject(),
                c128.getCode128Bitmap("Hello world 12345").getObject(), e8.drawBitmap("1234567").getObject(),
                e13.drawBitmap("6001060359828").getObject(), c39.getCode39Bitmap("ABC-12345678").getObject(),
                itf.drawBitmap("51834653").getObject(), codabar.getCodabarBitmap("3575426212345").getObject()};
        // EAN_8 is drawn from seven digits and reads back with its check digit, 0, appended.
        String[] contents = {"Qr ñandú", "Aztec text", "Text Matriz code", pdfText, "Hello world 12345", "12345670", "6001060359828", "ABC-12345678", "51834653", "3575426212345"};
        for (int i = 0; i < KINDS.length; i++) {
            Result r = read(pictures[i]);
            assertNotNull(KINDS[i] + " does not read back", r);
            assertEquals(KINDS[i], r.getBarcodeFormat().toString());
            assertEquals(contents[i], r.getText());
        }
    }

    @Test
    public void contentTooShortOrNotEncodableShowsItsMessage() {
        mqrcreator2d c = open();
        // EAN_13 with three digits: the dialog must name a minimum of 12.
        kind(c, 6);
        type(c, "123");
        // The answer is armed before the tap that shows the dialog.
        answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        tap(c, "Redraw code");
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("at least 12"));
        type(c, "12345678901a");
        answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        tap(c, "Redraw code");
        String notDigits = String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        // Twelve characters with one letter: the message carries the number parse error for "a".
        assertTrue(notDigits, notDigits.contains("For input string: \"a\""));
        // ITF with seven digits: the message must ask for an even length.
        kind(c, 8);
        type(c, "1234567");
        answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        tap(c, "Redraw code");
        String error = String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertTrue(error, error.contains("even"));
    }

    @Test
    public void savingStoresTheCodeAndOpensItsSummary() {
        mqrcreator2d c = open();
        kind(c, 4);
        // Saving without typing stores the kind's sample, 123456789 for CODE_128, and opens the
        // summary screen.
        tap(c, "Save");
        assertEquals(Arrays.asList("CODE_128|123456789"), rows("SELECT Tipo, Dato FROM tdata"));
        assertTrue(texts(next(c, mresumenqr.class)).contains("CODE_128"));
    }

    @Test
    public void sharingSendsThePictureOfTheCode() throws Exception {
        mqrcreator2d c = open();
        tap(c, "Share");
        // The started intent is a chooser whose EXTRA_INTENT is the send intent carrying the
        // picture's URI.
        Intent send = nextOutside(c).getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString(), uri.toString().startsWith("content://com.ralvilix.vegaapp.provider/") && uri.toString().endsWith("qrbar.png"));
        try (java.io.InputStream in = c.getContentResolver().openInputStream(uri)) {
            // With the first kind, QR_CODE, the shared picture holds its sample "Text Qr".
            assertEquals("Text Qr", read(android.graphics.BitmapFactory.decodeStream(in)).getText());
        }
    }

    @Test
    public void theListShowsTheCodesMadeAndItsOptionsWork() {
        mqrcreator2d c = open();
        // The view showing this glyph opens the list of codes made.
        tap(c, "\uf03a");
        assertNotNull("an empty table shows the form", find(c.getWindow().getDecorView(), "Redraw code"));
        kind(c, 6);
        tap(c, "Save");
        c = open();
        kind(c, 1);
        tap(c, "Save");
        c = open();
        tap(c, "\uf03a");
        String list = texts(c);
        // The AZTEC code, saved last, is listed before the EAN_13 one.
        assertTrue(list, list.indexOf("Cod: AZTEC") < list.indexOf("Cod: EAN_13"));
        // Option 0 of the item's list loads the code into the form, and EAN_13 comes back as 12
        // digits without its check digit.
        chooseInNextList(0);
        tap(c, "Cod: EAN_13");
        assertEquals("EAN_13", c._tipocodigo);
        assertEquals("600106035982", c._editdato.getText());
        tap(c, "Save");
        assertEquals("EAN_13", rows("SELECT Tipo FROM tdata ORDER BY Idcodigo DESC").get(0));
        c = open();
        tap(c, "\uf03a");
        // Option 2, once confirmed, deletes the AZTEC row and leaves the two EAN_13 rows.
        chooseInNextList(2);
        answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        tap(c, "Cod: AZTEC");
        assertEquals(Arrays.asList("EAN_13", "EAN_13"), rows("SELECT Tipo FROM tdata"));
        // After option 3 the form stays on screen.
        chooseInNextList(3);
        tap(c, "Cod: EAN_13");
        assertNotNull(find(c.getWindow().getDecorView(), "Redraw code"));
    }
}
