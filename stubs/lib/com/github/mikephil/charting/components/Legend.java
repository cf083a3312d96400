/*
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart v2 is served by no registry): the row of data set labels under
 * a chart.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
