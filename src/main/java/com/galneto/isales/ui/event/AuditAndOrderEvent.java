/*
 * Carries a pending count to the audit/order tabs: key true for the audit list, false for orders.
 */
package com.galneto.isales.ui.event;

public class AuditAndOrderEvent {
    private int number;
    private boolean key;

    public AuditAndOrderEvent(int number, boolean key) {
        this.number = number;
        this.key = key;
    }

    public int getNumber() {
        return number;
    }

    public boolean isKey() {
        return key;
    }
}
