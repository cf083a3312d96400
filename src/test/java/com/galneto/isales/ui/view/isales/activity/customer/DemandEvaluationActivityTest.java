/*
 * Tests two forms reached from the LevelA customer page. One is the demand evaluation, which is
 * also checked on reopening. The other is the used-car assessment, whose model is chosen through a
 * brand, series and model chain. Validation toasts are checked before the fields are filled, and
 * saved values are read back from the backend's tables.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Record a demand evaluation and a used-car assessment. */
public class DemandEvaluationActivityTest extends CustomerPageCase {

    @Test
    public void demandEvaluationIsRecorded() {
        openPage("LevelA");
        phone.tap("btnDemandEvaluation");
        phone.waitFor(1000);
        phone.tap("btnSave");
        // Purpose is the first required field, so an empty form is stopped here.
        assertEquals("请选择购车用途", ShadowToast.getTextOfLatestToast());
        phone.tap("btnPurpose");
        phone.tapText("确定");
        phone.tap("btnBudget");
        phone.tapText("确定");
        phone.type("etExplain", "家用为主，偶尔长途");
        save("新增需求评估成功");
        JsonObject a = record("assessments");
        assertNotNull(a);
        assertEquals(CustomerRecordActivity.class, phone.top().getClass());
        // Reopening the form loads the saved evaluation back into it.
        phone.tap("btnDemandEvaluation");
        phone.waitFor(1000);
        // Worked case: "家用为主，偶尔长途" is 4 + 1 + 4 = 9 characters, against a limit of 100.
        assertEquals("9/100", text("tvFontNumber"));
    }

    @Test
    public void usedCarAssessmentIsRecorded() {
        openPage("LevelA");
        phone.tap("btnUsedCarAssessment");
        phone.waitFor(1000);
        phone.tap("btnModels");
        phone.waitFor(500);
        // The first brand, then its first series, then its first model fill the model field.
        phone.item("friend_list", 0);
        phone.waitFor(500);
        phone.item("lvSeries", 0);
        phone.waitFor(500);
        phone.item("lvModels", 0);
        phone.type("etMileage", "36000");
        phone.type("etEvaluationPrice", "52000");
        phone.tap("btnSave");
        // Mileage and price are filled, but the evaluation date is still missing, so saving stops
        // here.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        phone.tap("btnEvaluationDate");
        phone.tapText("确定");
        phone.type("etSurveyor", "赵评估");
        save("新增二手车评估成功");
        JsonObject v = record("secondVehicles");
        // Mileage comes back as the string "36000" from the stored record.
        assertEquals("36000", Store.s(v, "mileage"));
        assertEquals("赵评估", Store.s(v, "assessor"));
    }
}
