/*
 * Keeps a paged build list and camera online status for a screen, and hands results to observers
 * through LiveData. loadData fetches the first page and replaces the list, and loadMore appends
 * the next page to it. Both post true or false to refreshFinishLive so the UI can end its refresh.
 * cameraStatus queries each camera on the IO dispatcher and posts the updated list.
 */
package com.elsazo.buildshop.module_work_user.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsazo.buildshop.api.entity.BuildListEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.BuildListBean
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.model.PagerBean
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.videogo.exception.BaseException
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserBuildListFragmentViewModel : BaseViewModel() {

    val buildsLive = MutableLiveData<PagerBean<BuildListBean>>()
    val refreshFinishLive = MutableLiveData<Boolean>()
    val cameraStatusLive = MutableLiveData<List<CameraBean>>()

    fun loadData(type: Int) {
        launch({
            // The first page is requested with page size 3 and page number 1, matching the
            // argument order that loadMore uses.
            httpUtil.buildList(BuildListEntity(type, 3, 1))
        }, false, {
            buildsLive.postValue(it)
            refreshFinishLive.postValue(true)
        }, {
            toastLive.postValue(it)
            refreshFinishLive.postValue(false)
        })
    }

    fun loadMore(type: Int) {
        // Without a first page there is no pageSize or pageNumber to continue from, so no request
        // is made.
        if (buildsLive.value == null) return
        launch({
            httpUtil.buildList(BuildListEntity(type, buildsLive.value!!.pageSize, buildsLive.value!!.pageNumber + 1))
        }, false, {
            val list = it.data.toMutableList()
            // The earlier items are placed ahead of the new page, so 3 loaded plus 3 fetched gives
            // 6. The posted bean carries the new page number for the next call.
            list.addAll(0, buildsLive.value!!.data)
            it.data = list
            buildsLive.postValue(it)
            refreshFinishLive.postValue(true)
        }, {
            toastLive.postValue(it)
            refreshFinishLive.postValue(false)
        })
    }

    fun cameraStatus(t: List<CameraBean>?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading()
                val list = t?.map {
                    val infoResponse =
                        EZCameraManager.request { EZOpenSDK.getInstance().getDeviceInfo(it.deviceSerial) }
                    // Each camera bean is changed in place and returned, so the posted list holds
                    // the same objects as t. Any response code other than 200 sets status 0.
                    if (infoResponse.errorCode == 200) {
                        it.status = infoResponse.data!!.status
                        it
                    } else {
                        it.status = 0
                        it
                    }
                }
                // A null input list posts null.
                cameraStatusLive.postValue(list)
            } catch (e: BaseException) {
                toastLive.postValue(e.message)
            } finally {
                // The loading indicator is dismissed even when the query throws.
                dismissLoading()
            }
        }
    }
}
