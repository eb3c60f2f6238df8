/*
 * Room entity for the group table, keyed by groupId, the column DBGroupWithUsers joins on.
 * loadTimeStamp defaults to 0 and icon may be null.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "group")
data class DBGroup(
    @PrimaryKey var groupId: Long,
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "loadTimeStamp") var loadTimeStamp: Long = 0,
    @ColumnInfo(name = "icon") var icon: String? = null
)
