/*
 * Keeps a locally stored work-log draft for the signed-in user and one booking, loads the work
 * list, and submits a finished log to the server. Drafts are saved through the DAO, and a forever
 * observer on the DAO query for the current user and booking forwards the query's first row, or
 * null, into logBeanLive. refreshObserver must run before the draft shows up in logBeanLive, and
 * updateLog calls it before saving. After a successful submit, the draft is deleted for the
 * signed-in user.
 */
package com.elsazo.buildshop.module_work.log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.BuildListEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.db.BuildShopDatabase
import com.elsazo.buildshop.db.work_log.WorkLogBean
import com.elsazo.buildshop.model.WorkListBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.utils.FileUtil
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WorkLogCreateModel : BaseViewModel() {

    /**
     * Holds the first draft row for the current user and booking, or null when the query returns
     * no rows.
     */
    val logBeanLive = MutableLiveData<WorkLogBean>()
    val workListLive = MutableLiveData<List<WorkListBean>>()
    val successLive = MutableLiveData<Boolean>()
    private val dao = BuildShopDatabase.getInstance(App.getInstance())
        .workLogDao

    private var currentLogBeanLive: LiveData<List<WorkLogBean>>? = null
    private var currentWorkNo: String? = null
    private var currentUserId: Int? = null

    /**
     * Runs for every emission of the observed query; observeForever keeps it active regardless of
     * lifecycle, so it must be detached, as refreshObserver and onCleared do.
     */
    private val observer: Observer<List<WorkLogBean>> = Observer {
        if (it.isEmpty()) {
            logBeanLive.postValue(null)
        } else {
            logBeanLive.postValue(it[0])
        }
    }

    fun updateLog(bookingNo: String, shopNo: String, content: String, picList: String) {
        viewModelScope.launch {
            val user = AuthUtils.getUserInfo()
            user ?: return@launch
            // Attaching the query before saving lets the newly saved row reach logBeanLive for the
            // same user and booking.
            refreshObserver(bookingNo)
            // The current time in milliseconds is stored as the last field of the draft.
            dao.save(
                WorkLogBean(
                    bookingNo,
                    user.id,
                    shopNo,
                    content,
                    picList,
                    System.currentTimeMillis()
                )
            )
        }
    }

    fun deleteLog(bookingNo: String, userId: Int) {
        viewModelScope.launch {
            dao.delete(userId, bookingNo)
        }
    }

    fun refreshObserver(bookingNo: String) {
        val user = AuthUtils.getUserInfo() ?: return
        // The same booking and the same user means the existing query already matches, so nothing
        // is re-subscribed; switching either one detaches the old query before observing the new
        // one.
        if (currentWorkNo == bookingNo && user.id == currentUserId) return
        currentWorkNo = bookingNo
        currentUserId = user.id

        currentLogBeanLive?.removeObserver(observer)
        currentLogBeanLive = dao.find(user.id, bookingNo)
        currentLogBeanLive?.observeForever(observer)
    }

    override fun onCleared() {
        super.onCleared()
        currentLogBeanLive?.removeObserver(observer)
    }

    /**
     * 获取工单列表
     */
    fun getWorkList() {
        launch({
            httpUtil.workList(BuildListEntity(2, 100, 1))
        }, true, {
            workListLive.postValue(it.data)
        }, {
            toastLive.postValue(it)
        })
    }

    fun commitLog(bookingNo: String, message: String, images: List<String>?) {
        viewModelScope.launch {
            try {
                showLoading()
                // Without images, a plain URL-encoded form is sent. With at least one image, a
                // multipart form carries the same two fields plus one "images" part per path; for
                // example, two paths give four parts.
                val requestBody = if (images.isNullOrEmpty()) FormBody.Builder()
                    .add("bookingNo", bookingNo)
                    .add("message", message)
                    .build() else {
                    val body = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("bookingNo", bookingNo)
                        .addFormDataPart("message", message)
                    images.forEach {
                        val file = File(it)
                        body.addFormDataPart(
                            "images",
                            file.name,
                            RequestBody.create(MediaType.parse(FileUtil.getMimetype(file)), file)
                        )
                    }
                    body.build()
                }
                val result = httpUtil.commitLog(requestBody)
                // Only code 200 counts as success: it removes the local draft and fires
                // successLive. Any other code only shows the server message or the fallback text.
                if (result.code == 200) {
                    AuthUtils.getUserInfo()?.let {
                        deleteLog(bookingNo, it.id)
                    }
                    toastLive.postValue(result.message ?: "提交成功")
                    successLive.postValue(true)
                } else {
                    toastLive.postValue(result.message ?: "提交失败")
                }
            } catch (e: Exception) {
                toastLive.postValue(e.message ?: "提交失败")
            } finally {
                // Runs on success, failure and exception alike, so each showLoading is paired with
                // a dismissal.
                dismissLoading()
            }
        }
    }

}
