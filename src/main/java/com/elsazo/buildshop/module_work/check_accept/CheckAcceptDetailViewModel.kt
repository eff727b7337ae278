/*
 * Loads one check-and-accept detail by booking number and exposes it through detailLive for the
 * activity to observe.
 */
package com.elsazo.buildshop.module_work.check_accept

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.CheckAcceptDetailBean

class CheckAcceptDetailViewModel : BaseViewModel() {

    val detailLive = MutableLiveData<CheckAcceptDetailBean>()

    fun getDetail(bookingNo: String) {
        // The third callback posts the result to detailLive; the fourth forwards its value to
        // toastLive.
        launch({ httpUtil.checkAcceptDetail(bookingNo) },
            true,
            { detailLive.postValue(it) },
            { toastLive.postValue(it) })
    }
}
