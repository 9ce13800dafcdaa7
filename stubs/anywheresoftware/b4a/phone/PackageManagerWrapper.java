// Stand-in for the B4A library PackageManager: the installed packages, their labels and icons.
package anywheresoftware.b4a.phone;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }

    public List GetInstalledPackages() {
        List l = new List();
        l.Initialize();
        for (PackageInfo p : pm().getInstalledPackages(0))
            l.Add(p.packageName);
        return l;
    }

    public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = pm().getApplicationInfo(packageName, 0);
        return String.valueOf(pm().getApplicationLabel(info));
    }

    public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
        return pm().getApplicationInfo(packageName, 0).loadIcon(pm());
    }
}
