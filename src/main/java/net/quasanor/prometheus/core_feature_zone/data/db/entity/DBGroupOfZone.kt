/*
 * Room table of zone groups keyed by groupId, with loadTimeStamp marking the load that wrote each
 * row.
 */
package net.quasanor.prometheus.core_feature_zone.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DBGroupOfZone(
    @PrimaryKey
    val groupId: Long,
    var name: String = "",
    var loadTimeStamp:Long =0
)
