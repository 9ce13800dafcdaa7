// Stand-in for the B4A runtime's Application keyword: the app's label, icon and package name.
package anywheresoftware.b4a.keywords;

import android.content.pm.ApplicationInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

public class B4AApplication {
    public static String getLabelName() {
        ApplicationInfo info = BA.applicationContext.getApplicationInfo();
        return String.valueOf(BA.applicationContext.getPackageManager().getApplicationLabel(info));
    }

    public static String getPackageName() {
        return BA.packageName;
    }

    public static String getVersionName() throws android.content.pm.PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName;
    }

    public static BitmapDrawable getIcon() {
        BitmapDrawable w = new BitmapDrawable();
        w.setObject((android.graphics.drawable.BitmapDrawable) BA.applicationContext.getApplicationInfo().loadIcon(BA.applicationContext.getPackageManager()));
        return w;
    }
}
