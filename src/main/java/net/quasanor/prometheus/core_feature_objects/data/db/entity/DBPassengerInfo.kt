/*
 * Pairs a passenger id with a name; DBObjectInfo keeps a list of these in passengersInfo.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

data class DBPassengerInfo(
    var id: Long,
    var name: String = ""
)
