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
        androidx.viewpager.widget.ViewPager pager = findPager(phone.top().getWindow().getDecorView());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        phone.settle();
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

    private static androidx.viewpager.widget.ViewPager findPager(android.view.View v) {
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            return (androidx.viewpager.widget.ViewPager) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager p = findPager(g.getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
