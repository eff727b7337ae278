// Stand-in helper (no AMap class): the device fixes behind the AMap stand-ins (the map's
// my-location and AMapLocationClient). Fixes come from Android's LocationManager: after start,
// on the main Looper, the newest last-known fix of the GPS/network/fused providers, then
// requestLocationUpdates on those providers. A run or a Robolectric test sets them with
// ShadowLocationManager (setProviderEnabled / setLastKnownLocation / simulateLocation).
// "once" stops after the first fix. With no fix and no enabled provider the callback gets null
// (and "once" stops).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class DeviceLocation {

    public interface Callback {
        void onFix(Location fix);
    }

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final LocationManager manager;
    private final Callback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable begin = this::begin;
    private boolean running;
    private boolean once;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public DeviceLocation(Context context, Callback callback) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callback = callback;
    }

    /** (Re)starts locating; the first fix comes from the main Looper, never from inside this call. */
    public void start(boolean once) {
        stop();
        this.once = once;
        running = true;
        mainHandler.post(begin);
    }

    public void stop() {
        mainHandler.removeCallbacks(begin);
        if (running) {
            running = false;
            manager.removeUpdates(listener);
        }
    }

    private void begin() {
        List<String> existing = manager.getAllProviders();
        Location last = null;
        boolean anyEnabled = false;
        for (String provider : PROVIDERS) {
            if (!existing.contains(provider)) continue;
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) last = fix;
                anyEnabled |= manager.isProviderEnabled(provider);
            } catch (SecurityException noPermission) {
                // no location permission: this provider gives nothing
            }
        }
        if (last != null) {
            deliver(last);
            if (!running) return;
        }
        for (String provider : PROVIDERS) {
            if (!existing.contains(provider)) continue;
            try {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            } catch (SecurityException noPermission) {
                // no location permission: no updates from this provider
            }
        }
        if (last == null && !anyEnabled) {
            if (once) stop();
            callback.onFix(null);
        }
    }

    private void deliver(Location fix) {
        if (!running) return;
        if (once) stop();
        callback.onFix(new Location(fix));
    }
}
