/*
 * Loads the user's cameras over HTTP, then asks EZOpenSDK for each camera's online status on the
 * IO dispatcher and publishes the list through cameraBeanLive. A single camera can be re-queried,
 * which updates its status inside the current list and emits it on cameraInfoLive. Deleting and
 * renaming go to the server, show a toast and set refreshLive so observers reload the list.
 */
package com.elsazo.buildshop.module_video.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.UpdateCameraEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListViewModel : BaseViewModel() {
    val cameraInfoLive = MutableLiveData<CameraBean>()
    val cameraBeanLive: MutableLiveData<List<CameraBean>> = MutableLiveData<List<CameraBean>>()
    val refreshLive = MutableLiveData<Boolean>()

    // 查询设备列表
    fun getDevices() {
        // The first block's result is passed to the success lambda, and an error goes to
        // toastLive.
        launch({
            val devices = httpUtil.myCameras()
            devices
        }, true, { devices ->
            viewModelScope.launch(Dispatchers.IO) {
                // Devices are queried one after another, and each bean is changed in place, so the
                // list holds the same objects. Any errorCode other than 200 sets status to 0.
                val cameras = devices.map {
                    val ezDeviceInfo =
                        EZCameraManager.request { EZOpenSDK.getInstance().getDeviceInfo(it.deviceSerial) }
                    if (ezDeviceInfo.errorCode == 200) {
                        it.apply {
                            status = ezDeviceInfo.data!!.status
                        }
                    } else {
                        it.apply {
                            status = 0
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    cameraBeanLive.postValue(cameras)
                }
            }
        }, { error ->
            toastLive.postValue(error)
        })
    }

    // 查询设备详情
    fun getDeviceInfo(deviceSerial: String) {
        viewModelScope.launch {
            showLoading()
            val deviceInfo = withContext(Dispatchers.IO) {
                EZCameraManager.request { EZOpenSDK.getInstance().getDeviceInfo(deviceSerial) }
            }
            // Missing data also gives status 0. If no list has been loaded yet, null is posted.
            val cameraBeans = cameraBeanLive.value?.map {
                if (it.deviceSerial == deviceSerial) {
                    it.apply {
                        status = deviceInfo.data?.status ?: 0
                    }
                } else
                    it
            }
            cameraBeanLive.postValue(cameraBeans)
            // The value read here may not yet reflect postValue, but the beans were changed in
            // place, so the matching one already carries the new status.
            cameraBeanLive.value?.forEach {
                if (it.deviceSerial == deviceSerial) {
                    cameraInfoLive.postValue(it)
                }
            }
            dismissLoading()
        }
    }

    // 删除设备
    fun deleteDevice(deviceSerial: String) {
        launch({
            httpUtil.deleteCamera(deviceSerial)
        }, true, {
            toastLive.postValue("删除设备成功")
            // The local list is not edited; observers of refreshLive reload it.
            refreshLive.postValue(true)
        }, {
            toastLive.postValue(it)
        })
    }

    // 修改监控备注
    fun editName(id: Int, name: String) {
        launch({
            val updateBean = UpdateCameraEntity(id, name)
            httpUtil.updateCamera(updateBean)
        }, true, {
            toastLive.postValue("修改成功")
            refreshLive.postValue(true)
        }, {
            toastLive.postValue(it)
        })
    }
}
