// Stand-in for the B4A runtime's ServiceHelper: StarterHelper creates the app's starter service
// before the first activity runs, as the platform would once the service is started.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static Service starter;

        /** Creates the starter service once; returns true so that the activity goes on. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) {
            if (starter == null) {
                try {
                    Class<?> c = Class.forName(activity.getPackageName() + ".starter");
                    Service s = (Service) c.getDeclaredConstructor().newInstance();
                    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(s, activity.getApplicationContext());
                    starter = s;
                    s.onCreate();
                    s.onStartCommand(new android.content.Intent(activity, c), 0, 1);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            return true;
        }
    }
}
