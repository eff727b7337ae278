/*
 * Loads the work counts for the tab titles and publishes them through workCountLive, using a flag
 * so overlapping requests are dropped.
 */
package com.elsazo.buildshop.module_work_foreman.work

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.WorkCountBean

class WorkForemanViewModel : BaseViewModel() {

    val workCountLive = MutableLiveData<WorkCountBean>()

    // Guards against starting a second count request while one is running
    var isLoadCount = false

    /**
     * The flag is cleared on both success and error, so a failed request does not block later
     * refreshes, and errors go to toastLive.
     */
    fun getWorkCounts() {
        if (isLoadCount) return
        launch(
            block = {
                isLoadCount = true
                httpUtil.workCount()
            },
            isShowLoading = false,
            onSuccess = {
                isLoadCount = false
                workCountLive.postValue(it)
            },
            onError = {
                isLoadCount = false
                toastLive.postValue(it)
            }
        )
    }
}
