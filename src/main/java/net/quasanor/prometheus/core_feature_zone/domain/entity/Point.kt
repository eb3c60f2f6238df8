/*
 * Immutable coordinate triple in which lat, lon or alt may each be null.
 */
package net.quasanor.prometheus.core_feature_zone.domain.entity

data class Point(
    val lat: Double?,
    val lon: Double?,
    val alt: Double?
)
