/*
 * Binds each progress bean into a timeline row with its time and content text. The first row gets
 * a blue marker and the rest gray, and the connector line is hidden on the last row.
 */
package com.elsazo.buildshop.module_work.progress

import android.app.Activity
import android.view.View
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemWorkProgressBinding
import com.elsazo.buildshop.model.WorkProgressBean

class WorkProgressAdapter(
    mContext: Activity,
    listDatas: MutableList<WorkProgressBean>
) : BaseAdapter<ItemWorkProgressBinding, WorkProgressBean>(mContext, listDatas) {

    override fun convert(v: ItemWorkProgressBinding, t: WorkProgressBean, position: Int) {
        if (position == 0) {
            v.ivProgress.setImageResource(R.drawable.ic_progress_blue)
        } else {
            v.ivProgress.setImageResource(R.drawable.ic_progress_gray)
        }
        v.tvTime.text = t.time
        v.tvContent.text = t.content

        // In a one-item list, row 0 is both blue and without a line.
        if (position == listDatas.size - 1) {
            v.line.visibility = View.INVISIBLE
        } else {
            v.line.visibility = View.VISIBLE
        }

    }
}
