/*
 * Backs the app's list of saved codes and the handling of a single scanned or created code.
 * _cargar_codigosexistentes reads table tdata through _dbutils, favorites first, and hands each
 * row as a Map to _add_item. _add_item appends a tappable row to the shared _scrollview at
 * _yoffset, and taps on a row land in _btninfocodigo_click, which fills _mod1._currentqr and opens
 * _mresumenqr. The is… checks classify the text in _mod1._currentqr, and _savecode uses them to
 * tag each inserted row. The build… and parse… pairs turn contact, mail, WiFi and event records
 * into payload strings and back, and _addcontact and _addevent pass parsed records to the system
 * contact and calendar screens. _initialize has to run first, because it sets up ba and creates
 * and initializes the encoders that drawing depends on.
 */
package com.ralvilix.vegaapp;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class qrclass extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance. The first instance to initialize fills it from
     * its own class, and later instances pass the filled table straight to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * ba is built only once per instance, but the class_globals step runs on every call. Calling
     * _initialize a second time therefore recreates the encoders and resets _yoffset, _scrollview
     * and _selectedid.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ralvilix.vegaapp.qrclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection with a single null argument.
        // Otherwise ba.raiseEvent2 dispatches the sub by its name, class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.ralvilix.vegaapp.qrclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Contact record filled by _parsecontact and read by _buildvcard and _addcontact. Initialize sets
 * every string to "", so an instance made with new but not initialized has null fields.
 */
