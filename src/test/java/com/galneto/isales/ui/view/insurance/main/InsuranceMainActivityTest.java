/*
 * Checks the insurance home screen after two pending requests are seeded: six stage tabs, a badge
 * of 2 on the first tab, none on the third, and a plus menu that leads to the new-request screen.
 * The badge helper reads the tip view inside a tab's custom view and returns an empty string while
 * that view is hidden, so an empty result means no badge is shown.
 */
package com.galneto.isales.ui.view.insurance.main;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.galneto.isales.R;
import com.galneto.isales.ui.view.insurance.InsuranceTestCase;
import com.galneto.isales.ui.view.insurance.add.NewAddInsuranceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InsuranceMainActivityTest extends InsuranceTestCase {

    /** The badge of a stage tab. */
    private String badge(int tab) {
        TabLayout tabs = (TabLayout) phone.find("tablayout");
        TextView tips = tabs.getTabAt(tab).getCustomView().findViewById(R.id.tvTips);
        return tips.isShown() ? tips.getText().toString() : "";
    }

    /** The insurance assistant lands on the policy stages, two requests waiting to be submitted. */
    @Test
    public void homeShowsStagesWithPendingCounts() {
        policy("何一", "13900000071");
        policy("何二", "13900000072");
        loginInsurance();
        assertEquals(InsuranceMainActivity.class, phone.top().getClass());
        assertEquals(6, ((TabLayout) phone.find("tablayout")).getTabCount());
        // Both seeded requests are counted on the first stage tab.
        assertEquals("2", badge(0));
        assertEquals("", badge(2));
        phone.tap("ibMainPlus");
        phone.waitFor(500);
        phone.tapText("新保");
        assertEquals(NewAddInsuranceActivity.class, phone.top().getClass());
    }
}
