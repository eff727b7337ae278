/*
 * Handles the login screen's network calls: password login, code login and requesting a login
 * code. Each one passes a request block, a flag, a success handler, a failure handler and a
 * message string to the base launch helper. Both logins give the response to
 * AuthUtils.signInSuccess before posting true to loginLive. Any failure posts its message to
 * toastLive.
 */
package com.elsazo.buildshop.module_login.signin

import androidx.lifecycle.MutableLiveData

import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.LoginEntity
import com.elsazo.buildshop.api.entity.LoginQuickEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.module_login.util.AuthUtils

class SignInViewModel : BaseViewModel() {

    /**
     * Set to true only after AuthUtils.signInSuccess has handled the response; this class never
     * posts false.
     */
    val loginLive: MutableLiveData<Boolean> = MutableLiveData()

    fun signIn(phone: String, pwd: String) {
        launch({
            httpUtil.login(LoginEntity(phone, pwd))
        }, true, {
            AuthUtils.signInSuccess(it)
            loginLive.postValue(true)
        }, {
            toastLive.postValue(it)
        }, "登陆失败")
    }

    fun signInCode(phone: String, code: String) {
        launch({
            httpUtil.quickLogin(LoginQuickEntity(phone, code))
        }, true, {
            AuthUtils.signInSuccess(it)
            loginLive.postValue(true)
        }, {
            toastLive.postValue(it)
        }, "登陆失败")
    }

    fun getSignInCode(phone: String) {
        launch({
            httpUtil.quickLoginCode(phone)
        }, true, {
            toastLive.postValue("验证码发送成功")
            // The app-wide timer starts only when sending succeeds, not on failure.
            App.getInstance().startMassageTimer()
        }, {
            toastLive.postValue(it)
        }, "验证码发送失败")
    }


}
