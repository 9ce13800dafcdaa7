// Stand-in for the B4A runtime's Msgbox: runs the main thread's messages while a modal dialog is
// open, so that a call that shows a dialog can return the user's answer.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    public static void dismiss(boolean activityPaused) {
        if (visible != null && visible.isShowing())
            visible.dismiss();
        visible = null;
    }

    /** Shows the dialog and dispatches messages until it is dismissed. */
    public static void showModal(Dialog dialog) {
        visible = dialog;
        final boolean[] closed = {false};
        dialog.setOnDismissListener(d -> closed[0] = true);
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!closed[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        visible = null;
    }
}
