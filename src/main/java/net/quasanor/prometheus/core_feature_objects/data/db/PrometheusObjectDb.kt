/*
 * Defines the Room database holding objects, their info, groups and group–object links, with
 * SensorsConverters for column types and accessors for the two DAOs.
 */
package net.quasanor.prometheus.core_feature_objects.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import net.quasanor.prometheus.core_feature_objects.data.db.converters.SensorsConverters
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroup
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupObjectCrossRef
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObject
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo

/**
 * Changing any of the four entities requires raising version above 6 and supplying a migration or
 * a destructive fallback when the database is built.
 */
@Database(entities = [DBObject::class, DBObjectInfo::class, DBGroup::class, DBGroupObjectCrossRef::class], version = 6)
@TypeConverters(SensorsConverters::class)
abstract class PrometheusObjectDb: RoomDatabase() {
    abstract fun objectsDao(): ObjectsAllDao

    abstract fun commandDao(): CommandsDao

    fun prepolulate(){

    }
}
