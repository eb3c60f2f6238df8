/*
 * Room database holding the DBEld and DBLogBookEvent tables, with one DAO for each; Converters is
 * registered for the whole database, so any EldState field in either entity is stored through it.
 */
package net.quasanor.prometheus.core_feature_eld.data.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEld
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent

@TypeConverters(Converters::class)
@Database(entities = [DBEld::class, DBLogBookEvent::class], version = 4)
internal abstract class PrometheusEldDb: RoomDatabase(){

    abstract fun eldDao(): EldDao
    abstract fun logBookDao(): LogBookDao

}
