package com.galneto.isales.ui.view.isales.activity.customer_standard;


import com.galneto.isales.AppTestCase;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Order screen helpers: a customer with an order, its archive, a submitted and approved order. */
public abstract class OrderTestCase extends AppTestCase {

    private static int sMobile = 100;

    static JsonObject company() {
        return server.store.find("companies", "c1");
    }

    JsonObject order() {
        return server.store.table("salesOrders").get(server.store.table("salesOrders").size() - 1);
    }

    /** Logs in as the adviser, adds a customer over HTTP, opens it from the customer list and orders a car for it. */
    void toOrder(int orderType) throws Exception {
        company().addProperty("orderType", orderType);
        toLogin();
        login(ADVISER, "abc123");
        intentionCustomer(ADVISER, "张三", "139111" + (sMobile++) + "01", "level", "LevelA", "modeId", "m1", "province", "浙江省", "city", "杭州市", "area", "西湖区");
        phone.tap("rbMainCustomer");
        phone.waitFor(1500);
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
        // the 订车 button of the customer page's header, which scrolls with its list
        phone.tap("btnOrderCar");
        phone.tapText("确定");
        phone.waitFor(2000);
    }

    /** The buyer's archive: the fields a submit needs. */
    void fillArchive() {
        phone.tap("btnCustomer");
        typeAndSave("etRegistration", "张三", "etRegistrationPhone", "13911112222", "etDetailedStreet", "文三路1号",
                "etDocumentNumber", "330106199001011234");
    }

    /** Types each text into the field named before it, taps 保存 and waits for the reply. */
    void typeAndSave(String... idAndText) {
        for (int i = 0; i < idAndText.length; i += 2) phone.type(idAndText[i], idAndText[i + 1]);
        phone.tap("btnSave");
        phone.waitFor(1500);
    }

    /** Archive, payment method and submit. */
    void submit() {
        fillArchive();
        phone.tap("tvPaymentMethod");
        phone.tapText("确定");
        phone.tap("btnOrder");
        phone.tapText("确定");
        phone.waitFor(1500);
    }

    /** Submits, then the manager approves it over HTTP. */
    void submitAndApprove() throws Exception {
        submit();
        String number = Store.s(order(), "salesOrderNumber");
        JsonObject audit = server.store.first("audits", a -> Store.s(a, "sourceNumber").equals(number));
        api(MANAGER, "common/workFlowAudit/finishWorkFlowAudit", "workFlowId", Store.s(audit, "id"), "result", "1", "suggestion", "同意");
    }

    /** An empty new line is refused with the toast; back to the list. */
    void emptyLineRefused(String toast) {
        phone.tap("ivAdd");
        phone.tap("btnSave");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        phone.back();
    }

    /** Goes back to the customer list and opens the customer's order again from it. */
    void reopenOrder() {
        for (int i = 0; i < 5 && !(phone.top() instanceof ISalesMainActivity); i++) {
            phone.back();
        }
        phone.item("recycler_view", 0);
        phone.waitFor(1500);
        phone.tap("btnOrderCar");
        phone.waitFor(1500);
    }

    /** Finance records a payment on the approved order; the adviser opens the order again. */
    void paid() {
        api(ADVISER, "finance/createCollectAccountDetail", "caId", Store.s(order(), "id"), "amount", "5000", "acountType", "0", "collectType", "cl");
        reopenOrder();
    }

    /** After payment, the adviser allocates the car with this chassis number (配车). */
    void allocate(String chassis) {
        paid();
        phone.tap("btnWithTheCar");
        phone.type("etChassisNumber", chassis);
        phone.tap("btnOk");
        phone.waitFor(1500);
    }

    /** In the open picker, taps the row this many rows below the selected one (the wheel shows 7), then 确定. */
    void pick(int rows) {
        phone.pick(wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getCurrentItem() + rows);
        phone.tapText("确定");
    }
}
