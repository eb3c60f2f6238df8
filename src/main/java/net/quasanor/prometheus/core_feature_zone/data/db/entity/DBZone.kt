/*
 * Room table of zones keyed by zoneId; isSelected holds the selection the DAO toggles, and
 * loadTimeStamp is compared by deleteZonesByTime.
 */
package net.quasanor.prometheus.core_feature_zone.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DBZone(
    @PrimaryKey
        val zoneId: Long,
        var name: String = "",
        var description : String? = null,
        var loadTimeStamp:Long =0,
        val isStub: Boolean = false,
        var isSelected: Boolean = false,
        var maxSpeed:Float? = null
    )
