/*
 * Follows one agency matter from the list to its history. An approved order with two agency items
 * gives the matter, which the agency user opens from its first row to see the customer and items.
 * Progress is recorded on the handling screen. The record then shows in the history list, in the
 * schedule text and in the store's proxyRecords table.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.galneto.isales.ui.view.agency.AgencyTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stub.server.Store.s;

public class MatterDetailsActivityTest extends AgencyTestCase {

    /** A matter opens with the sale and the agency items it comes from; progress recorded on it joins its history. */
    @Test
    public void recordProgressOnMatter() {
        String order = approvedOrder("张三", "13900000001", "150000");
        // Two proxy items are saved, so the matter line shows both, joined by a comma in the given
        // order.
        api(ADVISER, "saleOrder/saveProxyDetail", "salesOrderId", order, "proxyDetailListJsonStr", "[{\"proxyItem\":\"上牌\"},{\"proxyItem\":\"临牌\"}]");
        loginAgency();
        // Row 0 is tapped on the list the home shows, with no tab switch.
        tapRow(0);
        assertEquals(MatterDetailsActivity.class, phone.top().getClass());
        assertEquals("客户：张三  13900000001", text("tvCustomer"));
        assertEquals("上牌,临牌", text("tvMatter"));
        phone.tap("btnAdd");
        assertEquals(HandleAgencyActivity.class, phone.top().getClass());
        phone.type("etRemarks", "已预约车管所上牌");
        phone.tap("btnSubmit");
        // A remark alone is refused until the next follow-up date is picked.
        assertEquals("请选择下次跟进日期", ShadowToast.getTextOfLatestToast());
        phone.tap("tvFollowUpDate");
        phone.tapText("确定");
        phone.tap("btnSubmit");
        phone.waitFor(1000);
        assertEquals(MatterDetailsActivity.class, phone.top().getClass());
        // One progress record gives exactly one history row.
        assertEquals(1, ((ListView) phone.find("lvRecordList")).getAdapter().getCount());
        assertTrue(text("tvSchedule").contains("已预约车管所上牌"));
        assertEquals("已预约车管所上牌", s(server.store.table("proxyRecords").get(0), "remark"));
    }
}
