package net.quasanor.prometheus.core_feature_routs.domain

import android.app.Application
import android.location.Location
import net.quasanor.prometheus.core_feature_routs.FakeMessagesServer
import net.quasanor.prometheus.core_feature_routs.Msg
import net.quasanor.prometheus.core_feature_routs.domain.entity.Track
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackEvent.ItemType.MOVEMENT
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackEvent.ItemType.PARKING
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The track chronology (trips, parkings, mileage) computed from the unit's messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChronologyUseCaseTest {

    private val t0 = 1_600_000_000L

    /** A message [step] thousandths of a degree north of 50N 30E. */
    private fun msg(offset: Long, speed: Int, step: Int) = Msg(t0 + offset, 50.0 + step * 0.001, 30.0, speed)

    private fun km(fromStep: Int, toStep: Int): Float {
        val result = FloatArray(1)
        Location.distanceBetween(50.0 + fromStep * 0.001, 30.0, 50.0 + toStep * 0.001, 30.0, result)
        return result[0] / 1000
    }

    private fun track(messages: List<Msg>, from: Long, to: Long): Track =
        ChronologyUseCase(FakeMessagesServer(messages).repository())
            .getDataPaged(1, from, to, false)
            .timeout(30, TimeUnit.SECONDS)
            .blockingLast()

    @Test
    fun messagesGiveTripsParkingsAndMileageUpToTheLastMessage() {
        val messages = listOf(
            msg(0, 0, 0), msg(60, 0, 0),
            msg(120, 50, 0), msg(180, 50, 1), msg(240, 50, 2), msg(300, 50, 3), msg(360, 0, 4),
            msg(600, 0, 4), msg(900, 0, 4),
            msg(1200, 40, 4), msg(1260, 40, 5), msg(1320, 40, 6), msg(1380, 0, 7),
            msg(1800, 0, 7)
        )
        val track = track(messages, t0, t0 + 3600)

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
        assertEquals(km(4, 7), track.eventsList[3].mileage, 0.001f)
        assertEquals(50, track.eventsList[1].maxSpeed)
        assertEquals(40, track.eventsList[3].maxSpeed)
    }

    @Test
    fun parkingThatGoesOnIntoTheNextPageEndsAtThatPagesLastMessage() {
        val messages = (0..10).map { msg(it * 60L, 0, 0) } + (0..10).map { msg(86400 + it * 60L, 0, 0) }
        val track = track(messages, t0, t0 + 87000)

        assertEquals(22, track.points.size)
        assertEquals(1, track.eventsList.size)
        val parking = track.eventsList.single()
        assertEquals(PARKING, parking.type)
        assertEquals(0, parking.startPointIndex)
        assertEquals(21, parking.endPointIndex)
        assertEquals(1200L, parking.duration)
    }
}
