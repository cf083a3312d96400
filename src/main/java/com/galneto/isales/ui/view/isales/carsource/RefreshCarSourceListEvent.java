/*
 * Empty marker class: its type alone identifies the event and it carries no data.
 */
package com.galneto.isales.ui.view.isales.carsource;

public class RefreshCarSourceListEvent {
}
