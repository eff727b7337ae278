/*
 * Runs the two sign-up network calls through the base launch helper and reports results by
 * LiveData: toastLive for messages, codeLive for the phone a code was sent to, and signUpLive for
 * a completed registration.
 */
package com.elsazo.buildshop.module_login.signup

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.RegisterEntity
import com.elsazo.buildshop.base.BaseViewModel

class SignUpViewModel : BaseViewModel() {


    val codeLive = MutableLiveData<String>()
    val signUpLive = MutableLiveData<Boolean>()

    fun getCode(phone: String) {
        launch({ httpUtil.registerCode(phone) }, true, {
            toastLive.postValue("验证码发送成功")
            codeLive.postValue(phone)
            // Starts the app-wide message timer once a code has been sent.
            App.getInstance().startMassageTimer()
        }, {
            toastLive.postValue(it)
        }, "验证码发送失败")
    }

    fun signUp(phone: String, code: String, pwd: String) {
        launch({
            httpUtil.register(
                RegisterEntity(
                    phone, code, pwd
                )
            )
        }, true, {
            toastLive.postValue("注册成功")
            signUpLive.postValue(true)
        }, {
            toastLive.postValue(it)
        }, "注册失败")
    }
}
