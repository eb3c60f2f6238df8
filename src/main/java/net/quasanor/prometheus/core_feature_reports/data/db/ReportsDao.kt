/*
 * Room DAO for the reports_templates table. Reads come back either as Flowable streams or
 * synchronously, and inserts return row ids through a Maybe. Updates and deletes run as plain
 * blocking calls.
 */
package net.quasanor.prometheus.core_feature_reports.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Maybe
import net.quasanor.prometheus.core_feature_reports.data.db.entity.DBReportTemplate
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Dao
abstract class ReportsDao {
    @Query("SELECT * FROM reports_templates")
    abstract fun getGetTemplatesAll(): Flowable<List<DBReportTemplate>>

    /**
     * Emits a list of zero or one element, because the query is limited to one row; an empty list
     * means no template has that id.
     */
    @Query("SELECT * FROM reports_templates WHERE id = :id LIMIT 1")
    abstract fun getTemplateById(id: Long): Flowable<List<DBReportTemplate>>

    /**
     * Blocking variant of the lookup above; it returns null when no row matches the id.
     */
    @Query("SELECT * FROM reports_templates WHERE id = :id LIMIT 1")
    abstract fun getTemplateByIdSync(id: Long): DBReportTemplate?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(employee: List<DBReportTemplate>): Maybe<List<Long>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(employee: DBReportTemplate)

    @Delete
    abstract fun delete(employee: DBReportTemplate)

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ReportsDao::class.java)
    }
}
