// Stand-in for AMap's AMapLocationClient (the real one needs a device and AMap's servers): takes
// fixes from Android's LocationManager (see DeviceLocation), once or continuously per the option,
// and reports each as an AMapLocation whose place fields come from reverse geocoding the fix
// against the stand-in place list (nearest place). No fix and no enabled provider reports null.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {
    private final DeviceLocation deviceLocation;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        deviceLocation = new DeviceLocation(context, this::onFix);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        deviceLocation.start(option.isOnceLocation());
    }

    public void stopLocation() {
        deviceLocation.stop();
    }

    /** Stops locating and drops the listener, so no later fix reaches it. */
    public void onDestroy() {
        deviceLocation.stop();
        listener = null;
    }

    private void onFix(Location fix) {
        AMapLocation location = null;
        if (fix != null) {
            location = new AMapLocation(fix);
            location.setPlace(PlaceList.nearest(fix.getLatitude(), fix.getLongitude()));
        }
        if (listener != null) listener.onLocationChanged(location);
    }
}
