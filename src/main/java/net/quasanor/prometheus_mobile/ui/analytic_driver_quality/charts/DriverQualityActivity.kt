/*
 * Hosts the driver quality screen for one driver and time range. A caller builds the launch intent
 * with newInstance, and onCreate reads it back. onCreate then sets up the toolbar, a two-page
 * tabbed pager and an activity-scoped DriverChartViewModel, and sends that model the request with
 * the times converted to seconds. The activity watches the model's selected violation to slide in
 * a map panel tagged "sf", and watches its progress value to toggle a loading overlay. Both Back
 * and the toolbar close icon remove that panel first, before leaving the screen.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details.DrivingQualityViewFragment
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details.MapViolationFragment
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details.ViolationsFragment

/**
 * Main activity that holds all the driver quality screens
 * e.g. Driver Quality charts, violations list
 */
class DriverQualityActivity : AppCompatActivity() {

    /** Fragment is used to present full information about the driver violation  */
    private var mSlidingFragment: Fragment? = null

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives recreation.
     * It is assigned in onCreate before any observer is registered.
     */
    protected lateinit var viewModel: DriverChartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driving_quality_view)

        initView()
        // The factory ignores modelClass and always builds DriverChartViewModel from the
        // application. get returns the existing instance when one is already stored for this
        // activity.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DriverChartViewModel(application) as T
        }).get(DriverChartViewModel::class.java)

        // Pages are attached after the view model exists.
        initFragments()

        // A missing extra yields 0, or "" for the name. Integer division below truncates:
        // 1_700_000_999 ms becomes 1_700_000 s. The request is sent on every onCreate, including
        // after recreation.
        val fromInMills = intent?.getLongExtra(TIME_FROM_KEY, 0) ?: 0
        val toInMills = intent?.getLongExtra(TIME_TO_KEY, 0) ?: 0
        val driverId = intent?.getLongExtra(DRIVER_ID_KEY, 0) ?: 0
        val driverName = intent?.getStringExtra(DRIVER_NAME_KEY) ?: ""
        val driverMaxSpeed = intent?.getIntExtra(MAX_SPEED_KEY, 0) ?: 0

        // The request expects seconds, the extras hold milliseconds
        viewModel.executeRequest(
            fromInMills / 1000,
            toInMills / 1000,
            driverId,
            driverName,
            driverMaxSpeed
        )

        // After recreation the restored map panel state is kept, so the retained selection is not
        // shown again.
        var skipRetained = savedInstanceState != null && viewModel.selectedItem.value != null
        // LiveData delivers its current value as soon as the activity starts. After recreation
        // with a selection already held, skipRetained swallows only that first delivery. Later
        // selections open the map panel, and null selections are ignored.
        viewModel.selectedItem.observe(this, Observer {
            if (skipRetained) {
                skipRetained = false
                return@Observer
            }
            if (it != null) {
                showFullInfo(it)
            }
        })

        viewModel.updateProgress.observe(this, Observer {  progress ->
            run {
                // The overlay is visible only when progress is exactly 0. A null or any non-zero
                // value hides it.
                if (progress == null || progress != 0) {
                    findViewById<RelativeLayout>(R.id.progress_bar).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.progress_bar).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Must run after setContentView, because the toolbar is looked up in the inflated layout.
     */
    private fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle(R.string.driving_quality_chart_driver_quality_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    private fun initFragments() {
        val showFragmentsPagerAdapter = DriverQualityFragmentPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.viewPager).adapter = showFragmentsPagerAdapter
        // The tabs take their titles from the adapter's getPageTitle. Equal widths can be applied
        // only after this call, because the tab views exist only then.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        allotEachTabWithEqualWidth()
    }

    /**
     * Set all tabs (columns) with equal width
     * In order to see all column names on the Tab Layout
     */
    private fun allotEachTabWithEqualWidth() {
        // Treats the TabLayout's first child as the strip holding one tab view per tab, each with
        // LinearLayout params. Setting a weight of 1 on each tab gives them equal shares, so two
        // tabs take half the width each. The tabCount check keeps the do-while from touching a
        // missing child.
        val slidingTabStrip = findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup
        val tabCount = findViewById<TabLayout>(R.id.tabLayout).tabCount
        var tabIndex = 0
        if (tabCount > 0) {
            do {
                val layoutParams = slidingTabStrip.getChildAt(tabIndex).layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 1f
                slidingTabStrip.getChildAt(tabIndex).layoutParams = layoutParams
            } while (++tabIndex < tabCount)
        }
    }

    /**
     * Show full information about violation with map view
     */
    private fun showFullInfo(item: DriverQualityResult.Violation) {
        // The panel opens only when the violation has both lat and lon. Replacing into
        // sliding_frame under tag "sf" keeps at most one panel there.
        item.lat?.let {
            item.lon?.let {
                mSlidingFragment = MapViolationFragment.newInstance()
                supportFragmentManager.beginTransaction().replace(R.id.sliding_frame, mSlidingFragment!!, "sf").commit()
            }}
    }

    /**
     * Returns true when a panel was found and removed, so the caller knows the press was consumed.
     */
    fun closeFullInfo(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("sf")
        return if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            true
        } else {
            false
        }
    }

    /**
     * Back first closes the map panel, and leaves the screen only when no panel is open.
     */
    override fun onBackPressed() {
        if (!closeFullInfo()) {
            super.onBackPressed()
        }
    }

    /**
     * The close icon is routed through onBackPressed, so it closes an open panel before finishing
     * the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Inner class that controls fragments of the activity
     */
    inner class DriverQualityFragmentPagerAdapter(fManager: FragmentManager) : FragmentPagerAdapter(fManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Tracks the page fragments currently alive, keyed by position: 0 is the charts page and 1
         * is the violations page. Entries are added in instantiateItem and removed in destroyItem.
         */
        private val registeredFragments = SparseArray<Fragment>()

        fun getStatisticFragment(): DrivingQualityViewFragment {
            return getRegisteredFragment(0) as DrivingQualityViewFragment
        }

        fun getViolationsFragment(): ViolationsFragment {
            return getRegisteredFragment(1) as ViolationsFragment
        }

        /**
         * Any position other than 0 or 1 throws a NullPointerException; getCount keeps the pager
         * within 0 and 1.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return DrivingQualityViewFragment.newInstance()
                1 -> return ViolationsFragment.newInstance()
            }
            return null!!
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Any other position falls back to the app name.
            val stringId = when (position) {
                0 -> R.string.driving_quality_tab_title_charts
                1 -> R.string.driving_quality_tab_title_violations
                else -> R.string.app_name
            }

            return this@DriverQualityActivity.applicationContext.resources.getString(stringId)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super may return a fragment that the FragmentManager restored, without calling
            // getItem. Registering here therefore records restored pages as well as new ones.
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            registeredFragments.remove(position)
            super.destroyItem(container, position, `object`)
        }

        private fun getRegisteredFragment(position: Int): Fragment {
            return registeredFragments.get(position)
        }

        override fun getCount(): Int {
            return 2
        }
    }

    companion object {

        /**
         * These short keys are shared by newInstance, which writes the extras, and onCreate, which
         * reads them.
         */
        private const val TIME_FROM_KEY = "from"
        private const val TIME_TO_KEY = "to"
        private const val DRIVER_ID_KEY = "id"
        private const val DRIVER_NAME_KEY = "name"
        private const val MAX_SPEED_KEY = "spd"

        /**
         * Times are passed in milliseconds. The caller starts the returned intent.
         */
        fun newInstance(ctx: Context, fromInMills: Long, toInMills: Long, driverId: Long, driverName: String, maxSpeed: Int): Intent {
            return Intent(ctx, DriverQualityActivity::class.java).apply {
                putExtra(TIME_FROM_KEY, fromInMills)
                putExtra(TIME_TO_KEY, toInMills)
                putExtra(DRIVER_ID_KEY, driverId)
                putExtra(DRIVER_NAME_KEY, driverName)
                putExtra(MAX_SPEED_KEY, maxSpeed)
            }
        }
    }
}
