/*
 * Fetches one store application's detail, either by brand and shop code or by id, and posts it to
 * detailLive; any failure message goes to the inherited toastLive instead.
 */
package com.elsazo.buildshop.module_store.apply

import androidx.lifecycle.MutableLiveData

import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.ApplyStoreDetailBean

class StoreApplyProgressViewModel : BaseViewModel() {

    val detailLive = MutableLiveData<ApplyStoreDetailBean?>()

    fun getDetail(brandCode: String, shopCode: String) {
        launch({ httpUtil.applyStoreDetail(brandCode, shopCode) }, true, {
            detailLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }

    /**
     * Works the same way as the code-based overload, but the nullable id is passed to the request
     * as is.
     */
    fun getDetail(id: Int?) {
        launch({ httpUtil.applyStoreDetailById(id) }, true, {
            detailLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })

    }
}
