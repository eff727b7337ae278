/*
 * Fetches the worker lists for one work order and saves edited plumber and wood-worker selections
 * through httpUtil. Each result is posted to LiveData for an observer, and the error callback's
 * value goes to toastLive.
 */
package com.elsazo.buildshop.module_work_foreman.worker_edit

import androidx.lifecycle.MutableLiveData

import com.elsazo.buildshop.api.entity.WorkWorkerEditEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.WorkWorkersBean

class WorkerEditViewModel : BaseViewModel() {
    val workers = MutableLiveData<WorkWorkersBean>()
    val submitLive = MutableLiveData<Boolean>()

    fun getWorkers(workId: Long) {
        launch({
            httpUtil.workWorkers(workId)
        }, true, {
            workers.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }

    /**
     * Both id lists are sent exactly as passed, wrapped together with workId in a single edit
     * entity. submitLive only ever receives true, so an observer can treat any emission as
     * success.
     */
    fun submit(workId: Long, plumbers: List<Int>, woodWorkers: List<Int>) {
        launch({
            val entity = WorkWorkerEditEntity(
                workId,
                plumbers,
                woodWorkers
            )
            httpUtil.workWorkersEdit(entity)
        }, true, {
            submitLive.postValue(true)
        }, {
            toastLive.postValue(it)
        })
    }
}
