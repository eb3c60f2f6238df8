// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (the library is not
// served): a list of entries with its colours and value ranges. Written from the project's
// callers (OrderedChartDataSet, GraphViewFragment, PopUpELDFragment, DrivingQualityViewFragment).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    public enum Rounding { UP, DOWN, CLOSEST }

    protected List<T> mValues;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected float mXMin, mXMax, mYMin, mYMax;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mColors.add(Color.BLACK);
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE; mYMax = -Float.MAX_VALUE;
        for (T e : mValues)
            calcMinMax(e);
    }

    protected void calcMinMax(T e) {
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** Inserts the entry after the last entry whose x is not greater, keeping the x order. */
    public void addEntryOrdered(T e) {
        int i = mValues.size();
        while (i > 0 && mValues.get(i - 1).getX() > e.getX())
            i--;
        mValues.add(i, e);
        calcMinMax(e);
    }

    /** Index of the entry whose x is nearest to xValue (UP: the first not below it, DOWN: the last not above it), -1 if none. */
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        int best = -1;
        for (int i = 0; i < mValues.size(); i++) {
            float x = mValues.get(i).getX();
            if (rounding == Rounding.UP && x < xValue || rounding == Rounding.DOWN && x > xValue)
                continue;
            if (best == -1 || Math.abs(x - xValue) < Math.abs(mValues.get(best).getX() - xValue))
                best = i;
        }
        return best;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public int getColor() {
        return mColors.get(0);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int c : colors)
            mColors.add(c);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
