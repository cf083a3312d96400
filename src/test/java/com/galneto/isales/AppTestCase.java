package com.galneto.isales;

import com.galneto.isales.library.manager.ActivityManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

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

    /** Each test is a fresh install in a fresh process: the singletons of the last test's process are gone. */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        String[] singletons = {"utils.UserUtils", "db.utils.GreenDaoManager", "utils.FilterDataUtil", "utils.AlarmClockUtils",
                "manager.MessageManager", "manager.SkinManager", "utils.OrderDetailsUtils", "utils.UpdateHudUtils"};
        for (String name : singletons) {
            for (Field f : Class.forName("com.galneto.isales." + name).getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive() && !f.getType().isArray()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** The screens still open are closed, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        ActivityManager.getInstance().finishAllActivity();
        phone.settle();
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
