/*
 * Binds each StoreDetailBean to a row showing brand, code and address. The manager label and name
 * are shown only when managerId is set. The row's button forwards the bound bean to the listener
 * given to setListener, which StoreListActivity supplies.
 */
package com.elsazo.buildshop.module_store.manager

import android.app.Activity
import android.view.View
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemStoreListBinding
import com.elsazo.buildshop.model.StoreDetailBean

class StoreListAdapter(mContext: Activity, listDatas: MutableList<StoreDetailBean>) :
    BaseAdapter<ItemStoreListBinding, StoreDetailBean>(mContext, listDatas) {

    /**
     * Null until setListener is called, and clicks before then do nothing.
     */
    private var mListener: OnManagerClick? = null

    fun setListener(listener: OnManagerClick) {
        mListener = listener
    }

    override fun convert(v: ItemStoreListBinding, t: StoreDetailBean, position: Int) {

        v.tvShopBrand.text = t.brand
        v.tvShopCode.text = t.code
        v.tvShopAddress.text = t.address
        // Both branches set visibility because rows are reused, so setting only GONE would leave a
        // recycled row hidden.
        if (t.managerId == null) {
            v.tvManagerTitle.visibility = View.GONE
            v.tvManager.visibility = View.GONE
        } else {
            v.tvManagerTitle.visibility = View.VISIBLE
            v.tvManager.visibility = View.VISIBLE
        }
        // Text is set even when hidden, and a null name becomes empty.
        v.tvManager.text = t.managerName ?: ""

        // Reassigned on every bind so a recycled row reports the bean it now shows.
        v.btnManager.setOnClickListener { mListener?.onClick(t) }
    }

    interface OnManagerClick {
        fun onClick(bean: StoreDetailBean)
    }
}
