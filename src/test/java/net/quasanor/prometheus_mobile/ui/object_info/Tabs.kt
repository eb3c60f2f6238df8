package net.quasanor.prometheus_mobile.ui.object_info

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Steps on a tab of the unit details sheet. The tab is hosted in MainActivity as the sheet hosts it:
 * the fragment its buildFragment(id) makes, the unit selected in the activity's ShareViewModel, and
 * the unit's details kept fresh from the server while it is shown.
 */
object Tabs : KoinComponent {

    fun host(activity: MainActivity, tab: Fragment, unitId: Long): View {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "tab").commitNow()
        ViewModelProvider(activity).get(ShareViewModel::class.java).select(unitId)
        get<ObjectsUseCase>().startUpdateUnit(unitId).subscribe({}, {})
        AppStart.waitFor("the tab's view") { tab.view != null }
        return tab.requireView()
    }

    /** The first shown view under [root] whose text is [text]. */
    fun findText(root: View, text: String): TextView? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps [view] where a person would: the nearest view that takes clicks. */
    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "nothing to tap around $view" }.performClick()
    }
}
