/*
 * Drives the settings tab and the pages it reaches through the AppTest helpers. Each test checks
 * the result in three places: the Config and Idiomas tables (read through rows and
 * dbutils._getsetting), the intents started inside and outside the app, and the texts on the next
 * screen. The rate-prompt tests call main._gestion_calificaapp directly, after storing an install
 * date and a rated flag and queuing the dialog answers.
 */
package com.ralvilix.vegaapp;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The settings tab, the language, the information and help pages, the menu and leaving the app. */
public class SettingsTest extends AppTest {
    /**
     * Computed once, when the class loads, in the default time zone and in the yyyy-MM-dd form
     * that the app stores under FechaInstall. A run that crosses midnight compares against the day
     * before.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private main settings() {
        main a = startMain();
        tap(a, "Config");
        return a;
    }

    /**
     * Takes the view that follows the label in the label's parent and returns that view's first
     * child. The layout must therefore put each switch, wrapped in a group, right after its label.
     * For example, a label at index 2 yields child 0 of the group at index 3.
     */
    private static View switchNextTo(main a, String label) {
        android.view.ViewGroup panel = (android.view.ViewGroup) find(a, label).getParent();
        return ((android.view.ViewGroup) panel.getChildAt(panel.indexOfChild(find(a, label)) + 1)).getChildAt(0);
    }

    @Test
    public void theSwitchesAndTheEbaySiteAreSavedAndShownAgain() throws Exception {
        main a = settings();
        switchNextTo(a, "Store duplicate codes").performClick();
        assertEquals("Saving...", ShadowToast.getTextOfLatestToast());
        switchNextTo(a, "Open websites automatically").performClick();
        a._spebay.getObject().setSelection(3);
        // Runs pending main-looper work, such as the spinner's selection callback, before the
        // table is read.
        idle();
        // The ORDER BY sorts on boolean terms. Rows that are neither EbaySpIndex nor EbayPage come
        // first, alphabetically (Openlink, then WriteCod_duplicado). EbayPage comes next and
        // EbaySpIndex last, which matches the order "1", "1", URL, "3".
        assertEquals(Arrays.asList("1", "1", "https://www.ebay.es", "3"), rows(
                "SELECT Valor FROM Config WHERE Parametro IN ('WriteCod_duplicado', 'Openlink', 'EbayPage', 'EbaySpIndex') ORDER BY Parametro = 'EbaySpIndex', Parametro = 'EbayPage', Parametro"));
        // Leaving for the Scanner tab and coming back checks that the values survive a tab change.
        tap(a, "Scanner");
        tap(a, "Config");
        assertTrue(a._b4xswcoddup.getValue());
        assertTrue(a._b4xswopensite.getValue());
        assertEquals("Ebay.es  España", a._spebay.getSelectedItem());
    }

