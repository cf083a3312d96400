/*
 * Tests the bank card and POS payment fragments by placing each one in a plain FragmentActivity.
 * quoted builds the entity a fragment is given, for a policy the stub server already holds. host
 * starts the empty activity and adds the fragment to its content view at once. Each test then taps
 * the fragment's buttons and checks the latest toast and the payment and policy records in the
 * server store.
 */
package com.galneto.isales.orphan;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.ui.view.finance.fragment.PossPaymentFragment;
import com.galneto.isales.ui.view.finance.fragment.UnionpayPaymentFragment;
import com.galneto.isales.ui.view.insurance.InsuranceTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** The payment fragments, which no screen hosts, shown in a bare host screen. */
public class PaymentFragmentsTest extends InsuranceTestCase {

    /**
     * Only the id links this entity to the stored policy. The status, the payment note and a
     * receivable amount of 900 are the fragment's input.
     */
    private InsuranceEntity quoted(String id) {
        InsuranceEntity entity = new InsuranceEntity();
        entity.setInsuranceId(id);
        entity.setStatus("YSLDZF");
        entity.setPayDesc("请在报价有效期内支付");
        entity.setReceivableAmount(900);
        return entity;
    }

    /**
     * The host has no layout of its own, so android.R.id.content is the container. commitNow adds
     * the fragment before the wait, so its views can be found afterwards.
     */
    private void host(Fragment fragment) {
        phone.start(new Intent(phone.app(), FragmentActivity.class));
        ((FragmentActivity) phone.top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        phone.waitFor(1000);
    }

    /** Paying by bank card; the payment service takes no money, so the policy stays unpaid. */
    @Test
    public void bankCardPaymentStaysUnpaid() {
        String id = policy("李四", "13900000002");
        loginInsurance();
        host(UnionpayPaymentFragment.getInstance(quoted(id)));
        // Without a card number, the fragment stops at its own check.
        phone.tap("btnNextStep");
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        phone.type("etBankNumber", "6222020200112233445");
        phone.tap("btnNextStep");
        // The longer wait covers the payment request and its answer.
        phone.waitFor(3000);
        assertEquals("支付失败,请确认保单信息！", ShadowToast.getTextOfLatestToast());
        // The payment record is found by the policy id. Its status must still be 0 and the
        // policy's status must still be DCL.
        JsonObject pay = server.store.first("insurancePayments", p -> id.equals(Store.s(p, "insuranceId")));
        assertEquals(0, (int) Store.num(pay, "status"));
        assertEquals("DCL", Store.s(server.store.find("insurances", id), "status"));
    }

    /** A POS payment is sent only with its voucher. */
    @Test
    public void posPaymentNeedsVoucher() {
        String id = policy("李四", "13900000002");
        loginInsurance();
        host(PossPaymentFragment.getInstance(quoted(id)));
        phone.tap("btnNextStep");
        assertEquals("请先上传支付凭证", ShadowToast.getTextOfLatestToast());
        // The voucher field on the stored policy is still empty after the refused tap.
        assertEquals("", Store.s(server.store.find("insurances", id), "payVoucherImg"));
    }

    /** The policy's amount stays on either payment fragment when its screen is built again (rotation). */
    @Test
    public void paymentFragmentsKeepPolicyWhenRebuilt() {
        String id = policy("李四", "13900000002");
        loginInsurance();
        host(PossPaymentFragment.getInstance(quoted(id)));
        String posAmount = ((TextView) phone.find("tvNeedPay")).getText().toString();
        // recreate rebuilds the host activity and its fragment, the same path a rotation takes.
        phone.top().recreate();
        phone.waitFor(1000);
        assertEquals(posAmount, ((TextView) phone.find("tvNeedPay")).getText().toString());
        // A second host is started for the other fragment, and phone.find then reads from this new
        // top activity.
        host(UnionpayPaymentFragment.getInstance(quoted(id)));
        String bankAmount = ((TextView) phone.find("tvNeedPay")).getText().toString();
        phone.top().recreate();
        phone.waitFor(1000);
        assertEquals(bankAmount, ((TextView) phone.find("tvNeedPay")).getText().toString());
    }
}
