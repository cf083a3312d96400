/*
 * Holds one collection entry: account, bank, payer and source details as Strings, plus a single
 * double amount, all exposed through getters only. It is Serializable because HandleBean in
 * ReceivableHandleEntity keeps a list of these entries, and that list is serialized along with it.
 */
package com.galneto.isales.ui.view.finance.bean;

import java.io.Serializable;

public class FinanceDetailBean implements Serializable {
    private String accoutDetailNumber;
    private String acountTypeName;
    /**
     * amount is the only number field, a double that defaults to 0.0 when unset.
     */
    private double amount;
    private String bankName;
    /**
     * bankNumber is a String rather than a number, so leading zeros and long digit runs are kept
     * exactly.
     */
    private String bankNumber;
    private String collectDate;
    private String collectName;
    private String collectTypeName;
    private String note;
    private String payer;
    private String payerPhone;
    private String sourceNumber;

    public String getAccoutDetailNumber() {
        return accoutDetailNumber;
    }

    public String getAcountTypeName() {
        return acountTypeName;
    }

    public double getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public String getCollectName() {
        return collectName;
    }

    public String getCollectTypeName() {
        return collectTypeName;
    }

    public String getNote() {
        return note;
    }

    public String getPayer() {
        return payer;
    }

    public String getPayerPhone() {
        return payerPhone;
    }

    public String getSourceNumber() {
        return sourceNumber;
    }
}
