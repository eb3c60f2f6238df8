/*
 * Gives Room access to the users table, with reads and writes returned as RxJava streams plus
 * blocking variants that run on the calling thread.
 */
package net.quasanor.prometheus.core_feature_login.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_login.data.db.entity.DBUser
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Dao
abstract class UserDao {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(UserDao::class.java)
    }

    /**
     * Emits a fresh list each time the users table changes; the list is empty when no row has this
     * id.
     */
    @Query("SELECT * FROM users WHERE id == :id")
    abstract fun getUserById(id: Long): Flowable<List<DBUser>>

    @Query("SELECT * FROM users WHERE id == :id")
    abstract fun getUserByIdSync(id: Long): DBUser

    @Query("SELECT * FROM users")
    abstract fun getGetUsersAll(): Flowable<List<DBUser>>

    /**
     * Completes empty when the table has no rows; without ORDER BY, which row comes first is not
     * fixed.
     */
    @Query("select * from users limit 1")
    abstract fun getFirstUser(): Maybe<DBUser>

    /**
     * REPLACE removes any row with the same id before inserting, and the emitted value is the
     * inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(employee: DBUser): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserSync(employee: DBUser): Long

    @Update
    abstract fun updateUser(employee: DBUser)

    @Delete
    abstract fun deleteUser(employee: DBUser)

    /**
     * Emits how many rows were removed, zero for an empty table.
     */
    @Query("DELETE FROM users")
    abstract fun deleteAllUsers(): Single<Int>
}
