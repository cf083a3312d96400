package com.galneto.isales.ui.view.isales.activity.customer_standard;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Accessories (精品) on the order: from stock, by hand, and read-only after submit. */
public class BoutiqueTest extends OrderTestCase {

    @Test
    public void addAccessoriesFromStock() throws Exception {
        toOrder(0);
        phone.tap("llBoutique");
        assertEquals(BoutiqueSelectActivity.class, phone.top().getClass());
        phone.tap("btnAdd");
        phone.waitFor(1500);
        assertEquals(1 + 3, ((RecyclerView) phone.find("mRecyclerView")).getAdapter().getItemCount());
        phone.tapText("行车记录仪");
        phone.tapText("太阳膜");
        assertEquals("精品(2)", text("tvNumber"));
        phone.tap("btnSelected");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals(2, Store.arr(order(), "products").size());
        assertEquals("￥3,699.00", text("tvBoutique"));
    }

    /** One line: name, unit price and count. */
    void addLine(String name, String price, String count) {
        phone.tap("ivAdd");
        typeAndSave("etBoutiqueName", name, "etBoutiquePrice", price, "etBoutiqueNumber", count);
    }

    @Test
    public void addAndRemoveAccessoryLinesByHand() throws Exception {
        toOrder(2);
        phone.tap("llBoutique");
        emptyLineRefused("请填写名称");
        addLine("脚垫", "300", "2");
        addLine("挡泥板", "200", "1");
        addLine("香水", "100", "1");
        assertEquals(3, Store.arr(order(), "products").size());
        phone.tapText("删除");
        phone.waitFor(1500);
        assertEquals(2, Store.arr(order(), "products").size());
        phone.back();
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("￥300.00", text("tvBoutique"));
    }

    @Test
    public void viewAccessoriesAfterSubmit() throws Exception {
        toOrder(2);
        phone.tap("llBoutique");
        addLine("脚垫", "300", "2");
        addLine("挡泥板", "200", "1");
        phone.back();
        submitAndApprove();
        reopenOrder();
        phone.tap("llBoutique");
        assertEquals(BoutiqueItemDetailActivity.class, phone.top().getClass());
        assertEquals(2, ((RecyclerView) phone.find("rvList")).getAdapter().getItemCount());
        phone.findText("脚垫");
        phone.findText("挡泥板");
    }
}
