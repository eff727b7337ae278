/*
 * Binds each worker row to the name alone, with no selection state, through the base adapter's
 * convert hook.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import android.app.Activity
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemWorkerChooseBinding
import com.elsazo.buildshop.model.SearchWorkerBean

class WorkerChooseAdapter(
    mContext: Activity,
    listDatas: MutableList<SearchWorkerBean>,
) :
    BaseAdapter<ItemWorkerChooseBinding, SearchWorkerBean>(mContext, listDatas) {

    override fun convert(v: ItemWorkerChooseBinding, t: SearchWorkerBean, position: Int) {
        v.tvName.text = t.workerName
    }
}
