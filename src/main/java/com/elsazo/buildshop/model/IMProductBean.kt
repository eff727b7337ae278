/*
 * Holds one product record as an immutable, Serializable value, so it can be compared, copied and
 * passed around whole.
 */
package com.elsazo.buildshop.model

import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

/**
 * Supplier is a Gson LinkedTreeMap and is the only nullable property; specs, skus and extraSpecs
 * keep untyped elements.
 */
data class IMProductBean(
    val categoryId: Int,
    val description: String,
    val extraSpecs: List<Any>,
    val freight: Int,
    val id: Int,
    val image: String,
    val name: String,
    val price: Double,
    val skus: List<Any>,
    val sorted: Int,
    val specType: Int,
    val specs: List<Any>,
    val subTitle: String,
    val supplier:  LinkedTreeMap<String, Any>?,
    val supplierId: Int,
    val supplierName: String,
    val unit: String,
    val uploadImage: Boolean,
    val virtual:Int,
):Serializable
