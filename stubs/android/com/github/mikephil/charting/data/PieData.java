// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (the library is not
// served): the data of a pie chart, one data set. Written from the project's callers.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return mDataSets.isEmpty() ? null : mDataSets.get(0);
    }
}
