/*
 * Loads an application's details and submits the approve or reject decision for it. auditInfo
 * stores the fetched details in auditInfoLive, and audit reads applyId from that same value, so a
 * decision can be sent only after auditInfo has succeeded. Errors from either request are posted
 * to toastLive.
 */
package com.elsazo.buildshop.module_work_supervisor.audit

import androidx.lifecycle.MutableLiveData
import com.elsazo.buildshop.App
import com.elsazo.buildshop.api.entity.AuditEntity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.model.AuditInfoBean

class AuditViewModel : BaseViewModel() {

    val auditInfoLive = MutableLiveData<AuditInfoBean>()

    val auditLive = MutableLiveData<Boolean>()

    /**
     * type receives the activity's audit state unchanged.
     */
    fun auditInfo(workId: Long, type: Int) {
        launch({
            httpUtil.auditInfo(workId, type)
        }, true, {
            auditInfoLive.postValue(it)
        }, {
            toastLive.postValue(it)
        })
    }

    fun audit(agree: Boolean, reason: String = "") {
        // Without loaded details there is no applyId to send, so only a toast is posted.
        if (auditInfoLive.value == null) {
            toastLive.postValue("未获取到申请详情，请重试")
            return
        }
        launch({
            httpUtil.audit(auditInfoLive.value!!.applyId, AuditEntity(agree, reason))
        }, true, {
            // The non-null assertion relies on the check above, and this class never clears the
            // value.
            val info = auditInfoLive.value!!
            // 同意类型为5的申请时关闭详情页面
            if (info.applyType == 5 && agree) {
                App.post(EventMessage(EventCode.CLOSE_WORK_DETAIL))
            }
            // The activity reacts to this by posting a refresh event and closing.
            auditLive.postValue(true)
        }, {
            toastLive.postValue(it)
        })
    }

}
