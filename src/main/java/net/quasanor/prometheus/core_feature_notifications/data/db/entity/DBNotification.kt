/*
 * A stored notification row. Its id is the primary key, so an insert with IGNORE skips duplicates,
 * and both mappers copy these same five fields.
 */
package net.quasanor.prometheus.core_feature_notifications.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class DBNotification(@PrimaryKey val id: Long,
                          val time: Long,
                          val message: String,
                          val unitId: Long,
                          val locationString: String
)
