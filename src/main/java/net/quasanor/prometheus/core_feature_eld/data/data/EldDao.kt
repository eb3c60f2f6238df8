/*
 * Room access to the DBEld table. Flowable queries re-emit whenever the table changes, inserts
 * replace rows that share a primary key and report row ids through Maybe, and deleteAll empties
 * the table for every owner.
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
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEld
import org.slf4j.LoggerFactory

@Dao
internal abstract class EldDao {
    companion object {
        private val logger = LoggerFactory.getLogger(EldDao::class.java)
    }

    @Query("SELECT * FROM DBEld where ownerId = :id")
    abstract fun getTemplateById(id: Long): Flowable<List<DBEld>>

    /**
     * Blocking form of the query above that returns one row rather than a list; Room by default
     * rejects it on the main thread.
     */
    @Query("SELECT * FROM DBEld where ownerId = :id")
    abstract fun getTemplateByIdSync(id: Long): DBEld

    @Query("DELETE FROM DBEld")
    abstract fun deleteAll()

    @get:Query("SELECT * FROM DBEld")
    abstract val getEldForDriverAll: Flowable<List<DBEld>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(employee: List<DBEld>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(employee: DBEld): Maybe<Long>

    @Update
    abstract fun update(employee: DBEld)

    @Delete
    abstract fun delete(employee: DBEld)
}
