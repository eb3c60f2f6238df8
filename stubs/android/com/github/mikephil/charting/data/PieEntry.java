// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (the library is not
// served): one slice value of a pie. Written from the project's callers.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
