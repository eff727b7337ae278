/*
 * Holds a store application's details and builds the same progress list type used for foreman
 * applications. The list is derived from a single auditStatus rather than from an operation log.
 * It always starts with a submitted step dated createdAt, and only statuses 0, 1 and -1 add a
 * second step.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

class ApplyStoreDetailBean: Serializable {
    var address: String? = null
    var areaMeasure: String? = null
    var auditMessage: String? = null
    var auditStatus: Int? = null
    var auditTime: String? = null
    var auditUserId: Int? = null
    var auditUserName: String? = null
    var brand: String? = null
    val brandCode: String? = null
    var cityId: String? = null
    var contact: String? = null
    var countyId: String? = null
    var createdAt: String? = null
    var createder: Int? = null
    var id: Int? = null
    var lat: Double? = null
    var lng: Double? = null
    var phone: String? = null
    var provinceId: String? = null
    var shopNo: String? = null
    var tenantId: Int? = null
    var updatedAt: String? = null
    var updateder: Int? = null
    var userId: Int? = null

    fun convertProgress(): List<ApplyForemanBean.ProgressBean> {
        return arrayListOf<ApplyForemanBean.ProgressBean>().also { list ->
            list.add(ApplyForemanBean.ProgressBean(0, "成功提交", null, createdAt))
            // A null or any other status leaves only the submit step. For example, auditStatus -1
            // gives steps 0 and 6, with auditMessage as msg and updatedAt as time.
            when(auditStatus){
                0 -> list.add(ApplyForemanBean.ProgressBean(4, "平台审核中", null, null))
                1 -> list.add(ApplyForemanBean.ProgressBean(5, "平台审核通过", null, updatedAt))
                -1 -> list.add(ApplyForemanBean.ProgressBean(6, "平台审核未通过", auditMessage, updatedAt))
            }

        }
    }
}
