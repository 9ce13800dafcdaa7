// Stand-in for the B4A runtime's TextViewWrapper: text members shared by labels, buttons and edit
// texts.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** The size in sp, as B4A gives it. */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? android.view.Gravity.TOP : vertical.equals("BOTTOM") ? android.view.Gravity.BOTTOM : android.view.Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? android.view.Gravity.LEFT : horizontal.equals("RIGHT") ? android.view.Gravity.RIGHT : android.view.Gravity.CENTER_HORIZONTAL;
        getObject().setGravity(v | h);
    }

    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }
}
