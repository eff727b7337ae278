/*
 * Binds search results to rows showing a title and snippet, and puts a check mark on the row whose
 * position equals clickItem. setClickItem moves the mark and redraws every row. MapAddressActivity
 * sets it to -1, so no row is marked there. The default of 0 would mark the first row.
 */
package com.elsazo.buildshop.module_map

import android.app.Activity
import android.view.View

import com.amap.api.services.core.PoiItem
import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemPoiResultBinding

class MapPoiAdapter(mContext: Activity, listDatas: List<PoiItem>) :
    BaseAdapter<ItemPoiResultBinding, PoiItem>(mContext, listDatas) {

    private var clickItem: Int = 0

    override fun convert(v: ItemPoiResultBinding, t: PoiItem, position: Int) {
        // The first row always hides its address line, whatever the snippet holds.
        if (position == 0) {
            v.tvAddress.visibility = View.GONE
        } else {
            v.tvAddress.visibility = View.VISIBLE
        }
        v.tvName.text = t.title
        v.tvAddress.text = t.snippet
        if (clickItem == position) {
            v.ivChoose.visibility = View.VISIBLE
        } else {
            v.ivChoose.visibility = View.GONE
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old mark is cleared and the new one drawn.
     */
    fun setClickItem(position: Int) {
        this.clickItem = position
        notifyDataSetChanged()
    }

    fun getClickItem(): Int {
        return clickItem
    }
}
