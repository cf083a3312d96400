package com.galneto.isales;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Phone;
import stub.server.BackendServer;

/** Starts the backend stand-in on a free loopback port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;

    protected final Phone phone = new Phone();

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("isales.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("isales.server");
    }

    /** Fresh install: agree to the privacy policy, swipe the guide to its end and jump on to login. */
    protected void toLogin() {
        phone.start();
        phone.tap("btnAgree");
        phone.waitFor(1500);
        for (int page = 1; page < 4; page++) {
            phone.swipe("mGuideView", true);
        }
        phone.tap("tv_jump");
        phone.waitFor(500);
    }

    /** Logs in from the login screen and waits for the reply. */
    protected void login(String account, String password) {
        phone.type("etAccount", account);
        phone.type("etPassword", password);
        phone.tap("btnLogin");
        phone.waitFor(3000);
    }
}
