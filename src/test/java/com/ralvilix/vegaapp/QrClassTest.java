/*
 * Tests of qrclass's content checks, its parsing and building, the ean13 and ean8 check digits,
 * and the code saves. holding writes a text and a format into the shared mod1._currentqr and
 * returns this class's qrclass, so each _is check reads whatever holding set last. The save tests
 * call startMain first and then rely on the ids and TipoQr values of the stored rows.
 */
package com.ralvilix.vegaapp;

import static org.junit.Assert.*;

import org.junit.Test;

/** The rules that the summary's actions and the saves rest on: what a code holds, and its parts. */
public class QrClassTest extends AppTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own qrclass.
     */
    private final qrclass q = new qrclass();

    private qrclass holding(String text, String format) {
        // A new _dataqr replaces the previous one on each call, so no field carries over from an
        // earlier check.
        mod1._currentqr = new mod1._dataqr();
        mod1._currentqr.Initialize();
        mod1._currentqr.Text = text;
        mod1._currentqr.Format = format;
        return q;
    }

    @Test
    public void theContentChecksTellTheKindsApart() throws Exception {
        // _isurl needs a scheme in the text: an address inside a sentence passes, while a bare
        // host does not.
        assertTrue(holding("see http://example.org", "QR_CODE")._isurl());
        assertFalse(holding("example.org", "QR_CODE")._isurl());
        assertTrue(holding("BEGIN:VCARD\nEND:VCARD", "QR_CODE")._isvcard());
        assertTrue(holding("MATMSG:TO:a@b.c;;", "QR_CODE")._isemail());
        assertTrue(holding("geo:1,2", "QR_CODE")._isgeo());
        assertTrue(holding("smsto:123:x", "QR_CODE")._issms());
        assertTrue(holding("BEGIN:VEVENT\nEND:VEVENT", "QR_CODE")._isevent());
        assertTrue(holding("WIFI:S:home;;", "QR_CODE")._iswifi());
        // A dashed number inside a sentence counts as a phone, as do nine bare digits; three
        // digits do not, and neither does a digits-only EAN_13 code.
        assertTrue(holding("Call 0412-5551234 now", "QR_CODE")._iscontactorphone());
        assertFalse(holding("Call 555", "QR_CODE")._iscontactorphone());
        assertTrue(holding("555123456", "QR_CODE")._iscontactorphone());
        assertFalse(holding("4006381333931", "EAN_13")._iscontactorphone());
        assertTrue(holding("4006381333931", "EAN_13")._isonedimensional());
        assertFalse(holding("x", "AZTEC")._isonedimensional());
    }

    @Test
    public void eachContentTypeIsParsedIntoItsParts() throws Exception {
        qrclass._contacto c = q._parsecontact(q._buildvcard(ScanTest.contact("Ana", "5550001111")));
        assertEquals("5550001111", c.Tel);
        assertEquals("Ana", c.nombre);
        qrclass._correodata m = q._parseemail("MATMSG:TO:ana@example.org;SUB:Hello;BODY:See you at 10:30;;");
        assertEquals("ana@example.org", m.Email);
        assertEquals("Hello", m.Asunto);
        assertEquals("See you at 10:30", m.Mensaje);
        qrclass._wifidata w = q._parsewifi("WIFI:S:Home;T:WPA;P:secret;H:false;;");
        assertEquals("Home", w.nombre);
        assertEquals("WPA", w.Seguridad);
        assertEquals("secret", w.Pass);
        qrclass._evento e = new qrclass._evento();
        e.Initialize();
        e.nombre = "Party";
        e.FechaIni = "2027-01-02";
        e.Fechafin = "2027-01-03";
        e.HoraIni = "10:00:00";
        e.Horafin = "11:30:00";
        // Building and then parsing must give back the same dates and end time.
        qrclass._evento back = q._parseevent(q._buildeventqr(e));
        assertEquals("2027-01-02", back.FechaIni);
        assertEquals("2027-01-03", back.Fechafin);
        assertEquals("11:30:00", back.Horafin);
        e.Todoeldia = true;
        back = q._parseevent(q._buildeventqr(e));
        assertTrue(back.Todoeldia);
        assertEquals("2027-01-03", back.Fechafin);
    }

    @Test
    public void aPlainTextCodeIsSavedAsQrAfterAnotherKind() throws Exception {
        AppTest.startMain();
        q._initialize(main.processBA);
        holding("geo:1,2", "QR_CODE");
        // After a geo code _tipoqr is Gps; the following plain text must set it back to QR instead
        // of keeping Gps, and the stored TipoQr column follows the same order.
        q._savecode("geo:1,2", "QR_CODE");
        assertEquals("Gps", q._tipoqr);
        holding("plain words", "QR_CODE");
        q._savecode("plain words", "QR_CODE");
        assertEquals("QR", q._tipoqr);
        assertEquals(java.util.Arrays.asList("Gps", "QR"), rows("SELECT TipoQr FROM tdata ORDER BY Idcodigo"));
    }

    @Test
    public void eanCodesOfFullLengthAreDrawnAsTheyAre() throws Exception {
        ean13 e13 = new ean13();
        // A full-length input comes back unchanged, while a code one digit short gets its check
        // digit appended: 400638133393 gains 1, and 9638507 gains 4.
        assertEquals("4006381333931", e13.Ean13CheckSum("4006381333931"));
        assertEquals("4006381333931", e13.Ean13CheckSum("400638133393"));
        ean8 e8 = new ean8();
        assertEquals("96385074", e8.Ean8CheckSum("96385074"));
        assertEquals("96385074", e8.Ean8CheckSum("9638507"));
    }

    @Test
    public void theDuplicateSettingDecidesWhetherACodeIsStoredAgain() throws Exception {
        AppTest.startMain();
        q._initialize(main.processBA);
        int first = mcodeqr._savecodeandgetid(main.processBA, "same", "QR_CODE");
        // With the duplicate setting off, a second save of the same text returns the first id
        // instead of adding a row.
        assertEquals(first, mcodeqr._savecodeandgetid(main.processBA, "same", "QR_CODE"));
        holding("same", "QR_CODE");
        assertEquals(first, q._savecode("same", "QR_CODE"));
        // Setting WriteCod_duplicado to 1 makes each save insert a row, so the next ids are first
        // + 1 and then first + 2.
        dbutils._savesbuttonurls(null, "WriteCod_duplicado", "1");
        assertEquals(first + 1, mcodeqr._savecodeandgetid(main.processBA, "same", "QR_CODE"));
        assertEquals(first + 2, q._savecode("same", "QR_CODE"));
    }
}
