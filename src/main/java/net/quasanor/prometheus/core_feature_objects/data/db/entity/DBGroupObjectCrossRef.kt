/*
 * Room join table linking groups to objects. Its composite key allows each group–object pair only
 * once.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["groupId", "objectId"], tableName = "groupObjectCrossRef")
data class DBGroupObjectCrossRef(
    val groupId: Long,
    val objectId: Long
)
