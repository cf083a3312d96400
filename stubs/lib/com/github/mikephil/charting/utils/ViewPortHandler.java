/*
 * Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart v2 is served by no registry): the type of the last
 * argument of ValueFormatter; this stand-in's charts pass null.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
