/*
 * Opens the shared car sources from the manager's plus menu. It checks the tab counts, keyword
 * search, the detail screen with its call and favourite buttons, a source stored with little data,
 * and sharing. Tests read seeded vehicle sources from server.store. One test edits a stored source
 * before the screen opens, so the list loads the edited record.
 */
package com.galneto.isales.ui.view.isales.carsource;

import android.content.Intent;

import com.galneto.isales.ui.view.isales.activity.mission.MissionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "+" › 车源共享 (seeded vehicleSources: two on sale, one sold out). */
public class CarSourceActivityTest extends MissionTestCase {

    private void openCarSources() {
        home(MANAGER);
        phone.tap("ibMainPlus");
        phone.tapText("车源共享");
        phone.waitFor(1000);
    }

    @Test
    public void sharedCarSourcesAreListedByTab() {
        openCarSources();
        assertTrue(phone.findText("在售共2条").isShown());
        phone.tapText("售罄");
        phone.waitFor(500);
        assertTrue(phone.findText("售罄共1条").isShown());
    }

    @Test
    public void carSourcesAreSearched() {
        openCarSources();
        phone.tap("btnRightView");
        // Pressing the key on the still-empty search field gives the empty-keyword toast instead
        // of a search.
        phone.key("inputSearchKey");
        assertEquals("搜索关键字不能为空！", ShadowToast.getTextOfLatestToast());
        phone.type("inputSearchKey", "雅阁");
        phone.key("inputSearchKey");
        phone.waitFor(1000);
        // Only the 雅阁 source matches the keyword, so the total count includes 1.
        assertTrue(text("tvTotalCount").contains("1"));
        assertTrue(phone.findText("本田 雅阁 2023款 260TURBO 舒适版").isShown());
    }

    @Test
    public void carSourceIsViewedCalledAndFavourited() {
        openCarSources();
        phone.tapText("我的收藏");
        phone.waitFor(1000);
        // The favourites tab starts empty, so the later count of 1 comes from the btnCollection
        // tap.
        assertTrue(phone.findText("我的收藏共0条").isShown());
        phone.tapText("在售");
        phone.waitFor(500);
        phone.tapText("大众 朗逸 2023款 1.5L 自动舒适版");
        phone.waitFor(1000);
        assertEquals(CarSourceDetailsActivity.class, phone.top().getClass());
        assertEquals("¥11.20万", text("tvPrice"));
        assertEquals("车架号：LSVAA4180N3000001", text("tvChassisNumber"));
        // performClick is called on the view directly. The started Intent is then read from the
        // application's shadow, which records a dial action for the listed number.
        phone.find("btnTelephoneConsultation").performClick();
        Intent call = shadowOf(phone.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000007", call.getDataString());
        phone.settle();
        phone.tap("btnCollection");
        phone.waitFor(1000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The stored favourite is looked up by vehicleSourceId vs1, the source opened above.
        assertNotNull(server.store.first("vehicleSourceCollects", c -> "vs1".equals(Store.s(c, "vehicleSourceId"))));
        phone.back();
        phone.tapText("我的收藏");
        phone.waitFor(1000);
        assertTrue(phone.findText("我的收藏共1条").isShown());
    }

    @Test
    public void carSourceWithADateOnlyAndNoConfigurationOpens() {
        // The edit happens before openCarSources, so the detail loads vs1 with a date only and no
        // vehicleParam. With no vehicleParam, the configuration label is empty after its colon.
        JsonObject vs = server.store.find("vehicleSources", "vs1");
        vs.addProperty("publishDate", "2023-06-02");
        vs.remove("vehicleParam");
        openCarSources();
        phone.tapText("大众 朗逸 2023款 1.5L 自动舒适版");
        phone.waitFor(1000);
        assertEquals("2023-06-02", text("tvDate"));
        assertEquals("配置：", text("tvConfigure"));
    }

    @Test
    public void shareSavesAScreenshot() {
        openCarSources();
        phone.tapText("大众 朗逸 2023款 1.5L 自动舒适版");
        phone.waitFor(1000);
        phone.tap("btnShare");
        // Share followed by 微信 share is expected to end in the 保存成功 toast.
        phone.tap("btnWechatShare");
        phone.waitFor(200);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
