/*
 * Builds a repair request by uploading each selected image and then submitting the form with the
 * returned URLs, and separately loads brand options. The pathMap cache lasts across submit calls,
 * so a retry after a failure uploads only the images that have no URL yet. Results are posted to
 * LiveData, and every failure message goes to toastLive.
 */
package com.elsazo.buildshop.module_work_user.repair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.SubmitRepairEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.BrandOptionBean
import com.elsazo.buildshop.utils.FileUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NewRepairViewModel : BaseViewModel() {

    val brandsLive = MutableLiveData<List<BrandOptionBean>>()
    val submitLive = MutableLiveData<Boolean>()

    // Local path -> uploaded url, null while not yet uploaded
    private var pathMap = mutableMapOf<String, String?>()

    fun submit(body: SubmitRepairEntity, paths: List<String>) {
        viewModelScope.launch {
            try {
                // Four-digit year then two-digit month of the current time, so all uploads in one
                // month share the folder "construction/" plus that value.
                val folder = SimpleDateFormat("yyyyMM", Locale.getDefault())
                    .format(System.currentTimeMillis())
                showLoading()
                // Keep uploads of paths that are still selected, in the order of paths
                val map = mutableMapOf<String, String?>()
                paths.forEach {
                    map[it] = pathMap[it]
                }
                pathMap = map
                // Only values of existing keys are set inside the loop, so iterating the keys does
                // not fail.
                pathMap.keys.forEach {
                    if (pathMap[it] == null) {
                        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        builder.addFormDataPart("folder", "construction/$folder")
                        val file = File(it)
                        builder.addFormDataPart(
                            "file",
                            file.name,
                            RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file)
                        )
                        val result = httpUtil.uploadImage(builder.build())
                        // A failed upload aborts the remaining uploads and the submit, but URLs
                        // already stored stay cached for the next attempt.
                        if (result.code == 200) {
                            pathMap[it] = result.data
                        } else {
                            throw RuntimeException(result.message ?: "上传图片失败")
                        }
                    }
                }
                // mutableMapOf keeps insertion order, so the pictures follow the order of paths.
                body.pictures = pathMap.values.filterNotNull()
                val result = httpUtil.submitRepair(body)
                if (result.code == 200) {
                    submitLive.postValue(result.data!!)
                } else {
                    throw  RuntimeException(result.message ?: "提交失败")
                }
            } catch (e: Exception) {
                // Upload and submit failures both end here, and finally always hides the loading
                // state.
                toastLive.postValue(e.message ?: "提交失败")
            } finally {
                dismissLoading()
            }
        }
    }

    fun getBrandOptions() {
        launch({ httpUtil.brandOptions() }, true, {
            brandsLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }

}
