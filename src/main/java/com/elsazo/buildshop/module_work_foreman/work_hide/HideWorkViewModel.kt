/*
 * Loads four sets of preview photos and submits a hidden-work record for one work item.
 * getPreviewPhoto fires four separate requests, and each one posts its list to its own LiveData,
 * with failures going to toastLive. commit uploads every local image path one at a time through
 * uploadImage, sends the returned strings in a HideWorkEntity, and posts true to submitLive on a
 * 200 code. uploadImage caches its results in pathMap, so paths uploaded before a failed commit
 * are not sent again on retry.
 */
package com.elsazo.buildshop.module_work_foreman.work_hide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.HideWorkEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.PreviewPhotoBean
import com.elsazo.buildshop.utils.FileUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class HideWorkViewModel : BaseViewModel() {
    //缓存已上传的图片
    private var pathMap = mutableMapOf<String, String>()

    val submitLive = MutableLiveData<Boolean>()
    val previewLive1 = MutableLiveData<List<PreviewPhotoBean>>()
    val previewLive2 = MutableLiveData<List<PreviewPhotoBean>>()
    val previewLive3 = MutableLiveData<List<PreviewPhotoBean>>()
    val previewLive4 = MutableLiveData<List<PreviewPhotoBean>>()

    fun getPreviewPhoto() {
        // The four requests run separately, so the four LiveData may fill in any order, and one
        // failure does not stop the others.
        launch({
            httpUtil.workPreviewPhoto(3,1)
        }, false, { previewLive1.postValue(it) }, { toastLive.postValue(it) })
        launch({
            httpUtil.workPreviewPhoto(3,2)
        }, false, { previewLive2.postValue(it) }, { toastLive.postValue(it) })
        launch({
            httpUtil.workPreviewPhoto(3,3)
        }, false, { previewLive3.postValue(it) }, { toastLive.postValue(it) })
        launch({
            httpUtil.workPreviewPhoto(3,4)
        }, false, { previewLive4.postValue(it) }, { toastLive.postValue(it) })
    }

    fun commit(workId: Long, door: List<String>, ceiling: List<String>, wall: List<String>, power: List<String>) {
        viewModelScope.launch {
            try {
                val dateSdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val time = dateSdf.format(System.currentTimeMillis())
                showLoading()
                // Each map call suspends once per image, so uploads run one after another; the
                // first failure throws and skips the remaining uploads and the hideWork call.
                val doorList = door.map { uploadImage(it, time) }
                val ceilingList = ceiling.map { uploadImage(it, time) }
                val wallList = wall.map { uploadImage(it, time) }
                val powerList = power.map { uploadImage(it, time) }

                val result = httpUtil.hideWork(HideWorkEntity(workId, doorList, ceilingList, wallList, powerList))
                // A non-200 code is turned into an exception so that it reaches the same toast
                // path as network errors.
                if (result.code != 200) {
                    throw RuntimeException(result.message ?: "提交失败")
                }
                submitLive.postValue(true)
            } catch (error: Exception) {
                toastLive.postValue(error.message ?: "提交失败")
            } finally {
                dismissLoading()
            }
        }

    }

    private suspend fun uploadImage(path: String, time: String): String {
        pathMap[path]?.let { return it }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("folder", "builds/$time")
        val file = File(path)
        builder.addFormDataPart(
            "file",
            file.name,
            RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file)
        )
        val requestBody = builder.build()
        val uploadImage = httpUtil.uploadImage(requestBody)
        if (uploadImage.code != 200) {
            throw RuntimeException(uploadImage.message ?: "上传图片失败")
        }
        pathMap[path] = uploadImage.data
        return uploadImage.data
    }

}
