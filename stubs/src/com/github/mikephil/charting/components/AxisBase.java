// Stand-in for MPAndroidChart's AxisBase (see charts/BarChart): an axis with its range, label count
// and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** The axis range; the chart sets it from the data and widens it to cover the data when drawing. */
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;

    private int labelCount = 6;
    private ValueFormatter valueFormatter;

    /** The stand-in draws no grid lines. */
    public void setDrawGridLines(boolean enabled) {
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    /** Null: labels are the plain numbers. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
