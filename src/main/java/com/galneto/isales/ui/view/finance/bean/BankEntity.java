/*
 * Pairs a drawable or icon id with a bank's display name, both public fields set once in the
 * constructor.
 */
package com.galneto.isales.ui.view.finance.bean;

public class BankEntity {
    public int icon;
    public String name;

    public BankEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
