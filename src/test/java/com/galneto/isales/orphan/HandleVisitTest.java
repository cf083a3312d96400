/*
 * Delivering a car for a new customer creates a return visit. The test opens the visit-handling
 * screen with that visit's id, checks that saving without a visit mode is refused, then picks a
 * mode, types a note, saves, and checks the stored visit.
 */
package com.galneto.isales.orphan;

import android.content.Intent;

import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.VisitEntity;
import com.galneto.isales.ui.view.isales.activity.customer.HandleVisitActivity;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The return visit opened by a delivery is handled by phone with a note. */
public class HandleVisitTest extends MissionTestCase {

    @Test
    public void visitIsHandled() {
        String id = customer(ADVISER, "张三", "13900000001", "2099-01-01");
        // deliveryCar creates the visit record, which is then looked up by customer id.
        api(ADVISER, "intention/deliveryCar", "intentionCustomerId", id);
        JsonObject visit = server.store.first("visits", v -> id.equals(Store.s(v, "intentionCustomerId")));
        home(ADVISER);
        CustomerEntity customer = new CustomerEntity();
        customer.setId(id);
        customer.setName("张三");
        customer.setMobile("13900000001");
        customer.setLevel("LevelD");
        // Only the visit id is set on the VisitEntity extra.
        VisitEntity task = new VisitEntity();
        task.setId(Store.s(visit, "id"));
        phone.start(new Intent(phone.app(), HandleVisitActivity.class).putExtra("CustomerEntity", customer).putExtra("VisitEntity", task));
        phone.tapText("保存");
        // Saving before a visit mode is chosen is refused with this toast.
        assertEquals("请选择回访方式", ShadowToast.getTextOfLatestToast());
        phone.tap("btnVisitMode");
        // The picker is confirmed without being moved, so whichever mode it shows first is taken.
        phone.tapText("确定");
        phone.type("etVisitContent", "车主满意");
        phone.tapText("保存");
        // The second 确定 confirms the save prompt that follows 保存.
        phone.tapText("确定");
        phone.waitFor(1000);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        // The typed note is stored as the visit's suggestion field.
        assertEquals("车主满意", Store.s(visit, "suggestion"));
    }
}
