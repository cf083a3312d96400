/*
 * Tests the intended-vehicle list, reached from the customer page's 车型 button. openVehicles seeds
 * two vehicle selects for the customer, the first being main. It then opens the list, so every
 * test starts from the same two rows, in insertion order. Row actions come from taps inside a row
 * or from a swipe that shows hidden buttons. Results are checked in the recycler view, the
 * vehicleSelects table and mCustomer. A model chain of brand, series and model picks the contrast,
 * edited and custom models.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The customer's intended vehicles (车型选择), editing one, a custom model defined in the model chain. */
public class IntendedVehicleTest extends CustomerPageCase {

    /** Each test starts from the seeded records alone. */
    @Test
    public void otherVehicleBecomesMainAndOneIsDeleted() {
        openVehicles("LevelA");
        // Index 1 is the m2 record seeded as not main.
        JsonObject second = server.store.table("vehicleSelects").get(1);
        phone.tapIn("mRecyclerView", 1, "ivMainModel");
        phone.waitFor(1500);
        // isMain is read as a number and compared with a delta of 0.
        assertEquals(1, Store.num(second, "isMain"), 0);
        // The customer's modeId follows the main vehicle.
        assertEquals("m2", Store.s(mCustomer, "modeId"));
        // The new main vehicle moves to row 0.
        assertEquals("朗逸 2023款 1.5L 自动豪华版", text(0, "tvMode"));
        // After the reorder, row 1 is the old main m1, so that is the one deleted.
        phone.swipeRow("mRecyclerView", 1);
        phone.tapIn("mRecyclerView", 1, "btnDelete");
        phone.tapText("确定");
        phone.waitFor(1500);
        assertEquals(1, rows());
        assertEquals(1, server.store.table("vehicleSelects").size());
        // The one remaining record is the m2 object that was made main.
        assertEquals(second, server.store.table("vehicleSelects").get(0));
    }

