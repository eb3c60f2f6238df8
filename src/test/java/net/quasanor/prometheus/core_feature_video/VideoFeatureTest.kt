package net.quasanor.prometheus.core_feature_video

import android.app.Application
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_common.commonComponentModule
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The video feature as the app joins it (Koin module, Retrofit, in-memory Room), against a small
 * HTTP server that answers each svc with a fixed JSON body and records the params it got.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class VideoFeatureTest {

    private lateinit var server: HttpServer
    private lateinit var koin: Koin
    private val answers = ConcurrentHashMap<String, String>()
    private val received = ConcurrentHashMap<String, JSONObject>()
    private val savedZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val query = ex.requestURI.rawQuery.split('&').associate {
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val svc = query["svc"] ?: ""
            query["params"]?.let { received[svc] = JSONObject(it) }
            val body = (answers[svc] ?: """{"error":1,"msg":"unknown svc"}""").toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val auth = object : AuthManager {
            override fun getCredential(): Single<String> = Single.just("token-1")
            override fun getLanguage(): String = "en"
            override fun tokenTimeoutError(): Single<Boolean> = Single.just(false)
            override fun tokenAuthError(code: Int) {}
        }
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            properties(mapOf("server_url" to "http://127.0.0.1:${server.address.port}/",
                "push_token_key" to "test"))
            modules(listOf(commonComponentModule, videoComponentModule, module { single<AuthManager> { auth } }))
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop(0)
        TimeZone.setDefault(savedZone)
    }

    @Test
    fun videoEventsFromServerReachTheDomainWithTheirFiles() {
        answers["get_video_events"] = """{"unit_id":7,"cameraid":"CAM7","cameratype":"surfsight","events":[
            {"id":501,"cameraid":"CAM7","eventType":"harsh","time":"2024-03-01T10:00:05.000","name":"Harsh braking",
             "files":[{"cameraId":"1","fileId":"f-501-1","fileType":"video"},{"cameraId":"2","fileId":"f-501-2","fileType":"video"}],
             "file":{"cameraId":"1","fileId":"f-501-1","fileType":"video"}}]}"""
        val useCase = koin.get<VideoEventsUseCase>()

        assertEquals(100, useCase.fetchVideoEvents(7, 1709280000, 1709290000).timeout(20, TimeUnit.SECONDS).blockingFirst())
        assertEquals(7, received.getValue("get_video_events").getLong("id_unit"))

        val events = useCase.getVideoEventsData(7, 1709280000, 1709290000).timeout(20, TimeUnit.SECONDS).blockingFirst()
        assertEquals(1, events.size)
        assertEquals("501", events[0].eventId)
        assertEquals(1709287205L, events[0].startTime)
        assertEquals("Harsh braking", events[0].name)

        val files = useCase.getVideoEventsSource(7, "501").timeout(20, TimeUnit.SECONDS).blockingFirst().sortedBy { it.cameraId }
        assertEquals(listOf("1", "2"), files.map { it.cameraId })
        assertEquals(listOf(true, false), files.map { it.isPrimary })
        assertEquals(listOf("f-501-1", "f-501-2"), files.map { it.file })
        assertEquals("video", files[0].fileType)
        assertEquals(DeviceType.SURFSIGHT, files[0].cameraType)
        assertNull(files[0].url)
    }

    @Test
    fun serverErrorFortyMeansNoEventsAndEndsQuietly() {
        answers["get_video_events"] = """{"error":40,"msg":"no video"}"""
        val useCase = koin.get<VideoEventsUseCase>()

        assertEquals(listOf(100), useCase.fetchVideoEvents(7, 0, 10).timeout(20, TimeUnit.SECONDS).toList().blockingGet())
    }

    // core.md 6 no. 1: the stored video type must read back as itself (FLV was read as UNDEFINED).
    @Test
    fun liveFlvChannelReadsBackAsFlv() {
        answers["get_video_live"] = """{"unit_id":9,"cameraid":"D9","cameratype":"streamax","videotype":"flv",
            "status":"online","channels":[{"name":"Front","url":"http://127.0.0.1/live.flv?chl=1"}]}"""
        val useCase = koin.get<VideoUseCase>()

        useCase.fetchVideoSourceData(9).timeout(20, TimeUnit.SECONDS).blockingFirst()
        val device = useCase.getVideoSourceData(9).timeout(20, TimeUnit.SECONDS).blockingFirst()

        assertEquals(DeviceType.STREAMAX, device.deviceType)
        assertEquals(VideoType.FLV, device.video!![0].videoType)
        assertEquals("Front", device.video!![0].name)
    }

    // core.md 6 no. 2: the media-token request asks for the last ten seconds, in epoch seconds.
    @Test
    fun mediaTokenIsAskedForTheLastTenSeconds() {
        answers["get_video_playback"] = """{"unit_id":9,"cameraid":"D9","cameratype":"streamax",
            "streams_url":"http://127.0.0.1/streams/tok-42","videos":[]}"""
        val useCase = koin.get<VideoEventsUseCase>()

        val token = useCase.getVideoMediaToken(9).timeout(20, TimeUnit.SECONDS).blockingGet()
        val nowSec = System.currentTimeMillis() / 1000

        assertEquals("tok-42", token.token)
        val params = received.getValue("get_video_playback")
        assertEquals(10L, params.getLong("to") - params.getLong("from"))
        assertTrue("to=${params.getLong("to")} now=$nowSec", Math.abs(nowSec - params.getLong("to")) <= 5)
    }
}
