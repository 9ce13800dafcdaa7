/*
 * Assembles SQL statement text for one table from two fixed-size tables of name/value pairs: the
 * columns to write or select, and the equality conditions for a Where part. A caller first
 * initializes with a table name, which runs class_globals to allocate the arrays, then adds pairs
 * through the put methods, then calls a build method. The build methods only read the counters and
 * arrays and return a string; nothing here runs the SQL. Every value is sanitized and wrapped when
 * it is stored, so the builders concatenate stored text unchanged, and clearAll resets the
 * counters for reuse.
 */
package com.ralvilix.vegaapp;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sqlclass
    extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so it is filled from the first instance's methods and then reused by every later
     * instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    // When false, semicolons are stripped from values as well as quotes
    public boolean _allowsemicolons = false;
    /**
     * Number of filled rows in _columns; lookups and build loops never read past it.
     */
    public int _colcount = 0;
    // Rows of {column name, SQL value, unused}
    public String[][] _columns = null;
    public String _tablename = "";
    /**
     * Number of filled rows in _whereclauses; same rule as _colcount.
     */
    public int _wherecount = 0;
    // Rows of {column name, SQL value, unused}
    public String[][] _whereclauses = null;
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
    public mcodeqr _mcodeqr = null;
    public minfoapp _minfoapp = null;
    public mopencropimgqr _mopencropimgqr = null;
    public msetting _msetting = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;

   private void innerInitialize(BA ba) throws Exception {
    // Only the first call on an instance creates its BA; later calls keep the existing one.
    if (this.ba == null) {this.ba = new BA(ba, this, htSubs, "com.ralvilix.vegaapp.sqlclass");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
    }
  // Either branch runs class_globals, which allocates the arrays and zeroes the counters that
  // every other method depends on.
  if (BA.isShellModeRuntimeCheck(this.ba)) {
        this.getClass().getMethod("_class_globals", sqlclass.class).invoke(this, new Object[] {null});
           }
else {this.ba.raiseEvent2(null, true, "class_globals", false);}
    }

