/*
 * Carries no fields, so only the type itself conveys the signal.
 */
package com.galneto.isales.ui.event.isales;

public class RefreshCustomerSizeEvent {
}
