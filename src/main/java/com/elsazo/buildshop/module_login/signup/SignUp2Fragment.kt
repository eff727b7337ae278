/*
 * Second sign-up step: it shows the phone number passed in through arguments and takes a code.
 * When the code has six characters, it opens SignUp3Fragment with the phone and the code. This
 * transition is added to the back stack as "signUp2", so going back returns here. The resend
 * button asks for a new code for the same phone and follows the shared countdown.
 */
package com.elsazo.buildshop.module_login.signup

import android.annotation.SuppressLint
import android.os.Bundle

import com.elsazo.buildshop.App
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.databinding.FragmentSignUp2Binding
import com.elsazo.buildshop.utils.showToast

class SignUp2Fragment : BaseFragment<SignUpViewModel, FragmentSignUp2Binding>() {

    /**
     * Empty until initData reads the "phone" argument; the resend and next-step paths both use
     * this value.
     */
    var phone = ""

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            activity?.onBackPressed()
        }
        vb.btnSend.setOnClickListener {
            // 下一步 验证数字
            checkCode()
        }

        vb.btnCode.setOnClickListener {
            vm.getCode(phone)
        }

        // A completed entry runs the same check as the button, so both paths lead to the same
        // transition.
        vb.etCode.setOnCompleteListener {
            checkCode()
        }
    }

    private fun checkCode() {
        val code = vb.etCode.getCode()
        // Only the length is checked; this fragment does no other check on the code.
        if (code.length != 6) {
            showToast("请输入正确的验证码")
            return
        }
        // 进入到第三个页面
        parentFragmentManager.beginTransaction().addToBackStack("signUp2")
            .replace(R.id.frame, SignUp3Fragment.getInstance(phone, code)).commit()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Falls back to an empty string if the fragment was not created through getInstance.
        phone = arguments?.getString("phone") ?: ""
        vb.tvPhoneNumber.text = phone
        App.getInstance().codeTimeLive.observe(this) {
            vb.btnCode.isEnabled = false
            vb.btnCode.text = "${it}s后重新获取"
            if (it == 0) {
                vb.btnCode.isEnabled = true
                vb.btnCode.text = "获取验证码"
            }
        }
    }

    companion object {
        /**
         * Use this factory instead of the constructor so that the "phone" key initData reads is
         * set.
         */
        fun getInstance(phone: String): SignUp2Fragment {
            val actionFragment = SignUp2Fragment()
            val arguments = Bundle()
            arguments.putString("phone", phone)
            actionFragment.arguments = arguments
            return actionFragment
        }
    }
}
