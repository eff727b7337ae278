/*
 * Looks up a store application's detail by brand and shop code, posting the result, which may be
 * null, to detailLive and any error message to toastLive.
 */
package com.elsazo.buildshop.module_store.apply

import androidx.lifecycle.MutableLiveData

import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.ApplyStoreDetailBean

class StoreApplyResultViewModel : BaseViewModel() {

    val detailLive = MutableLiveData<ApplyStoreDetailBean?>()

    fun detail(brandCode: String, shopCode: String) {
        launch({ httpUtil.applyStoreDetail(brandCode, shopCode) }, false, {
            detailLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })

    }

}
