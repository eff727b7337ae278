/*
 * Hosts a web page and acts as that page's JavaScript bridge, turning page calls into native
 * screens for foreman applications and customer-service chat, and reloading the home page on login
 * or logout. initView reads the start URL from the intent, initData loads it and then runs
 * loadIntent, and onNewIntent runs loadIntent again so a reused instance can reload or react to a
 * push. View-model LiveData carries results back: IM login opens a chat, and the foreman status
 * picks the form or the progress screen.
 */
package com.elsazo.buildshop.module_main.main

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.databinding.ActivityMainBinding
import com.elsazo.buildshop.db.message.PushMessageBean
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.IMChatParam
import com.elsazo.buildshop.module_im.ChatManager
import com.elsazo.buildshop.module_im.ui.ChatActivity
import com.elsazo.buildshop.module_main.message.MessageListActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_store.apply.ApplyStoreListActivity
import com.elsazo.buildshop.module_store.manager.StoreListActivity
import com.elsazo.buildshop.module_work_foreman.apply_foreman.ForemanApplyActivity
import com.elsazo.buildshop.module_work_foreman.apply_foreman.ForemanApplyProgressActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), MyWebView.JsBridge {

    companion object {
        // Local home page bundled in the app's assets
        private const val URL = "file:///android_asset/main-online/index.html"

        fun start(context: Context, needReload: Boolean = false, url: String? = URL) {
            context.startActivity(Intent(context, MainActivity::class.java)
                    .also {
                        it.putExtra("needReload", needReload)
                        it.putExtra("url", url)
                    })
        }
    }

    private lateinit var url: String

    /**
     * Back brings up the launcher's home screen instead of finishing, so this activity is not
     * destroyed.
     */
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun initView() {
        // A missing extra, or start called with url = null, falls back to the bundled page.
        url = intent.getStringExtra("url") ?: URL
    }

    override fun initData() {

        vm.iMLoginLive.observe(mContext) {
            it?.let { param ->
                ChatActivity.chatParam(mContext, param)
            }
        }

        vm.applyForemanLive.observe(mContext) {
            if (it == null) {
                //发起申请
                startActivity(Intent(mContext, ForemanApplyActivity::class.java))
            } else {
                //进度
                ForemanApplyProgressActivity.start(mContext, it)
            }
        }

        vb.webView.loadUrl(url)

        vb.webView.setJsBridge(this)

        loadIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // loadIntent reads the activity's intent property, so without this assignment it would
        // read the old extras again.
        this.intent = intent;
        loadIntent()
    }

    private fun loadIntent() {
        // With needReload false, as in the default start call, the page already shown is kept as
        // it is.
        if (intent.getBooleanExtra("needReload", false)) {
            url = intent.getStringExtra("url") ?: URL
            vb.webView.loadUrl(url)
        }
        val pushMessage = intent.getSerializableExtra("msg")
        if (pushMessage is PushMessageBean) {
            // The notification is cancelled by the message id narrowed to Int, then the message
            // list opens.
            NotificationManagerCompat.from(mContext).cancel(pushMessage.id.toInt())
            MessageListActivity.start(mContext)
        }
    }

    override fun handleEvent(msg: EventMessage) {
        super.handleEvent(msg)
        when (msg.code) {
            EventCode.IM_LOGOUT -> {
                vm.imOffline()
            }
            else -> {}
        }
    }

    override fun loginSuccess() {
        // Web view calls must run on the main thread, so these bridge callbacks switch to
        // Dispatchers.Main.
        launch(Dispatchers.Main) {
            // History is cleared first so back navigation in the page can't return to pages loaded
            // before the login change.
            vb.webView.clearHistory()
            vb.webView.loadUrl(URL)
        }
    }

    override fun loginOut() {
        launch(Dispatchers.Main) {
            vb.webView.clearHistory()
            vb.webView.loadUrl(URL)
        }
    }

    override fun applyForeman() {
        vm.applyForemanProgress()
    }

    override fun customerServiceChat(type: Int, account: String, extraJson: String) {
        // A null login value counts as logged out; then imOnline is asked to log in, and the
        // iMLoginLive observer opens the chat with the param it emits.
        if (ChatManager.isLogin().value == true) {
            ChatActivity.chatParam(mContext, IMChatParam(account, type, extraJson))
        } else {
            vm.imOnline(IMChatParam(account, type, extraJson))
        }
    }

    /**
     * Takes a View, the signature an XML onClick handler needs.
     */
    fun test(view: View) {
        ApplyStoreListActivity.start(mContext)
    }

    fun test2(view: View) {
        StoreListActivity.start(mContext)
    }
}
