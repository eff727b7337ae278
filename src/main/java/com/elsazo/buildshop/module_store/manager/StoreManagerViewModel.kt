/*
 * Holds the store being managed, deletes its manager through the API, and re-reads that store from
 * the full store list. refreshLive tells the activity to redraw.
 */
package com.elsazo.buildshop.module_store.manager

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.StoreDetailBean

class StoreManagerViewModel : BaseViewModel() {

    var bean: StoreDetailBean? = null

    val refreshLive = MutableLiveData<Boolean>()

    fun deleteManager() {
        // Both ids are required; if either is null, nothing is sent.
        val storeId = bean?.id ?: return
        val managerId = bean?.managerId ?: return
        launch({
            httpUtil.storeDeleteManager(storeId, managerId)
        }, true, {
            // The first event is for store list screens; the second makes StoreManagerActivity
            // call refreshBean.
            App.post(EventMessage(EventCode.REFRESH_STORE_LIST))
            App.post(EventMessage(EventCode.REFRESH_STORE_MANAGER))
        }, {
            toastLive.postValue(it)
        })
    }

    fun refreshBean() {
        launch({
            httpUtil.storeList()
        }, true, {
            // The whole list is fetched and matched by id. If the store is gone or the response is
            // null, bean stays as it was and no redraw is signalled.
            val list = it?.filter { item ->
                bean != null && item.id == bean!!.id
            } ?: ArrayList()
            if (list.isNotEmpty()) {
                bean = list[0]
                refreshLive.postValue(true)
            }
        }, {
            toastLive.postValue(it)
        })
    }
}
