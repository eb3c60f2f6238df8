/*
 * Drives the report job from the reports page of the analytics pager to a PDF file in Downloads.
 * The build tap only records a start of DownloadService. buildReport runs that service by hand on
 * a shared temporary external storage. The tests then wait for a new report_*.pdf file together
 * with the report_downloaded notification. Most pickers are answered by delivering their result
 * directly, while the zone group test runs SelectZoneActivity itself to check what it keeps
 * between openings. A server refusal is checked through its toast and its notifications.
 */
package net.quasanor.prometheus_mobile.ui.analytic_reports

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import net.quasanor.prometheus.core_feature_reports.services.DownloadService
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.AnalyticsPages
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.checkLevel
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.tapRow
import net.quasanor.prometheus_mobile.ui.select_object.SelectObjectListActivity
import net.quasanor.prometheus_mobile.ui.select_zone.SelectZoneActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportJobTest {

    companion object {
        /**
         * Created on first use and shared by every test of the class, as buildReport points the
         * storage directories at it each time.
         */
        private val storage: Path by lazy { Files.createTempDirectory("external-storage") }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, so it is read after buildReport has set the storage rather than when the test
     * instance is made.
     */
    private val downloads: File
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Opens the reports tab, waits for the templates and picks the unit Volvo FH 4521 (101). */
    private fun reportForUnit101(main: MainActivity): ViewGroup {
        val options = AnalyticsPages.open(main, R.string.tab_analytic_report, ReportOptionsFragment::class.java)
        val root = options.requireView() as ViewGroup
        val templates = root.findViewById<AppCompatSpinner>(R.id.reportTemplateSpinner)
        // The templates come from the server. Four entries must be present, with Trips selected
        // first, before the form is filled.
        AppStart.waitFor("the report templates") { (templates.adapter?.count ?: 0) == 4 }
        assertEquals("Trips", templates.selectedItem.toString())

        // Switches the form to a single unit, so the Object button below is the one to pick with.
        root.findViewById<RadioButton>(R.id.object_selected_button).performClick()
        AnalyticsPages.buttonOf(root, "Object").performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectObjectListActivity::class.java.name, picker.intent.component!!.className)
        // The picker is not run. Unit 101 is returned as its result, with the id and name the form
        // reads.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("id", 101L).putExtra("name", "Volvo FH 4521"))
        return root
    }

    /** Taps "Build report" and runs the download service the tap starts; returns what Downloads held before. */
    private fun buildReport(root: ViewGroup): Set<File> {
        // Downloads lies in the external storage, as on a device; one storage for the whole run,
        // since the FileProvider keeps the root it resolved first.
        ShadowEnvironment.setExternalStorageDirectory(storage)
        // Both roots point at the one temporary directory, so Downloads lies inside it.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        // The write permission is granted before the tap that is to start the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        root.findViewById<TextView>(R.id.buildButton).performClick()
        // The tap is only recorded as a started service, and that service must be DownloadService.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component!!.className)
        // Taken before the service runs, so a file left by an earlier test is not mistaken for the
        // new one. A missing directory counts as empty.
        val before = downloads.listFiles()?.toSet() ?: emptySet()
        // Creates the service and sends it the recorded intent with start id 1. The tests then
        // poll for the result.
        Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 1)
        return before
    }

    /** The report file the download wrote, once its notification says it is downloaded. */
    private fun newReport(before: Set<File>): File? =
        downloads.listFiles { f -> f !in before && f.name.startsWith("report_") && f.name.endsWith(".pdf") }
            ?.singleOrNull()
            ?.takeIf { downloadedNotification() != null }

    /**
     * Matches the notification's main text, its android.text extra, against the report_downloaded
     * string.
     */
    private fun downloadedNotification() = notifications.allNotifications.firstOrNull {
        it.extras.getCharSequence("android.text") == RuntimeEnvironment.getApplication().getString(R.string.report_downloaded)
    }

    @Test
    fun aReportOfThePickedUnitIsDownloadedAsAPdfIntoDownloads() {
        val main = AppStart.mainScreen()
        val root = reportForUnit101(main)

        val before = buildReport(root)

        var report: File? = null
        // Polls until exactly one new report file exists and the downloaded notification has been
        // posted.
        AppStart.waitFor("the report file") {
            report = newReport(before)
            report != null
        }
        // ISO-8859-1 maps each byte to one character, so the binary PDF reads without decoding
        // errors. Its %PDF header and plain texts can then be searched.
        val text = String(report!!.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF"))
        assertTrue(text.contains("Volvo FH 4521"))
        // The notification's tap intent must open the file with a view action and the PDF type.
        val open = shadowOf(downloadedNotification()!!.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
    }

    @Test
    fun aReportOfThePickedGroupCoversItsUnits() {
        val main = AppStart.mainScreen()
        val options = AnalyticsPages.open(main, R.string.tab_analytic_report, ReportOptionsFragment::class.java)
        val root = options.requireView() as ViewGroup
        val templates = root.findViewById<AppCompatSpinner>(R.id.reportTemplateSpinner)
        AppStart.waitFor("the report templates") { (templates.adapter?.count ?: 0) == 4 }
        // A unit group is the form's first choice; its picker opens in group mode.
        AnalyticsPages.buttonOf(root, "Object group").performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        // The group picker gets its mode through the boolean extra typeGroup.
        assertTrue(picker.intent.getBooleanExtra("typeGroup", false))
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("id", 12L).putExtra("name", "US fleet"))

        val before = buildReport(root)

        var report: File? = null
        AppStart.waitFor("the report file") {
            report = newReport(before)
            report != null
        }
        val text = String(report!!.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text.contains("Group: US fleet"))
        // The group's report carries a section for each of its units, and two of those sections
        // are checked by their headings.
        assertTrue(text.contains("== Kenworth T680 #12 ==") && text.contains("== Camera Van 9 =="))
    }

    @Test
    fun aGeozoneReportWaitsForZonesAndCoversThePickedOnes() {
        val main = AppStart.mainScreen()
        val root = reportForUnit101(main)
        root.findViewById<RadioButton>(R.id.report_fast_week_button).performClick()
        val templates = root.findViewById<AppCompatSpinner>(R.id.reportTemplateSpinner)
        // Selects the template titled Geozone visits, wherever it sits in the list.
        templates.setSelection((0 until templates.adapter.count).first { templates.adapter.getItem(it).toString() == "Geozone visits" })
        val build = root.findViewById<TextView>(R.id.buildButton)
        // While no zone is picked, the build button stays disabled.
        AppStart.waitFor("build waiting for zones") { !build.isEnabled }

        AnalyticsPages.withText(root, main.getString(R.string.analytic_select_zone)).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectZoneActivity::class.java.name, picker.intent.component!!.className)
        // Zones 41 and 44 come back as parallel arrays of ids and names.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent()
            .putExtra("ids", longArrayOf(41L, 44L)).putExtra("names", arrayOf("Potsdam depot", "Luckenwalde warehouse")))
        AppStart.waitFor("build enabled") { build.isEnabled }
        // The picked names are shown joined by a comma and a space.
        assertTrue(AppStart.visibleTexts(root).contains("Potsdam depot, Luckenwalde warehouse"))

        val before = buildReport(root)

        var report: File? = null
        AppStart.waitFor("the report file") {
            report = newReport(before)
            report != null
        }
        val text = String(report!!.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text.contains("Geozone visits - Volvo FH 4521"))
        assertTrue(text.contains("Potsdam depot: "))
    }

    /** Runs the zone picker the form started, where [pick] taps as a person would, and hands its result back. */
    private fun pickZones(main: MainActivity, pick: (RecyclerView, SelectZoneActivity) -> Unit): Intent {
        // Unlike the shortcuts above, the zone picker itself is built from the recorded intent and
        // driven by pick.
        val started = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectZoneActivity::class.java, started.intent).setup().get()
        pick(picker.findViewById(R.id.recycler), picker)
        AppStart.waitFor("the picker to close") { picker.isFinishing }
        // Hands the picker's own result code and intent to the form. The intent is also returned
        // so the caller can read the ids.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return shadowOf(picker).resultIntent
    }

    private fun tapText(root: ViewGroup, text: String) {
        // The text may appear only after the form redraws, so the tap waits for it.
        AppStart.waitFor(text) { AppStart.findText(root, text) != null }
        AppStart.findText(root, text)!!.performClick()
    }

    /** The zone ids the download service is started with when "Build report" is tapped. */
    private fun requestedZones(root: ViewGroup): List<Long> {
        // Unlike buildReport, this does not run the service. It only reads the zone ids of the
        // start intent, sorted so pick order does not matter.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        root.findViewById<TextView>(R.id.buildButton).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        return started.getLongArrayExtra(DownloadService.KEY_ZONE_IDS)!!.sorted()
    }

    @Test
    fun aZoneGroupReportCarriesThatGroupsZonesAndThePickerKeepsEarlierPicks() {
        val main = AppStart.mainScreen()
        val root = reportForUnit101(main)
        val templates = root.findViewById<AppCompatSpinner>(R.id.reportTemplateSpinner)
        templates.setSelection((0 until templates.adapter.count).first { templates.adapter.getItem(it).toString() == "Geozone visits" })
        // These are the ids the test expects for the zones of group Depots.
        val depots = listOf(41L, 42L, 45L)

        // A fresh form: the group Depots, picked in the picker's group mode.
        root.findViewById<RadioButton>(R.id.zone_group_selected_button).performClick()
        tapText(root, "Select zone groups")
        // In group mode, a tap on the Depots row picks the whole group.
        pickZones(main) { list, _ -> tapRow(list, "Depots") }
        AppStart.waitFor("build enabled") { root.findViewById<TextView>(R.id.buildButton).isEnabled }
        assertEquals(depots, requestedZones(root))

        // Single zones: the picker opens again with the earlier pick ticked, and a new one adds to it.
        root.findViewById<RadioButton>(R.id.zone_selected_button).performClick()
        tapText(root, "Select zones")
        // Customers is tapped first to reach its zone, and back finishes the picker with the pick.
        pickZones(main) { list, picker ->
            tapRow(list, "Customers")
            tapRow(list, "Luckenwalde warehouse")
            AppStart.waitFor("the zone ticked") { checkLevel(list, "Luckenwalde warehouse") == 1 }
            picker.onBackPressed()
        }
        tapText(root, "Luckenwalde warehouse")
        // On the second opening, Luckenwalde warehouse must still be ticked. Adding Potsdam depot
        // gives ids 41 and 44.
        val picked = pickZones(main) { list, picker ->
            tapRow(list, "Customers")
            AppStart.waitFor("the earlier pick ticked") { checkLevel(list, "Luckenwalde warehouse") == 1 }
            tapRow(list, "Depots")
            tapRow(list, "Potsdam depot")
            AppStart.waitFor("both ticked") { checkLevel(list, "Potsdam depot") == 1 && checkLevel(list, "Luckenwalde warehouse") == 1 }
            picker.onBackPressed()
        }
        assertEquals(listOf(41L, 44L), picked.getLongArrayExtra(SelectZoneActivity.SELECTED_IDS)!!.sorted())
        // The form passes the same two ids on to the download service.
        assertEquals(listOf(41L, 44L), requestedZones(root))

        // Back to the group: its zones, not the single picks.
        root.findViewById<RadioButton>(R.id.zone_group_selected_button).performClick()
        // The form keeps both selections, and back in group mode it sends the Depots zones again.
        assertEquals(depots, requestedZones(root))
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        val main = AppStart.mainScreen()
        val root = reportForUnit101(main)
        // A start date 40 days back: the server refuses intervals over 31 days.
        AnalyticsPages.pickDay(root, "From", 40)

        val before = buildReport(root)

        AppStart.waitFor("the error message") {
            ShadowToast.getTextOfLatestToast() == "Time interval is too large (31 days at most)"
        }
        // No new report file may appear after the refusal.
        assertNull(newReport(before))

        // A second refused request: each error notification retries its own request.
        AnalyticsPages.pickDay(root, "From", 45)
        buildReport(root)
        // Re-reads the notifications at each call, so the wait sees new ones.
        val refused = {
            notifications.allNotifications.filter {
                it.extras.getCharSequence("android.text") == "Time interval is too large (31 days at most)"
            }
        }
        AppStart.waitFor("the second error notification") { refused().size == 2 }
        val retried = refused().map { shadowOf(it.contentIntent).savedIntent.getLongExtra(DownloadService.KEY_FROM, 0) }
        // Each error notification's saved intent holds its own request's start, so the two values
        // differ.
        assertEquals(2, retried.distinct().size)
    }
}
