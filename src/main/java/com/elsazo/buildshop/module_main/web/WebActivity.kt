/*
 * Shows a web page from the "url" extra and acts as the JS bridge for that page's requests to
 * apply as a foreman or to open a customer service chat. Bridge calls go to the view model. The
 * LiveData observers set up in initData then pick the screen to open next.
 */
package com.elsazo.buildshop.module_main.web

import android.content.Context
import android.content.Intent
import android.view.WindowManager

import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityMainBinding
import com.elsazo.buildshop.model.IMChatParam
import com.elsazo.buildshop.module_im.ChatManager
import com.elsazo.buildshop.module_im.ui.ChatActivity
import com.elsazo.buildshop.module_main.main.MainViewModel
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_work_foreman.apply_foreman.ForemanApplyActivity
import com.elsazo.buildshop.module_work_foreman.apply_foreman.ForemanApplyProgressActivity

/**
 * 这是一个WebView页面
 */
class WebActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), MyWebView.JsBridge {

    companion object {
        /**
         * web activity 启动方式
         */
        fun start(context: Context, url: String) {
            // The URL travels under the "url" key, which initView reads back.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    private lateinit var url: String

    override fun initView() {
        // ADJUST_RESIZE makes the page area shrink when the keyboard opens, and STATE_HIDDEN keeps
        // the keyboard closed on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        vb.webView.setJsBridge(this)
        url = intent.getStringExtra("url") ?: ""
        // A missing extra falls back to an empty string, so both cases close the screen without
        // loading anything.
        if (url.isEmpty()) {
            finish()
            return
        }
        vb.webView.loadUrl(url)
    }

    override fun initData() {
        vm.iMLoginLive.observe(this) {
            it?.let { param ->
                ChatActivity.chatParam(mContext, param)
            }
        }

        // A null result opens the blank application form, while a non-null record opens the
        // progress screen with it.
        vm.applyForemanLive.observe(this) {
            if (it == null) {
                startActivity(Intent(mContext, ForemanApplyActivity::class.java))
            } else {
                ForemanApplyProgressActivity.start(mContext, it)
            }
        }
    }

    override fun applyForeman() {
        vm.applyForemanProgress()
    }

    /**
     * 在线客服
     */
    override fun customerServiceChat(type: Int, account: String, extraJson: String) {
        // When IM is already logged in, the chat opens at once. Otherwise the param goes to
        // vm.imOnline, and the iMLoginLive observer opens the chat for any non-null param it
        // receives.
        if (ChatManager.isLogin().value == true) {
            ChatActivity.chatParam(mContext, IMChatParam(account, type, extraJson))
        } else {
            vm.imOnline(IMChatParam(account, type, extraJson))
        }
    }

}
