// Stand-in for AMap's AMapLocationListener: receives AMapLocationClient's fixes (null: no fix to be had).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
