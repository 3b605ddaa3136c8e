// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.mikephil.charting, PhilJay), which no registry serves:
// a view that holds its bar data and draws each entry as a horizontal bar, a stacked entry segment by segment.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Paints only the bars: each entry fills its row at x, its stacked segments laid end to end from
 * the left edge and scaled against the left axis range. MPAndroidChart's chart is a ViewGroup
 * subclass reached through BarChart that also draws axes, labels, legend and description and
 * honours bar width, pinch zoom and grid background; this plain View reads none of those.
 */
public class HorizontalBarChart extends View {
    private BarData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom = true;
    private boolean drawGridBackground = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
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

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Bars run from the left edge; the value axis spans axisLeft's minimum to maximum (the largest value when unset). */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        float max = axisLeft.getAxisMaximum();
        float min = Float.isNaN(axisLeft.getAxisMinimum()) ? 0f : axisLeft.getAxisMinimum();
        int rows = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry entry : ((BarDataSet) set).getEntries()) {
                rows = Math.max(rows, (int) entry.getX() + 1);
                if (Float.isNaN(axisLeft.getAxisMaximum())) max = Float.isNaN(max) ? entry.getY() : Math.max(max, entry.getY());
            }
        }
        if (rows == 0 || !(max > min)) return;
        float rowHeight = getHeight() / (float) rows;
        for (IBarDataSet set : data.getDataSets()) {
            BarDataSet barSet = (BarDataSet) set;
            for (BarEntry entry : barSet.getEntries()) {
                float[] segments = entry.getYVals() != null ? entry.getYVals() : new float[]{entry.getY()};
                float top = entry.getX() * rowHeight;
                float left = 0f;
                for (int i = 0; i < segments.length; i++) {
                    float right = left + getWidth() * segments[i] / (max - min);
                    paint.setColor(barSet.colorAt(i));
                    canvas.drawRect(left, top, right, top + rowHeight, paint);
                    left = right;
                }
            }
        }
    }
}
