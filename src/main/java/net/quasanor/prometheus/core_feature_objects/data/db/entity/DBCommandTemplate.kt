/*
 * Room entity for the command_template table, keyed by an id the caller must supply, with name,
 * text and type defaulting to empty strings. SensorsConverters also stores lists of it as JSON.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "command_template")
data class DBCommandTemplate(
    @PrimaryKey @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "text") var text: String = "",
    @ColumnInfo(name = "type") var type: String = ""
)
