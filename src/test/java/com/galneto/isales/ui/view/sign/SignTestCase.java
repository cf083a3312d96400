package com.galneto.isales.ui.view.sign;

import android.os.Looper;

import com.galneto.isales.AppTestCase;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stub.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** The attendance screens: time passing as on a phone, check-ins on file, and the phone's GPS. */
public abstract class SignTestCase extends AppTestCase {

    /** A check-in of the staff member at this time today (外勤 at the customer's, else at the dealership). */
    protected void check(String staff, String time, int checkType) {
        check(staff, Store.today(), time, checkType);
    }

    /** The same check-in on another day (yyyy-MM-dd). */
    protected void check(String staff, String day, String time, int checkType) {
        JsonObject o = new JsonObject();
        o.addProperty("staffUserId", staff);
        o.addProperty("compId", "c1");
        o.addProperty("checkType", checkType);
        o.addProperty("checkPlace", checkType == 2 ? "盛达汽车销售服务有限公司" : "星河汽车4S店");
        o.addProperty("serviceCheckTime", day + " " + time);
        server.store.insert("checks", o);
    }

    /**
     * Lets about ms of time pass the way it does on a phone, the clock moving while the screen
     * works (the pull-to-refresh scroll re-posts itself until its time is up, so idling with the
     * clock stopped never ends). Then opens what was started.
     */
    protected void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 16) {
            for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Thread.sleep(4);
        }
        phone.settle();
    }

    /** Taps a view on a screen whose refresh scroll may be running. */
    protected void tapAndRun(String id, long ms) throws InterruptedException {
        phone.find(id).performClick();
        phone.settle();
        run(ms);
    }
}
