/*
 * Room relation result that pairs one group with the DBObject rows reached through
 * groupObjectCrossRef, matching on groupId and each object's objectId column.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

@Keep
data class DBGroupWithUsers(
    @Embedded val group: DBGroup,
    @Relation(
        parentColumn = "groupId",
        entityColumn = "objectId",
        associateBy = Junction(DBGroupObjectCrossRef::class)
    )
    val objects: List<DBObject>
)
