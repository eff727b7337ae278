/*
 * Account cancellation screen where the user must enter the logged-in account's own phone number,
 * request a verification code, type it in and confirm in a dialog before the view model sends the
 * request. The keyboard actions and the buttons both call getCode and writeOff, so each entry
 * point runs the same phone checks. The code button's enabled state and label follow
 * App.instance.codeTimeLive, an app-wide value, while the view model starts App's timer after a
 * code is sent.
 */
package com.elsazo.buildshop.module_setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityWriteOffBinding
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_login.util.checkPhoneNumber
import com.elsazo.buildshop.utils.hideInputMethod
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.SimpleDialog

class WriteOffActivity : BaseActivity<WriteOffViewModel, ActivityWriteOffBinding>() {
    override fun initView() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.etPhone.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEND) {
                // The result is inverted: a failed check consumes the send action, while a
                // successful request returns false so the editor's default handling still runs.
                !getCode()
            } else {
                false
            }
        }
        vb.etCode.setOnEditorActionListener { v, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                // True means the confirmation dialog was shown, so the keyboard is hidden and the
                // action consumed; on a failed check the keyboard stays up.
                if (writeOff()) {
                    hideInputMethod(mContext, v)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        vb.btnCode.setOnClickListener { getCode() }
        vb.btnWriteOff.setOnClickListener { writeOff() }
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, and because the LiveData lives on
        // App, a reopened screen gets the latest countdown value as soon as it starts observing.
        App.instance.codeTimeLive.observe(
            mContext,
            Observer {
                // Every value disables the button and shows the remaining seconds, for example 59
                // shows 59s; only 0 then re-enables it and restores the request label.
                vb.btnCode.isEnabled = false
                vb.btnCode.text = "${it}s后重新获取"
                if (it == 0) {
                    vb.btnCode.isEnabled = true
                    vb.btnCode.text = "获取验证码"
                }
            }
        )
    }

    private fun getCode(): Boolean {
        val phone = vb.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            showToast("请输入手机号")
            return false
        }
        if (!phone.checkPhoneNumber()) {
            showToast("请输入正确的手机号")
            return false
        }
        val mobile = AuthUtils.getUserInfo()?.mobile
        // Codes can be requested only for the account's stored number, and if there is no user
        // info the check fails too.
        if (phone != mobile) {
            showToast("请输入正确的手机号")
            return false
        }
        vm.getCode()
        return true
    }

    private fun writeOff(): Boolean {
        val phone = vb.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            showToast("请输入手机号")
            return false
        }
        if (!phone.checkPhoneNumber()) {
            showToast("请输入正确的手机号")
            return false
        }
        val mobile = AuthUtils.getUserInfo()?.mobile
        if (phone != mobile) {
            showToast("请输入正确的手机号")
            return false
        }
        val code = vb.etCode.text.toString().trim()
        // Only a trimmed length of exactly four passes; the characters are not checked to be
        // digits.
        if (code.length != 4) {
            showToast("请输入正确的验证码")
            return false
        }
        // vm.writeOff runs only when the callback's first argument is true, and the dialog is
        // dismissed in either case.
        SimpleDialog(mContext, "注销账号", "账号注销后不可恢复，请谨慎操作。", "我再想想", "确认注销") { con, dia ->
            if (con) vm.writeOff(code)
            dia.dismiss()
        }
            .setTitleColor(Color.parseColor("#FF4B4B"))
            .show()
        // True means the dialog was shown, not that the account has been cancelled.
        return true
    }

    companion object {
        fun start(context: Context) {
            if (!AuthUtils.isLogin()) {
                AuthUtils.signIn(true)
                return
            }
            val intent = Intent(context, WriteOffActivity::class.java)
            context.startActivity(intent)
        }
    }
}
