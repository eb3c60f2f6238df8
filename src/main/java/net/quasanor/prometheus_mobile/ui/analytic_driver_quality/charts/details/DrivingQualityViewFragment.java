/*
 * Shows a driver's quality analysis as three pie charts with coloured legends, a quality mark and
 * three grids of total statistics, all fed from a view model shared at activity scope.
 * onCreateView inflates the layout, looks up the views and styles the charts, and onViewCreated
 * then subscribes to the result and to the two unit flags. A new result redraws the charts and the
 * mark and rebuilds the totals, while a unit change rebuilds only the totals. Each rebuild reads
 * the latest values held by the view model. Every legend and grid is cleared before it is
 * refilled, so repeated updates replace content rather than stacking it.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel;
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment whose view model comes from the activity scope, so it shares one DriverChartViewModel
 * instance with anything else in the same activity that asks for it.
 */
public class DrivingQualityViewFragment extends BaseCtxFragment<DriverChartViewModel> {

    private Logger logger = LoggerFactory.getLogger(DrivingQualityViewFragment.class);

    /**
     * View references are filled by findViews and are only valid between onCreateView and the
     * destruction of the view.
     */
    private PieChart mChart1;
    private PieChart mChart2;
    private PieChart mChart3;
    private GridLayout legendViewLine1;
    private GridLayout legendViewLine2;
    private GridLayout legendViewLine3;
    private GridLayout totalMovingStatistic;
    private GridLayout totalIdleStatistic;
    private GridLayout totalMiscStatistic;
    private TextView markTextView;
    int[] chartColors;
    int legendValueTextColor;
    String legendOverspeedTemplate = "%s";
    long id;
    String name;
    /**
     * Last non-null result passed to showData; updateBars reads the charts' inputs from here, so
     * it must be set first.
     */
    DriverQualityResult mData = null;

    /**
     * Creates the fragment with an empty argument bundle; it needs no arguments because all data
     * arrives through the shared view model.
     */
    public static DrivingQualityViewFragment newInstance() {
        
        Bundle args = new Bundle();
        
        DrivingQualityViewFragment fragment = new DrivingQualityViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Using the activity as owner means the same view model survives this fragment being
        // recreated, as long as the activity lives.
        viewModel = new ViewModelProvider(getActivity()).get(DriverChartViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driving_quality_view, container, false);

        // findViews must run before init, because init configures the chart objects that findViews
        // assigns.
        findViews(view);
        init();

        return view;
    }

    private void findViews(View view) {
        mChart1 = view.findViewById(R.id.graph1);
        mChart2 = view.findViewById(R.id.graph2);
        mChart3 = view.findViewById(R.id.graph3);
        markTextView = view.findViewById(R.id.quality_mark_text);
        legendViewLine1 = view.findViewById(R.id.chart_legend_container1);
        legendViewLine2 = view.findViewById(R.id.chart_legend_container2);
        legendViewLine3 = view.findViewById(R.id.chart_legend_container3);
        totalMovingStatistic = view.findViewById(R.id.sum_moving_statistic);
        totalIdleStatistic = view.findViewById(R.id.sum_idle_statistic);
        totalMiscStatistic = view.findViewById(R.id.sum_misc_statistic);
    }

