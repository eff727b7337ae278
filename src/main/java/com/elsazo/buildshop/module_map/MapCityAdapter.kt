/*
 * Shows a city list sorted by pinyin, with an optional header row that holds a nested list of hot
 * cities. When isShowTop is true, row 0 is the header and every city row sits one position after
 * its index in listDatas. A letter title appears on the first city of each initial letter. Taps on
 * either list reach onCityClick. getTopTitle gives the section label for a row.
 */
package com.elsazo.buildshop.module_map

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.base.BaseViewHolder
import com.elsazo.buildshop.databinding.ItemMapCityBinding
import com.elsazo.buildshop.databinding.ItemMapCityTopBinding
import com.elsazo.buildshop.model.MapCityChildren

class MapCityAdapter(
    mContext: Activity,
    val hotCitys: List<MapCityChildren>,
    citys: List<MapCityChildren>
) :
    BaseAdapter<ViewBinding, MapCityChildren>(mContext, citys) {

    var onCityClick : ((MapCityChildren) -> Unit)? = null

    /**
     * showTop does not notify the adapter, so the caller must refresh the list after changing it.
     */
    private var isShowTop = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 0 is produced only for the header row, as set by getItemViewType.
        val binding: ViewBinding = if (viewType == 0) {
            ItemMapCityTopBinding.inflate(LayoutInflater.from(mContext), parent, false)
        } else {
            ItemMapCityBinding.inflate(LayoutInflater.from(mContext), parent, false)
        }
        return BaseViewHolder(binding, binding.root)
    }

    fun showTop(isShow: Boolean) {
        this.isShowTop = isShow
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowTop) {
            if (position == 0) {
                0
            } else {
                1
            }
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // This maps an adapter position to a data index. With the header, position 3 binds
        // listDatas[2]. Position 0 binds listDatas[0], which the header branch of convert ignores.
        val p = if (isShowTop) {
            if (position == 0) {
                0
            } else {
                position - 1
            }
        } else {
            position
        }
        // convert gets the raw adapter position, not p, because needShowTitle does its own offset
        // arithmetic on it.
        convert(holder.v, listDatas[p], position)
    }

    override fun getItemCount(): Int {
        return if (isShowTop) {
            listDatas.size + 1
        } else {
            listDatas.size
        }
    }

    override fun convert(v: ViewBinding, t: MapCityChildren, position: Int) {
        if (v is ItemMapCityTopBinding) {
            // The hot-city adapter is built only once per header view, and later binds reuse it.
            if (v.rvHotCity.adapter == null) {
                val adapter = MapCityHotAdapter(mContext, hotCitys)
                v.rvHotCity.adapter = adapter
                adapter.itemClick {
                    onCityClick?.invoke(hotCitys[it])
                }
            }
        } else if (v is ItemMapCityBinding) {
            if (needShowTitle(t, position)) {
                v.tvTop.visibility = View.VISIBLE
            } else {
                v.tvTop.visibility = View.GONE
            }
            // pinyin must be non-null and non-empty, because its first character is used as the
            // section letter.
            v.tvTop.text = t.pinyin!![0].toString()
            // A non-empty parent is appended in parentheses, so name "A" with parent "B" shows
            // "A(B)".
            if (TextUtils.isEmpty(t.parent)) {
                v.tvCity.text = t.name
            } else {
                v.tvCity.text = t.name + "(" + t.parent + ")"
            }
            v.tvCity.setOnClickListener {
                onCityClick?.invoke(t)
            }
        }
    }

    /**
     * The title shows unless the previous city shares the first pinyin character. With the header,
     * position 5 binds listDatas[4] and compares it with listDatas[3], hence position - 2.
     * Positions 0 and 1 always return true.
     */
    private fun needShowTitle(t: MapCityChildren, position: Int) : Boolean {
        if (isShowTop) {
            if (position == 0 || position == 1) {
                return true
            }
            if (listDatas[position - 2].pinyin!![0] == t.pinyin!![0]) {
                return false
            }
        } else {
            if (position == 0) {
                return true
            }
            if (listDatas[position - 1].pinyin!![0] == t.pinyin!![0]) {
                return false
            }
        }
        return true
    }

    fun getTopTitle(position: Int): String {
        return if (isShowTop) {
            if (position == 0) {
                "热门城市"
            } else {
                // Position n with the header maps to listDatas[n - 1], matching onBindViewHolder.
                listDatas[position - 1].pinyin!![0].toString()
            }
        } else {
            listDatas[position].pinyin!![0].toString()
        }

    }

}
