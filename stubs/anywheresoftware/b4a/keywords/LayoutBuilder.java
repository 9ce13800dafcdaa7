// Stand-in for the B4A runtime's LayoutBuilder: loads a layout and runs its designer script.
// A layout is a text file in the assets, <name in lower case>.lay, one view a line:
//   kind name parent left top width height [text]
// kind: Label, Button, EditText, ImageView, Panel, ListView, Spinner, ScrollView (the B4A view
// wrappers), or the class name of a custom view; parent: "-" for the panel that loads the layout,
// else the name of a Panel above; sizes in dip, or "<n>%x" / "<n>%y" of the parent's size; text
// may hold character escapes (a backslash, u and four hex digits), and a text starting with "fa:"
// is shown in the FontAwesome typeface; a text starting with "#" and eight hex digits (AARRGGBB)
// gives the text colour, and the text, if any, follows them.
// Lines starting with # are comments. Each view's events go to "<name>_<event>" of the loading
// module, and the module's field "_<name>" is set to the view.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        /** Which of left, top, width and height the layout gives relative to the parent's size. */
        final boolean[] relative;

        ViewWrapperAndAnchor(ViewWrapper<?> vw, boolean[] relative) {
            this.vw = vw;
            this.relative = relative;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales the positions given in dip, and the text sizes, by the device's size against a 320x480
     * dip phone; the ones given relative to the parent stay.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double diagonal = Math.sqrt(Math.pow(dm.widthPixels / dm.density, 2) + Math.pow(dm.heightPixels / dm.density, 2));
        double scale = 1 + scaleRate * (diagonal / Math.sqrt(320 * 320 + 480 * 480) - 1);
        if (Math.abs(scale - 1) < 0.001)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            if (!v.relative[0])
                v.vw.setLeft((int) (v.vw.getLeft() * scale));
            if (!v.relative[1])
                v.vw.setTop((int) (v.vw.getTop() * scale));
            if (!v.relative[2])
                v.vw.setWidth((int) (v.vw.getWidth() * scale));
            if (!v.relative[3])
                v.vw.setHeight((int) (v.vw.getHeight() * scale));
            if (v.vw instanceof TextViewWrapper)
                ((TextViewWrapper<?>) v.vw).setTextSize((float) (((TextViewWrapper<?>) v.vw).getTextSize() * scale));
        }
    }

    private static int size(String value, int parentWidth, int parentHeight) {
        if (value.endsWith("%x"))
            return (int) (Double.parseDouble(value.substring(0, value.length() - 2)) / 100 * parentWidth);
        if (value.endsWith("%y"))
            return (int) (Double.parseDouble(value.substring(0, value.length() - 2)) / 100 * parentHeight);
        return Common.DipToCurrent(Integer.parseInt(value));
    }

    private static String unescape(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 5;
            } else {
                sb.append(text.charAt(i));
            }
        }
        return sb.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadLayout(String name, BA ba, ViewGroup root, int width, int height) throws Exception {
        String layout = name.toLowerCase(BA.cul);
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        HashMap<String, ViewGroup> parents = new HashMap<>();
        HashMap<String, int[]> sizes = new HashMap<>();
        // Layouts are read from .lay text files in the assets in this stub, unlike B4A, which
        // loads the binary .bal files that its visual designer writes.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(layout + ".lay"), "UTF-8"))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#"))
                    continue;
                String[] f = line.trim().split("\\s+", 8);
                String kind = f[0], viewName = f[1].toLowerCase(BA.cul);
                ViewGroup parent = f[2].equals("-") ? root : parents.get(f[2].toLowerCase(BA.cul));
                int[] ps = f[2].equals("-") ? new int[]{width, height} : sizes.get(f[2].toLowerCase(BA.cul));
                int left = size(f[3], ps[0], ps[1]), top = size(f[4], ps[0], ps[1]);
                int w = size(f[5], ps[0], ps[1]), h = size(f[6], ps[0], ps[1]);
                String text = f.length > 7 ? unescape(f[7]) : "";
                Class<?> cls = Class.forName(kind.contains(".") ? kind : "anywheresoftware.b4a.objects." + kind + "Wrapper");
                Object created;
                ViewWrapper<?> vw;
                if (Common.DesignerCustomView.class.isAssignableFrom(cls)) {
                    PanelWrapper base = new PanelWrapper();
                    base.Initialize(ba, "");
                    parent.addView(base.getObject(), new BALayout.LayoutParams(left, top, w, h));
                    LabelWrapper label = new LabelWrapper();
                    label.Initialize(ba, "");
                    label.setText(text);
                    // The custom view is always given an empty Props map in this stub, and a label
                    // that carries only the layout's text, unlike B4A, which passes the properties
                    // set in the designer and a label carrying the designer's font, colour and
                    // alignment.
                    Map props = new Map();
                    props.Initialize();
                    Common.DesignerCustomView cv = (Common.DesignerCustomView) cls.getDeclaredConstructor().newInstance();
                    cv._initialize(ba, module, viewName);
                    cv.DesignerCreateView(base, label, props);
                    created = cv;
                    vw = cv instanceof ViewWrapper ? (ViewWrapper<?>) cv : base;
                } else {
                    ViewWrapper<?> wrapper = (ViewWrapper<?>) cls.getDeclaredConstructor().newInstance();
                    if (wrapper instanceof ScrollViewWrapper) {
                        ((ScrollViewWrapper) wrapper).Initialize(ba, h);
                    } else if (wrapper instanceof TextViewWrapper) {
                        // the layout's text is set before the events are wired, so it raises none
                        wrapper.Initialize(ba, "");
                        if (text.startsWith("#")) {
                            ((TextViewWrapper<?>) wrapper).setTextColor((int) Long.parseLong(text.substring(1, 9), 16));
                            text = text.substring(9).trim();
                        }
                        if (text.startsWith("fa:")) {
                            ((TextViewWrapper<?>) wrapper).setTypeface(TypefaceWrapper.getFONTAWESOME());
                            text = text.substring(3);
                        }
                        ((TextViewWrapper<?>) wrapper).setText(text);
                        wrapper.innerInitialize(ba, viewName, true);
                    } else {
                        wrapper.Initialize(ba, viewName);
                    }
                    parent.addView(wrapper.getObject(), new BALayout.LayoutParams(left, top, w, h));
                    created = wrapper;
                    vw = wrapper;
                    if (wrapper instanceof PanelWrapper || wrapper instanceof ScrollViewWrapper) {
                        View inner = wrapper instanceof ScrollViewWrapper ? ((ScrollViewWrapper) wrapper).getPanel().getObject() : wrapper.getObject();
                        parents.put(viewName, (ViewGroup) inner);
                        sizes.put(viewName, new int[]{w, h});
                    }
                }
                boolean[] relative = new boolean[4];
                for (int i = 0; i < 4; i++)
                    relative[i] = f[3 + i].contains("%");
                views.put(viewName, new ViewWrapperAndAnchor(vw, relative));
                setField(module, viewName, created, vw);
            }
        }
        try {
            Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + layout);
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, Common.Density);
        } catch (ClassNotFoundException e) {
            // a layout without a designer script keeps the positions of its file
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void setField(Object module, String viewName, Object created, ViewWrapper<?> vw) throws Exception {
        if (module == null)
            return;
        Field field;
        try {
            field = module.getClass().getField("_" + viewName);
        } catch (NoSuchFieldException e) {
            return;
        }
        Class<?> type = field.getType();
        if (type.isInstance(created)) {
            field.set(module, created);
        } else if (ObjectWrapper.class.isAssignableFrom(type)) {
            ObjectWrapper w = (ObjectWrapper) type.getDeclaredConstructor().newInstance();
            w.setObject(vw.getObject());
            field.set(module, w);
        }
    }
}
