/*
 * Stores and reads playback records for a unit through Room, each operation offered as a blocking
 * call or an RxJava stream. The sync and async query pairs run the same SQL; the Flowable forms
 * emit again whenever the table changes. replaceSync ties the pieces together in one transaction:
 * it reads the stored rows in a time window, deletes those whose recordId is missing from the new
 * data, then inserts everything. replace runs that same work off the calling thread.
 */
package net.quasanor.prometheus.core_feature_video.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoPlayback
import org.slf4j.LoggerFactory

@Dao
abstract class VideoPlaybackDao {
    companion object {
        private val logger = LoggerFactory.getLogger(VideoPlaybackDao::class.java)
    }

    /**
     * With REPLACE, a row that has the same unitId and recordId overwrites the old one, so
     * replaceSync can re-insert records it kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSync(employee: List<DBVideoPlayback>): List<Long>

    /**
     * No conflict strategy is set, so Room's default ABORT applies and a duplicate key fails the
     * Maybe with an error.
     */
    @Insert
    abstract fun insert(employee: List<DBVideoPlayback>): Maybe<List<Long>>

    @Update
    abstract fun update(employee: DBVideoPlayback)

    @Delete
    abstract fun delete(data: DBVideoPlayback)

    @Query("SELECT * from videoPlayback WHERE unitId= :unitId and recordId=:recordId")
    abstract fun getEvent(unitId: Long, recordId: String): Flowable<List<DBVideoPlayback>>

    @Query("SELECT * from videoPlayback WHERE unitId= :unitId and recordId=:recordId")
    abstract fun getEventSync(unitId: Long, recordId: String): List<DBVideoPlayback>

    @Query("DELETE FROM videoPlayback")
    abstract fun deleteAll()

    @Query("SELECT * from videoPlayback")
    abstract fun getGetEventsForAllObjects(): Flowable<List<DBVideoPlayback>>

    @Query("select * from videoPlayback where unitId=:unitId")
    abstract fun getEventsForObject(unitId: Long): Flowable<List<DBVideoPlayback>>

    @Query("select * from videoPlayback where unitId=:unitId")
    abstract fun getEventsForObjectSync(unitId: Long): List<DBVideoPlayback>

    /**
     * A row matches when its start or its end lies inside the inclusive window. For a window of
     * 10..20, a record from 5..25 has neither end inside, so it is not returned.
     */
    @Query("select * from videoPlayback where unitId=:unitId and ((startTime between :start and :end) or (endTime between :start and :end))")
    abstract fun getEventsForObject(unitId: Long, start: Long, end: Long): Flowable<List<DBVideoPlayback>>

    @Query("select * from videoPlayback where unitId=:unitId and ((startTime between :start and :end) or (endTime between :start and :end))")
    abstract fun getEventsForObjectSync(unitId: Long, start: Long, end: Long): List<DBVideoPlayback>

    @Query("delete from videoPlayback where unitId=:unitId")
    abstract fun deleteForUnit(unitId: Long)

    // Deletes stored records in the range that are absent from the new data, then inserts the new data
    @Transaction
    open fun replaceSync(unitId: Long, data: List<DBVideoPlayback>, start: Long, end: Long): List<Long> {
        // Only rows that this window test finds can be deleted; older or later rows for the unit
        // stay untouched.
        val original = getEventsForObjectSync(unitId, start, end)
        if (original.isNotEmpty()) {
            original.filter {
                // Every stored row scans the whole new list for its recordId, so the cost is
                // stored rows times new rows.
                val new = data.filter { new: DBVideoPlayback -> new.recordId == it.recordId }
                return@filter new.isEmpty()
            }.map {
                delete(it)
            }
        }
        // All new rows are inserted, including ones that already exist, relying on REPLACE to
        // overwrite them.
        return insertSync(data)
    }

    /**
     * The Maybe succeeds with the inserted row ids, and the database work runs on the io
     * scheduler.
     */
    fun replace(unitId: Long, data: List<DBVideoPlayback>, start: Long, end: Long): Maybe<List<Long>> {
        return Maybe.fromCallable {
            return@fromCallable replaceSync(unitId, data, start, end)
        }.subscribeOn(Schedulers.io())
    }
}
