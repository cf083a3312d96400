/*
 * Part of the backend stand-in (stubs/server): the reference data the main screens cache
 * right after login (customer levels, brands/series/models, sales consultants, the periodic data
 * update) plus the shared dictionaries and car lists other screens pick from.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stub.server.Store.s;

public class MainHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        server.route("common/baseData/getDataUpdate", r -> {
            if (r.has("longitude")) {
                r.user().addProperty("longitude", r.p("longitude"));
                r.user().addProperty("latitude", r.p("latitude"));
            }
            return LaunchHandlers.userEntity(mStore, r.session);
        });
        server.route("common/baseData/getCustomerLevelList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : mStore.table("customerLevels")) {
                JsonObject o = new JsonObject();
                o.addProperty("level_code", s(l, "level_code"));
                o.addProperty("level_name", s(l, "level_name"));
                out.add(o);
            }
            return out;
        });
        server.route("common/baseData/getSalesConsultantList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : staff(r, "app:sales")) {
                out.add(person(u));
            }
            return out;
        });
        server.route("common/baseData/getRoleUserList", r -> {
            // roleCode names a permission module, e.g. "sales"; managers are the users seeing the whole team
            JsonArray out = new JsonArray();
            for (JsonObject u : staff(r, "app:")) {
                if (Store.num(u, "isSingleDataAuthority") == 1) out.add(person(u));
            }
            return out;
        });
        server.route("common/baseData/getOrganizationSalesConsultant", this::organization);
        server.route("common/baseData/getTestDriveCarList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : mStore.table("testDriveCars")) {
                JsonObject m = mStore.find("models", s(c, "modeId"));
                JsonObject o = new JsonObject();
                o.addProperty("sno", s(c, "name"));
                o.addProperty("licensePlate", s(c, "licensePlate"));
                o.addProperty("seriesId", s(c, "seriesId"));
                o.addProperty("brandId", s(mStore.find("series", s(c, "seriesId")), "brandId"));
                o.addProperty("modeId", s(c, "modeId"));
                o.addProperty("modeName", s(m, "name"));
                out.add(o);
            }
            return out;
        });
        server.route("common/baseData/getTestDriveLineList", r -> Store.json(mStore.table("testDriveLines")));
        server.route("common/baseData/getTestDriveResultList", r -> Store.json(mStore.table("testDriveResults")));
        server.route("common/selectData/getChannelAll", r -> Store.json(mStore.table("channels")));
        server.route("common/selectData/getFailTag", r -> Store.json(mStore.table("failTags")));
        server.route("common/selectData/getUnsubscribeTags", r -> Store.json(mStore.table("unsubscribeTags")));
        server.route("common/selectData/getMortgageMethod", r -> Store.json(mStore.table("mortgageMethods")));
        server.route("common/selectData/getMortgageDownPaymentRatio", r -> Store.json(mStore.table("downPaymentRatios")));

        // cars: "oper" brands are the ones the dealer sells
        server.route("common/car/getOperBrandDetail", r -> brandDetail());
        server.route("common/car/getBaseBrandList", r -> brands(false));
        server.route("common/car/getOperBrandList", r -> brands(true));
        server.route("common/car/getBaseSeriesListByBrand", r -> series(r.p("brandId")));
        server.route("common/car/getOperSeriesListByBrand", r -> series(r.p("brandId")));
        server.route("common/car/getBaseModeListBySeries", r -> models(r.p("seriesId")));
        server.route("common/car/getOperModelListBySeries", r -> models(r.p("seriesId")));
        server.route("common/car/getModeIdCarPrice", r -> {
            JsonObject m = mStore.find("models", r.need("modeId", "请选择车型"));
            if (m == null) throw new BackendServer.ApiError("车型不存在");
            return m.get("price");
        });
        server.route("common/car/saveSelfDefineCar", this::saveSelfDefineCar);
    }

    /** The users of the caller's company holding a permission containing tag. */
    List<JsonObject> staff(Req r, String tag) {
        return mStore.where("users", u -> {
            boolean inCompany = false;
            for (JsonElement c : Store.arr(u, "companies")) inCompany |= c.getAsString().equals(r.compId());
            boolean hasTag = false;
            for (JsonElement p : Store.arr(u, "resourceUrlList")) hasTag |= p.getAsString().contains(tag);
            return inCompany && hasTag;
        });
    }

    static JsonObject person(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(u, "userId"));
        o.addProperty("name", s(u, "name"));
        o.addProperty("sex", s(u, "sex"));
        o.addProperty("image", s(u, "avatarUrl"));
        return o;
    }

    private Object organization(Req r) {
        JsonObject company = mStore.find("companies", r.compId());
        JsonObject root = new JsonObject();
        root.addProperty("id", r.compId());
        root.addProperty("name", s(company, "name"));
        root.addProperty("parentId", "");
        JsonArray departments = new JsonArray();
        for (JsonObject u : staff(r, "app:sales")) {
            String dept = s(u, "department");
            JsonObject d = null;
            for (JsonElement e : departments) {
                if (s(e.getAsJsonObject(), "name").equals(dept)) d = e.getAsJsonObject();
            }
            if (d == null) {
                d = new JsonObject();
                d.addProperty("id", r.compId() + "-" + (departments.size() + 1));
                d.addProperty("name", dept);
                d.addProperty("parentId", r.compId());
                d.add("staffUserPojoList", new JsonArray());
                d.add("childStaffOrganizations", new JsonArray());
                departments.add(d);
            }
            d.getAsJsonArray("staffUserPojoList").add(person(u));
        }
        root.add("childStaffOrganizations", departments);
        root.add("staffUserPojoList", new JsonArray());
        return root;
    }

    private JsonArray brands(boolean operOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject b : mStore.table("brands")) {
            if (operOnly && !s(b, "oper").equals("true")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(b, "id"));
            o.addProperty("name", s(b, "name"));
            o.addProperty("logo", s(b, "logo"));
            out.add(o);
        }
        return out;
    }

    private JsonArray brandDetail() {
        JsonArray out = brands(true);
        for (JsonElement e : out) {
            JsonObject b = e.getAsJsonObject();
            JsonArray series = series(s(b, "id"));
            for (JsonElement se : series) {
                se.getAsJsonObject().add("modelList", models(s(se.getAsJsonObject(), "id")));
            }
            b.add("seriesList", series);
        }
        return out;
    }

    JsonArray series(String brandId) {
        JsonObject brand = mStore.find("brands", brandId);
        JsonArray out = new JsonArray();
        for (JsonObject se : mStore.where("series", o -> brandId.equals(s(o, "brandId")))) {
            JsonObject o = se.deepCopy();
            o.addProperty("brandName", s(brand, "name"));
            out.add(o);
        }
        return out;
    }

    JsonArray models(String seriesId) {
        JsonObject series = mStore.find("series", seriesId);
        JsonObject brand = mStore.find("brands", s(series, "brandId"));
        JsonArray out = new JsonArray();
        for (JsonObject m : mStore.where("models", o -> seriesId.equals(s(o, "seriesId")))) {
            JsonObject o = m.deepCopy();
            o.addProperty("seriesName", s(series, "name"));
            o.addProperty("brandId", s(brand, "id"));
            o.addProperty("brandName", s(brand, "name"));
            out.add(o);
        }
        return out;
    }

    private Object saveSelfDefineCar(Req r) {
        String brandId = r.need("brandId", "请选择品牌");
        String modeName = r.need("modeName", "请输入车型名称");
        String seriesId = r.p("seriesId");
        if (mStore.find("series", seriesId) == null) {
            JsonObject se = new JsonObject();
            se.addProperty("brandId", brandId);
            se.addProperty("name", r.need("seriesName", "请输入车系"));
            seriesId = s(mStore.insert("series", se), "id");
        }
        JsonObject m = new JsonObject();
        m.addProperty("seriesId", seriesId);
        m.addProperty("name", (r.p("modelYear").isEmpty() ? "" : r.p("modelYear") + "款 ") + modeName);
        m.addProperty("modelYear", r.p("modelYear"));
        m.addProperty("price", r.d("suggestedPrice"));
        m.addProperty("structurePrice", r.d("structurePrice"));
        mStore.insert("models", m);
        bump("operBrandUpdate");
        bump("baseBrandUpdate");
        return s(m, "id");
    }

    /** Raises a data version so the apps' periodic update fetches that list again. */
    void bump(String key) {
        JsonObject v = mStore.table("dataVersions").get(0);
        v.addProperty(key, String.valueOf((int) Store.num(v, key) + 1));
    }
}
