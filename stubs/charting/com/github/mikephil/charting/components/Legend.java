// Stand-in for MPAndroidChart's legend (see LineChart): its labels go along the chart's bottom.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm { LINE }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { LEFT }

    private float textSize = 10f;

    public void setForm(LegendForm form) {
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }
}
