/*
 * Runs the video feature as videoComponentModule wires it, with each svc answered from the answers
 * map and every request URL recorded by the interceptor. A test puts the body for a svc into
 * answers before calling the use case, and a svc with no entry gets an empty JSON object. setUp
 * sets the default time zone to UTC before Koin starts, and tearDown restores the saved zone, so
 * event times parse the same on every machine.
 */
package net.quasanor.prometheus.core_feature_video

import android.app.Application
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import net.quasanor.prometheus.core_feature_video.domain.VideoEventsUseCase
import net.quasanor.prometheus.core_feature_video.domain.VideoUseCase
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.TimeZone

/**
 * The video feature as its Koin module joins it (Retrofit, mappers, in-memory Room), answered
 * in-process per svc.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoFeatureTest {

    private val answers = mutableMapOf<String, String>()
    private val server = AnsweringInterceptor { url -> answers[url.queryParameter("svc")] ?: "{}" }
    /**
     * Captured when the test instance is created, before setUp changes the default.
     */
    private val savedZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        server.startKoinWith(RuntimeEnvironment.getApplication(), videoComponentModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        TimeZone.setDefault(savedZone)
    }

    /**
     * Parses the params JSON of the latest request for svc; last throws if no such request was
     * sent.
     */
    private fun params(svc: String) =
        JSONObject(server.urls.last { it.queryParameter("svc") == svc }.queryParameter("params")!!)

    @Test
    fun videoEventsFromServerReachTheDomainWithTheirFiles() {
        answers["get_video_events"] = """{"unit_id":7,"cameraid":"CAM7","cameratype":"surfsight","events":[
            {"id":501,"cameraid":"CAM7","eventType":"harsh","time":"2024-03-01T10:00:05.000","name":"Harsh braking",
             "files":[{"cameraId":"1","fileId":"f-501-1","fileType":"video"},{"cameraId":"2","fileId":"f-501-2","fileType":"video"}],
             "file":{"cameraId":"1","fileId":"f-501-1","fileType":"video"}}]}"""
        val useCase = get(VideoEventsUseCase::class.java)

        // fetchVideoEvents emits 100 once the events are stored; the range goes out as id_unit,
        // from and to.
        assertEquals(100, useCase.fetchVideoEvents(7, 1709280000, 1709290000).blockingFirst())
        assertEquals("""{"id_unit":7,"from":1709280000,"to":1709290000}""",
            server.urls.single().queryParameter("params"))

        // Read back from the database with the same unit and range.
        val events = useCase.getVideoEventsData(7, 1709280000, 1709290000).blockingFirst()
        assertEquals(listOf("501"), events.map { it.eventId })
        // The event's time string, read as UTC, gives 1709287205 epoch seconds, inside the fetched
        // range; under another default zone the value would shift.
        assertEquals(1709287205L, events[0].startTime)
        assertEquals("Harsh braking", events[0].name)

        // Sorted by cameraId so the assertions do not depend on the stored order.
        val files = useCase.getVideoEventsSource(7, "501").blockingFirst().sortedBy { it.cameraId }
        assertEquals(listOf("1", "2"), files.map { it.cameraId })
        // Only f-501-1, the file also named as the event's single file, is primary.
        assertEquals(listOf(true, false), files.map { it.isPrimary })
        assertEquals(listOf("f-501-1", "f-501-2"), files.map { it.file })
        assertEquals("video", files[0].fileType)
        // The device type comes from the answer's top-level cameratype, surfsight.
        assertEquals(DeviceType.SURFSIGHT, files[0].cameraType)
        // The answered files carry no url, so url stays null.
        assertNull(files[0].url)
    }

    @Test
    fun serverErrorFortyMeansNoVideoAndEndsQuietly() {
        answers["get_video_events"] = """{"error":40,"msg":"no video"}"""
        val useCase = get(VideoEventsUseCase::class.java)

        // toList collects every emission: error 40 yields a single 100 and then completion, not an
        // error.
        assertEquals(listOf(100), useCase.fetchVideoEvents(7, 0, 10).toList().blockingGet())
    }

    // A stored video type reads back as itself.
    @Test
    fun liveFlvChannelReadsBackAsFlv() {
        // One live channel with videotype flv on a streamax device.
        answers["get_video_live"] = """{"unit_id":9,"cameraid":"D9","cameratype":"streamax","videotype":"flv",
            "status":"online","channels":[{"name":"Front","url":"http://localhost/live.flv?chl=1"}]}"""
        val useCase = get(VideoUseCase::class.java)

        // Fetched and stored first; getVideoSourceData then reads the stored device.
        useCase.fetchVideoSourceData(9).blockingFirst()
        val device = useCase.getVideoSourceData(9).blockingFirst()

        assertEquals(DeviceType.STREAMAX, device.deviceType)
        assertEquals(listOf(VideoType.FLV), device.video!!.map { it.videoType })
        assertEquals("Front", device.video!![0].name)
    }

    // The media-token request asks for the last ten seconds, in epoch seconds.
    @Test
    fun mediaTokenIsAskedForTheLastTenSeconds() {
        answers["get_video_playback"] = """{"unit_id":9,"cameraid":"D9","cameratype":"streamax",
            "streams_url":"http://localhost/media/streams/tok-42","videos":[]}"""
        val useCase = get(VideoEventsUseCase::class.java)

        // The token is the last path segment of streams_url, tok-42.
        val token = useCase.getVideoMediaToken(9).blockingGet()
        // Taken after the call, so the check below allows five seconds between the request's to
        // and now.
        val nowSec = System.currentTimeMillis() / 1000

        assertEquals("tok-42", token.token)
        val p = params("get_video_playback")
        // from is exactly ten seconds before to.
        assertEquals(10L, p.getLong("to") - p.getLong("from"))
        assertTrue("to=${p.getLong("to")} now=$nowSec", Math.abs(nowSec - p.getLong("to")) <= 5)
    }
}