public static class _contacto{
public boolean IsInitialized;
public String nombre;
public String Tel;
public String Email;
public String Dir;
public String JobTitle;
public String company;
public void Initialize() {
IsInitialized = true;
nombre = "";
Tel = "";
Email = "";
Dir = "";
JobTitle = "";
company = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Mail record whose three strings map to the TO, SUB and BODY parts of a MATMSG payload in
 * _buildemailqr and _parseemail.
 */
public static class _correodata{
public boolean IsInitialized;
public String Email;
public String Asunto;
public String Mensaje;
public void Initialize() {
IsInitialized = true;
Email = "";
Asunto = "";
Mensaje = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * WiFi record: nombre maps to the S: part, Seguridad to T:, Pass to P: and H to H: in _buildwifiqr
 * and _parsewifi.
 */
public static class _wifidata{
public boolean IsInitialized;
public String nombre;
public String Pass;
public String Seguridad;
public String H;
public void Initialize() {
IsInitialized = true;
nombre = "";
Pass = "";
Seguridad = "";
H = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _evento{
public boolean IsInitialized;
public String nombre;
public boolean Todoeldia;
public String FechaIni;
public String Fechafin;
public String HoraIni;
public String Horafin;
public String Lugar;
public String Detalle;
public void Initialize() {
IsInitialized = true;
nombre = "";
Todoeldia = false;
FechaIni = "";
Fechafin = "";
HoraIni = "";
Horafin = "";
Lugar = "";
Detalle = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The encoders are created in _class_globals and given ba in _initialize. Drawing through any of
 * them before _initialize has run fails on a null field.
 */
public com.ralvilix.vegaapp.qrcode _qrencoder = null;
public com.ralvilix.vegaapp.azteccode _azteccode = null;
public com.ralvilix.vegaapp.datamatrix _datamatrixencoder = null;
public com.ralvilix.vegaapp.pdf417 _pdf417encoder = null;
public com.ralvilix.vegaapp.code128 _code128encoder = null;
public com.ralvilix.vegaapp.ean8 _ean_8 = null;
public com.ralvilix.vegaapp.ean13 _ean_13 = null;
public com.ralvilix.vegaapp.code39 _code39encoder = null;
public com.ralvilix.vegaapp.itf _itfencoder = null;
public com.ralvilix.vegaapp.codabar _codabarencoder = null;
/**
 * Pixel offset, inside the scroll panel, where the next row goes. _cargar_codigosexistentes resets
 * it and _add_item advances it by one row at a time.
 */
public int _yoffset = 0;
/**
 * Must be set by _cargar_codigosexistentes before _add_item runs, because _class_globals leaves it
 * as a new, uninitialized wrapper.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
/**
 * Idcodigo read from the tag of the tapped view; 0 means no row was picked.
 */
public int _selectedid = 0;
/**
 * Category that the latest _savecode call wrote into the TipoQr column.
 */
public String _tipoqr = "";
/**
 * None of these module fields is assigned in this class, so any member reached through them has to
 * be static.
 */
public b4a.example.dateutils _dateutils = null;
public com.ralvilix.vegaapp.main _main = null;
public com.ralvilix.vegaapp.starter _starter = null;
public com.ralvilix.vegaapp.mqrreader _mqrreader = null;
public com.ralvilix.vegaapp.mod1 _mod1 = null;
public com.ralvilix.vegaapp.mqrcreator2d _mqrcreator2d = null;
public com.ralvilix.vegaapp.dbutils _dbutils = null;
public com.ralvilix.vegaapp.mresumenqr _mresumenqr = null;
public com.ralvilix.vegaapp.mverdetalleqr _mverdetalleqr = null;
public com.ralvilix.vegaapp.mcrearqr _mcrearqr = null;
public com.ralvilix.vegaapp.mhelp _mhelp = null;
public com.ralvilix.vegaapp.idioma _idioma = null;
public com.ralvilix.vegaapp.mcodeqr _mcodeqr = null;
public com.ralvilix.vegaapp.minfoapp _minfoapp = null;
public com.ralvilix.vegaapp.mopencropimgqr _mopencropimgqr = null;
public com.ralvilix.vegaapp.msetting _msetting = null;
public com.ralvilix.vegaapp.b4xcollections _b4xcollections = null;
public com.ralvilix.vegaapp.xuiviewsutils _xuiviewsutils = null;
/**
 * Builds one list row from a map with keys Idcodigo, Dato, Tipo, Fecha and, optionally, Favorito.
 * The icon, star button and label all use event name BtnInfocodigo and carry the id as their tag,
 * so a tap on any of them reaches _btninfocodigo_click.
 */
public String  _add_item(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
int _idcod = 0;
String _dato = "";
String _tipo = "";
String _fecha = "";
anywheresoftware.b4a.objects.drawable.ColorDrawable _panelbck = null;
anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgtipo = null;
anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_tmp = null;
int _h = 0;
int _fav = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btn_fav = null;
anywheresoftware.b4a.objects.CSBuilder _cb = null;
// Rows from _cargar_codigosexistentes arrive as strings, because the cursor values are read with
// GetString2, so the id is converted back to a number here.
_idcod = (int)(BA.ObjectToNumber(_item.Get((Object)("Idcodigo"))));
_dato = BA.ObjectToString(_item.Get((Object)("Dato")));
_tipo = BA.ObjectToString(_item.Get((Object)("Tipo")));
_fecha = BA.ObjectToString(_item.Get((Object)("Fecha")));
_panelbck = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill with 5dip rounded corners and a 2dip light gray border.
_panelbck.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (2)),__c.Colors.LightGray);
_lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_imgtipo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl_tmp = new anywheresoftware.b4a.objects.PanelWrapper();
_h = __c.DipToCurrent((int) (120));
_pnl_tmp.Initialize(ba,"");
// The panel keeps the whole row map as its tag, while each child view gets only the id.
_pnl_tmp.setTag((Object)(_item.getObject()));
_pnl_tmp.setBackground((android.graphics.drawable.Drawable)(_panelbck.getObject()));
// The row spans the scroll view's full width at the current _yoffset and is 120dip tall.
_scrollview.getPanel().AddView((android.view.View)(_pnl_tmp.getObject()),__c.DipToCurrent((int) (0)),_yoffset,_scrollview.getWidth(),_h);
_imgtipo.Initialize(ba,"BtnInfocodigo");
_imgtipo.setTag((Object)(_idcod));
_pnl_tmp.AddView((android.view.View)(_imgtipo.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (90)),__c.DipToCurrent((int) (90)));
try {
// The trimmed text is used both for drawing the icon and for the label.
_dato = _dato.trim();
switch (BA.switchObjectToInt(_tipo.trim(),"EAN_13","EAN_8","CODE_39","CODE_128","ITF","CODABAR","QR_CODE","DATA_MATRIX","PDF_417")) {
case 0:
// _scaleicon90 fits each bitmap into a 90dip box and keeps its aspect ratio.
_imgtipo.setBitmap(_scaleicon90(_ean_13.drawBitmap(_dato)).getObject());
 break;
case 1:
_imgtipo.setBitmap(_scaleicon90(_ean_8.drawBitmap(_dato)).getObject());
 break;
case 2:
_imgtipo.setBitmap(_scaleicon90(_code39encoder.getCode39Bitmap(_dato)).getObject());
 break;
case 3:
_imgtipo.setBitmap(_scaleicon90(_code128encoder.getCode128Bitmap(_dato)).getObject());
 break;
case 4:
_imgtipo.setBitmap(_scaleicon90(_itfencoder.drawBitmap(_dato)).getObject());
 break;
case 5:
_imgtipo.setBitmap(_scaleicon90(_codabarencoder.getCodabarBitmap(_dato)).getObject());
 break;
case 6:
_imgtipo.setBitmap(_scaleicon90(_qrencoder.getQrBitmap(_dato)).getObject());
 break;
case 7:
_imgtipo.setBitmap(_scaleicon90(_datamatrixencoder.getDataMatrixBitmap(_dato)).getObject());
 break;
case 8:
_imgtipo.setBitmap(_scaleicon90(_pdf417encoder.getPdf417Bitmap(_dato)).getObject());
 break;
default:
// The placeholder is loaded at 100dip and set as the background, which stretches it over the 90dip
// view.
_imgtipo.SetBackgroundImageNew(__c.LoadBitmapResize(__c.File.getDirAssets(),"qrbar.jpg",__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (100)),__c.True).getObject());
 break;
}
;
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
_imgtipo.SetBackgroundImageNew(__c.LoadBitmapResize(__c.File.getDirAssets(),"qrbar.jpg",__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (100)),__c.True).getObject());
 };
// A missing Favorito counts as 0, so the row gets no star.
_fav = (int)(BA.ObjectToNumber(_item.GetDefault((Object)("Favorito"),(Object)(0))));
_btn_fav = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_fav.Initialize(ba,"BtnInfocodigo");
_btn_fav.setTag((Object)(_idcod));
// PerXToCurrent(100) is the full screen width, so the 60dip button sits 70dip in from the screen's
// right edge, not the scroll view's edge.
_pnl_tmp.AddView((android.view.View)(_btn_fav.getObject()),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (70)),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (60)));
_btn_fav.setTypeface(__c.Typeface.getFONTAWESOME());
_btn_fav.setGravity(__c.Gravity.CENTER_HORIZONTAL+__c.Gravity.TOP);
// Non-favorites keep an empty, transparent button, so the star area is still tappable but shows
// nothing.
_btn_fav.setText(BA.ObjectToCharSequence(""));
_btn_fav.setColor(__c.Colors.Transparent);
if (_fav==1) { 
// star icon of FontAwesome
_btn_fav.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf005))));
_btn_fav.setTextSize((float) (24));
_btn_fav.setTextColor((int) (0xffff8300));
 };
