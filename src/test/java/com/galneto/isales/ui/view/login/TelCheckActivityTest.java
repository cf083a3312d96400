/*
 * Covers the first-login check for account 13800000008, whose login opens the phone verification
 * screen instead of a main screen. One test requests and types the SMS code, ticks the agreement,
 * sets a new password and checks it in the store. Another opens the usage agreement and returns
 * with back. The last checks that the next button depends on the agreement tick.
 */
package com.galneto.isales.ui.view.login;

import android.widget.TextView;

import com.galneto.isales.AppTestCase;
import com.galneto.isales.ui.view.isales.activity.UseProtocolActivity;

import org.junit.Test;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TelCheckActivityTest extends AppTestCase {

    @Test
    public void firstLoginSetsNewPasswordAfterSmsCheck() {
        toLogin();
        login("13800000008", "abc123");
        assertEquals(TelCheckActivity.class, phone.top().getClass());
        phone.tap("tvValidate");
        phone.waitFor(1000);
        phone.type("etVerificationCode", server.store.smsCode("13800000008"));
        // The agreement box must be ticked before next becomes enabled, as the last test shows.
        phone.tap("checkBox");
        phone.tap("btnNext");
        phone.waitFor(1000);
        assertEquals(ModifyPwdActivity.class, phone.top().getClass());
        phone.type("etNewPwd", "qwe456");
        phone.type("etConfirmPwd", "qwe456");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(LoginActivity.class, phone.top().getClass());
        // Reads the password from the user row whose username is this account; it must hold the
        // newly set value.
        assertEquals("qwe456", Store.s(server.store.first("users", u -> "13800000008".equals(Store.s(u, "username"))), "password"));
    }

    @Test
    public void readsUseProtocol() {
        toLogin();
        login("13800000008", "abc123");
        phone.tap("btnUseProtocol");
        assertEquals(UseProtocolActivity.class, phone.top().getClass());
        assertTrue(((TextView) phone.find("tvContent")).getText().toString().startsWith("使用协议"));
        // Back from the agreement text must return to the check screen, not restart the flow.
        phone.back();
        assertEquals(TelCheckActivity.class, phone.top().getClass());
    }

    @Test
    public void nextNeedsAgreementTicked() {
        toLogin();
        login("13800000008", "abc123");
        // A code is typed without requesting one, because only the enabled state of the button is
        // checked.
        phone.type("etVerificationCode", "123456");
        assertFalse(phone.find("btnNext").isEnabled());
        phone.tap("checkBox");
        assertTrue(phone.find("btnNext").isEnabled());
    }
}
