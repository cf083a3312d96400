/*
 * An empty marker type; sending an instance is the whole message.
 */
package com.galneto.isales.ui.event.mission;

public class OrderAuditRefreshEvent {
}
