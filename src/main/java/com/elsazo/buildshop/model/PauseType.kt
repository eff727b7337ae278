/*
 * Describes a titled pause type; the nullable children list nests further PauseType entries as a
 * tree.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class PauseType(
    val children: List<PauseType>?,
    val desc: String?,
    val id: Int,
    val title: String
): Serializable
