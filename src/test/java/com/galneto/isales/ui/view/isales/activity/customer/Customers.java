/*
 * Seeds prospect records into the stub backend's store, keyed by mobile number. When the number is
 * already on file, add returns the existing record unchanged, so a second call never duplicates or
 * overwrites it. Every other field is a fixed default.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import com.google.gson.JsonObject;

import stub.server.Store;

/** Prospects already on file at the dealership (made earlier through 新增潜客), put in the backend's store. */
public final class Customers {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private Customers() {
    }

    public static JsonObject add(Store store, String name, String mobile, String level, String salesId) {
        // The lookup is by mobile alone. A repeated call with the same number but a different
        // name, level or salesId returns the first record as it was.
        JsonObject c = store.first("customers", o -> mobile.equals(Store.s(o, "mobile")));
        if (c != null) {
            return c;
        }
        // The fixed brand, series and model ids are the ones the tests' vehicle and model
        // assertions build on.
        c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("mobile", mobile);
        c.addProperty("level", level);
        c.addProperty("sex", 0);
        c.addProperty("compId", "c1");
        c.addProperty("salesId", salesId);
        c.addProperty("brandId", "b1");
        c.addProperty("seriesId", "s1");
        c.addProperty("modeId", "m1");
        c.addProperty("sourceType", "DDKH");
        c.addProperty("channel", "ch1");
        c.addProperty("channelName", "自然到店");
        return store.insert("customers", c);
    }
}
