// Stand-in for AMap's Marker: a marker kept in its map's marker list (made by AMap.addMarker).
// Only one marker of a map shows its info window at a time; remove() takes it off the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final List<Marker> mapMarkers;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker; mapMarkers is the map's own marker list. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.mapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        infoWindowShown = false;
        mapMarkers.remove(this);
    }

    public void showInfoWindow() {
        if (!mapMarkers.contains(this)) return;
        for (Marker other : mapMarkers) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
