/*
 * Converts network message DTOs into MessageShort domain entities. Both mapMsg overloads, one for
 * a list and one for an array, walk the input in order and skip every DTO whose time is null. Each
 * remaining DTO goes to map, which replaces null numbers with zero and a null address with an
 * empty string. The ignition argument is always false. isIgnition reads an ignition flag out of a
 * sensors JSON array.
 */
package net.quasanor.prometheus.core_feature_routs.data.mappers

import com.google.gson.JsonArray

import net.quasanor.prometheus.core_feature_routs.data.net.dto.responce.DtoLmsg
import net.quasanor.prometheus.core_feature_routs.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_routs.domain.entity.Point

import org.slf4j.LoggerFactory

class DTO_Entity_Mapper {
    companion object {

        private val logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)

        @JvmStatic
        fun mapMsg(units: List<DtoLmsg>): List<MessageShort> {
            val list: MutableList<MessageShort> = ArrayList<MessageShort>()
            for (u in units) {
                // Filtering on time here is what makes the non-null assertion on time inside map
                // safe to reach.
                if (u.time != null) {
                    list.add(map(u))
                }
            }
            return list
        }
 fun mapMsg(units: Array<DtoLmsg>): List<MessageShort> {
            val list: MutableList<MessageShort> = ArrayList()
            for (u in units) {
                if (u.time != null) {
                    list.add(map(u))
                }
            }
            return list
        }

        @JvmStatic
        private fun map(source: DtoLmsg): MessageShort {

            // Valid only if both coordinates are present and non-zero; for example lat 55.7 with
            // lon null gives false, while the Point is still built with lon 0.0.
            val isValid: Boolean = source.lat != null && source.lat != 0.0 && source.lon != null && source.lon != 0.0

            // Arguments are positional, so their order must match the MessageShort constructor
            // exactly.
            return MessageShort(
                    source.time!!,
                    Point(source.lat ?: 0.0, source.lon ?: 0.0, source.height ?: 0.0),
                    source.speed ?: 0, source.course ?: 0, source.sats ?: 0, source.address ?: "", source.lastTimeInMove ?: 0, false, isValid)

        }

        /**
         * Returns true only when the first sensor whose type is "ign" has value "1". A null array
         * gives false, and any missing key or non-object element throws into the empty catch,
         * leaving the result false.
         */
        private fun isIgnition(sensorsJson: JsonArray?): Boolean {
            var ignition = false
            if (sensorsJson == null) {
                return ignition
            }
            try {
                for (je in sensorsJson) {
                    val sensor = je.asJsonObject
                    if ("ign" == sensor["type"].asString) {
                        ignition = "1" == sensor["value"].asString
                        break
                    }
                }
            } catch (ignored: Exception) {
            }
            return ignition
        }
    }
}
