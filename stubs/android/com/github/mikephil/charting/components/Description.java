// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the library
// is not served). The project turns the description off, so the stand-in charts never draw it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
