/*
 * Loads log entries page by page for LogListFragment. It keeps the accumulated result in
 * buildsLive and reports when each request finishes through refreshFinishLive. The fragment sets
 * key, beginTime and endTime, and every request reads them.
 */
package com.elsazo.buildshop.module_work.log

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.LogListBean
import com.elsazo.buildshop.model.PagerBean

class LogListFragmentViewModel : BaseViewModel() {

    val buildsLive = MutableLiveData<PagerBean<LogListBean>>()
    val refreshFinishLive = MutableLiveData<Boolean>()

    private val pageSize = 20
    var key: String? = null
    var beginTime: String? = null
    var endTime: String? = null

    fun loadData() {
        // This always asks for page 1, so a successful refresh drops earlier pages; on failure the
        // old list stays posted.
        launch({ httpUtil.logList(pageSize, 1, key, beginTime, endTime) }, false, {
            buildsLive.postValue(it)
            refreshFinishLive.postValue(true)
        }, {
            toastLive.postValue(it)
            refreshFinishLive.postValue(false)
        })

    }

    fun loadMore() {
        // There is nothing to continue from until a first page has loaded.
        if (buildsLive.value == null) {
            return
        }
        launch({
            httpUtil.logList(
                pageSize,
                buildsLive.value!!.pageNumber + 1,
                key,
                beginTime,
                endTime
            )
        }, false, {
            val list = it.data.toMutableList()
            // Earlier items go in front of the new page. For example, 20 loaded items plus a
            // second page of 20 post 40 items carrying that page's pageNumber, so the next call
            // asks for the page after it.
            list.addAll(0, buildsLive.value!!.data)
            it.data = list
            buildsLive.postValue(it)
            refreshFinishLive.postValue(true)
        }, {
            toastLive.postValue(it)
            refreshFinishLive.postValue(false)
        })
    }

}
