/*
 * Runs the analytics use case through its real Koin module while every HTTP request is answered
 * in-process, then checks the request parameters and how the answers are mapped. Each test builds
 * a fresh Koin context through useCase, and tearDown stops it, because Koin cannot be started
 * twice. The request's svc parameter picks the canned answer.
 */
package net.quasanor.prometheus.core_feature_analytics

import android.app.Application
import com.google.gson.JsonParser
import net.quasanor.prometheus.core_feature_analytics.domain.AnalyticUseCase
import net.quasanor.prometheus.core_feature_analytics.domain.boundary.AnalyticUpdatePreferences
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticUseCaseTest {

    /**
     * Any svc not listed here gets an empty JSON object.
     */
    private val server = AnsweringInterceptor { url ->
        when (url.queryParameter("svc")) {
            "get_drivers" -> """{"result":[{"id":1,"name":"Anna"},{"id":2,"name":"Bob"},{"id":3,"name":"Joanne"}]}"""
            "get_driving_quality_of_driver" -> QUALITY
            "get_graph" -> """[{"time":10,"s-42":1.5,"f-speed":60},{"time":20,"s-42":null,"f-speed":61}]"""
            else -> "{}"
        }
    }

    private fun useCase(): AnalyticUseCase {
        // As the UI's CoreModule supplies it: the user's units as properties.
        val prefs = module {
            single<AnalyticUpdatePreferences> {
                object : AnalyticUpdatePreferences {
                    /**
                     * Speed is in mph but distance is not in miles, so the quality test expects
                     * measure_of_speed to be "mph" and no measure_of_distance at all.
                     */
                    override val isMeasureSpeedMph = true
                    override val isMeasureDistanceMl = false
                }
            }
        }
        server.startKoinWith(RuntimeEnvironment.getApplication(), analitycComponentModule, prefs)
        return get(AnalyticUseCase::class.java)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun driverQualityReportIsMappedFromServerJson() {
        val result = useCase().onExecuteDriverQuality(7, 1000, 2000, 90).blockingGet()

        // single() also fails the test unless exactly one request was made.
        val params = JsonParser().parse(server.urls.single().queryParameter("params")).asJsonObject
        assertEquals(AnsweringInterceptor.TOKEN, server.urls.single().queryParameter("token"))
        assertEquals("mph", params["measure_of_speed"].asString)
        assertFalse(params.has("measure_of_distance"))
        assertEquals("Anna", result.driverName)
        assertEquals("good", result.quality.ranking)
        assertEquals(70f, result.quality.efficiently)
        assertEquals(2, result.violationStatistics.turns)
        // The speed ranges and the statistics sit next to each other in the constructor.
        assertEquals("90-110", result.speedBehavior.single().ranges)
        assertEquals(118f, result.statistics.maxSpeed)
        assertEquals("0-5", result.statistics.timeIdle.single().ranges)
        assertEquals(600, result.statistics.nightDriving)
        assertEquals("Speeding", result.violation.single().typeName)
        assertEquals(1700000000L, result.violation.single().date)
    }

    @Test
    fun graphIsRequestedInDayPagesAndParsedPerSample() {
        // The asserts below show id -1 sent as the field "speed" and 42 as sensor "42", which
        // match the "f-speed" and "s-42" keys of the answer.
        val pages = useCase().onLoadGraph(5, 0, 200000, longArrayOf(-1, 42)).toList().blockingGet()

        val ranges = server.urls.map {
            val p = JsonParser().parse(it.queryParameter("params")).asJsonObject
            assertEquals("""["42"]""", p["sensors_ids"].toString())
            assertEquals("""["speed"]""", p["fields"].toString())
            p["from"].asLong to p["to"].asLong
        }
        // Pages are 86400 seconds long, each starts one second after the previous end, and the
        // last is cut at 200000: 0–86400, 86401–172801, 172802–200000.
        assertEquals(listOf(0L to 86400L, 86401L to 172801L, 172802L to 200000L), ranges)
        // Each page gets the same canned answer, so there is one page per request.
        assertEquals(3, pages.size)
        assertArrayEquals(arrayOf(10L, 20L), pages[0].time)
        // A null in the answer stays null in the sample array rather than becoming a number.
        assertArrayEquals(arrayOf(1.5f, null), pages[0].value["42"])
        assertArrayEquals(arrayOf(60f, 61f), pages[0].value["speed"])
    }

    @Test
    fun fetchedDriversAreFilteredByNameIgnoringCase() {
        val useCase = useCase()
        // fetchDrivers stores the list, and getDrivers then filters it; "ANN" keeps the two names
        // that contain "ann" in any case.
        useCase.fetchDrivers().blockingFirst()

        assertEquals(listOf("Anna", "Joanne"), useCase.getDrivers("ANN").blockingFirst().map { it.name })
    }

    companion object {
        /**
         * Canned get_driving_quality_of_driver answer; its values are what the first test checks.
         */
        const val QUALITY = """{"result":{"driver_id":7,"driver_name":"Anna",
            "speed":[{"ranges":"90-110","percent":12.5,"count":3}],
            "statistics":{"max_speed":118.0,"time_idle":[{"ranges":"0-5","percent":40.0,"count":2}],
              "time_in_motion":3600,"mileage":84.2,"day_driving":3000,"night_driving":600,"aggressive_mn":1,"dangerous_mn":0},
            "quality":{"ranking":"good","inefficiently":10.0,"medium":20.0,"efficiently":70.0},
            "violation_statistics":{"speeding":3,"acceleration":1,"braking":0,"turns":2,"adas":0,"other":0},
            "violation":[{"driver":"Anna","unit":"Truck 1","mn_type":1,"mn_type_name":"Speeding","lat":53.9,"lon":27.56,
              "date":1700000000,"address":"Main st"}]}}"""
    }
}
