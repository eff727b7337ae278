/*
 * Runs the splash screen as a chain driven by the view model's LiveData: protocol consent, a
 * version check, then an update prompt or a splash ad, a user-info refresh, and finally a
 * countdown to the main screen. Each observer starts the next request, so initData registers every
 * observer before checkProtocol starts the chain.
 */
package com.elsazo.buildshop.module_main.start

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.luck.picture.lib.tools.SPUtils
import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivitySplashBinding
import com.elsazo.buildshop.model.VersionCheckBean
import com.elsazo.buildshop.module_login.util.ProtocolUtils
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.utils.FileUtil
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.widget.SimpleDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnBtnClickListener
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

class StartActivity : BaseActivity<StartViewModel, ActivitySplashBinding>() {

    override fun initView() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this)

        // If the launcher starts this activity again while the app's task is already running, it
        // closes itself so the splash sequence does not restart.
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    override fun initClick() {
        vb.tvJump.setOnClickListener { goMain() }
    }

    override fun initData() {
        // Runs whether the ad request succeeded or failed; only the first ad's code is loaded as
        // the image, and the user-info request follows either way.
        vm.adBeanLive.observe(mContext) {
            if (!it.isNullOrEmpty()) {
                Glide.with(mContext)
                    .load(it[0].code)
                    .error(R.mipmap.bg_splash)
                    .placeholder(R.mipmap.bg_splash)
                    .into(vb.ivAd)
            }
            vm.getUserInfo()
        }

        // Fires on both true and false, so a failed user-info load still reaches the main screen.
        vm.infoLoadLive.observe(mContext) {
            // Countdown from 3 seconds, then open the main screen
            launch {
                // The label shows 3s, 2s, 1s and 0s, one second apart; at 0 the loop leaves
                // through break, about three seconds after the first label.
                var time = 3
                do {
                    vb.tvJump.visibility = View.VISIBLE
                    vb.tvJump.text = "${time}s 跳过"
                    if (time == 0) {
                        goMain()
                        break
                    }
                    delay(1000)
                    time--
                } while (time >= 0)
            }
        }

        vm.versionCheckLive.observe(mContext) {
            if (it == null) {
                vm.getSplashAd()
            } else {
                // Only a major above 49 prompts an update; a null result or a major of 49 or less
                // goes straight to the ad step.
                if (it.major > 49) {
                    update(it)
                } else {
                    vm.getSplashAd()
                }
            }
        }

        vm.finishLive.observe(mContext) {
            finish()
        }

        checkProtocol()
    }

    private fun update(versionBean: VersionCheckBean) {
        val uiConfig = UiConfig()
        uiConfig.uiType = "PLENTIFUL"

        val updateConfig = UpdateConfig()
        // The server's enforce flag decides whether the update is forced; the APK is saved as
        // update in the download directory and its MD5 is checked.
        updateConfig.force = versionBean.enforce
        updateConfig.checkWifi = false
        updateConfig.needCheckMd5 = true
        updateConfig.showNotification = false
        updateConfig.notifyImgRes = R.mipmap.ic_bind_launcher
        updateConfig.apkSavePath = FileUtil.getDownloadDir().absolutePath
        updateConfig.apkSaveName = "update"

        UpdateAppUtils.getInstance()
            .apkUrl(versionBean.downloadUrl)
            .updateTitle("发现新版本${versionBean.version}")
            .updateContent(versionBean.remark)
            .updateConfig(updateConfig)
            .uiConfig(uiConfig)
            .setCancelBtnClickListener(object : OnBtnClickListener {
                override fun onClick(): Boolean {
                    // Cancelling the update continues with the ad step.
                    vm.getSplashAd()
                    return false
                }
            })
            .update()
    }

    /**
     * Calls onPermissionGrant before the version check, the first network step.
     */
    private fun checkPermissions() {
        App.instance.onPermissionGrant()
        vm.versionCheck()
    }

    private fun checkProtocol() {
        // Consent is stored under accept_protocol, so the dialog appears only until accepted once.
        if (SPUtils.getInstance().getBoolean("accept_protocol")) {
            checkPermissions()
        } else {
            SimpleDialog(
                mContext,
                "服务协议和隐私政策",
                ProtocolUtils.setProtocolSpan2(mContext),
                "暂不使用",
                "同意"
            ) { isLeft, dialog ->
                if (isLeft) {
                    // The left-side result stores consent and continues; the other result closes
                    // the app without any request.
                    SPUtils.getInstance().put("accept_protocol", true)
                    checkPermissions()
                } else {
                    finish()
                }
                dialog.dismiss()
            }.show()
        }
    }

    /**
     * Reachable from the skip button at any time as well as from the countdown.
     */
    fun goMain() {
        MainActivity.start(mContext)
        finish()
    }
}
