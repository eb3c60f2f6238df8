// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (the library is not
// served): a vertical axis, the room left below the lowest value (percent of the range) and the
// zero line. Written from the project's callers.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    protected final AxisDependency mSide;
    protected float mSpaceBottom = 10f;
    protected boolean mDrawZeroLine = false;

    public YAxis(AxisDependency side) {
        mSide = side;
    }

    public AxisDependency getAxisDependency() {
        return mSide;
    }

    public float getSpaceBottom() {
        return mSpaceBottom;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }
}
