/*
 * Picks customer coupons for an order through CouponEditActivity and checks what the order stores
 * and shows. The second test saves one coupon, reopens the picker and pulls the list to refresh.
 * The saved coupon must still be ticked, so that adding a second coupon keeps both instead of
 * replacing the first.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galneto.isales.R;
import com.galneto.isales.ui.view.isales.activity.coupon.CouponEditActivity;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Customer coupons (优惠券) applied to the order. */
public class CouponTest extends OrderTestCase {

    @Test
    public void applyCoupons() throws Exception {
        toOrder(2);
        phone.tap("llCoupon");
        assertEquals(CouponEditActivity.class, phone.top().getClass());
        phone.tap("btn_add");
        phone.waitFor(1500);
        // Two coupons are offered, and they are the same two that both tests pick.
        assertEquals(2, ((RecyclerView) phone.find("rv_coupon_list")).getAdapter().getItemCount());
        phone.tapText("卡劵名称：购车立减券");
        phone.tapText("卡劵名称：精品抵用券");
        phone.tap("btn_define");
        phone.tap("btn_save");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals(2, Store.arr(order(), "coupons").size());
        // 1,300.00 is the sum of the two chosen coupons.
        assertEquals("￥1,300.00", text("tvCoupon"));
    }

    @Test
    public void couponsOnTheOrderStayChosenAfterARefresh() throws Exception {
        toOrder(2);
        phone.tap("llCoupon");
        phone.tap("btn_add");
        phone.waitFor(1500);
        phone.tapText("卡劵名称：购车立减券");
        phone.tap("btn_define");
        phone.tap("btn_save");
        phone.waitFor(1500);
        phone.tap("llCoupon");
        phone.waitFor(1000);
        phone.tap("btn_add");
        phone.waitFor(1500);
        // The pull-to-refresh reloads the list, and the reload must not clear the tick of the
        // coupon already on the order.
        phone.refresh("rl_refresh");
        phone.waitFor(1500);
        RecyclerView list = (RecyclerView) phone.find("rv_coupon_list");
        // Child 0 is the first visible row, which is expected to be the coupon saved earlier.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_selected)).isChecked());
        phone.tapText("卡劵名称：精品抵用券");
        phone.tap("btn_define");
        phone.tap("btn_save");
        phone.waitFor(1500);
        // Two coupons, not three: the one saved first is not stored twice.
        assertEquals(2, Store.arr(order(), "coupons").size());
        assertEquals("￥1,300.00", text("tvCoupon"));
    }
}
