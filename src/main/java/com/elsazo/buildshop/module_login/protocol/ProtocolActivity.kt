/*
 * Shows one of two legal documents in a WebView. The start method writes a boolean extra and
 * initView reads it to pick the title and the page, and the screen has no data of its own to load.
 */
package com.elsazo.buildshop.module_login.protocol

import android.content.Context
import android.content.Intent
import com.elsazo.buildshop.api.retrofit.BackendSetting
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityProtocolBinding

class ProtocolActivity : BaseActivity<BaseViewModel, ActivityProtocolBinding>() {

    companion object {
        fun start(context: Context, isServiceAgreement: Boolean) {
            val i = Intent(context, ProtocolActivity::class.java)
            i.putExtra("isServiceAgreement", isServiceAgreement)
            context.startActivity(i)
        }
    }

    override fun initView() {
        vb.webView.settings.textZoom = 200
        vb.webView.settings.setSupportZoom(false)
        // A missing extra reads as false, so a plain launch shows the privacy page. True loads a
        // bundled asset file, while false loads a remote page whose address first passes through
        // BackendSetting.rewrite.
        if (intent.getBooleanExtra("isServiceAgreement", false)) {
            vb.backBar.titleTv.text = "雪王建店用户协议"
            vb.webView.loadUrl("file:///android_asset/service-agreement.html")
        } else {
            vb.backBar.titleTv.text = "雪王建店隐私政策"
            vb.webView.loadUrl(BackendSetting.rewrite("https://static.example/static/pact/private-agree.html"))
        }
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener { onBackPressed() }
    }

    override fun initData() {

    }
}
