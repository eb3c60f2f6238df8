/*
 * Holds a time value and a sensor list, which DBObjectInfo embeds into object_info rows without a
 * column prefix.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

data class DBMessageExtra(
    var time: Long = 0,
    var sensors: ArrayList<DBSensor> = ArrayList()
)
