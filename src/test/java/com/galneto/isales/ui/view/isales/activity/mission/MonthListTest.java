/*
 * Seeds records through the stub backend as the adviser, then opens the adviser's home screen.
 * Each test taps one monthly tile and counts the rows in that list's 本月 tab. Data is created
 * before home is opened, so the screen already holds it when it loads. The last test goes further,
 * into the list's more menu and its search field.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MonthListTest extends MissionTestCase {

    /**
     * Creates a prospect with a far-future date, then saves a sales order of 150000 for that
     * prospect. It returns the new order's id as a string, so a caller can later submit or deliver
     * that same order.
     */
    private String order(String name, String mobile) {
        return api(ADVISER, "saleOrder/saveSalesOrder", "intentionCustomerId", customer(ADVISER, name, mobile, "2099-01-01"), "vehicleAmount", "150000").getAsString();
    }

    /** Opens a monthly tile and returns the rows of its 本月 tab. */
    private int monthRows(String tile, Class<?> screen) {
        phone.tap(tile);
        phone.waitFor(1000);
        // The class check stops the test if the tile opened some other screen, before the 本月 tab
        // is looked for.
        assertEquals(screen, phone.top().getClass());
        phone.tapText("本月");
        phone.waitFor(1000);
        return rows("loadMoreListView");
    }

    @Test
    public void newRecordsOfTheMonthAreListed() {
        customer(ADVISER, "张三", "13900000001", "2099-01-01");
        customer(ADVISER, "李四", "13900000002", "2099-01-01");
        home(ADVISER);
        assertEquals(2, monthRows("lbBookbuild", RecordListActivity.class));
    }

    @Test
    public void deliveriesOfTheMonthAreListed() {
        order("张三", "13900000001");
        // Two orders exist, but only the second is submitted (saveType 2), approved and delivered,
        // so the delivery list expects 1 row, not 2.
        String order = order("李四", "13900000002");
        api(ADVISER, "saleOrder/saveSalesOrder", "salesOrderId", order, "saveType", "2");
        approveAll("audit/getSalesOrderAuditList");
        api(ADVISER, "saleOrder/deliveryVehicle", "salesOrderId", order);
        home(ADVISER);
        assertEquals(1, monthRows("lbCarretrieval", DealListActivity.class));
    }

    @Test
    public void storeVisitsOfTheMonthAreListed() {
        for (String tel : new String[]{"13900000001", "13900000002"}) {
            // Each pass creates a store visit for today and then modifies it to carry a record
            // type, phone and customer name. The two passes give the two rows expected below.
            String flux = api(ADVISER, "flux/createFlux", "accessDate", today(), "accessTime", today() + " 09:00:00", "contactType", "0").getAsString();
            api(ADVISER, "flux/modifyFlux", "fluxId", flux, "recordType", "1", "tel", tel, "customerName", "客户" + tel);
        }
        home(ADVISER);
        assertEquals(2, monthRows("lbStore", StoreListActivity.class));
    }

    @Test
    public void testDrivesOfTheMonthAreListed() {
        for (String[] c : new String[][]{{"张三", "13900000001"}, {"李四", "13900000002"}}) {
            // Each test drive is booked for today on a fresh prospect, so both fall in the current
            // month.
            api(ADVISER, "intention/createTestDrive", "customerId", customer(ADVISER, c[0], c[1], "2099-01-01"), "testDriveDate", today(), "modeId", "m1");
        }
        home(ADVISER);
        assertEquals(2, monthRows("lbTryDriver", TestDriveListActivity.class));
    }

    @Test
    public void carOrdersAndCarsWaitingForDelivery() {
        order("张三", "13900000001");
        // Both orders count as car orders, giving 2 rows. Only the second is submitted and
        // approved, and it alone is expected under tvReadyToDelivery.
        String order = order("李四", "13900000002");
        api(ADVISER, "saleOrder/saveSalesOrder", "salesOrderId", order, "saveType", "2");
        approveAll("audit/getSalesOrderAuditList");
        home(ADVISER);
        assertEquals(2, monthRows("lbPurchaseorder", OrderListActivity.class));
        // findText serves as a check that the amount line shows 150000.00 followed by the payment
        // method.
        phone.findText("成交金额：￥150000.00  (银行按揭)");
        // back returns to home so its tvReadyToDelivery counter can be tapped.
        phone.back();
        phone.tap("tvReadyToDelivery");
        phone.waitFor(1000);
        assertEquals(OrderListActivity.class, phone.top().getClass());
        assertEquals(1, rows("loadMoreListView"));
    }

    @Test
    public void searchInsideAListNarrowsIt() {
        customer(ADVISER, "张三", "13900000001", "2099-01-01");
        customer(ADVISER, "李四", "13900000002", "2099-01-01");
        home(ADVISER);
        monthRows("lbBookbuild", RecordListActivity.class);
        phone.tap("tvMore");
        frames();
        // The more menu is read after frames, and in the record list its btnUnPushOrder is
        // expected hidden.
        assertFalse(phone.top().findViewById(phone.id("btnUnPushOrder")).isShown());
        phone.type("inputSearchKey", "张三");
        phone.tap("btnDetermine");
        phone.waitFor(1000);
        assertEquals(MoreMenuActivity.class, phone.top().getClass());
        // After the search the more menu screen stays on top, and of the two prospects only 张三
        // matches.
        assertEquals(1, rows("loadMoreListView"));
    }
}
