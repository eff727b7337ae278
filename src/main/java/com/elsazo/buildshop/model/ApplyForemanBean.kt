/*
 * Holds a foreman application record and turns its operation log into an ordered list of progress
 * steps. convertProgress walks opLogs in order and maps each log state from 1 to 5 to a
 * ProgressBean with its own step code. Log states outside that range add nothing. After the last
 * log, it appends a pending step if the application still awaits review.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class ApplyForemanBean(
    val companyCode: String,
    val createdAt: String,
    val createder: Int,
    val id: Int,
    val idcardBack: String,
    val idcardFace: String,
    val idcardHands: String,
    val identity: Int,
    val opLogs: List<OpLog>,
    val state: Int,
    val updatedAt: String,
    val updateder: Int,
    val userId: Int,
    val workerIdcard: String,
    val workerName: String
) : Serializable {

    data class OpLog(
        val message: String,
        val opDate: String,
        val state: Int,
        val userId: Int,
        val userName: String
    ) : Serializable

    /**
     * The state field is a step code, not a log state: for example, log state 4 becomes step 5.
     * Pending steps carry a null time.
     */
    data class ProgressBean(val state: Int, val type: String, val msg: String?, val time: String?) : Serializable

    fun convertProgress(): List<ProgressBean> {
        return arrayListOf<ProgressBean>().also { list ->
            opLogs.forEachIndexed { index, log ->
                when (log.state) {
                    // The submit step takes its time from the application's createdAt, not from
                    // the log's opDate.
                    1 -> list.add(ProgressBean(0, "成功提交", null, createdAt))
                    2 -> list.add(ProgressBean(2, "公司审核通过", null, log.opDate))
                    // The message is expected to contain a full-width "：". Only the text between the first
                    // and second one is kept, and a message without one gives a null msg.
                    3 -> list.add(
                        ProgressBean(
                            3,
                            "公司审核失败",
                            log.message.split("：").getOrNull(1),
                            log.opDate
                        )
                    )
                    4 -> list.add(ProgressBean(5, "平台审核通过", null, log.opDate))
                    5 -> list.add(
                        ProgressBean(
                            6,
                            "平台审核失败",
                            log.message.split("：").getOrNull(1),
                            log.opDate
                        )
                    )
                }

                // The latest log decides which review step is still pending
                if(index == opLogs.lastIndex) {
                    // Example: logs with states [1, 2] give steps 0 and 2, then step 4, because
                    // the last state is 2. An empty opLogs gives an empty list.
                    if (log.state == 1) {
                        list.add(ProgressBean(1, "公司审核中", null, null))
                    }
                    if (log.state == 2) {
                        list.add(ProgressBean(4, "平台审核中", null, null))
                    }
                }
            }
        }
    }
}
