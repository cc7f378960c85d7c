// Stand-in for MPAndroidChart's chart description (see LineChart): the stand-in draws none.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
