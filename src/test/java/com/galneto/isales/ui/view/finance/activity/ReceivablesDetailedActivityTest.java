/*
 * Seeds three payments on two sales orders and checks the finance received-payments list, its
 * count and total line, a payment's read-only details and the drawer filter.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.widget.TextView;

import com.galneto.isales.ui.view.finance.FinanceTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReceivablesDetailedActivityTest extends FinanceTestCase {

    /** Today's received payments, one opened read-only, then filtered by customer and category. */
    @Test
    public void browseAndFilterReceivedPayments() {
        String a = salesOrder("王五", "13900000011", "120000");
        String b = salesOrder("赵六", "13900000012", "98000");
        collect(a, "30000", "cl");
        collect(a, "-2000", "jp");
        // The listed total 36,000.00 is 30000 − 2000 + 8000: the negative payment lowers the sum.
        collect(b, "8000", "cl");
        loginFinance();
        phone.tap("btnReceivables");
        phone.waitFor(1000);
        assertEquals(ReceivablesDetailedActivity.class, phone.top().getClass());
        assertEquals(3, rows("loadMoreListView"));
        assertEquals("共3条，共计：36,000.00元", text("tvTotalCount"));
        // Row 1 is expected to be the negative payment, whose amount is marked as a refund.
        phone.item("loadMoreListView", 1);
        assertEquals(ReceivablesDetailsActivity.class, phone.top().getClass());
        assertTrue(text("tvReceivablesAmount").contains("(退款)"));
        phone.back();

        phone.tap("btnMore");
        phone.waitFor(500);
        phone.type("inputSearchKey", "王五");
        phone.tap("btnCL");
        // The typed name plus the category button keeps one of that customer's two payments.
        phone.tap("btnDetermine");
        phone.waitFor(1000);
        assertEquals(ReceivablesMoreActivity.class, phone.top().getClass());
        assertEquals(1, rows("loadMoreListView"));
        assertTrue(text("tvTotalCount").startsWith("共1条"));
    }
}