_cb = new anywheresoftware.b4a.objects.CSBuilder();
// Each Pop closes one style, Bold and then Color, so only the "Cod:" line is bold. For example,
// Tipo QR_CODE gives the three lines "Cod: QR_CODE", the translated "Fecha:" with the date, and
// the translated "Dato:" with the data.
_cb.Initialize().Color(__c.Colors.LightGray).Bold().Append(BA.ObjectToCharSequence(("Cod: "+_tipo+__c.CRLF))).Pop().Pop();
_cb.Color(__c.Colors.LightGray).Append(BA.ObjectToCharSequence(_translate("Fecha:"))).Color(__c.Colors.LightGray).Append(BA.ObjectToCharSequence((_fecha+__c.CRLF)));
_cb.Color(__c.Colors.Gray).Append(BA.ObjectToCharSequence((_translate("Dato:")+_dato)));
_lblinfo.Initialize(ba,"BtnInfocodigo");
_lblinfo.setTag((Object)(_idcod));
_lblinfo.setText(BA.ObjectToCharSequence(_cb.getObject()));
// The 12-point base size goes through _mod1._scale_font.
_lblinfo.setTextSize(_mod1._scale_font(ba,(float) (12)));
_lblinfo.setTextColor(__c.Colors.White);
// The label starts at 110dip, to the right of the icon, which spans 10 to 100dip, and is 115dip
// narrower than the screen.
_pnl_tmp.AddView((android.view.View)(_lblinfo.getObject()),__c.DipToCurrent((int) (110)),__c.DipToCurrent((int) (5)),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (115)),__c.DipToCurrent((int) (115)));
// Rows are spaced 1dip apart. At a density of 1, the first row at 50 moves _yoffset to 171, and
// after five rows it reaches 655.
_yoffset = _yoffset+_h+__c.DipToCurrent((int) (1));
// The panel grows only once _yoffset comes within 200dip of the scroll view's height, and then to
// 100dip past the last row. With a view 800 high at density 1, the fifth row makes 655 > 600, so
// the panel height becomes 755.
if (_yoffset>_scrollview.getHeight()-__c.DipToCurrent((int) (200))) { 
_scrollview.getPanel().setHeight(_yoffset+__c.DipToCurrent((int) (100)));
 };
return "";
}
/**
 * Adds a 50dip square FontAwesome icon button to _pnl at _left, 3dip from the top. _name is the
 * event prefix for its clicks, and the button is returned so the caller can give it a tag.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _addbtn_pnl(anywheresoftware.b4a.objects.PanelWrapper _pnl,String _name,String _fontstr,int _left) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,_name);
_btn.setTypeface(__c.Typeface.getFONTAWESOME());
_btn.setText(BA.ObjectToCharSequence(_fontstr));
_btn.setTextColor(__c.Colors.White);
_btn.setTextSize((float) (25));
_btn.setColor(__c.Colors.Transparent);
_btn.setGravity(__c.Gravity.CENTER_VERTICAL);
_pnl.AddView((android.view.View)(_btn.getObject()),_left,__c.DipToCurrent((int) (3)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
if (true) return _btn;
return null;
}
/**
 * Opens the system insert-contact screen prefilled from _contac. Any exception, including no
 * activity accepting the intent, is logged and not rethrown.
 */
public String  _addcontact(qrclass._contacto _contac) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.INSERT","");
_in.SetType("vnd.android.cursor.dir/contact");
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
_in.PutExtra("name",(Object)(_contac.nombre));
_in.PutExtra("phone",(Object)(_contac.Tel));
_in.PutExtra("email",(Object)(_contac.Email));
_in.PutExtra("postal",(Object)(_contac.Dir));
_in.PutExtra("job_title",(Object)(_contac.JobTitle));
_in.PutExtra("company",(Object)(_contac.company));
__c.StartActivity(ba,(Object)(_in.getObject()));
} 
       catch (Exception e11) {
			ba.setLastException(e11);
__c.LogImpl("311993103",BA.ObjectToString(__c.LastException(ba)),0);
};
return "";
}
/**
 * Opens the calendar's edit screen for _evento. This method has no try block, so a date or time
 * that fails to parse throws to the caller.
 */
public String  _addevent(qrclass._evento _evento) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.EDIT","");
_in.SetType("vnd.android.cursor.item/event");
_in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
_in.PutExtra("title",(Object)(_evento.nombre));
_in.PutExtra("allDay",(Object)(_evento.Todoeldia));
_in.PutExtra("description",(Object)(_evento.Detalle));
// The calendar reads begin and end in milliseconds. The app's own events hold 2027-01-02 and
// 10:00:00, standard ones 20270102 and 100000, with a Z when the time is UTC; all-day events start at
// midnight.
__c.DateTime.setDateFormat(_evento.FechaIni.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd");
// An all-day event is parsed with the time "00:00:00", which needs the colon pattern. For example,
// HoraIni "100000Z" selects "HHmmssX", "100000" selects "HHmmss" and "10:00:00" selects
// "HH:mm:ss".
__c.DateTime.setTimeFormat(_evento.Todoeldia || _evento.HoraIni.contains(":") ? "HH:mm:ss" : (_evento.HoraIni.endsWith("Z") ? "HHmmssX" : "HHmmss"));
_in.PutExtra("beginTime",(Object)(__c.DateTime.DateTimeParse(_evento.FechaIni,_evento.Todoeldia ? "00:00:00" : _evento.HoraIni)));
// An all-day end time is midnight at the start of Fechafin.
_in.PutExtra("endTime",(Object)(__c.DateTime.DateTimeParse(_evento.Fechafin,_evento.Todoeldia ? "00:00:00" : _evento.Horafin)));
// DateTime's formats are shared, so the time pattern is put back to HH:mm:ss once both values are
// parsed.
__c.DateTime.setTimeFormat("HH:mm:ss");
_in.PutExtra("eventLocation",(Object)(_evento.Lugar));
__c.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
/**
 * Handles taps from every view that _add_item gives the BtnInfocodigo event. Sender is the tapped
 * view, and its tag holds the Idcodigo.
 */
public String  _btninfocodigo_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
Object _sender = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_sender = __c.Sender(ba);
// Reset first, so a tap that yields no id never reuses the id from an earlier tap.
_selectedid = (int) (0);
// Each branch only wraps the sender in the matching wrapper to read its tag.
if (_sender instanceof android.widget.TextView) { 
_selectedid = (int)(BA.ObjectToNumber(((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lbl,(android.widget.TextView)(_sender))).getTag()));
 }else if(_sender instanceof android.widget.EditText) { 
_selectedid = (int)(BA.ObjectToNumber(((anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_txt,(android.widget.EditText)(_sender))).getTag()));
 }else if(_sender instanceof android.widget.ImageView) { 
_selectedid = (int)(BA.ObjectToNumber(((anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_img,(android.widget.ImageView)(_sender))).getTag()));
 }else if(_sender instanceof android.widget.Button) { 
_selectedid = (int)(BA.ObjectToNumber(((anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn,(android.widget.Button)(_sender))).getTag()));
 };
if (_selectedid!=0) { 
// The shared _currentqr is filled before _mresumenqr is started.
_mod1._currentqr.IdQr /*int*/  = _selectedid;
// Data and format are read again from tdata by id, not taken from the row's views.
_mod1._currentqr.Text /*String*/  = _getcodedata(_selectedid);
_mod1._currentqr.Format /*String*/  = _getcodetype(_selectedid);
__c.StartActivity(ba,(Object)(_mresumenqr.getObject()));
 };
return "";
}
/**
 * Rebuilds the whole list in _svw from tdata. An empty table leaves a blank, screen-high panel
 * with a light background. Otherwise rows are added 50dip below the top, favorites newest first,
 * then the other codes newest first.
 */
