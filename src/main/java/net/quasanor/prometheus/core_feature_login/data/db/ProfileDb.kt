/*
 * Declares the Room database holding one users table of DBUser rows, at schema version 1 with no
 * exported schema, reached through userDao.
 */
package net.quasanor.prometheus.core_feature_login.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import net.quasanor.prometheus.core_feature_login.data.db.entity.DBUser

@Database(
    entities = [DBUser::class],
    version = 1,
    exportSchema = false
)
abstract class ProfileDb : RoomDatabase() {

    fun prepolulate() {
    }
    abstract fun userDao(): UserDao
}
