/*
 * Backs a work-entry report form. It loads two sets of sample photos, the workers of a work and
 * the user's cameras with their online status, and it submits the report. Submitting first uploads
 * every contract and shop image path, reusing earlier upload results held in pathMap, then posts
 * the report entity and signals success through submitLive. All results and errors reach observers
 * through LiveData fields, and failures are posted to toastLive as messages.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.IntoReportEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.model.PreviewPhotoBean
import com.elsazo.buildshop.model.WorkWorkersBean
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.elsazo.buildshop.utils.FileUtil
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZDeviceInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class IntoReportFormViewModel : BaseViewModel() {
    val cameraBeanLive = MutableLiveData<List<CameraBean>>()
    val submitLive = MutableLiveData<Boolean>()
    val workers = MutableLiveData<WorkWorkersBean>()
    /**
     * Maps a local image path to the value the upload returned. It lasts for the ViewModel's
     * lifetime, so a second submit after a failure skips paths that were already uploaded.
     */
    private val pathMap = mutableMapOf<String, String>()
    val previewLive1 = MutableLiveData<List<PreviewPhotoBean>>()
    val previewLive2 = MutableLiveData<List<PreviewPhotoBean>>()

    /**
     * 获取范例照片
     */
    fun getPreviewPhoto() {
        // The two requests differ only in their second argument, run independently, and each feeds
        // its own LiveData.
        launch({ httpUtil.workPreviewPhoto(1, 1) }, false, { previewLive1.postValue(it) }, {
            toastLive.postValue(it)
        })
        launch({ httpUtil.workPreviewPhoto(1, 2) }, false, { previewLive2.postValue(it) }, {
            toastLive.postValue(it)
        })
    }

    /**
     * 进场报告
     */
    fun submit(
        workId: Long,
        plumbers: List<Int>,
        woodWorkers: List<Int>,
        cameras: List<Int>,
        contracts: List<String>,
        shops: List<String>,
    ) {
        viewModelScope.launch {
            try {
                // 当前日期
                val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    .format(System.currentTimeMillis())
                showLoading()
                // 上传图片
                val contractFiles = contracts.map { uploadImage(it, date) }
                val shopFiles = shops.map { uploadImage(it, date) }
                val intoReportEntity = IntoReportEntity(
                    workId,
                    plumbers,
                    woodWorkers,
                    cameras,
                    contractFiles,
                    shopFiles,
                )
                val result = httpUtil.intoReport(intoReportEntity)
                // Turns a non-200 result into an exception so the catch below reports it like a
                // network error, using "提交失败" when the message is null.
                if (result.code != 200) {
                    throw RuntimeException(result.message ?: "提交失败")
                }
                submitLive.postValue(true)
            } catch (e: Exception) {
                toastLive.postValue(e.message ?: "提交失败")
            } finally {
                // Runs on both success and failure, so the loading indicator started above is
                // always dismissed.
                dismissLoading()
            }
        }
    }

    /**
     * 上传图片
     */
    private suspend fun uploadImage(path: String, date: String): String {
        // On a cache hit, no request is made. A path that appears in both the contract and shop
        // lists is uploaded only once.
        if (null != pathMap[path]) return pathMap[path]!!
        val multipartBodyBuilder: MultipartBody.Builder =
            MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        // 文件夹
        multipartBodyBuilder.addFormDataPart("folder", "builds/$date")
        //file
        multipartBodyBuilder.addFormDataPart(
            "file",
            file.name,
            RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file)
        )
        val requestBody = multipartBodyBuilder.build()
        val result = httpUtil.uploadImage(requestBody)
        if (result.code != 200) {
            throw RuntimeException(result.message ?: "上传图片失败")
        }
        // Only successful uploads reach this line, so failed paths are retried on the next submit.
        pathMap[path] = result.data
        return result.data
    }

    /**
     * 获取施工人员
     */
    fun getWorkers(workId: Long) {
        launch({ httpUtil.workWorkers(workId) }, true, { workers.postValue(it) }, { toastLive.postValue(it) })
    }

    /**
     * 获取摄像头列表及其在线状态
     */
    fun getDevices() {
        // The per-camera status lookups run on Dispatchers.IO, as the existing comment requires
        // for slow work. Every errorCode other than 200 sets the status to 0.
        launch({ httpUtil.myCameras() }, true, {
            viewModelScope.launch(Dispatchers.IO) {
                //耗时操作要放在Dispatchers.IO
                val list = it.map { item ->
                    val result =
                        EZCameraManager.request { EZOpenSDK.getInstance().getDeviceInfo(item.deviceSerial) }
                    if (result.errorCode == 200) {
                        item.status = (result.data as EZDeviceInfo).status
                    } else {
                        item.status = 0
                    }
                    // Returns the same object with its status updated in place.
                    item
                }
                withContext(Dispatchers.Main) {
                    // Posted once, after every camera has been checked, so observers get a single
                    // complete list.
                    cameraBeanLive.postValue(list)
                }
            }
        }, { toastLive.postValue(it) })

    }


}
