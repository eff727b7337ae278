/*
 * Handles password sign-in. It validates phone and password before passing them to the view model,
 * links to sign-up and password recovery, and can swap itself for the code sign-in fragment; any
 * login result finishes the host activity.
 */
package com.elsazo.buildshop.module_login.signin

import android.content.Intent
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.Selection
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.databinding.FragmentSignInBinding
import com.elsazo.buildshop.module_login.lose_pwd.LosePwdActivity
import com.elsazo.buildshop.module_login.signup.SignUpActivity
import com.elsazo.buildshop.module_login.util.checkPhoneNumber
import com.elsazo.buildshop.utils.hideInputMethod
import com.elsazo.buildshop.utils.showToast

class SignInFragment : BaseFragment<SignInViewModel, FragmentSignInBinding>() {

    override fun initView() {
        super.initView()
        vb.tvVersion.text = "${getString(R.string.app_name)} v1.1.49-online-release"
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { activity?.onBackPressed() }
        vb.backBar.setOnMenuClickListener { startActivity(Intent(mContext, SignUpActivity::class.java)) }
        vb.backBar.menuTv.setTextColor(ContextCompat.getColor(mContext, R.color.primary_main))
        vb.btnLose.setOnClickListener { startActivity(Intent(mContext, LosePwdActivity::class.java)) }
        vb.btnSignInCode.setOnClickListener {
            // Using replace with a back stack entry means pressing back returns to this password
            // form instead of leaving the activity.
            parentFragmentManager.beginTransaction()
                .addToBackStack("signInCode")
                .replace(R.id.frame, SignInCodeFragment())
                .commit()
        }
        vb.btnSignIn.setOnClickListener { signIn() }
        // Both branches move the cursor to the end of the password after switching between plain
        // and masked display. A null text gives position 0.
        vb.cbShowPwd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                vb.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                val text: Spannable = vb.etPwd.editableText
                Selection.setSelection(text, vb.etPwd.text?.length ?: 0)
            } else {
                vb.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                val text: Spannable = vb.etPwd.editableText
                Selection.setSelection(text, vb.etPwd.text?.length ?: 0)
            }
        }
        // Done on the password keyboard hides it and submits, just like the sign-in button.
        // Returning false keeps the default action handling.
        vb.etPwd.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideInputMethod(mContext, v)
                signIn()
            }
            false
        }
    }

    override fun initData() {
        vm.loginLive.observe(this) { activity?.finish() }
    }

    private fun signIn() {
        val phone = vb.etPhone.getPhone()
        val pwd = vb.etPwd.text.toString().trim()
        // The password is only checked for being non-empty after trimming, while the phone must
        // also pass checkPhoneNumber. The first failing check shows a toast and returns early.
        if (phone.isEmpty()) return showToast("请输入手机号")
        if (!phone.checkPhoneNumber()) return showToast("请输入正确的手机号")
        if (pwd.isEmpty()) return showToast("请输入密码")
        vm.signIn(phone, pwd)
    }
}
