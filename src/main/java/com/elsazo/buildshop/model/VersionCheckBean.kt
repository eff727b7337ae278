/*
 * Immutable, serializable version-check result: download link, enforce flag, version fields,
 * platform code and remark.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class VersionCheckBean(
    val downloadUrl: String,
    val enforce: Boolean,
    val major: Int,
    val platform: Int,
    val remark: String,
    val version: String
) : Serializable
