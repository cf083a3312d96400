/*
 * Tests adding walk-in or phone traffic through the main screen's plus menu. The first test fills
 * the required fields and checks the stored flux row and the return to the main screen. The other
 * two pick walk-in values and then switch the flow type. They check that those values are not sent
 * as the new type's values, which drops a leave time and still demands a call state. Rows are
 * found in the store by phone number, so each test uses its own number.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.widget.TextView;

import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** "+" › 新增流量. */
public class FlowAddActivityTest extends MissionTestCase {

    @Test
    public void walkInTrafficIsRecorded() {
        home(ADVISER);
        phone.tap("ibMainPlus");
        phone.tapText("新增流量");
        phone.waitFor(1000);
        assertEquals(FlowAddActivity.class, phone.top().getClass());
        phone.tap("btnSave");
        // Visitor count is the first field checked on an empty form.
        assertEquals("请选择到店人数", ShadowToast.getTextOfLatestToast());
        phone.tap("btnStoreNumber");
        // The test expects the second count option to be stored as "1".
        pick(1);
        phone.tap("btnInformationChannel");
        // The first channel option is the one stored as 自然到店 below.
        pick(0);
        phone.type("etCustomerName", "王五");
        phone.type("etCustomerPhone", "13955556666");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals("新增流量成功", ShadowToast.getTextOfLatestToast());
        JsonObject f = server.store.first("fluxes", o -> "13955556666".equals(Store.s(o, "tel")));
        assertNotNull(f);
        assertEquals("王五", Store.s(f, "customerName"));
        assertEquals("1", Store.s(f, "count"));
        // The access date is not picked in this test, yet it is stored as the backend's today.
        assertEquals(Store.today(), Store.s(f, "accessDate"));
        assertEquals("自然到店", Store.s(f, "channelName"));
        // A successful save closes the form and returns to the main screen.
        assertEquals(ISalesMainActivity.class, phone.top().getClass());
    }

    /** A leave time picked for a walk-in is not sent once the record is turned into a phone call. */
    @Test
    public void leaveTimeGoesWithTheFlowType() {
        home(ADVISER);
        phone.tap("ibMainPlus");
        phone.tapText("新增流量");
        phone.waitFor(1000);
        phone.tap("btnStoreTime");
        phone.pickDate("09:00");
        phone.tapText("确定");
        phone.tap("btnLeaveTime");
        phone.pickDate("10:00");
        phone.tapText("确定");
        // The picked leave time is shown while the record is still a walk-in.
        assertEquals("10:00", ((TextView) phone.find("tvLeaveTime")).getText().toString());
        phone.tap("btnFlowType");
        // The second flow type is stored as contactType "1", the phone call type.
        pick(1);
        phone.tap("btnPurpose");
        // A purpose is picked so that the phone-call form can pass validation.
        pick(0);
        phone.type("etCustomerPhone", "13955557777");
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals("新增流量成功", ShadowToast.getTextOfLatestToast());
        JsonObject f = server.store.first("fluxes", o -> "13955557777".equals(Store.s(o, "tel")));
        assertEquals("1", Store.s(f, "contactType"));
        // The earlier leave time is sent empty once the type has changed.
        assertEquals("", Store.s(f, "leaveTime"));
    }

    /** A walk-in state picked before the record is turned into a phone call does not pass for its call state. */
    @Test
    public void storeStateGoesWithTheFlowType() {
        home(ADVISER);
        phone.tap("ibMainPlus");
        phone.tapText("新增流量");
        phone.waitFor(1000);
        phone.tap("btnStoreState");
        // This state belongs to the walk-in form. After the type switch it must not fill the call
        // state.
        pick(2);
        phone.tap("btnFlowType");
        pick(1);
        phone.type("etCustomerPhone", "13955558888");
        phone.tap("btnSave");
        // The call state is still unset, so saving is refused and the form stays open.
        assertEquals("请选择来电状态", ShadowToast.getTextOfLatestToast());
        assertEquals(FlowAddActivity.class, phone.top().getClass());
    }
}
