// Stand-in for the B4A library XUI's B4XView: a view of any kind behind one interface, with the
// XUI helpers, B4XFont and B4XBitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    private ConcreteViewWrapper wrapper() {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(view());
        return w;
    }

    public int getWidth() {
        return wrapper().getWidth();
    }

    public int getHeight() {
        return wrapper().getHeight();
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        wrapper().SetLayoutAnimated(duration, left, top, width, height);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        LabelWrapper l = new LabelWrapper();
        l.setObject((TextView) view());
        l.SetTextAlignment(vertical, horizontal);
    }

    public void SetBitmap(Object bitmap) {
        ((ImageView) view()).setImageBitmap((Bitmap) bitmap);
    }

    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) view()).addView(child, new BALayout.LayoutParams(left, top, width, height));
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(((ViewGroup) view()).getChildAt(index));
        return w;
    }

    /** The height of a scroll view's inner panel. */
    public int getScrollViewContentHeight() {
        return ((ScrollView) view()).getChildAt(0).getLayoutParams().height;
    }

    public void setScrollViewContentHeight(int height) {
        View inner = ((ScrollView) view()).getChildAt(0);
        inner.getLayoutParams().height = height;
        inner.requestLayout();
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class B4XFont {
        public final Typeface typeface;
        public final float size;

        B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class XUI {
        public final int Color_White = 0xffffffff;
        public final int Color_Black = 0xff000000;

        public int Color_RGB(int red, int green, int blue) {
            return 0xff000000 | (red << 16) | (green << 8) | blue;
        }

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            return new B4XFont(typeface, size);
        }

        public static boolean getIsB4J() {
            return false;
        }
    }
}
