// Stand-in for MPAndroidChart's Description (see charts/BarChart). The app only removes it, so it
// holds no text and draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
