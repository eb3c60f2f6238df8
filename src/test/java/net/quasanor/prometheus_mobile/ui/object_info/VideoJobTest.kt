/*
 * Robolectric tests of the Camera tab in the sheet of "Camera Van 9", whose unit id the tests
 * expect to be 104. They cover a camera in standby woken by a tap, the event and playback lists
 * opened from the tab, and players that fetch media from AppStart.server. openList builds on
 * cameraTab: it chooses a list type and its options pane, sets an interval, taps the show text and
 * catches the started VideoListActivity intent. It then builds that activity directly with
 * Robolectric so the test can drive the list. Server effects are checked through call counts and
 * recorded media request paths, each compared with a value taken before the action.
 */
package net.quasanor.prometheus_mobile.ui.object_info

import android.content.Intent
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.util.MimeTypes
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.findText
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.AnalyticsPages
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter
import net.quasanor.prometheus_mobile.ui.common.UiVideoEventItem
import net.quasanor.prometheus_mobile.ui.list_of_event.VideoListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowToast

/** The camera tab of the seed camera van 104, its event and playback lists and players. */
@RunWith(RobolectricTestRunner::class)
class VideoJobTest {

    /**
     * JUnit runs this after every test, pass or fail, so AppStart.endOfTest always gets its turn.
     */
    @After
    fun tearDown() = AppStart.endOfTest()

    /** Opens the details sheet of the camera van 104 from the units list and its camera tab. */
    private fun cameraTab(activity: MainActivity): View {
        Sheet.open(activity, "Camera Van 9", "US fleet")
        return Sheet.selectTab(activity, "Camera")
    }

    /** Opens the camera tab, picks [type] and the [interval] (the last week), taps [show] and follows to the list. */
    private fun openList(activity: MainActivity, type: Int, options: Int, show: String,
                         interval: (View) -> Unit = { it.findViewById<View>(R.id.report_fast_week_button)!!.performClick() }): VideoListActivity {
        val page = cameraTab(activity)
        // Both live channel labels must show before the type button is pressed; otherwise the tab
        // has not finished loading.
        AppStart.waitFor("the live channels") { findText(page, "Road") != null && findText(page, "Cabin") != null }
        // type picks the kind of list, and options is the pane that both interval and the show
        // text are looked up in.
        page.findViewById<View>(type)!!.performClick()
        val pane = page.findViewById<View>(options)!!
        interval(pane)
        AppStart.tap(findText(pane, show)!!)
        var intent: Intent? = null
        // Each poll takes the next queued started intent and removes it, so intents for other
        // activities are dropped until a VideoListActivity intent turns up.
        AppStart.waitFor("the list opened") {
            intent = shadowOf(activity).nextStartedActivity
            intent?.component?.className == VideoListActivity::class.java.name
        }
        // Robolectric does not launch a started activity on its own, so the list is built from the
        // captured intent and setup runs it to the resumed state.
        return Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
    }

    private fun rows(list: VideoListActivity): RecyclerView = list.findViewById(R.id.recycler)!!

    @Test
    fun aSleepingCameraIsWokenAndThenShowsItsLiveChannels() {
        // Standby is set before the main screen loads, so the tab first shows the standby text and
        // the wake button.
        AppStart.server.standBy(104)
        val main = AppStart.mainScreen()
        val page = cameraTab(main)
        val wake = page.findViewById<View>(R.id.awekeBtn)!!
        AppStart.waitFor("the wake-up button") { wake.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.video_error_camera_in_standby), (page.findViewById<View>(R.id.placeHolder) as TextView).text.toString())

