/*
 * Room data access for the DBVideoSource rows of a unit. replace swaps the unit's whole set of
 * source rows in one transaction, and getVideosForObject streams the current set to the
 * repository.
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
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoSource

import org.slf4j.LoggerFactory

@Dao
abstract class VideoDao {
    @Query("DELETE FROM DBVideoSource where unitId=:id")
    abstract fun delete(id: Long)

    @Delete
    abstract fun delete(data: DBVideoSource)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(employee: List<DBVideoSource>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSync(employee: List<DBVideoSource>): List<Long>

    /**
     * Wraps replaceSync in a Single on the io scheduler. VideoRepository flatMaps onto it, so the
     * wake and fetch results complete only after the rows are written.
     */
    fun replace(unitId: Long, data: List<DBVideoSource>): Single<List<Long>> =
        Single.fromCallable{
            replaceSync(unitId, data)
        }.subscribeOn(Schedulers.io())

    @Transaction
    open fun replaceSync(unitId: Long, data: List<DBVideoSource>): List<Long> {
        delete(unitId)
        return insertSync(data)
    }

    @Query("DELETE FROM DBVideoSource")
    abstract fun deleteAll()

    @Query("Select * from DBVideoSource where unitId=:id")
    abstract fun getVideosForObject(id: Long): Flowable<List<DBVideoSource>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(employee: DBVideoSource)

    @Query("SELECT * FROM DBVideoSource")
    abstract fun getGetVideosForAllObjects(): Flowable<List<DBVideoSource>>

    @Query("Select * from DBVideoSource where unitId=:id")
    abstract fun getVideosForObjectSync(id: Long): List<DBVideoSource>

    companion object {
        private val logger = LoggerFactory.getLogger(VideoDao::class.java)
    }

}
