/*
 * Checks the entered name and phone before asking the server to set a store manager. The activity
 * must assign storeId first. Each failed check and any request error is reported through
 * toastLive. Only a successful call broadcasts the refresh events and posts successLive.
 */
package com.elsazo.buildshop.module_store.manager

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.StoreSetManagerEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage

class StoreAddManagerViewModel : BaseViewModel() {

    /**
     * Null until the activity sets it from the intent extra, and addManager refuses to send while
     * it is null.
     */
    var storeId: Int? = null
    val successLive = MutableLiveData<Boolean>()

    fun addManager(name: String, phone: String) {
        if (name.isEmpty()) {
            toastLive.postValue("请输入店长姓名")
            return
        }
        if (phone.isEmpty()) {
            toastLive.postValue("请输入店长手机号")
            return
        }
        if (storeId == null) {
            toastLive.postValue("店铺Id为空，请退出重试")
            return
        }

        // storeId was checked for null just above, which the !! relies on.
        launch({ httpUtil.storeSetManager(StoreSetManagerEntity(name, phone, storeId!!)) }, true,
            {
                // Both events are posted before successLive, so the store list and manager screens
                // can reload while this screen closes.
                App.post(EventMessage(EventCode.REFRESH_STORE_LIST))
                App.post(EventMessage(EventCode.REFRESH_STORE_MANAGER))
                successLive.postValue(true)
            }, {
                toastLive.postValue(it)
            })
    }

}
