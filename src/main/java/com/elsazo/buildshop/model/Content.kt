/*
 * Serializable message content with optional text and an optional list of image strings, either of
 * which may be null.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class Content(val message: String?, val images: List<String>?) : Serializable
