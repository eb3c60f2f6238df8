/*
 * One event per unit, keyed by unitId and eventId, with its time and an optional name.
 */
package net.quasanor.prometheus.core_feature_video.data.db.entity

import androidx.room.Entity

@Entity(tableName = "videoEvent", primaryKeys = arrayOf("unitId", "eventId"))
data class DBVideoEvent(

    val unitId: Long,
    val eventId: String,
    val time: Long,
    var eventName: String?

)
