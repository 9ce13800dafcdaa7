// Stand-in for the B4A library RuntimePermissions: checks a permission and asks the user for it;
// the answer arrives as activity_permissionresult(permission, granted).
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[]{permission, true});
            return;
        }
        BA a = ba.getActivityBA();
        a.activity.requestPermissions(new String[]{permission}, 1);
    }
}
