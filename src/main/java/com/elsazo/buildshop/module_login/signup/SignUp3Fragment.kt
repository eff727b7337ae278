/*
 * Final sign-up step: it takes the phone and code passed in through getInstance, checks the two
 * password fields, and then asks SignUpViewModel to register. When signUpLive emits, the host
 * activity is closed. Two checkboxes switch each password field between plain and masked text.
 * Submitting works through the button or the Done key on the second field.
 */
package com.elsazo.buildshop.module_login.signup

import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.databinding.FragmentSignUp3Binding
import com.elsazo.buildshop.utils.showToast

class SignUp3Fragment : BaseFragment<SignUpViewModel, FragmentSignUp3Binding>() {

    /**
     * These start empty and are filled from the arguments in initData; signUp stops with a toast
     * while either is empty.
     */
    var phone = ""
    var code = ""

    override fun initView() {

    }

    override fun initData() {
        phone = arguments?.getString("phone") ?: ""
        code = arguments?.getString("code") ?: ""
        // Any emitted value finishes the activity, but the view model posts to signUpLive only
        // after a successful register call.
        vm.signUpLive.observe(mContext) {
            mContext.finish()
        }
    }

    override fun lazyLoadData() {

    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            activity?.onBackPressed()
        }
        vb.btnSend.setOnClickListener {
            signUp()
        }
        vb.cbShowPwd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //设置显示
                vb.etPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text; for example, an 8-character password puts it at 8.
                Selection.setSelection(
                    vb.etPwd.editableText as Spannable,
                    vb.etPwd.text?.length ?: 0
                )
            } else {
                //设置密文
                vb.etPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                Selection.setSelection(
                    vb.etPwd.editableText as Spannable,
                    vb.etPwd.text?.length ?: 0
                )
            }
        }
        vb.cbShowPwd2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //设置显示
                vb.etPwd2.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                Selection.setSelection(
                    vb.etPwd2.editableText as Spannable,
                    vb.etPwd2.text?.length ?: 0
                )
            } else {
                //设置密文
                vb.etPwd2.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                Selection.setSelection(
                    vb.etPwd2.editableText as Spannable,
                    vb.etPwd2.text?.length ?: 0
                )
            }
        }
        // Done on the confirmation field submits the same way as the button; returning false
        // leaves the default action handling in place.
        vb.etPwd2.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                signUp()
            }
            return@setOnEditorActionListener false
        }
    }

    private fun signUp() {
        // Both inputs are trimmed, so " abcdefgh " becomes "abcdefgh" (length 8) before the length
        // and match checks.
        val pwd = vb.etPwd.text.toString().trim()
        val pwd2 = vb.etPwd2.text.toString().trim()
        if (phone.isEmpty()) {
            showToast("手机号有误，请重试")
            return
        }
        if (code.isEmpty()) {
            showToast("验证码有误，请重试")
            return
        }
        // A 7-character password stops here, before the two entries are compared.
        if (pwd.length < 8) {
            showToast("密码长度8~32位")
            return
        }
        if (pwd != pwd2) {
            showToast("两次密码不一致，请重试")
            return
        }
        // Checks run in the order phone, code, length, match; the first failure shows its toast
        // and returns, so this call happens only when all of them pass.
        vm.signUp(phone, code, pwd)
    }

    companion object {

        /**
         * The "phone" and "code" keys must match the ones initData reads back; otherwise both
         * values stay empty.
         */
        fun getInstance(phone: String, code: String) = SignUp3Fragment().apply {
            arguments = Bundle().apply {
                putString("phone", phone)
                putString("code", code)
            }
        }
    }
}
