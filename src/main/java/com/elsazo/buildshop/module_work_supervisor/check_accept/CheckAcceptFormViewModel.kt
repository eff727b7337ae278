/*
 * Runs the acceptance screen's requests through BaseViewModel.launch and posts each result to its
 * own LiveData. The detail request posts the work's base info, the form request posts the parsed
 * form, and the submit request posts true on success. Every failure is posted to toastLive.
 */
package com.elsazo.buildshop.module_work_supervisor.check_accept

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.api.entity.CheckAcceptCommitEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.CheckAcceptFormBean
import com.elsazo.buildshop.model.WorkDetailInfoBean

class CheckAcceptFormViewModel : BaseViewModel() {

    val detailLive = MutableLiveData<WorkDetailInfoBean>()
    val formLive = MutableLiveData<CheckAcceptFormBean>()
    val submitLive = MutableLiveData<Boolean>()

    fun getDetail(workId: String) {
        launch({
            httpUtil.workDetail(workId)
        }, true, {
            // Only baseInfo from the detail response is exposed.
            detailLive.postValue(it.baseInfo)
        }, {
            toastLive.postValue(it)
        })
    }


    fun getCheckAcceptForm() {
        launch({
            httpUtil.checkAcceptForm()
        }, true, {
            formLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }

    /**
     * Packs the booking number, the per-page score items and the optional "other" text into one
     * commit entity.
     */
    fun checkAccept(bookingNo: String, scores: List<CheckAcceptCommitEntity.Item>, other: String?) {
        launch({
            val entity = CheckAcceptCommitEntity(
                bookingNo, scores, other
            )
            httpUtil.checkAcceptCommit(entity)
        }, true, {
            submitLive.postValue(true)
        }, {
            toastLive.postValue(it)
        })
    }

}
