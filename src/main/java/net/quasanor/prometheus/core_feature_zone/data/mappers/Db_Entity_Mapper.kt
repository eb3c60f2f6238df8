/*
 * Converts the zone feature's database rows into domain objects. Each source type has one static
 * function, and list variants map element by element. Zone-with-area rows build a full geozone:
 * the zone row gives its identity and flags, and the area row gives its geometry, with optional
 * points going through the nullable point mapper. Group rows pair a group with its zones through
 * the short-zone list mapper, which also orders those zones by name.
 */
package net.quasanor.prometheus.core_feature_zone.data.mappers

import java.util.Locale

import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupOfZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupWithZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBPoint
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneWithArea
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group
import net.quasanor.prometheus.core_feature_zone.domain.entity.GroupWithZones
import net.quasanor.prometheus.core_feature_zone.domain.entity.Point

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Db_Entity_Mapper {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(Db_Entity_Mapper::class.java)

        @JvmStatic
        fun mapGroupOfZone(units: List<DBGroupOfZone>) = mutableListOf<Group>().apply {
            units.forEach { add(map(it)) }
        }

        @JvmStatic
        fun map(source: DBGroupOfZone) = Group(
            groupId = source.groupId,
            name = source.name,
            icon = null
        )

        @JvmStatic
        fun mapZoneFull(units: List<DBZoneWithArea>) = mutableListOf<GeozoneFull>().apply {
            units.forEach { add(mapZoneFull(it)) }
        }

        @JvmStatic
        fun mapZoneFull(source: DBZoneWithArea) = source.let {
            val area = it.area
            val zone = it.zone
            GeozoneFull(
                zoneId = zone.zoneId,
                name = zone.name,
                descr = zone.description,
                isStub = zone.isStub,
                isSelected = zone.isSelected,
                points = mutableListOf<Point>().apply {
                    area.region.forEach {
                        add(Point(it.lat, it.lon, it.alt))
                    }
                },
                radius = area.radius?.toFloat(),
                maxPoint = area.maxPoint?.let { map(it) },
                minPoint = area.minPoint?.let { map(it) },
                color = area.color
            )
        }

        @JvmStatic
        fun mapZoneShort(units: List<DBZone>) =
            mutableListOf<GeozoneShort>().apply {
                units.forEach { add(mapZoneShort(it)) }
            }.sortedBy {
                it.name?.toLowerCase(Locale.ROOT) ?: ""
            }

        @JvmStatic
        fun mapZoneShort(source: DBZone) = source.let {
            GeozoneShort(
                zoneId = it.zoneId,
                name = it.name,
                descr = it.description,
                isStub = it.isStub,
                isSelected = it.isSelected,
                maxSpeed = it.maxSpeed
            )
        }

        /**
         * Returns null for a null point, which is how absent max and min points pass through
         * unchanged.
         */
        @JvmStatic
        fun map(source: DBPoint?) =
            source?.let { Point(it.lat, it.lon, it.alt) }

        @JvmStatic
        fun mapGroupZone(units: List<DBGroupWithZone>): List<GroupWithZones> =
            mutableListOf<GroupWithZones>().apply {
                units.forEach { add(map(it)) }
            }

        /**
         * The group's zones go through the list mapper, so they come out sorted by name,
         * case-insensitively.
         */
        @JvmStatic
        fun map(source: DBGroupWithZone): GroupWithZones = GroupWithZones(
            group = map(source.group),
            objects = mapZoneShort(source.objects)
        )
    }
}
