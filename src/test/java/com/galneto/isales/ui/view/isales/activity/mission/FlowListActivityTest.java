/*
 * Creates traffic records for today through flux/createFlux as the adviser and works them through
 * the 流量 tile. The tests check the pending list and its count label. They check that one flow
 * state refuses to save without a leave time while another saves and stores status 1. They also
 * check that a visitor record keeps the car model picked in the drawer through to the finished
 * detail screen.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FlowListActivityTest extends MissionTestCase {

    private String flux(String time) {
        // Returns the new record's id; accessTime joins today's date with the given time.
        return api(ADVISER, "flux/createFlux", "accessDate", today(), "accessTime", today() + " " + time, "contactType", "0").getAsString();
    }

    @Test
    public void trafficToDosAreListed() {
        flux("09:00:00");
        flux("10:00:00");
        home(ADVISER);
        phone.tapText("流量");
        phone.waitFor(1000);
        assertEquals(FlowListActivity.class, phone.top().getClass());
        assertEquals(2, rows("loadMoreListView"));
        assertTrue(phone.findText("待完成2条").isShown());
    }

    @Test
    public void trafficMarkedInvalidIsHandled() {
        String id = flux("09:00:00");
        home(ADVISER);
        phone.tapText("流量");
        phone.waitFor(1000);
        phone.item("loadMoreListView", 0);
        assertEquals(FlowHandleActivity.class, phone.top().getClass());
        phone.tap("btnFlowState");
        // MissionTestCase.pick turns the wheel to an absolute item, unlike the relative pick used
        // by the order tests.
        pick(2);
        phone.tap("btnSave");
        assertEquals("请选择离开时间", ShadowToast.getTextOfLatestToast());
        phone.tap("btnFlowState");
        // Item 1 saves without a leave time, and the stored record's status becomes 1.
        pick(1);
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals("流量处理成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) stub.server.Store.num(server.store.find("fluxes", id), "status"));
        assertEquals(FlowListActivity.class, phone.top().getClass());
    }

    @Test
    public void prospectVisitKeepsTheModelPickedInTheDrawer() {
        flux("09:00:00");
        home(ADVISER);
        phone.tapText("流量");
        phone.waitFor(1000);
        phone.item("loadMoreListView", 0);
        phone.tap("btnFlowState");
        pick(2);
        phone.type("etName", "王五");
        phone.type("etTel", "13955556666");
        phone.tap("btnStoreState");
        pick(0);
        phone.tap("btnModels");
        phone.waitFor(1000);
        // The drawer goes through three lists in turn, taking row 0, then row 0, then row 1; the
        // last choice is the model checked on the detail screen.
        phone.item("friend_list", 0);
        phone.waitFor(1000);
        phone.item("lvSeries", 0);
        phone.waitFor(1000);
        phone.item("lvModels", 1);
        phone.tap("btnLeaveTime");
        // A leave time must be set for this flow state before saving.
        phone.pickDate("23:30");
        phone.tapText("确定");
        phone.tap("btnInformationChannel");
        pick(0);
        phone.tap("btnCustomerSource");
        pick(0);
        phone.tap("btnSave");
        phone.waitFor(1500);
        phone.tap("btnDetermine");
        phone.waitFor(1000);
        // The handled record moves to the finished tab, where its row opens the detail screen.
        phone.tapText("已完成");
        phone.waitFor(1000);
        phone.item("loadMoreListView", 0);
        phone.waitFor(1000);
        assertEquals(FlowDetailsActivity.class, phone.top().getClass());
        // The series and the model name are joined by two spaces.
        assertEquals("朗逸  2023款 1.5L 自动豪华版", text("tvModeName"));
    }
}