    private void init() {
        // Loads the colour resources and the legend text colour once per view creation; the charts
        // themselves read their own colour arrays on every redraw.
        chartColors = getResources().getIntArray(R.array.chart_color_values);
        legendValueTextColor = getResources().getColor(R.color.colorPalette20);

        legendOverspeedTemplate = getString(R.string.driving_quality_over_speed);

        // Turns off the hole, legend, description and tap highlighting on each chart, because the
        // fragment draws its own legend in a GridLayout.
        initChart(mChart1);
        initChart(mChart2);
        initChart(mChart3);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are bound to the view lifecycle, so they stop firing once the view is
        // destroyed and are registered anew each time it is recreated.
        viewModel.getData().observe(getViewLifecycleOwner(), new Observer<DriverQualityResult>() {
            @Override
            public void onChanged(DriverQualityResult driverQualityResult) {
                showData(driverQualityResult);
                // Totals are rebuilt here as well as in the unit observers, so a new result
                // updates them even if neither unit flag changes.
                updateStatistic();
            }
        });

        viewModel.getUseMph().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // A unit change only affects the totals grids; the charts and legends do not
                // depend on miles or mph.
                updateStatistic();
            }
        });

        viewModel.getUseMiles().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                updateStatistic();
            }
        });
    }

    private void updateStatistic() {
        // Reads the current values instead of taking them as arguments, so any of the three
        // observers can trigger the same full rebuild.
        DriverQualityResult data = viewModel.getData().getValue();
        Boolean useMph = viewModel.getUseMph().getValue();
        Boolean useMiles = viewModel.getUseMiles().getValue();

        // Nothing is rebuilt until a result exists; the unit flags alone never fill the grids.
        if (data != null) {
            // The two Boolean values are unboxed into the primitive parameters of
            // addTotalStatistics.
            addTotalStatistics(data.getStatistics(), useMph, useMiles);
        }
    }

    private void initChart(PieChart chart) {
        chart.setDrawHoleEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setHighlightPerTapEnabled(false);
    }

    /**
     * A null result is ignored and leaves the previous charts, legends and mark on screen.
     */
    public void showData(DriverQualityResult data) {
        if (data != null) {
            mData = data;
            updateBars();
            String mark = data.getQuality().getRanking();
            markTextView.setText(mark);
        }
    }

    /**
     * Draws three charts, each through the overload matching its argument type: quality split,
     * violation counts and speed ranges.
     */
    private void updateBars() {
        showChart(mChart1, legendViewLine1, mData.getQuality());
        showChart(mChart2, legendViewLine2, mData.getViolationStatistics());
        showChart(mChart3, legendViewLine3, mData.getSpeedBehavior());
    }

    /**
     * Builds a three-slice pie from the efficient, medium and inefficient shares and a legend that
     * shows each share as a percentage.
     */
    private void showChart(PieChart chatView, GridLayout legendContainer, DriverQualityResult.Quality drivingParam) {
        List<PieEntry> dataValues = new ArrayList<>();
        int totalPercent = 0;

        // set values
        dataValues.add(new PieEntry(drivingParam.getEfficiently()));
        totalPercent += drivingParam.getEfficiently();
        dataValues.add(new PieEntry(drivingParam.getMedium()));
        totalPercent += drivingParam.getMedium();
        dataValues.add(new PieEntry(drivingParam.getInefficiently()));
        totalPercent += drivingParam.getInefficiently();

        int[] colors = getResources().getIntArray(R.array.driving_quality_colors);

        String[] titles = getResources().getStringArray(R.array.driving_quality_titles);
        float[] values = new float[]{drivingParam.getEfficiently(), drivingParam.getMedium(), drivingParam.getInefficiently()};
        // The legend is filled before the zero check, so it still lists every category with its
        // real value when the chart falls back to the stub slice.
        addToLegendWithPercent(legendContainer, titles, colors, values);

        // A pie whose values all add up to zero has nothing to draw, so it is replaced by a single
        // slice of weight 1 in the stub colour to keep a visible placeholder circle.
        if (totalPercent == 0) {
            // make demo pie chart
            dataValues.clear();
            dataValues.add(new PieEntry(1));

            colors = new int[] {ContextCompat.getColor(getContext(), R.color.driverQuality_default_stub)};
        }

        // The data-set label is never shown, because the chart legend was disabled in initChart.
        PieDataSet dataSet = new PieDataSet(dataValues, "Data");
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Slice values are hidden on the chart itself; the numbers appear only in the legend next
        // to it.
        data.setDrawValues(false);

        // notifyDataSetChanged makes the chart recompute from the new data, and invalidate
        // requests the redraw.
        chatView.setData(data);
        chatView.notifyDataSetChanged();
        chatView.invalidate();
    }

    /**
     * Six-slice pie of violation counts in the order speeding, acceleration, braking, turns, ADAS,
     * other; the titles and colour arrays are matched to that order by index.
     */
    private void showChart(PieChart chatView, GridLayout legendContainer, DriverQualityResult.ViolationStatistics drivingParam) {

        List<PieEntry> dataValues = new ArrayList<>();
        int totalAmount = 0;

        // set values
        dataValues.add(new PieEntry(drivingParam.getSpeeding()));
        totalAmount += drivingParam.getSpeeding();
        dataValues.add(new PieEntry(drivingParam.getAcceleration()));
        totalAmount += drivingParam.getAcceleration();
        dataValues.add(new PieEntry(drivingParam.getBraking()));
        totalAmount += drivingParam.getBraking();
        dataValues.add(new PieEntry(drivingParam.getTurns()));
        totalAmount += drivingParam.getTurns();
        dataValues.add(new PieEntry(drivingParam.getAdas()));
        totalAmount += drivingParam.getAdas();
        dataValues.add(new PieEntry(drivingParam.getOther()));
        totalAmount += drivingParam.getOther();

        int[] colors = getResources().getIntArray(R.array.driving_violations_colors);

        String[] titles = getResources().getStringArray(R.array.driving_violations_titles);
        int[] values = new int[]{drivingParam.getSpeeding(), drivingParam.getAcceleration(), drivingParam.getBraking(),
                drivingParam.getTurns(), drivingParam.getAdas(), drivingParam.getOther()};
        // Counts are shown as plain integers, for example 3 braking events become "3".
        addToLegendWithCount(legendContainer, titles, colors, values);


        if (totalAmount == 0) {
            // make demo pie chart
            dataValues.clear();
            dataValues.add(new PieEntry(1));

            colors = new int[] {ContextCompat.getColor(getContext(), R.color.driverQuality_default_stub)};
        }

        PieDataSet dataSet = new PieDataSet(dataValues, "Data");
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        chatView.setData(data);
        chatView.notifyDataSetChanged();
        chatView.invalidate();
    }

    /**
     * Builds one slice per speed range from its count, while the legend shows the range text and
     * its percent rather than the count.
     */
    private void showChart(PieChart chatView, GridLayout legendContainer, List<DriverQualityResult.StatisticRange> drivingParam) {

        List<PieEntry> dataValues = new ArrayList<>();

        String[] titles = new String[drivingParam.size()];
        int[] values = new int[drivingParam.size()];
        float[] percents = new float[drivingParam.size()];

        int index = 0;
        int sum = 0;
        // index advances in the same statement that stores the percent, so titles, values and
        // percents stay aligned by position.
        for (DriverQualityResult.StatisticRange statistics : drivingParam) {
            dataValues.add(new PieEntry(statistics.getCount()));
            titles[index] = statistics.getRanges();
            values[index] = statistics.getCount();
            percents[index++] = statistics.getPercent();
            sum += statistics.getCount();
        }

        // The legend indexes colors by position, so this array must hold at least as many entries
        // as there are ranges.
        int[] colors = getResources().getIntArray(R.array.driving_violations_colors);

        addToLegendWithPercent(legendContainer, titles, colors, percents);


        // An empty list leaves sum at zero, giving the stub slice and an empty legend.
        if (sum == 0) {
            // make demo pie chart
            dataValues.clear();
            dataValues.add(new PieEntry(1));

            colors = new int[] {ContextCompat.getColor(getContext(), R.color.driverQuality_default_stub)};
        }

        PieDataSet dataSet = new PieDataSet(dataValues, "Data");
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        chatView.setData(data);
        chatView.notifyDataSetChanged();
        chatView.invalidate();
    }

    /**
     * Formats each amount with one decimal and a percent sign, for example 42.34 becomes "42.3%",
     * in the default locale.
     */
    private void addToLegendWithPercent(GridLayout container, String[] titles, int[] color, float[] amounts){
        // Clearing first makes the call idempotent, since it runs on every new result.
        container.removeAllViews();

        for (int i = 0; i < titles.length; i++) {
            addLegendView(titles[i], String.format("%.1f%%", amounts[i]), container, color[i]);
        }
    }

    private void addToLegendWithPercentAndCount(GridLayout container, String[] titles, int[] color, int[] amounts){
        int total = 0;
        for (int item: amounts) {
            total += item;
        }
        if (total == 0) {
            total = 1;
        }
        container.removeAllViews();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            sb.delete(0, sb.length()).append(amounts[i]*100/total).append("%(").append(amounts[i]).append(")");
            addLegendView(titles[i], sb.toString(), container, color[i]);
        }
    }

    /**
     * Writes one coloured title and one bold count per category into the grid, after clearing it.
     */
    private void addToLegendWithCount(GridLayout container, String[] titles, int[] color, int[] amounts){

        container.removeAllViews();

        for (int i = 0; i < titles.length; i++) {
            addLegendView(titles[i], String.valueOf(amounts[i]), container, color[i]);
        }
    }

    /**
     * Fills the motion, idle and misc grids from the statistics; a null statistics object leaves
     * all three grids as they were.
     */
    private void addTotalStatistics(DriverQualityResult.Statistics statistics, boolean useMPG, boolean useMile) {
        if (statistics == null) return;

        // Only the unit suffix changes with the flag; the max speed value is passed through
        // unchanged to either template.
        String speedLine = useMPG ? String.format(getString(R.string.template_mph), statistics.getMaxSpeed()) :
                String.format(getString(R.string.template_kph), statistics.getMaxSpeed());
        String movingLine = timeToText(statistics.getTimeInMotion());
        String dayDrvLine = timeToText(statistics.getDayDriving());
        String nightDrvLine = timeToText(statistics.getNightDriving());


        // get idle total by summing the counts and ignoring the percents
        long totalIdle = 0;
        // The idle counts are summed as seconds because timeToText takes seconds, for example
        // ranges of 600 and 120 give 720 seconds, shown as "12" minutes.
        for (DriverQualityResult.StatisticRange item : statistics.getTimeIdle()) {
            totalIdle += item.getCount();
        }

        String idleTotalLine = timeToText(totalIdle);

        String milesTemplate = useMile ? getString(R.string.driving_quality_total_statistics_distance_template_mile) :
                getString(R.string.driving_quality_total_statistics_distance_template_km);
        String amountEventTemplate = getString(R.string.driving_quality_total_statistics_manev_template);

        // Each grid is emptied before refilling, because this method runs on every data and unit
        // change.
        totalMovingStatistic.removeAllViews();
        addTotalStatistic(R.string.driving_quality_total_statistics_max_speed, speedLine, totalMovingStatistic);
        addTotalStatistic(R.string.driving_quality_total_statistics_in_motion, movingLine, totalMovingStatistic);
        addTotalStatistic(R.string.driving_quality_total_statistics_day_driving, dayDrvLine, totalMovingStatistic);
        addTotalStatistic(R.string.driving_quality_total_statistics_night_driving, nightDrvLine, totalMovingStatistic);

        totalIdleStatistic.removeAllViews();
        addTotalStatistic(R.string.driving_quality_total_statistics_total_idle, idleTotalLine, totalIdleStatistic);

        // Each idle range gets its own row showing its range text and percent, below the total
        // idle line.
        for (DriverQualityResult.StatisticRange item : statistics.getTimeIdle()) {
            String percentLine = String.format("%.1f%%", item.getPercent());
            addTotalStatistic(item.getRanges(), percentLine, totalIdleStatistic);
        }

        totalMiscStatistic.removeAllViews();
        // The distance template is formatted with the default locale explicitly, so decimal
        // separators follow the device setting.
        addTotalStatistic(R.string.driving_quality_total_statistics_distance, String.format(Locale.getDefault(), milesTemplate, statistics.getMileage()), totalMiscStatistic);
        addTotalStatistic(R.string.driving_quality_total_statistics_aggressive, String.format(amountEventTemplate, statistics.getAggressive()), totalMiscStatistic);
        addTotalStatistic(R.string.driving_quality_total_statistics_dangerous, String.format(amountEventTemplate, statistics.getDangerous()), totalMiscStatistic);
    }

    /**
     * Resolves the string resource and delegates to the String overload, so both overloads produce
     * the same pair of views.
     */
    private void addTotalStatistic(int resTitle, String value, GridLayout container) {
        String title = getString(resTitle);
        addTotalStatistic(title, value, container);
    }

    private void addTotalStatistic(String title, String value, GridLayout container) {
        TextView titleControl = new TextView(getContext());
        TextView valueControl = new TextView(getContext());

        // Both cells use a fixed 12 sp text size regardless of the theme.
        titleControl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        valueControl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleControl.setLayoutParams(lp);
        valueControl.setLayoutParams(lp);

        titleControl.setText(title);
        valueControl.setText(value);

        // Only the title is coloured; the value keeps the TextView default colour.
        titleControl.setTextColor(legendValueTextColor);

        int padding = getResources().getDimensionPixelSize(R.dimen.driving_quality_total_statistic_padding);
        titleControl.setPadding(padding, 0, padding, 0);

        // Title and value are added as consecutive children, so the grid places them as adjacent
        // cells of one pair.
        container.addView(titleControl);
        container.addView(valueControl);
    }

    /**
     * Legend rows use the category colour for the title and the shared legend colour in bold for
     * the value, with a left margin only before the title.
     */
    private void addLegendView(String title, String value, GridLayout container, int color) {
        TextView titleControl = new TextView(getContext());
        TextView valueControl = new TextView(getContext());

        int padding = getResources().getDimensionPixelSize(R.dimen.driving_quality_total_statistic_padding);
        LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lpValue = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpTitle.setMargins(padding, 0, 0, 0);

        titleControl.setLayoutParams(lpTitle);
        valueControl.setLayoutParams(lpValue);
        valueControl.setTypeface(null, Typeface.BOLD);

        // The ": " suffix separates title and value within the row.
        titleControl.setText(title + ": ");
        valueControl.setText(value);

        titleControl.setTextColor(color);
        valueControl.setTextColor(legendValueTextColor);

        container.addView(titleControl);
        container.addView(valueControl);
    }

    // Formats a duration with at most two units: days and hours, or hours and minutes
    private String timeToText(long seconds) {
        StringBuilder sb = new StringBuilder();
        // predTime counts how many units may still be printed, which caps the output at two units.
        int predTime = 2;
        long days = seconds / (60 * 60 * 24);
        if (days > 0) {
            // Each unit is written with a leading space; the first space is removed when the
            // result is returned.
            sb.append(String.format(" %d %s", days, getString(R.string.days)));
            predTime--;
        }

        // Keeps only the remainder under one day, for example 90061 seconds becomes 3661 after
        // removing 1 day.
        seconds = (days > 0) ? (seconds - (days * 60 * 60 * 24)) : seconds;
        long hours = seconds / (60 * 60);
        // Once days were printed, hours are printed even when zero, so 86400 seconds gives "1
        // <days> 0 <hours>", and predTime reaching zero then stops minutes.
        if (predTime > 0 && (days > 0 || hours > 0)) {
            sb.append(String.format(" %d %s", hours, getString(R.string.hours)));
            predTime--;
        }

        // Strips whole hours, for example 3700 seconds gives 1 hour and then 100 seconds, which is
        // 1 minute.
        seconds = (hours > 0) ? (seconds - (hours * 60 * 60)) : seconds;
        long minutes = seconds / 60;
        // Minutes appear only if a slot is left, so 3700 seconds gives "1 <hours> 1 <minutes>"
        // while 90061 seconds stops at days and hours.
        if (predTime > 0 && (days > 0 || hours > 0 || minutes > 0)) {
            sb.append(String.format(" %d %s", minutes, getString(R.string.minutes_sh)));
        }

        // Durations under one minute print no unit at all, so they fall back to "0 m".
        return sb.length() > 0 ? sb.substring(1) : "0 m";
    }

}
