/*
 * Three tests file a car booking through the API, then drive the older booking screens with a
 * customer entity that carries only the id. The first delivers from the booking screen, checks the
 * empty-price toast and the customer's new level, then reads the frame number back on the delivery
 * screen. The other two check that a delivery keeps the booking's document type, and that
 * re-saving an unchanged booking keeps its date and document type.
 */
package com.galneto.isales.orphan;

import android.content.Intent;

import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.ui.view.isales.activity.customer.DeliverActivity;
import com.galneto.isales.ui.view.isales.activity.customer.EditDeliverActivity;
import com.galneto.isales.ui.view.isales.activity.customer.EditOrderCarActivity;
import com.galneto.isales.ui.view.isales.activity.customer.OrderCarActivity;
import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The older booking view, then the delivery recorded from it and shown. */
public class BookingAndDeliveryTest extends MissionTestCase {

    @Test
    public void bookedCarIsDelivered() {
        String id = customer(ADVISER, "张三", "13900000001", "2099-01-01");
        // paperWork "0" goes with an ID-card number; the model name filed here is what tvModels
        // must show.
        api(ADVISER, "intention/bookingCar", "intentionCustomerId", id, "modelName", "朗逸 1.5L", "color", "白色",
                "paperWork", "0", "idCard", "110101199001011234", "bookingCarDate", "2024-05-01");
        home(ADVISER);
        CustomerEntity customer = new CustomerEntity();
        customer.setId(id);
        // Only the id is set on the CustomerEntity extra, so the model name checked next can only
        // come from the booking filed above.
        phone.start(new Intent(phone.app(), OrderCarActivity.class).putExtra("CustomerEntity", customer));
        phone.waitFor(1000);
        assertEquals("朗逸 1.5L", text("tvModels"));
        phone.tap("btnDeliver");
        phone.waitFor(1000);
        assertEquals(EditDeliverActivity.class, phone.top().getClass());
        // Saving with nothing typed stops at the deal-amount check, which produces the toast
        // asserted next.
        phone.tapText("保存");
        assertEquals("请输入成交金额", ShadowToast.getTextOfLatestToast());
        phone.type("etDeliverPrice", "120000");
        phone.type("etFrameNumber", "LSVAB1234567890");
        phone.tapText("保存");
        phone.waitFor(1000);
        // The stored customer's level reads LevelD once the delivery is saved.
        assertEquals("LevelD", Store.s(server.store.find("customers", id), "level"));
        // The delivery screen is started directly with the same customer so that the saved frame
        // number can be read back from it.
        phone.start(new Intent(phone.app(), DeliverActivity.class).putExtra("CustomerEntity", customer));
        phone.waitFor(1000);
        assertEquals("LSVAB1234567890", text("tvFrameNumber"));
    }

    @Test
    public void deliveryKeepsTheBookedDocumentType() {
        String id = customer(ADVISER, "李四", "13900000002", "2099-01-01");
        // paperWork "2" with a passport-style number; the delivery screen is expected to show it
        // as 护照 before anything is typed.
        api(ADVISER, "intention/bookingCar", "intentionCustomerId", id, "modelName", "朗逸 1.5L", "color", "白色",
                "paperWork", "2", "idCard", "E12345678", "bookingCarDate", "2024-05-01");
        home(ADVISER);
        CustomerEntity customer = new CustomerEntity();
        customer.setId(id);
        phone.start(new Intent(phone.app(), OrderCarActivity.class).putExtra("CustomerEntity", customer));
        phone.waitFor(1000);
        phone.tap("btnDeliver");
        phone.waitFor(1000);
        assertEquals("护照", text("tvDocumentType"));
        phone.type("etDeliverPrice", "120000");
        phone.type("etFrameNumber", "LSVAB1234567891");
        phone.tapText("保存");
        phone.waitFor(1000);
        // The delivery row is looked up by customer id, and its paperWork must equal the booking's
        // code 2.
        assertEquals("2", Store.s(server.store.first("deliveries", o -> id.equals(Store.s(o, "intentionCustomerId"))), "paperWork"));
    }

    @Test
    public void editedBookingKeepsItsDateAndDocumentType() {
        String id = customer(ADVISER, "王五", "13900000003", "2099-01-01");
        // Unlike the other bookings, this one also files brand, series and model ids, so the edit
        // screen starts with a complete car choice and can save without any change.
        api(ADVISER, "intention/bookingCar", "intentionCustomerId", id, "brandId", "b1", "seriesId", "s1", "modelId", "m1",
                "modelName", "朗逸 1.5L", "color", "白色",
                "paperWork", "2", "idCard", "E12345678", "bookingCarDate", "2024-05-01");
        home(ADVISER);
        CustomerEntity customer = new CustomerEntity();
        customer.setId(id);
        phone.start(new Intent(phone.app(), OrderCarActivity.class).putExtra("CustomerEntity", customer));
        phone.waitFor(1000);
        phone.tap("btnModify");
        phone.waitFor(1000);
        assertEquals(EditOrderCarActivity.class, phone.top().getClass());
        // Nothing is edited before saving; the test checks that a plain re-save leaves the booked
        // values in place.
        phone.tapText("保存");
        phone.waitFor(1000);
        assertEquals("编辑订车信息成功", ShadowToast.getTextOfLatestToast());
        JsonObject booking = server.store.first("bookings", o -> id.equals(Store.s(o, "intentionCustomerId")));
        // Both values on the stored booking must still equal those filed when the booking was
        // made.
        assertEquals("2024-05-01", Store.s(booking, "bookingCarDate"));
        assertEquals("2", Store.s(booking, "paperWork"));
    }
}
