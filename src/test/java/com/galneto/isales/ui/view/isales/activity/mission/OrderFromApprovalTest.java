/*
 * Checks that the order screen opens from one approval in both the waiting tab and the done tab,
 * showing the customer's name. Each test first submits one order for 张三 and opens the 订单审批 list.
 */
package com.galneto.isales.ui.view.isales.activity.mission;


import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The order screen opened from the order approvals (订单审批), waiting and done. */
public class OrderFromApprovalTest extends MissionTestCase {

    private void submittedOrder() {
        submittedOrder("张三", "13900000001");
        approvals("订单审批");
    }

    @Test
    public void openTheOrderFromAWaitingApproval() {
        submittedOrder();
        phone.item("loadMoreListView", 0);
        phone.tap("btnOrder");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("张三", text("tvName"));
        // While the approval still waits, the order status reads as submitted and awaiting review.
        assertEquals("已提交订单，待审核", text("tvOrderStatus"));
    }

    @Test
    public void openTheOrderFromADoneApproval() {
        submittedOrder();
        phone.item("loadMoreListView", 0);
        // Sending the decision without changing the form moves this approval out of the waiting
        // tab. The swipe then reaches it in the done tab.
        phone.tap("tvRight");
        phone.waitFor(1000);
        phone.swipe("viewpager", true);
        phone.waitFor(1000);
        pageItem(0);
        phone.tap("btnOrder");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("张三", text("tvName"));
    }
}
