package com.galneto.isales.ui.view.finance;

import com.galneto.isales.AppTestCase;

/** Logs the finance assistant in; sales orders (collections) are made the way the order screens make them. */
public abstract class FinanceTestCase extends AppTestCase {

    protected void loginFinance() {
        toLogin();
        login("13800000004", "abc123");
    }

    /** A payment received against the order, as the 收款 screen records it (cash, the given category). */
    protected static void collect(String orderId, String amount, String collectType) {
        api("13800000004", "finance/createCollectAccountDetail", "caId", orderId,
                "amount", amount, "acountType", "0", "collectType", collectType);
    }
}
