package com.galneto.isales.ui.view.isales.activity.mission;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

public class OrderApproveListActivityTest extends MissionTestCase {

    /** The adviser submits two orders; each waits for the manager's approval. */
    private String[] orders() {
        String[] ids = new String[2];
        String[][] people = {{"张三", "13900000001"}, {"李四", "13900000002"}};
        for (int i = 0; i < 2; i++) {
            ids[i] = api(ADVISER, "saleOrder/saveSalesOrder", "intentionCustomerId", customer(ADVISER, people[i][0], people[i][1], "2099-01-01"),
                    "dealAmount", "150000").getAsString();
            api(ADVISER, "saleOrder/saveSalesOrder", "salesOrderId", ids[i], "saveType", "2");
        }
        home(MANAGER);
        phone.tapText("订单审批");
        phone.waitFor(1000);
        assertEquals(OrderApproveListActivity.class, phone.top().getClass());
        assertEquals(2, rows("loadMoreListView"));
        return ids;
    }

    @Test
    public void oneOrderIsRejected() {
        orders();
        phone.item("loadMoreListView", 0);
        assertEquals(OrderHandleActivity.class, phone.top().getClass());
        phone.tap("rbNopass");
        phone.type("etRemarks", "价格过低");
        phone.tap("tvRight");
        phone.waitFor(1000);
        assertEquals("审批处理成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.where("salesOrders", o -> Store.num(o, "status") == 1).size());
    }

    @Test
    public void ordersAreApprovedTogetherAndTheDoneOneOpens() {
        orders();
        phone.tap("btnAllAudit");
        tick("loadMoreListView", 0);
        tick("loadMoreListView", 1);
        phone.tap("btnAudit");
        phone.tap("btnOk");
        phone.waitFor(1000);
        assertEquals("审批处理成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.where("salesOrders", o -> Store.num(o, "status") == 3).size());
        phone.swipe("viewpager", true);
        phone.waitFor(1000);
        assertEquals(2, rows(pageList()));
        pageItem(0);
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
    }
}