    @Test
    public void theLinksOpenTheInformationPageAndShareTheApp() {
        main a = settings();
        tap(a, "Privacy policy");
        minfoapp info = next(a, minfoapp.class);
        assertTrue(texts(info), texts(info).contains("VegaQR | Version 1.0"));
        tap(info, "\uf177");
        assertTrue(info.isFinishing());
        tap(a, "About the app");
        next(a, minfoapp.class);
        tap(a, "Share the app with friends");
        // The share goes through a chooser: the ACTION_SEND sits in the chooser's EXTRA_INTENT,
        // with the logo as its stream.
        Intent send = nextOutside(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("/logo.png"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("VegaQR APP link"));
    }

    @Test
    public void aLanguagePickedBringsMainBackInIt() throws Exception {
        main a = settings();
        // The language link finishes main and opens msetting, rather than changing the language in
        // place.
        tap(a, "Language en");
        assertTrue(a.isFinishing());
        msetting s = next(a, msetting.class);
        // Picking "español" must store "es" under Lenguaje and start a new main whose tabs read
        // Escáner and Historial.
        tapItem(view(s.getWindow().getDecorView(), android.widget.ListView.class), "español");
        assertEquals("es", dbutils._getsetting(null, "Lenguaje"));
        main again = next(s, main.class);
        String shown = texts(again);
        assertTrue(shown, shown.contains("Escáner") && shown.contains("Historial"));
    }

    @Test
    public void theMenuAndTheHelpButtonOpenTheirPages() {
        main a = startMain();
        tap(a, "Help");
        mhelp help = next(a, mhelp.class);
        tap(help, "\uf177");
        assertTrue(help.isFinishing());
        // Information and Settings are options-menu items. Settings finishes main just as the
        // language link does.
        menu(a, "Information");
        assertTrue(texts(next(a, minfoapp.class)).contains("VegaQR"));
        menu(a, "Settings");
        assertTrue(a.isFinishing());
        assertTrue(texts(next(a, msetting.class)).contains("español"));
    }

    /** A device language without texts shows English, and a text missing in a language comes from the other. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "+fr")
    public void aLanguageWithoutTheTextFallsBackToAnother() throws Exception {
        main a = startMain();
        // French has no texts, so the stored language falls back to "en" and the tabs read
        // Scanner.
        assertEquals("en", dbutils._getsetting(null, "Lenguaje"));
        assertTrue(texts(a).contains("Scanner"));
        // The row fills only the es column, so with English chosen _gettext has no English text
        // and must return the Spanish one.
        dbutils._database.ExecNonQuery("INSERT INTO Idiomas (nameid, es) VALUES ('Solo', 'Solo en español')");
        assertEquals("Solo en español", idioma._gettext(main.processBA, "Solo"));
    }

    /**
     * Sends only a key-down event, straight to onKeyDown, then idles so the dialog it shows is
     * answered.
     */
    private static void back(main a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void theBackKeyAsksAndClosesTheApp() throws Exception {
        main a = startMain();
        // Answers are queued before the key press. A negative answer keeps main open; a positive
        // one finishes it.
        answerDialogs(DialogInterface.BUTTON_NEGATIVE);
        back(a);
        assertFalse(a.isFinishing());
        answerDialogs(DialogInterface.BUTTON_POSITIVE);
        back(a);
        assertTrue(a.isFinishing());
        assertEquals(TODAY, dbutils._getsetting(null, "FechaInstall"));
    }

    /** Whether the app closes for the install date and rated flag stored, answering the prompt if any. */
    private static boolean close(String installed, String rated, int... answer) throws Exception {
        dbutils._savesbuttonurls(null, "FechaInstall", installed);
        dbutils._savesbuttonurls(null, "Flag_Evaluo", rated);
        answerDialogs(answer);
        boolean closes = main._gestion_calificaapp();
        idle();
        return closes;
    }

    /**
     * The long literal keeps the product in long arithmetic. As an int, 25 × 86,400,000 =
     * 2,160,000,000 would pass 2,147,483,647.
     */
    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    @Test
    public void theRatePromptComesTenDaysAfterInstallUntilRated() throws Exception {
        main a = startMain();
        // An install date that is not a date ("XXX") closes without asking and resets FechaInstall
        // to today.
        assertTrue(close("XXX", "0"));
        assertEquals(TODAY, dbutils._getsetting(null, "FechaInstall"));
        // Nine days is under the ten-day wait, so there is no prompt and the stored date stays.
        assertTrue(close(daysAgo(9), "0"));
        assertEquals(daysAgo(9), dbutils._getsetting(null, "FechaInstall"));
        assertTrue(close(daysAgo(30), "1"));
        // At ten days the prompt shows. Declining still closes the app and restarts the wait from
        // today.
        assertTrue(close(daysAgo(10), "0", DialogInterface.BUTTON_NEGATIVE));
        assertEquals(TODAY, dbutils._getsetting(null, "FechaInstall"));
        assertFalse(close(daysAgo(10), "0", DialogInterface.BUTTON_POSITIVE));
        assertEquals("1", dbutils._getsetting(null, "Flag_Evaluo"));
        assertEquals("market://details?id=com.ralvilix.vegaapp", nextOutside(a).getDataString());
    }
}
