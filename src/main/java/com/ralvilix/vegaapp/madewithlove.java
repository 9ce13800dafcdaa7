/*
 * A custom view that puts a centered label across its base view, with rich text that mixes plain
 * text and a red FontAwesome glyph. _initialize must run first: it creates the BA, resets the
 * fields through class_globals, and records the callback and event name. _designercreateview then
 * wraps the base view and stores this instance in the base view's tag, keeping the earlier tag in
 * savedTag. _base_resize keeps the label matched to the base view's size.
 */
package com.ralvilix.vegaapp;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class madewithlove extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper rootView = null;
	public B4XViewWrapper.XUI xui = null;
	public Object savedTag = null;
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

	/**
	 * Creates the BA only once per instance. htSubs is static, so the sub table is loaded by
	 * reflection for the first instance only and shared after that. class_globals runs by direct
	 * reflection in shell mode, and through raiseEvent2 otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "com.ralvilix.vegaapp.madewithlove");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", madewithlove.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * This relies on the label added in _designercreateview being child 0. A duration of 0 applies
	 * the new size at once, with no animation.
	 */
	public String _base_resize(double _width, double _height) throws Exception {
		rootView.GetView(0).SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
		return "";
	}

	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		rootView = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		savedTag = new Object();
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		rootView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		// The earlier tag is saved before the tag is replaced with this instance, so code that
		// holds only the base view can still reach this object.
		savedTag = rootView.getTag();
		rootView.setTag(this);
		B4XViewWrapper lblView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
				_lbl.getObject());
		// Typeface and Color each push a style, so the two Pops close both styles after the glyph
		// and " in B4X" is left unstyled; PopAll closes anything still open.
		CSBuilder cs = new CSBuilder();
		// "Made with <red heart> in B4X"
		cs.Initialize().Append(BA.ObjectToCharSequence("Made with "))
				.Typeface(TypefaceWrapper.getFONTAWESOME())
				.Color(Common.Colors.Red)
				.Append(BA.ObjectToCharSequence(Common.Chr(61444))).Pop().Pop()
				.Append(BA.ObjectToCharSequence(" in B4X")).PopAll();
		lblView.setText(BA.ObjectToCharSequence(cs.getObject()));
		lblView.SetTextAlignment("CENTER", "CENTER");
		// The label fills the base at the size it has at creation; later size changes go only
		// through _base_resize.
		rootView.AddView((View) lblView.getObject(), 0, 0, rootView.getWidth(), rootView.getHeight());
		return "";
	}

	public String _initialize(BA ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(ba);
		_meventname = _eventname;
		_mcallback = _callback;
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Stores the sender for the current call, then reports SubNotFound for every name, so this
		// class runs none of its subs through this path.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
