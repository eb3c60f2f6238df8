/*
 * Link table for the many-to-many relation between groups and zones; the composite key stops a
 * pair from being stored twice.
 */
package net.quasanor.prometheus.core_feature_zone.data.db.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(primaryKeys = arrayOf("groupId", "zoneId"),
    indices = arrayOf(
        Index(value = ["groupId"]),
        Index(value = ["zoneId"])))

data class DBGroupZoneCrossRef(val groupId: Long,
                                        val zoneId: Long
)
