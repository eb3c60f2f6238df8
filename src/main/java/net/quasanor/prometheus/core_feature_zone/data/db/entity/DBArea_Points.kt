package net.quasanor.prometheus.core_feature_zone.data.db.entity

import androidx.room.Entity

/**
 * Listed among the database entities only; nothing reads or writes it (the points of an area are
 * kept in DBZoneArea.region).
 */
@Entity(primaryKeys = ["areaId", "pointId"])
data class DBArea_Points(
    val areaId: Long,
    val pointId: Long
)
