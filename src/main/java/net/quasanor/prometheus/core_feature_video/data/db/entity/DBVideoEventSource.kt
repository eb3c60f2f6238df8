/*
 * Holds one camera source of a video event, keyed by unitId, eventId and cameraId. The foreign key
 * ties each source to its videoEvent row, and a cascade removes all of an event's sources when
 * that event is deleted.
 */
package net.quasanor.prometheus.core_feature_video.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType

/**
 * The index on unitId and eventId matches the foreign key's child columns, so lookups from a
 * parent event can use it.
 */
@Entity(
    tableName = "videoEventSource",
    primaryKeys = arrayOf("unitId", "eventId", "cameraId"),
    foreignKeys = arrayOf(ForeignKey(
        entity = DBVideoEvent::class,
        parentColumns = arrayOf("unitId", "eventId"),
        childColumns = arrayOf("unitId", "eventId"),
        onDelete = ForeignKey.CASCADE
    )),
    indices = arrayOf(
        Index(value = arrayOf("unitId", "eventId")),
        Index(value = arrayOf("eventId"))
    )
)
data class DBVideoEventSource(

    val unitId: Long,
    val deviceId: String,
    val eventId: String,
    val cameraId: String,
    val cameraType: DeviceType,
    val name: String?,
    val isPrimary: Boolean,
    val file: String?,
    val fileType: String?,
    val url: String?,
    var resolveStatus: Boolean = false,
    var resolveTime: Long = -1

)
