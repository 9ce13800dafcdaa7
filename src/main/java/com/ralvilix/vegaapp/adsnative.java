/*
 * Loads one Google Mobile Ads native ad and lays it out inside a host panel, then forwards the
 * ad's events to a module the caller chooses. A caller first runs _initialize with its BA, the
 * target panel and the module that should get events, and then calls _loadnativead. The resumable
 * sub builds an AdLoader with a MyAdListener and suspends in WaitFor until the UnifiedAdLoaded
 * event delivers the NativeAd. It then creates labels, an icon, a media view and a button whose
 * sizes come from the panel. MyAdListener raises lowercased events named from the ad name on this
 * instance's BA; callSub routes the three nativead2 ones to handlers that post them on with
 * CallSubDelayed.
 */
package com.ralvilix.vegaapp;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

/**
 * Each instance holds one host panel and one event receiver. LoadNativeAd writes the context it
 * creates into _ac, so a second load on the same instance replaces it.
 */
public class adsnative extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static sub lookup table, filled once from the first instance's class and reused by the BA of
     * every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then runs class_globals every time:
     * through reflection in shell mode, otherwise raised as an event. Because class_globals resets
     * the fields, anything assigned before this call is lost.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ralvilix.vegaapp.adsnative");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.ralvilix.vegaapp.adsnative.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	/**
	 * Sets the text, then searches for the largest size at which _doestextfit reports no overflow
	 * and applies that size minus one. Example: if 2 fits but 102 overflows, the bracket of 100
	 * halves to 50, 25, 12.5, 6.25, 3.125 and 1.5625, and the search stops once high minus low is
	 * at most 2. Any exception is logged, and the label keeps the size of the last probe.
	 */
	public String  _fittextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text) throws Exception{
float _high = 0f;
float _low = 0f;
float _median = 0f;
boolean _islongtext = false;
try {
_lbl.setText(BA.ObjectToCharSequence(_text));
_high = (float) (2.0);
_low = (float) (1.0);
_median = 0f;
// A newline selects the multiline path of _doestextfit, which swallows measuring errors instead of
// letting them reach this method's catch.
_islongtext = _lbl.getText().contains("\n");
// Raise the upper bound until the text is too big for the label.
while (anywheresoftware.b4a.keywords.Common.Not(_doestextfit(_lbl,_high,_islongtext))) {
_low = _high;
_high = (float) (_high+100);
 }
// If size 2 already overflows, the first loop never runs: low 1 and high 2 give a median of 1.5,
// the search loop is skipped and the label ends at 0.5.
_median = (float) ((_high+_low)/(double)2);
// Binary search between low and high for the largest size that still fits.
while (((_median-_low)>1 || (_high-_median)>1)) {
// A true result means overflow, so the too-big median becomes the new upper bound.
if (_doestextfit(_lbl,_median,_islongtext)) { 
_high = _median;
 }else {
_low = _median;
 }
_median = (float) ((_high+_low)/(double)2);
 }
// With the bracket at most 2 wide, median minus 1 is never above low, the largest size measured to
// fit. For example, low 30 and high 31.5625 give a median of about 30.8 and a final size of about
// 29.8.
_lbl.setTextSize((float) (_median-1));
_lbl.Invalidate();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("356557610",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
return "";
}
/**
 * Fits first, then caps. A label fitted to 35 with _maxsize 20 ends at 20, while one fitted to 12
 * stays at 12.
 */
public String  _fittextsizemax(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text,int _maxsize) throws Exception{
_fittextsize(_lbl,_text);
if (_lbl.getTextSize()>_maxsize) { 
_lbl.setTextSize((float) (_maxsize));
 }
return "";
}
// Returns true when the text at the given size is taller than the label.
public boolean  _doestextfit(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _tsize,boolean _ismultiline) throws Exception{
anywheresoftware.b4a.objects.StringUtils _strutils = null;
boolean _h = true;
_lbl.setTextSize(_tsize);
_strutils = new anywheresoftware.b4a.objects.StringUtils();
// Both branches take the same measurement. Only this one catches an exception, and then _h keeps
// its initial true, which callers read as overflow.
if (_ismultiline) { 
try {
_h = (boolean) ((_strutils.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())))>_lbl.getHeight());
 } 
       catch (Exception e) {
			ba.setLastException(e);
 }
 }else {
_h = (boolean) ((_strutils.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())))>_lbl.getHeight());
 }
return _h;
}
/**
 * Gives every shared field a fresh, empty object. _initialize assigns the panel and the event
 * module only after this has run.
 */
