package com.galneto.isales.ui.view.agency.activity;

import com.galneto.isales.ui.view.agency.AgencyTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stub.server.Store.s;

public class FinanceDetailsActivityTest extends AgencyTestCase {

    /** A sales order bought on a loan. */
    private static String loanOrder(String name, String mobile) {
        return approvedOrder(name, mobile, "120000", "paymentMethod", "0");
    }

    /** The 金融 tab lists the mortgage jobs of the two cars bought on a loan, not of the cash sale; a job shows its order's loan. */
    @Test
    public void browseMortgageJobs() {
        String id = loanOrder("王五", "13900000003");
        api(ADVISER, "saleOrder/saveSingleMortgageDetail", "mortgageDetailJsonStr",
                "{\"orderId\":\"" + id + "\",\"bankName\":\"工商银行\",\"mortgageYears\":3,\"mortgageAmount\":80000.0}");
        loanOrder("赵六", "13900000004");
        approvedOrder("张三", "13900000001", "150000");
        loginAgency();
        phone.tapText("金融");
        phone.waitFor(1000);
        assertEquals(2, listRows());
        tapRow(0);
        assertEquals("按揭期数：3", text("tvMortgagePeriod"));
    }

    /** A mortgage job opens with its customer; its institution, periods, amount and date are saved. */
    @Test
    public void viewAndEditMortgageJob() {
        loanOrder("王五", "13900000003");
        loginAgency();
        phone.tapText("金融");
        phone.waitFor(1000);
        tapRow(0);
        assertEquals(FinanceDetailsActivity.class, phone.top().getClass());
        assertTrue(text("tvCustomer").contains("王五"));
        phone.tap("tvEdit");
        phone.waitFor(1000);
        assertEquals(EditFinanceActivity.class, phone.top().getClass());
        phone.tap("btnSave");
        assertEquals("请选择机构名称", ShadowToast.getTextOfLatestToast());
        phone.tap("tvName");
        phone.tapText("确定");
        phone.type("etPeriods", "36");
        phone.type("etAmount", "80000");
        phone.tap("tvContractDate");
        phone.tapText("确定");
        phone.tap("tvMortgage");
        phone.tapText("确定");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(FinanceDetailsActivity.class, phone.top().getClass());
        assertEquals("36", s(server.store.table("proxyOrders").stream().filter(p -> s(p, "proxyOrderType").equals("2")).findFirst().get(), "mortgageYears"));
    }
}
