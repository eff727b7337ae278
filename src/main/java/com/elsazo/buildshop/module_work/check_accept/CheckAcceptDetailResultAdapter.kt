/*
 * Adapts a list of check scores for BaseAdapter: convert fills one row per Score, putting the
 * title of its type in tvTitle and the score with the 分 suffix in tvContent, e.g. 8 becomes 8分.
 */
package com.elsazo.buildshop.module_work.check_accept

import android.app.Activity
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemCheckAcceptDetailBinding
import com.elsazo.buildshop.model.WorkDetailProgressBean

class CheckAcceptDetailResultAdapter(
    mContext: Activity,
    listDatas: List<WorkDetailProgressBean.Score>
) : BaseAdapter<ItemCheckAcceptDetailBinding, WorkDetailProgressBean.Score>(mContext, listDatas) {

    override fun convert(v: ItemCheckAcceptDetailBinding, t: WorkDetailProgressBean.Score, position: Int) {
        v.tvTitle.text = t.type.title
        v.tvContent.text = "${t.score}分"
    }
}
