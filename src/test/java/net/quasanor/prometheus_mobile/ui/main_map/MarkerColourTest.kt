package net.quasanor.prometheus_mobile.ui.main_map

import net.quasanor.prometheus_mobile.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A unit's marker colour: green up to 10 minutes after its last message, yellow up to an hour, then red. */
@RunWith(RobolectricTestRunner::class)
class MarkerColourTest {

    @After
    fun tearDown() = AppStart.endOfTest()

    @Test
    fun theColourFollowsTheAgeOfTheLastMessageInMinutes() {
        val app = RuntimeEnvironment.getApplication()
        val marker = UnitMapAdapter.Companion.ViewHolder(MapView(app))
        val now = System.currentTimeMillis() / 1000
        assertEquals(0, marker.getColorLevel(app, now - 9 * 60))
        assertEquals(1, marker.getColorLevel(app, now - 11 * 60))
        assertEquals(1, marker.getColorLevel(app, now - 59 * 60))
        assertEquals(2, marker.getColorLevel(app, now - 61 * 60))
        assertEquals("no message yet", 2, marker.getColorLevel(app, null))
    }
}
