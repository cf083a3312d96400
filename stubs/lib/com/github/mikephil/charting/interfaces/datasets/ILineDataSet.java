/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet (MPAndroidChart v2 is served by no registry): the type of the
 * data sets a LineData holds.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
