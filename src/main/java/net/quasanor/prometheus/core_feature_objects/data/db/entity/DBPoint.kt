/*
 * Holds one position as latitude, longitude and altitude, each defaulting to zero.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

data class DBPoint(
    var lat: Double = 0.00,
    var lon: Double = 0.00,
    var alt: Double = 0.00,
){
}
