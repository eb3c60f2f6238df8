/*
 * Hosts the app's top-level navigation. A TabLayout picks one of five positions; showTab hides
 * every tab fragment, then either shows the analytics panel or finds or creates the fragment for
 * that position in main_container. The analytics ViewPager serves four prebuilt option fragments
 * and calls tabSelected on the page just chosen. While started, the activity takes EventBus events
 * that switch to the map and open or close the track summary panel. The selected tab is saved and
 * restored across recreation.
 */
package net.quasanor.prometheus_mobile.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsFragment
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment
import net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsFragment
import net.quasanor.prometheus_mobile.ui.events.GoToMapEvent
import net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options.NotificationsOptionsFragment
import net.quasanor.prometheus_mobile.ui.list_of_object.ListOfObjectsFragment
import net.quasanor.prometheus_mobile.ui.list_of_zone.ListOfZoneFragment
import net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment
import net.quasanor.prometheus_mobile.ui.object_info.ObjectInfoFragment
import net.quasanor.prometheus_mobile.ui.object_info.track_options.PopUpTrackDetailFragment
import net.quasanor.prometheus_mobile.ui.events.TrackDetailsEvent
import net.quasanor.prometheus_mobile.ui.events.UnitDitailsEvent
import net.quasanor.prometheus_mobile.ui.settings.SettingsFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the map, units, zones and settings tabs, and the analytics pager of TabFragments.
 * It handles the EventBus events the fragments post.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var tabs: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = findViewById(R.id.main_tabs)
        // Tabs are added unselected, so showTab does not run before the listener exists. Titles
        // are indexed by position, so TAB_TITLES must follow the order of the TAB_ constants.
        TAB_TITLES.forEach { tabs.addTab(tabs.newTab().setText(it), false) }
        // Must be registered before the select() below, because that select is what first fills
        // main_container.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // getItem hands out the prebuilt pages, but after recreation FragmentPagerAdapter reuses
        // the fragments it restored by tag. That is why onPageSelected looks in instantiated
        // rather than in the list.
        val analyticsAdapter = AnalyticsAdapter(supportFragmentManager)
        val pager = findViewById<ViewPager>(R.id.analytics_pager)
        pager.adapter = analyticsAdapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // A page not yet instantiated, or one that is not a TabFragment, is skipped by the
            // safe cast.
            override fun onPageSelected(position: Int) {
                (analyticsAdapter.instantiated[position] as? TabFragment)?.tabSelected()
            }
        })
        findViewById<TabLayout>(R.id.analytics_tabs).setupWithViewPager(pager)

        // Falls back to the map on first launch. A saved position outside 0..4 makes getTabAt
        // return null, and then no tab is selected.
        tabs.getTabAt(savedInstanceState?.getInt(KEY_TAB) ?: TAB_MAP)?.select()

        // The unit details sheet stays for the activity's life and shows itself on UnitDitailsEvent.
        if (supportFragmentManager.findFragmentByTag(TAG_OBJECT_INFO) == null) {
            // The tag check keeps a restored sheet from being added twice, and commitNow makes it
            // present before onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(R.id.object_info_container, ObjectInfoFragment.newInstance(), TAG_OBJECT_INFO)
                .commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to reselect the same tab.
        outState.putInt(KEY_TAB, tabs.selectedTabPosition)
    }

    override fun onStart() {
        super.onStart()
        // Events reach the subscribers below only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The main tabs stay alive while hidden, so the map keeps its state between visits. */
    private fun showTab(position: Int) {
        // Example: position 3 shows analytics_panel, hides main_container and only hides tab
        // fragments. Position 1 shows main_container and shows or adds the fragment tagged
        // main_tab_1.
        val analytics = position == TAB_ANALYTICS
        findViewById<View>(R.id.analytics_panel).visibility = if (analytics) View.VISIBLE else View.GONE
        findViewById<View>(R.id.main_container).visibility = if (analytics) View.GONE else View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        // Only tags starting with main_tab_ are hidden, so the object_info and track_details
        // fragments and the analytics pages are left alone.
        supportFragmentManager.fragments
            .filter { it.tag?.startsWith(TAG_TAB) == true }
            .forEach { transaction.hide(it) }
        if (!analytics) {
            val tag = TAG_TAB + position
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            // Reusing the tagged fragment keeps its state and avoids adding a duplicate after
            // recreation.
            if (fragment == null) transaction.add(R.id.main_container, createTab(position), tag)
            else transaction.show(fragment)
        }
        // Applied at once, so the container shows the new tab before the listener returns.
        transaction.commitNow()
    }

    /**
     * TAB_ANALYTICS never reaches here because showTab skips it; TAB_MAP and any other position
     * give the map.
     */
    private fun createTab(position: Int): Fragment = when (position) {
        TAB_UNITS -> ListOfObjectsFragment.newInstance()
        TAB_ZONES -> ListOfZoneFragment()
        TAB_SETTINGS -> SettingsFragment.newInstance()
        else -> MainMapFragment.newInstance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToMap(event: GoToMapEvent) {
        // Selecting runs showTab through the tab listener. If the map is already selected,
        // reselection does nothing and the view stays as it is.
        tabs.getTabAt(TAB_MAP)?.select()
    }

    /**
     * The track summary panel comes with a built track and goes with it. Removal is committed
     * after the event is delivered, so the panel's own subscriber still cleans the track up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackDetails(event: TrackDetailsEvent) {
        if (event.position == TrackDetailsEvent.OPEN) {
            // objectId must be non-null for OPEN, or !! throws. replace drops any summary already
            // in the container, and commit applies later on the main thread.
            supportFragmentManager.beginTransaction()
                .replace(R.id.track_details_container, PopUpTrackDetailFragment.buildFragment(event.objectId!!), TAG_TRACK_DETAILS)
                .commit()
            findViewById<View>(R.id.track_details_container).visibility = View.VISIBLE
        } else {
            removeTrackDetails()
        }
    }

    /**
     * Another unit's details clear the shared track on the map, so its summary goes too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitDitails(event: UnitDitailsEvent) {
        removeTrackDetails()
    }

    private fun removeTrackDetails() {
        // With no summary present, only the container is hidden.
        supportFragmentManager.findFragmentByTag(TAG_TRACK_DETAILS)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        findViewById<View>(R.id.track_details_container).visibility = View.GONE
    }

    /**
     * Only the current page is resumed; the others go no further than started.
     */
    private inner class AnalyticsAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Filled from instantiateItem with the fragments actually attached, keyed by page
         * position.
         */
        val instantiated = HashMap<Int, Fragment>()

        /**
         * Built once per adapter. Each page must be a TabFragment, because getPageTitle casts
         * without a check.
         */
        private val pages: List<Fragment> = listOf(
            ReportOptionsFragment.buildFragment(),
            ChartOptionsFragment.buildFragment(),
            DriverQualityOptionsFragment.buildFragment(),
            NotificationsOptionsFragment.buildFragment())

        override fun getCount() = pages.size

        override fun getItem(position: Int): Fragment = pages[position]

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { instantiated[position] = it as Fragment }

        override fun getPageTitle(position: Int): CharSequence =
            getString((pages[position] as TabFragment).titleResourceId)
    }

    companion object {
        const val TAB_MAP = 0
        const val TAB_UNITS = 1
        const val TAB_ZONES = 2
        const val TAB_ANALYTICS = 3
        const val TAB_SETTINGS = 4
        /**
         * The order matches TAB_MAP through TAB_SETTINGS.
         */
        private val TAB_TITLES = intArrayOf(R.string.main_tab_map, R.string.main_tab_units,
            R.string.main_tab_zones, R.string.main_tab_analytics, R.string.main_tab_settings)
        /**
         * Prefix for tab fragment tags, such as main_tab_0 for the map; KEY_TAB below is a bundle
         * key, not a tag.
         */
        private const val TAG_TAB = "main_tab_"
        private const val KEY_TAB = "main_tab"
        private const val TAG_OBJECT_INFO = "object_info"
        private const val TAG_TRACK_DETAILS = "track_details"
    }
}
