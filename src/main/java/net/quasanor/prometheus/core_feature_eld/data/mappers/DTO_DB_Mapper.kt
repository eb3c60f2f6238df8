/*
 * Converts network DTOs into Room rows: a DtoEld becomes a DBEld, and a DtoLogBookEvent array
 * becomes a list of DBLogBookEvent for one driver. On the eld path, each "HH:MM/HH:MM" string is
 * split into two second counts and each color string goes through Color.parseColor. Duty status
 * strings and numeric event codes are each mapped onto EldState, with UNDEFINED as the fallback.
 * The log path filters events before mapping them one by one, and every function is a stateless
 * static in the companion.
 */
package net.quasanor.prometheus.core_feature_eld.data.mappers

import android.graphics.Color
import java.util.Locale
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEld
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBEldItem
import net.quasanor.prometheus.core_feature_eld.data.data.entitiy.DBLogBookEvent
import net.quasanor.prometheus.core_feature_eld.data.net.dto.responce.DtoEld
import net.quasanor.prometheus.core_feature_eld.data.net.dto.responce.DtoLogBookEvent
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState
import org.slf4j.LoggerFactory

class DTO_DB_Mapper {
    companion object {
        private val logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)

        @JvmStatic
        fun map(units: Array<DtoEld>): List<DBEld> {
            val rtn = mutableListOf<DBEld>()
            for (element in units) {
                rtn.add(map(element))
            }
            return rtn
        }

        @JvmStatic
        fun map(sourceData: DtoEld): DBEld {
            // Color.parseColor throws IllegalArgumentException on an unparsable color string, and
            // mapEldItem throws on malformed time strings, so one bad DTO stops the whole array
            // overload.
            return DBEld(
                driverId = sourceData.driverId,
                driverName = sourceData.driverName,
                driving =mapEldItem(sourceData.drivingString, sourceData.drivingColor),
                onShift = mapEldItem(sourceData.onDutyString, sourceData.onDutyColor),
                onCycle = mapEldItem(sourceData.onDutyWeekString, sourceData.onDutyWeekColor),
                status = parseStatus(sourceData.currentDutyStatus),
                nextBrakeTime = sourceData.next30BreakTimestamp,
                statusColor = Color.parseColor(sourceData.currentDutyStatusColor)
            )
        }

        // data has the form "HH:MM/HH:MM"; both times are converted to seconds
        @JvmStatic
        fun mapEldItem(data: String, colorString: String): DBEldItem {
            // The destructuring needs at least two parts: a string without "/" throws
            // IndexOutOfBoundsException, and any parts after the second are ignored.
            val (time1, time2) = data.split("/")
            val time_1arr = time1.split(":")
            // toLong throws NumberFormatException on text that is not a plain integer, such as
            // padded digits.
            val hours_1 = time_1arr[0].toLong()
            val minutes_1 = time_1arr[1].toLong()
            val time_2arr = time2.split(":")
            val hours_2 = time_2arr[0].toLong()
            val minutes_2 = time_2arr[1].toLong()
            val minutesInHour = 60L
            // Multiplying by 60 twice turns hours and minutes into seconds, e.g. "02:30/10:05"
            // gives (2*60+30)*60 = 9000 and (10*60+5)*60 = 36300.
            val swTime = (hours_1 * minutesInHour + minutes_1) * minutesInHour
            val nextLoTime = (hours_2 * minutesInHour + minutes_2) * minutesInHour
            val color = Color.parseColor(colorString)
            return DBEldItem(color, swTime, nextLoTime)
        }


        @JvmStatic
        private fun parseStatus(status: String): EldState {
            // Matching ignores case through English lowercasing, so "D" and "d" both give DRIVING,
            // and any other code gives UNDEFINED.
            return when (status.lowercase(Locale.ENGLISH)) {
                "off" -> EldState.OFF_DUTY
                "on" -> EldState.NOT_DRIVING
                "sb" -> EldState.SLEEPER_BERTH
                "d" -> EldState.DRIVING
                else -> {
                    EldState.UNDEFINED
                }
            }
        }

        /**
         * Input order is kept, e.g. event types [2,1,3,1] keep the first event and then the two
         * type-1 events, giving three rows.
         */
        @JvmStatic
        fun map(driverId: Long, units: Array<DtoLogBookEvent>): List<DBLogBookEvent> {
            val rtn = mutableListOf<DBLogBookEvent>()
            for (element in units) {
                //The first event is always kept, after it only events of type 1
                if (element.eventType != 1 && rtn.isNotEmpty()) continue
                rtn.add(map(driverId, element))
            }
            return rtn
        }

        @JvmStatic
        fun map(driverId: Long, sourceData: DtoLogBookEvent): DBLogBookEvent {
            // hosEventId becomes the string primary key, while driverId comes from the caller
            // because the event DTO is not read for it.
            return DBLogBookEvent(
                eventId = sourceData.hosEventId.toString(),
                driverId = driverId,
                time = sourceData.epochTimestamp,
                status = parseStatusCode(sourceData.eventCode),
            )
        }


        @JvmStatic
        private fun parseStatusCode(status: Int): EldState {
            // Codes 1 to 4 map onto the same four states the string parser uses, and any other
            // code gives UNDEFINED.
            return when (status) {
                1 -> EldState.OFF_DUTY
                2 -> EldState.SLEEPER_BERTH
                3 -> EldState.DRIVING
                4 -> EldState.NOT_DRIVING
                else -> {
                    EldState.UNDEFINED
                }
            }
        }
    }
}
