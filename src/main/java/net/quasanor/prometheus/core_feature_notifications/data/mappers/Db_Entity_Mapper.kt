/*
 * Turns Room rows into domain Notification objects, one for one and in the same order. The list
 * overload backs getNotifications and is called on every table emission. The constructor arguments
 * are positional, so reordering the fields of either class changes which value ends up where.
 */
package net.quasanor.prometheus.core_feature_notifications.data.mappers

import kotlin.jvm.JvmStatic

import net.quasanor.prometheus.core_feature_notifications.data.db.entity.DBNotification
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Db_Entity_Mapper {
    companion object {

        private val logger: Logger = LoggerFactory.getLogger(Db_Entity_Mapper::class.java)

        @JvmStatic
        fun map(units: List<DBNotification>): List<Notification> {
            // An empty table gives an empty list rather than no emission.
            val res = ArrayList<Notification>()
            for (t in units) {
                res.add(map(t))
            }
            return res
        }

        @JvmStatic
        fun map(source: DBNotification): Notification {
            return Notification(
                    source.id,
                    source.time,
                    source.message,
                    source.unitId,
                    source.locationString
            )
        }
    }
}
