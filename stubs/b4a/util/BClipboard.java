// Stand-in for the B4A library BClipboard: text on Android's clipboard.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
    private static ClipboardManager manager(BA ba) {
        return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static boolean hasText(BA ba) {
        return manager(ba).hasText();
    }

    public static String getText(BA ba) {
        return hasText(ba) ? manager(ba).getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    public static void setText(BA ba, String text) {
        manager(ba).setPrimaryClip(ClipData.newPlainText("", text));
    }
}
