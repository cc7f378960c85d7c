// Stand-in for MPAndroidChart's line data set interface (see LineChart).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    String getLabel();

    int getColor();

    float getLineWidth();

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
