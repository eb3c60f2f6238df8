package net.quasanor.prometheus.core_feature_zone.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Listed among the database entities only; nothing reads or writes it (areas are kept in
 * DBZoneArea).
 */
@Entity
data class DBArea(
    @PrimaryKey
    val areaId: Long
)
