// Stand-in for AMap's GeocodeResult: only a type in OnGeocodeSearchListener (forward geocoding is never asked for).
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
