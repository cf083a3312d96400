/*
 * Opens two picker screens directly with their input extras. Through Robolectric's shadow of each
 * activity, it checks the result code and the extras each picker sets for its caller. A user logs
 * in first in both tests.
 */
package com.galneto.isales.orphan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.ui.view.isales.activity.customer.ColorSelectorActivity;
import com.galneto.isales.ui.view.isales.activity.customer.InformationActivity;
import com.galneto.isales.widgets.ColorsDataSource;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The colour picker, the follow-up topic checklist: each hands the pick back to its caller. */
public class PickersTest extends AppTestCase {

    @Test
    public void colourIsPicked() {
        toLogin();
        login("13800000002", "abc123");
        // The colour list's first entry is passed in as the current choice and the grid's second
        // item is tapped. The returned colour must therefore be the list's second entry, compared
        // by name.
        CarColorEntity white = ColorsDataSource.getColorList().get(0);
        phone.start(new Intent(phone.app(), ColorSelectorActivity.class).putExtra("car_color", white));
        Activity picker = phone.top();
        phone.item("gridView", 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        CarColorEntity picked = (CarColorEntity) shadowOf(picker).getResultIntent().getSerializableExtra("car_color");
        assertEquals(ColorsDataSource.getColorList().get(1).getColorName(), picked.getColorName());
    }

    @Test
    public void topicsAreTicked() {
        toLogin();
        login("13800000002", "abc123");
        // An 11-slot array with only slot 0 ticked is passed in. After select-all and confirm,
        // every slot of the returned array must be true.
        boolean[] chosen = new boolean[11];
        chosen[0] = true;
        phone.start(new Intent(phone.app(), InformationActivity.class).putExtra("mInformationData", chosen));
        Activity list = phone.top();
        phone.tap("llSelectAll");
        phone.tapText("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        boolean[] back = shadowOf(list).getResultIntent().getBooleanArrayExtra("mInformationData");
        for (boolean b : back) assertTrue(b);
        // The name extra must include this topic's label among the chosen ones.
        assertTrue(shadowOf(list).getResultIntent().getStringExtra("name").contains("维修服务"));
    }
}
