/*
 * Exercises the finance collections screens over seeded sales orders: receiving the rest of an
 * order, settling it, adding and editing an invoice, filtering from the drawer, and repeating the
 * receipt under a German locale. The shared openCollections helper signs in and opens the list,
 * and each test then checks both what the screens show and the stored salesOrders or bills
 * records.
 */
package com.galneto.isales.ui.view.finance.activity;

import com.galneto.isales.ui.view.finance.FinanceTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stub.server.Store.num;
import static stub.server.Store.s;

public class ReceivableHandleListActivityTest extends FinanceTestCase {

    /**
     * Signs in as finance and opens the collections list; every test calls it after seeding, so
     * the list loads the seeded orders.
     */
    private void openCollections() {
        loginFinance();
        phone.tap("btnReceivableHandle");
        phone.waitFor(1000);
    }

    /** Two collections to process; the rest of one is received (after an empty try), then it is settled. */
    @Test
    public void receiveTheRestThenSettle() {
        String a = salesOrder("陈一", "13900000021", "100000");
        salesOrder("陈二", "13900000022", "80000");
        // One 5000 payment is recorded on the first order before login, leaving 95000 of its
        // 100000 outstanding.
        collect(a, "5000", "cl");
        openCollections();
        assertEquals(ReceivableHandleListActivity.class, phone.top().getClass());
        assertEquals(2, rows("loadMoreListView"));
        phone.tap("btnCheques");
        assertEquals(AddCollectionActivity.class, phone.top().getClass());
        phone.tap("btnRightView");
        // Saving before any amount is entered is refused with a toast; the balance button is
        // tapped only after that.
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        phone.tap("btnCashBalance");
        // The balance button fills the outstanding amount: 100000 − 5000 = 95000, shown with two
        // decimals.
        assertEquals("95000.00", text("etAmount"));
        phone.tap("tvMode");
        // Each picker opens with a default selection, and confirming it unchanged is enough to
        // save.
        phone.tapText("确定");
        phone.tap("tvCategory");
        phone.tapText("确定");
        phone.tap("btnRightView");
        phone.waitFor(1500);
        assertEquals(ReceivableHandleListActivity.class, phone.top().getClass());
        // After saving, the order's received total is 5000 + 95000 = 100000.
        assertEquals(100000, num(server.store.find("salesOrders", a), "receivedAmount"), 0.01);

        phone.tap("btnEven");
        phone.tapText("确定");
        phone.waitFor(1500);
        // Settling stores collectStatus as 1 and drops the order from the list, leaving only the
        // untouched second order.
        assertEquals("1", s(server.store.find("salesOrders", a), "collectStatus"));
        assertEquals(1, rows("loadMoreListView"));
    }

    /** A collection's detail with its payment; an invoice is added (after an empty try) and then edited. */
    @Test
    public void detailWithPaymentsAndInvoices() {
        String a = salesOrder("林三", "13900000031", "120000");
        collect(a, "20000", "cl");
        openCollections();
        phone.item("loadMoreListView", 0);
        assertEquals(ReceivableHandleDetailsActivity.class, phone.top().getClass());
        phone.waitFor(1000);
        assertEquals(1, rows("lvCollectionRecord"));
        phone.tap("btnBilling");
        phone.tap("btnRightView");
        assertEquals("请输入开票金额", ShadowToast.getTextOfLatestToast());
        phone.type("etAmount", "120000");
        phone.type("etNumber", "FP0001");
        phone.tap("tvType");
        java.util.List<android.view.View> w = phone.windows();
        // The newest window is the type picker's dialog; its wheel is set straight to index 2,
        // which the field then shows as 精品入库发票.
        wheel(w.get(w.size() - 1)).setCurrentItem(2);
        phone.tapText("确定");
        assertEquals("精品入库发票", text("tvType"));
        phone.tap("btnRightView");
        phone.waitFor(1500);
        assertEquals(ReceivableHandleDetailsActivity.class, phone.top().getClass());
        assertEquals(1, rows("lvBillingRecord"));
        phone.tap("btnModify");
        // The company field opens empty because none was entered when the invoice was added.
        assertEquals("", text("etCompany"));
        phone.type("etAmount", "118000");
        phone.tap("btnRightView");
        phone.waitFor(1500);
        assertEquals(118000, num(server.store.first("bills", b -> s(b, "caId").equals(a)), "amount"), 0.01);
        // The edit keeps the type chosen before: wheel index 2 is stored as billsType 2, while the
        // amount changes from 120000 to 118000.
        assertEquals(2, num(server.store.first("bills", b -> s(b, "caId").equals(a)), "billsType"), 0);
        // The details still show the single 20000 payment as the received amount.
        assertTrue(text("tvReceivedAmount").contains("20,000.00"));
    }

    /** An invoice saved without its number is edited; the number field reads empty and no "null" is saved. */
    @Test
    public void invoiceWithoutNumberEdited() {
        String a = salesOrder("林七", "13900000037", "120000");
        openCollections();
        phone.item("loadMoreListView", 0);
        phone.waitFor(1000);
        phone.tap("btnBilling");
        phone.type("etAmount", "120000");
        phone.tap("btnRightView");
        phone.waitFor(1500);
        phone.tap("btnModify");
        // The invoice was saved with no number, so the edit form must show an empty field.
        assertEquals("", text("etNumber"));
        phone.tap("btnRightView");
        phone.waitFor(1500);
        // Saving the edit unchanged must store an empty billsNumbers value.
        assertEquals("", s(server.store.first("bills", b -> s(b, "caId").equals(a)), "billsNumbers"));
    }

    /** Collections filtered by customer and status from the drawer. */
    @Test
    public void filterCollections() {
        salesOrder("郑四", "13900000041", "60000");
        salesOrder("郑五", "13900000042", "70000");
        openCollections();
        phone.tap("btnMore");
        phone.waitFor(500);
        phone.type("inputSearchKey", "郑五");
        // The typed name together with the status button narrows the two orders to one on the
        // results screen.
        phone.tap("btnSK");
        phone.tap("btnDetermine");
        phone.waitFor(1000);
        assertEquals(ReceivablesHandleMoreActivity.class, phone.top().getClass());
        assertEquals(1, rows("loadMoreListView"));
    }

    /** On a phone whose language writes decimals with a comma, the rest of the collection is received in full. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void receiveTheRestOnACommaDecimalPhone() {
        String a = salesOrder("陈六", "13900000026", "100000");
        collect(a, "5000", "cl");
        openCollections();
        // Only the one seeded order is listed.
        assertEquals(1, rows("loadMoreListView"));
        phone.tap("btnCheques");
        phone.tap("btnCashBalance");
        // Under the de-DE locale the balance must still read 95000.00 with a dot, and saving must
        // read it back so the received total reaches 100000.
        assertEquals("95000.00", text("etAmount"));
        phone.tap("tvMode");
        phone.tapText("确定");
        phone.tap("tvCategory");
        phone.tapText("确定");
        phone.tap("btnRightView");
        phone.waitFor(1500);
        assertEquals(100000, num(server.store.find("salesOrders", a), "receivedAmount"), 0.01);
    }
}
