/*
 * Converts network response objects for groups, units, last messages, sensors, passengers and
 * command templates into database entity objects, and stamps the unit and group entities with the
 * caller's load timestamp. The companion's functions are the entry points: list mappers loop over
 * single-item mappers, mapToShort builds the basic unit with its last message, mapToExtra builds
 * the detailed unit info, and mapToFull pairs the two. Sensor values of the last message arrive as
 * a Gson JsonArray that is read one element at a time, while the unit's info field is a JSON
 * string parsed with org.json. Nothing is shared between calls except the logger.
 */
package net.quasanor.prometheus.core_feature_objects.data.mappers

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBCommandTemplate
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroup
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBMessage
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBMessageExtra
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObject
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBPassengerInfo
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBPoint
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBRefrigerator
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBSensor
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBSensorInfo
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoCommandTemplate
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoGroup
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoLmsg
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoPassenger
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoSensorInfo
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoUnitInfo
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DTO_DB_Mapper {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)

        /**
         * The output has one group per input, in input order; an empty input gives an empty list.
         */
        @JvmStatic
        fun mapGroup(units: List<DtoGroup>, loadTimestamp: Long): List<DBGroup> {
            val m = ArrayList<DBGroup>()
            for (it in units) {
                m.add(map(it, loadTimestamp))
            }
            return m
        }

        /**
         * A null group name is stored as an empty string so the entity always has a name.
         */
        @JvmStatic
        fun map(source: DtoGroup, loadTimestamp: Long): DBGroup {
            return DBGroup(
                groupId = source.id,
                name = source.name ?: "",
                loadTimeStamp = loadTimestamp,
                icon = source.icon,
            )
        }

        /**
         * A JSONException from any unit's info string stops the whole loop, so one malformed unit
         * fails the entire batch rather than being skipped.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun mapUnit(units: Array<DtoUnitInfo>, loadTimestamp: Long): List<DBObject> {
            val m = ArrayList<DBObject>()
            for (it in units) {
                m.add(mapToShort(it, loadTimestamp))
            }
            return m
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun mapToShort(source: DtoUnitInfo, loadTimestamp: Long): DBObject {
            // This is null when the unit has no last message or that message has no time.
            val lmsg = map(source.lmsg)
            // The mapped message always starts with mileage 0, so the unit's mileage counter is
            // copied onto it here. When there is no message, the mileage is dropped.
            val mileage = source.counters?.counter_mileage ?: 0f
            lmsg?.mileage = mileage
            val isSupportVideo = isObjectSupportVideo(source)
            return DBObject(
                objectId = source.unitId,
                name = source.name,
                icon = source.icon,
                loadTimeStamp = loadTimestamp,
                isStub = false,
                isSelected = false,
                lastMessage = lmsg,
                apolloEld = source.apolloELD ?: false,
                hasVideo = isSupportVideo,
            )
        }

        /**
         * Reads the unit's info string as JSON and reports video support only when its cameratype
         * value is exactly "surfsight" or "streamax". A null or empty info string, or one without
         * that key, gives false. Malformed info text makes JSONObject throw.
         */
        @JvmStatic
        @Throws(JSONException::class)
        private fun isObjectSupportVideo(source: DtoUnitInfo): Boolean {
            val info = source.info
            if (info.isNullOrEmpty()) {
                return false
            } else {
                val cInfo = JSONObject(info)
                return if (cInfo.has("cameratype")) {
                    val ct_type = cInfo.getString("cameratype")
                    ct_type == "surfsight" || ct_type == "streamax"
                } else {
                    false
                }
            }
        }

        @JvmStatic
        private fun map(source: DtoLmsg?): DBMessage? {
            // A message without a time is treated the same as no message at all.
            if (source == null || source.time == null) {
                return null
            } else {
                // Both coordinates must be present and non-zero to be valid. For example, lat 52.1
                // with lon 0.0 gives false, even though the position still stores both numbers.
                val hasCoordinates =
                    (source.lat != null && source.lat != 0.0) && (source.lon != null && source.lon != 0.0)
                // Resolves to the JsonArray overload, so the first "ign" element decides the flag.
                val ignition = isIgnition(source.sensorValues)
                return DBMessage(
                    time = source.time,
                    position = DBPoint(
                        lat = source.lat ?: 0.0,
                        lon = source.lon ?: 0.0,
                        alt = source.height ?: 0.0),
                    speed = source.speed ?: 0,
                    mileage = 0f,
                    course = source.course ?: 0,
                    lastTimeInMove = source.lastTimeInMove ?: 0,
                    sats = source.sats ?: 0,
                    address = source.address ?: "",
                    ignition = ignition,
                    isLocValid = hasCoordinates,
                )
            }
        }

        /**
         * Maps the same source twice. Only the short half parses the info string, so a
         * JSONException comes from there.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun mapToFull(source: DtoUnitInfo, loadTimestamp: Long): Pair<DBObject, DBObjectInfo> {
            val shortObject = mapToShort(source, loadTimestamp)
            val extObject = mapToExtra(source, loadTimestamp)
            return Pair(shortObject, extObject)
        }

        @JvmStatic
        fun mapToExtra(source: DtoUnitInfo, loadTimestamp: Long): DBObjectInfo {

            var msgInfo: DBMessageExtra? = null
            var refrigerator: DBRefrigerator? = null

            val lmsg = source.lmsg
            // Extra message data and reefer info are built only under the same time rule that map
            // applies, so both stay null when the short object has no last message.
            if (lmsg != null && lmsg.time != null) {
                msgInfo = DBMessageExtra(
                    lmsg.time,
                    mapSensors(lmsg.sensorValues)
                )
                refrigerator = mapRefrigeratorInfo(lmsg.sensorValues)
            }
            // The counter is in hours and is stored as seconds. For example, 1.5 becomes 5400.0
            // and then 5400. toLong truncates any fraction of a second.
            val motoHours = (source.counters?.counter_motohours ?: 0.0) * 3600.0
            return DBObjectInfo(
                objectId = source.unitId,
                phone = source.phone,
                driverId = source.driver.id,
                driverName = source.driver.name,
                driverPhone = source.driver.phone,
                motoHoursInSec = motoHours.toLong(),
                isFree = source.isFree != 0,
                sensorsInfo = mapSensorsInfo(source.sensorsInfo),
                commandTemplates = mapCommandTemplates(source.commandsTemplates),
                passengersInfo = mapPassengerInfo(source.passengersInfo),
                lastMessageExtra = msgInfo,
                refrigerator = refrigerator
            )
        }

        /**
         * Only entries whose is_visible equals exactly 1 are kept; a null list gives an empty
         * result.
         */
        private fun mapSensorsInfo(sensorInfo: List<DtoSensorInfo>?): ArrayList<DBSensorInfo> {
            val newList = ArrayList<DBSensorInfo>()
            if (sensorInfo != null) {
                for (it in sensorInfo) {
                    if (it.is_visible == 1) {
                        newList.add(DBSensorInfo(it.id, it.name, it.type, it.measureUnit))
                    }
                }
            }
            return newList
        }

        /**
         * A null list gives an empty result; otherwise there is one entry per passenger, in order.
         */
        private fun mapPassengerInfo(passengersInfo: List<DtoPassenger>?): ArrayList<DBPassengerInfo> {
            val newList = ArrayList<DBPassengerInfo>()
            if (passengersInfo != null) {
                for (it in passengersInfo) {
                    newList.add(DBPassengerInfo(it.id, it.name))
                }
            }
            return newList
        }

        /**
         * Looks at the key of each entity in order. The first one keyed "ign" decides, and only
         * the value "1" counts as on.
         */
        private fun isIgnition(sensors: List<DBSensor>?): Boolean {
            if (sensors == null) {
                return false
            } else {
                for (i in sensors.indices) {
                    val sensor = sensors[i]
                    if ("ign" == sensor.key) {
                        return sensor.value == "1"
                    }
                }
                return false
            }
        }

        /**
         * The first element whose type is "ign" decides the result, and only the string "1" means
         * on. A malformed element is skipped and the scan goes on.
         */
        private fun isIgnition(sensorsJson: JsonArray?): Boolean {
            if (sensorsJson == null) {
                return false
            } else {
                for (a in sensorsJson) {
                    try {
                        val el = a as JsonObject
                        val ignition = el.get("type").asString
                        if ("ign" == ignition) {
                            val value = el.get("value").asString
                            return value == "1"
                        }
                    } catch (e: Exception) {
                    }
                }
                return false
            }
        }

        /**
         * Every element must carry name, value, textValue and type. If any of these is missing or
         * null, reading it throws, and the whole array is logged before the element is skipped.
         */
        private fun mapSensors(json: JsonArray?): ArrayList<DBSensor> {
            val newList = ArrayList<DBSensor>()
            if (json != null) {
                for (a in json) {
                    try {
                        val el = a as JsonObject
                        val name = el.get("name").asString
                        val value = el.get("value").asString
                        val textValue = el.get("textValue").asString
                        val type = el.get("type").asString
                        newList.add(
                            DBSensor(
                                name, value, type,
                                if (textValue.isNullOrEmpty()) value
                                else textValue
                            )
                        )
                    } catch (e: Exception) {
                        logger.error("sensor error:" + json)
                        logger.error(e.message, e)
                    }
                }
            }
            return newList
        }

        /**
         * Returns a reefer only if at least one element has a recognised name, a value of the
         * right type and a readable id. Otherwise it returns null.
         */
        private fun mapRefrigeratorInfo(sensorsJson: JsonArray): DBRefrigerator? {
            // Collects the ids of matched reefer sensors. Only whether this list is empty affects
            // the result.
            val mutableListOf = mutableListOf<Long>()
            val newItem = DBRefrigerator()
            // Each element is parsed on its own, so a malformed one is logged and skipped while the
            // rest are still read. Fields never set keep DBRefrigerator defaults.
            for (a in sensorsJson) {
                try {
                    val el = a as JsonObject
                    val name = el.get("name").asString
                    var parsed = true
                    when (name) {
                        "IboxTemperatureSetpoint" -> newItem.temperatureSetpoint =
                            el.get("value").asFloat
                        "IboxEvaporatorCoil1" -> newItem.evaporationCoilTempr =
                            el.get("value").asFloat
                        "IboxBattery" -> newItem.voltage = el.get("value").asFloat
                        "IboxExternalTemperature" -> newItem.temperature =
                            el.get("value").asFloat
                        "IboxInHighSpeedStatus" -> newItem.highSpeed = el.get("value").asBoolean
                        "IboxAlarm" -> newItem.alarm = el.get("value").asString
                        "IboxSupplyDischarge1" -> newItem.supplyAirTempr = el.get("value").asFloat
                        "IboxFuel" -> newItem.fuelLevel = el.get("value").asFloat
                        "IboxInContinousOperationMode" -> newItem.onCycle =  el.get("value").asBoolean
                        "IboxOperatingMode" -> newItem.mode = el.get("value").asInt
                        "IboxReturnAir1" -> newItem.returnAirTempr = el.get("value").asFloat
                        else -> parsed = false
                    }
                    // The id is read after the field has been assigned. If reading the id throws,
                    // the field stays set on newItem but does not count towards the non-null
                    // result.
                    if(parsed){
                        mutableListOf.add(el.get("id").asLong)
                    }
                } catch (e: Exception) {
                    logger.error("refrigerator sensor error:" + sensorsJson)
                    logger.error(e.message, e)
                }
            }
            // A unit without reefer sensors has no reefer.
            return if (mutableListOf.isEmpty()) null else newItem
        }

        /**
         * Builds one entity per id with the single-argument constructor, keeping the order of the
         * ids.
         */
        @JvmStatic
        fun mapToObjectStub(units:LongArray):List<DBObject>{
            val m = ArrayList<DBObject>()
            for (it in units) {
                m.add(DBObject(it))
            }
            return m
        }

        /**
         * Takes a non-null list, so a null template list from the source would fail at the call in
         * mapToExtra.
         */
        @JvmStatic
        fun mapCommandTemplates(units: List<DtoCommandTemplate>):ArrayList<DBCommandTemplate>{
            val m = ArrayList<DBCommandTemplate>()
            for (it in units) {
                m.add(map(it))
            }
            return m
        }

        /**
         * Copies the four fields across one for one, with no defaults applied.
         */
        @JvmStatic
        fun map(source: DtoCommandTemplate): DBCommandTemplate {
            return DBCommandTemplate(
                id = source.id,
                name = source.name,
                text = source.text,
                type = source.type,
            )
        }

    }
}
