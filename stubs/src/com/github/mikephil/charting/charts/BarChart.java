// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served here): a plain
// View that keeps the data and settings it is given and draws them: one bar per entry with its value
// above, and the left and bottom axes' labels through their formatters. No grid, legend, animation,
// zoom or touch. Written from the app's calls (GraphFragment).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BarChart extends View {
    private static final int LINE_COLOR = Color.GRAY;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private BarData data;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    /** The stand-in has no zoom, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public BarData getData() {
        return data;
    }

    /** Keeps the data and sets each axis' range to the data's. */
    public void setData(BarData data) {
        this.data = data;
        List<BarEntry> entries = entries();
        if (!entries.isEmpty()) {
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (BarEntry e : entries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
            xAxis.mAxisMinimum = minX;
            xAxis.mAxisMaximum = maxX;
            for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
                axis.mAxisMinimum = minY;
                axis.mAxisMaximum = maxY;
            }
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    private List<BarEntry> entries() {
        List<BarEntry> entries = new ArrayList<>();
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                entries.addAll(set.getEntries());
            }
        }
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<BarEntry> entries = entries();
        // With no entries nothing is drawn, whereas MPAndroidChart shows its no-data text when no
        // data is set.
        if (entries.isEmpty()) {
            return;
        }

        // Ranges: the axes' own, widened to cover the data; y from 0 when the left axis asks for it.
        float xLow = xAxis.mAxisMinimum, xHigh = xAxis.mAxisMaximum;
        float yLow = axisLeft.mAxisMinimum, yHigh = axisLeft.mAxisMaximum;
        List<Float> xs = new ArrayList<>();
        for (BarEntry e : entries) {
            xLow = Math.min(xLow, e.getX());
            xHigh = Math.max(xHigh, e.getX());
            yLow = Math.min(yLow, e.getY());
            yHigh = Math.max(yHigh, e.getY());
            xs.add(e.getX());
        }
        if (axisLeft.isStartAtZero()) {
            yLow = Math.min(0f, yLow);
        }
        if (yHigh == yLow) {
            yHigh = yLow + 1f;
        }

        // A bar is 85% of the smallest step between two x values wide; the x range makes room for half a bar.
        Collections.sort(xs);
        float step = xHigh > xLow ? xHigh - xLow : 1f;
        for (int i = 1; i < xs.size(); i++) {
            if (xs.get(i) > xs.get(i - 1)) {
                step = Math.min(step, xs.get(i) - xs.get(i - 1));
            }
        }
        // Bars here are 0.85 of the smallest x step wide, so x values 0, 2, 4 give bars 1.7 wide,
        // whereas MPAndroidChart's default bar width is 0.85 x units whatever the step.
        float barWidth = step * 0.85f;
        float xMin = xLow - barWidth / 2, xMax = xHigh + barWidth / 2;

        // Plot area: room for the y labels at the left, the x labels below and the values above the bars.
        paint.setTextSize(10f * density);
        float textHeight = paint.getFontSpacing();
        float gap = 4f * density;
        // Labels split the range evenly, so 0 to 7 with 6 labels gives 0, 1.4, 2.8, 4.2, 5.6, 7,
        // whereas MPAndroidChart rounds its label steps.
        List<Float> yLabels = labelValues(yLow, yHigh, axisLeft.getLabelCount());
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth(axisLeft, yLabels) + gap : 0f);
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textHeight : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yHigh - yLow);

        // Axes: their labels through the formatters, and the axis lines.
        paint.setStrokeWidth(density);
        // The right axis is never drawn here, though MPAndroidChart draws it unless it is
        // disabled.
        if (axisLeft.isEnabled()) {
            for (float value : yLabels) {
                drawLabel(canvas, axisLeft, value, left - gap, bottom - (value - yLow) * yScale + textHeight / 3, Paint.Align.RIGHT);
            }
            paint.setColor(LINE_COLOR);
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            for (float value : labelValues(xLow, xHigh, xAxis.getLabelCount())) {
                drawLabel(canvas, xAxis, value, left + (value - xMin) * xScale, bottom + textHeight * 0.9f, Paint.Align.CENTER);
            }
            paint.setColor(LINE_COLOR);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        // Bars, from the bottom of the range to each value, with the value above.
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float x = left + (e.getX() - xMin) * xScale;
                // Bars rise from yLow, not from zero as in MPAndroidChart: with values -2 and 3,
                // yLow is -2, so the -2 bar has no height and the 3 bar spans from -2.
                float y = bottom - (e.getY() - yLow) * yScale;
                paint.setColor(set.getColor());
                canvas.drawRect(x - barWidth * xScale / 2, y, x + barWidth * xScale / 2, bottom, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(plain(e.getY()), x, y - gap / 2, paint);
            }
        }
    }

    private static List<Float> labelValues(float low, float high, int count) {
        List<Float> values = new ArrayList<>();
        if (count <= 1) {
            values.add(low);
        } else {
            for (int i = 0; i < count; i++) {
                values.add(low + i * (high - low) / (count - 1));
            }
        }
        return values;
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value) : plain(value);
    }

    private static String plain(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format(Locale.ROOT, "%.1f", value);
    }

    private float labelWidth(AxisBase axis, List<Float> values) {
        float width = 0f;
        for (float value : values) {
            width = Math.max(width, paint.measureText(label(axis, value)));
        }
        return width;
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float x, float y, Paint.Align align) {
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
        canvas.drawText(label(axis, value), x, y, paint);
    }
}
