/*
 * A policy is filed and then voided for a new sales order by account 13800000004. The finance user
 * then opens the order's insurance progress screen, which must list exactly one record whose text
 * includes 保单作废.
 */
package com.galneto.isales.orphan;

import android.content.Intent;
import android.widget.ListView;

import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.ui.view.finance.FinanceTestCase;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.InsuranceProcessActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The application progress of a sales order's CP insurance. */
public class CpInsuranceProgressTest extends FinanceTestCase {

    @Test
    public void progressShowsTheRecords() {
        String order = salesOrder("王五", "13900000021", "150000");
        String policy = api("13800000004", "galnetoInsurance/saveGalnetoInsurance", "salesOrderId", order,
                "insured", "王五", "chassisNumber", "LSVAB1234567890", "insuranceCompany", "ic1").getAsString();
        // Voiding with reason 重复 adds the record that the progress list shows.
        api("13800000004", "galnetoInsurance/invalidGalnetoInsurance", "insuranceId", policy, "invalidReason", "重复");
        loginFinance();
        // The json extra carries only the order id, and an empty CustomerEntity fills the other
        // extra.
        phone.start(new Intent(phone.app(), InsuranceProcessActivity.class).putExtra("json", "{\"id\":\"" + order + "\"}")
                .putExtra("CustomerEntity", new CustomerEntity()));
        phone.waitFor(1000);
        // The raw adapter count is checked, without subtracting any header or footer views.
        assertEquals(1, ((ListView) phone.find("lvProcess")).getAdapter().getCount());
        assertEquals(true, phone.screen().contains("保单作废"));
    }
}
