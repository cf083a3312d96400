/*
 * Checks the first launch: going through to login shows the account field, and tapping disagree on
 * the privacy prompt leaves no screen on top.
 */
package com.galneto.isales.ui.view.login;

import com.galneto.isales.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartActivityTest extends AppTestCase {

    @Test
    public void freshInstallAsksForPrivacyThenGuideLeadsToLogin() {
        toLogin();
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertTrue(phone.find("etAccount").isShown());
    }

    @Test
    public void disagreeingCloses() {
        phone.start();
        phone.tap("btnDisagree");
        // A null top screen means the app finished rather than moving on.
        assertNull(phone.top());
    }
}
