// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers. A view initialized with
// an event name raises <event>_click and <event>_longclick on the module that initialized it.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Wires the events that the module has subs for; subclasses create their view first. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        getObject().setId(++lastId);
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            getObject().setOnLongClickListener(v -> {
                ba.raiseEvent(v, eventName + "_longclick");
                return true;
            });
    }

    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams();
            getObject().setLayoutParams(lp);
        }
        return lp;
    }

    private void relayout() {
        getObject().setLayoutParams(getObject().getLayoutParams());
    }

    public void setLeft(int left) {
        if (lp() instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp()).left = left;
        relayout();
    }

    public int getLeft() {
        return lp() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp()).left : getObject().getLeft();
    }

    public void setTop(int top) {
        if (lp() instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp()).top = top;
        relayout();
    }

    public int getTop() {
        return lp() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp()).top : getObject().getTop();
    }

    public void setWidth(int width) {
        lp().width = width;
        relayout();
    }

    public int getWidth() {
        return size(getObject(), true);
    }

    public void setHeight(int height) {
        lp().height = height;
        relayout();
    }

    public int getHeight() {
        return size(getObject(), false);
    }

    /** The size that the layout params set, or the laid out size, or the parent's for a view that fills it. */
    private static int size(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -1 : width ? lp.width : lp.height;
        if (s >= 0)
            return s;
        s = width ? v.getWidth() : v.getHeight();
        if (s == 0 && v.getParent() instanceof View)
            return size((View) v.getParent(), width);
        return s;
    }

    /**
     * The duration is ignored in this stub: the new position and size apply at once, unlike B4A,
     * which animates the change over duration milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
