/*
 * Shows a list of video events and playbacks, and lays a detail fragment over it in the same
 * container. newInstance builds the launching Intent with a unit id, a display-mode ordinal and a
 * millisecond time window, and onCreate passes these to the two view models. When the shared view
 * model reports a selection, the activity adds a detail fragment tagged "sf" on top of the list
 * fragment tagged "mf". Back and the up arrow remove that detail before leaving, and the toolbar
 * title follows the selected item's name.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.common.UiVideoEventItem
import net.quasanor.prometheus_mobile.ui.list_of_event.details.VideosForEventFragment
import net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.VideosForPlaybackFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class VideoListActivity : AppCompatActivity() {

    /**
     * Taken from ViewModelProvider(this), so it outlives configuration changes along with its
     * selection and title state.
     */
    protected lateinit var sharedViewModel: ListOfEventsViewModel
    protected lateinit var accessViewModel: AccessManagerViewModel
    /**
     * Holds only the most recently created detail fragment; closeFullInfo looks the detail up by
     * tag instead.
     */
    private var mSlidingFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_events)

        initView()
        sharedViewModel = ViewModelProvider(this).get(ListOfEventsViewModel::class.java)
        accessViewModel = ViewModelProvider(this).get(AccessManagerViewModel::class.java)
        // After recreation the FragmentManager restores the list fragment itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) showMainFragment()

        // The extra is the ordinal written by newInstance; if it is missing, 0 selects the first
        // DisplayMod, and an out-of-range value throws.
        val mod = DisplayMod.values()[intent.getIntExtra(PLAYBACK_KEY, 0)]
        // Missing extras fall back to 0, so absent times become the epoch.
        val unitId = intent?.getLongExtra(OBJECT_ID_KEY, 0) ?: 0
        val from = intent?.getLongExtra(TIME_FROM_KEY, 0) ?: 0
        val to = intent?.getLongExtra(TIME_TO_KEY, 0) ?: 0

        val start = Calendar.getInstance()
        start.timeInMillis = from

        val end = Calendar.getInstance()
        end.timeInMillis = to

        sharedViewModel.applyTimeInterval(unitId, mod, start, end)
        accessViewModel.applyUnitId(unitId)

        // After recreation the restored detail state is kept, so the retained selection is not
        // shown again.
        var skipRetained = savedInstanceState != null && sharedViewModel.selectedItem.value != null
        // A detail opens only when the type matches and its payload is non-null; null values and
        // other types are ignored. Each new selection adds another detail on top of any already
        // shown.
        sharedViewModel.selectedItem.observe(this, Observer<UiVideoEventItem> {
            if (skipRetained) {
                skipRetained = false
                return@Observer
            }
            if (it != null) {
                if (it.type == UiVideoEventItem.EVENT && it.event != null) {
                    val event = it.event!!
                    showFullInfo(event)
                }
                if (it.type == UiVideoEventItem.PLAYBACK && it.playback != null) {
                    val playback = it.playback!!
                    showFullInfo(playback)
                }
            }
        })

        // A null name restores the default list title.
        sharedViewModel.selectedItemName.observe(this, Observer<String> {
            if (it != null) {
                supportActionBar?.setTitle(it)
            } else {
                supportActionBar?.setTitle(R.string.video_events_list_title)
            }
        })
    }

    private fun initView() {
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar?.setTitle(R.string.video_events_list_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
    }

    private fun showMainFragment() {
        val fragment = ListOfEventsFragment.newInstance()
        val fm = supportFragmentManager
        fm.beginTransaction().add(R.id.main_frame, fragment, "mf").commit()
    }

    private fun showFullInfo(item: VideoEventData) {
        // Falls back to "HH:mm" while the view model has no time template.
        val timePattern = sharedViewModel.timeTemplate.value ?: "HH:mm"
        // Start time is stored in seconds
        val dateText = item.name + " (" + DateFormat.format("MMM dd, " + timePattern, item.startTime * 1000) + ")"

        // Both ids must be set; a null id throws here before any fragment is created.
        val unitId = item.unitId!!
        val eventId = item.eventId!!
        mSlidingFragment = VideosForEventFragment.newInstance(unitId, eventId, DisplayMod.EVENT, dateText)

        val transaction = supportFragmentManager.beginTransaction()
        // The detail is added rather than replaced, so the list stays underneath, and the "sf" tag
        // lets closeFullInfo find it.
        transaction.add(R.id.main_frame, mSlidingFragment!!, "sf").commit()
    }

    private fun showFullInfo(item: VideoPlayback) {
        val timePattern = sharedViewModel.timeTemplate.value ?: "HH:mm"
        // The same pattern is used for the start and end of the range, with the default locale and
        // time zone.
        val format = SimpleDateFormat(timePattern)
        // startTime and endTime are in seconds like the event start, hence the factor 1000.
        val timeText = String.format("%s - %s", format.format(Date(item.startTime * 1000)), format.format(Date(item.endTime * 1000)))
        // The date part ends with ", " so the time range follows it directly, e.g. "Play back (MMM
        // dd, start - end)".
        val dateText = "Play back (" + DateFormat.format("MMM dd, ", item.startTime * 1000) + timeText + ")"

        mSlidingFragment = VideosForPlaybackFragment.newInstance(item.unitId, item.recordId, dateText)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.main_frame, mSlidingFragment!!, "sf").commit()
    }

    /**
     * Removes one fragment tagged "sf" and returns true, so back stops there; with several stacked
     * details, each press removes one.
     */
    private fun closeFullInfo(): Boolean {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentByTag("sf")
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit()
            return true
        }

        return false
    }

    override fun onBackPressed() {
        if (!closeFullInfo())
            super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routing up through onBackPressed makes the arrow close an open detail before
            // finishing the activity.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val OBJECT_ID_KEY = "unitId"
        private const val PLAYBACK_KEY = "isPlayback"
        private const val TIME_FROM_KEY = "from"
        private const val TIME_TO_KEY = "to"

        /**
         * Times are passed in milliseconds, unlike the second-based times on the selected items.
         */
        fun newInstance(ctx: Context, unitId: Long, type: DisplayMod, fromInMills: Long, toInMills: Long): Intent {
            val intent = Intent(ctx, VideoListActivity::class.java)
            intent.putExtra(PLAYBACK_KEY, type.ordinal)
            intent.putExtra(OBJECT_ID_KEY, unitId)
            intent.putExtra(TIME_FROM_KEY, fromInMills)
            intent.putExtra(TIME_TO_KEY, toInMills)

            return intent
        }
    }
}
