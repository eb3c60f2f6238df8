/*
 * Checks, under Robolectric, how AccessManagerViewModel fills the {mediaToken} placeholder of a
 * playback URL for unit 104. The same token is handed out again on later calls and after a 404
 * report, and a new one is handed out after a 401 report. stopKoin after each test clears the
 * dependency container so the next test can start the app again.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event

import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The media token the recorded-video players put into their URLs (VideoListActivity's AccessManagerViewModel). */
@RunWith(RobolectricTestRunner::class)
class MediaTokenTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aTokenIsKeptWhileAcceptedAndFetchedAgainOnceTheServerRefusesIt() {
        val activity = AppStart.mainScreen()
        val access = ViewModelProvider(activity).get(AccessManagerViewModel::class.java).apply { applyUnitId(104) }
        val template = AppStart.server.url() + "media/playback/104/1/{mediaToken}?start=100&duration=10"

        // The first call has no token yet, so modifyUri obtains one and returns both the filled
        // URL and the token it used.
        val (url, token) = access.modifyUri("", template)
        assertEquals(template.replace("{mediaToken}", token), url)
        // The device is woken with the new token before it is used.
        assertTrue("/media/streams/$token" in AppStart.server.mediaRequests())

        assertEquals(token, access.modifyUri("", template).second)
        // A 404 does not count as a refused token, so the next call still returns the same token.
        access.requestResponseCode("", 404, token)
        assertEquals(token, access.modifyUri("", template).second)
        // A 401 does count as a refused token, so the following modifyUri call must fetch a
        // different token.
        access.requestResponseCode("", 401, token)
        assertNotEquals(token, access.modifyUri("", template).second)
    }
}
