/*
 * Converts a network DtoUser into a DBUser row. Custom fields are gathered into a name-to-value
 * map. Specific keys then set the unit flags, the temperature code and the video limit, while
 * identity and date/time fields are copied as they are.
 */
package net.quasanor.prometheus.core_feature_login.data.mappers

import java.util.Locale

import net.quasanor.prometheus.core_feature_login.data.db.entity.DBUser
import net.quasanor.prometheus.core_feature_login.data.net.dto.responce.DtoUser

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DTO_DB_Mapper {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)

        @JvmStatic
        fun map(source: DtoUser): DBUser {
            var distUnitsMi = false
            var speedMph = false
            var temperature: String? = null
            var timeLimit: Int? = null

            // Fields with null values are skipped, and if a name repeats, the later value wins.
            val map = mutableMapOf<String, String>()
            source.customFields?.forEach {
                if (it.value != null) {
                    map.put(it.name, it.value)
                }
            }

            map["speed_units"]?.let {
                // Only the exact lowercase text "mph" sets true; "MPH" or a missing key leaves it
                // false, and "mi" below follows the same rule.
                speedMph = it == "mph"
            }

            map["distance_units"]?.let {
                distUnitsMi = it == "mi"
            }

            map["temperature_units"]?.let {
                temperature = it
            }

            val time = map.get("stream_time_restriction")

            if (time != null) {
                // For example, "90" becomes 5400. Text that is not an integer makes toInt throw,
                // which fails the whole mapping.
                timeLimit = time.toInt() * 60 // received in minutes, stored in seconds
            }

            return DBUser(source.id,
                    source.login,
                    source.phone,
                    source.mail,
                    distanceUnitsMi = distUnitsMi,
                    speedUnitsMph = speedMph,
                    temprUnits = mapTempr(temperature),
                    timeTemplate = source.dateTimeFormat?.time ?: "",
                    dateTemplate = source.dateTimeFormat?.date ?: "",
                    videoTimeLimit = timeLimit
            )
        }

        // Stored codes: C = 0, F = 1, K = 2
        private fun mapTempr(data: String?): Int {
            // Matching ignores case, so "f" gives 1. Null falls back to C, and any unknown text
            // also gives 0.
            return when (data?.toUpperCase(Locale.ROOT) ?: "C") {
                "C" -> 0
                "F" -> 1
                "K" -> 2
                else -> 0
            }
        }

    }
}
