package com.galneto.isales.ui.view.report.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.galneto.isales.ui.view.report.ReportTestCase;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

public class SalesIncomeActivityTest extends ReportTestCase {

    @Test
    public void incomeOfTheMonthThenTheAdvisersOrders() {
        twoOrders();
        api("13800000004", "saleOrder/saveSalesOrderCostNew", "jsonObjectStr", "{\"orderNumber\":\""
                + Store.s(server.store.table("salesOrders").get(0), "salesOrderNumber") + "\",\"grossProfit\":2380}");
        // only 张三's car is delivered (submitted, approved, handed over); 李四's order is not counted
        deliverFirstOrder();
        toReports();
        phone.tap("btnSalesIncomeStatement");
        phone.waitFor(1500);
        assertEquals("1", text("tvNumber"));
        phone.item("lvStatement", 0);
        phone.waitFor(1500);
        assertEquals(SalesIncomeDetailsActivity.class, phone.top().getClass());
        // 张三's order, 2,380.00 on 119,000.00: 2.00 (per cent)
        assertEquals("2.00", ((TextView) ((ListView) phone.find("lv_data")).getChildAt(1).findViewById(phone.id("tvGrossMargin"))).getText().toString());
        // the month before, with no car delivered, reads zeros, not this month's amounts
        phone.back();
        phone.tap("btnDate");
        phone.pickDate(java.time.LocalDate.now().minusMonths(1).withDayOfMonth(1).toString());
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals("0.00", text("tvTransactionAmount"));
    }
}
