/*
 * A code module of static helpers used through mostCurrent; getObject always throws.
 * _savecodeandgetid records a scanned value in table tdata through the shared dbutils database and
 * returns an Idcodigo.
 */
package com.ralvilix.vegaapp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class mcodeqr {
private static mcodeqr mostCurrent = new mcodeqr();
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public mqrreader _mqrreader = null;
public mod1 _mod1 = null;
public mqrcreator2d _mqrcreator2d = null;
public dbutils _dbutils = null;
public mresumenqr _mresumenqr = null;
public mverdetalleqr _mverdetalleqr = null;
public mcrearqr _mcrearqr = null;
public mhelp _mhelp = null;
public idioma _idioma = null;
public minfoapp _minfoapp = null;
public mopencropimgqr _mopencropimgqr = null;
public msetting _msetting = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String _process_globals() throws Exception {
    return "";
}

// Stores a scanned code and returns its id; reuses the existing id when duplicates are disabled.
public static int _savecodeandgetid(BA ba, String _dato, String _tipo) throws Exception {
    // When the WriteCod_duplicado flag is unset, nothing is inserted for an existing value. For
    // example, if Dato 'abc' already has ids 3 and 7, the method returns 7.
    if (!mod1.isFlagSet(ba, "WriteCod_duplicado")) {
        // Doubling single quotes keeps a value such as O'Neil inside the quoted SQL literal.
        String escapedDato = _dato == null ? null : _dato.replace("'", "''");
        String _qry = "Select count(*) from tdata where Dato='" + escapedDato + "'";
        // _queryvalue returns text, so the count is parsed as a number before the comparison.
        if (Double.parseDouble(dbutils._queryvalue(ba, _qry)) > 0.0) {
            _qry = "Select Idcodigo from tdata where Dato='" + escapedDato + "' order by Idcodigo desc limit 1";
            return (int) Double.parseDouble(dbutils._queryvalue(ba, _qry));
        }
    }
    sqlclass _sql1 = new sqlclass();
    // The process BA is used when one exists, and the given BA otherwise.
    _sql1._initialize(ba.processBA == null ? ba : ba.processBA, "tdata");
    _sql1._inittableraw("tdata");
    _sql1._putcolumnvalue("Tipo", _tipo);
    _sql1._putcolumnvalue("Dato", _dato);
    _sql1._putcolumnvalue("Fecha", mod1._get_fecha_now(ba));
    String _insert = _sql1._buildinsert();
    dbutils._database.ExecNonQuery(_insert);
    // Reads back the largest Idcodigo, which is taken as the id of the row just inserted.
    return (int) Double.parseDouble(dbutils._queryvalue(ba,
            "Select Idcodigo from tdata order by Idcodigo desc limit 1"));
}
}
