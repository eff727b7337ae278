// Stand-in for AMap's AMap (the map controller of a native renderer): keeps markers, the camera
// position, listeners, UiSettings and MyLocationStyle, and draws nothing. With my-location enabled
// it takes fixes from Android's LocationManager (see com.amap.api.location.DeviceLocation) and
// reports them to the OnMyLocationChangeListeners; style type 0 gives one fix per enable/style
// set, other types keep reporting. clickMarker(Marker) is the stand-in's way to tap a marker.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.DeviceLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMyLocationChangeListener> myLocationListeners = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    // Opening camera: the centre of Beijing at city zoom.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private final DeviceLocation deviceLocation;

    AMap(Context context) {
        deviceLocation = new DeviceLocation(context, this::onFix);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** The markers now on the map (not removed), in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Taps a marker: the OnMarkerClickListeners are asked in the order they were added until one
     * returns true. Returns whether one did; a marker no longer on the map is not clicked.
     */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker)) return false;
        for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
            if (listener.onMarkerClick(marker)) return true;
        }
        return false;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.applyTo(cameraPosition));
    }

    /** Moves at once (nothing is drawn, so there is nothing to animate). */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.applyTo(cameraPosition));
    }

    /** A camera that does not move reports no change. */
    private void setCamera(CameraPosition next) {
        if (next.equals(cameraPosition)) return;
        cameraPosition = next;
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(next);
            listener.onCameraChangeFinish(next);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    public void addOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListeners.add(listener);
    }

    public void removeOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListeners.remove(listener);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** Setting a style while my-location is on starts locating again with it. */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (myLocationEnabled) startLocating();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            deviceLocation.stop();
        }
    }

    private void startLocating() {
        deviceLocation.start(myLocationStyle.getMyLocationType() == 0);
    }

    /** Called by MapView.onDestroy. */
    void destroy() {
        myLocationEnabled = false;
        deviceLocation.stop();
    }

    private void onFix(Location fix) {
        if (fix == null) return;
        for (OnMyLocationChangeListener listener : new ArrayList<>(myLocationListeners)) {
            listener.onMyLocationChange(fix);
        }
    }
}
