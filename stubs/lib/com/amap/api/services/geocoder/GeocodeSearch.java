// Stand-in for AMap's GeocodeSearch (the real one asks AMap's servers): reverse geocodes a point
// to the nearest place of the stand-in place list (PlaceList) and answers on the main Looper with
// code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        RegeocodeResult result = new RegeocodeResult(query,
                new RegeocodeAddress(PlaceList.nearest(point.getLatitude(), point.getLongitude())));
        OnGeocodeSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
