// Stand-in for MPAndroidChart's YAxis (see charts/BarChart): a vertical axis, on the left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean startAtZero = false;

    public boolean isStartAtZero() {
        return startAtZero;
    }

    /** The axis runs from 0 (or below, for negative values) rather than from the lowest value. */
    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
