/*
 * Holds one order as read-only values: buyer, address, payment, settlement, refund and shipping
 * fields plus its line items, all Java-serializable.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * As a data class, equality, hashing and copy compare every one of these properties, including the
 * whole items list.
 */
data class IMOrderBean(
    val address: String,
    val addressId: Int,
    val afterState: Int,
    val brandId: Int,
    val companyId: Int,
    val consignee: String,
    val createdAt: String,
    val discount: Int,
    val freeAmount: Int,
    val id: Int,
    val integral: Int,
    val itemNumber: Int,
    val items: List<Item>,
    val logisticsFee: Int,
    val number: Int,
    val orderNumber: String,
    val parentOrderNumber: String,
    val payChannel: Int,
    val payState: Int,
    val payTotalAmount: Int,
    val paymentMethod: Int,
    val phone: String,
    val refundState: Int,
    val settl: Boolean,
    val settlAmount: Int,
    val settlMethod: Int,
    val settlementState: Int,
    val shippedNumber: Int,
    val shopCode: String,
    val state: Int,
    val supllier: String,
    val supplierId: Int,
    val totalAmount: Int,
    val totalAmountCost: Int,
    val updatedAt: String,
    val userId: Int,
    val version: Int
) : Serializable {
    /**
     * Being inner, each Item keeps a reference to its enclosing order, so creating one needs an
     * order instance, and serializing an Item also writes that order.
     */
    inner class Item(
        val amount: Double,
        val id: Int,
        val image: String,
        val number: Int,
        val productName: String,
        val unit: String
    ) : Serializable

}
