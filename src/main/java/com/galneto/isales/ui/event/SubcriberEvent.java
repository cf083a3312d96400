/*
 * Holds no data; receivers can react only to its arrival and type.
 */
package com.galneto.isales.ui.event;

public class SubcriberEvent {
}
