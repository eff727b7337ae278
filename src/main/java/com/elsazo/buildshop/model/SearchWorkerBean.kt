/*
 * Immutable, serializable record pairing a worker id with name and phone.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class SearchWorkerBean(
    val id: Int,
    val workerName: String,
    val workerPhone: String
):Serializable
