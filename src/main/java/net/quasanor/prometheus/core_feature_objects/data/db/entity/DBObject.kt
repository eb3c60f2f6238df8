/*
 * Room entity for the objects table, with one row per objectId; @Embedded flattens the latest
 * message into that same row, and the secondary constructor creates a stub row known only by its
 * id.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The NOCASE collation makes SQLite ignore ASCII letter case when it compares or sorts by name.
 */
@Entity(tableName = "objects")
data class DBObject(
    @PrimaryKey
    var objectId: Long,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    var name: String = "",
    var icon: String? = null,
    var loadTimeStamp: Long = 0,
    var isStub: Boolean = false,
    var isSelected: Boolean = false,
    @Embedded
    var lastMessage: DBMessage? = null,
    var apolloEld: Boolean = false,
    var hasVideo: Boolean = false
) {
    // Placeholder object known only by its id
    constructor(objectId: Long) : this(objectId, "", null, 0, true, false, null, false)
}
