// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (the library is not
// served): the data of a line chart. Written from the project's callers.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
