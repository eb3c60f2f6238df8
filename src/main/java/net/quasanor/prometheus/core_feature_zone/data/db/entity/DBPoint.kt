/*
 * Plain value holder for a coordinate; all three fields start at 0.0.
 */
package net.quasanor.prometheus.core_feature_zone.data.db.entity

data class DBPoint(
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var alt: Double = 0.0
)
