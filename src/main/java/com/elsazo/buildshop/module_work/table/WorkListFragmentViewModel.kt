/*
 * Loads a paged work list over HTTP, appends later pages, checks camera state through EZOpenSDK,
 * and submits restart or revoke requests. Results go out through LiveData. buildsLive holds the
 * merged pages, refreshFinishLive reports whether the last load succeeded, and cameraStatusLive
 * carries cameras with updated status. loadMore relies on loadData having posted a first page.
 */
package com.elsazo.buildshop.module_work.table

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.BuildListEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.model.PagerBean
import com.elsazo.buildshop.model.WorkListBean
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkListFragmentViewModel : BaseViewModel() {

    /**
     * Its pageNumber and pageSize decide which page loadMore requests next.
     */
    val buildsLive = MutableLiveData<PagerBean<WorkListBean>>()
    /**
     * Posted on both success and failure, so the UI can end its refresh state either way.
     */
    val refreshFinishLive = MutableLiveData<Boolean>()

    val cameraStatusLive = MutableLiveData<List<CameraBean>>()

    /**
     * Always asks for page 1 with 20 items, replacing any merged pages.
     */
    fun loadData(type: Int) {
        launch({
            httpUtil.workList(BuildListEntity(type, 20, 1))
        }, false, {
            buildsLive.postValue(it)
            refreshFinishLive.postValue(true)
        }, { e ->
            toastLive.postValue(e)
            refreshFinishLive.postValue(false)
        })
    }

    fun loadMore(type: Int) {
        // Without a first page there is no page number to advance, so nothing is requested.
        if (buildsLive.value == null) return
        launch({
            httpUtil.workList(
                BuildListEntity(
                    type,
                    buildsLive.value!!.pageSize,
                    buildsLive.value!!.pageNumber + 1
                )
            )
        }, false, { ld ->
            val list = ld.data.toMutableList()
            // Earlier items go in front so the list keeps page order. For example, 20 loaded items
            // plus 20 new ones gives 40, with the new page last. The posted pager carries the new
            // pageNumber.
            list.addAll(0, buildsLive.value!!.data)
            ld.data = list
            buildsLive.postValue(ld)
            refreshFinishLive.postValue(true)
        }, { e ->
            toastLive.postValue(e)
            refreshFinishLive.postValue(false)
        })
    }


    fun cameraStatus(t: WorkListBean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading()
                // With no cameras nothing is posted, but finally still dismisses loading.
                val deviceSerials = t.cameras ?: return@launch
                val result = deviceSerials.map {
                    val response = EZCameraManager.request {
                        EZOpenSDK.getInstance().getDeviceInfo(it.deviceSerial)
                    }
                    // Any code other than 200 sets status 0 for that camera instead of failing the
                    // whole list.
                    if (response.errorCode == 200) {
                        it.status = response.data!!.status
                    } else {
                        it.status = 0
                    }
                    // Each camera from t.cameras is changed in place and returned.
                    it
                }
                cameraStatusLive.postValue(result)
            } catch (error: BaseException) {
                toastLive.postValue(error.message)
            } finally {
                dismissLoading()
            }

        }
    }

    fun restartWork(bookingNo: String) {
        launch({
            httpUtil.restartWork(bookingNo)
        }, true, {
            toastLive.postValue("提交复工成功")
            // Tells listeners to reload the work list after the change.
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
        }, {
            toastLive.postValue(it)
        })
    }

    fun revoke(bookingNo: String) {
        launch({
            httpUtil.revokeWork(bookingNo)
        }, true, {
            toastLive.postValue("撤销停工成功")
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
        }, {
            toastLive.postValue(it)
        })
    }
}
