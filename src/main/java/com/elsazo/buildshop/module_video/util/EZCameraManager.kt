/*
 * Wraps EZOpenSDK for camera use, and init is expected to run before the other calls. setToken
 * refreshes the access token in the background when it is missing or expired. configNet starts AP
 * Wi-Fi setup that reports through a ConfigNetCallback. request runs an SDK call into an EZResult
 * and refreshes the token once on code 110002. refreshToken is the shared step: it fetches a new
 * token from the app's backend through HttpUtil, installs it in the SDK singleton and returns
 * whether that worked.
 */
package com.elsazo.buildshop.module_video.util

import android.app.Application
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.utils.LogUtil
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZProbeDeviceInfoResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 萤石云工具类
 */
object EZCameraManager {


    fun init(application: Application) {

        EZOpenSDK.showSDKLog(true)
        EZOpenSDK.enableP2P(true)
        EZOpenSDK.initLib(application, "YOUR_EZVIZ_APP_KEY")

    }

    /**
     * A non-null token is ignored. With null, a refresh starts only when the SDK has no token or
     * its expire time, compared against System.currentTimeMillis, has passed, and the method
     * returns without waiting.
     */
    fun setToken(token: String? = null) {
        if (token == null) {
            if (EZOpenSDK.getInstance().getEZAccessToken() == null
                || EZOpenSDK.getInstance().getEZAccessToken().expire <= System.currentTimeMillis())
                // Each call creates a fresh MainScope, and the refresh result is discarded.
                MainScope().launch {
                    refreshToken()
                }
        }
    }

    fun configNet(
        deviceSerial: String,
        validateCode: String,
        ssid: String,
        ssidPwd: String,
        callback: ConfigNetCallback,
    ) {
        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(ssid, ssidPwd, deviceSerial, validateCode, callback)
    }

    /**
     * Runs an SDK call. A BaseException becomes errorCode and errorMsg, and other exceptions
     * propagate. An expired token is refreshed and the call retried once.
     */
    suspend fun <T> request(retry: Boolean = true, block: () -> T): EZResult<T> {
        val result = EZResult<T>()
        try {
            val data = block()
            when (data) {
                is EZProbeDeviceInfoResult -> {
                    if (data.baseException != null) {
                        throw data.baseException
                    }
                }
            }
            result.data = data
        } catch (e: BaseException) {
            if (e.errorCode == 110002 && retry) { //令牌过期
                if (refreshToken()) {
                    // retry=false makes this the last attempt: a second 110002 falls to the else
                    // branch and becomes a plain error.
                    return request(false, block)
                } else {
                    result.errorMsg = "登陆已过期，请重新登录"
                    result.errorCode = e.errorCode
                    // When refresh fails, the user is sent to sign-in and the result carries
                    // 110002.
                    AuthUtils.signIn()
                }
            } else {
                result.errorMsg = EZCameraErrorUtils.getErrorMsg(e.errorCode)
                result.errorCode = e.errorCode
            }
        }
        // On success errorCode stays 200 and errorMsg null, and on error data stays null.
        return result
    }

    private suspend fun refreshToken(): Boolean {
        try {
            val result = HttpUtil.instance.service.refreshCameraToken()
            // Only response code 200 installs the token; other codes and thrown errors are logged
            // and yield false.
            if (result.code == 200) {
                EZOpenSDK.getInstance().setAccessToken(result.data.accessToken)
                return true
            } else {
                LogUtil.e("请求错误>>${result.error}")
            }
        } catch (e: Throwable) {
            LogUtil.e("请求异常>>${e.message}")
        }
        return false
    }

}
