// Stand-in for AMap's AMapLocation: an android.location.Location fix that also carries the
// province/city/district/codes/address of the nearest place in the stand-in place list.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.PlaceList;

public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String district = "";
    private String cityCode = "";
    private String adCode = "";
    private String address = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    /**
     * Fills all six place fields at once, while AMap's AMapLocation sets them one by one through
     * public setters.
     */
    void setPlace(PlaceList.Place place) {
        province = place.province;
        city = place.city;
        district = place.district;
        cityCode = place.cityCode;
        adCode = place.adCode;
        address = place.formatAddress();
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
