/*
 * Password reset screen: it collects a phone number, a verification code and a new password typed
 * twice, checks them locally and passes them to LosePwdActivityViewModel. Asking for a code goes
 * through vm.getCode. The resend button's countdown is driven by the app-wide codeTimeLive. The
 * screen closes when resetLive fires after a successful reset.
 */
package com.elsazo.buildshop.module_login.lose_pwd

import android.text.Selection
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityLosePwdBinding
import com.elsazo.buildshop.module_login.util.ProtocolUtils
import com.elsazo.buildshop.module_login.util.checkPhoneNumber
import com.elsazo.buildshop.utils.showToast

class LosePwdActivity : BaseActivity<LosePwdActivityViewModel, ActivityLosePwdBinding>() {


    override fun initView() {
        vb.backBar.setOnBackClickListener { finish() }
        ProtocolUtils.setProtocolSpan(mContext, vb.tvProtocol)
    }

    override fun initClick() {

        vb.backBar.setOnBackClickListener { onBackPressed() }
        vb.btnCode.setOnClickListener { getCode() }
        vb.btnSend.setOnClickListener { send() }
        // Tapping the agreement text toggles the checkbox, so the two act as one control.
        vb.tvProtocol.setOnClickListener { vb.cbProtocol.isChecked = !vb.cbProtocol.isChecked }

        //软键盘发送
        vb.etPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                getCode()
            }
            // Returning false leaves the event unconsumed, so the keyboard still applies its
            // default handling for the action.
            false
        }

        //密码是否展示
        vb.cbShowPwd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                vb.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text; an empty field gives position 0.
                Selection.setSelection(
                    vb.etPwd.editableText as Spannable?,
                    vb.etPwd.text?.length ?: 0
                )
            } else {
                vb.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                Selection.setSelection(
                    vb.etPwd.editableText as Spannable?,
                    vb.etPwd.text?.length ?: 0
                )
            }
        }

        // The same show and hide behaviour, applied to the confirmation field.
        vb.cbShowPwd2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                vb.etPwd2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                Selection.setSelection(
                    vb.etPwd2.editableText as Spannable?,
                    vb.etPwd2.text?.length ?: 0
                )
            } else {
                vb.etPwd2.transformationMethod = PasswordTransformationMethod.getInstance()
                Selection.setSelection(
                    vb.etPwd2.editableText as Spannable?,
                    vb.etPwd2.text?.length ?: 0
                )
            }
        }

        //软键盘完成
        vb.etPwd2.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                send()
            }
            false
        }
    }

    override fun initData() {
        // Each tick disables the button and shows the seconds left, e.g. 60 gives "60s后重新获取". At 0
        // the button is re-enabled and its label restored, overwriting the text set just above.
        App.getInstance().codeTimeLive.observe(mContext) {
            vb.btnCode.isEnabled = false
            vb.btnCode.text = "${it}s后重新获取"

            if (it == 0) {
                vb.btnCode.isEnabled = true
                vb.btnCode.text = "获取验证码"
            }
        }


        // The view model posts here only after a successful reset, so the screen closes then.
        vm.resetLive.observe(this) {
            finish()
        }

    }


    /**
     * Empty input and numbers failing checkPhoneNumber are stopped with a toast, and no request is
     * made.
     */
    private fun getCode() {

        val phone = vb.etPhone.phone

        if (phone.isNullOrBlank()) {
            showToast("请输入手机号")
            return
        }

        if (!phone.checkPhoneNumber()) {
            showToast("请输入正确的手机号")
            return
        }

        vm.getCode(phone)
    }

    /**
     * Fields are checked in a fixed order, and the first failure shows a toast and stops: phone
     * present and valid, code exactly 4 characters, password at least 8 characters, both passwords
     * equal, then the agreement box ticked. For example, "abc" fails on length before the mismatch
     * check is reached.
     */
    private fun send() {
        val phone = vb.etPhone.phone
        // Surrounding spaces are dropped, so " 1234 " counts as a 4-character code.
        val code = vb.etCode.getText().toString().trim()
        val pwd = vb.etPwd.getText().toString().trim()
        val pwd2 = vb.etPwd2.getText().toString().trim()
        val isProtocol = vb.cbProtocol.isChecked

        if (phone.isNullOrBlank()) {
            showToast("请输入手机号")
            return
        }

        if (!phone.checkPhoneNumber()) {
            showToast("请输入正确的手机号")
            return
        }

        if (code.length != 4) {
            showToast("验证码有误，请重试")
            return
        }

        if (pwd.length < 8) {
            showToast("密码长度8~32位")
            return
        }

        if (pwd != pwd2) {
            showToast("两次密码不一致，请重试")
            return
        }

        if (!isProtocol) {
            showToast("请先勾选协议")
            return
        }

        vm.resetPwd(phone, code, pwd)

    }

}
