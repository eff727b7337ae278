/*
 * Serializable wrapper around a single, immutable, non-null shopNo string.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class SearchWorkListEntity(val shopNo: String) :
    Serializable
