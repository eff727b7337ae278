/*
 * Fetches progress beans for a booking number and posts them as a mutable list to progressLive, or
 * posts the error to toastLive.
 */
package com.elsazo.buildshop.module_work.progress

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.WorkProgressBean

class WorkProgressViewModel : BaseViewModel() {
    val progressLive = MutableLiveData<MutableList<WorkProgressBean>>()
    fun getProgress(bookingNo: String) {
        launch(
            { httpUtil.workProgress(bookingNo) },
            true,
            { progressLive.postValue(it.toMutableList()) },
            { toastLive.postValue(it) }
        )
    }
}
