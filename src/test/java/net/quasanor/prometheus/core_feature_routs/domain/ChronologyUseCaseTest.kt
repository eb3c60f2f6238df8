/*
 * Builds tracks with ChronologyUseCase.getDataPaged and checks the trips, parkings, durations and
 * mileage it derives. The interceptor serves the messages list filtered to each request's from..to
 * range. Each test sets messages before calling track(), which starts Koin and keeps only the last
 * Track emitted. Expected distances are computed with Location.distanceBetween over the same step
 * positions.
 */
package net.quasanor.prometheus.core_feature_routs.domain

import android.app.Application
import android.location.Location
import com.google.gson.JsonParser
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import net.quasanor.prometheus.core_feature_routs.domain.entity.Track
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackEvent.ItemType.MOVEMENT
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackEvent.ItemType.PARKING
import net.quasanor.prometheus.core_feature_routs.routsComponentModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The track chronology (trips, parkings, mileage) computed from the unit's messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChronologyUseCaseTest {

    /**
     * Base epoch second for every message time.
     */
    private val t0 = 1_600_000_000L

    /** time, speed and a position [step] thousandths of a degree north of 50N 30E */
    private var messages = listOf<Triple<Long, Int, Int>>()

    /** get_unit_msgs with the messages inside from..to, a little later, as over a network. */
    private val server = AnsweringInterceptor { url ->
        val params = JsonParser.parseString(url.queryParameter("params")).asJsonObject
        // Inclusive range, so a message at exactly from or to is served.
        val range = params["from"].asLong..params["to"].asLong
        Thread.sleep(50)
        // Each Triple becomes one message; step 3, for example, gives lat 50.003.
        messages.filter { it.first in range }.joinToString(",", "[", "]") { (time, speed, step) ->
            """{"time":$time,"lat":${50.0 + step * 0.001},"lon":30.0,"speed":$speed}"""
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun track(from: Long, to: Long): Track {
        server.startKoinWith(RuntimeEnvironment.getApplication(), routsComponentModule)
        // blockingLast waits for the paged stream to complete and keeps its last Track; the
        // timeout turns a stream that never ends into a failure after 30 s.
        return get(ChronologyUseCase::class.java).getDataPaged(1, from, to, false)
            .timeout(30, TimeUnit.SECONDS)
            .blockingLast()
    }

    /**
     * Expected distance in km between two step positions on the 30E meridian, converted from the
     * metres distanceBetween writes into result.
     */
    private fun km(fromStep: Int, toStep: Int): Float {
        val result = FloatArray(1)
        Location.distanceBetween(50.0 + fromStep * 0.001, 30.0, 50.0 + toStep * 0.001, 30.0, result)
        return result[0] / 1000
    }

    @Test
    fun messagesGiveTripsParkingsAndMileageUpToTheLastMessage() {
        // Stopped at 0–60, moving at 50 from 120 to 300, stopped at 360–900, moving at 40 from
        // 1200 to 1320, stopped at 1380–1800.
        messages = listOf(
            Triple(t0, 0, 0), Triple(t0 + 60, 0, 0),
            Triple(t0 + 120, 50, 0), Triple(t0 + 180, 50, 1), Triple(t0 + 240, 50, 2), Triple(t0 + 300, 50, 3),
            Triple(t0 + 360, 0, 4), Triple(t0 + 600, 0, 4), Triple(t0 + 900, 0, 4),
            Triple(t0 + 1200, 40, 4), Triple(t0 + 1260, 40, 5), Triple(t0 + 1320, 40, 6),
            Triple(t0 + 1380, 0, 7), Triple(t0 + 1800, 0, 7)
        )
        val track = track(t0, t0 + 3600)

        // All 14 messages become track points. In the events, the first parking runs from t0 to
        // the first moving message at t0+120, so 120 s. The first trip runs from t0+120 to the
        // first stopped message at t0+360, so 240 s, and index 6 is shared with the next parking.
        // The last parking runs from t0+1380 to t0+1800, so 420 s.
        assertEquals(14, track.points.size)
        // type, start, duration, first and last message index
        assertEquals(
            listOf(
                listOf(PARKING, t0, 120L, 0, 0),
                listOf(MOVEMENT, t0 + 120, 240L, 2, 6),
                listOf(PARKING, t0 + 360, 540L, 6, 8),
                listOf(MOVEMENT, t0 + 1200, 180L, 9, 12),
                listOf(PARKING, t0 + 1380, 420L, 12, 13)
            ),
            track.eventsList.map { listOf(it.type, it.startTime, it.duration, it.startPointIndex, it.endPointIndex) }
        )
        // A trip's mileage runs from its first moving message to the one where it stopped.
        assertEquals(km(0, 4), track.eventsList[1].mileage, 0.001f)
        // The second trip is measured from step 4, where the first stop was, to step 7, about 0.33
        // km.
        assertEquals(km(4, 7), track.eventsList[3].mileage, 0.001f)
        // maxSpeed is the highest speed within each trip: 50, then 40.
        assertEquals(listOf(50, 40), listOf(track.eventsList[1].maxSpeed, track.eventsList[3].maxSpeed))
    }

    @Test
    fun aTripStillGoingAtTheLastMessageLastsUpToItAndNoParkingFollows() {
        // The unit is still moving at its last message, t0+420.
        messages = listOf(Triple(t0, 0, 0), Triple(t0 + 60, 50, 0), Triple(t0 + 180, 50, 1), Triple(t0 + 300, 50, 2),
            Triple(t0 + 420, 50, 3))
        val track = track(t0, t0 + 3600)

        // The trip ends at the last message, 420 − 60 = 360 s, and no parking is added after it.
        assertEquals(
            listOf(listOf(PARKING, t0, 60L, 0, 0), listOf(MOVEMENT, t0 + 60, 360L, 1, 4)),
            track.eventsList.map { listOf(it.type, it.startTime, it.duration, it.startPointIndex, it.endPointIndex) }
        )
    }

    @Test
    fun parkingThatGoesOnIntoTheNextPageEndsAtThatPagesLastMessage() {
        // Two runs of eleven stopped messages a day (86400 s) apart; the range t0..t0+87000 spans
        // both, so the fetch reaches a second page.
        messages = (0..10).map { Triple(t0 + it * 60L, 0, 0) } + (0..10).map { Triple(t0 + 86400 + it * 60L, 0, 0) }
        val track = track(t0, t0 + 87000)

        // 22 = 11 + 11 points, one per message.
        assertEquals(22, track.points.size)
        // single() checks that both stopped runs merge into one parking rather than two.
        val parking = track.eventsList.single()
        // The parking spans indices 0 to 21, but its duration is 1200 s, 600 s from each run, so
        // the gap between the runs is not counted.
        assertEquals(listOf(PARKING, 0, 21, 1200L),
            listOf(parking.type, parking.startPointIndex, parking.endPointIndex, parking.duration))
    }
}
