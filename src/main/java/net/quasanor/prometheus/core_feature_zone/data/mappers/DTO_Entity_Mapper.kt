/*
 * Converts a domain GeozoneFull back into the network DtoGeoZone, flattening its points into the
 * text that DTO_DB_Mapper.mapToZoneArea parses. The parser reads only the first two numbers of
 * each ';'-separated piece, so both point forms written here read back the same way.
 */
package net.quasanor.prometheus.core_feature_zone.data.mappers

import kotlin.jvm.JvmStatic
import net.quasanor.prometheus.core_feature_zone.data.net.dto.responce.DtoGeoZone
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus.core_feature_zone.domain.entity.Point
import org.slf4j.LoggerFactory

class DTO_Entity_Mapper {
    companion object {
        private val logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)

        @JvmStatic
        fun map(source: GeozoneFull): DtoGeoZone {
            return DtoGeoZone(
                    source.zoneId,
                    source.name,
                    "" + source.radius,
                    source.descr,
                    0f,
                    "",
                    pointsToString(source.points)
            )
        }

        @JvmStatic
        fun pointsToString(pointsList: List<Point>?): String {
            val builder = StringBuilder()

            // A null or empty list gives "", which mapToZoneArea turns into an empty region.
            if (!pointsList.isNullOrEmpty()) {
                // Each point ends with ';', so [(1.0,2.0),(3.0,4.0)] gives "1.0,2.0;3.0,4.0;".
                if (pointsList.size > 1) {
                    pointsList.forEach {
                        builder.append(it.lat)
                                .append(",")
                                .append(it.lon)
                                .append(";")
                    }
                } else {
                    // A single point is written with a trailing ",0" and no ';', so (5.0,6.0)
                    // gives "5.0,6.0,0".
                    builder.append(pointsList[0].lat)
                            .append(",")
                            .append(pointsList[0].lon)
                            .append(",")
                            .append("0")
                }
            }

            return builder.toString()
        }
    }
}
