package net.quasanor.prometheus_mobile.ui.object_info

import android.app.DatePickerDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import net.quasanor.prometheus.core_feature_common.domain.MeasureConverter
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.findText
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentTrackOptionsBinding
import net.quasanor.prometheus_mobile.ui.adapters.ChronologyAdapter
import net.quasanor.prometheus_mobile.ui.events.TrackSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel
import net.quasanor.prometheus_mobile.ui.widget_map.DirectionMarkersClusterer
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import net.quasanor.prometheus_mobile.ui.widget_map.ParkingMarkersClusterer
import org.greenrobot.eventbus.EventBus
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

/** The unit's track from the sheet's track tab, its summary panel, and the chronology tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TrackJobTest {

    @After
    fun tearDown() = AppStart.endOfTest()

    private fun daysBack(n: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -n) }

    /** How many days back the last day the units drove lies (they rest on Sundays). */
    private fun drivingDayBack() = if (daysBack(1).get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 2 else 1

    @Test
    fun buildingATrackShowsItsSummaryAndClosingRemovesIt() {
        val activity = AppStart.mainScreen()
        Sheet.open(activity, "Volvo FH 4521", "Berlin fleet")
        val page = Sheet.selectTab(activity, "Track")

        // From 00:00 of the last day the unit drove (every morning but Sunday's) to today 23:59.
        AppStart.tap(DataBindingUtil.getBinding<ContentTrackOptionsBinding>(page)!!.trackFromDateButton)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = daysBack(drivingDayBack())
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog delivers OK through the main looper
        AppStart.tap(findText(page, "Build track")!!)

        val panel = activity.findViewById<View>(R.id.track_details_container)
        val track = ViewModelProvider(activity).get(TrackViewModel::class.java)
        AppStart.waitFor("the track summary with its mileage") {
            panel.visibility == View.VISIBLE && (track.trackMileage.value ?: 0f) > 0f &&
                panel.findViewById<TextView>(R.id.mileageViewValue)?.text?.isNotBlank() == true
        }
        assertFalse(Sheet.isOpen(activity))
        assertTrue(AppStart.visibleTexts(panel).any { it.contains("Volvo FH 4521") })
        // On the map: the route with its direction arrows, and the start, parking and finish markers.
        assertEquals(0, track.trackPoints.value!!.first().type)
        assertEquals(3, track.trackPoints.value!!.last().type)
        val map = activity.findViewById<MyMapView>(R.id.mapView)
        val markers = map.overlays.filterIsInstance<ParkingMarkersClusterer>()
        val arrows = map.overlays.filterIsInstance<DirectionMarkersClusterer>().single()
        AppStart.waitFor("the track on the map") {
            arrows.isEnabled && markers.sumOf { it.items.size } == track.trackPoints.value!!.size
        }
        // A changed track colour or width redraws the route and keeps its markers.
        EventBus.getDefault().post(TrackSettingsChangedEvent())
        assertEquals(track.trackPoints.value!!.size, markers.sumOf { it.items.size })

        AppStart.tap(panel.findViewById(R.id.closeView))
        AppStart.waitFor("the summary and the track gone") {
            panel.visibility == View.GONE && track.trackRoute.value.isNullOrEmpty()
        }
        AppStart.waitFor("the track off the map") { !arrows.isEnabled && markers.all { it.items.isEmpty() } }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.track_details_container) == null)
    }

    @Test
    fun chronologyListsTheTripsAndParkingsOfThePickedDay() {
        val activity = AppStart.mainScreen()
        Sheet.open(activity, "Volvo FH 4521", "Berlin fleet")
        val page = Sheet.selectTab(activity, "Chronology")

        val back = drivingDayBack()
        val days = page.findViewById<RecyclerView>(R.id.recyclerDate)
        AppStart.waitFor("the day strip") { days.findViewHolderForAdapterPosition(back) != null }
        AppStart.tap(days.findViewHolderForAdapterPosition(back)!!.itemView)

        val list = page.findViewById<RecyclerView>(R.id.recycler)
        val day = daysBack(back)
        val dayTitle = String.format(activity.getString(R.string.chronology_template), day.timeInMillis)
        val track = ViewModelProvider(activity).get(TrackViewModel::class.java)
        AppStart.waitFor("the day's chronology") { track.progress.value == false && findText(list, dayTitle) != null }
        val adapter = list.adapter as ChronologyAdapter
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        assertEquals(0, types.first())            // the day's sums first
        assertTrue(types.contains(1))             // a parking
        assertTrue(types.contains(2))             // a trip
        assertEquals(1, types.count { it == 0 })  // one day only
    }

    @Test
    fun aTripsMaxSpeedIsConvertedForAUserMeasuringInMiles() {
        val activity = AppStart.mainScreen("fleetus", "trucks2024")
        Sheet.open(activity, "Kenworth T680 #12", "Long haul")
        val page = Sheet.selectTab(activity, "Chronology")

        val back = drivingDayBack()
        val days = page.findViewById<RecyclerView>(R.id.recyclerDate)
        AppStart.waitFor("the day strip") { days.findViewHolderForAdapterPosition(back) != null }
        AppStart.tap(days.findViewHolderForAdapterPosition(back)!!.itemView)

        val list = page.findViewById<RecyclerView>(R.id.recycler)
        val adapter = list.adapter as ChronologyAdapter
        val track = ViewModelProvider(activity).get(TrackViewModel::class.java)
        fun trip() = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == 2 }
        AppStart.waitFor("a trip") { track.progress.value == false && trip() != null }
        val position = trip()!!
        val kmh = adapter.getItem(position)!!.section!!.maxSpeed
        list.scrollToPosition(position)
        AppStart.waitFor("the trip's row") { list.findViewHolderForAdapterPosition(position) != null }
        val mph = String.format(activity.getString(R.string.template_mph), MeasureConverter.kphToMph(kmh.toFloat()))
        assertTrue(mph in AppStart.visibleTexts(list.findViewHolderForAdapterPosition(position)!!.itemView))
    }
}
