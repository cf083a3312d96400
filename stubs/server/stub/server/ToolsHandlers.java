/*
 * Part of the backend stand-in (stubs/server): the "+" tools. Traffic records (created here,
 * handled from the task list), the calculator's rates and loan products, the cars in stock for sale,
 * SMS templates and the shared car sources with each user's favourites.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Store.s;

public class ToolsHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        server.route("flux/createFlux", r -> {
            r.need("accessDate", "请选择到店日期");
            JsonObject f = r.record();
            f.addProperty("compId", r.compId());
            if (!f.has("saleId")) {
                f.addProperty("saleId", r.userId());
                f.addProperty("saleName", s(r.user(), "name"));
            }
            f.addProperty("creatorName", s(r.user(), "name"));
            f.addProperty("status", 0);
            return s(mStore.insert("fluxes", f), "id");
        });
        server.route("flux/modifyFlux", this::modifyFlux);
        server.route("calc/getFullPaymentDetail", r -> company(r, "calcConfigs"));
        server.route("calc/getLoanDetail", r -> Store.json(mStore.table("loanProducts")));
        server.route("common/car/getSalesSeriesList", r -> salesSeries(r));
        server.route("common/car/getSalesCarList", r -> {
            String name = CustomerHandlers.val(r, "modelName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : stock(r)) {
                if (!s(c, "seriesId").equals(r.p("seriesId"))) continue;
                if (!name.isEmpty() && !modelName(c).contains(name)) continue;
                rows.add(car(c));
            }
            return TaskHandlers.paged(r, rows, o -> o);
        });
        server.route("common/sms/getSmsTemplateLabel", r -> Store.json(mStore.table("smsLabels")));
        server.route("common/sms/getSmsTemplateList", r -> TaskHandlers.paged(r, mStore.where("smsTemplates",
                t -> s(t, "label").equals(r.p("smsLabel")) && (s(t, "compId").isEmpty() || s(t, "compId").equals(r.compId()))), t -> t));
        server.route("vehicleSource/getVehicleSourceList", r -> {
            String key = CustomerHandlers.val(r, "searchKey");
            int type = r.i("searchType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : mStore.table("vehicleSources")) {
                JsonObject fav = favourite(r, s(v, "id"));
                if (type == 4 ? fav == null : type > 0 && Store.num(v, "status") != type) continue;
                if (!key.isEmpty() && !s(v, "modelName").contains(key) && !s(v, "dealer").contains(key)) continue;
                rows.add(v);
            }
            return TaskHandlers.paged(r, rows, v -> source(r, v));
        });
        server.route("vehicleSource/getVehicleSource", r -> source(r, vehicleSource(r)));
        server.route("vehicleSource/collectVehicleSource", r -> {
            JsonObject v = vehicleSource(r);
            JsonObject fav = favourite(r, s(v, "id"));
            if (fav != null) return s(fav, "id");
            JsonObject o = new JsonObject();
            o.addProperty("userId", r.userId());
            o.addProperty("vehicleSourceId", s(v, "id"));
            return s(mStore.insert("vehicleSourceCollects", o), "id");
        });
        server.route("vehicleSource/cancleVehicleSourceCollect", r -> {
            JsonObject fav = favourite(r, r.p("vehicleSourceId"));
            if (fav == null) fav = mStore.find("vehicleSourceCollects", r.p("collectId"));
            if (fav != null) mStore.table("vehicleSourceCollects").remove(fav);
            return "";
        });
    }

    /** The company's row of a seeded table, else the shared one (no compId). */
    private JsonObject company(Req r, String table) {
        JsonObject o = mStore.first(table, c -> s(c, "compId").equals(r.compId()));
        return o != null ? o : mStore.first(table, c -> s(c, "compId").isEmpty());
    }

    /**
     * Handles a traffic record. Marked as a prospect (recordType 1) it is matched to the customer with
     * the same phone, or files a new one; the reply tells which (operationType 1 existing, 2 new).
     */
    private Object modifyFlux(Req r) {
        JsonObject f = mStore.find("fluxes", r.need("fluxId", "缺少流量"));
        if (f == null) throw new BackendServer.ApiError("流量不存在");
        JsonObject rec = r.record();
        rec.remove("fluxId");
        Store.merge(f, rec);
        if (r.p("recordType").equals("-1")) return "";
        f.addProperty("status", 1);
        f.addProperty("handleDate", Store.now());
        if (!r.p("recordType").equals("1")) return "";
        String tel = r.need("tel", "请输入手机号");
        JsonObject c = mStore.first("customers", o -> s(o, "compId").equals(r.compId()) && s(o, "mobile").equals(tel));
        int operation = 1;
        if (c == null) {
            operation = 2;
            c = new JsonObject();
            c.addProperty("name", r.has("customerName") ? r.p("customerName") : tel);
            c.addProperty("mobile", tel);
            c.addProperty("compId", r.compId());
            c.addProperty("salesId", s(f, "saleId"));
            c.addProperty("level", "LevelC");
            for (String k : new String[]{"brandId", "seriesId", "modeId", "channel", "channelName", "channelConcrete",
                    "channelConcreteName", "sourceType"}) {
                if (f.has(k)) c.addProperty(k, s(f, k));
            }
            mStore.insert("customers", c);
        }
        f.addProperty("intentionCustomerId", s(c, "id"));
        JsonObject b = CustomerHandlers.brief(mStore, c);
        JsonObject o = new JsonObject();
        o.addProperty("name", s(c, "name"));
        o.addProperty("mobile", s(c, "mobile"));
        o.addProperty("modename", s(b, "modeName"));
        o.addProperty("createdate", s(c, "createDate"));
        o.addProperty("salesname", s(b, "salesName"));
        o.addProperty("operationType", operation);
        return o;
    }

    /** The cars in stock not yet allocated to an order, with the series of their model. */
    private List<JsonObject> stock(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mStore.where("vehicleStock", c -> !c.has("sold"))) {
            JsonObject o = c.deepCopy();
            o.addProperty("modelId", s(c, "modeId"));
            o.addProperty("seriesId", s(mStore.find("models", s(c, "modeId")), "seriesId"));
            out.add(o);
        }
        return out;
    }

    private String modelName(JsonObject c) {
        return s(mStore.find("models", s(c, "modelId")), "name");
    }

    private JsonArray salesSeries(Req r) {
        Map<String, JsonObject> series = new LinkedHashMap<>();
        for (JsonObject c : stock(r)) {
            JsonObject se = series.computeIfAbsent(s(c, "seriesId"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("seriesId", id);
                o.addProperty("seriesName", s(mStore.find("series", id), "name"));
                o.addProperty("count", 0);
                o.add("carModels", new JsonArray());
                return o;
            });
            se.addProperty("count", se.get("count").getAsInt() + 1);
            JsonObject model = null;
            for (int i = 0; i < se.getAsJsonArray("carModels").size(); i++) {
                JsonObject m = se.getAsJsonArray("carModels").get(i).getAsJsonObject();
                if (s(m, "modelId").equals(s(c, "modelId"))) model = m;
            }
            if (model == null) {
                model = new JsonObject();
                model.addProperty("modelId", s(c, "modelId"));
                model.addProperty("modelName", modelName(c));
                model.addProperty("count", 0);
                se.getAsJsonArray("carModels").add(model);
            }
            model.addProperty("count", model.get("count").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : series.values()) out.add(o);
        return out;
    }

    private JsonObject car(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject se = mStore.find("series", s(c, "seriesId"));
        o.addProperty("modelName", modelName(c));
        o.addProperty("seriesName", s(se, "name"));
        o.addProperty("brand", s(mStore.find("brands", s(se, "brandId")), "name"));
        o.addProperty("price", Store.num(mStore.find("models", s(c, "modelId")), "price"));
        o.addProperty("carNumber", s(c, "chassisNumber"));
        o.addProperty("factoryShipDate", s(c, "inDate"));
        o.addProperty("expectDate", s(c, "inDate"));
        // what the stock record does not hold reads empty
        for (String f : new String[]{"interiorColor", "certificate", "makedate"}) o.addProperty(f, s(c, f));
        o.addProperty("status", c.has("onPassage") ? 0 : 1);
        return o;
    }

    private JsonObject vehicleSource(Req r) {
        JsonObject v = mStore.find("vehicleSources", r.need("vehicleSourceId", "缺少车源"));
        if (v == null) throw new BackendServer.ApiError("车源不存在");
        return v;
    }

    private JsonObject favourite(Req r, String id) {
        return mStore.first("vehicleSourceCollects", o -> s(o, "userId").equals(r.userId()) && s(o, "vehicleSourceId").equals(id));
    }

    private JsonObject source(Req r, JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("collectId", s(favourite(r, s(v, "id")), "id"));
        return o;
    }
}
