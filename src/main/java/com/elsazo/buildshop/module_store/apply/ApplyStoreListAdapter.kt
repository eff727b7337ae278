/*
 * Binds one store application per row: brand, store number and address, plus a label for the audit
 * status.
 */
package com.elsazo.buildshop.module_store.apply

import android.app.Activity
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemApplyStoreListBinding
import com.elsazo.buildshop.model.ApplyStoreDetailBean

class ApplyStoreListAdapter(mContext: Activity, data: List<ApplyStoreDetailBean>) :
    BaseAdapter<ItemApplyStoreListBinding, ApplyStoreDetailBean>(mContext, data) {
    override fun convert(v: ItemApplyStoreListBinding, t: ApplyStoreDetailBean, position: Int) {
        v.tvShopBrand.text = t.brand
        v.tvShopCode.text = t.shopNo
        v.tvShopAddress.text = t.address
        // Codes 0, 1 and -1 map to fixed labels, and any other code shows the fallback label.
        v.tvState.text = when (t.auditStatus) {
            0 -> "待审核"
            1 -> "审核通过"
            -1 -> "审核不通过"
            else -> "未知"
        }
    }
}
