/*
 * Maps a unit JSON through Api's Gson into DtoUnitInfo, then through DTO_DB_Mapper into database
 * rows and DB_Entity_Mapper into domain objects, checking the values that survive each step. One
 * test follows the full UNIT sample into ObjectShort and ObjectFull. The other covers a unit with
 * no last message and one at 0,0. ObjectsUseCaseTest also serves UNIT as its get_unit_info answer.
 */
package net.quasanor.prometheus.core_feature_objects.data

import android.app.Application
import net.quasanor.prometheus.core_feature_objects.data.mappers.DB_Entity_Mapper
import net.quasanor.prometheus.core_feature_objects.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_objects.data.net.Api
import net.quasanor.prometheus.core_feature_objects.data.net.dto.responce.DtoUnitInfo
import net.quasanor.prometheus.core_feature_objects.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_objects.domain.entity.PassengerInfo
import net.quasanor.prometheus.core_feature_objects.domain.entity.Point
import net.quasanor.prometheus.core_feature_objects.domain.entity.Sensor
import net.quasanor.prometheus.core_feature_objects.domain.entity.SensorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A unit as the server sends it (get_unit_info / get_units_paging) down to the domain objects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObjectMappersTest {

    /**
     * Uses the API's own Gson so field names and any registered adapters match what the app
     * parses.
     */
    private fun unit(json: String) = Api.getGson().fromJson(json, DtoUnitInfo::class.java)

    @Test
    fun serverUnitBecomesObjectShortAndObjectFull() {
        // mapToFull returns two parts, destructured into the short row and the extra row that
        // mapObjectFull later joins back.
        val (short, extra) = DTO_DB_Mapper.mapToFull(unit(UNIT), 5000L)

        // Traced from UNIT: time_speed 1699999990 becomes lastTimeInMove, height 120.0 the third
        // Point value, course 90 the bearing, and ApolloELD true gives hasEld; ignition is true
        // while the ign sensor reads 1.
        assertEquals(
            ObjectShort(
                objectId = 7, name = "Truck 7", icon = "truck.png",
                lastMessage = MessageShort(
                    time = 1700000000, position = Point(55.75, 37.61, 120.0), speed = 42, bearing = 90,
                    sats = 11, address = "Main st. 1", lastTimeInMove = 1699999990, ignition = true,
                    isLocValid = true
                ),
                hasEld = true, hasVideo = true
            ),
            DB_Entity_Mapper.map(short)
        )

        val full = DB_Entity_Mapper.mapObjectFull(short, extra)
        assertEquals("+100", full.phone)
        // Driver id, name and phone come from the driver object.
        assertEquals(Triple(5L, "Anna", "+200"), Triple(full.driverId, full.driverName, full.driverPhone))
        // motohours 1.5 becomes 5400 seconds, that is 1.5 × 3600.
        assertEquals(5400L, full.motoHoursInSec)
        // is_free 0 reads as false.
        assertFalse(full.isFree)
        // The sensor with is_visible 0 is left out.
        assertEquals(listOf(SensorInfo(1, "Ignition", "ign", "")), full.sensorsInfo)
        // The passenger's name is its name (not a phone).
        assertEquals(listOf(PassengerInfo(3, "Ivan")), full.passengersInfo)
        // Mileage is taken from counters, 123.5.
        assertEquals(123.5f, full.lastMessage!!.mileage)
        // The lmsg sensors keep their order; the temperature sensor's empty textValue is replaced
        // by its value, -18.5.
        assertEquals(
            listOf(Sensor("ign", "1", "ign", "on"), Sensor("IboxExternalTemperature", "-18.5", "temp", "-18.5")),
            full.lastMessage!!.sensors
        )
        // The reefer temperature matches the IboxExternalTemperature reading of lmsg.
        assertEquals(-18.5f, full.reefer!!.temperature)
    }

    @Test
    fun unitWithoutMessageHasNoPositionAndZeroCoordinatesAreNotValid() {
        // A unit without lmsg maps to a null lastMessage rather than a message at 0,0.
        assertNull(DB_Entity_Mapper.map(DTO_DB_Mapper.mapToShort(unit("""{"id":8,"name":"Idle"}"""), 1L)).lastMessage)

        val atZero = DTO_DB_Mapper.mapToShort(unit("""{"id":9,"name":"Lost","lmsg":{"time":10,"lat":0,"lon":0}}"""), 1L)
        // A message with lat and lon both 0 still exists but is flagged isLocValid false.
        assertFalse(DB_Entity_Mapper.map(atZero).lastMessage!!.isLocValid)
    }

    companion object {
        /**
         * Shared sample with one visible and one hidden sensor, info as a nested JSON string, a
         * driver, a passenger, counters, and a last message with two sensors.
         */
        const val UNIT = """{"id":7,"creator":1,"name":"Truck 7","info":"{\"cameratype\":\"surfsight\"}",
            "phone":"+100","phone2":"","is_free":0,"removed":0,"ApolloELD":true,"unit_icon":"truck.png",
            "sensors":[{"id":1,"name":"Ignition","type":"ign","msg_param":"in1","measure":"","is_visible":1},
                       {"id":2,"name":"Hidden","type":"temp","msg_param":"t1","measure":"C","is_visible":0}],
            "template_cmd":[{"id":4,"name":"Stop","text":"stop","type":"gprs"}],
            "passengers":[{"id":3,"name":"Ivan"}],
            "driver":{"id":5,"name":"Anna","phone":"+200"},
            "counters":{"motohours":1.5,"mileage":123.5},
            "lmsg":{"id":1,"time":1700000000,"time_speed":1699999990,"lat":55.75,"lon":37.61,"speed":42,
                    "course":90,"sats":11,"height":120.0,"address":"Main st. 1",
                    "sensors":[{"id":1,"name":"ign","type":"ign","value":"1","textValue":"on"},
                               {"id":2,"name":"IboxExternalTemperature","type":"temp","value":"-18.5","textValue":""}]}}"""
    }
}
