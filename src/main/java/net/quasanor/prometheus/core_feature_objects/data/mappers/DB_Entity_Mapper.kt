/*
 * Converts database entities read from storage into the domain entities used by the rest of the
 * app. Each list method loops over its input and hands each item to a single-item map overload, so
 * a field mapping only needs changing in one place. Object lists are the one case that gets
 * re-ordered, sorted by name. The full-object path joins a DBObject with its optional
 * DBObjectInfo, turning missing extras into nulls, empty lists or a default. No state is shared
 * between calls, so the methods can be called in any order.
 */
package net.quasanor.prometheus.core_feature_objects.data.mappers

import java.util.Locale

import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBCommandTemplate
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroup
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupWithUsers
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBMessage
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBMessageExtra
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObject
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBPassengerInfo
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBRefrigerator
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBSensor
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBSensorInfo
import net.quasanor.prometheus.core_feature_objects.domain.entity.CommandTemplate
import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.GroupWithObjects
import net.quasanor.prometheus.core_feature_objects.domain.entity.MessageFull
import net.quasanor.prometheus.core_feature_objects.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectFull
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_objects.domain.entity.PassengerInfo
import net.quasanor.prometheus.core_feature_objects.domain.entity.Point
import net.quasanor.prometheus.core_feature_objects.domain.entity.Refrigerator
import net.quasanor.prometheus.core_feature_objects.domain.entity.Sensor
import net.quasanor.prometheus.core_feature_objects.domain.entity.SensorInfo

import org.slf4j.LoggerFactory

class DB_Entity_Mapper {

