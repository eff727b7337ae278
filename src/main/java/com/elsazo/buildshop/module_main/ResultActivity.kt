/*
 * Shows a result screen whose message comes from the "desc" extra that start puts on the intent,
 * and closes it from either the back bar or the OK button.
 */
package com.elsazo.buildshop.module_main

import android.content.Context
import android.content.Intent
import android.view.View
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityResultBinding

class ResultActivity : BaseActivity<BaseViewModel, ActivityResultBinding>() {

    companion object {
        fun start(context: Context, desc: String?) {
            context.startActivity(Intent(context, ResultActivity::class.java)
                .also {
                    it.putExtra("desc", desc)
                })
        }
    }

    override fun initView() {
        // A null desc, including one passed as null to start, hides the text view entirely; an
        // empty string still keeps it visible.
        intent.getStringExtra("desc")?.let {
            vb.tvDesc.text = it
        } ?: run {
            vb.tvDesc.visibility = View.GONE
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }

        vb.btnOk.setOnClickListener {
            finish()
        }
    }
}
