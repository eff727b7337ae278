// Stand-in for AMap's MyLocationStyle: the chained style of the my-location display. Nothing is
// drawn; AMap reads only the type (0 = locate once, any other = keep locating).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int radiusFillColor;
    private int strokeColor;
    private boolean showMyLocation = true;
    private BitmapDescriptor myLocationIcon;
    private int myLocationType = 1; // any type but 0 keeps locating

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
