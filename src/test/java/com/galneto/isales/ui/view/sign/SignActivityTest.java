/*
 * Tests of the attendance check-in home for staff user u6. The radius level and morning start time
 * stored on company c1 decide what a tap on btnSign does: record an office check-in (checkType 1),
 * ask for a late remark, or send the user to pick a nearby place (checkType 2). Offline, it goes
 * through a photo screen and keeps the record only in the local database. Each test sets the rules
 * and GPS position before signing in. Results are read both from the server's checks table and
 * from the on-screen list.
 */
package com.galneto.isales.ui.view.sign;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.db.entity.SignEntity;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.view.sign.activity.ProfileActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.ui.view.sign.activity.SignOutsideActivity;
import com.galneto.isales.ui.view.sign.activity.SignPhotoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignActivityTest extends SignTestCase {

    /**
     * IN is about 10 m from the site and OUT about 320 m; at level 3 OUT is out of range, while
     * level 5's 500 m takes it in.
     */
    private static final double IN_LAT = 31.2305, IN_LNG = 121.4738;      // 约 10 米
    private static final double OUT_LAT = 31.2277, OUT_LNG = 121.4724;    // 约 320 米

    /** The company's rules on the server: radius level and morning start. */
    private void rules(int errorRange, String amWorkTime) {
        JsonObject c = server.store.find("companies", "c1");
        c.addProperty("errorRange", errorRange);
        c.addProperty("amWorkTime", amWorkTime);
    }

    private void signIn() {
        toLogin();
        login("13800000006", "abc123");
        assertEquals(SignActivity.class, phone.top().getClass());
    }

    private List<JsonObject> checks() {
        return server.store.where("checks", o -> "u6".equals(o.get("staffUserId").getAsString()));
    }

    private int rows() {
        // Counts the check-ins the sign screen lists, read from the RecyclerView's adapter rather
        // than from its laid-out children.
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    @Test
    public void rulesComeFromTheCompany() {
        // Level 5 covers 500 m, so the 320 m OUT position counts as in range and the tap stays on
        // SignActivity with one check stored; a start of 23:59 keeps an earlier check-in from
        // being late.
        rules(5, "23:59");   // 500 米
        phone.gps(OUT_LAT, OUT_LNG);
        signIn();
        phone.tap("btnSign");
        phone.waitFor(1500);
        assertEquals(SignActivity.class, phone.top().getClass());
        assertEquals(1, checks().size());
        // The place name kept for the session must match the place name seeded for the company.
        assertEquals("星河汽车4S店", com.galneto.isales.utils.UserUtils.getInstance(phone.app()).getSignName());
    }

    @Test
    public void checkInAtTheOffice() {
        rules(3, "23:59");
        phone.gps(IN_LAT, IN_LNG);
        signIn();
        phone.tap("btnSign");
        phone.waitFor(1500);
        assertEquals(1, checks().size());
        assertEquals("1", checks().get(0).get("checkType").getAsString());
        assertEquals(1, rows());
    }

    @Test
    public void lateCheckInAsksForARemark() {
        // A morning start of 00:00 makes any check-in late, so the remark dialog appears and its
        // text is stored with the check.
        rules(3, "00:00");
        phone.gps(IN_LAT, IN_LNG);
        signIn();
        phone.tap("btnSign");
        phone.waitFor(500);
        phone.type("备注（选填）", "堵车");
        phone.tapText("提交");
        phone.waitFor(1500);
        assertEquals("堵车", checks().get(0).get("remark").getAsString());
    }

    @Test
    public void outOfRangePicksANearbyPlace() {
        rules(3, "23:59");
        phone.gps(OUT_LAT, OUT_LNG);
        signIn();
        phone.tap("btnSign");
        phone.waitFor(1500);
        assertEquals(SignOutsideActivity.class, phone.top().getClass());
        // Picks row 1 of the nearby places; saving it stores an outside check (checkType 2) and
        // returns to the sign home with one listed row.
        phone.item("loadMoreListView", 1);
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(SignActivity.class, phone.top().getClass());
        assertEquals("2", checks().get(0).get("checkType").getAsString());
        assertEquals(1, rows());
    }

    @Test
    public void searchedPlacesKeepEarlierPagesOnLoadMore() {
        // Level 1 is 50 m and this position about 65 m away, so it is just out of range and the
        // tap opens the place picker.
        rules(1, "23:59");   // 50 米
        phone.gps(31.2310, 121.4737);   // 约 65 米，14 处地点都在 500 米内
        signIn();
        phone.tap("btnSign");
        phone.waitFor(1500);
        phone.tap("rlSearch");
        phone.type("inputSearchKey", "上海");
        phone.key("inputSearchKey");
        phone.waitFor(500);
        phone.row("loadMoreListView", 10);   // 滑到底，加载第二页
        phone.waitFor(500);
        ListView list = (ListView) phone.find("loadMoreListView");
        // All 14 search results lie within 500 m, so once the second page loads the list, footer
        // excluded, must hold all 14; a count of 14 shows the new page was appended rather than
        // replacing the first.
        assertEquals(14, list.getCount() - list.getFooterViewsCount());
    }

    @Test
    public void offlineCheckInTakesAPhotoAndKeepsItLocally() {
        rules(3, "23:59");
        signIn();
        ConnectivityManager cm = (ConnectivityManager) phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network leaves the app with no connection, and the tap then leads to the
        // photo check-in screen asserted below.
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.tap("btnSign");
        phone.photo();
        phone.waitFor(1500);
        assertEquals(SignPhotoActivity.class, phone.top().getClass());
        phone.tap("btnSave");
        phone.type("etSignRemarks", "客户现场");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(SignActivity.class, phone.top().getClass());
        assertEquals(1, rows());
        List<SignEntity> kept = KPApplication.getDaoSession().getSignEntityDao().loadAll();
        assertEquals(1, kept.size());
        // The kept record must have uploadMark 2, and the server's checks table stays empty, so
        // nothing was sent.
        assertEquals(2, (int) kept.get(0).getUploadMark());
        assertTrue(checks().isEmpty());
    }

    /** Out of range, online: the photo check-in screen with its photo and a remark typed. */
    private void toOnlinePhotoCheckIn() {
        rules(3, "23:59");
        phone.gps(OUT_LAT, OUT_LNG);
        signIn();
        phone.tap("btnSign");
        phone.waitFor(1500);
        // On the out-of-range screen rlToPhotoSign takes the photo route instead of picking a
        // nearby place.
        phone.tap("rlToPhotoSign");
        phone.photo();
        phone.waitFor(1500);
        assertEquals(SignPhotoActivity.class, phone.top().getClass());
        phone.type("etSignRemarks", "客户现场");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // pictures decoded as the phone decodes them
    public void photoGoneBeforeSavingLetsTheUserGoOn() {
        toOnlinePhotoCheckIn();
        // the photo is removed from the phone's storage before the user saves
        for (File f : new File(Environment.getExternalStorageDirectory(), "isales/sign").listFiles()) {
            f.delete();
        }
        phone.tap("btnSave");
        phone.waitFor(1500);
        // Staying on the photo screen with no dialog left showing and no check on the server means
        // the failed save did not block the user.
        assertEquals(SignPhotoActivity.class, phone.top().getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(checks().isEmpty());
    }

    @Test
    public void failedPhotoUploadLetsTheUserGoOn() {
        // The picture upload route is replaced before the flow starts, so the first upload already
        // fails with an API error.
        server.route("common/baseData/pictureUpload", r -> { throw new BackendServer.ApiError("系统繁忙"); });
        toOnlinePhotoCheckIn();
        phone.tap("btnSave");
        phone.waitFor(1500);
        assertEquals(SignPhotoActivity.class, phone.top().getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(checks().isEmpty());
    }

    @Test
    public void todaysCheckInsAreListed() {
        // Two check-ins for today go straight into the server store before login, so the listed
        // rows come from the server, not from taps.
        for (String t : new String[]{"08:50:00", "18:05:00"}) {
            JsonObject o = new JsonObject();
            o.addProperty("staffUserId", "u6");
            o.addProperty("compId", "c1");
            o.addProperty("checkType", 1);
            o.addProperty("netType", 1);
            o.addProperty("checkPlace", "星河汽车4S店");
            o.addProperty("serviceCheckTime", stub.server.Store.today() + " " + t);
            server.store.insert("checks", o);
        }
        signIn();
        phone.waitFor(1000);
        assertEquals(2, rows());
        // newest first, as a new check-in goes on top
        RecyclerView list = (RecyclerView) phone.find("recyclerView");
        // The expected text keeps the leading space the item's time carries; position 0 holding
        // the later time shows the order.
        assertEquals(" 18:05", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(phone.id("tvTime"))).getText().toString());
    }

    @Test
    public void meOpensFromTheSignHome() {
        signIn();
        phone.tapText("我的");
        assertEquals(ProfileActivity.class, phone.top().getClass());
    }
}
