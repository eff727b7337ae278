/*
 * Binds one LogListBean to a list row, filling the same header fields the detail screen shows and
 * prefixing the message with a label. Every call sets the message view and the image grid to
 * either visible or gone, so a row's look depends only on the bean passed in.
 */
package com.elsazo.buildshop.module_work.log

import android.app.Activity
import android.view.View
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemLogListBinding
import com.elsazo.buildshop.model.LogListBean
import com.elsazo.buildshop.widget.NineGridView

class LogListAdapter(mContext: Activity, listDatas: MutableList<LogListBean>) : BaseAdapter<ItemLogListBinding, LogListBean>(mContext, listDatas) {

    override fun convert(v: ItemLogListBinding, t: LogListBean, position: Int) {
        v.tvProjectCode.text = t.bookingNo
        v.tvTime.text = t.createdAt
        v.tvShopCode.text = "门头编号：${t.shopNo}"
        v.tvCompany.text = "装饰公司：${t.companyName}"
        v.tvWorkLeader.text = "工长姓名：${t.leaderName}"

        if (t.content.message.isNullOrEmpty()) {
            v.tvContent.visibility = View.GONE
        } else {
            v.tvContent.text = "今日工作完成情况：${t.content.message}"
            v.tvContent.visibility = View.VISIBLE
        }
        // An empty or null images list hides the grid entirely instead of showing an empty grid.
        if (t.content.images.isNullOrEmpty()) {
            v.nineGridView.visibility = View.GONE
        } else {
            // Each URL is wrapped in a GridImage with a null first argument, keeping the list
            // order.
            v.nineGridView.setDatas(t.content.images.map { url ->
                NineGridView.GridImage(null, url)
            })
            v.nineGridView.visibility = View.VISIBLE
        }

    }
}
