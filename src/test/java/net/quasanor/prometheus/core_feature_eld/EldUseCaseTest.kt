/*
 * Runs the ELD use case through its real Koin module against in-process answers. It checks how the
 * driver's state is parsed and stored, which parameters the request carries, and how the log book
 * is cut to a time range. setUp starts Koin for each test and tearDown stops it.
 */
package net.quasanor.prometheus.core_feature_eld

import android.app.Application
import android.graphics.Color
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import net.quasanor.prometheus.core_feature_eld.domain.EldUseCase
import net.quasanor.prometheus.core_feature_eld.domain.entity.DriverEld
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldData
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState
import net.quasanor.prometheus.core_feature_eld.domain.entity.LogBookEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EldUseCaseTest {

    /**
     * Only get_eld_data and get_logbook get real answers; anything else gets an empty object.
     */
    private val server = AnsweringInterceptor { url ->
        when (url.queryParameter("svc")) {
            "get_eld_data" -> ELD
            "get_logbook" -> LOGBOOK
            else -> "{}"
        }
    }
    private lateinit var useCase: EldUseCase

    @Before
    fun setUp() {
        server.startKoinWith(RuntimeEnvironment.getApplication(), eldComponentModule)
        useCase = get(EldUseCase::class.java)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eldStateIsStoredAndReadBack() {
        // getEldData below reads back what this fetch stored.
        useCase.fetchEldData(7).blockingFirst()

        // Colors come from the hex strings (#00FF00 is Color.GREEN), and each "hh:mm/hh:mm" string
        // gives two second counts: 10:30 is 10*3600+30*60 = 37800 and 02:15 is 8100. "D" maps to
        // DRIVING, and the last value is Next30BreakTimestamp.
        val expected = DriverEld(
            7, "Anna", EldState.DRIVING,
            EldData(Color.GREEN, 37800, 8100),
            EldData(Color.YELLOW, 18000, 32400),
            EldData(Color.RED, 144000, 108000),
            1700003600
        )
        assertEquals(listOf(expected), useCase.getEldData(7).blockingFirst())
    }

    @Test
    fun eldDataIsAskedWithTheSessionToken() {
        useCase.fetchEldData(7).blockingFirst()

        val url = server.urls.single()
        assertEquals(AnsweringInterceptor.TOKEN, url.queryParameter("token"))
        // The request carries exactly these four query parameters and no others.
        assertEquals(setOf("svc", "token", "lang", "params"), url.queryParameterNames())
        // params is compact JSON that holds only the driver id.
        assertEquals("""{"driver_id":7}""", url.queryParameter("params"))
    }

    @Test
    fun logBookStartsWithTheStateInForceAtTheRangeStart() {
        useCase.fetchLogBookData(7, 1000, 2000).blockingFirst()

        // from and to travel unchanged in params.
        assertEquals("""{"driver_id":7,"from":1000,"to":2000}""", server.urls.single().queryParameter("params"))
        // The last event before 1000 (sleeper berth at 500) is moved to 1000; the rest follow in
        // time order.
        assertEquals(
            listOf(
                LogBookEvent(1000, EldState.SLEEPER_BERTH),
                LogBookEvent(1200, EldState.NOT_DRIVING),
                LogBookEvent(1500, EldState.DRIVING)
            ),
            useCase.getLogBookData(7, 1000, 2000, true).blockingFirst()
        )
    }

    companion object {
        /**
         * Canned get_eld_data answer for one driver, whose parsed values the first test expects.
         */
        const val ELD = """[{"driverId":7,"LastLocation":"Main st","LastUpdateTimestamp":1700000000,"DriverName":"Anna",
            "HOSDriverId":70,"HOSUserName":"anna","HOSRuleSetId":1,
            "DrivingAmount":0.5,"DrivingString":"10:30/02:15","DrivingColor":"#00FF00",
            "OnDutyAmount":0.4,"OnDutyString":"05:00/09:00","OnDutyColor":"#FFFF00",
            "OnDutyWeekAmount":0.3,"OnDutyWeekString":"40:00/30:00","OnDutyWeekColor":"#FF0000",
            "CurrentDutyStatus":"D","CurrentDutyStatusColor":"#0000FF","Next30BreakTimestamp":1700003600}]"""

        // Event ids sort as text in another order than by time ("12" < "9").
        const val LOGBOOK = """[
            {"HOSEventId":1,"EpochTimestamp":100,"EventType":1,"EventCode":1,"NewDriverStatus":"off"},
            {"HOSEventId":2,"EpochTimestamp":500,"EventType":1,"EventCode":2,"NewDriverStatus":"sb"},
            {"HOSEventId":9,"EpochTimestamp":1200,"EventType":1,"EventCode":4,"NewDriverStatus":"on"},
            {"HOSEventId":12,"EpochTimestamp":1500,"EventType":1,"EventCode":3,"NewDriverStatus":"d"}]"""
    }
}
