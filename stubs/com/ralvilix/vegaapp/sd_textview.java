// Stand-in for the B4X custom view SD_TextView as this project uses it: a single-line EditText for a
// web address (URI input) filling its base panel. Written from how this project calls it.
package com.ralvilix.vegaapp;

import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sd_textview extends B4AClass.ImplB4AClass implements Common.DesignerCustomView {
    private static HashMap<String, Method> htSubs;
    private EditText edit;

    private void innerInitialize(BA _ba) {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.ralvilix.vegaapp.sd_textview");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public void _initialize(BA ba, Object parent, String eventName) {
        innerInitialize(ba);
    }

    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        edit = new EditText(ba.context);
        edit.setSingleLine(true);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        base.getObject().addView(edit, new BALayout.LayoutParams(0, 0, -1, -1));
    }

    public void setWebHint(String hint) {
        edit.setHint(hint);
    }

    public void setWebText(String text) {
        edit.setText(text);
        edit.setSelection(edit.length());
    }

    public String getWebText() {
        return edit.getText().toString();
    }
}
