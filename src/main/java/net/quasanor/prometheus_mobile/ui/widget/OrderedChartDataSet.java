package net.quasanor.prometheus_mobile.ui.widget;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Line data set whose entries are expected in ascending x order, so index lookup can use binary
 * search.
 */
public class OrderedChartDataSet extends LineDataSet {

    public OrderedChartDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    // binary search to find the closest value to the searched one
    @Override
    public int getEntryIndex(float searchX, float closestToY, DataSet.Rounding rounding) {
        // Null or empty values yield -1.
        if (mValues == null || mValues.isEmpty())
            return -1;

        int low = 0;
        int high = mValues.size() - 1;

        // Ends at the first entry whose x is not below searchX, or at the last index when every x
        // is smaller. The rounding mode then chooses between that entry and the one before it.
        while (low < high) {
            int m = (low + high) / 2;

            float d1 = mValues.get(m).getX() - searchX,
                    d2 = Math.abs(d1);

            if (d1 < 0.0) {
                low = m + 1;
            } else if (d1 > 0.0) {
                high = m;
            } else if (d2 == 0.0) {
                high = m;
                break;

            }
        }
        if (rounding == DataSet.Rounding.DOWN) {
            if (high > 0 && mValues.get(high).getX() > searchX)
                high--;
        } else if (rounding == DataSet.Rounding.CLOSEST) {
            if (high > 0 && Math.abs(mValues.get(high - 1).getX() - searchX)
                    < Math.abs(mValues.get(high).getX() - searchX))
                high--;
        }
        return high;
    }
}
