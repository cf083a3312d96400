/*
 * Checks that a remark typed on the order screen is stored with the text from the voice dialog
 * added after it. The test types the first part, opens the voice dialog and puts the rest straight
 * into the dialog's edit field instead of speaking it. It then confirms, saves and reads the last
 * order back from the store. editText finds that field by walking the dialog's view tree.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The order remark dictated through the microphone (语音输入). */
public class OrderRemarkTest extends OrderTestCase {

    @Test
    public void dictateTheOrderRemark() throws Exception {
        toOrder(0);
        phone.type("etRemarks", "周末");
        phone.tap("btnVoice");
        Dialog d = ShadowDialog.getLatestDialog();
        // The field has no id the test can use, so it is found by type in the dialog's decor view.
        editText(d.getWindow().getDecorView()).setText("提车");
        phone.tapText("确定");
        phone.tap("btnSave");
        phone.waitFor(1500);
        // The expected value is the typed text followed directly by the dialog's text, so the
        // dialog appends to the existing remark rather than replacing it.
        assertEquals("周末提车", Store.s(order(), "remark"));
    }

    /**
     * Depth-first search that returns the view itself if it is an EditText, otherwise the first
     * match among its children in order. It returns null when nothing matches. The loop tests
     * instanceof on every pass, so a leaf that is not a group never enters it.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
