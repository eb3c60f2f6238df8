/*
 * Holds one sensor reading as text, with its name, key and optional unit label.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

data class DBSensor(
    var name: String = "",
    var value: String = "",
    var key: String = "",
    var measure: String? = null,
){

}
