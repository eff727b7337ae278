/*
 * Binds each hot city in the header's nested list to a row that shows only its name.
 * MapCityAdapter attaches the tap handling through itemClick.
 */
package com.elsazo.buildshop.module_map

import android.app.Activity

import com.elsazo.buildshop.base.BaseAdapter
import com.elsazo.buildshop.databinding.ItemMapCityHotBinding
import com.elsazo.buildshop.model.MapCityChildren

class MapCityHotAdapter(mContext: Activity, listDatas: List<MapCityChildren>) :
    BaseAdapter<ItemMapCityHotBinding, MapCityChildren>(mContext, listDatas) {

    override fun convert(v: ItemMapCityHotBinding, t: MapCityChildren, position: Int) {
        v.tvCity.text = t.name
    }
}
