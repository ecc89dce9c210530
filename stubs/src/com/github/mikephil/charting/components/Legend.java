// Stand-in for MPAndroidChart's Legend (see charts/BarChart): a line under the chart naming each
// series by its colour and label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
