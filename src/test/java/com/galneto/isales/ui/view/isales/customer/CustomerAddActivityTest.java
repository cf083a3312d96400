/*
 * Logs in with the adviser account, opens 新增潜客 from the plus menu, and fills in the form or leaves
 * it short before saving with btnRightView. The saved record is then looked up in server.store by
 * its mobile number.
 */
package com.galneto.isales.ui.view.isales.customer;

import com.galneto.isales.AppTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The "+" menu's 新增潜客 form. */
public class CustomerAddActivityTest extends AppTestCase {

    private void openForm() {
        toLogin();
        login("13800000002", "abc123");
        phone.tap("ibMainPlus");
        phone.tapText("新增潜客");
        phone.waitFor(500);
    }

    /**
     * Opens the picker for a field and accepts its current selection with 确定, so each field gets
     * whatever the picker already shows.
     */
    private void pick(String field) {
        phone.tap(field);
        phone.tapText("确定");
    }

    @Test
    public void addsAProspectWithTheFormFilledIn() {
        openForm();
        phone.type("etCustomerName", "张三");
        phone.type("etCustomerTel", "13912345678");
        phone.tap("cbMale");
        phone.tap("tvIntentMode");
        phone.waitFor(500);
        // The model is chosen in three steps: row 0 of the first list, row 0 of the series list,
        // then row 1 of the models list. Each step waits briefly for the next list.
        phone.item("friend_list", 0);
        phone.waitFor(500);
        phone.item("lvSeries", 0);
        phone.waitFor(500);
        phone.item("lvModels", 1);
        for (String f : new String[] {"tvCustomerSource", "tvChannel", "tvCustomerLevel", "tvFollowType"}) {
            pick(f);
        }
        phone.waitFor(500);
        phone.type("etThisFollowContent", "客户到店看车");
        phone.type("etNextFollowContent", "下周邀约试驾");
        phone.tap("btnRightView");
        phone.waitFor(2000);
        assertEquals("新增客户成功!", ShadowToast.getTextOfLatestToast());
        JsonObject c = server.store.first("customers", o -> "13912345678".equals(Store.s(o, "mobile")));
        assertNotNull(c);
        assertEquals("张三", Store.s(c, "name"));
        // LevelH is the value left by accepting the level picker untouched in pick.
        assertEquals("LevelH", Store.s(c, "level"));
    }

    @Test
    public void emptyNameIsRefused() {
        openForm();
        phone.type("etCustomerTel", "13912345678");
        // Saving with a phone number but no name stops at the name check and shows a toast.
        phone.tap("btnRightView");
        assertEquals("请输入联系人姓名！", ShadowToast.getTextOfLatestToast());
    }
}
