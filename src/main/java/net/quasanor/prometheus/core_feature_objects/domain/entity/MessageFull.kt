/*
 * Holds one full message: time, position, motion, ignition, address, optional mileage and sensors;
 * the location counts as valid unless set otherwise.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class MessageFull(
    val time: Long,
    val position: Point,
    val speed: Int = 0,
    val mileage: Float? = null,
    val bearing: Int = 0,
    val sats: Int = 0,
    val address: String?,
    val lastTimeInMove: Long = 0,
    val ignition: Boolean = false,
    val sensors: List<Sensor>?,
    val isLocValid: Boolean = true
)