public String  _addcolstring_encode(String _colname,String _value) throws Exception{
int _idx = 0;
String _encoded = "";
_idx = _indexofcolumn(_colname);
// Replaces ampersands and hashes before sanitizing, so "a&b#c" is stored as 'a__1b__2c'.
_encoded = _value.replace("&","__1").replace("#","__2");
// A name already present keeps its slot and only its value changes, so columns stay in order of
// first insertion.
if (_idx>-1) { 
_columns[_idx][(int) (1)] = "'"+_sanitize(_encoded)+"'";
 }else {
// New names take the next free row; with 30 rows, the 31st distinct name throws
// ArrayIndexOutOfBoundsException.
_columns[_colcount][(int) (0)] = _colname;
_columns[_colcount][(int) (1)] = "'"+_sanitize(_encoded)+"'";
_colcount = (int) (_colcount+1);
 };
return "";
}
public String  _builddelete() throws Exception{
String _sql = "";
int _j = 0;
String _where = "";
_sql = "Delete From  "+_tablename;
// With no where clauses the statement has no Where part and deletes every row of the table.
_where = (_wherecount>0 ? " Where " : "");
{
int step3 = 1;
int limit3 = (int) (_wherecount-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
// Every condition but the last is followed by AND, so id='3' and kind='a' give " Where id='3' AND
// kind='a'".
if (_j<_wherecount-1) { 
_where = _where+_whereclauses[_j][(int) (0)]+"="+_whereclauses[_j][(int) (1)]+" AND ";
 }else {
_where = _where+_whereclauses[_j][(int) (0)]+"="+_whereclauses[_j][(int) (1)];
 };
 }
};
return _sql+_where+";";
}
public String  _buildinsert() throws Exception{
String _sql = "";
String _cols = "";
String _vals = "";
int _i = 0;
_sql = "Insert Into "+_tablename+" (";
_cols = "";
_vals = " (";
{
int step8 = 1;
int limit8 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// The last column closes both lists; columns a='1' and b='2' on table t give "Insert Into t (a,b)
// Values  ('1','2');".
if (_i<_colcount-1) { 
_cols = _cols+_columns[_i][(int) (0)]+",";
_vals = _vals+_columns[_i][(int) (1)]+",";
 }else {
_cols = _cols+_columns[_i][(int) (0)]+")";
_vals = _vals+_columns[_i][(int) (1)]+")";
 };
 }
};
return _sql+_cols+" Values "+_vals+";";
}
public String  _buildinsertorreplace() throws Exception{
String _sql = "";
String _cols = "";
String _vals = "";
int _i = 0;
// Same layout as buildinsert; only the statement prefix differs.
_sql = "Insert OR REPLACE INTO "+_tablename+" (";
_cols = "";
_vals = " (";
{
int step6 = 1;
int limit6 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if (_i<_colcount-1) { 
_cols = _cols+_columns[_i][(int) (0)]+",";
_vals = _vals+_columns[_i][(int) (1)]+",";
 }else {
_cols = _cols+_columns[_i][(int) (0)]+")";
_vals = _vals+_columns[_i][(int) (1)]+")";
 };
 }
};
return _sql+_cols+" Values "+_vals+";";
}
public String  _buildupsert() throws Exception{
String _sql = "";
String _cols = "";
String _vals = "";
int _i = 0;
String _upd = "";
int _i2 = 0;
_sql = "Insert Into "+_tablename+" (";
_cols = "";
_vals = " (";
{
int step9 = 1;
int limit9 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (_i<_colcount-1) { 
_cols = _cols+_columns[_i][(int) (0)]+",";
_vals = _vals+_columns[_i][(int) (1)]+",";
 }else {
_cols = _cols+_columns[_i][(int) (0)]+")";
_vals = _vals+_columns[_i][(int) (1)]+")";
 };
 }
};
// The second pass repeats the stored values as assignments, so every inserted column is also
// updated on a key clash; a='1' gives "... Values  ('1') ON DUPLICATE KEY UPDATE a='1' ;".
_upd = _sql+_cols+" Values "+_vals+" ON DUPLICATE KEY UPDATE ";
{
int step17 = 1;
int limit17 = (int) (_colcount-1);
_i2 = (int) (0) ;
for (;_i2 <= limit17 ;_i2 = _i2 + step17 ) {
if (_i2<_colcount-1) { 
_upd = _upd+_columns[_i2][(int) (0)]+"="+_columns[_i2][(int) (1)]+",";}
else {
_upd = _upd+_columns[_i2][(int) (0)]+"="+_columns[_i2][(int) (1)];};
 }
};
return _upd+" ;";
}
public String  _buildselect() throws Exception{
String _sql = "";
int _i = 0;
int _j = 0;
String _where = "";
// Only column names are read here; stored values are ignored. Columns a and b with where id='3' on
// table t give "Select   a,b  From t Where id='3'", with no trailing semicolon.
_sql = " ";
{
int step3 = 1;
int limit3 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_i<_colcount-1) { 
_sql = _sql+_columns[_i][(int) (0)]+",";
 }else {
_sql = _sql+_columns[_i][(int) (0)];
 };
 }
};
_sql = _sql+" ";
_where = (_wherecount>0 ? " Where " : "");
{
int step20 = 1;
int limit20 = (int) (_wherecount-1);
_j = (int) (0) ;
for (;_j <= limit20 ;_j = _j + step20 ) {
if (_j<_wherecount-1) { 
_where = _where+_whereclauses[_j][(int) (0)]+"="+_whereclauses[_j][(int) (1)]+" AND ";
 }else {
_where = _where+_whereclauses[_j][(int) (0)]+"="+_whereclauses[_j][(int) (1)];
 };
 }
};
return "Select  "+_sql+" From "+_tablename+_where;
}
public String  _buildupdate() throws Exception{
String _sql = "";
int _i = 0;
int _j = 0;
String _where = "";
// Each column becomes name=value, comma-separated; with no where clauses every row of the table is
// updated.
_sql = "Update  "+_tablename+" Set ";
{
int step3 = 1;
int limit3 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_i<_colcount-1) { 
_sql = _sql+_columns[_i][(int) (0)]+"="+_columns[_i][(int) (1)]+",";
 }else {
_sql = _sql+_columns[_i][(int) (0)]+"="+_columns[_i][(int) (1)];
 };
 }
};
_where = (_wherecount>0 ? " Where " : "");
{
int step13 = 1;
int limit13 = (int) (_wherecount-1);
_j = (int) (0) ;
for (;_j <= limit13 ;_j = _j + step13 ) {
if (_j<_wherecount-1) { 
_where = _where+_whereclauses[_j][(int) (0)]+"="+_whereclauses[_j][(int) (1)]+" AND ";
 }else {
_where = _where+_whereclauses[_j][(int) (0)]+"="+_whereclauses[_j][(int) (1)];
 };
 }
};
return _sql+_where+"; ";
}
public String  _clearall() throws Exception{
// Both clears only blank the filled rows and zero the counters; the arrays keep their size.
_clearwhere();
_clearcolumns();
return "";
}
public String  _clearcolumns() throws Exception{
int _i = 0;
{
int step2 = 1;
int limit2 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Blanks all three cells of each filled row; the build methods would ignore these rows anyway once
// the counter is zero.
_columns[_i][(int) (0)] = "";
_columns[_i][(int) (1)] = "";
_columns[_i][(int) (2)] = "";
 }
};
_colcount = (int) (0);
return "";
}
public String  _clearwhere() throws Exception{
int _i = 0;
{
int step2 = 1;
int limit2 = (int) (_wherecount-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_whereclauses[_i][(int) (0)] = "";
_whereclauses[_i][(int) (1)] = "";
_whereclauses[_i][(int) (2)] = "";
 }
};
_wherecount = (int) (0);
return "";
}
public String  _class_globals() throws Exception{
_tablename = "";
// Capacity is fixed here at 30 column rows and 6 where rows of three strings each.
_columns = new String[(int) (30)][];
{
int d0 = _columns.length;
for (int i0 = 0;i0 < d0;i0++) {
_columns[i0] = new String[(int) (3)];
java.util.Arrays.fill(_columns[i0],"");
}
}
;
_whereclauses = new String[(int) (6)][];
{
int d0 = _whereclauses.length;
for (int i0 = 0;i0 < d0;i0++) {
_whereclauses[i0] = new String[(int) (3)];
java.util.Arrays.fill(_whereclauses[i0],"");
}
}
;
_wherecount = 0;
_colcount = 0;
_allowsemicolons = __c.False;
return "";
}
public int  _indexofcolumn(String _name) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Exact, case-sensitive match; the first hit wins, and -1 is returned when nothing matches,
// including when the count is zero.
if ((_columns[_i][(int) (0)]).equals(_name)) { 
return _i;};
 }
};
return (int) (-1);
}
public int  _indexofwhere(String _name) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_wherecount-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_whereclauses[_i][(int) (0)]).equals(_name)) { 
return _i;};
 }
};
return (int) (-1);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _table) throws Exception{
innerInitialize(_ba);
int _i = 0;
int _j = 0;
_tablename = _table;
{
final int step2 = 1;
final int limit2 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_columns[_i][(int) (0)] = "";
_columns[_i][(int) (1)] = "";
_columns[_i][(int) (2)] = "";
 }
};
{
final int step5 = 1;
final int limit5 = (int) (_wherecount-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
_whereclauses[_j][(int) (0)] = "";
_whereclauses[_j][(int) (1)] = "";
_whereclauses[_j][(int) (2)] = "";
 }
};
_colcount = (int) (0);
_wherecount = (int) (0);
// Semicolons are stripped by default after initialize.
_allowsemicolons = __c.False;
return "";
}
public String  _inittableraw(String _table) throws Exception{
int _i = 0;
int _j = 0;
// Resets the table without running innerInitialize, so the arrays must already exist from an
// earlier initialize.
_tablename = _table;
{
final int step2 = 1;
final int limit2 = (int) (_colcount-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_columns[_i][(int) (0)] = "";
_columns[_i][(int) (1)] = "";
_columns[_i][(int) (2)] = "";
 }
};
{
final int step5 = 1;
final int limit5 = (int) (_wherecount-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
_whereclauses[_j][(int) (0)] = "";
_whereclauses[_j][(int) (1)] = "";
_whereclauses[_j][(int) (2)] = "";
 }
};
_colcount = (int) (0);
_wherecount = (int) (0);
// Every value sanitized after this keeps its semicolons, until initialize or class_globals sets
// the flag back.
_allowsemicolons = __c.True;
return "";
}
public String  _putcolumnvalue(String _name,String _value) throws Exception{
int _idx = 0;
_idx = _indexofcolumn(_name);
if (_idx>-1) { 
// Stored already quoted; "O'Brien;" becomes 'OBrien' while semicolons are not allowed.
_columns[_idx][(int) (1)] = "'"+_sanitize(_value)+"'";
 }else {
_columns[_colcount][(int) (0)] = _name;
_columns[_colcount][(int) (1)] = "'"+_sanitize(_value)+"'";
_colcount = (int) (_colcount+1);
 };
return "";
}
public String  _putencryptedcolumn(String _name,String _value) throws Exception{
int _idx = 0;
_idx = _indexofcolumn(_name);
if (_idx>-1) { 
// The value is wrapped in AES_ENCRYPT call text instead of plain quotes, so the builders emit the
// function call where a literal would go.
_columns[_idx][(int) (1)] = "AES_ENCRYPT('"+_sanitize(_value)+"','aes_pwkey')";
 }else {
_columns[_colcount][(int) (0)] = _name;
// On this path a null value becomes the text null inside the quotes instead of reaching sanitize.
_columns[_colcount][(int) (1)] = "AES_ENCRYPT('"+(_value == null ? null : _sanitize(_value))+"','aes_pwkey')";
_colcount = (int) (_colcount+1);
 };
return "";
}
public String  _putwherevalue(String _name,String _value) throws Exception{
int _idx = 0;
_idx = _indexofwhere(_name);
if (_idx>-1) { 
_whereclauses[_idx][(int) (1)] = "'"+_sanitize(_value)+"'";
 }else {
// Only 6 rows exist, so a seventh distinct where name throws ArrayIndexOutOfBoundsException.
_whereclauses[_wherecount][(int) (0)] = _name;
_whereclauses[_wherecount][(int) (1)] = "'"+_sanitize(_value)+"'";
_wherecount = (int) (_wherecount+1);
 };
return "";
}
// Strips single quotes and backslashes, and semicolons too unless allowSemicolons is set
public String  _sanitize(String _s) throws Exception{
// Removal happens before quoting, so a stored value can never close its own quotes; "it's" becomes
// "its".
_s = _s.replace("'","").replace("\\","");
// Semicolons are removed only when _allowsemicolons is false, which is its state after
// class_globals or initialize.
if (__c.Not(_allowsemicolons) && _s.contains(";")) { 
_s = _s.replace(";","");
 };
return _s;
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender, then always reports SubNotFound, so no sub is ever dispatched through this
// delegator.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