public String  _cargar_codigosexistentes(anywheresoftware.b4a.objects.ScrollViewWrapper _svw) throws Exception{
int _existcodes = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
anywheresoftware.b4a.objects.collections.Map _tmp = null;
int _i = 0;
int _j = 0;
try {
_scrollview = _svw;
// _queryvalue returns text, so the count goes through Double.parseDouble before the int cast.
_existcodes = (int)(Double.parseDouble(_dbutils._queryvalue(ba,"Select count(*) from tdata")));
if (_existcodes==0) { 
_scrollview.getPanel().RemoveAllViews();
_scrollview.getPanel().setHeight(__c.PerYToCurrent((float) (100),ba));
_scrollview.getPanel().setColor((int) (0xfff2f2f2));
 }else {
_scrollview.getPanel().RemoveAllViews();
_yoffset = __c.DipToCurrent((int) (50));
// favorites first, then the rest
_csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_csr.setObject((android.database.Cursor)(_dbutils._database.ExecQuery("Select Idcodigo,Tipo,Dato,Fecha,Favorito From tdata where Favorito =1 order by Idcodigo desc")));
_tmp = new anywheresoftware.b4a.objects.collections.Map();
{
final int step55 = 1;
// The limit is the row count minus 1, so an empty cursor gives -1 and the loop body never runs.
final int limit55 = (int) (_csr.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit55 ;_i = _i + step55 ) {
_csr.setPosition(_i);
_tmp.Initialize();
{
final int step58 = 1;
final int limit58 = (int) (_csr.getColumnCount()-1);
_j = (int) (0) ;
for (;_j <= limit58 ;_j = _j + step58 ) {
// Each column is stored as text under its column name. For example, a favorite row gives Idcodigo
// "7" and Favorito "1", which _add_item converts back to numbers.
_tmp.Put((Object)(_csr.GetColumnName(_j)),(Object)(_csr.GetString2(_j)));
 }
};
_add_item(_tmp);
 }
};
// Each cursor is closed before the next query reuses the variable.
_csr.Close();
_csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_csr.setObject((android.database.Cursor)(_dbutils._database.ExecQuery("Select Idcodigo,Tipo,Dato,Fecha,Favorito From tdata where Favorito =0 order by Idcodigo desc")));
_tmp = new anywheresoftware.b4a.objects.collections.Map();
{
final int step71 = 1;
final int limit71 = (int) (_csr.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit71 ;_i = _i + step71 ) {
_csr.setPosition(_i);
_tmp.Initialize();
{
final int step74 = 1;
final int limit74 = (int) (_csr.getColumnCount()-1);
_j = (int) (0) ;
for (;_j <= limit74 ;_j = _j + step74 ) {
_tmp.Put((Object)(_csr.GetColumnName(_j)),(Object)(_csr.GetString2(_j)));
 }
};
_add_item(_tmp);
 }
};
_csr.Close();
};
 } 
       catch (Exception e75) {
			// On failure the cursor is closed if it is still open, the exception is logged, and
			// the list stays with whatever rows were already added.
			ba.setLastException(e75);
if (_csr != null && _csr.IsInitialized()) { 
_csr.Close();};
__c.LogImpl("312779567",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Draws a full-size bitmap for _qr. The format name picks an encoder through the Spindex value
 * stored in Tcodindexspinner. Any exception, from the lookup or from an encoder, is logged and
 * makes the method return null, so callers must check for null.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _cargar_preview_qr(mod1._dataqr _qr) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
String _tipoencoder = "";
try {
_tipoencoder = _qr.Format;
// formats without an own encoder are drawn with a substitute
if (_qr.Format.equals("UPC_E") || _qr.Format.equals("UPC_A")) { 
// Non-numeric UPC text keeps its own format name for the lookup. Numeric UPC_E or UPC_A text is
// looked up as CODE_128.
if (__c.IsNumber(_qr.Text)==__c.False) { 
 }else {
_tipoencoder = "CODE_128";
 };
 }else if(_qr.Format.equals("RSS_14")) { 
_tipoencoder = "CODE_39";
 }else if(_qr.Format.equals("CODE_93")) { 
_tipoencoder = "CODE_39";
 };
_b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The case numbers are Spindex values from the table, so they differ from the order used in
// _add_item. Any value outside 0 to 9 falls back to QR.
switch ((int)(Double.parseDouble(_dbutils._queryvalue(ba,"Select Spindex from Tcodindexspinner where code='"+_tipoencoder+"'")))) {
case 0:
_b1 = _qrencoder.getQrBitmap(_qr.Text);
 break;
case 1:
_b1 = _azteccode.getAztecBitmap(_qr.Text);
 break;
case 2:
_b1 = _datamatrixencoder.getDataMatrixBitmap(_qr.Text);
 break;
case 3:
_b1 = _pdf417encoder.getPdf417Bitmap(_qr.Text);
 break;
case 4:
_b1 = _code128encoder.getCode128Bitmap(_qr.Text);
 break;
case 5:
_b1 = _ean_8.drawBitmap(_qr.Text);
 break;
case 6:
_b1 = _ean_13.drawBitmap(_qr.Text);
 break;
case 7:
_b1 = _code39encoder.getCode39Bitmap(_qr.Text);
 break;
case 8:
_b1 = _itfencoder.drawBitmap(_qr.Text);
 break;
case 9:
_b1 = _codabarencoder.getCodabarBitmap(_qr.Text);
 break;
default:
_b1 = _qrencoder.getQrBitmap(_qr.Text);
 break;
}
;
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
__c.LogImpl("311337782",BA.ObjectToString(__c.LastException(ba)),0);
_b1 = null;
 };
if (true) return _b1;
return null;
}
/**
 * Creates the encoder objects and resets the list state. The encoders still need _initialize
 * before use, and _scrollview becomes an empty wrapper until _cargar_codigosexistentes replaces
 * it.
 */
public String  _class_globals() throws Exception{
_qrencoder = new com.ralvilix.vegaapp.qrcode();
_azteccode = new com.ralvilix.vegaapp.azteccode();
_datamatrixencoder = new com.ralvilix.vegaapp.datamatrix();
_pdf417encoder = new com.ralvilix.vegaapp.pdf417();
_code128encoder = new com.ralvilix.vegaapp.code128();
_ean_8 = new com.ralvilix.vegaapp.ean8();
_ean_13 = new com.ralvilix.vegaapp.ean13();
_code39encoder = new com.ralvilix.vegaapp.code39();
_itfencoder = new com.ralvilix.vegaapp.itf();
_codabarencoder = new com.ralvilix.vegaapp.codabar();
_yoffset = (int) (0);
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_selectedid = (int) (0);
_tipoqr = "";
return "";
}
/**
 * Builds vCard 2.1 text with one property per line. nombre goes into N's second slot and into FN,
 * and Dir goes into the third slot of ADR. _parsecontact reads each of these lines back.
 */
public String  _buildvcard(qrclass._contacto _c1) throws Exception{
String _tmp = "";
_tmp = "BEGIN:VCARD"+__c.CRLF+"VERSION:2.1"+__c.CRLF;
_tmp = _tmp+"N:;"+_c1.nombre+";;;"+__c.CRLF;
_tmp = _tmp+"FN:"+_c1.nombre+__c.CRLF;
_tmp = _tmp+"TEL;PREF:"+_c1.Tel+__c.CRLF;
_tmp = _tmp+"ADR;HOME:;;"+_c1.Dir+";;;;"+__c.CRLF;
_tmp = _tmp+"EMAIL;HOME:"+_c1.Email+""+__c.CRLF;
_tmp = _tmp+"ORG:"+_c1.company+""+__c.CRLF;
_tmp = _tmp+"TITLE:"+_c1.JobTitle+""+__c.CRLF+"END:VCARD";
if (true) return _tmp;
return "";
}
/**
 * Produces text such as "MATMSG:TO:<mail>;SUB:Hi;BODY:Yo;;", which _parseemail splits on the
 * semicolons.
 */
public String  _buildemailqr(qrclass._correodata _qrmail) throws Exception{
String _qr = "";
_qr = "MATMSG:TO:"+_qrmail.Email+";";
_qr = _qr+"SUB:"+_qrmail.Asunto+";";
_qr = _qr+"BODY:"+_qrmail.Mensaje+";;";
if (true) return _qr;
return "";
}
/**
 * A timed event writes the date and time separated by one space, for example "DTSTART:2027-01-02
 * 10:00:00". _parseevent splits at that space, and _addevent picks its patterns from it.
 */
public String  _buildeventqr(qrclass._evento _e) throws Exception{
String _data = "";
_data = "BEGIN:VEVENT"+__c.CRLF;
_data = _data+"SUMMARY:"+_e.nombre+__c.CRLF;
if (_e.Todoeldia==__c.True) { 
_data = _data+"DTSTART;VALUE=DATE:"+_e.FechaIni+__c.CRLF;
_data = _data+"DTEND;VALUE=DATE:"+_e.Fechafin+__c.CRLF;
 }else {
_data = _data+"DTSTART:"+_e.FechaIni+" "+_e.HoraIni+__c.CRLF;
_data = _data+"DTEND:"+_e.Fechafin+" "+_e.Horafin+__c.CRLF;
 };
_data = _data+"LOCATION:"+_e.Lugar+__c.CRLF;
_data = _data+"DESCRIPTION:"+_e.Detalle+__c.CRLF;
_data = _data+"END:VEVENT";
if (true) return _data;
return "";
}
/**
 * With nombre Home, Seguridad WPA, Pass p1 and H x, the result is "WIFI:S:Home;T:WPA;P:p1;H:x;;".
 */
public String  _buildwifiqr(qrclass._wifidata _wifi) throws Exception{
String _data = "";
_data = "WIFI:S:"+_wifi.nombre+";";
_data = _data+"T:"+_wifi.Seguridad+";";
_data = _data+"P:"+_wifi.Pass+";";
_data = _data+"H:"+_wifi.H+";;";
if (true) return _data;
return "";
}
/**
 * Builds a DELETE on tdata with sqlclass, keyed on Idcodigo, and runs it directly.
 */
public String  _deletecode(int _idcodigo) throws Exception{
com.ralvilix.vegaapp.sqlclass _sql1 = null;
_sql1 = new com.ralvilix.vegaapp.sqlclass();
_sql1._initialize(ba,"tdata");
_sql1._putwherevalue("Idcodigo",BA.NumberToString(_idcodigo));
_dbutils._database.ExecNonQuery(_sql1._builddelete());
return "";
}
/**
 * Returns the stored Fecha text for the id, fetched as a single value through _queryvalue.
 */
public String  _getcodedate(int _idcodigo) throws Exception{
if (true) return _dbutils._queryvalue(ba,"Select Fecha from tdata where Idcodigo="+BA.NumberToString(_idcodigo));
return "";
}
public String  _getcodedata(int _idcodigo) throws Exception{
if (true) return _dbutils._queryvalue(ba,"Select Dato from tdata where Idcodigo="+BA.NumberToString(_idcodigo));
return "";
}
public String  _getcodetype(int _idcodigo) throws Exception{
if (true) return _dbutils._queryvalue(ba,"Select Tipo from tdata where Idcodigo="+BA.NumberToString(_idcodigo));
return "";
}
/**
 * Must be called before any other method. It runs innerInitialize, which fills ba and runs
 * _class_globals, and then gives ba to each encoder.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_qrencoder._initialize(ba);
_azteccode._initialize(ba);
_qrencoder._initialize(ba);
_datamatrixencoder._initialize(ba);
_pdf417encoder._initialize(ba);
_code128encoder._initialize(ba);
_ean_8._initialize(ba);
_ean_13._initialize(ba);
_code39encoder._initialize(ba);
_itfencoder._initialize(ba);
_codabarencoder._initialize(ba);
return "";
}
/**
 * True for any format except the four two-dimensional names, so an unknown format counts as
 * one-dimensional.
 */
public boolean  _isonedimensional() throws Exception{
if (true) return __c.Not(_mod1._currentqr.Format /*String*/ .equals("QR_CODE") || _mod1._currentqr.Format /*String*/ .equals("AZTEC") || _mod1._currentqr.Format /*String*/ .equals("DATA_MATRIX") || _mod1._currentqr.Format /*String*/ .equals("PDF_417"));
return false;
}
public boolean  _isvcard() throws Exception{
// Also true for text that _iscontactorphone accepts as a phone number, such as a long run of
// digits.
if (true) return (_mod1._currentqr.Text /*String*/ .contains("BEGIN:VCARD") || _iscontactorphone());
return false;
}
public boolean  _isemail() throws Exception{
// Any "@" counts, so a URL or WiFi string containing "@" is also reported as email.
if (true) return (_mod1._currentqr.Text /*String*/ .contains("MATMSG:TO") || _mod1._currentqr.Text /*String*/ .contains("@"));
return false;
}
public boolean  _isevent() throws Exception{
if (true) return (_mod1._currentqr.Text /*String*/ .contains("BEGIN:VEVENT"));
return false;
}
public boolean  _isfavorite(int _idcode) throws Exception{
// True only when the stored Favorito parses to exactly 1.
if (true) return ((int)(Double.parseDouble(_dbutils._queryvalue(ba,"Select Favorito from tdata where Idcodigo="+BA.NumberToString(_idcode))))==1);
return false;
}
public boolean  _isgeo() throws Exception{
if (true) return (_mod1._currentqr.Text /*String*/ .contains("geo:"));
return false;
}
public boolean  _issms() throws Exception{
// The match is case-sensitive, so "SMSTO" does not count.
if (true) return (_mod1._currentqr.Text /*String*/ .contains("smsto"));
return false;
}
public boolean  _iswifi() throws Exception{
if (true) return (_mod1._currentqr.Text /*String*/ .contains("WIFI:"));
return false;
}
/**
 * Parses vCard text one line at a time, checking the line patterns in order; a later matching line
 * overwrites a field set earlier. For example, "TEL;PREF:555" becomes "PREF:555" and then "555",
 * the text after the colon.
 */
public qrclass._contacto  _parsecontact(String _text) throws Exception{
qrclass._contacto _tmp = null;
String[] _lines = null;
String _line = "";
_tmp = new qrclass._contacto();
_tmp.Initialize();
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_lines = __c.Regex.Split(__c.CRLF,_text);
{
final String[] group74 = _lines;
final int groupLen74 = group74.length
;int index74 = 0;
;
for (; index74 < groupLen74;index74++){
_line = group74[index74];
// Only the N line is tested with startsWith. An "FN:" line does not start with "N:", so it reaches
// the next branch.
if (_line.startsWith("N:")) { 
_line = _line.replace("N:","");
_line = _line.replace(";","");
_tmp.nombre /*String*/  = _line;
 }else if(_line.contains("FN:")) { 
_line = _line.replace("FN:","");
_line = _line.replace(";","");
// The formatted name takes the place of the one from N.
_tmp.nombre /*String*/  = _line;
 }else if(_line.contains("TEL;")) { 
_line = _line.replace("TEL;","");
_line = _line.substring((int) (_line.indexOf(":")+1));
_tmp.Tel /*String*/  = _line;
 }else if(_line.contains("EMAIL;")) { 
_line = _line.replace("EMAIL;","");
_line = _line.substring((int) (_line.indexOf(":")+1));
_tmp.Email /*String*/  = _line;
 }else if(_line.contains("ADR")) { 
// For "ADR;HOME:;;Main St;;;;", removing ADR and the semicolons leaves "HOME:Main St", and the
// text after the colon gives "Main St".
_line = _line.replace("ADR","");
_line = _line.replace(";","");
_line = _line.substring((int) (_line.indexOf(":")+1));
_tmp.Dir /*String*/  = _line;
 }else if(_line.contains("ORG:")) { 
_line = _line.replace("ORG:","");
_tmp.company /*String*/  = _line.replace(";","");
 }else if(_line.contains("TITLE:")) { 
_line = _line.replace("TITLE:","");
_tmp.JobTitle /*String*/  = _line.replace(";","");
 };
 }
};
if (true) return _tmp;
return null;
}
/**
 * Splits the MATMSG text on semicolons, so each piece holds one prefix. For example, "SUB:Hi"
 * becomes Asunto "Hi".
 */
public qrclass._correodata  _parseemail(String _text) throws Exception{
qrclass._correodata _tmp = null;
String[] _lines = null;
String _line = "";
_tmp = new qrclass._correodata();
_tmp.Initialize();
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_lines = __c.Regex.Split(";",_text);
{
final String[] group4 = _lines;
final int groupLen4 = group4.length
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_line = group4[index4];
if (_line.contains("MATMSG:TO:")) { 
_line = _line.replace("MATMSG:TO:","");
_line = _line.replace(";","");
_tmp.Email /*String*/  = _line;
 }else if(_line.contains("SUB:")) { 
_line = _line.replace("SUB:","");
_line = _line.replace(";","");
_tmp.Asunto /*String*/  = _line;
 }else if(_line.contains("BODY:")) { 
_line = _line.replace("BODY:","");
_tmp.Mensaje /*String*/  = _line;
 };
 }
};
if (true) return _tmp;
return null;
}
public qrclass._evento  _parseevent(String _text) throws Exception{
qrclass._evento _evt = null;
String[] _lines = null;
String _line = "";
_evt = new qrclass._evento();
_evt.Initialize();
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_lines = __c.Regex.Split(__c.CRLF,_text);
_evt.Todoeldia /*boolean*/  = __c.False;
{
final String[] group5 = _lines;
final int groupLen5 = group5.length
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_line = group5[index5];
if (_line.contains("SUMMARY:")) { 
_line = _line.replace("SUMMARY:","");
_line = _line.replace(";","");
_evt.nombre /*String*/  = _line;
 }else if(_line.contains("DTSTART;VALUE=DATE:")) { 
_line = _line.replace("DTSTART;VALUE=DATE:","");
_line = _line.replace(";","");
_evt.FechaIni /*String*/  = _line;
_evt.Todoeldia /*boolean*/  = __c.True;
 }else if(_line.contains("DTEND;VALUE=DATE:")) { 
_line = _line.replace("DTEND;VALUE=DATE:","");
_evt.Fechafin /*String*/  = _line;
_evt.Todoeldia /*boolean*/  = __c.True;
 }else if(_line.contains("DTSTART:")) { 
_line = _line.replace("DTSTART:","");
// The date is the text before the first space and the time is the rest. A standard value, such as
// 20270102T100000Z, has a T in place of the space.
_line = _line.replace("T"," ");
// A value with neither a space nor a T makes indexOf return -1, so substring throws and the
// exception leaves _parseevent.
_evt.FechaIni /*String*/  = _line.substring((int) (0),(int) (_line.indexOf(" ")));
_evt.HoraIni /*String*/  = _line.substring((int) (_line.indexOf(" ")+1));
 }else if(_line.contains("DTEND:")) { 
_line = _line.replace("DTEND:","");
_line = _line.replace(";","");
// For example, "DTEND:20270102T110000Z" becomes "20270102 110000Z", which gives Fechafin
// "20270102" and Horafin "110000Z".
_line = _line.replace("T"," ");
_evt.Fechafin /*String*/  = _line.substring((int) (0),(int) (_line.indexOf(" ")));
_evt.Horafin /*String*/  = _line.substring((int) (_line.indexOf(" ")+1));
 }else if(_line.contains("LOCATION:")) { 
_line = _line.replace("LOCATION:","");
_line = _line.replace(";","");
_evt.Lugar /*String*/  = _line;
 }else if(_line.contains("DESCRIPTION:")) { 
_line = _line.replace("DESCRIPTION:","");
_line = _line.replace(";","");
_evt.Detalle /*String*/  = _line;
 };
 }
};
if (true) return _evt;
return null;
}
/**
 * Splits on semicolons and tests the pieces in the order S, T, P, H. Because each test uses
 * contains, a piece matching two prefixes goes to the first one tested.
 */
