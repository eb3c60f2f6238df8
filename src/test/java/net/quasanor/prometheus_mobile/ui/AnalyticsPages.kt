package net.quasanor.prometheus_mobile.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.URL
import java.net.URLEncoder
import java.util.Calendar
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the analytics job tests do on the main screen as a person would: open a page of the
 * analytics pager by its tab, find a button by its text or by the label above it, pick a date.
 * Also asks the stand-in server directly, to compare the screens with what it holds.
 */
object AnalyticsPages {

    /** Selects the analytics tab, then the page titled [titleRes], and returns that page. */
    fun <T : Fragment> open(main: MainActivity, titleRes: Int, page: Class<T>): T {
        main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(MainActivity.TAB_ANALYTICS)!!.select()
        val tabs = main.findViewById<TabLayout>(R.id.analytics_tabs)
        val title = main.getString(titleRes)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        var found: T? = null
        AppStart.waitFor("the analytics page $title") {
            found = main.supportFragmentManager.fragments.filterIsInstance(page).firstOrNull { it.isResumed }
            found != null
        }
        return found!!
    }

    /** The first view under [root] whose text is [text]. */
    fun withText(root: View, text: String): View =
        all(root).first { it is TextView && it.text.toString() == text }

    /** The button beside the label [label] (a plain text view, not a radio button or button). */
    fun buttonOf(root: View, label: String): Button {
        val labelView = all(root).first {
            it is TextView && it !is Button && it !is CompoundButton && it.text.toString() == label
        }
        val parent = labelView.parent as ViewGroup
        return (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<Button>().first()
    }

    /** Sets the date beside the label [label] ("From" or "To") to [daysBack] days ago in its dialog. */
    fun pickDay(pane: View, label: String, daysBack: Int) {
        val dates = withText(pane, label).let { (it.parent as ViewGroup).getChildAt((it.parent as ViewGroup).indexOfChild(it) + 1) as ViewGroup }
        dates.getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysBack) }
        dialog.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else listOf(view)

    /** One call to the stand-in server as the demo user; [params] is the JSON of the call. */
    fun serverCall(svc: String, params: String): JsonElement {
        val base = AppStart.server.url()
        val token = JsonParser.parseString(URL("$base?svc=get_token&login=demo&password=demo123").readText())
            .asJsonObject.get("token").asString
        val query = "svc=$svc&token=$token&lang=en&params=" + URLEncoder.encode(params, "UTF-8")
        return JsonParser.parseString(URL("$base?$query").readText())
    }
}
