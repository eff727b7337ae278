package com.elsazo.buildshop.api.entity

/**
 * Where the foreman checked in (api/worklist/checkin/{id}).
 */
data class LocationEntity(val latitude: Double, val longitude: Double)
