/*
 * Loads a build's detail and its progress log over HTTP, and looks up the device status of a list
 * of cameras, publishing each result through LiveData. getDetail chains into getProgress once the
 * detail arrives, passing the detail's creation time so that each progress entry carries it.
 * Camera status is fetched on the IO dispatcher, with loading shown around the whole batch and
 * BaseException messages posted to toastLive.
 */
package com.elsazo.buildshop.module_work_user.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.BuildDetailBean
import com.elsazo.buildshop.model.BuildDetailProgressBean
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserBuildDetailViewModel : BaseViewModel() {

    val detailLive = MutableLiveData<BuildDetailBean>()
    val progressLive = MutableLiveData<BuildDetailProgressBean>()
    val cameraStatusLive = MutableLiveData<List<CameraBean>>()

    fun getDetail(id: String) {
        launch({ httpUtil.buildDetail(id) }, true, {
            detailLive.postValue(it)
            // Progress is requested only after the detail succeeds, because it needs createdAt
            // from it.
            getProgress(id, it.createdAt)
        }, {
            toastLive.postValue(it)
        })
    }

    fun getProgress(id: String, createAt: String) {
        launch({ httpUtil.buildDetailProgress(id) }, true, {
            // Copies the response-level leader and date fields onto every log entry in place; an
            // empty opLogs posts the response unchanged.
            for (progress in it.opLogs) {
                progress.leaderName = it.leaderName
                progress.leaderPhone = it.leaderPhone
                progress.checkInDate = it.checkInDate
                progress.createDate = createAt
                progress.completedDate = it.completedDate
                progress.preCompleteDate = it.preCompleteDate
            }
            progressLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }


    fun cameraStatus(t: List<CameraBean>?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading()
                // A null input list skips all requests and posts null; otherwise one device-info
                // request runs per camera, in list order.
                val newList = t?.map { camera ->
                    val result = EZCameraManager.request {
                        EZOpenSDK.getInstance().getDeviceInfo(camera.deviceSerial)
                    }
                    // Cameras whose info can't be fetched are reported with status 0
                    if (result.errorCode == 200) {
                        camera.status = result.data!!.status
                    } else {
                        camera.status = 0
                    }
                    camera
                }
                cameraStatusLive.postValue(newList)
            } catch (e: BaseException) {
                toastLive.postValue(e.message)
            } finally {
                // Runs whether the batch succeeds or throws, so loading is always dismissed.
                dismissLoading()
            }
        }
    }
}
