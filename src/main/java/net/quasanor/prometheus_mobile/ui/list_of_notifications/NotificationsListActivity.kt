/*
 * Hosts a list of notifications for a time range passed as epoch-millisecond intent extras, plus a
 * second container where a map panel for one notification slides in. The activity scopes a
 * ListOfNotificationsViewModel to itself, hands it the range on every creation, and watches its
 * selectedItem LiveData to open the panel. Back and the up button remove an open panel before
 * leaving the screen. Callers should build the launching intent with newInstance so the extra keys
 * match the ones read here.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.list_of_notifications.details.MapNotificationFragment
import java.util.Calendar

class NotificationsListActivity : AppCompatActivity() {

    protected lateinit var viewModel: ListOfNotificationsViewModel

    private fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.analytic_notification_list_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    private var mSlidingFragment: Fragment? = null

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notivications)
        initView()

        // Scoped to the activity, so the same instance survives rotation and is the one
        // MapNotificationFragment obtains through the activity.
        viewModel = ViewModelProvider(this).get(ListOfNotificationsViewModel::class.java)

        if (savedInstanceState == null) showMainFragment()

        // Missing extras read as 0L, the epoch instant, so applyTimeInterval still receives two
        // Calendars.
        val fromTime = intent?.getLongExtra(TIME_FROM_KEY, 0L) ?: 0L
        val toTime = intent?.getLongExtra(TIME_TO_KEY, 0L) ?: 0L

        val fromCal = Calendar.getInstance().apply { timeInMillis = fromTime }
        val toCal = Calendar.getInstance().apply { timeInMillis = toTime }

        // Runs on every creation, including after rotation, with the same extras.
        viewModel.applyTimeInterval(fromCal, toCal)

        // A null selection is ignored, so it never opens or closes the map panel.
        // After recreation the restored panel state is kept, so the retained selection is not
        // shown again.
        var skipRetained = savedInstanceState != null && viewModel.selectedItem.value != null
        // Observed with the activity as owner, so values are delivered only while it is at least
        // started.
        viewModel.selectedItem.observe(this){
            if (skipRetained) {
                skipRetained = false
                return@observe
            }
            if (it != null) showFullInfo(it)
        }

    }

    private fun showMainFragment() {
        val from = intent.getLongExtra(TIME_FROM_KEY, 0L)
        val to = intent.getLongExtra(TIME_TO_KEY, 0L)

        // The list fragment is tagged "mf"; closeFullInfo looks only for the "sf" tag, so back
        // never removes the list this way.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.main_frame, ListOfNotificationsFragment.newInstance(from,to), "mf")
            .commit()
    }

    override fun onStart() {
        super.onStart()
    }

    fun showFullInfo(item: Notification) {

        // only notifications with a location can be shown on the map
        if (item.locationString.isNullOrEmpty()) return

        // A new fragment on each selection; replace swaps out any open panel instead of stacking a
        // second one under "sf".
        val fragment =  MapNotificationFragment.newInstance()
        mSlidingFragment = fragment

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.sliding_frame, fragment, "sf")
            .commit()

    }

    /**
     * Returns true when a map panel was found and its removal committed, so onBackPressed consumes
     * the press; false means no panel is open.
     */
    fun closeFullInfo(): Boolean {
        val f = supportFragmentManager.findFragmentByTag("sf")
        if (f != null) {
            supportFragmentManager
                .beginTransaction()
                .remove(f)
                .commit()
            return true
        } else {
            return false
        }
    }

    override fun onBackPressed() {
        if (closeFullInfo()) return
        super.onBackPressed()
    }

    /**
     * The close icon on the toolbar goes through onBackPressed, so it first closes an open map
     * panel and otherwise leaves the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TIME_FROM_KEY = "from"
        private const val TIME_TO_KEY = "to"



        /**
         * Stores both times as Long extras under the keys that onCreate and showMainFragment read
         * back.
         */
        fun newInstance(ctx: Context, fromInMills: Long, toInMills: Long): Intent {
            val intent = Intent(ctx, NotificationsListActivity::class.java)
            intent.putExtra(TIME_FROM_KEY,fromInMills)
            intent.putExtra(TIME_TO_KEY,toInMills)
            return intent
        }
    }
}
