/*
 * Drives the finance cost-maintenance flow against the stub server. Sales orders are seeded, the
 * list, details and search screens are opened by taps, and results are checked both on screen and
 * in the server's stored salesOrders records. One test saves and then completes an order's costs;
 * the other runs the search screen, including its empty-keyword toast.
 */
package com.galneto.isales.ui.view.finance.activity;


import com.galneto.isales.ui.view.finance.FinanceTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static stub.server.Store.num;
import static stub.server.Store.s;

public class CostMaintainListActivityTest extends FinanceTestCase {

    /** Two orders wait for costs; one (its car ¥5,000 off) gets its costs and commission (live gross profit), is saved, then completed. */
    @Test
    public void maintainCostsAndComplete() {
        // The extra field pairs set a 135000 vehicle amount and a 5000 vehicle discount; that 5000
        // is what the details screen later shows as the whole-order discount.
        String a = salesOrder("孙一", "13900000051", "130000", "vehicleAmount", "135000", "vehicleDiscountAmount", "5000");
        salesOrder("孙二", "13900000052", "90000");
        loginFinance();
        phone.tap("btnCostMaintain");
        phone.waitFor(1000);
        assertEquals(CostMaintainListActivity.class, phone.top().getClass());
        assertEquals(2, rows("loadMoreListView"));
        // Row 0 is expected to be the first seeded order, because the save below is checked
        // against that order's record.
        phone.item("loadMoreListView", 0);
        phone.waitFor(1000);
        assertEquals(CostMaintainDetailsActivity.class, phone.top().getClass());
        assertEquals("整单优惠：\u00a5 5,000.00", text("tvOrderDiscountAmount"));
        phone.type("etCLCostAmount", "120000");
        phone.type("etCLCommissionAmount", "800");
        phone.tap("btnSave");
        phone.waitFor(1000);
        // Save stores the typed cost without completing; the stored vehicleCostAmount is read as a
        // number and compared within 0.01.
        assertEquals(120000, num(server.store.find("salesOrders", a), "vehicleCostAmount"), 0.01);
        phone.tap("btnComplete");
        // Completion asks for confirmation; only after the confirm button is tapped does
        // costFinished turn true and the screen go back to the list.
        phone.tapText("确定");
        phone.waitFor(1000);
        assertEquals("true", s(server.store.find("salesOrders", a), "costFinished"));
        assertEquals(CostMaintainListActivity.class, phone.top().getClass());
    }

    /** Cost records searched by customer name; an empty search is refused. */
    @Test
    public void searchCostRecords() {
        salesOrder("周一", "13900000061", "100000");
        salesOrder("吴二", "13900000062", "110000");
        loginFinance();
        phone.tap("btnCostMaintain");
        phone.tap("btnRightView");
        assertEquals(CostMaintainSearchActivity.class, phone.top().getClass());
        // Pressing the key with nothing typed must raise the empty-keyword toast.
        phone.key("inputSearchKey");
        assertEquals("搜索关键字不能为空！", ShadowToast.getTextOfLatestToast());
        phone.type("inputSearchKey", "吴二");
        phone.key("inputSearchKey");
        phone.waitFor(1000);
        assertEquals(1, rows("loadMoreListView"));
    }
}