public String  _class_globals() throws Exception{
_panelnat = new anywheresoftware.b4a.objects.PanelWrapper();
_eventmodule = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_jb = new anywheresoftware.b4j.object.JavaObject();
_ac = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * The width and height of _panel1 later size every ad view, and _mpage receives the forwarded ad
 * events.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel1,Object _mpage) throws Exception{
innerInitialize(_ba);
_panelnat = _panel1;
_eventmodule = _mpage;
return "";
}
/**
 * Starts the resumable sub and returns to the caller once it reaches WaitFor. _adname prefixes the
 * listener's event names, and _idad is passed to the loader as the ad unit id.
 */
public void  _loadnativead(final String _adname,final String _idad) throws Exception{
ResumableSub_LoadNativeAd rsub = new ResumableSub_LoadNativeAd(this,_adname,_idad);
rsub.resume(ba, null);
}
// Loads a native ad, waits for it and builds its view inside the panel.
public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
public ResumableSub_LoadNativeAd(com.ralvilix.vegaapp.adsnative parent,String _adname,String _idad) {
this.parent = parent;
this._adname = _adname;
this._idad = _idad;
}
/**
 * Every variable of the sub is a field, so its value survives the return at WaitFor and is still
 * there when resume runs again.
 */
com.ralvilix.vegaapp.adsnative parent;
String _adname;
String _idad;
String _adunitid = "";
anywheresoftware.b4j.object.JavaObject _builder = null;
Object _onunifiedadloadedlistener = null;
anywheresoftware.b4j.object.JavaObject _listener = null;
anywheresoftware.b4j.object.JavaObject _adloader = null;
anywheresoftware.b4j.object.JavaObject _adrequestbuilder = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4j.object.JavaObject _nativead = null;
anywheresoftware.b4j.object.JavaObject _nativeadview = null;
anywheresoftware.b4a.objects.PanelWrapper _pnativeadview = null;
anywheresoftware.b4a.objects.PanelWrapper _content = null;
anywheresoftware.b4a.objects.LabelWrapper _lblad = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.object.JavaObject _logo = null;
anywheresoftware.b4a.objects.PanelWrapper _logoview = null;
anywheresoftware.b4j.object.JavaObject _mediacontent = null;
anywheresoftware.b4j.object.JavaObject _vid = null;
anywheresoftware.b4j.object.JavaObject _mediaview = null;
anywheresoftware.b4a.objects.collections.List _images = null;
anywheresoftware.b4a.objects.ButtonWrapper _btaction = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state and breaks to loop again. A return leaves the state in place for
    // the next resume call.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// catchState 23 sends any exception from here on to the logging state, including exceptions raised
