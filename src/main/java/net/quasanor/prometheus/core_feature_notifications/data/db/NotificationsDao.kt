/*
 * Room DAO for the notifications table. It provides inserts that skip existing ids, reactive and
 * blocking reads, and a delete of every row.
 */
package net.quasanor.prometheus.core_feature_notifications.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Maybe

import net.quasanor.prometheus.core_feature_notifications.data.db.entity.DBNotification

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Dao
abstract class NotificationsDao {
    /**
     * A row whose id already exists is skipped, and Room reports -1 for it in the returned ids.
     */
    @Insert(onConflict = IGNORE)
    abstract fun insert(employee: List<DBNotification>): Maybe<List<Long>>

    @Update
    abstract fun update(employee: DBNotification)

    @Delete
    abstract fun delete(employee: DBNotification)

    /**
     * Emits the full table again after every change to it.
     */
    @Query("SELECT * FROM notifications")
    abstract fun getGetTemplatesAll(): Flowable<List<DBNotification>>

    /**
     * Since id is the primary key, the list holds at most one row and is empty for an unknown id.
     */
    @Query("SELECT * FROM notifications WHERE id = :id")
    abstract fun getTemplateById(id: Long): Flowable<List<DBNotification>>

    /**
     * Returns null when no row matches. It blocks, so callers must run it off the main thread.
     */
    @Query("SELECT * FROM notifications WHERE id = :id")
    abstract fun getTemplateByIdSync(id: Long): DBNotification?

    @Query("DELETE FROM notifications")
    abstract fun deleteAll()

    companion object {
        private val logger : Logger = LoggerFactory.getLogger(NotificationsDao::class.java)
    }
}
