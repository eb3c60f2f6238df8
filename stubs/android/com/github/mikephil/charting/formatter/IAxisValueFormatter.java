// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IAxisValueFormatter (the
// library is not served): turns an axis value into its label. Written from the project's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