// after the WaitFor resume.
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
_adunitid = _idad;
// A fresh context wrapper is made for each load; the NativeAdView and MediaView created later take
// their context from it.
parent._ac = new anywheresoftware.b4j.object.JavaObject();
parent._ac.InitializeContext(ba);
_builder = new anywheresoftware.b4j.object.JavaObject();
_builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",new Object[]{parent._ac.getObject(),(Object)(_adunitid)});
// CreateEventFromUI makes a listener proxy whose callback raises UnifiedAdLoaded with the builder
// as sender, which is what the WaitFor below matches.
_onunifiedadloadedlistener = _builder.CreateEventFromUI(ba,"com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener".replace("/","."),"UnifiedAdLoaded",anywheresoftware.b4a.keywords.Common.Null);
_builder.RunMethod("forNativeAd",new Object[]{_onunifiedadloadedlistener});
_listener = new anywheresoftware.b4j.object.JavaObject();
// Built by reflection from the package name, so MyAdListener must stay a public nested class of
// adsnative with a (String, B4AClass) constructor. parent becomes the target whose BA receives the
// events.
_listener.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".adsnative$MyAdListener",new Object[]{(Object)(_adname),parent});
_builder.RunMethod("withAdListener",new Object[]{_listener.getObject()});
_adloader = new anywheresoftware.b4j.object.JavaObject();
_adloader = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _builder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_adrequestbuilder = new anywheresoftware.b4j.object.JavaObject();
_adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/","."),(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_adloader.RunMethod("loadAd",new Object[]{_adrequestbuilder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
// Suspends here. resume is called again with result holding the event's method name and argument
// array, and state 25 takes over.
anywheresoftware.b4a.keywords.Common.WaitFor("unifiedadloaded_event", ba, this, _builder.getObject());
this.state = 25;
return;
case 25:
this.state = 4;
_methodname = (String) result[0];
_args = (Object[]) result[1];
_nativead = new anywheresoftware.b4j.object.JavaObject();
// The loaded callback's first argument is the NativeAd itself.
_nativead = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]));
_nativeadview = new anywheresoftware.b4j.object.JavaObject();
_nativeadview.InitializeNewInstance("com/google/android/gms/ads/nativead/NativeAdView".replace("/","."),new Object[]{parent._ac.getObject()});
_pnativeadview = new anywheresoftware.b4a.objects.PanelWrapper();
_pnativeadview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_nativeadview.getObject()));
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_content.Initialize(ba,"");
// The content panel matches the host panel's size in pixels, even though the ad view later gets
// only 70% of the screen height.
_pnativeadview.AddView((android.view.View)(_content.getObject()),(int) (0),(int) (0),parent._panelnat.getWidth(),parent._panelnat.getHeight());
_lblad = new anywheresoftware.b4a.objects.LabelWrapper();
_lblad.Initialize(ba,"");
_lblad.setTextSize((float) (14));
_lblad.setTextColor(parent._xui.Color_White);
_lblad.setColor(parent._xui.Color_RGB((int) (255),(int) (140),(int) (0)));
_lblad.setText(BA.ObjectToCharSequence("AD"));
_lblad.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_lblad.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// A 25dip square badge, 5dip from the left and 1dip from the top.
_content.AddView((android.view.View)(_lblad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTextSize((float) (20));
_lbl.setTextColor(parent._xui.Color_Black);
_lbl.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The headline width is 80% of the panel, for example 800 px for a 1000 px panel, starting 85dip
// from the left.
_content.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0.80*parent._panelnat.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Each setXxxView call registers a view with the NativeAdView for the matching ad asset.
_nativeadview.RunMethod("setHeadlineView",new Object[]{(Object)(_lbl.getObject())});
// Fitted after AddView, so the label's 50dip height is set before measuring; the size is capped at
// 20.
parent._fittextsizemax(_lbl,_lbl.getText(),(int) (20));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setTextColor(parent._xui.Color_Black);
_lbl2.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// For a 1000 px panel, the body starts at x 450, is 530 px wide and 90dip tall.
_content.AddView((android.view.View)(_lbl2.getObject()),(int) (0.45*parent._panelnat.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),(int) (0.53*parent._panelnat.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
_nativeadview.RunMethod("setBodyView",new Object[]{(Object)(_lbl2.getObject())});
parent._fittextsizemax(_lbl2,_lbl2.getText(),(int) (18));
_logo = new anywheresoftware.b4j.object.JavaObject();
// If getIcon returns null, the wrapper stays uninitialized and state 4 skips the icon view.
_logo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _nativead.RunMethod("getIcon",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (true) break;

case 4:
this.state = 7;
if (_logo.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_logoview = new anywheresoftware.b4a.objects.PanelWrapper();
_logoview.Initialize(ba,"");
_logoview.setBackground((android.graphics.drawable.Drawable)(_logo.RunMethod("getDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_content.AddView((android.view.View)(_logoview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_nativeadview.RunMethod("setIconView",new Object[]{_logoview.getObject()});
 if (true) break;

case 7:
this.state = 8;
// Without media content state 10 is skipped, and _vid stays an uninitialized wrapper.
_vid = new anywheresoftware.b4j.object.JavaObject();
_mediacontent = new anywheresoftware.b4j.object.JavaObject();
_mediacontent = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _nativead.RunMethod("getMediaContent",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (true) break;

case 8:
this.state = 11;
// An uninitialized wrapper here means the ad returned no media content.
if (_mediacontent.IsInitialized()) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_vid = new anywheresoftware.b4j.object.JavaObject();
_vid = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mediacontent.RunMethod("getVideoController",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("356492128","vid.IsInitialized: "+BA.ObjectToString(_vid.IsInitialized()),0);
if (true) break;

case 12:
this.state = 21;
// A video controller leads to a MediaView registered with setMediaView. Otherwise state 16 checks
// the ad's images instead.
if (_vid.IsInitialized()) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 21;
_mediaview = new anywheresoftware.b4j.object.JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/","."),new Object[]{parent._ac.getObject()});
// 40% of the panel width, for example 400 px for 1000 px, placed at 5dip and 54dip, 135dip tall.
_content.AddView((android.view.View)(_mediaview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (54)),(int) (0.40*parent._panelnat.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135)));
_nativeadview.RunMethod("setMediaView",new Object[]{_mediaview.getObject()});
 if (true) break;

case 16:
this.state = 17;
_images = new anywheresoftware.b4a.objects.collections.List();
_images = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_nativead.RunMethod("getImages",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))));
 if (true) break;

case 17:
this.state = 20;
// Null from getImages gives an uninitialized list, and an empty result gives size 0. Either case
// skips straight to the button.
if (_images.IsInitialized() && _images.getSize()>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_mediaview = new anywheresoftware.b4j.object.JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/","."),new Object[]{parent._ac.getObject()});
_content.AddView((android.view.View)(_mediaview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0.40*parent._panelnat.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)));
// In this branch the MediaView is registered as the image asset view rather than the media view.
_nativeadview.RunMethod("setImageView",new Object[]{_mediaview.getObject()});
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
_btaction = new anywheresoftware.b4a.objects.ButtonWrapper();
_btaction.Initialize(ba,"");
_btaction.setTextColor(parent._xui.Color_White);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A rounded fill with a 10dip corner radius and a 2dip border drawn in the second color.
_cd.Initialize2((int) (0xff07aca6),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0xff007a75));
_btaction.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_content.AddView((android.view.View)(_btaction.getObject()),(int) (0.45*parent._panelnat.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125)),(int) (0.5*parent._panelnat.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_nativeadview.RunMethod("setCallToActionView",new Object[]{_btaction.getObject()});
// Comes after every asset view above has been registered, so they are all in place when the ad is
// attached.
_nativeadview.RunMethod("setNativeAd",new Object[]{_nativead.getObject()});
// A Button is a TextView, so it can be wrapped as a label for fitting; its size is capped at 22.
parent._fittextsizemax((anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_btaction.getObject()))),_btaction.getText(),(int) (22));
// Only now is the finished ad view added to the host panel, full width and 70% of the screen
// height. An exception earlier leaves the panel without it.
parent._panelnat.AddView((android.view.View)(_pnativeadview.getObject()),(int) (0),(int) (0),parent._panelnat.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
if (true) break;

// Reached from the catch below with the exception stored; logs it and ends the sub.
case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("356492162",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // catchState 0 means no handler is active, so the exception leaves resume. Otherwise
            // the loop continues at the handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Has no body; LoadNativeAd gets this event's method name and arguments from its WaitFor result.
 */
public void  _unifiedadloaded_event(String _methodname,Object[] _args) throws Exception{
}
/**
 * Only logs the index it is given.
 */
public String  _myevent_fire(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("356426497","Fire: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index)),0);
return "";
}
/**
 * CallSubDelayed posts the call, so the event module runs NativeAd2_AdOpened after the current
 * event finishes rather than inside it.
 */
public String  _nativead2_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_eventmodule,"NativeAd2_AdOpened");
return "";
}
/**
 * The reason string is MyAdListener's String.valueOf of the load error.
 */
public String  _nativead2_failedtoreceivead(String _failedreason) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_eventmodule,"NativeAd2_FailedToReceiveAd",_failedreason);
return "";
}
public String  _nativead2_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_eventmodule,"NativeAd2_ReceiveAd");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "NATIVEAD2_ADOPENED"))
	return _nativead2_adopened();
if (BA.fastSubCompare(sub, "NATIVEAD2_FAILEDTORECEIVEAD"))
	return _nativead2_failedtoreceivead((String) args[0]);
if (BA.fastSubCompare(sub, "NATIVEAD2_RECEIVEAD"))
	return _nativead2_receivead();
return BA.SubDelegator.SubNotFound;
}
/**
 * Turns ad SDK callbacks into B4A events named from eventName plus a fixed suffix, raised on the
 * target's BA.
 */
