/*
 * Describes a sensor by a required id, name, key and unit label, without holding a reading value.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

data class DBSensorInfo(
    var id: Long,
    var name: String = "",
    var key: String = "",
    var measure: String? = "",
){

}
