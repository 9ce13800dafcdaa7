/*
 * Robolectric tests of the history tab of main. Rows are written straight into tdata through
 * dbutils._database, always with the same Fecha, and the tab is then opened, so whatever the list
 * shows comes from the table. The export test reads back the file behind the shared content URI.
 * The import tests hand a file to the activity as the chooser's result. The round-trip test calls
 * dbutils' save and import directly and checks that tabs, backslashes, newlines and NULL survive.
 */
package com.ralvilix.vegaapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The history tab: its list, export, import and delete-all. */
public class HistoryTest extends AppTest {
    /**
     * Set by history or by the test itself; pick and picture both work on this instance.
     */
    private main a;

    private void store(String dato, String tipo, int favorito) {
        // Every row gets the same Fecha, so the rows differ only in Tipo, Dato, Favorito and the
        // order in which they were inserted.
        dbutils._database.ExecNonQuery2("INSERT INTO tdata (Tipo, Dato, Fecha, Favorito) VALUES (?, ?, '2026-12-01 10:00:00', ?)", new Object[]{tipo, dato, favorito});
    }

    private void history() {
        a = startMain();
        tap(a, "History");
    }

    @Test
    public void theHistoryListsFavouritesFirstAndOpensACode() {
        // Rows are stored after startMain and before the tab opens, so the list is built with all
        // four.
        a = startMain();
        store("first", "QR_CODE", 0);
        store("favourite", "QR_CODE", 1);
        store("4006381333931", "EAN_13", 0);
        store("third", "QR_CODE", 0);
        tap(a, "History");
        String list = texts(a);
        // The expected order is the favourite first, then the rest newest first: third, the EAN
        // code, then first.
        assertTrue(list, list.indexOf("Data: favourite") < list.indexOf("Data: third") && list.indexOf("Data: third") < list.indexOf("Data: 4006381333931")
                && list.indexOf("Data: 4006381333931") < list.indexOf("Data: first"));
        assertNotNull("the favourite's star", find(a.getWindow().getDecorView(), "\uf005"));
        // The row's picture must read back as that row's own text.
        assertEquals("favourite", read(picture("Data: favourite")).getText());
        // The EAN_13 row's picture must be more than twice as wide as it is tall.
        assertTrue(picture("Data: 4006381333931").getWidth() > 2 * picture("Data: 4006381333931").getHeight());
        tap(a, "Data: third");
        assertTrue(texts(next(a, mresumenqr.class)).contains("third"));
        store("fourth", "QR_CODE", 0);
        // Pausing and resuming main must rebuild the list, so a row added after the list was built
        // shows up after the resume.
        a.onPause();
        a.onResume();
        idle();
        assertTrue(texts(a).contains("Data: fourth"));
    }

    /** The picture of the row that shows the text. */
    private android.graphics.Bitmap picture(String text) {
        // The picture is taken as the first child of the text view's parent, so the row layout
        // must keep the ImageView at index 0.
        android.widget.ImageView v = (android.widget.ImageView) ((android.view.ViewGroup) find(a, text).getParent()).getChildAt(0);
        return ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void exportSharesTheTableAsText() throws Exception {
        history();
        store("shared code", "QR_CODE", 0);
        tap(a, "Export");
        // Export must start a chooser whose EXTRA_INTENT holds the send intent, with the file URI
        // as its EXTRA_STREAM.
        Intent send = nextOutside(a).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString(), uri.toString().endsWith("/tdata.txt"));
        try (java.io.InputStream in = a.getContentResolver().openInputStream(uri)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The file begins with a tab-separated header, and each row has Tipo and Dato side by
            // side.
            assertTrue(text, text.startsWith("Idcodigo\tTipo\tDato") && text.contains("QR_CODE\tshared code"));
        }
    }

    /** Picks the file through the content chooser as the user does. */
    private void pick(File file) {
        tap(a, "Import");
        ShadowActivity.IntentForResult chooser;
        // Started intents that are not a chooser are skipped; if none is a chooser,
        // getNextStartedActivityForResult returns null and the loop fails with a
        // NullPointerException.
        do
            chooser = shadowOf(a).getNextStartedActivityForResult();
        while (!Intent.ACTION_CHOOSER.equals(chooser.intent.getAction()));
        // The authority must match a provider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(a, "com.ralvilix.vegaapp.provider", file);
        // The result arrives between onPause and onResume, as it does when the user comes back
        // from the chooser.
        a.onPause();
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        a.onResume();
        idle();
    }

    @Test
    public void importReadsATextFileIntoTheHistory() throws Exception {
        history();
        File dir = new File(a.getFilesDir(), "Download");
        dir.mkdirs();
        File backup = new File(dir, "backup.txt");
        // One header line and one row; its Dato holds a backslash followed by n, which import must
        // turn into a real newline.
        Files.write(backup.toPath(), "Idcodigo\tTipo\tDato\tFecha\tFavorito\tTipoQr\n7\tQR_CODE\tline one\\nline two\t2026-11-30 09:00:00\t1\tQR\n".getBytes(StandardCharsets.UTF_8));
        pick(backup);
        assertEquals(Arrays.asList("QR_CODE|line one\nline two|1"), rows("SELECT Tipo, Dato, Favorito FROM tdata"));
        assertTrue(texts(a).contains("line two"));
        File picture = new File(dir, "backup.png");
        // Same bytes under a .png name, so only the name differs and import must refuse it,
        // leaving the single row.
        Files.write(picture.toPath(), Files.readAllBytes(backup.toPath()));
        pick(picture);
        assertEquals(1, rows("SELECT * FROM tdata").size());
    }

    @Test
    public void deleteAllAsksFirst() {
        history();
        store("keep me", "QR_CODE", 0);
        // The answer is set before the tap: the neutral button must keep the row, and the positive
        // one must empty the table.
        answerDialogs(DialogInterface.BUTTON_NEUTRAL);
        tap(a, "\uf014");
        idle();
        assertEquals(1, rows("SELECT * FROM tdata").size());
        answerDialogs(DialogInterface.BUTTON_POSITIVE);
        tap(a, "\uf014");
        idle();
        assertTrue(rows("SELECT * FROM tdata").isEmpty());
    }

    @Test
    public void exportThenImportGivesTheSameRows() throws Exception {
        history();
        store("plain", "QR_CODE", 1);
        // This Dato holds a tab, a backslash and a newline, which the tab-separated file must
        // carry through unchanged.
        store("tab\tand\\back\nslash", "CODE_128", 0);
        // Inserted with a NULL Dato and with Favorito left to its default, so both must come back
        // the same.
        dbutils._database.ExecNonQuery("INSERT INTO tdata (Tipo, Dato, Fecha) VALUES ('AZTEC', NULL, '2026-12-02 08:00:00')");
        String columns = "SELECT Tipo, Dato, Fecha, Favorito, TipoQr FROM tdata ORDER BY Idcodigo";
        List<String> before = rows(columns);
        dbutils._save_tables2txt(main.processBA, "tdata");
        dbutils._database.ExecNonQuery("DELETE FROM tdata");
        dbutils._import_txt2table(main.processBA, "tdata", false);
        // The rows must match in order over the selected columns; Idcodigo is not compared.
        assertEquals(before, rows(columns));
    }
}
