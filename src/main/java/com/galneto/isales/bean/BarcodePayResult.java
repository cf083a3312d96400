/*
 * Read-only payment result: an amount kept as a string, a message, an outTradeNo, and a pending
 * flag that is false on a new instance.
 */
package com.galneto.isales.bean;

public class BarcodePayResult {
    private String amount;
    private String message;
    private String outTradeNo;
    private boolean pending;

    public String getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public boolean isPending() {
        return pending;
    }
}