        val woken = AppStart.server.calls("wake_up_device")
        AppStart.tap(wake)
        // The tap must cause exactly one wake_up_device call more than the count taken before it.
        AppStart.waitFor("the wake-up call") { AppStart.server.calls("wake_up_device") == woken + 1 }
        AppStart.waitFor("the camera awake") { wake.visibility == View.GONE }
        assertTrue(findText(page, "Road") != null && findText(page, "Cabin") != null)
    }

    @Test
    fun theWeeksVideoEventsAreListedByDayAndAnEventOpensItsCameras() {
        val list = openList(AppStart.mainScreen(), R.id.video_type_events, R.id.eventContent, "Show events")
        val adapter = rows(list).adapter as VideoEventsAdapter
        // Recomputed on every poll; positions without an event name are skipped by mapNotNull.
        val names = { (0 until adapter.itemCount).mapNotNull { adapter.getItem(it)?.event?.name } }
        AppStart.waitFor("the week's events") {
            names().containsAll(listOf("Distracted driving", "Driver button", "Tailgating"))
        }
        // The events of 3.5, 27.2 and 50.8 hours ago fall on at least two days, each under its header.
        assertTrue(adapter.isHeader(0))
        // Headers are counted over all adapter positions, not only those on screen.
        assertTrue((0 until adapter.itemCount).count { adapter.isHeader(it) } >= 2)

        val position = (0 until adapter.itemCount).first { adapter.getItem(it)?.event?.name == "Distracted driving" }
        rows(list).scrollToPosition(position)
        // A view holder exists only once the scrolled row has been laid out, so the tap waits for
        // it.
        AppStart.waitFor("the event's row") { rows(list).findViewHolderForAdapterPosition(position) != null }
        AppStart.tap(rows(list).findViewHolderForAdapterPosition(position)!!.itemView)
        // The event's players are in the fragment tagged "sf", which has a view only after it has
        // been created.
        AppStart.waitFor("the event's two cameras") { list.supportFragmentManager.findFragmentByTag("sf")?.view != null }
        val players = list.supportFragmentManager.findFragmentByTag("sf")!!.requireView()
        AppStart.waitFor("the event's players") { players.findViewById<View>(R.id.playerView) != null }

        // A Surfsight file has no link yet: play asks the server for it, then the player loads it.
        val resolved = AppStart.server.calls("get_surfsight_url")
        // exo_play is looked up inside the player view, so it is that player's own play button
        // that gets tapped.
        AppStart.tap(players.findViewById<View>(R.id.playerView)!!.findViewById(R.id.exo_play)!!)
        AppStart.waitFor("the file link") { AppStart.server.calls("get_surfsight_url") > resolved }
        AppStart.waitFor("the event's video asked for") {
            // Any request for event 7001 of unit 104 passes; the part after the dash is not
            // checked.
            AppStart.server.mediaRequests().any { it.startsWith("/media/event/104/7001-") }
        }
    }

    @Test
    fun aDayBeforeTheServersHistoryShowsThePlaceholder() {
        // This interval replaces the default week button: From and To both get the argument 40, a
        // day the test's name places before the server's history.
        val list = openList(AppStart.mainScreen(), R.id.video_type_events, R.id.eventContent, "Show events") {
            AnalyticsPages.pickDay(it, "From", 40)
            AnalyticsPages.pickDay(it, "To", 40)
        }
        val placeHolder = list.findViewById<View>(R.id.placeHolder)!!
        AppStart.waitFor("the placeholder") { placeHolder.visibility == View.VISIBLE }
        // With no events for that day, the list must hold no items at all, not even headers.
        assertEquals(0, rows(list).adapter!!.itemCount)
    }

    @Test
    fun aReversedEventIntervalShowsTheMessageAndOpensNoList() {
        val main = AppStart.mainScreen()
        val page = cameraTab(main)
        AppStart.waitFor("the live channels") { findText(page, "Road") != null }
        page.findViewById<View>(R.id.video_type_events)!!.performClick()
        val pane = page.findViewById<View>(R.id.eventContent)!!
        // From gets a smaller argument than To, which the test treats as a start later than the
        // end.
        AnalyticsPages.pickDay(pane, "From", 1)
        AnalyticsPages.pickDay(pane, "To", 3)
        AppStart.tap(findText(pane, "Show events")!!)

        AppStart.waitFor("the message") { ShadowToast.getTextOfLatestToast() == "Start date should not be grater than end time" }
        // generateSequence stops at the first null, so every queued intent is drained and none may
        // target VideoListActivity.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == VideoListActivity::class.java.name })
    }

    @Test
    fun theWeeksRecordsAreListedAndARecordPlaysThroughMediaTokenUrls() {
        // The device has an H.264 decoder (Robolectric's has none), so the player takes the record's video track.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.device.avc.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1920, 1080))
                .setProfileLevels(arrayOf()).setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build())
            .build())
        // Same flow as the events list, but with the playback type, its pane and the default week.
        val list = openList(AppStart.mainScreen(), R.id.video_type_playback, R.id.playbackContent, "Show records")
        val adapter = rows(list).adapter as VideoEventsAdapter
        AppStart.waitFor("the week's records") {
            (0 until adapter.itemCount).any { adapter.getItemViewType(it) == UiVideoEventItem.PLAYBACK }
        }
        // Header rows are skipped; the first position of the PLAYBACK view type is the record that
        // gets tapped.
        val first = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == UiVideoEventItem.PLAYBACK }
        AppStart.waitFor("the record's row") { rows(list).findViewHolderForAdapterPosition(first) != null }
        AppStart.tap(rows(list).findViewHolderForAdapterPosition(first)!!.itemView)

        AppStart.waitFor("the record's player") {
            list.supportFragmentManager.findFragmentByTag("sf")?.view?.findViewById<View>(R.id.playbackPlayerView) != null
        }
        // The record plays in its own player view inside the "sf" fragment, not the event players'
        // view.
        val player = list.supportFragmentManager.findFragmentByTag("sf")!!.requireView().findViewById<View>(R.id.playbackPlayerView)!!
        AppStart.tap(player.findViewById(R.id.exo_play)!!)

        // The segment URL carries a media token the server handed out, and the device was woken with it.
        AppStart.waitFor("a segment asked for") {
            AppStart.server.mediaRequests().any { it.startsWith("/media/playback/104/") }
        }
        val segment = AppStart.server.mediaRequests().first { it.startsWith("/media/playback/104/") }
        // No brace may remain, so every placeholder in the segment URL template has been filled.
        assertFalse(segment.contains("{"))
        // The token is the last path part before the query: for /media/playback/104/abc?start=0 it
        // is abc.
        val token = segment.substringBefore('?').substringAfterLast('/')
        // The same token must also have been requested under /media/streams/.
        assertTrue(AppStart.server.mediaRequests().contains("/media/streams/$token"))
        assertTrue(segment.contains("start=") && segment.contains("duration="))
        // getLongExtra returns 0 when unitId is missing, so the assertion also proves the extra is
        // present.
        assertEquals(104L, list.intent.getLongExtra("unitId", 0))
    }
}
