/*
 * Loads the store list, builds a brand choice list headed by a catch-all entry, and filters stores
 * by code text and brand. The filtered list is published through listLive, and finishLive reports
 * whether loading succeeded.
 */
package com.elsazo.buildshop.module_store.manager

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.StoreDetailBean

class StoreListViewModel : BaseViewModel() {

    var data = mutableListOf<StoreDetailBean>()
    var key = ""
    var brand = ""

    val listLive = MutableLiveData<List<StoreDetailBean>>()

    val brands = mutableListOf<String>()

    val finishLive = MutableLiveData<Boolean>()

    fun fetchData() {
        launch({
            httpUtil.storeList()
        }, false, {
            data.clear()
            data.addAll(it ?: ArrayList())
            // Brands are deduplicated in first-seen order, and the catch-all entry is put at index
            // 0 so it is always the first choice.
            val list = data.map { it.brand }.distinct().toMutableList()
            list.add(0, "全部")
            brands.clear()
            brands.addAll(list)
            search()
            finishLive.postValue(true)
        }, {
            toastLive.postValue(it)
            finishLive.postValue(false)
        })
    }

    fun search() {
        val list = data.filter {
            // An empty key matches every code, because contains("") is true.
            it.code.contains(key)
        }.filter {
            // The catch-all value turns off brand filtering; any other brand is matched as a
            // substring, not exactly.
            brand == "全部" || it.brand.contains(brand)
        }
        listLive.postValue(list)
    }
}
