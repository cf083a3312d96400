/*
 * Opens the maintenance-package screen from a type-2 order and checks that saving with no package
 * is refused. It then loads packages with btnAdd, selects two by their text and saves. Back on the
 * order, it checks that two tickets are stored and reads the amount shown in the package row.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.ui.view.isales.activity.setmeal.SetMealActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** After-sales maintenance packages (售后保养套餐) on the order. */
public class SetMealTest extends OrderTestCase {

    @Test
    public void addMaintenancePackages() throws Exception {
        toOrder(2);
        phone.tap("llSetMeal");
        assertEquals(SetMealActivity.class, phone.top().getClass());
        phone.tapText("保存");
        // Saving before anything is added is refused with a toast and stays on the package screen.
        assertEquals("请添加一个套餐", ShadowToast.getTextOfLatestToast());
        phone.tap("btnAdd");
        phone.waitFor(1500);
        assertEquals(1 + 2, ((RecyclerView) phone.find("mRecyclerView")).getAdapter().getItemCount());
        phone.tapText("首保套餐");
        phone.tapText("三年六次保养");
        phone.tap("btnSelected");
        phone.tapText("保存");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        // One stored ticket for each of the two packages tapped.
        assertEquals(2, Store.arr(order(), "maintTickets").size());
        assertEquals("￥3,379.00", text("tvSetMeal"));
    }
}
