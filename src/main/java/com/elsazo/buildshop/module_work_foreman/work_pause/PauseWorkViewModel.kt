/*
 * Collects a work-pause request: it loads the pause types and preview photos, then on commit
 * uploads each local picture and submits the pause. Each local picture path is swapped for its
 * uploaded URL before submitting. Results reach the UI through LiveData, and every error message
 * goes to toastLive.
 */
package com.elsazo.buildshop.module_work_foreman.work_pause

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.PauseEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.PauseType
import com.elsazo.buildshop.model.PreviewPhotoBean
import com.elsazo.buildshop.utils.FileUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PauseWorkViewModel : BaseViewModel() {

    var types: List<PauseType>? = null

    var types2: List<PauseType>? = null

    val submitLive: MutableLiveData<Boolean> = MutableLiveData()

    // Local path -> uploaded URL, so the same picture is not uploaded twice
    private val pathMap = mutableMapOf<String, String>()

    val previewLive = MutableLiveData<List<PreviewPhotoBean>>()

    fun getPreviewPhoto() {
        launch({
            httpUtil.workPreviewPhoto(2, 1)
        }, false, {
            previewLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }

    fun getType() {
        launch({
            httpUtil.pauseType()
        }, true, {
            // Stays null until the first successful load and is replaced on each later success.
            types = it
        }, {
            toastLive.postValue(it)
        })
    }

    fun commit(body: PauseEntity) {
        viewModelScope.launch {
            try {
                // The date is formatted once, so every picture in one commit goes to the same
                // "builds/<date>" folder.
                val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis())

                showLoading()

                val abnormalPictures = body.pictures
                if (abnormalPictures != null) {
                    val list = mutableListOf<String>()
                    // Uploads run one after another, and the first failure aborts the whole
                    // commit. URLs of pictures already uploaded stay in pathMap, so a retry only
                    // uploads the rest.
                    abnormalPictures.forEach {
                        list.add(uploadImage(it, date))
                    }
                    // This changes the caller's entity in place, so it holds URLs from here on
                    // even if pauseWork then fails.
                    body.pictures = list
                }

                val rs = httpUtil.pauseWork(body)
                if (rs.code == 200) {
                    submitLive.postValue(true)
                } else {
                    // A non-200 reply is thrown so that the catch block shows its message and
                    // finally still dismisses loading.
                    throw RuntimeException(rs.message ?: "提交失败")
                }
            } catch (e: Exception) {
                toastLive.postValue(e.message ?: "提交失败")
            } finally {
                dismissLoading()
            }
        }
    }

    private suspend fun uploadImage(path: String, date: String): String {
        if (pathMap[path] != null) {
            return pathMap[path]!!
        }

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("folder", "builds/$date")

        val file = File(path)
        val fileBody = RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file)
        builder.addFormDataPart("file", file.name, fileBody)

        val multipartBody = builder.build()

        val rs = httpUtil.uploadImage(multipartBody)
        if (rs.code == 200) {
            val url = rs.data
            // Cached only after a 200 reply, so failed uploads are tried again on the next commit.
            pathMap[path] = url
            return url
        } else {
            throw RuntimeException(rs.message ?: "上传图片失败")
        }
    }
}
