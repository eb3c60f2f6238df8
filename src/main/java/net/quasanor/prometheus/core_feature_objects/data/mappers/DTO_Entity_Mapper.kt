/*
 * Converts between domain entities and network DTOs: a command template goes out as a DTO, and
 * last-message DTOs come back as short message entities. Both mapMsg overloads drop entries
 * without a time and pass the rest to the private map, which turns missing numbers into zero and a
 * missing address into an empty string. A helper reads ignition state from a sensor JSON array and
 * treats any bad input as off.
 */
package net.quasanor.prometheus.core_feature_objects.data.mappers

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoCommandTemplate
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoLmsg
import net.quasanor.prometheus.core_feature_objects.domain.entity.CommandTemplate
import net.quasanor.prometheus.core_feature_objects.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_objects.domain.entity.Point

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DTO_Entity_Mapper {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)
        @JvmStatic
        fun map(source: CommandTemplate): DtoCommandTemplate =
            DtoCommandTemplate(source.id, source.name, source.text, source.type)

        /**
         * Keeps input order and skips every message whose time is null, so the result can be
         * shorter than the input; an empty array gives an empty list.
         */
        fun mapMsg(units: Array<DtoLmsg>): List<MessageShort> {
            val list = mutableListOf<MessageShort>()
            units.forEach {
                if (it.time != null) list.add(map(it))
            }
            return list
        }

        /**
         * Same filtering as the array overload, for lists; JvmStatic lets Java callers reach it
         * without going through Companion.
         */
        @JvmStatic
        fun mapMsg(units: List<DtoLmsg>): List<MessageShort> {
            val list = mutableListOf<MessageShort>()
            units.forEach {
                if (it.time != null) list.add(map(it))
            }
            return list
        }


        /**
         * Location counts as valid only when lat and lon are both present and non-zero; for
         * example lat 55.7 with lon 0.0 gives false, though the point still keeps 55.7.
         */
        @JvmStatic
        private fun map(source: DtoLmsg): MessageShort {
            return MessageShort(
                isLocValid = source.lat != null && source.lat != 0.0 && source.lon != null && source.lon != 0.0,
                time = source.time,
                position = Point(
                    lat = source.lat ?: 0.0,
                    lon = source.lon ?: 0.0,
                    alt = source.height ?: 0.0
                ),
                speed = source.speed ?: 0,
                bearing = source.course ?: 0,
                sats = source.sats ?: 0,
                address = source.address ?: "",
                lastTimeInMove = source.lastTimeInMove ?: 0,
                ignition = false
            )
        }

        /** Reads the value of the first sensor of type "ign"; any malformed entry yields false. */
        private fun isIgnition(sensorsJson: JsonArray?): Boolean {
            // A null array is read as ignition off.
            if (sensorsJson == null) return false
            return try {
                for (element in sensorsJson) {
                    with(element as JsonObject) {
                        if ("ign" == get("type").asString) {
                            // Only the exact string "1" counts as on, so "true" or "0" give false.
                            return get("value").asString == "1"
                        }
                    }
                }
                false
            } catch (e: Exception) {
                false
            }
        }


    }
}
