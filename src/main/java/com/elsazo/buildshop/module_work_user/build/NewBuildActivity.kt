/*
 * Shows a local web page in a WebView for making a build reservation, optionally tied to a brand.
 * start puts the brand id into the intent, and initView reads it back into the page URL. The
 * activity then registers itself as the page's JS bridge, so the page can close it through
 * closePager. When asked to, closePager posts a build-list refresh event before finishing.
 */
package com.elsazo.buildshop.module_work_user.build

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityMainBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_main.widget.MyWebView

class NewBuildActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(), MyWebView.JsBridge {
    companion object {
        /**
         * A null brandId is stored as a null extra, which getStringExtra returns as null, so the
         * page opens without a brandId query.
         */
        fun start(context: Context, brandId: String? = null) {
            val intent = Intent(context, NewBuildActivity::class.java)
            intent.putExtra("brandId", brandId)
            context.startActivity(intent)
        }
    }

    override fun closePager(needRefresh: Boolean) {
        if (needRefresh) {
            App.post(EventMessage(EventCode.REFRESH_BUILD_LIST))
        }
        finish()
    }

    override fun initView() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so web form fields stay
        // visible; STATE_HIDDEN keeps the keyboard closed on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        vb.webView.run {
            val brandId = intent.getStringExtra("brandId")
            // For brandId "12" this gives "...index.html#/reserve?brandId=12".
            val url =
                if (brandId == null) "file:///android_asset/build-online/index.html#/reserve" else
                "file:///android_asset/build-online/index.html#/reserve?brandId=$brandId"
            loadUrl(url)
            // The qualified this is needed because inside run the receiver is the WebView.
            setJsBridge(this@NewBuildActivity)
        }
    }
}
