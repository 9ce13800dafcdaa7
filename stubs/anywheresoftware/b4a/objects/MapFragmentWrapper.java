// Stand-in for the B4A GoogleMaps library's MapFragmentWrapper: Google Maps is not rebuilt. A plain
// panel keeps the map's camera, reports the device's last known location and turns a tap into the
// coordinates under it; markers are taken and not drawn. Written from how this project calls it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;


public class MapFragmentWrapper extends AbsObjectWrapper<MapFragmentWrapper.MapPanel> implements Common.DesignerCustomView {
    private BA ba;
    private String eventName;

    @Override
    public void _initialize(BA ba, Object parent, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Fills the base panel with the map panel and raises <name>_ready once it is shown. */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        final MapPanel panel = new MapPanel(base.getObject().getContext());
        base.getObject().addView(panel, new BALayout.LayoutParams(0, 0, -1, -1));
        setObject(panel);
        panel.setOnClickListener(v -> {
            LatLngWrapper point = new LatLngWrapper();
            point.setObject(panel.tappedPoint());
            ba.raiseEvent(this, eventName + "_click", point);
        });
        BA.handler.post(() -> ba.raiseEvent(this, eventName + "_ready"));
    }

    public GoogleMapWrapper GetMap() {
        GoogleMapWrapper map = new GoogleMapWrapper();
        map.setObject(getObject());
        return map;
    }

    public static class LatLng {
        public final double latitude;
        public final double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static class CameraPosition {
        public final LatLng target;
        public final float zoom;

        public CameraPosition(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    public static class Marker {
    }

    /** The panel standing in for the map: the camera (centre and zoom). */
    public static class MapPanel extends View {
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
        private boolean myLocationEnabled;
        private float tapX = Float.NaN, tapY;

        public MapPanel(Context context) {
            super(context);
            setBackgroundColor(0xFFE8E4D8);
        }

        /** Degrees of longitude per pixel at the camera's zoom (a 256dp world at zoom 0). */
        private double degreesPerPixel() {
            return 360 / (256 * Math.pow(2, camera.zoom)) / getResources().getDisplayMetrics().density;
        }

        /** The coordinates under the last touch (the camera's target when there was none). */
        LatLng tappedPoint() {
            float x = Float.isNaN(tapX) ? getWidth() / 2f : tapX, y = Float.isNaN(tapX) ? getHeight() / 2f : tapY;
            tapX = Float.NaN;
            double d = degreesPerPixel();
            double lat = Math.max(-90, Math.min(90, camera.target.latitude - (y - getHeight() / 2.0) * d));
            double lng = camera.target.longitude + (x - getWidth() / 2.0) * d;
            lng = ((lng + 180) % 360 + 360) % 360 - 180;
            return new LatLng(lat, lng);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            tapX = event.getX();
            tapY = event.getY();
            return super.onTouchEvent(event);
        }
    }

    public static class GoogleMapWrapper extends AbsObjectWrapper<MapPanel> {
        public void setMyLocationEnabled(boolean enabled) {
            getObject().myLocationEnabled = enabled;
        }

        /** The device's last known location (GPS, then network); uninitialized when there is none. */
        public LocationWrapper getMyLocation() {
            LocationWrapper w = new LocationWrapper();
            if (!getObject().myLocationEnabled)
                return w;
            LocationManager lm = (LocationManager) getObject().getContext().getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    Location l = lm == null ? null : lm.getLastKnownLocation(provider);
                    if (l != null) {
                        w.setObject(l);
                        break;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission or no such provider: try the next one
                }
            }
            return w;
        }

        public void MoveCamera(CameraPosition position) {
            getObject().camera = position;
            getObject().invalidate();
        }

        public MarkerWrapper AddMarker3(double latitude, double longitude, String title, Bitmap icon) {
            MarkerWrapper w = new MarkerWrapper();
            w.setObject(new Marker());
            return w;
        }

        /**
         * Empty in this stub, so the panel is left as it is, unlike GoogleMap.Clear in the real
         * library, which removes every marker and shape from the map.
         */
        public void Clear() {
        }
    }

    public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {
        public void Initialize(double latitude, double longitude, float zoom) {
            setObject(new CameraPosition(new LatLng(latitude, longitude), zoom));
        }
    }

    public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {
        public double getLatitude() {
            return getObject().latitude;
        }

        public double getLongitude() {
            return getObject().longitude;
        }
    }

    public static class MarkerWrapper extends AbsObjectWrapper<Marker> {
        /**
         * These marker setters do nothing here, unlike the real Marker, whose title, snippet and
         * info window they change on the map.
         */
        public void setTitle(String title) {
        }

        public void setSnippet(String snippet) {
        }

        public void setInfoWindowShown(boolean shown) {
        }
    }
}
