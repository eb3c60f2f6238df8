/*
 * Groups latitude, longitude and altitude, each nullable, so a point may lack any coordinate.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class Point(
    val lat: Double?,
    val lon: Double?,
    val alt: Double?
)
