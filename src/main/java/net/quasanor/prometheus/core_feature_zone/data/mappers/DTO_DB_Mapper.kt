/*
 * Converts zone data received from the network into Room entities. Group DTOs become group rows,
 * bare id arrays become stub zones, and each full geozone DTO becomes a zone row paired with an
 * area row through mapToFull, which calls mapZoneShort and then mapToZoneArea. The area parser
 * turns the ';'-separated point text into a region list, a bounding box and a color int. Any
 * exception from that parser is logged and replaced by an empty area, so one bad zone does not
 * abort a whole mapZoneFull batch. The functions are stateless and share only a logger and a
 * compiled regex.
 */
package net.quasanor.prometheus.core_feature_zone.data.mappers

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupOfZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBPoint
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneArea
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneWithArea
import net.quasanor.prometheus.core_feature_zone.data.net.dto.responce.DtoGeoZone
import net.quasanor.prometheus.core_feature_zone.data.net.dto.responce.DtoGroupOfZone
import org.slf4j.LoggerFactory
import kotlin.text.Regex

class DTO_DB_Mapper {
    companion object {
        private val logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)

        @JvmStatic
        fun map(source: DtoGroupOfZone, loadTimestamp: Long): DBGroupOfZone {
            // A null name is stored as an empty string, and the caller's timestamp marks when the
            // group was loaded.
            return DBGroupOfZone(
                    groupId = source.id,
                    name = source.name ?: "",
                    loadTimeStamp = loadTimestamp
            )
        }

        @JvmStatic
        fun mapGroupOfZone(units: List<DtoGroupOfZone>, loadTimestamp: Long): List<DBGroupOfZone> {
            val list = mutableListOf<DBGroupOfZone>()
            units.forEach {
                list.add(map(it, loadTimestamp))
            }
            return list
        }

        /**
         * Builds one placeholder zone per id, in array order, holding only the id, with every
         * other DBZone field left at its default.
         */
        @JvmStatic
        fun mapToZoneStub(units: LongArray): List<DBZone> {
            val list = mutableListOf<DBZone>()
            units.forEach {
                list.add(
                        DBZone(
                                zoneId = it
                        )
                )
            }
            return list
        }

        @JvmStatic
        fun mapZoneFull(units: Array<DtoGeoZone>, loadTimestamp: Long): List<DBZoneWithArea> {
            val list = mutableListOf<DBZoneWithArea>()
            units.forEach {
                list.add(mapToFull(it, loadTimestamp))
            }
            return list
        }

        @JvmStatic
        fun mapToFull(source: DtoGeoZone, loadTimestamp: Long): DBZoneWithArea {
            val zone = mapZoneShort(source, loadTimestamp)
            var area = DBZoneArea(
                    zoneId = source.id,
                    region = ArrayList()
            )
            // A point with fewer than two numbers, a non-numeric coordinate or a hex color above
            // Int.MAX_VALUE throws. The fallback then keeps the zone id with an empty region and a
            // null radius, bounding box and color.
            try {
                area = mapToZoneArea(source, loadTimestamp)
            } catch (exception: Exception) {
                logger.error("mapToFull id = " + source.id)
                logger.error(exception.message)
            }
            return DBZoneWithArea(zone, area)
        }

        /**
         * isStub and isSelected are always false here.
         */
        @JvmStatic
        fun mapZoneShort(source: DtoGeoZone, loadTimestamp: Long): DBZone {
            return DBZone(
                    zoneId = source.id,
                    name = source.name,
                    description = source.descr,
                    loadTimeStamp = loadTimestamp,
                    isStub = false,
                    isSelected = false,
                    maxSpeed = source.maxSpeed
            )
        }


        /**
         * Splits one point into its numbers. mapToZoneArea drops trailing empty pieces, so
         * "1.5,2.5," still yields two.
         */
        private val SEPARATOR = Regex(",")

        @JvmStatic
        fun mapToZoneArea(source: DtoGeoZone, loadTimestamp: Long): DBZoneArea {
            // An absent or non-numeric radius string becomes null.
            val radius = source.radius?.toDoubleOrNull()

            // Null points give an empty region. The empty segment after a closing ';' (the form
            // pointsToString writes) is skipped.
            val source_points = source.points?.split(";")?.filter { it.isNotEmpty() } ?: listOf()
            val region = ArrayList<DBPoint>()
            // The bounds start inverted so that the first point sets both corners. With no points
            // the box keeps these extremes, with max below min. Example: "1.5,2.5;3.0,-1.0;" gives
            // maxPoint (3.0, 2.5) and minPoint (1.5, -1.0).
            var maxLat = -Double.MAX_VALUE
            var maxLon = -Double.MAX_VALUE
            var minLat = Double.MAX_VALUE
            var minLon = Double.MAX_VALUE

            source_points.forEach {
                val point = SEPARATOR.split(it).dropLastWhile { it.isEmpty() }
                // The first two numbers fill the point's first two coordinates, and the third is
                // fixed at 0.0. Extra numbers, such as the trailing 0 of a single-point string,
                // are ignored.
                val databasePoint = DBPoint(
                        point[0].toDouble(),
                        point[1].toDouble(),
                        0.0
                )
                region.add(databasePoint)

                maxLat = max(databasePoint.lat, maxLat)
                minLat = min(databasePoint.lat, minLat)
                maxLon = max(databasePoint.lon, maxLon)
                minLon = min(databasePoint.lon, minLon)

            }
            val maxPoint = DBPoint(maxLat, maxLon, 0.0)
            val minPoint = DBPoint(minLat, minLon, 0.0)
            // Skips the first character and reads the rest as hex, so "#FF0000" gives 16711680. A
            // null color or one of three characters or fewer gives 0.
            val color = if (source.color != null && source.color.length > 3)
                source.color.substring(1).toInt(16)
            else 0

            return DBZoneArea(
                    zoneId = source.id,
                    region = region,
                    radius = radius,
                    maxPoint = maxPoint,
                    minPoint = minPoint,
                    color = color
            )
        }
    }
}
