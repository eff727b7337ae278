// Stand-in helper (no AMap class): the small place list that the AMap search, geocoding and
// location stand-ins search instead of AMap's servers. It is read once from the class-path
// resource /amap-places.json (stubs/res/amap-places.json): an array of places with id, title,
// address, lat, lng, province, city, district, cityCode and adCode.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {

    public static final class Place {
        public final String id;
        public final String title;
        public final String address;
        public final double lat;
        public final double lng;
        public final String province;
        public final String city;
        public final String district;
        public final String cityCode;
        public final String adCode;

        Place(JSONObject o) throws JSONException {
            id = o.getString("id");
            title = o.getString("title");
            address = o.getString("address");
            lat = o.getDouble("lat");
            lng = o.getDouble("lng");
            province = o.getString("province");
            city = o.getString("city");
            district = o.getString("district");
            cityCode = o.getString("cityCode");
            adCode = o.getString("adCode");
        }

        /** province + city + district + address; a city named like its province is not repeated. */
        public String formatAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }

        /** Metres from this place to the point. */
        public double distanceTo(double latitude, double longitude) {
            return distance(lat, lng, latitude, longitude);
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), title, address);
            item.setAdCode(adCode);
            return item;
        }
    }

    private static List<Place> places;

    private PlaceList() {
    }

    public static synchronized List<Place> all() {
        if (places == null) places = Collections.unmodifiableList(load());
        return places;
    }

    /** The place nearest to the point. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = place.distanceTo(latitude, longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    private static List<Place> load() {
        try (InputStream in = PlaceList.class.getResourceAsStream("/amap-places.json")) {
            if (in == null) throw new IllegalStateException("amap-places.json is not on the class path");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            List<Place> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(new Place(array.getJSONObject(i)));
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read amap-places.json", e);
        }
    }
}
