/*
 * Manages the chat login session and the foreman-application lookup for the main screen,
 * publishing results through LiveData and errors through toastLive. imOnline gets credentials from
 * the server, logs in to ChatManager, then polls until the login is reported before posting the
 * caller's param. If polling times out, it calls imOffline, which logs out locally and on the
 * server and then posts null.
 */
package com.elsazo.buildshop.module_main.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.ApplyForemanBean
import com.elsazo.buildshop.model.IMChatParam
import com.elsazo.buildshop.module_im.ChatManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /**
     * Holds the param from the last confirmed imOnline, or null after imOffline succeeds.
     */
    val iMLoginLive = MutableLiveData<IMChatParam?>()

    val applyForemanLive = MutableLiveData<ApplyForemanBean?>()

    fun imOnline(param: IMChatParam) {
        viewModelScope.launch {
            try {
                showLoading()
                val result = httpUtil.imOnline()
                if (result.code == 200) {
                    ChatManager.login(result.data.userId, result.data.token)
                    var times = 1
                    var success = true
                    delay(1000)
                    // Wait for the IM login to complete, checking once per second
                    while (ChatManager.isLogin().value != true) {
                        // After the first one-second wait, the login is checked six times, once
                        // per second, so failure is declared about six seconds in.
                        if (times > 5) {
                            success = false
                            break
                        }
                        times++
                        delay(1000)
                    }
                    if (success) {
                        iMLoginLive.postValue(param)
                    } else {
                        toastLive.postValue("登陆聊天失败")
                        imOffline()
                    }
                } else {
                    toastLive.postValue(result.message ?: "登陆聊天失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toastLive.postValue("登陆聊天失败")
            } finally {
                // Runs on success, failure and exception alike, so the loading shown above is
                // always dismissed.
                dismissLoading()
            }
        }
    }

    fun imOffline() {
        launch({
            ChatManager.logout()
            httpUtil.imOffline()
        }, false, {
            iMLoginLive.postValue(null)
        }, {
            toastLive.postValue(it)
        })
    }

    fun applyForemanProgress() {
        launch({
            httpUtil.applyForemanDetail()
        }, true, {
            applyForemanLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }
}
