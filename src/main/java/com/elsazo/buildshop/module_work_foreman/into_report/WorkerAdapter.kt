/*
 * Binds each worker row to its name, phone and a checkbox that shows whether that worker is in the
 * shared chosen list.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import android.app.Activity
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemWorkerBinding
import com.elsazo.buildshop.model.SearchWorkerBean

class WorkerAdapter(
    mContext: Activity,
    listDatas: MutableList<SearchWorkerBean>,
    val chooseDatas: MutableList<SearchWorkerBean>,
) :
    BaseAdapter<ItemWorkerBinding, SearchWorkerBean>(mContext, listDatas) {

    override fun convert(v: ItemWorkerBinding, t: SearchWorkerBean, position: Int) {
        v.tvName.text = t.workerName
        v.tvPhoneNumber.text = t.workerPhone
        // Ticked by an equality lookup in chooseDatas, which is held by reference, so the caller's
        // later edits show on the next bind.
        v.cbChoose.isChecked = chooseDatas.contains(t)
    }
}
