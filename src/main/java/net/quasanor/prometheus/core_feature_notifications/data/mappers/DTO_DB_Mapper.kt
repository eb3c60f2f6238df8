/*
 * Turns API response objects into Room rows field by field. The array overload, used by
 * fetchNotifications, applies the single-object overload to each element in order, so three DTOs
 * yield a three-row list in the same order. The constructor arguments are positional, so they must
 * follow DBNotification's field order.
 */
package net.quasanor.prometheus.core_feature_notifications.data.mappers

import kotlin.jvm.JvmStatic

import net.quasanor.prometheus.core_feature_notifications.data.db.entity.DBNotification
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.responce.DtoNotification

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DTO_DB_Mapper {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)

        @JvmStatic
        fun map(units: Array<DtoNotification>): List<DBNotification> {
            // An empty array gives an empty list, which is still passed on to insert.
            val res = ArrayList<DBNotification>()
            for (t in units) {
                res.add(map(t))
            }
            return res
        }

        @JvmStatic
        fun map(source: DtoNotification): DBNotification {
            return DBNotification(
                    source.id,
                    source.time,
                    source.message,
                    source.unitId,
                    source.locationString
            )
        }
    }
}
