/*
 * Covers the lost-customer screen, opened from a level-F customer page. Both tests choose a
 * follow-up mode and a new level through confirm dialogs, type content and plan, save, and find
 * the saved track on the stub server by its remark. The first also checks the length rule and the
 * return to the record screen. The second first attaches a gallery photo and then checks the image
 * address stored with the track.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Handle a lost (战败) customer: 异常处理 brings them back with a new level. */
public class ActivatedActivityTest extends CustomerPageCase {

    @Test
    public void lostCustomerIsActivated() {
        openPage("LevelF");
        phone.tap("btnActivated");
        phone.waitFor(1000);
        phone.tap("btnFollowUpMode");
        phone.tapText("确定");
        phone.tap("btnPromoteLevel");
        phone.tapText("确定");
        phone.waitFor(1000);
        phone.type("etFollowUpContent", "回访");
        phone.type("etFollowUpPlan", "再约");
        phone.tapText("保存");
        // 回访 plus 再约 is four characters, short of the ten required; the pair typed next has 9 + 8
        // = 17.
        assertEquals("本次内容+下次计划内容必须10个字以上", ShadowToast.getTextOfLatestToast());
        phone.type("etFollowUpContent", "客户重新有购车意向");
        phone.type("etFollowUpPlan", "下周约到店看新款");
        phone.tapText("保存");
        phone.waitFor(1500);
        JsonObject t = server.store.first("tracks", o -> "客户重新有购车意向".equals(Store.s(o, "remark")));
        // The track must belong to the customer the page was opened for.
        assertEquals(Store.s(mCustomer, "id"), Store.s(t, "customerid"));
        assertEquals(CustomerRecordActivity.class, phone.top().getClass());
    }

    /** A picture from the gallery (compressed into the app's temp folder) is uploaded and saved with the follow-up. */
    @Test
    public void galleryPictureIsUploadedWithTheFollowUp() {
        openPage("LevelF");
        phone.tap("btnActivated");
        phone.waitFor(1000);
        phone.item("gridView", 0);
        phone.tapText("从相册选择");
        // The picked photo is uploaded straight away, and the toast confirms it before the form is
        // filled.
        phone.photo();
        phone.waitFor(2000);
        assertEquals("图片上传成功！", ShadowToast.getTextOfLatestToast());
        phone.tap("btnFollowUpMode");
        phone.tapText("确定");
        phone.tap("btnPromoteLevel");
        phone.tapText("确定");
        phone.waitFor(1000);
        phone.type("etFollowUpContent", "客户重新有购车意向");
        phone.type("etFollowUpPlan", "下周约到店看新款");
        phone.tapText("保存");
        phone.waitFor(1500);
        JsonObject t = server.store.first("tracks", o -> "客户重新有购车意向".equals(Store.s(o, "remark")));
        // The stored image field holds the uploaded address, so it begins with http.
        assertTrue(Store.s(t, "imgs").startsWith("http"));
    }
}
