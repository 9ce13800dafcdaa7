// Stand-in for the B4A GPS library's LocationWrapper: a wrapper of android.location.Location. Written
// from how this project calls it.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    public void Initialize() {
        setObject(new Location(""));
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public void setLatitude(double latitude) {
        getObject().setLatitude(latitude);
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public void setLongitude(double longitude) {
        getObject().setLongitude(longitude);
    }
}
