/*
 * Room database with six entity tables and one DAO accessor per area. Converters is registered for
 * the whole database, so DeviceType, DeviceStatus and VideoType columns in every entity are stored
 * as integers.
 */
package net.quasanor.prometheus.core_feature_video.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBDevice
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEvent
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEventSource
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoPlayback
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoPlaybackEvent
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoSource

/**
 * Any schema change to these entities requires raising version, along with a migration or fallback
 * wherever the database is built, or Room refuses to open the existing file.
 */
@Database(entities = arrayOf(
        DBVideoSource::class,
        DBVideoEvent::class,
        DBVideoEventSource::class,
        DBVideoPlayback::class,
        DBVideoPlaybackEvent::class,
        DBDevice::class),
        version = 11)
@TypeConverters(Converters::class)
abstract class PrometheusVideoDb: RoomDatabase() {
    abstract fun videoDao(): VideoDao
    abstract fun videoEventsDao(): VideoEventsDao
    abstract fun videoPlaybackDao(): VideoPlaybackDao
    abstract fun deviceDao(): DeviceDao

}
