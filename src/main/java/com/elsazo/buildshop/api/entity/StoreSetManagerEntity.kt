/*
 * Serializable record of name, phone and an integer storeId, all immutable and non-null.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class StoreSetManagerEntity(val name: String, val phone: String, val storeId: Int) :
    Serializable
