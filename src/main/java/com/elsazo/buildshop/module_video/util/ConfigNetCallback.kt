/*
 * Turns the AP Wi-Fi configuration SDK's progress and error callbacks into four abstract hooks
 * that a subclass implements: info for progress text, success, error with a code and message, and
 * timeOut. One main-looper Handler holds the delayed timeout tasks armed by error code 111. Every
 * onInfo call and every other error code clears those tasks first, so timeOut fires only when no
 * later callback arrives within 20 seconds. Reaching the platform, or any reported error, also
 * stops AP configuration.
 */
package com.elsazo.buildshop.module_video.util

import android.os.Handler
import android.os.Looper
import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum
import com.ezviz.sdk.configwifi.EZWiFiConfigManager
import com.elsazo.buildshop.utils.AppLogger
import com.videogo.wificonfig.APWifiConfig

abstract class ConfigNetCallback : APWifiConfig.APConfigCallback() {
    /**
     * Posts to the main looper, so timeOut runs on the main thread;
     * removeCallbacksAndMessages(null) drops every task this handler holds.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onInfo(code: Int, message: String?) {
        super.onInfo(code, message)
        AppLogger.d("configNet2", "onInfo code->$code,message->$message")
        // Any progress report cancels a pending timeout, even a code that matches none of the
        // branches below.
        handler.removeCallbacksAndMessages(null)

        if (code == EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE.code) {
            info("设备正在连接Wi-Fi")
        } else if (code == EZConfigWifiInfoEnum.CONNECTED_TO_WIFI.code) {
            info("设备已连接Wi-Fi")
        } else if (code == EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.code) {
            // AP mode is stopped before the success hook runs, so the subclass sees an already
            // finished configuration.
            EZWiFiConfigManager.stopAPConfig()
            info("设备已连接平台")
            success()
        }

    }

    /**
     * Success is reported only through the CONNECTED_TO_PLATFORM info code, never through this SDK
     * callback.
     */
    override fun onSuccess() {

    }

    override fun OnError(code: Int) {
        AppLogger.d("configNet2", "onError code->$code")
        // Returns early without clearing the handler or calling error, so a repeated 111 queues
        // another timeout beside the first.
        if(code == 111) {// report a timeout after 20s unless a later callback clears it
            handler.postDelayed({
                try {
                    EZWiFiConfigManager.stopAPConfig()
                }catch (ex: Exception) {
                    ex.printStackTrace()
                }
                timeOut()
            },20 * 1000)
            return
        }
        // Any other error code cancels a pending timeout before it is reported.
        handler.removeCallbacksAndMessages(null)
        if (code == EZConfigWifiErrorEnum.CONFIG_TIMEOUT.code) {
            error(code,"连接设备超时")
        } else if (code == EZConfigWifiErrorEnum.MAY_LACK_LOCATION_PERMISSION.code) {
            error(code,"请打开位置权限以连接设备")
        } else if (code == EZConfigWifiErrorEnum.WRONG_DEVICE_VERIFY_CODE.code) {
            error(code,"设备验证码错误")
        } else if (code == EZConfigWifiErrorEnum.NOT_FIND_DEVICE_HOTSPOT.code) {
            error(code,"未找到设备，请将设备通电并重置后再试")
        } else if (code == EZConfigWifiErrorEnum.USER_REFUSED_CONNECTION_REQUEST.code) {
            error(code,"取消配网")
        } else if (code == EZConfigWifiErrorEnum.FAILED_TO_AUTO_ENABLE_WIFI.code) {
            error(code,"请打开手机wifi开关后重试")
        } else if (code == EZConfigWifiErrorEnum.CAN_NOT_SEND_CONFIGURATION_TO_DEVICE.code) {
            error(code,"发送配网请求失败")
        } else {
            error(code,"配网失败，错误码：$code")
        }
        // stopAPConfig runs after the error hook, and a failure to stop is only printed, never
        // passed on.
        try {
            EZWiFiConfigManager.stopAPConfig()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    abstract fun timeOut()

    abstract fun success()

    abstract fun info(info: String)

    abstract fun error(code: Int,msg: String)
}
