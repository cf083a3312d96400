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
        api(MANAGER, "track/createCustomerTrack", "intentionCustomerId", li, "currentlevel", "LevelF", "failTag", "f2", "remark", "买了别家");
        toReports();
        phone.tap("btnFailStatement");
        phone.waitFor(1500);
        assertEquals("1", ((TextView) phone.top().findViewById(phone.id("tvAmountCount"))).getText().toString());
    }
}
