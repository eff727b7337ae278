/*
 * Pairs an access token string with a Long expiry time.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class CameraTokenBean constructor(
    val accessToken: String,
    val expireTime: Long
): Serializable
