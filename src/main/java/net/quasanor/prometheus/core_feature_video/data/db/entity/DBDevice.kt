/*
 * One row per device of a unit, keyed by unitId and deviceId together, so the same deviceId under
 * two units is stored as two rows.
 */
package net.quasanor.prometheus.core_feature_video.data.db.entity

import androidx.room.Entity
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType

@Entity(tableName = "devices", primaryKeys = arrayOf("unitId", "deviceId"))
data class DBDevice(

    val unitId: Long,
    val deviceId: String,
    val cameraType: DeviceType,
    val cameraStatus: DeviceStatus

) {

}
