/*
 * Searches workers by key through httpUtil.workerSearch and publishes each result page to datas,
 * while refreshFinishLive reports whether the request succeeded. loadData must run first: it
 * stores the key and fetches page 1. loadMore reuses that key and the last page's number and size
 * to fetch the following page.
 */
package com.elsazo.buildshop.module_work_foreman.into_report

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.api.entity.WorkerSearchEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.PagerBean
import com.elsazo.buildshop.model.SearchWorkerBean

class ChooseWorkerViewModel : BaseViewModel() {

    val refreshFinishLive = MutableLiveData<Boolean>()
    val datas = MutableLiveData<PagerBean<SearchWorkerBean>>()
    /**
     * Workers who contain the key in their workerName and are missing from page 1 are put ahead of
     * the page 1 rows.
     */
    var currentData : List<SearchWorkerBean>? = null
    private var currentKey = ""

    fun loadData(identity: Int, key: String) {
        currentKey = key
        launch(
            {
                // A new search always starts at page 1 with 50 rows.
                val entity = WorkerSearchEntity(identity, currentKey, 1, 50)
                httpUtil.workerSearch(entity)
            }, false, {
                val list = it.data.toMutableList()
                // put current workers matching the key and missing from the result at the top
                currentData?.let {
                    val insert = arrayListOf<SearchWorkerBean>()
                    it.forEach {
                        if (it.workerName.contains(currentKey)
                            && !list.contains(it)
                        ) {
                            insert.add(it)
                        }
                    }
                    list.addAll(0, insert)
                }
                it.data = list
                datas.postValue(it)
                refreshFinishLive.postValue(true)
            }, {
                toastLive.postValue(it)
                refreshFinishLive.postValue(false)
            }
        )
    }

    fun loadMore(type: Int) {
        // There is no page to continue from until loadData has published a result.
        if (datas.value == null) return
        launch(
            {
                val entity = WorkerSearchEntity(
                    type,
                    currentKey,
                    datas.value!!.pageNumber + 1,
                    datas.value!!.pageSize
                )
                httpUtil.workerSearch(entity)
            }, false, {
                val list = it.data.toMutableList()
                // The earlier rows come first, so datas holds every page loaded so far, in order.
                list.addAll(0, datas.value!!.data)
                it.data = list
                datas.postValue(it)
                refreshFinishLive.postValue(true)
            }, {
                toastLive.postValue(it)
                refreshFinishLive.postValue(false)
            }
        )
    }

}
