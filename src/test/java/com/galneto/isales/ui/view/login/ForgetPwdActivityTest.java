/*
 * Covers password recovery from the login page: request an SMS code, type it, set a new password,
 * and land back on login. The success path types the code the stub store generated for that
 * number, then reads the user row to confirm the password changed. The failure path checks that
 * the server's message is shown as a toast and that the screen does not advance.
 */
package com.galneto.isales.ui.view.login;

import com.galneto.isales.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;

public class ForgetPwdActivityTest extends AppTestCase {

    @Test
    public void recoversPasswordBySmsCode() {
        toLogin();
        phone.tap("tvForgetPwd");
        phone.type("etPhoneNumber", "13800000002");
        phone.tap("tvValidate");
        phone.waitFor(1000);
        phone.type("etVerificationCode", server.store.smsCode("13800000002"));
        phone.tap("btnNext");
        phone.waitFor(1000);
        assertEquals(ResetPwdActivity.class, phone.top().getClass());
        phone.type("etNewPwd", "xyz789");
        phone.type("etConfirmPwd", "xyz789");
        phone.tap("btnSave");
        phone.waitFor(1000);
        assertEquals(LoginActivity.class, phone.top().getClass());
        // Finds the user row whose username equals the phone number, then reads its password
        // field.
        assertEquals("xyz789", Store.s(server.store.first("users", u -> "13800000002".equals(Store.s(u, "username"))), "password"));
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        toLogin();
        phone.tap("tvForgetPwd");
        phone.type("etPhoneNumber", "13800000002");
        phone.tap("tvValidate");
        phone.waitFor(1000);
        // Picks a code that can never match the real one: if the stored code is 000000 it types
        // 111111, otherwise it types 000000.
        phone.type("etVerificationCode", "000000".equals(server.store.smsCode("13800000002")) ? "111111" : "000000");
        phone.tap("btnNext");
        phone.waitFor(1000);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertEquals(ForgetPwdActivity.class, phone.top().getClass());
    }
}
