/*
 * Handles a scanned QR code in two ways: it looks the code up for shop info, or it binds a camera
 * through the backend. If the bind response carries one of four codes, the camera first goes
 * through Wi-Fi setup with EZOpenSDK. Outcomes reach the UI only through the LiveData fields below
 * plus toastLive. addDevice is the entry point for binding; configNet runs only from its Wi-Fi
 * branch and may send a second addCamera request once setup succeeds.
 */
package com.elsazo.buildshop.module_main.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.api.entity.AddCameraEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.QrShopInfoBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_video.util.ConfigNetCallback
import com.elsazo.buildshop.module_video.wifi.WifiListActivity
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.launch

class ScanQrViewModel : BaseViewModel() {
    /**
     * Posted true once a camera is bound or set up on the network.
     */
    val cameraBindLive = MutableLiveData<Boolean>()
    val qrShopInfoLive = MutableLiveData<QrShopInfoBean>()
    /**
     * Receives the raw scanned code when the lookup returns no shop info.
     */
    val qrBindLive = MutableLiveData<String>()
    /**
     * Posted true on every failure path so the observer can treat the scan as failed.
     */
    val codeErrorLive = MutableLiveData<Boolean>()

    fun getShopInfo(code: String) {
        // With no login, no request is sent: the scan is flagged as failed and sign-in starts.
        if (!AuthUtils.isLogin()) {
            toastLive.postValue("请登录后再试")
            codeErrorLive.postValue(true)
            AuthUtils.signIn(true)
            return
        }

        launch(
            block = {
                httpUtil.qrShopInfo(code)
            }, isShowLoading = true, onSuccess = {
                if (it == null) {
                    // A null result is not an error; it sends the code on for binding instead of
                    // showing shop info.
                    qrBindLive.postValue(code)
                } else {
                    qrShopInfoLive.postValue(it)
                }
            }, onError = {
                codeErrorLive.postValue(true)
                toastLive.postValue(it)
            }
        )
    }

    /** 添加设备 */
    fun addDevice(
        deviceSerial: String, validateCode: String,
        deviceType: String, deviceName: String
    ) {
        // Loading is shown by hand here because this uses viewModelScope.launch directly, not the
        // base launch helper.
        showLoading()
        viewModelScope.launch {
            try {
                val result = HttpUtil.instance.service
                    .addCamera(AddCameraEntity(deviceSerial, validateCode, deviceName, deviceType))
                // The raw code is checked by hand because some non-200 codes lead to network
                // setup, not plain failure.
                when (result.code) {
                    200 -> {
                        cameraBindLive.postValue(true)
                        toastLive.postValue("绑定成功")
                        dismissLoading()
                    }
                    // Device needs network configuration first
                    20002, 20007, 20023, 20029 -> {
                        // Loading is closed while the Wi-Fi choice is open; configNet shows it
                        // again.
                        dismissLoading()
                        WifiListActivity.getWifiInfo(App.getInstance(), success = {
                            if (it.size == 2) {
                                // needBind is false only for 20029. For example, 20002 gives true,
                                // so addCamera is sent again after setup, while with 20029 setup
                                // alone counts as success.
                                configNet(
                                    deviceSerial, validateCode, deviceType,
                                    it[0], it[1], result.code != 20029, deviceName
                                )
                            } else {
                                toastLive.postValue("取消配网")
                                codeErrorLive.postValue(true)
                                dismissLoading()
                            }
                        })
                    }
                    else -> {
                        // Uses fixed text when the server sends no message.
                        toastLive.postValue(result.message ?: "绑定失败")
                        codeErrorLive.postValue(true)
                        dismissLoading()
                    }
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network or parsing error, ends as a generic bind
                // failure.
                toastLive.postValue("绑定失败")
                codeErrorLive.postValue(true)
                dismissLoading()
            }
        }
    }

    /** 配网 */
    private fun configNet(
        deviceSerial: String, validateCode: String,
        deviceType: String, ssid: String, ssidPwd: String,
        needBind: Boolean, deviceName: String
    ) {
        showLoading()
        setLoadingMsg("设备连接中")

        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(ssid, ssidPwd, deviceSerial, validateCode, object : ConfigNetCallback() {
            override fun success() {
                if (needBind) {
                    setLoadingMsg("正在绑定")
                    // isShowLoading is false because the loading view, with its message, is
                    // already up; both callbacks close it.
                    launch(
                        block = {
                            HttpUtil.instance.service
                                .addCamera(AddCameraEntity(deviceSerial, validateCode, deviceName, deviceType))
                        }, isShowLoading = false,
                        onSuccess = {
                            dismissLoading()
                            toastLive.postValue("绑定成功")
                            cameraBindLive.postValue(true)
                        }, onError = {
                            dismissLoading()
                            toastLive.postValue(it)
                            codeErrorLive.postValue(true)
                        })
                } else {
                    toastLive.postValue("配网成功")
                    cameraBindLive.postValue(true)
                    dismissLoading()
                }
            }

            // The SDK error code is dropped; only its message is shown.
            override fun error(code: Int, msg: String) {
                toastLive.postValue(msg)
                codeErrorLive.postValue(true)
                dismissLoading()
            }

            override fun info(info: String) {
                // SDK progress text replaces the loading message and does not end the flow.
                setLoadingMsg(info)
            }

            override fun timeOut() {
                toastLive.postValue("连接设备超时")
                codeErrorLive.postValue(true)
                dismissLoading()
            }
        })
    }
}
