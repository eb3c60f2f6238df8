/*
 * Has the same fields as MessageFull except mileage and sensors; by default motion values are
 * zero, ignition is off and the location is valid.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class MessageShort(
    val time: Long,
    val position: Point,
    val speed: Int = 0,
    val bearing: Int = 0,
    val sats: Int = 0,
    val address: String?,
    val lastTimeInMove: Long = 0,
    val ignition: Boolean = false,
    val isLocValid: Boolean = true
)
