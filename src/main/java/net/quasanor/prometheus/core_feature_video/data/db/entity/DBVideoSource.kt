/*
 * Room entity holding one live video channel of a camera; the composite key of unit, device id and
 * channel index gives each camera channel of a unit one row.
 */
package net.quasanor.prometheus.core_feature_video.data.db.entity

import androidx.room.Entity
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType

@Entity(primaryKeys = arrayOf("unitId", "deviceId", "channel"))
data class DBVideoSource(
    val unitId: Long,
    val deviceId: String,
    val channel: Int,
    val cameraType: DeviceType,
    val cameraStatus: DeviceStatus,
    val videoType: VideoType,
    val name: String,
    val url: String
)
