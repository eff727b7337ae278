// Stand-in for AMap's PoiSearch (the real one asks AMap's servers): searches the stand-in place
// list (PlaceList) and answers on the main Looper with code 1000 (an empty list when nothing
// matches). Keyword: title or address contains it ("" matches all). City (with cityLimit): a
// place's cityCode, a prefix of its adCode (the city's adCode less trailing "00"s) or its city
// name. Bound: within the radius by haversine distance, nearest first. Then pageSize/pageNum
// (pageNum 0 is the first page).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private boolean cityLimit;
        private String extensions = "base";
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public String getExtensions() {
            return extensions;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs on the calling thread, including the first read of the place list, and only
     * the callback is posted to the main Looper, unlike AMap's asynchronous search, which does its
     * network work off the caller's thread.
     */
    public void searchPOIAsyn() {
        PoiResult result = new PoiResult(search(query, bound));
        OnPoiSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) target.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static ArrayList<PoiItem> search(Query query, SearchBound bound) {
        String keyword = query.query == null ? "" : query.query.trim();
        List<PlaceList.Place> found = new ArrayList<>();
        for (PlaceList.Place place : PlaceList.all()) {
            if (!keyword.isEmpty() && !place.title.contains(keyword) && !place.address.contains(keyword)) continue;
            // The category given to the Query is stored but never read here, unlike AMap, where it
            // limits the results to those POI types.
            if (query.cityLimit && !inCity(place, query.city)) continue;
            if (bound != null && distance(place, bound) > bound.radiusInMeters) continue;
            found.add(place);
        }
        if (bound != null) found.sort(Comparator.comparingDouble(place -> distance(place, bound)));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = query.pageNum * query.pageSize;
        for (int i = from; i >= 0 && i < found.size() && i < from + query.pageSize; i++) {
            page.add(found.get(i).toPoiItem());
        }
        return page;
    }

    private static double distance(PlaceList.Place place, SearchBound bound) {
        return place.distanceTo(bound.center.getLatitude(), bound.center.getLongitude());
    }

    /** An empty city means no city limit. */
    private static boolean inCity(PlaceList.Place place, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        city = city.trim();
        if (city.equals(place.cityCode)) return true;
        if (city.matches("\\d{6}")) {
            String prefix = city;
            while (prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
            return place.adCode.startsWith(prefix);
        }
        return stripShi(place.city).equals(stripShi(city));
    }

    private static String stripShi(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
