/*
 * Room database holding the report template table; its schema version comes from the build config,
 * and its single DAO gives access to the table.
 */
package net.quasanor.prometheus.core_feature_reports.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import net.quasanor.prometheus.core_feature_reports.BuildConfig
import net.quasanor.prometheus.core_feature_reports.data.db.entity.DBReportTemplate

@Database(
    entities = [DBReportTemplate::class],
    version = BuildConfig.REPORTS_DB_VERSION_CODE,
    exportSchema = false
)
abstract class PrometheusReportsDb : RoomDatabase() {
    abstract fun reportsDao(): ReportsDao

    fun prepolulate() {
    }
}
