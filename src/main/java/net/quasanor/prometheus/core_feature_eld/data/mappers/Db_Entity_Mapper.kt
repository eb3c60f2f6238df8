/*
 * Turns Room rows into domain objects: a DBEld becomes a DriverEld with three EldData parts, and a
 * DBLogBookEvent becomes a LogBookEvent carrying only time and state. The list overloads map
 * element by element and keep the input order. The overloads share the name map and are chosen by
 * argument type, except mapLog for event lists, because two map(List<...>) overloads would have
 * the same JVM signature after erasure.
 */
package net.quasanor.prometheus.core_feature_eld.data.mappers

import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEld
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEldItem
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent
import net.quasanor.prometheus.core_feature_eld.domain.entity.DriverEld
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldData
import net.quasanor.prometheus.core_feature_eld.domain.entity.LogBookEvent
import org.slf4j.LoggerFactory

class Db_Entity_Mapper {
    companion object {
        private val logger = LoggerFactory.getLogger(Db_Entity_Mapper::class.java)

        @JvmStatic
        fun map(units: List<DBEld>): List<DriverEld> {
            val rtn = mutableListOf<DriverEld>()
            for (element in units) {
                rtn.add(map(element))
            }
            return rtn
        }

        @JvmStatic
        fun map(source: DBEld): DriverEld {
            // The driving columns feed the field named driver.
            return DriverEld(
                driverId = source.driverId,
                name = source.driverName,
                state = source.status,
                driver = map(source.driving),
                onShift = map(source.onShift),
                onCycle = map(source.onCycle),
                nextBrakeTime = source.nextBrakeTime
            )
        }

        @JvmStatic
        fun map(source: DBEldItem?): EldData {
            return EldData(
                color = source?.color,
                time1 = source?.time1,
                time2 = source?.time2
            )
        }

        @JvmStatic
        fun mapLog(units: List<DBLogBookEvent>): List<LogBookEvent> {
            val rtn = mutableListOf<LogBookEvent>()
            for (element in units) {
                rtn.add(map(element))
            }
            return rtn
        }

        @JvmStatic
        fun map(source: DBLogBookEvent): LogBookEvent {
            // eventId and driverId are dropped here, so the result cannot be traced back to its
            // row.
            return LogBookEvent(
                time = source.time,
                state = source.status,
            )
        }
    }
}
