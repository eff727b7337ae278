/*
 * Uploads each selected local image and submits the leave request with the returned image URLs.
 * pathMap keeps the URL for each path across calls, so a retry after a failure only uploads images
 * that have no URL yet. The outcome reaches the screen through submitLive on success or toastLive
 * with the error message. The loading indicator is always dismissed when the coroutine ends.
 */
package com.elsazo.buildshop.module_work_foreman.work_leave

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.LeaveWorkEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.utils.FileUtil
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class LeaveWorkViewModel : BaseViewModel() {
    val submitLive = MutableLiveData<Boolean>()
    /**
     * Maps a local file path to its uploaded URL, or to null when that file has not been uploaded
     * yet.
     */
    private var pathMap = mutableMapOf<String, String?>()
    fun leaveWork(workId: Long, paths: List<String>, reason: String) {
        viewModelScope.launch {
            try {
                // Worked out once per submission, so every image in this attempt goes to the same
                // builds/<day> folder.
                val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis())
                showLoading()
                // keep already uploaded urls for paths that are still selected
                pathMap = paths.associateWith {
                    pathMap[it]
                }.toMutableMap()
                pathMap.keys.forEach { filePath ->
                    if (pathMap[filePath] == null) {
                        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        builder.addFormDataPart("folder", "builds/$date")
                        val file = File(filePath)
                        builder.addFormDataPart(
                            "file",
                            file.name,
                            RequestBody.create(
                                MediaType.parse(FileUtil.getMimetype(file)),
                                file
                            )
                        )
                        // Uploads run one after another, one request per image.
                        val result = httpUtil.uploadImage(builder.build())
                        if (result.code != 200) {
                            // Throwing stops the remaining uploads, but the URLs already stored
                            // stay in pathMap for the next attempt.
                            throw RuntimeException(result.message ?: "上传图片失败")
                        }
                        // If data is null, the entry stays null, so the image is uploaded again on
                        // the next attempt and is left out of the request below.
                        pathMap[filePath] = result.data
                    }
                }
                // URLs go in the order of the selected paths, because associateWith keeps
                // insertion order.
                val result = httpUtil.leaveWork(LeaveWorkEntity(workId, reason, pathMap.values.filterNotNull()))
                if (result.code != 200) {
                    throw RuntimeException(result.message ?: "提交失败")
                }
                submitLive.postValue(true)
            } catch (e: Exception) {
                // Both upload and submit failures end up here, so the user sees the server message
                // or the fallback text.
                toastLive.postValue(e.message ?: "提交失败")
            } finally {
                dismissLoading()
            }
        }
    }


}