    @Test
    public void contrastModelIsChosen() {
        openVehicles("LevelA");
        phone.tap("llAddContrastModels");
        phone.waitFor(500);
        phone.tapText("大众");
        phone.waitFor(500);
        phone.tapText("帕萨特");
        phone.waitFor(500);
        phone.item("lvModels", 0);
        phone.waitFor(1000);
        assertEquals("更新对比车型成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CarSelectionActivity.class, phone.top().getClass());
        assertEquals("帕萨特  2023款 330TSI 精英版", ((TextView) phone.find("tvContrastModels")).getText().toString());
        // The picked contrast model is stored on the customer as m3.
        assertEquals("m3", Store.s(mCustomer, "contrastmode"));
    }

    @Test
    public void vehicleIsTurnedIntoAnOrder() {
        openVehicles("LevelA");
        // Row 1 is m2, so the order is made for that model.
        phone.swipeRow("mRecyclerView", 1);
        phone.tapIn("mRecyclerView", 1, "btnOrderCar");
        phone.tapText("确定");
        phone.waitFor(2000);
        assertEquals("OrderDetailsActivity", phone.top().getClass().getSimpleName());
        JsonObject order = record("salesOrders");
        assertEquals("m2", Store.s(order, "modeId"));
        // Ordering moves the customer to LevelO.
        assertEquals("LevelO", Store.s(mCustomer, "level"));
    }

    @Test
    public void orderedCustomerIsNotOrderedTwice() {
        // The customer is seeded at LevelO, so this counts as an order already in progress.
        openVehicles("LevelO");
        phone.swipeRow("mRecyclerView", 0);
        phone.tapIn("mRecyclerView", 0, "btnOrderCar");
        assertEquals("该客户的订单正在进行中，请不要重复下单！", ShadowToast.getTextOfLatestToast());
        // No sales order of any kind was created.
        assertNull(server.store.first("salesOrders", o -> true));
    }

    @Test
    public void vehicleIsEdited() {
        openVehicles("LevelA");
        phone.tapIn("mRecyclerView", 0, "btnLayout");
        phone.waitFor(1000);
        assertEquals(EditCarSelectionActivity.class, phone.top().getClass());
        assertEquals("朗逸 2023款 1.5L 自动舒适版", ((TextView) phone.find("tvModels")).getText().toString());
        // An empty negotiated price is refused before any request.
        phone.type("etBodyPrice", "");
        phone.tap("btnRightView");
        assertEquals("请输入商谈价格", ShadowToast.getTextOfLatestToast());
        phone.type("etBodyPrice", "112000");
        phone.type("etCarColor", "珍珠白");
        phone.type("etRemark", "店长特批优惠");
        phone.tap("btnRightView");
        phone.waitFor(1500);
        assertEquals("修改意向车型成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CarSelectionActivity.class, phone.top().getClass());
        // The list row shows the new price after the editor returns.
        assertEquals("价格商谈：112000", text(0, "tvMortgageAmount"));
        JsonObject v = server.store.table("vehicleSelects").get(0);
        assertEquals("珍珠白", Store.s(v, "color"));
        assertEquals("店长特批优惠", Store.s(v, "remark"));
    }

    @Test
    public void calculatorGetsTheNewlyPickedModel() {
        openVehicles("LevelA");
        phone.tapIn("mRecyclerView", 0, "btnLayout");
        phone.waitFor(1000);
        phone.tap("tvModels");
        phone.waitFor(500);
        phone.tapText("大众");
        phone.waitFor(500);
        phone.tapText("帕萨特");
        phone.waitFor(500);
        phone.item("lvModels", 0);
        phone.waitFor(1000);
        assertEquals(EditCarSelectionActivity.class, phone.top().getClass());
        phone.tap("btnJSQ");
        phone.waitFor(1000);
        assertEquals("CarBuyingCalculatorActivity", phone.top().getClass().getSimpleName());
        // The calculator gets the model just picked in the editor, not the saved m1. Its field
        // omits the series name.
        assertEquals("2023款 330TSI 精英版", ((TextView) phone.find("tvModels")).getText().toString());
    }

    @Test
    public void customModelIsDefinedInTheChain() {
        openVehicles("LevelA");
        phone.tap("btnAdd");
        phone.waitFor(500);
        phone.tap("tvModels");
        phone.waitFor(500);
        phone.tapText("大众");
        phone.waitFor(500);
        phone.tapText("朗逸");
        phone.waitFor(500);
        // When no listed model fits, this opens the form for defining one inside the chosen
        // series.
        phone.tap("btnAddCar");
        phone.waitFor(1000);
        assertEquals(AddModelsActivity.class, phone.top().getClass());
        phone.tap("btnSave");
        // The model name is required before saving.
        assertEquals("请输入车型！", ShadowToast.getTextOfLatestToast());
        phone.type("etModels", "1.5L 自动运动版");
        phone.type("etGuidePrice", "129900");
        save("添加车型成功");
        assertEquals(AddCarSelectionActivity.class, phone.top().getClass());
        JsonObject m = server.store.first("models", o -> Store.s(o, "name").endsWith("1.5L 自动运动版"));
        // The new model is filed under the series picked in the chain, s1.
        assertEquals("s1", Store.s(m, "seriesId"));
        // The guide price entered for the new model prefills the negotiated price.
        assertEquals("129900", ((TextView) phone.find("etBodyPrice")).getText().toString());
        phone.tap("rlCarColor");
        frames();
        phone.tapText("银色");
        assertEquals("银色", ((TextView) phone.top().findViewById(phone.id("tvSelectColor"))).getText().toString());
    }

    /** The customer's page, with two intended vehicles recorded earlier (the first the main one), then 车型. */
    private void openVehicles(String level) {
        // openPage must run first, because the vehicles need mCustomer's id.
        openPage(level);
        vehicle("m1", 1, "客户偏好白色");
        vehicle("m2", 0, "备选");
        phone.tap("btnVehicleSelection");
        phone.waitFor(1500);
        // Exactly the two seeded rows are listed.
        assertEquals(2, rows());
    }

    private void vehicle(String modeId, int isMain, String remark) {
        JsonObject v = new JsonObject();
        v.addProperty("intentionCustomerId", Store.s(mCustomer, "id"));
        v.addProperty("brandId", "b1");
        v.addProperty("seriesId", "s1");
        v.addProperty("modeId", modeId);
        v.addProperty("color", "白色");
        v.addProperty("discussPrice", 115000);
        v.addProperty("isMain", isMain);
        // isShow is set to 1 on both seeded rows.
        v.addProperty("isShow", 1);
        v.addProperty("remark", remark);
        server.store.insert("vehicleSelects", v);
    }

    private int rows() {
        return ((RecyclerView) phone.find("mRecyclerView")).getAdapter().getItemCount();
    }

    /**
     * The row must be bound on screen. Otherwise findViewHolderForAdapterPosition finds no holder
     * for it.
     */
    private View row(int pos, String idName) {
        RecyclerView list = (RecyclerView) phone.find("mRecyclerView");
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(phone.id(idName));
    }

    private String text(int pos, String idName) {
        return ((TextView) row(pos, idName)).getText().toString();
    }
}
