/*
 * Room data access for DBDevice rows keyed by unitId, with deletes, REPLACE inserts in Maybe and
 * blocking forms, and queries for one unit or for all units. The repository writes through
 * insertSync and reads through getVideosForObject, whose Flowable emits again whenever the table
 * changes.
 */
package net.quasanor.prometheus.core_feature_video.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBDevice

import org.slf4j.LoggerFactory

@Dao
abstract class DeviceDao {
    @Query("DELETE FROM DBDevice where unitId=:id")
    abstract fun delete(id: Long)

    @Delete
    abstract fun delete(data: DBDevice)

    /**
     * With REPLACE, a row whose primary key already exists overwrites the stored row. The returned
     * list holds the row ids of the inserted rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(employee: List<DBDevice>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSync(employee: List<DBDevice>): List<Long>

    /**
     * Runs replaceSync on the io scheduler, so the blocking delete and insert happen off the
     * subscriber's thread.
     */
    fun replace(unitId: Long, data: List<DBDevice>): Maybe<List<Long>> =
            Maybe.fromCallable{
                replaceSync(unitId, data)
            }.subscribeOn(Schedulers.io())

    /**
     * Deletes every device row of the unit and then inserts the given list. Rows missing from the
     * list are therefore gone afterwards, and an empty list leaves the unit with no devices.
     */
    open fun replaceSync(unitId: Long, data: List<DBDevice>): List<Long> {
        delete(unitId)
        return insertSync(data)
    }

    @Query("DELETE FROM DBDevice")
    abstract fun deleteAll()

    @Query("Select * from DBDevice where unitId=:id")
    abstract fun getVideosForObject(id: Long): Flowable<List<DBDevice>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(employee: DBDevice)

    @Query("SELECT * FROM DBDevice")
    abstract fun getGetVideosForAllObjects(): Flowable<List<DBDevice>>

    @Query("Select * from DBDevice where unitId=:id")
    abstract fun getVideosForObjectSync(id: Long): List<DBDevice>

    companion object {
        private val logger = LoggerFactory.getLogger(DeviceDao::class.java)
    }

}
