/*
 * Loads four sets of preview photos and submits a finished work with its photos. commit uploads
 * each local image path as multipart form data into a folder named by the current date. It
 * collects the returned strings for each of the four categories and sends them with the work id in
 * one CompleteWorkEntity. Results reach observers through the LiveData fields, and errors go to
 * toastLive. pathMap outlives each commit call, so a retry re-sends only the paths that have not
 * yet uploaded.
 */
package com.elsazo.buildshop.module_work_foreman.work_complete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.CompleteWorkEntity
import com.elsazo.buildshop.api.response.BaseResult
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.PreviewPhotoBean
import com.elsazo.buildshop.utils.FileUtil
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CompleteWorkViewModel : BaseViewModel() {
    val submitLive = MutableLiveData<Boolean>()
    val previewLive1 = MutableLiveData<List<PreviewPhotoBean>>()
    val previewLive2 = MutableLiveData<List<PreviewPhotoBean>>()
    val previewLive3 = MutableLiveData<List<PreviewPhotoBean>>()
    val previewLive4 = MutableLiveData<List<PreviewPhotoBean>>()
    // Uploaded image URL per local file path, so a path is uploaded only once
    private var pathMap = mutableMapOf<String, String>()

    /**
     * Starts four independent requests, using categories 1 to 4 of type 4. Each posts to its own
     * previewLive field, so the results can arrive in any order and one failure does not stop the
     * others.
     */
    fun getPreviewPhoto() {
        launch({
            httpUtil.workPreviewPhoto(4, 1)
        }, false, onSuccess = {
            previewLive1.postValue(it)
        }, onError = {
            toastLive.postValue(it)
        })
        launch({
            httpUtil.workPreviewPhoto(4, 2)
        }, false, onSuccess = {
            previewLive2.postValue(it)
        }, onError = {
            toastLive.postValue(it)
        })
        launch({
            httpUtil.workPreviewPhoto(4, 3)
        }, false, onSuccess = {
            previewLive3.postValue(it)
        }, onError = {
            toastLive.postValue(it)
        })
        launch({
            httpUtil.workPreviewPhoto(4, 4)
        }, false, onSuccess = {
            previewLive4.postValue(it)
        }, onError = {
            toastLive.postValue(it)
        })
    }

    fun commit(
        workId: Long,
        outdoor: List<String>,
        indoor: List<String>,
        machine: List<String>,
        other: List<String>,
    ) {
        viewModelScope.launch {
            try {
                // The date is computed once per commit, so every upload in one submission goes to
                // the same builds folder in yyyyMMdd form.
                val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    .format(System.currentTimeMillis())
                showLoading()
                val list1 = mutableListOf<String>()
                // Uploads run one after another, and each list keeps the order of its input. The
                // first exception skips the remaining uploads and completeWork.
                for (s in outdoor) {
                    list1.add(uploadImage(s, date))
                }
                val list2 = mutableListOf<String>()
                for (s in indoor) {
                    list2.add(uploadImage(s, date))
                }
                val list3 = mutableListOf<String>()
                for (s in machine) {
                    list3.add(uploadImage(s, date))
                }
                val list4 = mutableListOf<String>()
                for (s in other) {
                    list4.add(uploadImage(s, date))
                }

                val entity = CompleteWorkEntity(
                    workId, list1, list2, list3, list4
                )
                val httpResult: BaseResult<*> = httpUtil.completeWork(entity)
                // A non-200 code is turned into an exception so the catch block shows it the same
                // way as an upload failure.
                if (httpResult.code != 200) {
                    throw RuntimeException(httpResult.message ?: "提交失败")
                }
                submitLive.postValue(true)
            } catch (e: Exception) {
                toastLive.postValue(e.message ?: "提交失败")
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * Uploads the file with a folder form field and returns the response data. It throws on a
     * non-200 code, and commit's catch block reports that failure.
     */
    private suspend fun uploadImage(path: String, date: String): String {
        val data = pathMap[path]
        if(data != null) return data

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("folder", "builds/$date")
        val file = File(path)
        builder.addFormDataPart(
            "file", file.name,
            RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file)
        )
        val body = builder.build()
        val httpResult = httpUtil.uploadImage(body)
        if (httpResult.code != 200) {
            throw RuntimeException(httpResult.message ?: "上传图片失败")
        }
        // The result is cached only after a successful upload. A path that appears twice, or that
        // was uploaded in an earlier attempt, is therefore not sent again.
        pathMap[path] = httpResult.data
        return httpResult.data
    }
}
