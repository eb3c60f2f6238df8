package net.quasanor.prometheus.core_feature_reports.data.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * order keeps the position the template had in the server list.
 */
@Keep
@Entity(tableName = "reports_templates")
data class DBReportTemplate(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "order") val order: Int
)
