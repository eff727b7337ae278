package com.elsazo.buildshop.module_video.util

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build

object WifiUtils {

    /**
     * Whether Wi-Fi is on. Below Android 10 it is switched on when off; from 10 on an app may not,
     * so the caller opens the Wi-Fi settings instead.
     */
    @Suppress("DEPRECATION")
    fun openWifi(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            wifiManager.isWifiEnabled = true
        }
        return wifiManager.isWifiEnabled
    }
}
