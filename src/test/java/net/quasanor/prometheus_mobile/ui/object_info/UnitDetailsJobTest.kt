/*
 * Robolectric tests that drive the unit details sheet. Each test starts from AppStart.mainScreen,
 * opens a named unit of a fleet with Sheet.open, and mostly then picks a tab with Sheet.selectTab
 * and acts on views inside it. Checks that depend on loaded data are gated on AppStart.waitFor
 * conditions. Effects at AppStart.server are read back by comparing its last command id, or a call
 * count, with a value taken before the action. The fixed qualifier gives every test the same 360dp
 * by 740dp screen.
 */
package net.quasanor.prometheus_mobile.ui.object_info

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus.core_feature_objects.domain.entity.CommandTemplate
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.findText
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentInfoReeferBinding
import net.quasanor.prometheus_mobile.ui.AnalyticsPages.all
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The unit details sheet, its info, commands and reefer tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class UnitDetailsJobTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so AppStart.endOfTest is not
     * skipped by a failed assertion.
     */
    @After
    fun tearDown() = AppStart.endOfTest()

    @Test
    fun tappingAUnitOpensTheSheetWithItsNameAndSensors() {
        val activity = AppStart.mainScreen()
        val sheet = Sheet.open(activity, "Volvo FH 4521", "Berlin fleet")
        val sensors = Sheet.selectTab(activity, "Info").findViewById<RecyclerView>(R.id.recycler)
        // The adapter can be null or only partly filled while the sheet loads, so the test polls
        // until it holds more than six items before reading row texts.
        AppStart.waitFor("the unit's sensors") { (sensors.adapter?.itemCount ?: 0) > 6 }
        val rows = Sheet.rowTexts(sensors)
        assertTrue(rows.containsAll(listOf("Satellites", "Fuel level", "Board voltage")))

        // Tapping the coordinates copies them.
        val coordinates = rows[rows.indexOf("Coordinates") + 1]
        // The coordinates value was already read from rowTexts; scrolling back to the top brings
        // its row into the list so the wait below can reach its view.
        sensors.scrollToPosition(0)
        AppStart.waitFor("the coordinates row") { findText(sensors, "Coordinates") != null }
        // The copy icon is a sibling of the label inside the row, so the search goes through the
        // label's parent view.
        val row = findText(sensors, "Coordinates")!!.parent as View
        AppStart.tap(row.findViewById(R.id.copyIcon))
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // The clipboard's first item must match, character for character, the value listed right
        // after the Coordinates label.
        assertEquals(coordinates, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Closing returns to the map with the sheet gone.
        sheet.findViewById<View>(R.id.close_view).performClick()
        AppStart.waitFor("the sheet to close") { !Sheet.isOpen(activity) }
        // After the sheet closes, the main tabs must be back on position 0.
        assertEquals(0, activity.findViewById<TabLayout>(R.id.main_tabs).selectedTabPosition)
    }

    @Test
    fun sendingATemplateCommandReachesTheServerAndTheAnswerIsShown() {
        val activity = AppStart.mainScreen()
        Sheet.open(activity, "Volvo FH 4521", "Berlin fleet")
        val page = Sheet.selectTab(activity, "Commands")
        val spinner = page.findViewById<AppCompatSpinner>(R.id.report_template_spinner)
        // The spinner counts as loaded only when it has more than one entry; position 0 is the
        // custom-command entry that the next test selects.
        AppStart.waitFor("the unit's command templates") { spinner.adapter != null && spinner.adapter.count > 1 }
        // first throws if no template is named Request position, which fails the test right here.
        val position = (0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as CommandTemplate).name == "Request position" }
        spinner.setSelection(position)
        AppStart.waitFor("the template chosen") { page.findViewById<Button>(R.id.executeButton).isEnabled }

        // The id may be null when the server has no command yet; the wait below passes only once a
        // different id appears.
        val before = AppStart.server.lastCommand()?.id
        page.findViewById<Button>(R.id.executeButton).performClick()

        AppStart.waitFor("the command at the server") { AppStart.server.lastCommand()?.id != before }
        val sent = AppStart.server.lastCommand()!!
        // The stored command must name unit 101 and carry the chosen template's type and text.
        assertEquals(101L, sent.unitId)
        assertEquals("request_pos", sent.type)
        assertEquals("getgps", sent.text)
        AppStart.waitFor("the answer shown") { ShadowToast.getTextOfLatestToast() == "Command sent" }
    }

    @Test
    fun aCustomCommandNeedsTextAndTheServersRefusalIsShown() {
        val activity = AppStart.mainScreen()
        Sheet.open(activity, "Volvo FH 4521", "Berlin fleet")
        val page = Sheet.selectTab(activity, "Commands")
        val spinner = page.findViewById<AppCompatSpinner>(R.id.report_template_spinner)
        val execute = page.findViewById<Button>(R.id.executeButton)
        AppStart.waitFor("the unit's command templates") { spinner.adapter != null && spinner.adapter.count > 1 }
        spinner.setSelection(0)
        AppStart.waitFor("the custom command chosen") { page.findViewById<EditText>(R.id.commandEditText).isEnabled }
        // With the custom entry chosen and nothing typed yet, execute must stay disabled.
        assertFalse(execute.isEnabled)

        page.findViewById<EditText>(R.id.commandEditText).setText("reboot")
        AppStart.waitFor("the command typed") { execute.isEnabled }
        val before = AppStart.server.lastCommand()?.id
        execute.performClick()

        AppStart.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast()?.contains("not allowed") == true }
        // The last command id is unchanged, so the refused command was not stored at the server.
        assertEquals(before, AppStart.server.lastCommand()?.id)
    }

    @Test
    fun reeferSetPointCommandReachesTheServer() {
        val activity = AppStart.mainScreen()
        Sheet.open(activity, "Ford Transit Reefer 77", "Berlin fleet")
        val page = Sheet.selectTab(activity, "Reefer")
        // The set-point button is reached through the page's data binding rather than by view id.
        val setPoint = DataBindingUtil.getBinding<ContentInfoReeferBinding>(page)!!.btnSetPoint
        AppStart.waitFor("the reefer's readings") { setPoint.isEnabled && findText(page, "Supply air temperature") != null }

        // Opens the set-point dialog, writes value into the first EditText found in its decor view
        // tree, and confirms it with the positive button.
        fun enterSetPoint(value: String) {
            setPoint.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            all(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText(value)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }

        // Out of range: the app's own message, and nothing is sent.
        val sentBefore = AppStart.server.calls("send_cmd_reefer")
        // 300 is expected to be outside the accepted range, so the app shows its own toast and
        // sends nothing.
        enterSetPoint("300")
        AppStart.waitFor("the out-of-range message") { ShadowToast.shownToastCount() > 0 }
        // Advances the main looper two seconds and then sleeps half a second of real time, so any
        // send that had started would reach the server before the count is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(500)
        assertEquals(sentBefore, AppStart.server.calls("send_cmd_reefer"))

        val before = AppStart.server.lastCommand()?.id
        enterSetPoint("-5")

        AppStart.waitFor("the set point at the server") { AppStart.server.lastCommand()?.id != before }
        val sent = AppStart.server.lastCommand()!!
        // The typed -5 must arrive for unit 102 as SetTemperature with the text "-5.0 C", one
        // decimal and a C suffix.
        assertEquals(102L, sent.unitId)
        assertEquals("SetTemperature", sent.type)
        assertEquals("-5.0 C", sent.text)
    }

    @Test
    fun aUnitWithoutReeferHasNoReeferTab() {
        val activity = AppStart.mainScreen()
        Sheet.open(activity, "Ford Transit Reefer 77", "Berlin fleet")
        val tabs = Sheet.sheet(activity).findViewById<TabLayout>(R.id.tabs_view)
        // The reefer unit's sheet must list a Reefer tab.
        AppStart.waitFor("the reefer tab") { titles(tabs).contains("Reefer") }

        // The second unit opens in the same sheet, so the TabLayout read above is reused and its
        // Reefer tab must go away.
        Sheet.open(activity, "Volvo FH 4521", "Berlin fleet")
        AppStart.waitFor("the reefer tab gone") { !titles(tabs).contains("Reefer") }
        assertTrue(titles(tabs).containsAll(listOf("Info", "Commands", "Track", "Chronology")))
        // Besides the four required tabs, no ELD tab may be shown.
        assertFalse(titles(tabs).contains("ELD"))
    }

    /**
     * Titles in tab order; getTabAt returns a tab for each index below tabCount, so the non-null
     * assertion holds.
     */
    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
}
