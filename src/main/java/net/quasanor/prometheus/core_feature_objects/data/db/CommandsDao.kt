/*
 * Room DAO with one query, which streams the object-info row for an id read inside a transaction;
 * Room's Flowable emits nothing while no row matches.
 */
package net.quasanor.prometheus.core_feature_objects.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo
import org.slf4j.LoggerFactory

@Dao
abstract class CommandsDao {

    companion object {
        private val logger = LoggerFactory.getLogger(CommandsDao::class.java)
    }

    @Query("SELECT * FROM MyObjectInfoDBEntity WHERE id = :id")
    @Transaction
    abstract fun getTemplateById(id: Long): Flowable<DBObjectInfo>
}
