/*
 * Keeps the signed-in session in SpUtils under the keys "token" and "userInfo" and ties the push
 * alias and camera token to it. signInSuccess stores a session, and infoRefresh rewrites one
 * through it. signIn wipes the session and can open SignInActivity. isLogin, getUserToken and
 * getUserInfo only read what those methods wrote.
 */
package com.elsazo.buildshop.module_login.util

import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.elsazo.buildshop.App
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.UserInfoBean
import com.elsazo.buildshop.model.UserInfoSimpleBean
import com.elsazo.buildshop.module_login.signin.SignInActivity
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.elsazo.buildshop.utils.SpUtils

object AuthUtils {

    fun isLogin(): Boolean {
        // Logged in here means a token string is stored; the stored user info is not checked.
        return SpUtils.getString("token") != null
    }

    fun getUserInfo(): UserInfoBean? {
        return SpUtils.getParcelable("userInfo", UserInfoBean::class.java)
    }

    fun getUserToken(): String? {
        return SpUtils.getString("token")
    }

    fun infoRefresh(info: UserInfoSimpleBean) {
        // Does nothing when no user is stored; otherwise it copies the profile fields onto that
        // user and saves it through signInSuccess, which posts LOGIN_SUCCESS again.
        getUserInfo()?.also { user ->
            user.anonymous = info.anonymous
            user.avatar = info.avatar
            user.companyId = info.companyId
            user.mobile = info.mobile
            user.nikeName = info.nikeName
            user.realName = info.realName
            user.type = info.type
            user.bindWxMa = info.bindWxMa
            user.alias = info.alias
            signInSuccess(user)
        }
    }

    fun signInSuccess(userInfo: UserInfoBean) {
        App.post(EventMessage(EventCode.LOGIN_SUCCESS))
        SpUtils.put("token", userInfo.token)
        SpUtils.put("userInfo", userInfo)
        JPushInterface.setAlias(App.instance, 1, userInfo.alias)
        EZCameraManager.setToken()
    }

    fun signIn(needJump: Boolean = true) {
        // Ends the session: it posts LOGIN_OUT, drops the push alias and removes both stored keys.
        App.post(EventMessage(EventCode.LOGIN_OUT))
        JPushInterface.deleteAlias(App.instance, 2)
        SpUtils.remove("token")
        SpUtils.remove("userInfo")
        if(needJump) {
            val intent = Intent(App.instance, SignInActivity::class.java)
            // Needed because App.instance is not an Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            App.instance.startActivity(intent)
        }
    }

}
