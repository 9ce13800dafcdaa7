// Stand-in for the B4A runtime's SpinnerWrapper: a drop-down list of strings; choosing an item raises
// <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        final ArrayList<String> items = new ArrayList<>();
        int textColor = 0xff000000;
        float textSize = 16;
        int dropdownTextColor = 0xff000000;
        int dropdownBackgroundColor = 0xffffffff;
        boolean userChoice;
        final ArrayAdapter<String> adapter;

        public B4ASpinner(Context context) {
            super(context, MODE_DROPDOWN);
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv = (TextView) super.getView(position, convertView, parent);
                    tv.setTextColor(textColor);
                    tv.setTextSize(textSize);
                    return tv;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
                    tv.setTextColor(dropdownTextColor);
                    tv.setBackgroundColor(dropdownBackgroundColor);
                    return tv;
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }

        /** A choice made by the user (not by setSelectedIndex) raises the item-click event. */
        @Override
        public void setSelection(int position) {
            userChoice = true;
            super.setSelection(position);
        }
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new B4ASpinner(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (getObject().userChoice) {
                        getObject().userChoice = false;
                        ba.raiseEvent(getObject(), eventName + "_itemclick", position, getObject().items.get(position));
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
    }

    public void Add(String item) {
        getObject().items.add(item);
        getObject().adapter.notifyDataSetChanged();
    }

    public void AddAll(List list) {
        for (int i = 0; i < list.getSize(); i++)
            getObject().items.add(String.valueOf(list.Get(i)));
        getObject().adapter.notifyDataSetChanged();
    }

    public void Clear() {
        getObject().items.clear();
        getObject().adapter.notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index, false);
    }

    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : getObject().items.get(i);
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        getObject().dropdownTextColor = color;
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().dropdownBackgroundColor = color;
    }
}
