/*
 * Fills a row of the worker-choose item layout with one camera's device name, so cameras can reuse
 * that layout.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import android.app.Activity
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemWorkerChooseBinding
import com.elsazo.buildshop.model.CameraBean

class CameraChooseAdapter(mContext: Activity, listDatas: List<CameraBean>) :
    BaseAdapter<ItemWorkerChooseBinding, CameraBean>(mContext, listDatas) {
    override fun convert(v: ItemWorkerChooseBinding, t: CameraBean, position: Int) {
        // Only deviceName is bound here, so nothing else about the camera is shown in the row.
        v.tvName.setText(t.deviceName)
    }

}
