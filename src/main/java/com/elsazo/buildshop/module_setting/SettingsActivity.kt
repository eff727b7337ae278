/*
 * Settings screen that opens only for a logged-in user; its companion start sends others to
 * sign-in instead, and the write-off button opens WriteOffActivity, which repeats the same login
 * check.
 */
package com.elsazo.buildshop.module_setting

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivitySettingsBinding
import com.elsazo.buildshop.module_login.util.AuthUtils

class SettingsActivity : BaseActivity<BaseViewModel, ActivitySettingsBinding>() {

    override fun initView() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.btnBind.setOnClickListener {
            if (AuthUtils.getUserInfo()?.bindWxMa == true) return@setOnClickListener
        }
        vb.btnWriteOff.setOnClickListener { WriteOffActivity.start(mContext) }
    }

    companion object {
        fun start(context: Context) {
            // Returning here means a logged-out caller gets the sign-in flow and no settings
            // screen is started.
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(true)
                return
            }
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
