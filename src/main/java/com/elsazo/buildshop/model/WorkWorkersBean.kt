/*
 * Groups a work's workers into separate plumber and woodworker lists; each Serializable entry
 * converts to a SearchWorkerBean.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class WorkWorkersBean(
    val plumbers: List<WorkWorkerBean>,
    val woodworkers: List<WorkWorkerBean>
) : Serializable {

    data class WorkWorkerBean(
        val workerId: Int,
        val workerName: String,
        val workerPhone: String
    ) : Serializable {

        /**
         * Passes id, name and phone positionally, so it depends on SearchWorkerBean's constructor
         * parameter order.
         */
        fun toSearchWorker(): SearchWorkerBean {
            return SearchWorkerBean(workerId, workerName, workerPhone)
        }
    }
}
