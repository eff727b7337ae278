/*
 * Binds each ScanResult to one row showing its SSID, a lock icon when the capabilities mention
 * WPA, and a signal icon picked from five strength buckets.
 */
package com.elsazo.buildshop.module_video.wifi

import android.app.Activity
import android.net.wifi.ScanResult
import android.view.View

import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemWifiInfoBinding

class WifiListAdapter(
    mContext: Activity,
    listDatas: List<ScanResult>) :
    BaseAdapter<ItemWifiInfoBinding, ScanResult>(mContext,listDatas) {
    override fun convert(v: ItemWifiInfoBinding, t: ScanResult, position: Int) {
       v.tvWifiName.text = t.SSID
        v.ivLock.visibility = if (t.capabilities.contains("WPA")) View.VISIBLE else View.GONE
        // The first matching threshold wins, checked from strongest down. For example, -60 dBm
        // fails -44 and -55 but meets -66, so it gets ic_wifi_rssi_2, and anything below -77 gets
        // ic_wifi_rssi_0.
        when {
            t.level >= -44 -> {
                v.ivWifiRSSI.setImageResource(R.drawable.ic_wifi_rssi_4)
            }
            t.level >= -55 -> {
                v.ivWifiRSSI.setImageResource(R.drawable.ic_wifi_rssi_3)
            }
            t.level >= -66 -> {
                v.ivWifiRSSI.setImageResource(R.drawable.ic_wifi_rssi_2)
            }
            t.level >= -77 -> {
                v.ivWifiRSSI.setImageResource(R.drawable.ic_wifi_rssi_1)
            }
            else -> {
                v.ivWifiRSSI.setImageResource(R.drawable.ic_wifi_rssi_0)
            }
        }
    }
}