public qrclass._wifidata  _parsewifi(String _text) throws Exception{
qrclass._wifidata _tmp = null;
String[] _lines = null;
String _line = "";
_tmp = new qrclass._wifidata();
_tmp.Initialize();
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_lines = __c.Regex.Split(";",_text);
{
final String[] group4 = _lines;
final int groupLen4 = group4.length
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_line = group4[index4];
if (_line.contains("WIFI:S:")) { 
_line = _line.replace("WIFI:S:","");
_tmp.nombre /*String*/  = _line;
 }else if(_line.contains("T:")) { 
_line = _line.replace("T:","");
_line = _line.replace(";","");
_tmp.Seguridad /*String*/  = _line;
 }else if(_line.contains("P:")) { 
_line = _line.replace("P:","");
_tmp.Pass /*String*/  = _line;
 }else if(_line.contains("H:")) { 
_line = _line.replace("H:","");
_line = _line.replace(";","");
_tmp.H /*String*/  = _line;
 };
 }
};
if (true) return _tmp;
return null;
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bcode,int _width,int _height) throws Exception{
// The third argument keeps the aspect ratio, so the result fits within _width by _height instead
// of filling it exactly.
if (true) return _bcode.Resize((float) (_width),(float) (_height),__c.True);
return null;
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _scaleicon90(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bgicon) throws Exception{
// Fits the bitmap into a 90dip square, keeping its aspect ratio.
if (true) return _bgicon.Resize((float) (__c.DipToCurrent((int) (90))),(float) (__c.DipToCurrent((int) (90))),__c.True);
return null;
}
/**
 * _mod1._currentqr.Text must already hold the code, because the TipoQr checks read it and not _dato.
 * The returned id is the highest Idcodigo after the insert, so ids are assumed to only grow.
 */
public int  _savecode(String _dato,String _tipo) throws Exception{
com.ralvilix.vegaapp.sqlclass _sql1 = null;
String _sql = "";
// with the duplicate setting off, an already stored code returns its existing id
if (!_mod1.isFlagSet(ba,"WriteCod_duplicado")) { 
// Dato is bound as a parameter. For example, with duplicates off and Dato already stored under ids
// 4 and 9, the method returns 9 and inserts nothing.
if (Double.parseDouble(_dbutils._database.ExecQuerySingleResult2("Select count(*) from tdata where Dato=?",new String[] {_dato}))>0) { 
if (true) return (int)(Double.parseDouble(_dbutils._database.ExecQuerySingleResult2("Select Idcodigo from tdata where Dato=? order by Idcodigo desc limit 1",new String[] {_dato})));
 };
 };
_sql1 = new com.ralvilix.vegaapp.sqlclass();
_sql1._initialize(ba,"tdata");
// Sets up the insert's column list before the column values are added.
_sql1._inittableraw("tdata");
_sql1._putcolumnvalue("Tipo",_tipo);
_sql1._putcolumnvalue("Dato",_dato);
// Fecha is whatever _mod1._get_fecha_now returns.
_sql1._putcolumnvalue("Fecha",_mod1._get_fecha_now(ba));
// The first matching check wins. A text containing '@' is tagged Email even if it is also a WIFI
// string.
if (_mod1._currentqr.Text /*String*/ .contains("BEGIN:VCARD")) { 
_sql1._putcolumnvalue("TipoQr","Contac");
_tipoqr = "Contac";
 }else if(_isemail()) { 
_sql1._putcolumnvalue("TipoQr","Email");
_tipoqr = "Email";
 }else if(_iswifi()) { 
_sql1._putcolumnvalue("TipoQr","Wifi");
_tipoqr = "Wifi";
 }else if(_isgeo()) { 
_sql1._putcolumnvalue("TipoQr","Gps");
_tipoqr = "Gps";
 }else if(_issms()) { 
_sql1._putcolumnvalue("TipoQr","Sms");
_tipoqr = "Sms";
 }else if(_iscontactorphone()) { 
_sql1._putcolumnvalue("TipoQr","Tel");
_tipoqr = "Tel";
 }else {
_sql1._putcolumnvalue("TipoQr","QR");
_tipoqr = "QR";
 };
_sql = _sql1._buildinsert();
_dbutils._database.ExecNonQuery(_sql);
// Reads the highest Idcodigo after the insert, as a separate query.
if (true) return (int)(Double.parseDouble(_dbutils._queryvalue(ba,"Select Idcodigo from tdata order by Idcodigo desc limit 1")));
return 0;
}
public String  _savevcffile(String _todata) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// This overwrites contact.vcf in _starter.rootPath each time. The file name returned is relative
// to that folder.
_out.Initialize((java.io.OutputStream)(__c.File.OpenOutput(_starter.rootPath /*String*/ ,"contact.vcf",__c.False).getObject()));
_out.Write(_todata);
// Closing the writer flushes the text, so the file is complete before its name is returned.
_out.Close();
if (true) return "contact.vcf";
return "";
}
/**
 * Returns the text that _idioma gives for _v. If the lookup throws, _v itself is returned, so
 * "Fecha:" would be shown untranslated.
 */
