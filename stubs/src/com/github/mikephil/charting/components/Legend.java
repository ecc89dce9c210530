// Stand-in for MPAndroidChart's Legend (see charts/BarChart): it can be switched off; the stand-in
// chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
