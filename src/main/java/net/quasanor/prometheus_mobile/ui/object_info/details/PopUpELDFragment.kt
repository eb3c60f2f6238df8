/*
 * Shows an object's logbook as a step-like line chart over a time axis, with per-state time totals
 * in a legend and a horizontal date picker. The fragment builds its own ObjectDetailsViewModel and
 * takes the selected object id from an activity-scoped ShareViewModel. Id changes and date picks
 * go to that view model, and its logBookData and logBookSummary LiveData drive the redraws. Each
 * logBookData emission clears the chart, adds transparent vertical marker series at the start and
 * end of the window, and then adds the data series. indexMap keeps each data set's position in
 * LineData matched to the key it was added under.
 */
package net.quasanor.prometheus_mobile.ui.object_info.details

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentInfoEldBinding
import net.quasanor.prometheus_mobile.ui.Utils
import net.quasanor.prometheus_mobile.ui.adapters.DateAdapter
import net.quasanor.prometheus_mobile.ui.analytic_charts.charts.ChartPoint
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.common.ShareViewModel
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment
import net.quasanor.prometheus_mobile.ui.widget.OrderedChartDataSet
import net.quasanor.prometheus_mobile.ui.widget.timed_chart.TimeAxisValueFormatter
import net.quasanor.prometheus_mobile.ui.widget.timed_chart.TimeLineChart
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class PopUpELDFragment : BaseCtxFragment<ObjectDetailsViewModel>(),
    TabFragment {

    private lateinit var binding: ContentInfoEldBinding
    /**
     * Pattern for x-axis labels; it is used to build a new formatter on every label call.
     */
    private val mTimeFormat = "HH:mm"

    private lateinit var shareVM : ShareViewModel

    /**
     * Set in initChart and used as the colour of the logbook series.
     */
    private var chartColor = 0
    /**
     * Labels for the y axis. Its size also sets how many points each marker line gets.
     */
    private lateinit var xLineMarkersStrings: Array<String>
    /**
     * Entry i holds the counter of data set i in the chart: -1 is the start marker, -2 the end
     * marker and 0 the logbook data.
     */
    private lateinit var indexMap: ArrayList<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = requireActivity().application
        // Whatever class is requested, the factory builds an ObjectDetailsViewModel from the
        // application, so the cast to T is unchecked.
        val vmFactory = object : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(aClass: Class<T>): T {
                return ObjectDetailsViewModel(app) as T
            }
        }

        // Scoped to this fragment, so each instance gets its own view model.
        val viewModel = ViewModelProvider(this, vmFactory)
            .get(ObjectDetailsViewModel::class.java)

        this.viewModel = viewModel

        // Scoped to the activity, so a selection made elsewhere in the same activity reaches this
        // fragment.
        shareVM = ViewModelProvider(requireActivity()).get(ShareViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.content_info_eld, container, false
        )
        // Using the view's lifecycle stops binding updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initChart must run before the observers, because LiveData can deliver at once and the
        // handlers read the lateinit fields it fills.
        initChart()
        initDateSelector()

        viewModel.errorEventLive.observe(viewLifecycleOwner, {
            e -> showMessage(e)
        })

        shareVM.selectedId.observe(viewLifecycleOwner, {
            id ->
            viewModel.onObjectChanged(id)
        })

        // Null or empty data leaves the chart cleared and blank.
        viewModel.logBookData.observe(viewLifecycleOwner, {
            data ->
            clearChartLine()

            if (data != null) {
                if (!data.isEmpty()) {
                    // When data is non-empty, startDate and endDate must be set, or the !! throws.
                    val startZero = viewModel.startDate.value!!.timeInMillis
                    addZeroLine(startZero)

                    val finalMin = viewModel.endDate.value!!.timeInMillis
                    addFinalLine(finalMin)

                    if (data.isNotEmpty())
                        addToLine(data, "log", chartColor, 0)
                }

            }

            // Refreshes the data's min and max, recomputes the chart's axes, then schedules a
            // redraw.
            if (requireView().findViewById<TimeLineChart>(R.id.logChart).getData() != null)
                (requireView().findViewById<TimeLineChart>(R.id.logChart).getData() as LineData).notifyDataChanged()
            requireView().findViewById<TimeLineChart>(R.id.logChart).notifyDataSetChanged()
            requireView().findViewById<TimeLineChart>(R.id.logChart).postInvalidate()
        })
        
        viewModel.logBookSummary.observe(viewLifecycleOwner, {
            data -> updateLegend(data)
        })
    }

    private fun initDateSelector() {
        val dateAdapter = DateAdapter()
        // The start date is set before the reload is requested, so the reload uses the new date.
        dateAdapter.selectionChangeListener = (
            object : DateAdapter.OnSelectionChangeListener {
                override fun onSelectionChange(date: Calendar?) {
                    viewModel.actionSetLogBookStartData(date)
                    viewModel.actionUpdateLogBookData()
                }
            }
        )

        // The decoration and reverse layout below act on this same RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.recyclerDate).adapter = dateAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerDate).addItemDecoration(dateItemDecoration)

        (requireView().findViewById<RecyclerView>(R.id.recyclerDate).layoutManager as LinearLayoutManager)
            .reverseLayout = true
    }

    private fun initChart() {
        // The dimension in pixels is divided by density twice. For example, 4px at density 2 gives
        // 1.
        val lineWidth = resources.getDimension(R.dimen.log_chart_gridLine_width) /
                resources.displayMetrics.density / resources.displayMetrics.density
        chartColor = ContextCompat.getColor(requireContext(), R.color.colorBlack)

        xLineMarkersStrings = resources.getStringArray(R.array.log_book_status_values)
        indexMap = ArrayList()

        //region chart initial
        requireView().findViewById<TimeLineChart>(R.id.logChart).setPinchZoom(false)
        requireView().findViewById<TimeLineChart>(R.id.logChart).setDoubleTapToZoomEnabled(false)
        requireView().findViewById<TimeLineChart>(R.id.logChart).isScaleYEnabled = false
        requireView().findViewById<TimeLineChart>(R.id.logChart).setAutoScaleMinMaxEnabled(false)
        requireView().findViewById<TimeLineChart>(R.id.logChart).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

        requireView().findViewById<TimeLineChart>(R.id.logChart).legend.isEnabled = false
        requireView().findViewById<TimeLineChart>(R.id.logChart).description.isEnabled = false
        requireView().findViewById<TimeLineChart>(R.id.logChart).setNoDataText("")


        // The pixel size is turned back into density units. For example, 24px at density 2 gives
        // 12.
        val textSize = resources.getDimensionPixelSize(R.dimen.graph_axis_text_size) / resources.displayMetrics.density
        val textGridColor = ContextCompat.getColor(requireContext(), R.color.colorPalette3)

        requireView().findViewById<TimeLineChart>(R.id.logChart).setPinchZoom(false)

        //region configure XAxis
        val xAxis = requireView().findViewById<TimeLineChart>(R.id.logChart).xAxis
        xAxis.textSize = textSize
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = textGridColor
        xAxis.setDrawGridLines(true)
        xAxis.setDrawAxisLine(true)
        xAxis.gridLineWidth = lineWidth
        xAxis.labelCount = 5
        // X values are seconds, because the markers divide milliseconds by 1000. The formatter
        // multiplies by 1000 to get back to milliseconds.
        xAxis.valueFormatter = object : TimeAxisValueFormatter() {
            override fun getFormattedValue(value: Long, axis: AxisBase): String {
                val sdf = SimpleDateFormat(mTimeFormat, Locale.getDefault())
                return sdf.format(value * 1000L)
            }
        }
        //endregion

        //region configure YAxis
        val leftAxis = requireView().findViewById<TimeLineChart>(R.id.logChart).axisLeft
        leftAxis.textColor = textGridColor
        leftAxis.textSize = textSize
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true

        leftAxis.labelCount = 5

        leftAxis.setCenterAxisLabels(false)
        leftAxis.spaceBottom = 0f
        leftAxis.setDrawZeroLine(false)
        leftAxis.gridLineWidth = lineWidth

        // A value is rounded, and the label at index value - 1 is used, so 3.0 shows element 2.
        // Values must round to between 1 and the array size.
        leftAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            xLineMarkersStrings[value.roundToInt() - 1]
        }

        val rightAxis = requireView().findViewById<TimeLineChart>(R.id.logChart).axisRight
        // Every series is created with a LEFT axis dependency, so the left axis alone carries the
        // labels.
        rightAxis.isEnabled = false
        rightAxis.textColor = textGridColor
        rightAxis.textSize = textSize
        rightAxis.setDrawGridLines(false)
        rightAxis.setCenterAxisLabels(false)
        rightAxis.spaceBottom = 0f
        //endregion
        //endregion
    }

    // Every row is written for each day shown; a state with no time in the map has none.
    private fun updateLegend(data: Map<EldState, Long>) {
        // Each state's ordinal picks its legend row, and a state missing from the map is shown as
        // 0.
        for (key in EldState.values()) {
            updateLegend(key.ordinal, data[key] ?: 0L)
        }
    }

    private fun updateLegend(index: Int, value: Long) {
        val result = Utils.timeIntervalHMFormat(requireContext(), value, 2)

        // Only ordinals 0 to 3 have a row. Any higher ordinal is ignored.
        if (index == 0)
            requireView().findViewById<TextView>(R.id.line1Value).text = result
        else if (index == 1)
            requireView().findViewById<TextView>(R.id.line2Value).text = result
        else if (index == 2)
            requireView().findViewById<TextView>(R.id.line3Value).text = result
        else if (index == 3)
            requireView().findViewById<TextView>(R.id.line4Value).text = result
    }

    /**
     * All data sets are removed and indexMap is emptied together, so positions stay aligned for
     * the next additions.
     */
    private fun clearChartLine() {
        if (requireView().findViewById<TimeLineChart>(R.id.logChart).data != null)
            (requireView().findViewById<TimeLineChart>(R.id.logChart).data as LineData).clearValues()
        indexMap.clear()
    }

    private fun addZeroLine(markerTimeMillis: Long) {
        val startZero = markerTimeMillis / 1000
        // The marker is added only when no -1 set exists yet, which is always the case right after
        // clearChartLine.
        if (indexMap.indexOf(-1) == -1) {
            val entries = ArrayList<ChartPoint>()
            for (i in 0 until xLineMarkersStrings.size) {
                // Every point shares one x, one per label level, which draws a vertical line
                // across the whole y range.
                entries.add(ChartPoint(startZero, i))
            }
            // A colour of 0 is fully transparent, so the marker fixes the x range without being
            // visible.
            addToLine(entries, "zero", 0, -1)
        }
    }

    /**
     * Mirrors addZeroLine at the window's end, under counter -2.
     */
    private fun addFinalLine(markerTimeMillis: Long) {
        val finalMin = markerTimeMillis / 1000
        if (indexMap.indexOf(-2) == -1) {
            val entries = ArrayList<ChartPoint>()
            for (i in 0 until xLineMarkersStrings.size) {
                entries.add(ChartPoint(finalMin, i))
            }
            addToLine(entries, "zero", 0, -2)
        }
    }

    /**
     * If counter is in indexMap and the chart has a set at that position, the points are appended
     * to that set in order. Otherwise a new set is created and counter is recorded, so indexMap
     * positions match data set indexes as long as sets are added only here.
     */
    private fun addToLine(data: List<ChartPoint>, title: String, lineColor: Int, counter: Int) {
        val index = indexMap.indexOf(counter)

        if (requireView().findViewById<TimeLineChart>(R.id.logChart).data != null && index != -1 &&
            (requireView().findViewById<TimeLineChart>(R.id.logChart).data as LineData).dataSetCount > index) {

            val set = (requireView().findViewById<TimeLineChart>(R.id.logChart).data as LineData).getDataSetByIndex(index) as OrderedChartDataSet
            for (e in data) {
                // Y is flipped as 5 - y, so an input level of 1 plots at 4.
                set.addEntryOrdered(Entry(e.x, 5f - e.y))
            }
        } else {
            // Recorded before the set is added, so its position equals the new data set's index.
            indexMap.add(counter)

            val entries = ArrayList<Entry>()
            for (e in data) {
                entries.add(Entry(e.x, 5f - e.y))
            }

            val set = OrderedChartDataSet(entries, title)
            set.axisDependency = YAxis.AxisDependency.LEFT
            set.color = lineColor
            set.lineWidth = 2f
            set.setDrawCircles(false)
            set.highLightColor = Color.rgb(244, 117, 117)
            set.setDrawCircleHole(false)
            set.setDrawValues(false)
            // After the first emission, clearValues keeps the LineData object, so later sets are
            // added to it. A new LineData is built only when none exists.
            if (requireView().findViewById<TimeLineChart>(R.id.logChart).lineData != null)
                requireView().findViewById<TimeLineChart>(R.id.logChart).lineData.addDataSet(set)
            else {
                val data = LineData(set)
                data.setDrawValues(false)
                data.setValueTextSize(0f)
                requireView().findViewById<TimeLineChart>(R.id.logChart).data = data
            }
        }
    }

    /**
     * Selecting this tab needs no action.
     */
    override fun tabSelected() {}

    override fun getTitleResourceId(): Int = R.string.tab_popup_eld

    /**
     * Built when the fragment is constructed, but it reads resources only inside getItemOffsets,
     * once the list is laid out.
     */
    private val dateItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only adapter position 0 gets an extra right offset of half the screen width, for
            // example 540px on a 1080px-wide screen.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = resources.displayMetrics.widthPixels / 2
            }
        }
    }

    companion object {
        /**
         * The id is stored in the arguments under the key "id".
         */
        fun buildFragment(id: Long): PopUpELDFragment {
            val eldFragment =
                PopUpELDFragment()

            val bundle = Bundle()
            bundle.putLong("id", id)
            eldFragment.arguments = bundle

            return eldFragment
        }
    }
}
