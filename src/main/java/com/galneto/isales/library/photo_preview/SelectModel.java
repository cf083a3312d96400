/*
 * Selection mode of the photo picker; toString gives the number PhotoPickerIntent stores.
 */
package com.galneto.isales.library.photo_preview;

public enum SelectModel {
    SINGLE, MULTI;

    @Override
    public String toString() {
        return String.valueOf(ordinal());
    }
}
