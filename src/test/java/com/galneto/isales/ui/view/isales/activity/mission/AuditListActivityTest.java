/*
 * In each test the adviser marks customers as defeated through track/createCustomerTrack with
 * currentlevel LevelF, which leaves an approval waiting for the manager. The manager then opens
 * the 战败审批 tile. The tests cover passing one decision by hand, a failed decision leaving 提交
 * tappable, passing ticked rows together, ticks surviving a scroll through ten rows, and a
 * finished audit opening from the pager's second page.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AuditListActivityTest extends MissionTestCase {

    /** The adviser marks two customers as defeated; each waits for the manager's approval. */
    private void defeats() {
        // customer returns the new id, and its far-off follow-up date keeps these customers out of
        // any due list.
        for (String id : new String[]{customer(ADVISER, "张三", "13900000001", "2099-01-01"), customer(ADVISER, "李四", "13900000002", "2099-01-01")}) {
            api(ADVISER, "track/createCustomerTrack", "intentionCustomerId", id, "currentlevel", "LevelF", "failType", "0", "failTag", "f1", "remark", "预算不够");
        }
        approvals("战败审批");
        assertEquals(AuditListActivity.class, phone.top().getClass());
        // One waiting row for each defeat.
        assertEquals(2, rows("loadMoreListView"));
    }

    @Test
    public void oneDefeatIsApproved() {
        defeats();
        phone.item("loadMoreListView", 0);
        assertEquals(AuditHandlerActivity.class, phone.top().getClass());
        phone.tap("rbPass");
        phone.type("etRemarks", "同意战败");
        phone.tap("tvRight");
        phone.waitFor(1000);
        assertEquals("审批处理成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(AuditListActivity.class, phone.top().getClass());
        assertEquals(1, rows("loadMoreListView"));
        // Only one customer reaches LevelF, so creating the track does not set the level; the
        // approval does.
        assertEquals(1, server.store.where("customers", c -> Store.s(c, "level").equals("LevelF")).size());
    }

    /** A decision the backend refuses leaves 提交 tappable for another try. */
    @Test
    public void aRefusedDecisionCanBeSentAgain() {
        defeats();
        phone.item("loadMoreListView", 0);
        // From here on, the finish call fails with an ApiError carrying this message.
        server.route("common/workFlowAudit/finishWorkFlowAudit", r -> { throw new BackendServer.ApiError("系统繁忙"); });
        phone.tap("tvRight");
        phone.waitFor(1000);
        // After the failure the submit button must still accept a tap.
        assertTrue(phone.find("tvRight").isClickable());
    }

    @Test
    public void defeatsAreApprovedTogether() {
        defeats();
        phone.tap("btnAllAudit");
        phone.tap("btnAudit");
        // With batch mode on, approving with nothing ticked is refused.
        assertEquals("至少要选择一条数据吧", ShadowToast.getTextOfLatestToast());
        approveTicked(2);
        assertEquals(2, server.store.where("customers", c -> Store.s(c, "level").equals("LevelF")).size());
        // Both approvals pass, and the waiting list empties.
        assertEquals(0, rows("loadMoreListView"));
    }

    /** A row ticked before the list scrolls on stays ticked and is passed with the one ticked further down. */
    @Test
    public void tickedDefeatsStayTickedWhileScrolling() {
        // Ten customers make the list long enough to scroll; the mobile numbers run from
        // 13900000100 to 13900000109.
        for (int i = 0; i < 10; i++) {
            String id = customer(ADVISER, "客户" + i, "1390000010" + i, "2099-01-01");
            api(ADVISER, "track/createCustomerTrack", "intentionCustomerId", id, "currentlevel", "LevelF", "failType", "0", "failTag", "f1", "remark", "预算不够");
        }
        approvals("战败审批");
        phone.tap("btnAllAudit");
        tick("loadMoreListView", 0);
        // tick scrolls to the row, so ticking row 9 moves the list after row 0 was ticked.
        tick("loadMoreListView", 9);
        phone.tap("btnAudit");
        phone.tap("btnOk");
        phone.waitFor(1000);
        // Exactly two customers reach LevelF, so the tick on row 0 survived the scroll and no
        // other row was passed.
        assertEquals(2, server.store.where("customers", c -> Store.s(c, "level").equals("LevelF")).size());
    }

    @Test
    public void aFinishedDefeatAuditOpens() {
        String id = customer(ADVISER, "张三", "13900000001", "2099-01-01");
        api(ADVISER, "track/createCustomerTrack", "intentionCustomerId", id, "currentlevel", "LevelF", "failType", "0", "failTag", "f1", "remark", "预算不够");
        // Every waiting defeat is passed before the screen opens, so the record shows only among
        // the finished ones.
        approveAll("audit/getAuditList");
        approvals("战败审批");
        // Swipes to the pager's other page; pageList then picks the page whose left edge equals
        // the pager's scroll offset.
        phone.swipe("viewpager", true);
        phone.waitFor(1000);
        assertEquals(1, rows(pageList()));
        pageItem(0);
        assertEquals(AuditDetailActivity.class, phone.top().getClass());
    }
}
