/*
 * Activity helpers that hand work to other apps: an Alipay payment page, the phone dialer, and a
 * map navigation dialog.
 */
package com.elsazo.buildshop.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elsazo.buildshop.widget.MapNavigationDialog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 阿里 H5 支付
 */
fun Activity.goAliPay(qrUrl: String) {
    val uri: Uri
    try {
        // Encoding turns the whole payment URL into one query value, so its own "?" and "&" do not
        // split the outer alipays URI.
        val encodedata = URLEncoder.encode(qrUrl, "UTF-8")
        uri = Uri
            .parse("alipays://platformapi/startapp?saId=10000007&qrcode=$encodedata")
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.data = uri
    startActivity(intent)
}

/**
 * 拨打电话
 */
fun callPhone(activity: Activity, phone: String?) {
    val intent = Intent(Intent.ACTION_DIAL)
    // ACTION_DIAL only fills the number into the dialer, so no call permission is needed; a null
    // phone becomes "tel:null".
    val data: Uri = Uri.parse("tel:$phone")
    intent.data = data
    activity.startActivity(intent)
}

fun showNavigation(activity: Activity, latitude: Double, longitude: Double, address: String) {
    MapNavigationDialog(
        activity,
        latitude,
        longitude,
        address
    ).show()
}
