// Stand-in for the B4X custom view CustomListView (xCustomListView): panels stacked vertically in a
// scroll view, a divider's height apart. Written from how this project calls it.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class customlistview extends B4AClass.ImplB4AClass implements Common.DesignerCustomView {
    private static HashMap<String, Method> htSubs;
    /** The scroll view; its content height is the sum of the items' heights, each plus a divider. */
    public B4XViewWrapper _sv;
    private B4XViewWrapper base;
    private BALayout inner;
    private int dividerSize;
    private final ArrayList<_clvitem> items = new ArrayList<>();

    /** An item: its panel and the panel's top in the scroll view's content. */
    public static class _clvitem {
        public int Offset;
        public B4XViewWrapper Panel;
    }

    private void innerInitialize(BA _ba) {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
    }

    public void _initialize(BA ba, Object parent, String eventName) {
        innerInitialize(ba);
    }

    /** Fills base with the scroll view; the designer property DividerHeight (dip, default 2) is honoured. */
    public void DesignerCreateView(PanelWrapper basePanel, LabelWrapper label, Map props) {
        base = wrap(basePanel.getObject());
        dividerSize = Common.DipToCurrent((int) BA.ObjectToNumber(props.GetDefault("DividerHeight", 2)));
        ScrollView sv = new ScrollView(ba.context);
        inner = new BALayout(ba.context);
        sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        basePanel.getObject().addView(sv, new BALayout.LayoutParams(0, 0, -1, -1));
        _sv = wrap(sv);
    }

    private static B4XViewWrapper wrap(View v) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
    }

    /** Adds the panel, at its own height and the list's width, below the last item. */
    public String _add(B4XViewWrapper panel, Object value) {
        _clvitem item = new _clvitem();
        if (!items.isEmpty()) {
            _clvitem last = items.get(items.size() - 1);
            item.Offset = last.Offset + last.Panel.getHeight() + dividerSize;
        }
        item.Panel = panel;
        int height = panel.getHeight();
        inner.addView((View) panel.getObject(), new BALayout.LayoutParams(0, item.Offset, -1, height));
        items.add(item);
        _sv.setScrollViewContentHeight(item.Offset + height + dividerSize);
        return "";
    }

    public int _getsize() {
        return items.size();
    }

    public _clvitem _getrawlistitem(int index) {
        return items.get(index);
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    public int _getdividersize() {
        return dividerSize;
    }
}
