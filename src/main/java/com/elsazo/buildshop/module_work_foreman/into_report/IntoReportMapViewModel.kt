/*
 * Sends a check-in for a work item with the chosen coordinates to the server, and reports success
 * through result and errors through toastLive.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.elsazo.buildshop.api.entity.LocationEntity
import com.elsazo.buildshop.base.BaseViewModel

class IntoReportMapViewModel : BaseViewModel() {
    val result = MutableLiveData<Boolean>()

    /**
     * Shows loading while the request runs; result only ever receives true.
     */
    fun cheking(workId: Long, position: LatLng) {
        launch(
            {
                httpUtil.intoCheck(workId, LocationEntity(position.latitude, position.longitude))
            },
            isShowLoading = true,
            onSuccess = {
                result.postValue(true)
            },
            onError = {
                toastLive.postValue(it)
            }
        )
    }
}
