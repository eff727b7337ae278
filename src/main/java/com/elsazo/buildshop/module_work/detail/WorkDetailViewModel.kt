/*
 * Loads a work order's detail, checks each camera's status through the EZ SDK, and submits restart
 * or revoke requests for a booking. Results reach the UI through detailLive and cameraStatusLive,
 * and failure messages go to toastLive. Restart and revoke also broadcast REFRESH_WORK_LIST on
 * success.
 */
package com.elsazo.buildshop.module_work.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.App
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.model.WorkDetailBean
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkDetailViewModel : BaseViewModel() {
    val detailLive = MutableLiveData<WorkDetailBean>()
    val cameraStatusLive = MutableLiveData<List<CameraBean>>()

    fun getDetail(workId: String) {
        launch({
            httpUtil.workDetail(workId)
        }, true, {
            // A null details list is treated as empty, so the filter and sort below need no null
            // checks.
            val details = it.details ?: mutableListOf()

            // 获取项目主管
            val detail = details.filter { bean -> bean.type == 6 }
            // The supervisor is the first detail with type 6; if there is none,
            // baseInfo.supervisor keeps its existing value.
            if (detail.isNotEmpty()) {
                it.baseInfo.supervisor = detail[0].userName
            }

            // Sorts in ascending order by type, so types [6, 1, 3] become [1, 3, 6].
            it.details = details.sortedBy { bean -> bean.type }

            detailLive.postValue(it)
        },
            { msg -> toastLive.postValue(msg) })
    }

    fun cameraStatus(t: List<CameraBean>?) {
        // Runs on the IO dispatcher because each camera is looked up one after another through a
        // device-info call.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading()
                // A null list posts nothing to cameraStatusLive, but the loading indicator is
                // still dismissed in finally.
                if (t != null) {
                    val list = mutableListOf<CameraBean>()
                    t.forEach {
                        val result = EZCameraManager.request { EZOpenSDK.getInstance().getDeviceInfo(it.deviceSerial) }
                        if (result.errorCode == 200) {
                            it.status = result.data!!.status
                        } else {
                            // Any error code other than 200 marks the camera with status 0.
                            it.status = 0
                        }
                        // The original beans are changed in place and also collected into the
                        // posted list.
                        list.add(it)
                    }
                    cameraStatusLive.postValue(list)
                }
            } catch (e: BaseException) {
                toastLive.postValue(e.message)
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * 重新复工
     */
    fun restartWork(bookingNo: String) {
        launch({
            httpUtil.restartWork(bookingNo)
        }, true, {
            toastLive.postValue("提交复工成功")
            // Observers of REFRESH_WORK_LIST can reload the work list after this change.
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
        },
            { msg -> toastLive.postValue(msg) })
    }

    /**
     * 撤销停工申请
     */
    fun revoke(bookingNo: String) {
        launch({
            httpUtil.revokeWork(bookingNo)
        }, true, {
            toastLive.postValue("撤销停工成功")
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
        },
            { msg -> toastLive.postValue(msg) })
    }
}
