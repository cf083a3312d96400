/*
 * Two tests of the trade-in screen on a type-2 order. The first shows that saving is refused until
 * a price note is picked from a wheel, that the saved values land in the order's oldCar object,
 * and that the service charge is still shown after submitting and reopening. The second shows that
 * a price of just "-" does not block the save.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import com.galneto.isales.ui.view.isales.activity.customer_standard.secondhandcar.SecondHandCarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The trade-in car (二手车置换) on the order. */
public class SecondHandCarTest extends OrderTestCase {

    @Test
    public void recordTheTradeInCar() throws Exception {
        toOrder(2);
        phone.tap("btnSecondHandCar");
        assertEquals(SecondHandCarActivity.class, phone.top().getClass());
        phone.type("etModeName", "2015款 卡罗拉 1.6L");
        phone.type("etServiceCharge", "800");
        phone.type("etUsedCarPrices", "45000");
        phone.tap("tvSave");
        // The price, charge and model are filled in, so the refusal comes only from the missing
        // price note.
        assertEquals("请选择旧车价格说明", ShadowToast.getTextOfLatestToast());
        phone.tap("btnOldCarAmontRemark");
        // OrderTestCase.pick moves relative to the wheel's current row, so this is two rows below
        // the default.
        pick(2);
        assertEquals("订购人委托收购商将旧车款支付给经销商直接抵付新车款", text("tvOldCarAmontRemark"));
        phone.type("etLicensePlateNumber", "浙A12345");
        phone.tap("tvSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("45000", Store.s(order().getAsJsonObject("oldCar"), "oldCarAmont"));
        // The store keeps a code for the note, not the sentence shown on screen.
        assertEquals("1", Store.s(order().getAsJsonObject("oldCar"), "oldCarAmontRemark"));
        // after submit the line and its fee stay on the order
        submit();
        reopenOrder();
        // The summary row shows the 800 service charge formatted as money, not the 45000 price.
        assertEquals("￥800.00", text("tvSecondHandCar"));
    }

    @Test
    public void aPriceOfALoneMinusStillSaves() throws Exception {
        toOrder(2);
        phone.tap("btnSecondHandCar");
        phone.type("etModeName", "2015款 卡罗拉 1.6L");
        phone.type("etServiceCharge", "800");
        // A lone minus sign is not a number, yet the save still goes through and returns to the
        // order.
        phone.type("etUsedCarPrices", "-");
        phone.tap("tvSave");
        phone.waitFor(1500);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("￥800.00", text("tvSecondHandCar"));
    }
}
