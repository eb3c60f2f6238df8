/*
 * Room database holding only the notifications table at schema version 3. Changing
 * DBNotification's columns requires raising the version.
 */
package net.quasanor.prometheus.core_feature_notifications.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import net.quasanor.prometheus.core_feature_notifications.data.db.entity.DBNotification

@Database(entities = [DBNotification::class], version = 3)
abstract class PrometheusNotificationsDb : RoomDatabase() {
    abstract fun notificationsDao(): NotificationsDao
}
