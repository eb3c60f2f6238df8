/*
 * Renders the view model's list of named point series as a multi-line time chart, with a two-row
 * custom legend and a progress indicator. onCreateView locates the views and styles the chart.
 * onViewCreated then subscribes to three LiveData streams from an activity-scoped ChartViewModel:
 * series data, update progress and the time pattern for x-axis labels. Each data delivery routes
 * every non-empty series through addToLine. That method either extends the chart data set already
 * made for the series or creates a new one with its legend entry, using indexMap to link series
 * indices to data set positions.
 */
package net.quasanor.prometheus_mobile.ui.analytic_charts.charts;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment;
import net.quasanor.prometheus_mobile.ui.widget.OrderedChartDataSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GraphViewFragment extends BaseCtxFragment<ChartViewModel> {
    private LineChart mChart;
    private View progressbar;
    private Logger logger = LoggerFactory.getLogger(GraphViewFragment.class);
    /**
     * Pattern used by the x-axis formatter; it is replaced when the view model supplies a
     * different non-null time template.
     */
    String mTimeFormat = "HH:mm";
    /**
     * Position k holds the series index whose data set sits at position k in the chart data, in
     * order of first appearance; e.g. [1, 0] means data set 0 draws series 1.
     */
    private ArrayList<Integer> indexMap;
    private int[] chartColors;
    private ViewGroup legendViewLine1;
    private ViewGroup legendViewLine2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getString(R.string.speed);
        // Scoped to the activity, so other owners in that activity get the same ChartViewModel
        // instance; it must be set here because onViewCreated observes it.
        viewModel = new ViewModelProvider(getActivity()).get(ChartViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph_view, container, false);
        // findViews has to run before init, because init configures mChart and reads the legend
        // containers' context.
        findViews(view);
        init();
        return view;
    }

    private void findViews(View view) {
        progressbar = view.findViewById(R.id.chart_progressbar);
        mChart = view.findViewById(R.id.graph);
        legendViewLine1 = view.findViewById(R.id.chart_legend_container_line1);
        legendViewLine2 = view.findViewById(R.id.chart_legend_container_line2);
    }

    private void init() {
        chartColors = getResources().getIntArray(R.array.chart_color_values);
        indexMap = new ArrayList<>();

        mChart.setPinchZoom(true);

        mChart.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        mChart.getLegend().setEnabled(false);

        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText(""); // show nothing on empty
        // Converts the pixel dimension back to dp because the chart library's setTextSize takes
        // dp; e.g. 36 px at density 3 gives 12.
        float axisLabelTextSize = getResources().getDimensionPixelSize(R.dimen.graph_axis_text_size)
                / getResources().getDisplayMetrics().density;
        int axisTextColor = ContextCompat.getColor(getContext(), R.color.colorPalette3);
        mChart.setPinchZoom(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(axisLabelTextSize);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(axisTextColor);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setLabelCount(3);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are seconds: the float is truncated to whole seconds, then scaled,
                // so 90.7 becomes 90000 ms, formatted with the current mTimeFormat in the default
                // time zone.
                SimpleDateFormat sdf = new SimpleDateFormat(mTimeFormat, Locale.getDefault());
                return sdf.format(Long.valueOf((long) value * 1000));
            }

        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(axisTextColor);
        leftAxis.setTextSize(axisLabelTextSize);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setTextColor(axisTextColor);
        rightAxis.setTextSize(axisLabelTextSize);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGranularityEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every delivery carries the whole list of (name, points) pairs, and list position i
        // identifies the series across deliveries.
        viewModel.getData().observe(getViewLifecycleOwner(), data -> {

            // A null or empty list leaves the chart as it was; series without points are skipped,
            // so they get no data set and no legend entry.
            if (data != null && data.size() > 0) {

                for (int i = 0; i<data.size();i++){
                    if  (data.get(i).getSecond().size()>0) {

                        // Colors cycle by series index, so with six colors series 7 reuses color
                        // 1.
                        addToLine(data.get(i).getSecond(),
                                data.get(i).getFirst(),
                                chartColors[i % chartColors.length],
                                i);
                    }
                }
                // Recalculates the data's value ranges after entries were added to existing sets;
                // the chart then recomputes its axes, and invalidate schedules a redraw.
                if (mChart.getData() != null) {
                    mChart.getData().notifyDataChanged();


                }
                mChart.notifyDataSetChanged();
                mChart.invalidate();
            }
        });
        viewModel.getUpdateProgress().observe(getViewLifecycleOwner(), progress ->
        {
            // Negative values and Integer.MAX_VALUE hide the indicator; e.g. -1 or MAX_VALUE hide
            // it, while 0 or 40 show it.
            boolean showB = (progress >= 0 && progress != Integer.MAX_VALUE);
            showProgress(showB);
        });

        viewModel.getTimeTemplate().observe(getViewLifecycleOwner(), convertTime -> {

            // Null and unchanged templates are ignored; otherwise the field is updated and a new
            // formatter is installed on the x-axis, used the next time labels are drawn.
            if (convertTime != null && !mTimeFormat.equals(convertTime)) {
                XAxis xAxis = mChart.getXAxis();
                mTimeFormat = convertTime;
                xAxis.setValueFormatter(new IAxisValueFormatter() {

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        SimpleDateFormat sdf = new SimpleDateFormat(mTimeFormat, Locale.getDefault());
                        return sdf.format(Long.valueOf((long) value * 1000));
                    }
                });

            }
        });


    }

    /**
     * dataIndex here is the legend position, not the series index: positions 0 to 2 fill the first
     * row, 3 to 5 the second, and later ones get no legend item.
     */
    private void addToLegend(String lineName, int lineColor, int dataIndex) {

        // The style is applied through a theme wrapper so the new TextView picks it up at
        // construction; its left compound drawable is then tinted to the line color.
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getContext(),
                R.style.graph_view_legend_text);
        TextView legendItem = new TextView(contextWrapper);
        legendItem.getCompoundDrawables()[0].setColorFilter(lineColor, PorterDuff.Mode.SRC_IN);
        // Zero width with weight 1 makes the items in a legend row share its width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        legendItem.setLayoutParams(params);
        legendItem.setText(lineName);
        legendItem.setTag(dataIndex);
        if (dataIndex < 3) {
            legendViewLine1.addView(legendItem);
        } else if (dataIndex < 6) {
            legendViewLine2.addView(legendItem);
        }
    }

    private void showProgress(boolean isShown) {
        progressbar.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    private void addToLine(final List<ChartPoint> data,
                           final String lineName,
                           final int lineColor,
                           final int dataIndex) {
        // Finds the chart data set position for this series; -1 means the series has not been
        // charted yet.
        int index = indexMap.indexOf(dataIndex);
        // For a series already charted, each point is handed to that data set's addEntryOrdered
        // rather than building a new set.
        if (mChart.getData() != null && index != -1 && mChart.getData().getDataSetCount() > index) {
            OrderedChartDataSet set = (OrderedChartDataSet) mChart.getData().getDataSetByIndex(index);

            for (ChartPoint p : data) {
                set.addEntryOrdered(new Entry(p.getX(), p.getY()));
            }
        } else {
            // A new series takes the next data set position, which is also its legend position;
            // e.g. after two charted series, the third gets position 2 and lands in the first
            // legend row.
            int legendPosition = indexMap.size();
            indexMap.add(dataIndex);
            addToLegend(lineName, lineColor, legendPosition);

            ArrayList<Entry> entries = new ArrayList<>();
            for (ChartPoint p : data) {
                entries.add(new Entry(p.getX(), p.getY()));
            }

            // Lines are drawn on the left axis without point circles; only the color differs
            // between series.
            OrderedChartDataSet set = new OrderedChartDataSet(entries, lineName);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            set.setColor(lineColor);
            set.setLineWidth(2f);
            set.setDrawCircles(false);
            set.setHighLightColor(Color.rgb(244, 117, 117));
            set.setDrawCircleHole(false);

            // The first series creates the LineData; later ones are appended to it, keeping data
            // set positions in step with indexMap.
            if (mChart.getLineData() !=null) {
                mChart.getLineData().addDataSet(set);
            } else {
                LineData mLineData= new LineData(set);
                mChart.setData(mLineData);
            }

        }
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    static GraphViewFragment newInstance() {
        Bundle args = new Bundle();
        GraphViewFragment graphViewFragment = new GraphViewFragment();
        graphViewFragment.setArguments(args);
        return graphViewFragment;
    }
}
