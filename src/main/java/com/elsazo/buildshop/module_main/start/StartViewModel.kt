/*
 * Performs the splash screen's network steps and reports each outcome through its own LiveData,
 * which the splash activity observes to pick the next step. Results are sent with postValue, so
 * they may be posted from any thread.
 */
package com.elsazo.buildshop.module_main.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.AdBean
import com.elsazo.buildshop.model.VersionCheckBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.utils.SpUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartViewModel : BaseViewModel() {

    val infoLoadLive = MutableLiveData<Boolean>()
    val adBeanLive = MutableLiveData<List<AdBean>?>()
    val versionCheckLive = MutableLiveData<VersionCheckBean?>()
    val finishLive = MutableLiveData<Boolean>()

    fun getUserInfo() {
        // If either the token or the cached user info is missing, both are removed before the
        // refresh.
        if (AuthUtils.getUserToken() == null || AuthUtils.getUserInfo() == null) {
            SpUtils.remove("token")
            SpUtils.remove("userInfo")
        }
        launch({ httpUtil.getUserInfo() }, false, {
            AuthUtils.infoRefresh(it)
            infoLoadLive.postValue(true)
        }, {
            // On failure the user is signed out and false is still posted, so the splash flow
            // continues.
            AuthUtils.signIn(false)
            infoLoadLive.postValue(false)
        })
    }

    fun getSplashAd() {
        launch({ httpUtil.getSplashAd() }, false, {
            adBeanLive.postValue(it)
        }, {
            adBeanLive.postValue(null)
        })
    }

    fun versionCheck() {
        launch({ httpUtil.versionCheck() }, false, {
            versionCheckLive.postValue(it)
        }, {
            // The error toast gets one second on screen before finishLive closes the splash
            // activity.
            viewModelScope.launch {
                toastLive.postValue("检查更新失败，请检查网络后重试")
                delay(1000)
                finishLive.postValue(true)
            }
        })
    }
}
