/*
 * Sends the code request and the cancellation request through BaseViewModel.launch, and each
 * success or error message reaches the screen as a toast via toastLive.
 */
package com.elsazo.buildshop.module_setting

import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.WriteOffEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.module_login.util.AuthUtils

class WriteOffViewModel : BaseViewModel() {

    fun getCode() {
        launch(
            { httpUtil.writeOffCode() },
            true,
            {
                toastLive.postValue("验证码发送成功")
                // The shared countdown starts only after a successful send, so a failed request
                // leaves the code button enabled.
                App.instance.startMassageTimer()
            },
            { toastLive.postValue(it) }
        )
    }

    fun writeOff(code: String) {
        launch(
            { httpUtil.writeOff(WriteOffEntity(code)) },
            true,
            {
                toastLive.postValue("账号已注销")
                // After cancellation this calls the same sign-in as the start methods use for
                // logged-out users.
                AuthUtils.signIn(true)
            },
            { toastLive.postValue(it) }
        )
    }
}
