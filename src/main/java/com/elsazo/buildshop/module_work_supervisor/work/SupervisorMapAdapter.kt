/*
 * Binds one nearby shop to a card: the shop number and booking number labels, plus a navigation
 * icon that passes the shop's coordinates and address to showNavigation.
 */
package com.elsazo.buildshop.module_work_supervisor.work

import android.app.Activity
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemSupervisorMapBinding
import com.elsazo.buildshop.model.WorkNearbyBean
import com.elsazo.buildshop.utils.showNavigation

class SupervisorMapAdapter(mContext: Activity, listDatas: List<WorkNearbyBean>) :
    BaseAdapter<ItemSupervisorMapBinding, WorkNearbyBean>(mContext, listDatas) {
    override fun convert(v: ItemSupervisorMapBinding, t: WorkNearbyBean, position: Int) {
        v.tvShopId.text = "门店编号：" + t.shopNo
        v.tvProjectId.text = "施工单号：" + t.bookingNo
        v.ivNav.setOnClickListener { showNavigation(mContext, t.latitude, t.longitude, t.address) }
    }
}
