/*
 * Room access to DBLogBookEvent rows, each with an ownerId and a time..finish span. The range
 * queries use an overlap test, so an event is returned whenever part of it lies inside from..to.
 * Inserts replace rows with a clashing primary key.
 */
package net.quasanor.prometheus.core_feature_eld.data.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Maybe
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent
import org.slf4j.LoggerFactory

@Dao
abstract class LogBookDao {

    companion object {
        private val logger = LoggerFactory.getLogger(LogBookDao::class.java)
    }

    @Query("DELETE FROM DBLogBookEvent")
    abstract fun deleteAll()

    @get:Query("SELECT * FROM DBLogBookEvent")
    abstract val getLogAll: Flowable<List<DBLogBookEvent>>

    /**
     * With from = 100 and to = 200, an event spanning 50..150 matches. An event spanning 200..300
     * does not, because time is not below to, and 20..100 does not, because finish is not above
     * from.
     */
    @Query("SELECT * FROM DBLogBookEvent where ownerId = :driverId and time < :to and finish > :from")
    abstract fun getForDriver(driverId: Long, from: Long, to: Long): Flowable<List<DBLogBookEvent>>

    /**
     * Same filter as getForDriver, sorted so the earliest overlapping event comes first.
     */
    @Query("SELECT * FROM DBLogBookEvent where ownerId = :driverId and time < :to and finish > :from order by time")
    abstract fun getForDriverExtTime(driverId: Long, from: Long, to: Long): Flowable<List<DBLogBookEvent>>

    @Query("SELECT * FROM DBLogBookEvent where ownerId = :driverId order by time")
    abstract fun getForDriverAll(driverId: Long): Flowable<List<DBLogBookEvent>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(employee: List<DBLogBookEvent>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(employee: DBLogBookEvent): Maybe<Long>

    @Update
    abstract fun update(employee: DBLogBookEvent)

    @Delete
    abstract fun delete(employee: DBLogBookEvent)
}
