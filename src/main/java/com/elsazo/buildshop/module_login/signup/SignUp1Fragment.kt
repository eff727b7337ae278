/*
 * First sign-up step: it reads a phone number, checks it locally and asks the shared
 * SignUpViewModel to send a code. The send button and the keyboard's send action both call
 * getCode, which stops at the first failed check with a toast. The send button follows the
 * app-wide countdown in codeTimeLive. When the view model posts to codeLive, this fragment is
 * replaced by SignUp2Fragment for that value, with no back-stack entry.
 */
package com.elsazo.buildshop.module_login.signup

import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo

import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.databinding.FragmentSignUp1Binding
import com.elsazo.buildshop.module_login.util.ProtocolUtils
import com.elsazo.buildshop.module_login.util.checkPhoneNumber
import com.elsazo.buildshop.utils.showToast

class SignUp1Fragment : BaseFragment<SignUpViewModel, FragmentSignUp1Binding>() {

    override fun initView() {
        ProtocolUtils.setProtocolSpan(mContext, vb.tvProtocol)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            activity?.onBackPressed()
        }
        vb.btnSend.setOnClickListener {
            // 获取验证码阶段
            getCode()
        }
        vb.tvProtocol.setOnClickListener {
            // Tapping the protocol text toggles the checkbox, so either one can satisfy the
            // protocol check.
            vb.cbProtocol.isChecked = !vb.cbProtocol.isChecked
        }
        vb.etPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                getCode()
            }
            // Returning false does not consume the action, so the editor's default handling still
            // runs.
            false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        App.getInstance().codeTimeLive.observe(this) {
            vb.btnSend.isEnabled = false
            vb.btnSend.text = "${it}s后重新获取"
            // Every tick disables the button and shows the count, for example 59 gives "59s后重新获取".
            // At 0 the button is enabled again and reset to "获取验证码".
            if (it == 0) {
                vb.btnSend.isEnabled = true
                vb.btnSend.text = "获取验证码"
            }
        }
        // 注册
        vm.codeLive.observe(this) {
            // 进入到 注册第二个页面
            parentFragmentManager.beginTransaction().replace(R.id.frame, SignUp2Fragment.getInstance(it)).commit()
        }
    }

    private fun getCode() {
        // 检查
        val phone = vb.etPhone.getPhone()
        val protocol = vb.cbProtocol.isChecked
        // Checks run in order (blank, then format, then protocol), and only the first failure is
        // shown.
        if (phone.isNullOrBlank()) {
            showToast("请输入手机号")
            return
        }
        if (!phone.checkPhoneNumber()) {
            showToast("请输入正确的手机号")
            return
        }
        if (!protocol) {
            showToast("请先勾选协议")
            return
        }
        // This line runs only when all three checks pass; the result arrives through codeLive.
        vm.getCode(phone)
    }

    override fun lazyLoadData() {
    }

}
