// Stand-in for the B4A library Dialogs2 (InputDialog): modal date and time pickers that return the
// button chosen (a DialogResponse value).
package anywheresoftware.b4a.agraham.dialogs2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.util.Calendar;

public class InputDialog {
    static int show(View picker, String title, String message, String positive, String cancel, String negative, BA ba, Drawable icon) {
        final int[] answer = {DialogResponse.CANCEL};
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title).setView(picker).setIcon(icon);
        if (message.trim().length() > 0)
            b.setMessage(message);
        DialogInterface.OnClickListener l = (d, which) -> answer[0] = which;
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        Msgbox.showModal(b.create());
        return answer[0] == DialogInterface.BUTTON_POSITIVE ? DialogResponse.POSITIVE
                : answer[0] == DialogInterface.BUTTON_NEGATIVE ? DialogResponse.NEGATIVE : DialogResponse.CANCEL;
    }

    public static class DateDialog {
        private final Calendar date = Calendar.getInstance();

        public void setDateTicks(long ticks) {
            date.setTimeInMillis(ticks);
        }

        public long getDateTicks() {
            return date.getTimeInMillis();
        }

        public void setYear(int year) {
            date.set(Calendar.YEAR, year);
        }

        public void setMonth(int month) {
            date.set(Calendar.MONTH, month - 1);
        }

        public void setDayOfMonth(int day) {
            date.set(Calendar.DAY_OF_MONTH, day);
        }

        public int Show(String title, String message, String positive, String cancel, String negative, BA ba, Drawable icon) {
            DatePicker picker = new DatePicker(ba.getActivityBA().activity);
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            int r = show(picker, title, message, positive, cancel, negative, ba, icon);
            if (r == DialogResponse.POSITIVE)
                date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            return r;
        }
    }

    public static class TimeDialog {
        private final Calendar time = Calendar.getInstance();

        public void setTimeTicks(long ticks) {
            time.setTimeInMillis(ticks);
        }

        public int getHour() {
            return time.get(Calendar.HOUR_OF_DAY);
        }

        public int getMinute() {
            return time.get(Calendar.MINUTE);
        }

        public int Show(String title, String message, String positive, String cancel, String negative, BA ba, Drawable icon) {
            TimePicker picker = new TimePicker(ba.getActivityBA().activity);
            picker.setIs24HourView(true);
            picker.setHour(getHour());
            picker.setMinute(getMinute());
            int r = show(picker, title, message, positive, cancel, negative, ba, icon);
            if (r != DialogResponse.CANCEL) {
                time.set(Calendar.HOUR_OF_DAY, picker.getHour());
                time.set(Calendar.MINUTE, picker.getMinute());
            }
            return r;
        }
    }
}
