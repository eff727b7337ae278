// Stand-in for AMap's RegeocodeAddress: the address of the nearest place of the stand-in place list.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceList;

public class RegeocodeAddress {
    private final PlaceList.Place place;

    RegeocodeAddress(PlaceList.Place place) {
        this.place = place;
    }

    public String getCity() {
        return place.city;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getAdCode() {
        return place.adCode;
    }

    /** province + city + district + the place's address. */
    public String getFormatAddress() {
        return place.formatAddress();
    }
}
