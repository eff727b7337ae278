/*
 * Fetches the shops near a coordinate and publishes them. Non-empty results go to nearByLive. An
 * empty result or a failure produces a toast message instead, and nearByLive keeps its previous
 * list.
 */
package com.elsazo.buildshop.module_work_supervisor.work

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.api.entity.NearByEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.WorkNearbyBean

class SupervisorMapViewModel : BaseViewModel() {
    val nearByLive = MutableLiveData<List<WorkNearbyBean>>()
    fun getNearBy(lat: Double, lon: Double) {
        // Results are delivered with postValue, so posting from a background thread is safe.
        launch({ httpUtil.workNearby(NearByEntity(lat, lon)) }, false, {
            if (it.isNullOrEmpty()) {
                toastLive.postValue("附近暂无工单")
            } else nearByLive.postValue(it)
        }, {
            toastLive.postValue(it)
        }
        )
    }
}
