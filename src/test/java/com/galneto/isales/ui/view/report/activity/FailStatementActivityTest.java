/*
 * Checks the lost-customer report. A customer counts as lost once a track record moves them to
 * level F with a fail tag. One test checks a monthly count of one lost customer. The other marks
 * both customers lost, filters to a single series, and checks that the filtered count survives
 * switching the period to days.
 */
package com.galneto.isales.ui.view.report.activity;

import android.widget.TextView;

import com.galneto.isales.ui.view.report.ReportTestCase;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

public class FailStatementActivityTest extends ReportTestCase {

    @Test
    public void lostCustomersOfTheMonthByAdviser() {
        twoCustomers();
        String li = Store.s(server.store.first("customers", c -> "李四".equals(Store.s(c, "name"))), "id");
        // A track record at level F with a fail tag marks the second customer as lost; that is the
        // only lost customer, so the count is 1.
        api(MANAGER, "track/createCustomerTrack", "intentionCustomerId", li, "currentlevel", "LevelF", "failTag", "f2", "remark", "买了别家");
        toReports();
        phone.tap("btnFailStatement");
        phone.waitFor(1500);
        assertEquals("1", ((TextView) phone.top().findViewById(phone.id("tvAmountCount"))).getText().toString());
    }

    /** The series picked in the filter still applies when the period is switched to days. */
    @Test
    public void pickedSeriesKeptWhenSwitchingToDays() {
        twoCustomers();
        for (String name : new String[]{"张三", "李四"}) {
            String id = Store.s(server.store.first("customers", c -> name.equals(Store.s(c, "name"))), "id");
            // Both customers are marked lost, so the series filter, not the data, is what brings
            // the count down to 1.
            api(MANAGER, "track/createCustomerTrack", "intentionCustomerId", id, "currentlevel", "LevelF", "failTag", "f2", "remark", "买了别家");
        }
        toReports();
        phone.tap("btnFailStatement");
        phone.waitFor(1500);
        phone.tap("llType");
        phone.tapText("按车系");
        phone.waitFor(1000);
        phone.tap("llFilter");
        // Ticks the checkbox in row 1 of the filter list, the series the assertion message names.
        phone.tapIn("lvContent", 1, "cbDetermine");
        phone.tap("btnConfirm");
        phone.waitFor(1000);
        assertEquals("朗逸一人", "1", ((TextView) phone.top().findViewById(phone.id("tvAmountCount"))).getText().toString());
        phone.tap("llData");
        phone.tapText("按天");
        phone.waitFor(1000);
        // After the switch to days the count must still be 1; if the filter were dropped, both
        // lost customers would show.
        assertEquals("朗逸一人", "1", ((TextView) phone.top().findViewById(phone.id("tvAmountCount"))).getText().toString());
    }
}
