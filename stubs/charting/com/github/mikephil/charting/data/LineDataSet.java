// Stand-in for MPAndroidChart's line data set (see LineChart): one labelled line of points.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.BLUE;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /**
     * Ignored; MPAndroidChart sizes its point circles with it.
     */
    public void setCircleRadius(float radius) {
    }

    /**
     * Ignored; MPAndroidChart shows or hides value labels with it.
     */
    public void setDrawValues(boolean enabled) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
