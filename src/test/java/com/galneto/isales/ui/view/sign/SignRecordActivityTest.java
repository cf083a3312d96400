package com.galneto.isales.ui.view.sign;

import com.galneto.isales.ui.view.sign.activity.SignRecordActivity;
import com.google.gson.JsonObject;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

public class SignRecordActivityTest extends SignTestCase {

    private void check(String staff, String time, int checkType) {
        JsonObject o = new JsonObject();
        o.addProperty("staffUserId", staff);
        o.addProperty("compId", "c1");
        o.addProperty("checkType", checkType);
        o.addProperty("checkPlace", "星河汽车4S店");
        o.addProperty("serviceCheckTime", Store.today() + " " + time);
        server.store.insert("checks", o);
    }

    @Test
    public void myCalendarShowsTheMonthAndTheDay() {
        JsonObject late = new JsonObject();
        late.addProperty("staffUserId", "u6");
        late.addProperty("compId", "c1");
        late.addProperty("checkType", 1);
        late.addProperty("serviceCheckTime", LocalDate.now().minusMonths(1).withDayOfMonth(1) + " 09:30:00");
        server.store.insert("checks", late);
        check("u6", "08:50:00", 1);
        check("u6", "18:05:00", 1);
        toLogin();
        login("13800000006", "abc123");
        phone.tap("btnSignRecord");
        phone.waitFor(1500);
        assertEquals(SignRecordActivity.class, phone.top().getClass());
        assertEquals("1天", text("tvNormalCount"));
        assertEquals(2, ((ListView) phone.find("lvContent")).getCount());

        phone.tap("btnLastStep");
        phone.waitFor(1000);
        assertEquals(LocalDate.now().minusMonths(1).lengthOfMonth() - 1 + "天", text("tvNotCheckCount"));
        assertEquals("1天", text("tvLateCount"));
        phone.tapText("1");    // 上月一号：迟到
        phone.waitFor(1000);
        assertEquals(1, ((ListView) phone.find("lvContent")).getCount());
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }
}
