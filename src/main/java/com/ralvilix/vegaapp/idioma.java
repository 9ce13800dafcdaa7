/*
 * Looks up interface text for the chosen language in a database reached through the dbutils
 * module. _loadlanguage settles the language from the stored Config value or the device locale and
 * sets the table name. _gettext then reads the column named by that language code, falling back to
 * the en column, then the es column, then the id itself. _id_idioma and _tablename are static
 * state shared by all lookups, and only _gettext triggers _loadlanguage itself, so _gettextlist
 * relies on an earlier call to one of them.
 */
package com.ralvilix.vegaapp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Arrays;

public class idioma {
    /**
     * Single instance kept so that the static methods can reach the dbutils and starter modules
     * through its fields.
     */
    private static idioma mostCurrent = new idioma();
    public static String _id_idioma = "";
    public static String _tablename = "";
 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.ralvilix.vegaapp.main _main = null;
public com.ralvilix.vegaapp.starter _starter = null;
public com.ralvilix.vegaapp.mqrreader _qrreader = null;
public com.ralvilix.vegaapp.mod1 _mod1 = null;
public com.ralvilix.vegaapp.mqrcreator2d _qrcreator2d = null;
public com.ralvilix.vegaapp.dbutils _dbutils = null;
public com.ralvilix.vegaapp.mresumenqr _resumenqr = null;
public com.ralvilix.vegaapp.mverdetalleqr _verdetalleqr = null;
public com.ralvilix.vegaapp.mcrearqr _crearqr = null;
public com.ralvilix.vegaapp.mhelp _help = null;
public com.ralvilix.vegaapp.mcodeqr _codeqr = null;
public com.ralvilix.vegaapp.minfoapp _infoapp = null;
public com.ralvilix.vegaapp.mopencropimgqr _opencropimgqr = null;
public com.ralvilix.vegaapp.msetting _setting = null;
public com.ralvilix.vegaapp.b4xcollections _b4xcollections = null;
public com.ralvilix.vegaapp.xuiviewsutils _xuiviewsutils = null;
    /**
     * A code module has no object to return, so this method always throws.
     */
    public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
// language code of the device's default locale, read through reflection
public static String  _getdevicelanguage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The Null argument and type arrays select the no-argument Locale.getDefault().
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_r.RunMethod("getLanguage"));
}
// reads the stored language; falls back to the device language when none is set, or to English when
// the device language is not in the table
public static String  _loadlanguage(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
String _sql = "";
_id_idioma = mostCurrent._dbutils._queryvalue(_ba,"Select Valor from Config where Parametro = 'Lenguaje';");
// A stored value containing "Idioma" is handled exactly like the unset marker "xxx".
if (_id_idioma.contains("Idioma")) { 
_id_idioma = "xxx";};
if (_id_idioma.equals("xxx")) { 
_id_idioma = _getdevicelanguage(_ba);
_id_idioma = _id_idioma.toLowerCase();
// The count comes back as text and is parsed through Double, then truncated to int.
_i = (int) (Double.parseDouble(mostCurrent._dbutils._queryvalue(_ba,"Select count(*) From AIdiomas where Id='"+_id_idioma+"'")));
// A device language with no row in AIdiomas falls back to "en", while an empty code is left as it
// is.
if (_i==0 && !(_id_idioma.equals("")) && !(_id_idioma.equals(""))) { 
_id_idioma = "en";};
// Writing the choice back means later loads find a stored value and skip the device lookup.
_sql = "update Config set Valor ='"+_id_idioma+"' where Parametro = 'Lenguaje';";
mostCurrent._dbutils._database.ExecNonQuery(_sql);
 };
// Published on starter so other modules can read the active language.
mostCurrent._starter._languageid = _id_idioma;
_tablename = "Idiomas";
return "";
}
public static String  _process_globals() throws Exception{
_id_idioma = main.decodeBytes(new byte[]{}, 92284);
// The table name stays empty until _loadlanguage sets it.
_tablename = "";
return "";
}
public static String  _gettext(anywheresoftware.b4a.BA _ba,String _txt_id) throws Exception{
String _sql = "";
String _txt = "";
try { 
// The language is loaded lazily, so the first lookup also sets _tablename.
if (_id_idioma.equals("")) { 
_loadlanguage(_ba);};
// The language code becomes the column name, so each language is a column of the table, with rows
// keyed by nameid.
_sql = "Select "+_id_idioma+" From "+_tablename+" where nameid=?  Limit 1;";
_txt = mostCurrent._dbutils._database.ExecQuerySingleResult2(_sql, new String[]{_txt_id});
// A null result, from a missing row or an empty cell, moves the lookup to the next fallback
// column.
if (_txt== null) { 
_sql = "Select en From "+_tablename+" where nameid=?  Limit 1;";
_txt = mostCurrent._dbutils._database.ExecQuerySingleResult2(_sql, new String[]{_txt_id});
if (_txt== null) { 
_sql = "Select es From "+_tablename+" where nameid=?  Limit 1;";
_txt = mostCurrent._dbutils._database.ExecQuerySingleResult2(_sql, new String[]{_txt_id});
if (_txt== null) { 
return _txt_id;};
 };
 };
return _txt;
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// Any failure, such as a language column that does not exist, is recorded as the last exception,
// and the id is returned as the displayed text.
return _txt_id;
 }
}
public static String[]  _gettextarray(anywheresoftware.b4a.BA _ba,String _txt_id) throws Exception{
String _sql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String[] _t = null;
// Unlike the other lookups, this reads a fixed text column and returns every matching row in
// cursor order. No match yields an empty array.
_sql = "Select text From Idiomas where nameid=? ;";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cur, mostCurrent._dbutils._database.ExecQuery2(_sql, new String[]{_txt_id}));
_t = new String[_cur.getRowCount()] ;
Arrays.fill(_t,"");
final int limit15 = (int) (_cur.getRowCount()-1);
for (int _i = 0; _i <= limit15; _i++) {
_cur.setPosition(_i);
_t[_i] = _cur.GetString2(0);
 }
_cur.Close();
return _t;
}
public static String[]  _gettextlist(anywheresoftware.b4a.BA _ba,String _txt_id) throws Exception{
String _sql = "";
String[] _t = null;
String _txt = "";
try { 
// The language is not loaded first; if _id_idioma or _tablename is still empty, the query fails
// and the catch path runs.
_sql = "Select "+_id_idioma+" From "+_tablename+" where nameid=?  ";
_txt = mostCurrent._dbutils._database.ExecQuerySingleResult2(_sql, new String[]{_txt_id});
if (_txt== null) { 
_t = new String[]{""};
 }else {
// The cell is split on commas, so "Red,Green,Blue" gives three entries; a missing cell gives one
// empty string.
_t = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_txt);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// On failure the exception message is shown in a dialog, and null is returned instead of an array.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence(""),_ba);
_t = null;
 };
return _t;
}
}
