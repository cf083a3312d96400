package com.galneto.isales.ui.view.insurance;

import com.galneto.isales.ui.view.finance.FinanceTestCase;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;

import stub.server.Store;

import java.lang.reflect.Field;

/** The insurance assistant; policies are made over HTTP the way the request screens make them. */
public abstract class InsuranceTestCase extends FinanceTestCase {

    /** The picture selector ignores a call within 600 ms of its last one by the looper clock, which each test starts afresh. */
    @Before
    public void forgetLastPick() throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -10000L);
    }

    protected void loginInsurance() {
        toLogin();
        login("13800000005", "abc123");
        phone.waitFor(1000);
    }

    /** The camera or gallery the phone opened answers with the phone's picture, as after the shutter or a pick. */
    protected void takePhoto() {
        phone.photo();
        phone.waitFor(1000);
    }

    /** Taps a photo slot, takes the picture and waits for its upload. */
    protected void photo(String slotId) {
        phone.tap(slotId);
        phone.tapText("拍照");
        takePhoto();
    }

    /** Waits, as a user does, for the insurer (a few seconds a step) to bring the policy to the status. */
    protected void awaitStatus(String id, String status) {
        for (int i = 0; i < 150; i++) {
            synchronized (server.store) {
                if (Store.s(server.store.find("insurances", id), "status").equals(status)) return;
            }
            phone.waitFor(100);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A new-policy request as the 新保 screen saves it; answers the policy id. */
    protected static String policy(String owner, String tel) {
        return api("13800000005", "galnetoInsurance/createGalnetoInsurance", "type", "0", "insuranceCompany", "ic1",
                "insured", owner, "tel", tel, "vehicleNature", "0", "chassisNumber", "LSVAA4186E20" + tel.substring(6),
                "identityAnnex", "/upload/a.jpg", "identityOppositeAnnex", "/upload/b.jpg", "carCertificateAnnex", "/upload/c.jpg").getAsString();
    }
}