public static class MyAdListener extends com.google.android.gms.ads.AdListener{
        String eventName;
        B4AClass target;
        public MyAdListener(String eventName, B4AClass target) {
            // Lowercased with BA's culture. An eventName of NativeAd2 yields events such as
            // nativead2_receivead, which is one of the names callSub forwards.
            this.eventName = eventName.toLowerCase(BA.cul);
            BA.Log("setting ad listener " + this.eventName);
            this.target = target;
        }
        @Override
        public void onAdClosed() {
            // Posts the event to the target's BA rather than calling a handler directly on the
            // callback's thread.
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
            
        }
        @Override
        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
            BA.Log("Native ad failed to load");
            // The only callback that passes an argument: the load error turned into a string.
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false, new Object[] {String.valueOf(adError)});
            
        }
        public void onAdLeftApplication() {
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_adleftapplication", false, null);
        }
        @Override
        public void onAdLoaded() {
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
            
        }
        @Override
        public void onAdClicked() {
            target.getBA().raiseEventFromDifferentThread(null, null, 0, eventName + "_clicked", false, null);
             }
	    }
public Common __c = null;
/**
 * The host panel whose width and height drive all ad layout; _initialize replaces the empty one.
 */
public PanelWrapper _panelnat = null;
/**
 * Receiver for the forwarded NativeAd2 events.
 */
public Object _eventmodule = null;
public B4XViewWrapper.XUI _xui = null;
public JavaObject _jb = null;
/**
 * Context wrapper that each LoadNativeAd run creates again.
 */
public JavaObject _ac = null;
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
}
