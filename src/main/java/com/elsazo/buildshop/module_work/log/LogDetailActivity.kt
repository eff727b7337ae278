/*
 * Shows a single log entry passed in through start. initData reads the bean back from the intent
 * extra and fills the header text views. It reveals the text group only when the entry has a
 * message, and the photo group only when it has images. If no bean arrives, the views keep
 * whatever the layout set.
 */
package com.elsazo.buildshop.module_work.log

import android.content.Context
import android.content.Intent
import android.view.View
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityLogDetailBinding
import com.elsazo.buildshop.model.LogListBean
import com.elsazo.buildshop.widget.NineGridView

class LogDetailActivity : BaseActivity<BaseViewModel, ActivityLogDetailBinding>() {

    override fun initView() {
        super.initView()

        vb.backBar.setOnBackClickListener { onBackPressed() }
    }

    override fun initData() {
        // The safe cast yields null when the extra is missing or of another type, and the whole
        // let block is then skipped.
        val bean: LogListBean? = intent.getSerializableExtra("bean") as? LogListBean
        bean?.let {
            vb.tvProjectCode.text = it.bookingNo
            vb.tvTime.text = it.createdAt
            vb.tvShopCode.text = "门头编号：${it.shopNo}"
            vb.tvCompany.text = "装饰公司：${it.companyName}"
            vb.tvWorkLeader.text = "工长姓名：${it.leaderName}"

            // Hiding the group rather than just tvContent keeps every view in that group out of
            // sight when there is no message.
            if (it.content.message.isNullOrEmpty()) {
                vb.groupContent.visibility = View.GONE
            } else {
                vb.tvContent.text = it.content.message
                vb.groupContent.visibility = View.VISIBLE
            }
            if (it.content.images.isNullOrEmpty()) {
                vb.groupPhoto.visibility = View.GONE
            } else {
                // Each image URL becomes a GridImage with a null first argument, in the same order
                // as the images list.
                vb.nineGridView.setDatas(it.content.images.map { url ->
                    NineGridView.GridImage(null, url)
                })
                vb.groupPhoto.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun start(context: Context, bean: LogListBean) {
            val intent = Intent(context, LogDetailActivity::class.java) .apply {
                // Stored under the "bean" key that initData reads with getSerializableExtra, so
                // both keys must stay the same.
                putExtra("bean", bean)
            }
            context.startActivity(intent)
        }
    }
}
