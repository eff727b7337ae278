/*
 * Fetches the selectable companies and submits a work order's assignment to one company with a
 * planned check-in date. Both calls go through httpUtil. Results are posted to LiveData for the
 * screen, and the error callback's value goes to toastLive.
 */
package com.elsazo.buildshop.module_work_supervisor.assign_company

import androidx.lifecycle.MutableLiveData

import com.elsazo.buildshop.api.entity.AssignCompanyEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.model.CompanyKeyBean

class AssignCompanyViewModel : BaseViewModel() {
    val companyLive = MutableLiveData<List<CompanyKeyBean>>()
    val commitLive = MutableLiveData<Boolean>()

    fun getCompany() {
        launch({
            httpUtil.getCompany()
        }, true, {
            companyLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }

    /**
     * preCheckInDate is forwarded unchanged and may be empty. commitLive only ever receives true.
     */
    fun commit(workId: Long, companyId: Int, preCheckInDate: String) {
        launch({
            val entity = AssignCompanyEntity(workId, companyId, preCheckInDate)
            httpUtil.assignCompany(entity)
        }, true, {
            commitLive.postValue(true)
        }, {
            toastLive.postValue(it)
        })
    }
}
