/*
 * Backs a supervisor's work-order search screen: it fetches orders by shop number, checks the
 * online status of each camera on a chosen order, and submits restart or revoke requests for a
 * booking. Results and errors reach the view only through LiveData posted from background work.
 */
package com.elsazo.buildshop.module_work_supervisor.work

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.SearchWorkListEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.model.WorkListBean
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZDeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupervisorSearchViewModel : BaseViewModel() {
    val searchWorksLive = MutableLiveData<List<WorkListBean>>()
    val cameraStatusLive = MutableLiveData<List<CameraBean>>()
    /**
     * Posted true after every search, on success and on failure alike, so a refresh indicator can
     * stop either way.
     */
    val refreshFinishLive = MutableLiveData<Boolean>()
    /**
     * 按门店编号搜索工单列表
     */
    fun search(shopNo: String) {
        launch({
            httpUtil.workSearch(SearchWorkListEntity(shopNo))
        }, false, {
            searchWorksLive.postValue(it)
            refreshFinishLive.postValue(true)
        }, {
            toastLive.postValue(it)
            refreshFinishLive.postValue(true)
        })
    }

    /**
     * 查询工单下各摄像头的在线状态，查询失败的摄像头状态记为 0
     */
    fun cameraStatus(t: WorkListBean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading()
                // If the order has no camera list, nothing is posted, but finally still dismisses
                // the loading state.
                t.cameras?.let {
                    val result = ArrayList<CameraBean>(it.size)
                    it.forEach { cameraBean ->
                        val ezResult =
                            EZCameraManager.request<EZDeviceInfo> {
                                EZOpenSDK.getInstance().getDeviceInfo(cameraBean.deviceSerial)
                            }
                        // Only errorCode 200 counts as success; any other code records status 0
                        // and the loop goes on, so cameras A (200, status 1) and B (error) yield
                        // [A=1, B=0].
                        cameraBean.status =
                            if (ezResult.errorCode == 200) ezResult.data!!.status
                            else 0
                        // The CameraBean from t.cameras is changed in place, so the order itself
                        // also holds the new statuses.
                        result.add(cameraBean)
                    }
                    cameraStatusLive.postValue(result)
                }
            } catch (e: BaseException) {
                toastLive.postValue(e.message)
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * 提交复工
     */
    fun restartWork(bookingNo: String) {
        launch({
            httpUtil.restartWork(bookingNo)
        }, true, {
            toastLive.postValue("提交复工成功")
            // Broadcasts a refresh event so that screens showing work lists can reload after the
            // change.
            App.post(EventMessage(EventCode.REFRESH_WORK_LIST))
        }, {
            toastLive.postValue(it)
        })
    }

    /**
     * 撤销停工
     */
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
