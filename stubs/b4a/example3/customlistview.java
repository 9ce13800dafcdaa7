// Stand-in for the B4X custom view CustomListView (xCustomListView): panels stacked vertically in a
// scroll view, a divider's height apart. Written from how this project calls it: only
// xuiviewsutils.addBottomFiller uses one, and no layout of the project creates one.
package b4a.example3;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class customlistview extends B4AClass.ImplB4AClass {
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

    /** Adds the panel, at its own height and the list's width, below the last item. */
    public String _add(B4XViewWrapper panel, Object value) {
        // The value argument is ignored and _clvitem holds no value, unlike CustomListView, which
        // stores it with the item for GetValue.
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
