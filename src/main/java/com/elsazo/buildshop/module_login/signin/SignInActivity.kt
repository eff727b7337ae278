/*
 * Hosts the password sign-in fragment in its single frame container.
 */
package com.elsazo.buildshop.module_login.signin

import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityFullFragmentBinding

class SignInActivity : BaseActivity<BaseViewModel, ActivityFullFragmentBinding>() {

    override fun initView() {
        // On recreation the fragment manager restores the fragment, so adding only into an empty
        // frame avoids a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.frame) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame, SignInFragment())
                .commit()
        }
    }
}
