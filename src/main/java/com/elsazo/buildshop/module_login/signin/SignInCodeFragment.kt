/*
 * Signs in with a phone number and a verification code. Buttons and keyboard actions run getCode
 * or signIn, which validate input before calling the view model, while an app-wide countdown
 * drives the resend button and any login result closes the host activity.
 */
package com.elsazo.buildshop.module_login.signin

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.databinding.FragmentSignInCodeBinding
import com.elsazo.buildshop.module_login.util.ProtocolUtils
import com.elsazo.buildshop.module_login.util.checkPhoneNumber
import com.elsazo.buildshop.utils.hideInputMethod
import com.elsazo.buildshop.utils.showToast

class SignInCodeFragment : BaseFragment<SignInViewModel, FragmentSignInCodeBinding>() {

    override fun initView() {
        ProtocolUtils.setProtocolSpan(mContext, vb.tvProtocol)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { activity?.onBackPressed() }
        vb.btnCode.setOnClickListener { getCode() }
        vb.btnSignIn.setOnClickListener { signIn() }
        vb.tvProtocol.setOnClickListener { vb.cbProtocol.isChecked = !vb.cbProtocol.isChecked }
        // Both editor listeners return false, so the keyboard's default handling of the action
        // still runs.
        vb.etPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) getCode()
            false
        }
        vb.etCode.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideInputMethod(mContext, v)
                signIn()
            }
            false
        }
    }

    override fun initData() {
        // Countdown for resending the verification code
        App.instance.codeTimeLive.observe(this, Observer {
            vb.btnCode.isEnabled = false
            vb.btnCode.text = "${it}s后重新获取"
            if (it == 0) {
                vb.btnCode.isEnabled = true
                vb.btnCode.text = "获取验证码"
            }
        })
        // Any loginLive emission finishes the whole activity, not just this fragment.
        vm.loginLive.observe(this) { activity?.finish() }
    }

    private fun getCode() {
        val phone = vb.etPhone.getPhone()
        if (phone.isNullOrBlank()) return showToast("请输入手机号")
        if (!phone.checkPhoneNumber()) return showToast("请输入正确的手机号")
        vm.getSignInCode(phone)
    }

    private fun signIn() {
        val phone = vb.etPhone.getPhone()
        val code = vb.etCode.text.toString().trim()
        val protocol = vb.cbProtocol.isChecked
        // Checks run in order and stop at the first failure with its own toast. The code must be
        // exactly 4 characters after trimming, and the protocol box must be ticked.
        if (phone.isNullOrBlank()) return showToast("请输入手机号")
        if (!phone.checkPhoneNumber()) return showToast("请输入正确的手机号")
        if (code.length != 4) return showToast("请输入正确的验证码")
        if (!protocol) return showToast("请先勾选协议")
        vm.signInCode(phone, code)
    }
}
