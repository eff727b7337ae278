/*
 * Fetches the tab counts, sending them to workCountLive and errors to toastLive. The isLoadCount
 * flag drops calls made while a request is running.
 */
package com.elsazo.buildshop.module_work_supervisor.work

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.WorkCountBean

class WorkSupervisorViewModel : BaseViewModel() {
    val workCountLive = MutableLiveData<WorkCountBean>()

    // Set while a count request is running, so repeated calls are skipped
    var isLoadCount = false
    fun getWorkCounts() {
        if (isLoadCount) return
        // Both callbacks clear the flag, so a failed request does not block later refreshes.
        launch(block = {
            isLoadCount = true
            httpUtil.workCount()
        }, false, onSuccess = {
            isLoadCount = false
            workCountLive.postValue(it)
        }, onError = {
            isLoadCount = false
            toastLive.postValue(it)
        })
    }
}
