/*
 * Walks the order details screen through an order's life: opening from the customer page, draft
 * saves, submit and unlock, vehicle and price, allocation, delivery, cancellation and the progress
 * timeline. Each test builds its order with toOrder, whose argument picks the order type. It then
 * acts on the screen and reads the result back from the server store, mostly the order's status
 * and the customer's level. The status values checked are 1 after unlock, 2 after submit, 5 after
 * allocation, 7 once the car is out and 8 after delivery.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderDetailsActivityTest extends OrderTestCase {

    @Test
    public void openTheOrderFromTheCustomerPage() throws Exception {
        toOrder(2);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("张三", text("tvName"));
        assertEquals("订车日期：" + Store.today(), text("tvCarProcessTime"));
        assertTrue(text("tvModleName").contains("2023款 1.5L 自动舒适版"));
        // Once the order exists, the customer behind it is at LevelO.
        assertEquals("LevelO", Store.s(server.store.find("customers", Store.s(order(), "intentionCustomerId")), "level"));
    }

    @Test
    public void fillTheHeaderAndSaveADraft() throws Exception {
        toOrder(0);
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        // The picker's first choice is 银行按揭, which is stored as paymentMethod "0".
        assertEquals("银行按揭", text("tvPaymentMethod"));
        phone.type("etEarnestAmount", "5000");
        phone.type("etRemarks", "周末提车");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Store.s(order(), "paymentMethod"));
        assertEquals("5000", Store.s(order(), "earnestAmount"));
        assertEquals("周末提车", Store.s(order(), "remark"));
    }

    @Test
    public void submitNeedsThePaymentMethodThenLocks() throws Exception {
        toOrder(2);
        phone.tap("btnOrder");
        // On a fresh order the first btnOrder tap is refused for the missing payment method;
        // submit() then goes through.
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        submit();
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2.0, Store.num(order(), "status"), 0);
        // After submit, the order carries a customerArchive that holds the customer's ID number.
        assertEquals("330106199001011234", Store.s(order().getAsJsonObject("customerArchive"), "paperworkNumber"));
    }

    @Test
    public void theArchiveOpensEmptyAndNeedsTheId() throws Exception {
        toOrder(2);
        phone.tap("btnCustomer");
        // The archive form starts with blank ID and insurance-expiry fields, so a save with only
        // name, phone and street is refused for the missing ID.
        assertEquals("", text("etDocumentNumber"));
        assertEquals("", text("etInsuranceMaturity"));
        typeAndSave("etRegistration", "张三", "etRegistrationPhone", "13911112222", "etDetailedStreet", "文三路1号");
        assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseVehicleColourAndPrice() throws Exception {
        toOrder(2);
        phone.tap("btnModels");
        assertEquals(OrderVehicleActivity.class, phone.top().getClass());
        phone.type("etCatColor", "星空灰");
        phone.type("etDiscount", "5000");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("星空灰", Store.s(order(), "carColor"));
        // The 119,900 price less the 5,000 discount gives 114,900 as receivableAmount.
        assertEquals(114900.0, Store.num(order(), "receivableAmount"), 0);
        assertEquals("￥114,900.00", text("tvVehicleAmount"));
    }

    @Test
    public void deliverTheCar() throws Exception {
        toOrder(2);
        submitAndApprove();
        reopenOrder();
        phone.tap("btnDeliver");
        phone.type("etChassisNumber", "LSVAA4180N2000001");
        phone.tap("btnOk");
        phone.waitFor(1500);
        // Delivery sets status 8, stores the chassis number and moves the customer to LevelD.
        assertEquals(8.0, Store.num(order(), "status"), 0);
        assertEquals("LSVAA4180N2000001", Store.s(order(), "chassisNumber"));
        assertEquals("LevelD", Store.s(server.store.find("customers", Store.s(order(), "intentionCustomerId")), "level"));
    }

    @Test
    public void deliverATypeZeroOrderOnceTheCarIsOut() throws Exception {
        toOrder(0);
        submitAndApprove();
        paid();
        api(ADVISER, "finance/finishCollectAccountReport", "caId", Store.s(order(), "id"));
        reopenOrder();
        assertEquals("财务已两清，待车辆出库", text("tvOrderStatus"));
        // the warehouse, outside the app, takes the car out some seconds later
        for (int i = 0; i < 100 && Store.num(order(), "status") != 7; i++) Thread.sleep(300);
        reopenOrder();
        assertEquals("车辆已出库，待交车", text("tvOrderStatus"));
        phone.tap("btnDeliver");
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals(8.0, Store.num(order(), "status"), 0);
    }

    @Test
    public void unlockASubmittedOrder() throws Exception {
        // Grants u2 the unlock right on the server's user record before the order is made.
        user("u2").addProperty("salesOrderUnlockAuthority", 1);
        toOrder(0);
        submit();
        phone.tap("btnOrderCar");
        phone.waitFor(1500);
        assertEquals("订单待审核", text("tvOrderStatus"));
        phone.tap("btnUnlock");
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals("解锁成功！", ShadowToast.getTextOfLatestToast());
        // Unlock puts the order back to status 1: btnSave shows again and btnWithTheCar is hidden.
        assertEquals(1.0, Store.num(order(), "status"), 0);
        assertTrue(phone.find("btnSave").isShown());
        assertFalse(phone.top().findViewById(phone.id("btnWithTheCar")).isShown());
    }

    @Test
    public void cancelAnOrder() throws Exception {
        // Cancelling needs the unsubscribe right as well as the unlock right.
        user("u2").addProperty("salesOrderUnlockAuthority", 1);
        user("u2").addProperty("salesOrderUnsubscribeAuthority", 1);
        toOrder(2);
        phone.tap("tvUnsubscrib");
        phone.waitFor(500);
        phone.tapText("按揭原因");
        phone.type("etInput", "贷款未获批");
        phone.tap("btnOk");
        phone.waitFor(1500);
        assertEquals("退订成功！", ShadowToast.getTextOfLatestToast());
        // The status becomes the string "cancel", not a number, and the customer drops back to
        // LevelA.
        assertEquals("cancel", Store.s(order(), "status"));
        // The chosen reason 按揭原因 is stored as its tag followed by a comma.
        assertEquals("t2,", Store.s(order(), "unsubscribeTag"));
        assertEquals("贷款未获批", Store.s(order(), "cause"));
        assertEquals("LevelA", Store.s(server.store.find("customers", Store.s(order(), "intentionCustomerId")), "level"));
    }

    @Test
    public void viewTheProgressTimeline() throws Exception {
        toOrder(1);
        phone.tap("llCarProcess");
        assertEquals(CarProcessActivity.class, phone.top().getClass());
        assertTrue(phone.find("llFinish").isShown());
        assertTrue(phone.find("rlProcOneFinished").isShown());
        assertTrue(phone.find("llProcTwoUndo").isShown());
        assertEquals("4、财务两清", text("tvProcFiveUndo"));
        assertEquals("5、交车(完成)", text("tvProcSevenUndo"));
        // For a type-1 order the timeline hides step four's pending row and step two's finished
        // row.
        assertEquals(View.GONE, phone.top().findViewById(phone.id("llProcFourUndo")).getVisibility());
        assertEquals(View.GONE, phone.top().findViewById(phone.id("rlProcTwoFinished")).getVisibility());
    }

    @Test
    public void allocateACarByChassisNumber() throws Exception {
        toOrder(1);
        submitAndApprove();
        paid();
        // Once the order is paid, the unlock button is hidden.
        assertFalse(phone.top().findViewById(phone.id("btnUnlock")).isShown());
        phone.tap("btnWithTheCar");
        phone.tap("btnOk");
        // An empty chassis number is refused before any save.
        assertEquals("请填写车架号", ShadowToast.getTextOfLatestToast());
        phone.type("etChassisNumber", "LSVAA4180N2000002");
        phone.tap("btnOk");
        phone.waitFor(1500);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("LSVAA4180N2000002", Store.s(order(), "chassisNumber"));
        assertEquals(5.0, Store.num(order(), "status"), 0);
        // Allocation marks the stock car vs2 as sold.
        assertTrue(server.store.find("vehicleStock", "vs2").get("sold").getAsBoolean());
    }

    /** 配车 refuses a car another order holds; 退订 of that order puts the car back in stock. */
    @Test
    public void aCarAnotherOrderHoldsIsRefusedTillThatOrderIsCancelled() throws Exception {
        String holder = salesOrder("李四", "13911199901", "119900");
        // The holder is set to status 3 directly in the store before its car is allocated through
        // the API.
        server.store.find("salesOrders", holder).addProperty("status", 3);
        api(ADVISER, "saleOrder/distributionSalesOrderCar", "salesOrderId", holder, "chassisNumber", "LSVAA4180N2000001");
        toOrder(1);
        submitAndApprove();
        allocate("LSVAA4180N2000001");
        assertEquals("该车辆已配给其他订单", ShadowToast.getTextOfLatestToast());
        // The refused allocation leaves this order's chassis number empty.
        assertEquals("", Store.s(order(), "chassisNumber"));
        api(ADVISER, "saleOrder/cancelSalesOrder", "salesOrderId", holder);
        // Cancelling the holder removes the sold mark from vs1, which returns the car to stock.
        assertFalse(server.store.find("vehicleStock", "vs1").has("sold"));
    }

    @Test
    public void readTheOrderTotals() throws Exception {
        toOrder(2);
        phone.tap("btnModels");
        phone.type("etDiscount", "5000");
        phone.tap("btnSave");
        phone.waitFor(1500);
        // 119,900 less the 5,000 discount gives 114,900.
        assertEquals("¥114,900.00", text("etDealAmount"));
        assertEquals("整单优惠：￥5,000.00", text("tvDiscount"));
        phone.tap("llAgency");
        phone.waitFor(1000);
        phone.tap("btnSave");
        phone.waitFor(1500);
        // Saving the agency screen with its starting lines adds 2,100: 114,900 + 2,100 = 117,000.
        assertEquals("¥117,000.00", text("etDealAmount"));
    }

    /** An order insured the new way (insuranceType 1) keeps that type through a draft save. */
    @Test
    public void aDraftSaveKeepsTheInsuranceType() throws Exception {
        toOrder(0);
        // The type is set directly on the stored order and the screen is reopened, so the draft
        // save starts from insuranceType 1.
        order().addProperty("insuranceType", 1);
        reopenOrder();
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1.0, Store.num(order(), "insuranceType"), 0);
    }
}
