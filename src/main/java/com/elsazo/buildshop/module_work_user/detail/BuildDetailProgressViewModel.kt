/*
 * Loads a work order's detail through httpUtil and copies the first type-6 record's user name into
 * baseInfo.supervisor. It then sorts the records by type and posts the result to detailLive.
 * Errors are posted to toastLive instead.
 */
package com.elsazo.buildshop.module_work_user.detail

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.WorkDetailBean

class BuildDetailProgressViewModel : BaseViewModel() {

    val detailLive = MutableLiveData<WorkDetailBean>()

    /** 获取详情 */
    fun getDetail(workId: String) {
        launch({
            httpUtil.workDetail(workId)
        }, true, {
            val list = it.details ?: ArrayList()

            val filter = list.filter { bean -> bean.type == 6 }
            if (filter.isNotEmpty()) {
                it.baseInfo.supervisor = filter[0].userName
            }

            it.details = list.sortedBy { bean -> bean.type }

            detailLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }
}
