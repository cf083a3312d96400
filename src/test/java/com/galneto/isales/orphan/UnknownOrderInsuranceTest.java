/*
 * Takes a finance user from a sales order with no policy to a saved policy. The order is made on
 * the stub server, and an entity carrying only its id opens the order screen. The add button leads
 * to the policy form, and a save there lands on the policy details. The stored policy is then
 * found by the sales order id and its chassis number is checked.
 */
package com.galneto.isales.orphan;

import android.content.Intent;

import com.galneto.isales.ui.view.finance.FinanceTestCase;
import com.galneto.isales.ui.view.finance.activity.AddCarInsuranceActivity;
import com.galneto.isales.ui.view.insurance.details.CarInsuranceDetailsActivity;
import com.galneto.isales.ui.view.finance.activity.UnknownOrderActivity;
import com.galneto.isales.ui.view.insurance.main.fragment.CarInsuranceEntity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The finance assistant makes an insurance order for a sales order with none. */
public class UnknownOrderInsuranceTest extends FinanceTestCase {

    @Test
    public void insuranceOrderForTheSalesOrder() {
        String order = salesOrder("王五", "13900000021", "150000");
        loginFinance();
        CarInsuranceEntity entity = new CarInsuranceEntity();
        // Only the id is set, yet the screen shows the owner's name, so it loads the order by that
        // id.
        entity.setId(order);
        phone.start(new Intent(phone.app(), UnknownOrderActivity.class).putExtra("entity", entity));
        phone.waitFor(1000);
        assertEquals("车主姓名：王五", text("tvName"));
        phone.tap("btnAddInsurance");
        assertEquals(AddCarInsuranceActivity.class, phone.top().getClass());
        // The form is on top at once, and the wait lets it finish loading before typing.
        phone.waitFor(1000);
        phone.type("etChassisNumber", "LSVAB1234567890");
        phone.type("etCustomerName", "王五");
        phone.tap("btnSave");
        // Save is refused until an insurer is chosen.
        assertEquals("请选择保险公司", ShadowToast.getTextOfLatestToast());
        phone.tap("tvInsuranceCampany");
        // Confirms the insurer picker as it opens.
        phone.tapText("确定");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(CarInsuranceDetailsActivity.class, phone.top().getClass());
        JsonObject policy = server.store.first("insurances", p -> order.equals(Store.s(p, "salesOrderId")));
        assertEquals("LSVAB1234567890", Store.s(policy, "chassisNumber"));
    }
}
