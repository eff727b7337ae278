/*
 * Holds the network requests for a foreman application, both run through the base launch helper.
 * commit builds a multipart form and submits it. detail fetches the current application and posts
 * it to applyForemanLive, which ForemanApplyResultActivity observes.
 */
package com.elsazo.buildshop.module_work_foreman.apply_foreman

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.ApplyForemanBean
import com.elsazo.buildshop.utils.FileUtil
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ForemanApplyViewModel: BaseViewModel() {

    val options = mutableListOf("工长", "木工", "水电")

    val applyForemanLive: MutableLiveData<ApplyForemanBean> = MutableLiveData()

    fun commit(
        identity: Int, workerName: String, workerIdcard: String, companyCode: String,
        path1: String, path2: String, path3: String,
        id: Int?,
        onSuccess: ((Boolean) -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // onSuccess and onError pass straight to launch, along with a fixed fallback error
        // message.
        launch({
            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("companyCode", companyCode)
                .addFormDataPart("identity", identity.toString())
                .addFormDataPart("workerName", workerName)
                .addFormDataPart("workerIdcard", workerIdcard)
            // A null id leaves the field out of the form.
            id ?.let {
                bodyBuilder.addFormDataPart("id", id.toString())
            }
            if (path1.startsWith("http")) {
                bodyBuilder.addFormDataPart("idcardFaceUrl", path1)
            } else {
                val file = File(path1)
                bodyBuilder.addFormDataPart("idcardFace", file.name, RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file))
            }
            if (path2.startsWith("http")) {
                bodyBuilder.addFormDataPart("idcardBackUrl", path2)
            } else {
                val file = File(path2)
                bodyBuilder.addFormDataPart("idcardBack", file.name, RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file))
            }
            if (path3.startsWith("http")) {
                bodyBuilder.addFormDataPart("idcardHandsUrl", path3)
            } else {
                val file = File(path3)
                bodyBuilder.addFormDataPart(
                    "idcardHands",
                    file.name,
                    RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file)
                )
            }
            val body = bodyBuilder.build()
            httpUtil.applyForeman(body)
        }, true, onSuccess, onError, "申请失败")
    }

    fun detail() {
        launch({
            httpUtil.applyForemanDetail()
        }, true, {
            // postValue hands the bean to observers on the main thread whatever thread this
            // callback runs on.
            applyForemanLive.postValue(it)
        }, {
            // Failures go to toastLive, not applyForemanLive, so observers of applyForemanLive get
            // values only from requests that completed.
            toastLive.postValue(it)
        })
    }
}
