// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry serves:
// only the members that lineGraph and its layout use. It draws each data set as a line in its
// colour, scaled to the view, and the legend's labels in the same colours along the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this draws nothing, unlike MPAndroidChart, which shows its no-data text.
        if (data == null)
            return;
        float density = getResources().getDisplayMetrics().density;
        float legendHeight = legend.getTextSize() * density * 1.5f;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float width = getWidth(), height = getHeight() - legendHeight;
        float spanX = Math.max(maxX - minX, 1f), spanY = Math.max(maxY - minY, 1f);
        float legendX = 0;
        paint.setTextSize(legend.getTextSize() * density);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            // Plain segments only: no axes, grid, point circles or values, all of which
            // MPAndroidChart draws by default.
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine((a.getX() - minX) / spanX * width, height - (a.getY() - minY) / spanY * height,
                        (b.getX() - minX) / spanX * width, height - (b.getY() - minY) / spanY * height, paint);
            }
            // Labels are drawn in the line's colour with no form shape, unlike MPAndroidChart's
            // legend.
            canvas.drawText(set.getLabel(), legendX, getHeight() - legendHeight / 4, paint);
            legendX += paint.measureText(set.getLabel() + "  ");
        }
    }
}
