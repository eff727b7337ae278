/*
 * Models a form as titled, typed categories plus a map from string keys to lists of content
 * entries carrying id, title, type and weight.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class CheckAcceptFormBean constructor(
    val category: MutableList<Category>,
    val items: Map<String, MutableList<Content>>,
) : Serializable {
    data class Category constructor(
        val title: String, val type: Int
    ) : Serializable

    data class Content constructor(
        val contents: MutableList<String>,
        val id: Int,
        val title: String,
        val type: Int,
        val weight: Int
    ) : Serializable
}
