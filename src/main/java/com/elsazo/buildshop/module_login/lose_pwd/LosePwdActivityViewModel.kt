/*
 * Runs the password reset network calls through the base launch helper and reports results through
 * toastLive. The activity observes both toastLive and resetLive.
 */
package com.elsazo.buildshop.module_login.lose_pwd

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.ResetPasswordEntity
import com.elsazo.buildshop.base.BaseViewModel

class LosePwdActivityViewModel : BaseViewModel() {

    val resetLive = MutableLiveData<Boolean>()

    fun getCode(phone: String) {

        launch({
            httpUtil.resetPasswordCode(phone)
        }, true, {
            toastLive.postValue("验证码发送成功")
            // Starting the app-wide timer drives the resend countdown that the activity observes
            // on codeTimeLive.
            App.getInstance().startMassageTimer()
        }, {
            toastLive.postValue(it)
        }, "验证码发送失败")
    }

    fun resetPwd(phone: String, code: String, pwd: String) {

        launch({
            httpUtil.resetPassword(ResetPasswordEntity(phone, code, pwd))
        },true,{
            toastLive.postValue("重置密码成功")
            // Posted only in the success branch; the activity finishes when it receives this.
            resetLive.postValue(true)
        },{
            toastLive.postValue(it)
        },"重置密码失败")

    }

}
