/*
 * Builds a route-planning URI for one of three map apps and opens it with an intent limited to
 * that app's package. startActivity throws when the package has no matching activity, so the
 * installed checks belong before each open call. A start name of null drops the whole start part
 * from the URI.
 */
package com.elsazo.buildshop.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.elsazo.buildshop.App

/**
 * Route navigation in the map apps a phone may have (Amap, Baidu, Tencent), through their URI schemes.
 */
object MapUtil {

    private fun isInstalled(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package, which gives the
            // false answer. A package hidden by the Android 11 visibility rules also looks absent.
            App.instance.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isGdMapInstalled(): Boolean = isInstalled("com.autonavi.minimap")

    fun isBaiduMapInstalled(): Boolean = isInstalled("com.baidu.BaiduMap")

    fun isTencentMapInstalled(): Boolean = isInstalled("com.tencent.map")

    private fun open(context: Context, uri: String, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setPackage(packageName)
        // NEW_TASK lets the call work from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * With a null start name the route starts at the phone's own location.
     */
    fun openGaoDeNavi(context: Context, sLat: Double, sLon: Double, sName: String?, dLat: Double, dLon: Double, dName: String) {
        // Names go through Uri.encode, so spaces, ampersands and other reserved characters cannot
        // break the query.
        val start = if (sName == null) "" else "&slat=$sLat&slon=$sLon&sname=${Uri.encode(sName)}"
        open(
            context,
            "amapuri://route/plan/?sourceApplication=${context.packageName}$start&dlat=$dLat&dlon=$dLon&dname=${Uri.encode(dName)}&dev=0&t=0",
            "com.autonavi.minimap"
        )
    }

    fun openBaiDuNavi(context: Context, sLat: Double, sLon: Double, sName: String?, dLat: Double, dLon: Double, dName: String) {
        // This start part ends with its own &, so it can lead the query, e.g.
        // origin=latlng:30.5,114.3|name:A&destination=... The coordinates are declared as gcj02.
        val start = if (sName == null) "" else "origin=latlng:$sLat,$sLon|name:${Uri.encode(sName)}&"
        open(
            context,
            "baidumap://map/direction?${start}destination=latlng:$dLat,$dLon|name:${Uri.encode(dName)}&coord_type=gcj02&mode=driving",
            "com.baidu.BaiduMap"
        )
    }

    fun openTencentMap(context: Context, sLat: Double, sLon: Double, sName: String?, dLat: Double, dLon: Double, dName: String) {
        // Tencent takes the start as a name plus a fromcoord pair in lat,lon order.
        val start = if (sName == null) "" else "&from=${Uri.encode(sName)}&fromcoord=$sLat,$sLon"
        open(
            context,
            "qqmap://map/routeplan?type=drive$start&to=${Uri.encode(dName)}&tocoord=$dLat,$dLon&referer=${context.packageName}",
            "com.tencent.map"
        )
    }
}
