/*
 * Result type that Room fills by reading a group row and then the zones linked to it through
 * DBGroupZoneCrossRef, matched on groupId and zoneId.
 */
package net.quasanor.prometheus.core_feature_zone.data.db.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class DBGroupWithZone(
    @Embedded val group: DBGroupOfZone,
    @Relation(
        parentColumn = "groupId",
        entityColumn = "zoneId",
        associateBy = Junction(DBGroupZoneCrossRef::class)
    )
    val objects: List<DBZone>
)
