/*
 * Shows one push message passed in the intent, either as plain text or as a web page. start packs
 * the message under the "bean" key. initView reads it back and picks initText or initWeb from
 * contentType. Each of those shows one of the two views and hides the other.
 */
package com.elsazo.buildshop.module_main.message

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityMessageDetailBinding
import com.elsazo.buildshop.db.message.PushMessageBean
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.utils.DateUtil
import org.json.JSONObject
import java.util.Date

class MessageDetailActivity: BaseActivity<BaseViewModel, ActivityMessageDetailBinding>(), MyWebView.JsBridge {

    override fun initView() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        // Without a PushMessageBean under "bean", the screen closes at once and nothing else in
        // initView runs.
        val bean = (intent.getSerializableExtra("bean") as? PushMessageBean) ?: let {
            finish()
            return
        }
        // Any other contentType matches neither branch, so neither view's visibility is set here.
        when (bean.contentType) {
            "text" -> {
                initText(bean)
            }
            "url" -> {
                // extra must be a JSON object with a string "url". If parsing fails or the key is
                // missing, the error is only printed and no page loads.
                try {
                    val json = JSONObject(bean.extra)
                    initWeb(json.getString("url"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initWeb(url: String) {
        vb.webView.visibility=View.VISIBLE
        vb.scrollText.visibility=View.GONE
        //默认不弹起键盘，弹起时调整布局大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        vb.webView.setJsBridge(this)
        vb.webView.loadUrl(url)
    }

    private fun initText(bean: PushMessageBean) {
        vb.webView.visibility=View.GONE
        vb.scrollText.visibility=View.VISIBLE
        vb.tvTitle.text = bean.title
        vb.tvTime.text = "发布时间：${DateUtil.getDateYear(Date(bean.timestamp))}"
        vb.tvContent.text = bean.message
    }

    companion object{
        fun start(context: Context, bean: PushMessageBean) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }
}
