/*
 * Wraps one page of items of type T with paging flags and totals; only data is reassignable.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class PagerBean<T>(
    val count: Boolean,
    var data: List<T>,
    val firstPage: Boolean,
    val hasNext: Boolean,
    val lastPage: Boolean,
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRow: Int
): Serializable
