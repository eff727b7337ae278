// Stand-in for AMap's AMapException: only the success code the app compares result codes with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
