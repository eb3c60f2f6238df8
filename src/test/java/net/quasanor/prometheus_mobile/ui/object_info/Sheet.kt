package net.quasanor.prometheus_mobile.ui.object_info

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.findText
import net.quasanor.prometheus_mobile.AppStart.tap
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.MainActivity

/** Steps a person takes on the unit details sheet of the main screen. */
object Sheet {

    fun sheet(activity: MainActivity): View =
        activity.findViewById<ViewGroup>(R.id.object_info_container).getChildAt(0)

    fun isOpen(activity: MainActivity) = sheet(activity).visibility == View.VISIBLE

    /** Taps the unit [name] in the units list (opening its group first if needed) and waits for its sheet. */
    fun open(activity: MainActivity, name: String, group: String): View {
        activity.findViewById<TabLayout>(R.id.main_tabs).getTabAt(MainActivity.TAB_UNITS)!!.select()
        val list = activity.findViewById<View>(R.id.main_container)
        AppStart.waitFor("$name or $group in the units list") {
            findText(list, name) != null || findText(list, group) != null
        }
        if (findText(list, name) == null) tap(findText(list, group)!!)
        AppStart.waitFor("$name in the units list") { findText(list, name) != null }
        tap(findText(list, name)!!)
        AppStart.waitFor("the details sheet of $name") {
            isOpen(activity) && findText(sheet(activity), name) != null
        }
        return sheet(activity)
    }

    /** Selects the sheet's tab titled [title] and returns the page shown. */
    fun selectTab(activity: MainActivity, title: String): View {
        val tabs = sheet(activity).findViewById<TabLayout>(R.id.tabs_view)
        AppStart.waitFor("the $title tab") {
            (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == title }
        }
        val position = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title }
        tabs.getTabAt(position)!!.select()
        val pager = sheet(activity).findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        AppStart.waitFor("the $title page") { pager.currentItem == position }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.object_info_container)!!
            .childFragmentManager.fragments.first { (it as TabFragment).titleResourceId.let { id -> activity.getString(id) } == title }
        AppStart.waitFor("the $title page's view") { fragment.view != null }
        return fragment.requireView()
    }

    /** The texts of every row of [list], scrolling through it as a person would. */
    fun rowTexts(list: RecyclerView): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
            list.scrollToPosition(i)
            AppStart.waitFor("row $i") { list.findViewHolderForAdapterPosition(i) != null }
            AppStart.visibleTexts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
}