public String  _translate(String _v) throws Exception{
try {
if (true) return _idioma._gettext(ba,_v);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
};
return _v;
}
public boolean  _isurl() throws Exception{
// Any "http" substring counts, so https links match as well.
if (true) return _mod1._currentqr.Text /*String*/ .contains("http");
return false;
}
/**
 * The checks run in order: event text, a one-dimensional format, VCARD text and geo text are
 * decided before any digits are counted. Only then do the digits anywhere in the text decide.
 */
public boolean  _iscontactorphone() throws Exception{
int _cont = 0;
int _i = 0;
_cont = (int) (0);
if (_mod1._currentqr.Text /*String*/ .contains("BEGIN:VEVENT")) { 
if (true) return __c.False;
 }else if(_isonedimensional()) { 
if (true) return __c.False;
 }else if(_mod1._currentqr.Text /*String*/ .contains("VCARD")) { 
if (true) return __c.True;
 }else if(_mod1._currentqr.Text /*String*/ .contains("geo:")) { 
if (true) return __c.False;
 }else {
// more than 8 digits is taken as a phone number
{
final int step17 = 1;
final int limit17 = (int) (_mod1._currentqr.Text /*String*/ .length()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
// Each single character that IsNumber accepts counts as one digit. For example, "Call 555 123
// 4567" has 10 digits and returns true, while "12345678" has 8 and returns false.
if (__c.IsNumber(_mod1._currentqr.Text /*String*/ .substring(_i,(int) (_i+1)))) { 
_cont = (int) (_cont+1);
 };
 }
};
if (_cont>8) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
 };
return false;
}
/**
 * Writes _fav into Favorito for the id. _cargar_codigosexistentes only lists rows whose Favorito
 * is 0 or 1, so any other value drops the row from the list.
 */
public String  _setfavorite(int _idcodigo,int _fav) throws Exception{
com.ralvilix.vegaapp.sqlclass _sql1 = null;
_sql1 = new com.ralvilix.vegaapp.sqlclass();
_sql1._initialize(ba,"tdata");
_sql1._putcolumnvalue("Favorito",BA.NumberToString(_fav));
_sql1._putwherevalue("Idcodigo",BA.NumberToString(_idcodigo));
_dbutils._database.ExecNonQuery(_sql1._buildupdate());
return "";
}
/**
 * Stores the sender in BA.senderHolder and returns SubNotFound for every name, so no sub runs
 * through this delegate.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
