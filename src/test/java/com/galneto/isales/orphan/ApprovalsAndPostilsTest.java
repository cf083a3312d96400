/*
 * Two tests, each seeding data through the backend API before opening one screen directly. The
 * first files a lost-customer report and a submitted order as the adviser, then opens the combined
 * approvals screen as the manager with preset task counts and checks that each side shows one row.
 * The second has the manager comment on two of the adviser's prospects, then checks the adviser's
 * unread total and that adviser's own comment list.
 */
package com.galneto.isales.orphan;

import android.content.Intent;
import android.widget.TextView;

import com.galneto.isales.bean.TodoTaskEntity;
import com.galneto.isales.ui.view.isales.activity.mission.AuditAndOrderListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.galneto.isales.ui.view.isales.activity.mission.PostilGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.PostilListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The combined approvals screen, the manager comment summary. */
public class ApprovalsAndPostilsTest extends MissionTestCase {

    @Test
    public void defeatsAndOrdersWaitOnOneScreen() {
        String id = customer(ADVISER, "张三", "13900000001", "2099-01-01");
        // Filing a track at level LevelF with a failType and failTag records the loss; it supplies
        // the one row on the approvals side.
        api(ADVISER, "track/createCustomerTrack", "intentionCustomerId", id, "currentlevel", "LevelF", "failType", "0", "failTag", "f1", "remark", "预算不够");
        submittedOrder("李四", "13900000002");
        home(MANAGER);
        TodoTaskEntity counts = new TodoTaskEntity();
        counts.setAuditTaskCount(1);
        counts.setSalesAuditTaskCount(1);
        phone.start(new Intent(phone.app(), AuditAndOrderListActivity.class).putExtra("TodoTaskEntity", counts));
        phone.waitFor(1500);
        assertEquals("1", ((TextView) phone.find("tvAuditTips")).getText().toString());
        assertEquals(1, rows(pageList()));
        // Tapping rlOrder switches the list to the orders side, where the one submitted order for
        // 李四 is the only row.
        phone.tap("rlOrder");
        phone.waitFor(1500);
        assertEquals(1, rows(pageList()));
    }

    @Test
    public void commentsAreCountedPerAdviser() {
        api(MANAGER, "customer/createPostil", "intentionCustomerId", customer(ADVISER, "张三", "13900000001", "2099-01-01"), "content", "尽快邀约到店");
        api(MANAGER, "customer/createPostil", "intentionCustomerId", customer(ADVISER, "李四", "13900000002", "2099-01-01"), "content", "报价再确认");
        home(ADVISER);
        phone.start(new Intent(phone.app(), PostilGroupActivity.class));
        phone.waitFor(1500);
        // One unread comment per prospect gives the total 未读共2条.
        assertEquals("未读共2条", ((TextView) phone.find("tvTotalCount")).getText().toString());
        android.widget.ListView groups = (android.widget.ListView) phone.find("listView");
        int row = 0;
        while (!"u2".equals(((com.galneto.isales.bean.mission.MissionGroupEntity.LstTaskStatSalePojoBean) groups.getAdapter().getItem(row + groups.getHeaderViewsCount())).getSalesId())) row++;
        phone.item("listView", row);
        phone.waitFor(1000);
        assertEquals(PostilListActivity.class, phone.top().getClass());
        // Both comments were made on this adviser's prospects, so the list shows two rows.
        assertEquals(2, rows("loadMoreListView"));
    }
}
