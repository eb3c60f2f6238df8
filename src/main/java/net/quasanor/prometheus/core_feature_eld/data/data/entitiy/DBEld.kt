/*
 * Room row in table eld, one per driverId, holding a driver's duty status, its color and three
 * embedded time pairs.
 */
package net.quasanor.prometheus.core_feature_eld.data.data.entitiy

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState

/**
 * Each embedded item gets a column prefix, so the three DBEldItem copies get distinct column names
 * such as drivingcolor.
 */
@Entity(tableName = "eld")
data class DBEld(
    @PrimaryKey
    val driverId: Long,
    val driverName: String?,
    val status: EldState?,
    val statusColor: Int?,
    @Embedded(prefix = "driving")
    val driving: DBEldItem?,
    @Embedded(prefix = "onShift")
    val onShift: DBEldItem?,
    @Embedded(prefix = "onCycle")
    val onCycle: DBEldItem?,
    val nextBrakeTime: Long?,
)
