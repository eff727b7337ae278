/*
 * Hosts the sign-up flow in a single frame container and starts it with SignUp1Fragment.
 */
package com.elsazo.buildshop.module_login.signup

import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityFullFragmentBinding

class SignUpActivity : BaseActivity<SignUpViewModel, ActivityFullFragmentBinding>() {
    override fun initView() {
        // When a fragment is already in the frame, none is added, so a recreated activity does not
        // stack a second SignUp1Fragment.
        if (supportFragmentManager.findFragmentById(R.id.frame) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame, SignUp1Fragment())
                .commit()
        }
    }
}
