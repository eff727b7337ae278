/*
 * Holds one logged operation as a serializable data class, with mutable date and leader fields
 * alongside fixed operation details.
 */
package com.elsazo.buildshop.model

import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

/**
 * Only the var fields can be reassigned after construction; data is a nullable Gson LinkedTreeMap,
 * so its values stay untyped Any.
 */
data class OpLog(
    var checkInDate: String?,
    var createDate: String?,
    var completedDate: String?,
    var preCompleteDate: String?,
    var leaderName: String?,
    var leaderPhone: String?,

    val data: LinkedTreeMap<String, Any>?,
    val message: String,
    val opDate: String,
    val opType: Int,
    val state: Int,
    val type: Int,
    val userId: Int,
    val userName: String,
) : Serializable
