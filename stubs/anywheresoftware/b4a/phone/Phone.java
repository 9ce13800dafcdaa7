// Stand-in for the B4A library Phone: the SDK version, browser and e-mail intents, and the content
// chooser that lets the user pick a file (the answer is raised as <event>_result(success, dir,
// fileName), fileName being the content:// address and dir "ContentDir").
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    public static class Email {
        public List To = list();
        public List Attachments = list();
        public String Subject = "";
        public String Body = "";

        private static List list() {
            List l = new List();
            l.Initialize();
            return l;
        }

        public Intent GetIntent() {
            Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
            i.setType("message/rfc822");
            String[] to = new String[To.getSize()];
            for (int n = 0; n < to.length; n++)
                to[n] = String.valueOf(To.Get(n));
            i.putExtra(Intent.EXTRA_EMAIL, to);
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            ArrayList<Uri> files = new ArrayList<>();
            for (int n = 0; n < Attachments.getSize(); n++)
                files.add(Uri.fromFile(new java.io.File(String.valueOf(Attachments.Get(n)))));
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            return i;
        }
    }

    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType(mimeType);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult((resultCode, data) -> {
                boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
                ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_result", false,
                        new Object[]{ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : ""});
            }, Intent.createChooser(i, title));
        }
    }
}
