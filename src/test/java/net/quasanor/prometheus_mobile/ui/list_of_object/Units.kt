package net.quasanor.prometheus_mobile.ui.list_of_object

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.visibleTexts
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.MainActivity

/** What the job tests share: the units tab's list, and the rows of the units and zones lists. */
object Units {

    fun selectTab(main: MainActivity, position: Int) =
        main.findViewById<TabLayout>(R.id.main_tabs)!!.getTabAt(position)!!.select()

    /** Selects the units tab and returns its list. */
    fun list(main: MainActivity): RecyclerView {
        selectTab(main, MainActivity.TAB_UNITS)
        val fragment = main.supportFragmentManager.fragments.first { it is ListOfObjectsFragment }
        return fragment.requireView().findViewById(R.id.recycler)!!
    }

    fun rowOrNull(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in visibleTexts(it) }

    fun row(list: RecyclerView, text: String): View = checkNotNull(rowOrNull(list, text)) { "no row $text" }

    /** Waits for the row showing [text] and taps it. */
    fun tapRow(list: RecyclerView, text: String) {
        AppStart.waitFor("the row $text") { rowOrNull(list, text) != null }
        rowOrNull(list, text)!!.performClick()
    }

    /** The level of a zone row's check indicator: 1 checked, 0 not. */
    fun checkLevel(list: RecyclerView, text: String): Int? =
        rowOrNull(list, text)?.findViewById<ImageView>(R.id.childIndicatorView)?.drawable?.level
}
