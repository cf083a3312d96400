package com.galneto.isales.ui.view.sign;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.db.utils.GreenDaoManager;
import com.galneto.isales.utils.AlarmClockUtils;
import com.galneto.isales.utils.UserUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** A fresh phone for each test (the app's singletons keep the last test's database), and its GPS. */
public abstract class SignTestCase extends AppTestCase {

    @Before
    public void freshInstall() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[]{GreenDaoManager.class, UserUtils.class, AlarmClockUtils.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        server.store.table("checks").clear();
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

    /** Puts the phone at a place, as its GPS would. */
    protected void at(double lat, double lng) {
        LocationManager lm = (LocationManager) phone.app().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }
}
