/*
 * Room data access for video events (DBVideoEvent) and their per-camera sources
 * (DBVideoEventSource), both keyed by unitId and eventId. Unlike the other DAOs, its replace
 * methods merge instead of wiping. replaceSync removes only the events inside the given time
 * window that the new list lacks. replaceSyncSrc removes only those sources of the listed events
 * whose camera is absent. Both then REPLACE-insert the new rows over whatever remains. Each merge
 * runs as a transaction, and the Maybe wrappers run it on the io scheduler.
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

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEvent
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEventSource

import org.slf4j.LoggerFactory

@Dao
abstract class VideoEventsDao {
    @Query("DELETE FROM DBVideoEvent where unitId=:unitId")
    abstract fun deleteForUnit(unitId: Long)

    @Query("DELETE FROM DBVideoEventSource where unitId=:unitId")
    abstract fun deleteSourcesForUnit(unitId: Long)

    @Query("DELETE FROM DBVideoEventSource where unitId=:unitId and eventId=:eventId")
    abstract fun deleteSourcesForEvent(unitId: Long, eventId: String)

    @Delete
    abstract fun delete(data: DBVideoEvent)

    @Delete
    abstract fun delete(data: DBVideoEventSource)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(employee: List<DBVideoEvent>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSync(employee: List<DBVideoEvent>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSources(employee: List<DBVideoEventSource>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSourcesSync(employee: List<DBVideoEventSource>): List<Long>

    /**
     * start and end bound event_time inclusively in the lookup, so stored events of the unit
     * outside the window stay even when data lacks them.
     */
    fun replace(unitId: Long, data: List<DBVideoEvent>, start: Long, end: Long): Maybe<List<Long>> =
        Maybe.fromCallable{
            replaceSync(unitId, data, start, end)
        }.subscribeOn(Schedulers.io())

    @Transaction
    open fun replaceSync(unitId: Long, data: List<DBVideoEvent>, start: Long, end: Long): List<Long> {
        // Example: stored events A and B fall in the window and C falls outside, and data is [B,
        // D]. A is deleted, C is kept, B is overwritten and D is added.
        val oldEvents = getEventsForObjectSync(unitId, start, end)
        // drop stored events of the period that are absent from the new data
        if(!oldEvents.isNullOrEmpty())
        {
            // Events are matched by eventId alone, and every stored event is compared against the
            // whole new list.
            val deleteList = oldEvents.filter { ev -> !(data.any { ev.eventId == it.eventId }) }
            deleteList.forEach {delete(it)}
        }
        // Returns the row ids for the inserted data only. Deleted rows are not reported.
        return insertSync(data)
    }

    /**
     * dataEv decides which events get reconciled. Sources in data for events not in dataEv are
     * still inserted, but stored sources of those events are never removed.
     */
    fun replaceSrc(unitId: Long, dataEv: List<DBVideoEvent>, data: List<DBVideoEventSource>): Maybe<List<Long>> =
        Maybe.fromCallable{
            replaceSyncSrc(unitId, dataEv, data)
        }.subscribeOn(Schedulers.io())

    @Transaction
    open fun replaceSyncSrc(unitId: Long, dataEv: List<DBVideoEvent>, dataSrc: List<DBVideoEventSource>): List<Long> {
        dataEv.forEach { ev ->
            val oldVideos = getVideoForEventSync(unitId, ev.eventId)
            // drop stored sources of the event whose camera is absent from the new data
            if(!oldVideos.isNullOrEmpty())
            {
                // Example: event E has stored cameras X and Y, and the new sources for E are Y and
                // Z. X is deleted, Y is overwritten and Z is added. If data has no source for E at
                // all, every stored source of E is deleted.
                val newVideos = dataSrc.filter{it.eventId == ev.eventId}
                val deleteList = oldVideos.filter { old ->
                     !(newVideos.any { old.cameraId == it.cameraId })
                }
                deleteList.forEach { delete(it) }
            }
        }
        return insertSourcesSync(dataSrc)
    }

    /**
     * Clears only DBVideoEvent. Rows in DBVideoEventSource are left in place.
     */
    @Query("DELETE FROM DBVideoEvent")
    abstract fun deleteAll()

    @Query("Select * from DBVideoEvent where unitId=:unitId")
    abstract fun getEventsForObject(unitId: Long): Flowable<List<DBVideoEvent>>

    @Query("Select * from DBVideoEvent where unitId=:unitId and eventId=:eventId")
    abstract fun getEvent(unitId: Long, eventId: String): Flowable<List<DBVideoEvent>>

    @Query("Select * from DBVideoEvent where unitId=:unitId and eventId=:eventId")
    abstract fun getEventSync(unitId: Long, eventId: String): List<DBVideoEvent>

    /**
     * Both bounds are inclusive, so an event stamped exactly at start or end is returned.
     */
    @Query("Select * from DBVideoEvent where unitId=:unitId and event_time>=:start and event_time<=:end")
    abstract fun getEventsForObject(unitId: Long, start: Long, end: Long): Flowable<List<DBVideoEvent>>

    @Query("Select * from DBVideoEventSource where unitId=:unitId and eventId=:eventId")
    abstract fun getVideoForEventSync(unitId: Long, eventId: String): List<DBVideoEventSource>

    @Query("Select * from DBVideoEventSource where unitId=:unitId and eventId=:eventId")
    abstract fun getVideosForEvent(unitId: Long, eventId: String): Flowable<List<DBVideoEventSource>>

    /**
     * The cameraId overload narrows the result to the source rows of a single camera within the
     * event.
     */
    @Query("Select * from DBVideoEventSource where unitId=:unitId and eventId=:eventId AND cameraId=:cameraId")
    abstract fun getVideoForEventSync(unitId: Long, eventId: String, cameraId: String): List<DBVideoEventSource>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(employee: DBVideoEvent)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(employee: DBVideoEventSource)

    /**
     * Sets download_url on the DBVideoEvent rows that match unit, event and camera, and the Maybe
     * yields the number of rows changed.
     */
    @Query("UPDATE DBVideoEvent SET download_url =:url WHERE unitId=:unitId AND eventId=:eventId AND cameraId=:cameraId")
    abstract fun updateVideoUrl(unitId: Long, eventId: String, cameraId: String, url: String, time:Long): Maybe<Int>

    @Query("SELECT * FROM DBVideoEvent")
    abstract fun getGetEventsForAllObjects(): Flowable<List<DBVideoEvent>>

    @Query("SELECT * FROM DBVideoEventSource")
    abstract fun getGetVideosForAllObjects(): Flowable<List<DBVideoEventSource>>

    @Query("Select * from DBVideoEvent where unitId=:unitId")
    abstract fun getEventsForObjectSync(unitId: Long): List<DBVideoEvent>

    @Query("Select * from DBVideoEvent where unitId=:unitId and event_time>=:start and event_time<=:end")
    abstract fun getEventsForObjectSync(unitId: Long, start: Long, end: Long): List<DBVideoEvent>

    companion object {
        private val logger = LoggerFactory.getLogger(VideoEventsDao::class.java)
    }

}
