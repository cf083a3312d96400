/*
 * Starts an electronic-signature flow for an approved order and checks the pending status and the
 * signer shown. It then voids the flow with a reason through the same button. Finally it checks
 * that the button offers to start again and that the reason is stored as errMessage in essFlows.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import com.galneto.isales.ui.view.isales.activity.essflow.EssFlowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The electronic-signature contract flow (电子合同), against the signature service stand-in. */
public class EssFlowTest extends OrderTestCase {

    @Test
    public void startAndVoidTheSignatureFlow() throws Exception {
        toOrder(2);
        submitAndApprove();
        reopenOrder();
        phone.tap("llEssFlow");
        phone.waitFor(1000);
        assertEquals(EssFlowActivity.class, phone.top().getClass());
        assertEquals("发起电子签", text("btnStart"));
        phone.tap("btnStart");
        phone.waitFor(1500);
        assertEquals("电子签创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals("签署状态：待签署", text("tvFlowMessage"));
        assertEquals("签署人：张三", text("tvPersonApproveName"));
        // Nothing is signed yet, so the label ends at the colon.
        assertEquals("签署时间：", text("tvPersonApproveTime"));
        // Once a flow exists, btnStart voids it instead of starting another, and etInput takes the
        // reason.
        phone.tap("btnStart");
        phone.type("etInput", "合同金额有误");
        phone.tap("btnOk");
        phone.waitFor(1500);
        assertEquals("电子签已作废", ShadowToast.getTextOfLatestToast());
        assertEquals("发起电子签", text("btnStart"));
        assertEquals("合同金额有误", Store.s(server.store.table("essFlows").get(0), "errMessage"));
    }
}
