// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (the library is not
// served): draws each data set of its LineData as a line through its entries, scaled to the joint
// x and y ranges, with the x axis labels below or above and the y axis labels at the sides, grid
// lines where the labels are. Touch zooming is not done, so its setters do nothing. Written from
// the project's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Plots every data set against one joint y range shared by both axes and ignores each set's axis
 * dependency, unlike the library, which scales each set to its own left or right axis; there is no
 * touch handling here.
 */
public class LineChart extends Chart<LineData> {
    /** Point values are written only below this many entries. */
    private static final int MAX_VISIBLE_VALUE_COUNT = 100;

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mScaleYEnabled = true;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Empty here; in the library this lets a pinch scale both axes at once.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /**
     * Ignored here; in the library it rescales the y axis to the entries in view.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** Label values from min to max: labelCount evenly spaced ones, or whole ones with granularity. */
    private List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        // Labels are spaced evenly over the range instead of at the library's rounded intervals,
        // and with granularity on the step is at least 1 rather than a settable granularity.
        float step = (max - min) / (count - 1);
        if (axis.isGranularityEnabled())
            step = Math.max(1f, (float) Math.ceil(step));
        float first = axis.isGranularityEnabled() ? (float) Math.ceil(min) : min;
        for (int i = 0; i < count; i++) {
            float v = first + i * step;
            if (v > max + step / 1000f)
                break;
            values.add(v);
        }
        return values;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        float yMin = mData.getYMin(), yMax = mData.getYMax();
        if (xMax <= xMin) { xMin -= 1f; xMax += 1f; }
        if (yMax <= yMin) { yMin -= 1f; yMax += 1f; }
        // Only the left axis's space below is applied and none is added above, while in the
        // library each axis adds its own space at the top and bottom, 10% each by default.
        yMin -= (yMax - yMin) * mAxisLeft.getSpaceBottom() / 100f;

        mAxisPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mXAxis.isEnabled() ? mAxisPaint.getFontSpacing() : 0f;
        float leftWidth = axisLabelWidth(mAxisLeft, yMin, yMax);
        float rightWidth = axisLabelWidth(mAxisRight, yMin, yMax);
        float left = getPaddingLeft() + leftWidth;
        float right = getWidth() - getPaddingRight() - rightWidth;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = getPaddingTop() + dp(4f) + (xBottom ? 0f : xLabelHeight);
        float bottom = getHeight() - getPaddingBottom() - (xBottom ? xLabelHeight : dp(4f));
        if (right <= left || bottom <= top)
            return;
        float sx = (right - left) / (xMax - xMin), sy = (bottom - top) / (yMax - yMin);

        if (mXAxis.isEnabled()) {
            mAxisPaint.setColor(mXAxis.getTextColor());
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            mAxisPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            // The x labels ignore label centring here, which the library also honours on the x
            // axis.
            for (float v : labelValues(mXAxis, xMin, xMax)) {
                float px = left + (v - xMin) * sx;
                if (mXAxis.isDrawGridLinesEnabled())
                    canvas.drawLine(px, top, px, bottom, mAxisPaint);
                float py = xBottom ? bottom + xLabelHeight - mAxisPaint.descent() : top - mAxisPaint.descent();
                canvas.drawText(mXAxis.getFormattedLabel(v), px, py, mAxisPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled())
                canvas.drawLine(left, xBottom ? bottom : top, right, xBottom ? bottom : top, mAxisPaint);
        }
        drawYAxis(canvas, mAxisLeft, left, right, top, bottom, yMin, yMax, sy);
        drawYAxis(canvas, mAxisRight, left, right, top, bottom, yMin, yMax, sy);

        boolean drawValues = mData.getEntryCount() < MAX_VISIBLE_VALUE_COUNT;
        mLinePaint.setTextSize(dp(mData.getValueTextSize()));
        mLinePaint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0)
                continue;
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            mLinePaint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xMin) * sx, py = bottom - (e.getY() - yMin) * sy;
                if (i == 0)
                    path.moveTo(px, py);
                else
                    path.lineTo(px, py);
            }
            canvas.drawPath(path, mLinePaint);
            mLinePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xMin) * sx, py = bottom - (e.getY() - yMin) * sy;
                if (set.isDrawCirclesEnabled())
                    canvas.drawCircle(px, py, dp(4f), mLinePaint);
                // The value text is the raw float from String.valueOf, not text from the library's
                // value formatter.
                if (drawValues && set.isDrawValuesEnabled() && mData.getValueTextSize() > 0f)
                    canvas.drawText(String.valueOf(e.getY()), px, py - dp(6f), mLinePaint);
            }
        }
    }

    private float axisLabelWidth(YAxis axis, float min, float max) {
        if (!axis.isEnabled())
            return 0f;
        mAxisPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : labelValues(axis, min, max))
            width = Math.max(width, mAxisPaint.measureText(axis.getFormattedLabel(v)));
        return width + dp(4f);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float left, float right, float top, float bottom,
                           float min, float max, float sy) {
        if (!axis.isEnabled())
            return;
        boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisPaint.setTextSize(dp(axis.getTextSize()));
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
        mAxisPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = isLeft ? left - dp(2f) : right + dp(2f);
        List<Float> values = labelValues(axis, min, max);
        for (int i = 0; i < values.size(); i++) {
            float v = values.get(i);
            float py = bottom - (v - min) * sy;
            if (axis.isDrawGridLinesEnabled())
                canvas.drawLine(left, py, right, py, mAxisPaint);
            float labelY = py;
            if (axis.isCenterAxisLabelsEnabled() && i + 1 < values.size())
                labelY = bottom - ((v + values.get(i + 1)) / 2f - min) * sy;
            canvas.drawText(axis.getFormattedLabel(v), textX, labelY - (mAxisPaint.ascent() + mAxisPaint.descent()) / 2f, mAxisPaint);
        }
        if (axis.isDrawZeroLineEnabled() && min < 0f && max > 0f)
            canvas.drawLine(left, bottom + min * sy, right, bottom + min * sy, mAxisPaint);
        if (axis.isDrawAxisLineEnabled())
            canvas.drawLine(isLeft ? left : right, top, isLeft ? left : right, bottom, mAxisPaint);
    }
}
