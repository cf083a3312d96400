/*
 * Generates the sales contract of an approved order and copies its share link to the clipboard. It
 * then downloads the file over HTTP to check that the body is the car sales contract.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sales contract, generated from the approved order. */
public class ContractActivityTest extends OrderTestCase {

    @Test
    public void generateAndViewTheSalesContract() throws Exception {
        toOrder(2);
        submitAndApprove();
        reopenOrder();
        phone.tap("btnContract");
        phone.tapText("销售合同");
        phone.waitFor(1500);
        assertEquals(ContractActivity.class, phone.top().getClass());
        assertEquals("销售合同", text("tvTitle"));
        phone.tap("btnForward");
        phone.tap("tv_link_share");
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) phone.app().getSystemService(Context.CLIPBOARD_SERVICE);
        String url = cm.getText().toString();
        // The copied text must be a link under /files/, and the URL itself is the failure message.
        assertTrue(url, url.contains("/files/"));
        // The body is decoded as UTF-8 before the Chinese title is searched for.
        assertTrue(url, new String(readUrl(url), "UTF-8").contains("汽车销售合同"));
    }

    /**
     * Reads the whole response body into memory; try-with-resources closes the stream even when
     * the read throws.
     */
    static byte[] readUrl(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
