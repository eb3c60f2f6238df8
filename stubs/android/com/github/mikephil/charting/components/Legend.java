// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (the library is not
// served). The project turns the legend off and builds its own, so the stand-in charts never draw it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
