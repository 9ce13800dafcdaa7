// Stand-in for the B4A runtime's ListViewWrapper: a ListView of two-line items with a bitmap, styled
// from the TwoLinesAndBitmap template; a tap raises <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<>();
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;
    private Adapter adapter;

    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        public ImageViewWrapper ImageView = new ImageViewWrapper();
        private int itemHeight;

        public int getItemHeight() {
            return itemHeight;
        }
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ListView(ba.context));
        super.innerInitialize(ba, eventName, true);
        float d = ba.context.getResources().getDisplayMetrics().density;
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
        twoLinesAndBitmap.itemHeight = (int) (60 * d);
        twoLinesAndBitmap.ImageView.setObject(new ImageView(ba.context));
        twoLinesAndBitmap.ImageView.getObject().setLayoutParams(new BALayout.LayoutParams((int) (5 * d), (int) (5 * d), (int) (50 * d), (int) (50 * d)));
        twoLinesAndBitmap.Label.setObject(new TextView(ba.context));
        twoLinesAndBitmap.Label.getObject().setLayoutParams(new BALayout.LayoutParams((int) (60 * d), 0, ViewGroup.LayoutParams.MATCH_PARENT, (int) (35 * d)));
        twoLinesAndBitmap.SecondLabel.setObject(new TextView(ba.context));
        twoLinesAndBitmap.SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams((int) (60 * d), (int) (35 * d), ViewGroup.LayoutParams.MATCH_PARENT, (int) (25 * d)));
        adapter = new Adapter();
        getObject().setAdapter(adapter);
        // Only the item click is hooked up here: the B4A ListView also raises
        // <event>_itemlongclick(position, value) on a long press, which this stub never raises.
        if (ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)[3]));
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        items.add(new Object[]{text1, text2, bitmap, value});
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TwoLinesAndBitmapLayout t = twoLinesAndBitmap;
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, t.itemHeight));
            ImageView img = new ImageView(parent.getContext());
            img.setImageBitmap((Bitmap) items.get(position)[2]);
            row.addView(img, copy(t.ImageView.getObject()));
            row.addView(label(t.Label.getObject(), (CharSequence) items.get(position)[0]), copy(t.Label.getObject()));
            row.addView(label(t.SecondLabel.getObject(), (CharSequence) items.get(position)[1]), copy(t.SecondLabel.getObject()));
            return row;
        }

        private TextView label(TextView template, CharSequence text) {
            TextView tv = new TextView(template.getContext());
            tv.setText(text);
            tv.setTextColor(template.getTextColors());
            tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            tv.setTypeface(template.getTypeface());
            tv.setGravity(template.getGravity());
            tv.setVisibility(template.getVisibility());
            return tv;
        }

        private BALayout.LayoutParams copy(View template) {
            BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
            return new BALayout.LayoutParams(p.left, p.top, p.width, p.height);
        }
    }
}
