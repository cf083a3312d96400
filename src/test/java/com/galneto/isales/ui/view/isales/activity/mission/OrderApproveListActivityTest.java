/*
 * Drives the manager's order-approval list against the stub backend. Two submitted orders are set
 * up, then one is rejected, a refused decision is retried, both are approved in bulk, and the done
 * tab's range filter is checked. Results are read both from the screen and from server.store.
 * There, status 1 follows a rejection and status 3 follows bulk approval.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderApproveListActivityTest extends MissionTestCase {

    /** The adviser submits two orders; each waits for the manager's approval. */
    private void orders() {
        submittedOrder("张三", "13900000001");
        submittedOrder("李四", "13900000002");
        approvals("订单审批");
        assertEquals(OrderApproveListActivity.class, phone.top().getClass());
        // orders() ends with the waiting tab showing both rows, the starting point every test
        // below relies on.
        assertEquals(2, rows("loadMoreListView"));
    }

    @Test
    public void oneOrderIsRejected() {
        orders();
        phone.item("loadMoreListView", 0);
        assertEquals(OrderHandleActivity.class, phone.top().getClass());
        assertEquals("王经理", text("tvAuditPerson"));
        phone.tap("rbNopass");
        phone.type("etRemarks", "价格过低");
        phone.tap("tvRight");
        phone.waitFor(1000);
        assertEquals("审批处理成功!", ShadowToast.getTextOfLatestToast());
        // Only the tapped order turns to status 1, while the other stays waiting.
        assertEquals(1, server.store.where("salesOrders", o -> Store.num(o, "status") == 1).size());
    }

    /** A decision the backend refuses leaves 提交 tappable for another try. */
    @Test
    public void aRefusedDecisionCanBeSentAgain() {
        orders();
        phone.item("loadMoreListView", 0);
        // Replacing the route makes finishWorkFlowAudit throw an ApiError, so the following tap
        // meets a refusal from the backend.
        server.route("common/workFlowAudit/finishWorkFlowAudit", r -> { throw new BackendServer.ApiError("系统繁忙"); });
        phone.tap("tvRight");
        phone.waitFor(1000);
        assertTrue(phone.find("tvRight").isClickable());
    }

    @Test
    public void ordersAreApprovedTogetherAndTheDoneOneOpens() {
        orders();
        phone.tap("btnAllAudit");
        approveTicked(2);
        // Both ticked orders reach status 3 in the store after one bulk approval.
        assertEquals(2, server.store.where("salesOrders", o -> Store.num(o, "status") == 3).size());
        // Swiping the viewpager with true moves to the done tab, which should now list both
        // approved orders.
        phone.swipe("viewpager", true);
        phone.waitFor(1000);
        assertEquals(2, rows(pageList()));
        pageItem(0);
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
    }

    /** The done list's filter names the range picked: 近7天, then 近1个月. */
    @Test
    public void theDoneListShowsTheRangePicked() {
        // No orders are created here, so each range reports 0 items and only the range label in
        // tvTotalCount changes.
        approvals("订单审批");
        phone.swipe("viewpager", true);
        phone.waitFor(1000);
        phone.tap("ibFilter");
        phone.tapText("近7天");
        phone.waitFor(1000);
        assertEquals("近7天共0条", text("tvTotalCount"));
        phone.tap("ibFilter");
        phone.tapText("近1个月");
        phone.waitFor(1000);
        assertEquals("近1个月共0条", text("tvTotalCount"));
    }
}
