/*
 * One recorded span of a camera for a unit, keyed by unitId and recordId. Its startTime and
 * endTime are what the DAO's window queries compare.
 */
package net.quasanor.prometheus.core_feature_video.data.db.entity

import androidx.room.Entity
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType

@Entity(tableName = "playback", primaryKeys = arrayOf("unitId", "recordId"))
data class DBVideoPlayback(
    val unitId: Long,
    val recordId: String,
    val deviceId: String,
    val cameraId: String,
    val cameraType: DeviceType,
    val startTime: Long,
    val endTime: Long,
    var urlTemplate: String?
)
