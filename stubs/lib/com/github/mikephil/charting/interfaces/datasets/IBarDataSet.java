/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet (MPAndroidChart v2 is served by no registry): the type of the
 * data sets a BarData holds.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
