/*
 * Submits a booking review. Each picture path is uploaded first, and the returned URLs go into a
 * CommentEntity along with the scores and text. Uploads run one after another inside one
 * coroutine, before the submit call. Any non-200 response or exception aborts the whole submission
 * and sends its message to toastLive. pathMap remembers uploaded paths for the life of the view
 * model, so a retry re-uploads only pictures not yet stored.
 */
package com.elsazo.buildshop.module_work_user.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.CommentEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.utils.FileUtil
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CommentViewModel : BaseViewModel() {
    /**
     * Only true is ever posted, and only after a 200 submit response.
     */
    val submitLive = MutableLiveData<Boolean>()
    /**
     * Maps a local file path to the URL returned by its upload.
     */
    private var pathMap = mutableMapOf<String, String>()

    fun comment(
        bookingNo: String,
        quality: Int,
        efficiency: Int,
        attitude: Int,
        settlement: Int,
        comments: String,
        pictures: List<String>
    ) {
        viewModelScope.launch {
            try {
                // Computed once per submission, so every picture in it lands in the same
                // builds/yyyyMMdd folder.
                val date =
                    SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis())
                showLoading()
                // Sequential: if the second upload fails, the first URL stays cached and the
                // submit is skipped.
                val picUrls = pictures.map {
                    uploadImage(it, date)
                }
                val entity = CommentEntity(
                    bookingNo,
                    quality,
                    efficiency,
                    attitude,
                    settlement,
                    comments,
                    picUrls
                )
                httpUtil.workComment(entity).apply {
                    // Turning a non-200 code into an exception lets the single catch below report
                    // it, with a fallback text when message is null.
                    if (code != 200) {
                        throw RuntimeException(message ?: "提交失败")
                    } else
                        submitLive.postValue(true)
                }
            } catch (e: Exception) {
                toastLive.postValue(e.message ?: "提交失败")
            } finally {
                // Runs on both success and failure, so the loading indicator is always closed.
                dismissLoading()
            }
        }
    }

    private suspend fun uploadImage(path: String, date: String): String {
        // A cached path returns its URL without a new request.
        pathMap[path]?.let {
            return it
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("folder", "builds/$date")
        val file = File(path)
        builder.addFormDataPart(
            "file",
            file.name,
            RequestBody.create(
                MediaType.parse(FileUtil.getMimetype(file)),
                file
            )
        )
        return httpUtil.uploadImage(builder.build()).apply {
            if (code != 200) {
                throw RuntimeException(message ?: "上传图片失败")
            }
            // Cached only after the code check, because a failed upload throws before reaching
            // this line.
            pathMap[path] = data
        }.data
    }
}
