/*
 * Room database holding zone groups, zones, their link table and area data, reached through the
 * one GeozonesAllDao.
 */
package net.quasanor.prometheus.core_feature_zone.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBArea
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBArea_Points
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupOfZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupZoneCrossRef
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneArea

@Database(entities = arrayOf(

    DBGroupOfZone::class,
    DBZone::class,
    DBGroupZoneCrossRef::class,

    DBZoneArea::class,
        DBArea::class,
        DBArea_Points::class),
    version = 2,
    exportSchema = false)

abstract class PrometheusZonesDb : RoomDatabase() {

    abstract fun geozonesDao(): GeozonesAllDao

    fun prepolulate(){

    }
}
