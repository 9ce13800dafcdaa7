// Stand-in for the B4A runtime's CanvasWrapper: drawing on a bitmap or on a view's background, with
// its BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
    public Canvas canvas;
    private Bitmap bitmap;

    /** Draws on the view's background: a bitmap of the view's size holding the old background. */
    public void Initialize(View view) {
        int w = view.getWidth() > 0 ? view.getWidth() : Math.max(1, view.getLayoutParams() == null ? 1 : view.getLayoutParams().width);
        int h = view.getHeight() > 0 ? view.getHeight() : Math.max(1, view.getLayoutParams() == null ? 1 : view.getLayoutParams().height);
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (view.getBackground() != null) {
            view.getBackground().setBounds(0, 0, w, h);
            view.getBackground().draw(canvas);
        }
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
    }

    public void Initialize2(Bitmap bitmap) {
        this.bitmap = bitmap;
        canvas = new Canvas(bitmap);
    }

    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
        canvas.drawBitmap(bitmap, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public void DrawDrawable(android.graphics.drawable.Drawable drawable, Rect dest) {
        drawable.setBounds(dest);
        drawable.draw(canvas);
    }

    /** The width of the text in pixels, the size given in sp as B4A does. */
    public float MeasureStringWidth(String text, Typeface typeface, float size) {
        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(size * Common.Density);
        return p.measureText(text);
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws java.io.IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null)
                    throw new java.io.IOException("Not a picture: " + fileName);
                setObject(b);
            }
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
            Initialize(dir, fileName);
            setObject(Resize(width, height, keepAspectRatio).getObject());
        }

        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float r = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * r;
                height = b.getHeight() * r;
            }
            BitmapWrapper w = new BitmapWrapper();
            w.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
            return w;
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