    companion object {

        private val logger = LoggerFactory.getLogger(DB_Entity_Mapper::class.java)

        @JvmStatic
        fun mapGroup(units: List<DBGroup>): List<Group> {
            // A new list is built on every call, keeping input order; an empty input gives an
            // empty list.
            val list = arrayListOf<Group>()
            for (unit in units) {
                list.add(map(unit))
            }
            return list
        }

        /**
         * Group is built from positional arguments, so their order must match the Group
         * constructor: id, then name, then icon.
         */
        @JvmStatic
        fun map(source: DBGroup): Group {

            return Group(
                source.groupId,
                source.name,
                source.icon
            )
        }

        @JvmStatic
        fun mapGroupObject(units: List<DBGroupWithUsers>): List<GroupWithObjects> {

            val list = arrayListOf<GroupWithObjects>()

            for (unit in units) {
                list.add(map(unit))
            }

            return list
        }

        @JvmStatic
        fun map(source: DBGroupWithUsers): GroupWithObjects {

            // The group here is built inline with the same three fields as map(DBGroup), so a
            // change to one mapping should be made in the other as well.
            return GroupWithObjects(
                Group(
                    source.group.groupId,
                    source.group.name,
                    source.group.icon
                ),
                mapObjectShort(source.objects)
            )
        }

        @JvmStatic
        fun mapObjectShort(units: List<DBObject>): List<ObjectShort> {

            val list = arrayListOf<ObjectShort>()

            for (unit in units) {
                list.add(map(unit))
            }

            // The sort is stable, and a null name counts as an empty string, so unnamed objects
            // come first. Locale.ROOT keeps lowercasing the same on every device locale. For
            // example, names "beta", null, "Alpha" come out as null, "Alpha", "beta".
            return list.sortedBy { it.name?.toLowerCase(Locale.ROOT) ?: "" }
        }

        /**
         * The last message goes through the one-argument overload and becomes a MessageShort, or
         * null when there is none. The apolloEld flag is exposed as hasEld.
         */
        @JvmStatic
        fun map(source: DBObject): ObjectShort {

            return ObjectShort(
                objectId = source.objectId,
                name = source.name,
                icon = source.icon,
                lastMessage = map(source.lastMessage),
                isStub = source.isStub,
                isSelected = source.isSelected,
                hasEld = source.apolloEld,
                hasVideo = source.hasVideo
            )
        }

        @JvmStatic
        fun map(source: DBMessage?): MessageShort? {

            // A null message maps to null. Otherwise the stored position is copied into a new
            // Point in lat, lon, alt order, and course is exposed as bearing.
            if (source != null) {
                return MessageShort(
                    time = source.time,
                    position = Point(
                        source.position.lat,
                        source.position.lon,
                        source.position.alt
                    ),
                    speed = source.speed,
                    bearing = source.course,
                    sats = source.sats,
                    address = source.address,
                    lastTimeInMove = source.lastTimeInMove,
                    ignition = source.ignition,
                    isLocValid = source.isLocValid
                )
            }

            return null
        }

        /**
         * The extra info is optional. When it is null, the phone, driver fields and moto hours are
         * null, the sensor and passenger lists are empty, reefer is null and isFree defaults to
         * true. The last message is then built without sensors.
         */
        @JvmStatic
        fun mapObjectFull(unit: DBObject, unitExtra: DBObjectInfo?): ObjectFull {

            return ObjectFull(
                objectId = unit.objectId,
                name = unit.name,
                phone = unitExtra?.phone,
                icon = unit.icon,
                lastMessage = map(unit.lastMessage, unitExtra?.lastMessageExtra),
                loadTimeStamp = unit.loadTimeStamp,
                isStub = unit.isStub,
                isSelected = unit.isSelected,
                driverId = unitExtra?.driverId,
                driverName = unitExtra?.driverName,
                driverPhone = unitExtra?.driverPhone,
                sensorsInfo = mapSensorInfo(unitExtra?.sensorsInfo),
                passengersInfo = mapPassengerInfo(unitExtra?.passengersInfo),
                motoHoursInSec = unitExtra?.motoHoursInSec,
                isFree = unitExtra?.isFree ?: true,
                reefer = mapRefrigeratorInfo(unitExtra?.refrigerator)
            )
        }

        /**
         * Unlike MessageShort, this also carries mileage and the sensor values taken from the
         * extra record. The result is null whenever source is null, even if sourceExtra is
         * present; a null extra only leaves the sensors empty.
         */
        @JvmStatic
        fun map(source: DBMessage?, sourceExtra: DBMessageExtra?): MessageFull? {

            if (source != null) {
                return MessageFull(
                    time = source.time,
                    position = Point(
                        source.position.lat,
                        source.position.lon,
                        source.position.alt
                    ),
                    speed = source.speed,
                    mileage = source.mileage,
                    bearing = source.course,
                    sats = source.sats,
                    address = source.address,
                    lastTimeInMove = source.lastTimeInMove,
                    ignition = source.ignition,
                    sensors = mapSensors(sourceExtra?.sensors),
                    isLocValid = source.isLocValid
                )
            }

            return null
        }

        /**
         * A null input gives an empty list rather than null, so MessageFull.sensors never has to
         * be null-checked. The stored key becomes the sensor's type.
         */
        @JvmStatic
        private fun mapSensors(sensorInfo: List<DBSensor>?): List<Sensor> {

            val list = arrayListOf<Sensor>()

            if (sensorInfo != null) {
                for (s in sensorInfo) {
                    list.add(
                        Sensor(
                            name = s.name,
                            value = s.value,
                            type = s.key,
                            measure = s.measure
                        )
                    )
                }
            }

            return list
        }

        /**
         * Same null-to-empty rule as mapSensors, but here the key keeps its name and an id is
         * carried along.
         */
        @JvmStatic
        private fun mapSensorInfo(sensorInfo: List<DBSensorInfo>?): List<SensorInfo> {

            val list = arrayListOf<SensorInfo>()

            if (sensorInfo != null) {
                for (s in sensorInfo) {
                    list.add(
                        SensorInfo(
                            id = s.id,
                            name = s.name,
                            key = s.key,
                            measure = s.measure
                        )
                    )
                }
            }

            return list
        }

        /**
         * Only id and name are copied for each passenger; a null list gives an empty list.
         */
        @JvmStatic
        private fun mapPassengerInfo(passengersInfo: List<DBPassengerInfo>?): List<PassengerInfo> {

            val list = arrayListOf<PassengerInfo>()

            if (passengersInfo != null) {
                for(s in passengersInfo) {
                    list.add(
                        PassengerInfo(
                            id = s.id,
                            name = s.name
                        )
                    )
                }
            }

            return list
        }

        @JvmStatic
        private fun mapRefrigeratorInfo(sensorInfo: DBRefrigerator?): Refrigerator? {

            // A missing refrigerator record stays null instead of becoming an empty object. When
            // it exists, every reading and measure unit is copied across one-to-one by name.
            return if (sensorInfo != null) {
                Refrigerator(
                    temperature = sensorInfo.temperature,
                    temperatureSetpoint = sensorInfo.temperatureSetpoint,
                    fuelLevel = sensorInfo.fuelLevel,
                    voltage = sensorInfo.voltage,
                    supplyAirTempr = sensorInfo.supplyAirTempr,
                    returnAirTempr = sensorInfo.returnAirTempr,
                    evaporationCoilTempr = sensorInfo.evaporationCoilTempr,
                    onCycle = sensorInfo.onCycle,
                    highSpeed = sensorInfo.highSpeed,
                    mode = sensorInfo.mode,
                    alarm = sensorInfo.alarm,
                    freonMeasure = sensorInfo.freonMeasure,
                    temperatureMeasure = sensorInfo.temperatureMeasure,
                    humidityMeasure = sensorInfo.humidityMeasure,
                    voltageMeasure = sensorInfo.voltageMeasure
                )
            } else {
                null
            }
        }

        /**
         * Templates keep their stored order; unlike mapObjectShort, this list is not sorted.
         */
        @JvmStatic
        fun mapCommandTemplates(units: List<DBCommandTemplate>): List<CommandTemplate> {

            val list = arrayListOf<CommandTemplate>()

            for (unit in units) {
                list.add(map(unit))
            }

            return list
        }

        @JvmStatic
        fun map(source: DBCommandTemplate): CommandTemplate {

            // The id, name, text and type are copied unchanged.
            return CommandTemplate(
                id = source.id,
                name = source.name,
                text = source.text,
                type = source.type
            )
        }
    }
}
