/*
 * Part of the backend stand-in (stubs/server): customers (prospects and owners). Customers,
 * follow-ups (tracks), comments (postils), invitations, referrals to a manager, demand assessments,
 * second-hand car assessments and test drives, stored as sent and read back per customer; intended
 * vehicles, return visits, the customer's history, bookings and deliveries, the vehicle archive, and
 * defeats sent for approval.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static stub.server.Store.s;

public class CustomerHandlers {

    private Store mStore;

    /** The order statuses 1 to 8 as the order screen names them, one table per orderType 0, 1 and 2. */
    private static final String[][] ORDER_STATUS = {{"待提交订单", "订单待审核", "已提交订单，待财务收款", "财务已收款，待配车",
            "已配车，待财务两清", "财务已两清，待车辆出库", "车辆已出库，待交车", "已交车"}, {"待提交订单", "订单待审核", "已提交订单，待财务收款",
            "财务已收款，待两清", "财务已收款，待两清", "财务已两清，待交车", "财务已两清，待交车", "已交车"}, {"待提交订单", "已提交订单，待审核",
            "已提交订单，待交车", "已提交订单，待交车", "已提交订单，待交车", "已提交订单，待交车", "已提交订单，待交车", "已交车"}};

    void register(BackendServer server) {
        mStore = server.store;
        String ic = "sales/intention_customer/";
        server.route(ic + "createIntentionCustomer", this::create);
        server.route(ic + "modifyIntentionCustomer", this::modify);
        server.route(ic + "getIntentionCustomerById", r -> detail(customer(r)));
        server.route(ic + "getIntentionCustomerExist", r -> {
            JsonObject c = mStore.first("customers", o -> s(o, "compId").equals(r.compId())
                    && s(o, "mobile").equals(r.p("mobile")));
            return c == null ? "" : detail(c);
        });
        server.route(ic + "getIsExistRepeatICByGroup", r -> mStore.first("customers",
                o -> s(o, "mobile").equals(r.p("mobile")) && !s(o, "id").equals(r.p("intentionCustomerId"))) != null);
        server.route(ic + "getProcessCountAndStatus", r -> process(customer(r)));
        server.route(ic + "queryIntentionCustomerListByCondition", this::list);
        server.route(ic + "distribution_customer", r -> {
            JsonObject c = customer(r);
            JsonObject u = mStore.first("users", o -> s(o, "userId").equals(r.p("newSalesId")));
            if (u == null) throw new BackendServer.ApiError("销售顾问不存在");
            c.addProperty("salesId", s(u, "userId"));
            return "";
        });
        server.route(ic + "updateContrastMode", r -> {
            JsonObject c = customer(r);
            c.addProperty("contrastmode", r.p("contrastmode"));
            c.addProperty("contrastmodename", r.p("contrastmodename"));
            return "";
        });

        server.route("track/getNextDateByLevel", r -> nextDate(r.p("level")));
        server.route("track/createCustomerTrack", this::createTrack);
        server.route("track/getTrackListByIntentionCustomerId", r -> {
            List<JsonObject> rows = newestFirst(mStore.where("tracks",
                    o -> s(o, "customerid").equals(r.p("intentionCustomerId"))));
            JsonObject o = new JsonObject();
            o.addProperty("size", rows.size());
            o.add("datas", Store.json(Store.page(rows, r.page(), r.size())));
            return o;
        });

        server.route("customer/createPostil", r -> {
            JsonObject c = customer(r);
            JsonObject rec = r.record();
            rec.addProperty("salesId", r.userId());
            rec.addProperty("salesName", s(r.user(), "name"));
            rec.addProperty("toSalesId", s(c, "salesId"));
            rec.addProperty("status", 0);
            return s(mStore.insert("postils", rec), "id");
        });
        server.route("customer/createInvite", r -> {
            customer(r);
            JsonObject rec = r.record();
            rec.addProperty("salesId", r.userId());
            rec.addProperty("status", 0);
            return s(mStore.insert("invites", rec), "id");
        });
        server.route("intention/intentionManager", r -> {
            customer(r);
            JsonObject rec = r.record();
            if (!rec.has("introductionDate")) rec.addProperty("introductionDate", Store.now());
            rec.addProperty("salesId", r.userId());
            return s(mStore.insert("managerIntroductions", rec), "id");
        });
        server.route("intention/getMangerDetail", r -> {
            List<JsonObject> rows = mStore.where("managerIntroductions",
                    o -> s(o, "intentionCustomerId").equals(r.p("intentionCustomerId")));
            return rows.isEmpty() ? "" : rows.get(rows.size() - 1);
        });
        // one assessment and one second-hand car per customer, kept as sent
        server.route("intention/createIntentionAssessment", r -> keep(r, "assessments"));
        server.route("intention/modifyAssessment", r -> keep(r, "assessments"));
        server.route("intention/getAssessmentDetails", r -> kept(r, "assessments"));
        server.route("intention/createSecondVehicle", r -> keep(r, "secondVehicles"));
        server.route("intention/modifySecondVehicle", r -> keep(r, "secondVehicles"));
        server.route("intention/getSecondVehicleByICId", r -> kept(r, "secondVehicles"));
        server.route("intention/createTestDrive", this::createTestDrive);
        server.route("intention/getTestdriveListByICId", r -> {
            List<JsonObject> rows = newestFirst(mStore.where("testDrives",
                    o -> s(o, "customerId").equals(r.p("intentionCustomerId"))));
            JsonObject o = new JsonObject();
            o.add("datas", Store.json(Store.page(rows, r.page(), r.size())));
            o.addProperty("totalSize", rows.size());
            return o;
        });

        server.route("customer/getCustomerPostiListByIntentionCustomerId", r -> {
            customer(r);
            JsonArray datas = new JsonArray();
            for (JsonObject p : Store.page(newestFirst(mStore.where("postils", o -> s(o, "intentionCustomerId")
                    .equals(r.p("intentionCustomerId")))), r.page(), r.size())) {
                JsonObject o = new JsonObject();
                o.addProperty("content", s(p, "postilContent"));
                o.addProperty("createTime", s(p, "createDate"));
                o.addProperty("postilerName", s(p, "salesName"));
                datas.add(o);
                if (s(p, "toSalesId").equals(r.userId())) p.addProperty("status", 1);
            }
            JsonObject o = new JsonObject();
            o.add("datas", datas);
            return o;
        });
        server.route("customer/modifyCustomerInvite", r -> {
            customer(r);
            JsonObject i = mStore.find("invites", r.need("id", "缺少邀约"));
            if (i == null) throw new BackendServer.ApiError("邀约不存在");
            i.addProperty("isCome", r.p("isCome"));
            i.addProperty("dealRemark", r.p("dealRemark"));
            i.addProperty("modifyTime", Store.now());
            i.addProperty("status", 1);
            return s(i, "id");
        });
        server.route("intention/getInviteListByICId", r -> {
            customer(r);
            List<JsonObject> rows = newestFirst(mStore.where("invites", o -> s(o, "intentionCustomerId").equals(r.p("intentionCustomerId"))));
            rows.sort(Comparator.comparing(o -> !s(o, "isCome").isEmpty()));
            return TaskHandlers.paged(r, rows, i -> {
                JsonObject o = i.deepCopy();
                o.addProperty("createTime", s(i, "createDate"));
                o.addProperty("isCome", (int) Store.num(i, "isCome"));
                o.addProperty("status", s(i, "isCome").isEmpty() ? 0 : 1);
                return o;
            });
        });
        server.route("visittask/getCustomerRetainListByICId", r -> {
            customer(r);
            return TaskHandlers.paged(r, newestFirst(mStore.where("visits",
                    o -> s(o, "intentionCustomerId").equals(r.p("intentionCustomerId")))), v -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(v, "id"));
                o.addProperty("customerId", s(v, "intentionCustomerId"));
                o.addProperty("salesid", s(v, "salesId"));
                o.addProperty("executor_names", s(v, "salesName"));
                o.addProperty("createDate", s(v, "createDate"));
                o.addProperty("plan_time", s(v, "plan_time"));
                o.addProperty("exec_time", s(v, "exec_time"));
                o.addProperty("visit_pattern_id", s(v, "visitMode"));
                o.addProperty("visitMode", (int) Store.num(v, "visitMode"));
                o.addProperty("visit_type", (int) Store.num(v, "visitType"));
                o.addProperty("visit_result", (int) Store.num(v, "visitResult"));
                o.addProperty("is_processed", s(v, "visitResult").isEmpty() ? 0 : 1);
                o.addProperty("customer_suggestion", s(v, "suggestion"));
                o.addProperty("visitImgs", s(v, "visitImgs"));
                return o;
            });
        });
        server.route("visittask/modifyCustomerVisitTask", r -> {
            JsonObject c = customer(r);
            JsonObject v = mStore.first("visits", o -> s(o, "intentionCustomerId").equals(s(c, "id")) && s(o, "visitResult").isEmpty());
            if (v == null) v = openVisit(mStore, c, Store.today());
            return doneVisit(r, v);
        });
        server.route("visittask/modifyCustomerRetain", r -> {
            customer(r);
            JsonObject v = mStore.find("visits", r.need("visitId", "缺少回访"));
            if (v == null) throw new BackendServer.ApiError("回访不存在");
            return doneVisit(r, v);
        });
        server.route("record/getCustomerRecordList", r -> history(r, customer(r)));

        // intended vehicles: one main one per customer
        server.route("intention/getIntentionVehicleListByICId", r -> {
            customer(r);
            List<JsonObject> rows = newestFirst(mStore.where("vehicleSelects", o -> s(o, "intentionCustomerId").equals(r.p("intentionCustomerId"))));
            rows.sort(Comparator.comparing(o -> Store.num(o, "isMain") != 1));
            JsonObject o = TaskHandlers.paged(r, rows, this::vehicle);
            o.addProperty("size", rows.size());
            return o;
        });
        server.route("intention/createIntentionVehicleSelect", r -> {
            JsonObject c = customer(r);
            JsonObject v = mStore.insert("vehicleSelects", r.record());
            if (mStore.where("vehicleSelects", o -> s(o, "intentionCustomerId").equals(s(c, "id"))).size() == 1) v.addProperty("isMain", 1);
            mainVehicle(c, v);
            return s(v, "id");
        });
        server.route("intention/modifyVehicleSelect", r -> {
            JsonObject v = mStore.find("vehicleSelects", r.need("id", "缺少车型"));
            if (v == null) throw new BackendServer.ApiError("车型不存在");
            Store.merge(v, r.record());
            mainVehicle(mStore.find("customers", s(v, "intentionCustomerId")), v);
            return s(v, "id");
        });
        server.route("intention/deleteVehicleSelect", r -> {
            JsonObject v = mStore.find("vehicleSelects", r.need("vehicleSelectId", "缺少车型"));
            if (v == null) throw new BackendServer.ApiError("车型不存在");
            mStore.table("vehicleSelects").remove(v);
            // the first remaining one (as the list shows them) becomes the main one
            List<JsonObject> rest = newestFirst(mStore.where("vehicleSelects", o -> s(o, "intentionCustomerId").equals(s(v, "intentionCustomerId"))));
            if (Store.num(v, "isMain") == 1 && !rest.isEmpty()) {
                rest.get(0).addProperty("isMain", 1);
                mainVehicle(mStore.find("customers", s(v, "intentionCustomerId")), rest.get(0));
            }
            return "";
        });

        // bookings and deliveries outside a sales order
        server.route("intention/bookingCar", r -> {
            JsonObject c = customer(r);
            JsonObject b = keepRow(r, "bookings");
            c.addProperty("level", "LevelO");
            c.addProperty("toSalesOrderDate", r.has("bookingCarDate") ? r.p("bookingCarDate") : Store.now());
            return s(b, "id");
        });
        server.route("intention/getBookingCarDetail", r -> booking(r, "bookings"));
        server.route("intention/deliveryCar", r -> {
            JsonObject c = customer(r);
            JsonObject b = keepRow(r, "deliveries");
            delivered(mStore, c, r.has("deliveryCarDate") ? r.p("deliveryCarDate") : Store.now());
            return s(b, "id");
        });
        server.route("intention/getDliveryCarDetail", r -> booking(r, "deliveries"));
        server.route(ic + "saveSalesCarRecordInfo", r -> {
            JsonObject c = customer(r);
            JsonObject rec = r.record();
            rec.remove("salesCarRecordId");
            JsonObject a = mStore.first("carRecords", o -> s(o, "intentionCustomerId").equals(s(c, "id")));
            if (a == null) a = mStore.insert("carRecords", rec); else Store.merge(a, rec);
            if (a.has("insuranceEndDate")) {
                JsonObject order = mStore.first("salesOrders", o -> s(o, "intentionCustomerId").equals(s(c, "id")));
                if (order != null) order.addProperty("insuranceEnd", s(a, "insuranceEndDate"));
            }
            return s(a, "id");
        });
    }

    /** The level and main model of the customer follow its main intended vehicle. */
    private void mainVehicle(JsonObject c, JsonObject v) {
        if (c == null || Store.num(v, "isMain") != 1) return;
        for (JsonObject o : mStore.where("vehicleSelects", o -> s(o, "intentionCustomerId").equals(s(c, "id")) && o != v)) {
            o.addProperty("isMain", 0);
        }
        for (String k : new String[]{"brandId", "seriesId", "modeId"}) if (v.has(k)) c.addProperty(k, s(v, k));
    }

    private JsonObject vehicle(JsonObject v) {
        JsonObject o = v.deepCopy();
        JsonObject m = mStore.find("models", s(v, "modeId"));
        JsonObject se = mStore.find("series", s(v, "seriesId"));
        o.addProperty("modeName", m != null ? s(m, "name") : s(v, "modeName"));
        o.addProperty("seriesName", s(se, "name"));
        o.addProperty("brandName", s(mStore.find("brands", s(v, "brandId")), "name"));
        o.addProperty("selectDate", s(v, "createDate"));
        o.addProperty("color", s(v, "color"));
        o.addProperty("remark", s(v, "remark"));
        for (String k : new String[]{"isMain", "isShow", "carBodyPrice"}) o.addProperty(k, (int) Store.num(v, k));
        o.addProperty("discussPrice", Store.num(v, "discussPrice"));
        // the monthly payments, kept as the comma lists the modify call sends
        JsonArray months = new JsonArray();
        String[] desc = s(v, "monthDescription").split(","), amount = s(v, "monthAmount").split(","), num = s(v, "monthOrderNum").split(",");
        for (int i = 0; i < desc.length && !desc[i].isEmpty(); i++) {
            JsonObject mp = new JsonObject();
            mp.addProperty("monthDescription", desc[i]);
            mp.addProperty("monthAmount", i < amount.length ? amount[i] : "0");
            mp.addProperty("monthOrderNum", i < num.length ? num[i] : String.valueOf(i + 1));
            months.add(mp);
        }
        o.add("lstVehicleSelectMonthPojo", months);
        return o;
    }

    /** A return-visit task for the customer, due on the given day. */
    static JsonObject openVisit(Store store, JsonObject c, String due) {
        JsonObject v = new JsonObject();
        v.addProperty("intentionCustomerId", s(c, "id"));
        v.addProperty("salesId", s(c, "salesId"));
        v.addProperty("salesName", store.userName(s(c, "salesId")));
        v.addProperty("plan_time", due);
        return store.insert("visits", v);
    }

    private Object doneVisit(Req r, JsonObject v) {
        JsonObject rec = r.record();
        rec.remove("visitId");
        Store.merge(v, rec);
        if (!v.has("visitResult")) v.addProperty("visitResult", "1");
        // done now: the visitDate VisitHandle sends is the due day it was given (its picker's 下次回访日期), not the day of the visit
        v.addProperty("exec_time", Store.now());
        v.addProperty("salesName", s(r.user(), "name"));
        return s(v, "id");
    }

    /** The customer is delivered: level LevelD and a return visit three days on. */
    static void delivered(Store store, JsonObject c, String date) {
        c.addProperty("level", "LevelD");
        c.addProperty("toGiveCarDate", date);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 3);
        openVisit(store, c, new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
    }

    private JsonObject keepRow(Req r, String table) {
        JsonObject b = mStore.first(table, o -> s(o, "intentionCustomerId").equals(r.p("intentionCustomerId")));
        if (b == null) b = mStore.insert(table, r.record()); else Store.merge(b, r.record());
        return b;
    }

    private Object booking(Req r, String table) {
        JsonObject c = customer(r);
        JsonObject b = mStore.first(table, o -> s(o, "intentionCustomerId").equals(s(c, "id")));
        JsonObject book = mStore.first("bookings", o -> s(o, "intentionCustomerId").equals(s(c, "id")));
        if (b == null) return "";
        JsonObject o = book == null ? new JsonObject() : book.deepCopy();
        Store.merge(o, b);
        o.addProperty("customerId", s(c, "id"));
        o.addProperty("compId", s(c, "compId"));
        o.addProperty("paperWork", (int) Store.num(o, "paperWork"));
        o.addProperty("dealAmount", (long) Store.num(o, "dealAmount"));
        if (!o.has("modelName")) o.addProperty("modelName", s(mStore.find("models", s(o, "modelId")), "name"));
        if (!o.has("orderNumber")) {
            JsonObject order = mStore.first("salesOrders", so -> s(so, "intentionCustomerId").equals(s(c, "id")) && !s(so, "status").equals("cancel"));
            o.addProperty("orderNumber", s(order, "salesOrderNumber"));
        }
        return o;
    }

    /** recordType 0 everything; the history of a customer, newest first, one kind a recordtype. */
    private Object history(Req r, JsonObject c) {
        String id = s(c, "id");
        List<JsonObject> rows = new ArrayList<>();
        rows.add(event(7, "建档", s(c, "createDate"), id, s(c, "remark"), ""));
        for (JsonObject t : mStore.where("tracks", o -> s(o, "customerid").equals(id))) {
            rows.add(event(1, "跟进", s(t, "createtime"), s(t, "id"), s(t, "remark"), s(t, "imgs")));
        }
        for (JsonObject t : mStore.where("invites", o -> s(o, "intentionCustomerId").equals(id))) {
            rows.add(event(2, "邀约", s(t, "createDate"), s(t, "id"), s(t, "remark"), ""));
        }
        for (JsonObject t : mStore.where("testDrives", o -> s(o, "customerId").equals(id))) {
            rows.add(event(3, "试驾", s(t, "createDate"), s(t, "id"), s(t, "modename"), ""));
        }
        for (JsonObject t : mStore.where("postils", o -> s(o, "intentionCustomerId").equals(id))) {
            rows.add(event(4, "批注", s(t, "createDate"), s(t, "id"), s(t, "postilContent"), ""));
        }
        for (JsonObject t : mStore.where("salesOrders", o -> s(o, "intentionCustomerId").equals(id))) {
            rows.add(event(5, "订车", s(t, "createDate"), s(t, "id"), s(t, "salesOrderNumber"), ""));
        }
        for (JsonObject t : mStore.where("visits", o -> s(o, "intentionCustomerId").equals(id) && !s(o, "visitResult").isEmpty())) {
            rows.add(event(13, "回访", s(t, "exec_time"), s(t, "id"), s(t, "suggestion"), s(t, "visitImgs")));
        }
        int type = r.i("recordType", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows) if (type == 0 || Store.num(e, "recordtype") == type) out.add(e);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "recorddate")).reversed());
        JsonObject o = TaskHandlers.paged(r, out, e -> {
            e.addProperty("customerid", id);
            e.addProperty("intentioncustomerid", id);
            return e;
        });
        o.addProperty("endIndex", Math.min(out.size(), r.page() * r.size()));
        return o;
    }

    private static JsonObject event(int type, String name, String date, String id, String content, String imgs) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("recordtype", type);
        o.addProperty("recordName", name);
        o.addProperty("recorddate", date);
        o.addProperty("content1", content);
        o.addProperty("imgs", imgs);
        return o;
    }

    /** The customers the session may see: the whole company for a manager, else the user's own. */
    static List<JsonObject> visible(Store store, Store.Session session) {
        boolean manager = Store.num(session.user, "isSingleDataAuthority") == 1;
        String me = s(session.user, "userId");
        return store.where("customers", o -> s(o, "compId").equals(session.compId)
                && (manager || s(o, "salesId").equals(me)));
    }

    /** Owners are customers whose car is delivered (LevelD); prospects are the others, lost ones aside. */
    static int count(Store store, Store.Session session, boolean owners) {
        int n = 0;
        for (JsonObject c : visible(store, session)) {
            String level = s(c, "level");
            if (owners ? level.equals("LevelD") : !level.equals("LevelD") && !level.equals("LevelF")) n++;
        }
        return n;
    }

    private JsonObject customer(Req r) {
        String id = r.need("intentionCustomerId", "缺少客户");
        JsonObject c = mStore.find("customers", id);
        if (c == null || !s(c, "compId").equals(r.compId())) {
            throw new BackendServer.ApiError("客户不存在");
        }
        return c;
    }

    private static String modelName(Store store, JsonObject c) {
        JsonObject m = store.find("models", s(c, "modeId"));
        return m != null ? s(m, "name") : s(c, "modeName");
    }

    /** The fields the lists and messages show for a customer, under each spelling the beans use. */
    static JsonObject brief(Store store, JsonObject c) {
        JsonObject o = new JsonObject();
        String id = s(c, "id");
        o.addProperty("id", id);
        o.addProperty("intentionCustomerId", id);
        o.addProperty("name", s(c, "name"));
        o.addProperty("customerName", s(c, "name"));
        o.addProperty("mobile", s(c, "mobile"));
        o.addProperty("customerTel", s(c, "mobile"));
        o.addProperty("sex", (int) Store.num(c, "sex"));
        o.addProperty("customerSex", (int) Store.num(c, "sex"));
        o.addProperty("level", s(c, "level"));
        o.addProperty("img_url", s(c, "imgUrl"));
        o.addProperty("imgUrl", s(c, "imgUrl"));
        o.addProperty("customerIcon", s(c, "imgUrl"));
        // the customer's own company, as the customer screens send it
        o.addProperty("compname", s(c, "compName"));
        o.addProperty("companyName", s(c, "compName"));
        String model = modelName(store, c);
        o.addProperty("modename", model);
        o.addProperty("modeName", model);
        for (String[] k : new String[][]{{"brandId", "brandid"}, {"seriesId", "seriesid"}, {"modeId", "modeid"}}) {
            o.addProperty(k[0], s(c, k[0]));
            o.addProperty(k[1], s(c, k[0]));
        }
        o.addProperty("createdate", s(c, "createDate"));
        o.addProperty("createTime", s(c, "createDate"));
        o.addProperty("filingDate", s(c, "createDate"));
        String sales = store.userName(s(c, "salesId"));
        o.addProperty("salesid", s(c, "salesId"));
        o.addProperty("saleId", s(c, "salesId"));
        o.addProperty("salesname", sales);
        o.addProperty("saleName", sales);
        o.addProperty("salesName", sales);
        o.addProperty("nexttracktime", s(c, "nextTrackDate"));
        o.addProperty("nextTrackTime", s(c, "nextTrackDate"));
        o.addProperty("lastTrackTime", s(c, "lastTrackDate"));
        o.addProperty("lastTrackRemark", s(c, "lastTrackRemark"));
        o.addProperty("toSalesOrderDate", s(c, "toSalesOrderDate"));
        o.addProperty("toGiveCarDate", s(c, "toGiveCarDate"));
        return o;
    }

    /** CustomerDetailEntity: the stored fields under the bean's lower-case names. */
    private JsonObject detail(JsonObject c) {
        JsonObject o = brief(mStore, c);
        String[][] names = {{"baseRemark", "baseremark"}, {"buyType", "buytype"}, {"compName", "compname"},
                {"hasChildren", "haschildren"}, {"oldCustomerName", "oldcustomername"},
                {"oldCustomerTel", "oldcustomertel"}, {"oldCustomerRemark", "oldcustomerremark"},
                {"visitTimeType", "visittimetype"}, {"visitType", "visittype"}};
        for (String k : new String[]{"address", "ageType", "area", "birthday", "channel", "channelConcrete",
                "channelConcreteName", "channelName", "city", "contrastmode", "contrastmodename", "email", "im",
                "label", "marriage", "post", "province", "sourceType", "type"}) {
            if (c.has(k)) o.add(k, c.get(k));
        }
        for (String[] k : names) {
            if (c.has(k[0])) o.add(k[1], c.get(k[0]));
        }
        for (String k : new String[]{"province", "city", "area"}) o.addProperty(k, s(c, k));
        return o;
    }

    private JsonObject process(JsonObject c) {
        JsonObject o = brief(mStore, c);
        String id = s(c, "id");
        int tracks = mStore.where("tracks", t -> s(t, "customerid").equals(id)).size();
        int invites = mStore.where("invites", t -> s(t, "intentionCustomerId").equals(id)
                && !s(t, "isCome").isEmpty()).size();
        int visits = mStore.where("visits", t -> s(t, "intentionCustomerId").equals(id)
                && !s(t, "visitResult").isEmpty()).size();
        o.addProperty("totalFinishTrackCount", tracks);
        o.addProperty("totalFinishInviteCount", invites);
        o.addProperty("totalFinishVisitCount", visits);
        o.addProperty("trackStatus", tracks > 0);
        o.addProperty("invitationStatus", mStore.first("invites", t -> s(t, "intentionCustomerId").equals(id)) != null);
        o.addProperty("visitTaskStatus", visits > 0);
        // the open return visit: its due day is the next visit date and the last day it may be done
        JsonObject due = mStore.first("visits", t -> s(t, "intentionCustomerId").equals(id) && s(t, "visitResult").isEmpty());
        if (due != null) for (String k : new String[]{"nextVisitDate", "visitDate"}) o.addProperty(k, s(due, "plan_time"));
        o.addProperty("needStatus", mStore.first("assessments", t -> s(t, "intentionCustomerId").equals(id)) != null);
        o.addProperty("hasNeed", mStore.first("assessments", t -> s(t, "intentionCustomerId").equals(id)) != null);
        o.addProperty("hasSecond", mStore.first("secondVehicles", t -> s(t, "intentionCustomerId").equals(id)) != null);
        o.addProperty("testDriveStatus", mStore.first("testDrives", t -> s(t, "customerId").equals(id)) != null);
        o.addProperty("vehicleSelectStatus", mStore.first("vehicleSelects", t -> s(t, "intentionCustomerId").equals(id)) != null);
        o.addProperty("vehicleStatus", mStore.first("secondVehicles", t -> s(t, "intentionCustomerId").equals(id)) != null);
        o.addProperty("postilStatus", mStore.first("postils", t -> s(t, "intentionCustomerId").equals(id)) != null);
        o.addProperty("manageStatus", mStore.first("managerIntroductions", t -> s(t, "intentionCustomerId").equals(id)) != null);
        JsonObject order = mStore.first("salesOrders", t -> s(t, "intentionCustomerId").equals(id) && !s(t, "status").equals("cancel"));
        o.addProperty("saleOrderStatus", order != null);
        o.addProperty("giveCarStatus", s(c, "level").equals("LevelD"));
        JsonObject car = mStore.first("carRecords", t -> s(t, "intentionCustomerId").equals(id));
        if (car != null) {
            JsonObject info = car.deepCopy();
            info.addProperty("series", s(mStore.find("series", s(car, "seriesId")), "name"));
            info.addProperty("mode", s(mStore.find("models", s(car, "modeId")), "name"));
            info.addProperty("salesOrderNumber", order != null ? s(order, "salesOrderNumber") : "");
            o.add("salesCarRecordInfo", info);
        }
        if (order != null) {
            o.addProperty("amount", Store.num(order, "dealAmount"));
            o.addProperty("receivedAmount", Store.num(order, "receivedAmount"));
            int status = (int) Store.num(order, "status");
            String[] names = ORDER_STATUS[(int) Store.num(order, "orderType")];
            o.addProperty("orderStatusDec", status >= 1 && status <= names.length ? names[status - 1] : "");
            o.addProperty("salesOrderNumber", s(order, "salesOrderNumber"));
            // the order screen's codes: 0 bank mortgage, 1 one-time payment
            String pay = s(order, "paymentMethod");
            o.addProperty("paymentMethodDesc", pay.equals("0") ? "银行按揭" : pay.equals("1") ? "一次性付款" : "");
        }
        return o;
    }

    private Object create(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        r.need("name", "请输入客户姓名");
        if (mStore.first("customers", o -> s(o, "compId").equals(r.compId()) && s(o, "mobile").equals(mobile)) != null) {
            throw new BackendServer.ApiError("该手机号的客户已存在");
        }
        JsonObject c = r.record();
        c.addProperty("compId", r.compId());
        c.addProperty("salesId", r.userId());
        if (!c.has("level")) c.addProperty("level", "LevelC");
        if (!c.has("nextTrackDate")) c.addProperty("nextTrackDate", nextDate(s(c, "level")));
        mStore.insert("customers", c);
        mainModel(c);
        if (c.has("remark") || c.has("trackMode")) {
            JsonObject t = track(r, c);
            t.addProperty("trackmode", s(c, "trackMode"));
            t.addProperty("remark", s(c, "remark"));
            t.addProperty("processmsg", s(c, "nextRemark"));
            mStore.insert("tracks", t);
        }
        return s(c, "id");
    }

    private Object modify(Req r) {
        JsonObject c = customer(r);
        JsonObject rec = r.record();
        rec.remove("intentionCustomerId");
        Store.merge(c, rec);
        if (rec.has("modeId")) mainModel(c);
        return s(c, "id");
    }

    /** The customer's main intended model is its main intended vehicle (车型选择), made the first time. */
    private void mainModel(JsonObject c) {
        if (s(c, "modeId").isEmpty()) return;
        JsonObject v = mStore.first("vehicleSelects", o -> s(o, "intentionCustomerId").equals(s(c, "id")) && Store.num(o, "isMain") == 1);
        if (v != null && s(v, "modeId").equals(s(c, "modeId"))) return;
        if (v == null) {
            v = new JsonObject();
            v.addProperty("intentionCustomerId", s(c, "id"));
            v.addProperty("isMain", 1);
            mStore.insert("vehicleSelects", v);
        }
        for (String k : new String[]{"brandId", "seriesId", "modeId"}) v.addProperty(k, s(c, k));
        JsonObject m = mStore.find("models", s(c, "modeId"));
        if (m != null) for (String k : new String[]{"carBodyPrice", "discussPrice"}) v.addProperty(k, Store.num(m, "price"));
    }

    private JsonObject track(Req r, JsonObject c) {
        JsonObject t = new JsonObject();
        t.addProperty("customerid", s(c, "id"));
        t.addProperty("salesName", s(r.user(), "name"));
        t.addProperty("salesId", r.userId());
        t.addProperty("prelevel", s(c, "level"));
        t.addProperty("currentlevel", s(c, "level"));
        t.addProperty("level", s(c, "level"));
        t.addProperty("createtime", Store.now());
        t.addProperty("trackdate", Store.now());
        t.addProperty("exectracktime", Store.now());
        t.addProperty("status", 1);
        return t;
    }

    private Object createTrack(Req r) {
        JsonObject c = customer(r);
        JsonObject t = track(r, c);
        Store.merge(t, r.record());
        t.remove("intentionCustomerId");
        String level = r.has("currentlevel") ? r.p("currentlevel") : s(c, "level");
        t.addProperty("currentlevel", level);
        t.addProperty("level", level);
        t.addProperty("result", r.i("result", 1));
        if (t.has("failTag")) {
            // several reasons come comma-joined ("f1,f2"); their names are kept the same way
            List<String> names = new ArrayList<>();
            for (String one : r.p("failTag").split(",")) {
                JsonObject tag = mStore.first("failTags", o -> s(o, "value").equals(one.trim()));
                if (tag != null) names.add(s(tag, "desc"));
            }
            t.addProperty("failTagName", String.join(",", names));
        }
        mStore.insert("tracks", t);
        if (level.equals("LevelF")) {
            // a defeat waits for the manager's approval; the customer keeps its level until then
            JsonObject a = TaskHandlers.openAudit(mStore, r, "1", c, s(c, "id"));
            a.addProperty("failTagName", s(t, "failTagName"));
            a.addProperty("failType", r.i("failType", 0));
            a.addProperty("fModeName", r.p("fmodename"));
            a.addProperty("remark", r.p("remark"));
            level = s(c, "level");
        }
        c.addProperty("level", level);
        c.addProperty("lastTrackDate", Store.now());
        c.addProperty("lastTrackRemark", r.p("remark"));
        c.addProperty("nextTrackDate", r.has("nextdate") ? r.p("nextdate") : nextDate(level));
        return s(t, "id");
    }

    /** Next follow-up date from the level's interval in the seed. */
    String nextDate(String level) {
        JsonObject l = mStore.first("customerLevels", o -> s(o, "level_code").equals(level));
        int days = l == null ? 7 : (int) Store.num(l, "nextDays");
        if (days <= 0) return "";
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    private Object keep(Req r, String table) {
        customer(r);
        JsonObject rec = mStore.first(table, o -> s(o, "intentionCustomerId").equals(r.p("intentionCustomerId")));
        if (rec == null) {
            rec = mStore.insert(table, r.record());
        } else {
            Store.merge(rec, r.record());
        }
        return s(rec, "id");
    }

    private Object kept(Req r, String table) {
        customer(r);
        JsonObject rec = mStore.first(table, o -> s(o, "intentionCustomerId").equals(r.p("intentionCustomerId")));
        if (rec == null) return "";
        JsonObject o = rec.deepCopy();
        // the demand evaluation is sent with modelId/modelName, the second-hand car with modeId/modeName/price
        String modelId = rec.has("modelId") ? s(rec, "modelId") : s(rec, "modeId");
        JsonObject m = mStore.find("models", modelId);
        String name = m != null ? s(m, "name") : rec.has("modelName") ? s(rec, "modelName") : s(rec, "modeName");
        o.addProperty("modelId", modelId);
        o.addProperty("modelName", name);
        o.addProperty("modeName", name);
        o.addProperty("strPrice", s(rec, "price"));
        for (String k : new String[]{"remark", "assessor", "assessmentDate"}) o.addProperty(k, s(rec, k));
        return o;
    }

    private Object createTestDrive(Req r) {
        JsonObject c = mStore.find("customers", r.need("customerId", "缺少客户"));
        if (c == null) throw new BackendServer.ApiError("客户不存在");
        JsonObject t = r.record();
        t.addProperty("salesId", r.userId());
        t.addProperty("compId", r.compId());
        t.addProperty("testdrivedate", r.p("testDriveDate"));
        t.addProperty("modename", r.has("modeName") ? r.p("modeName") : modelName(mStore, t));
        t.addProperty("testdrivePath", s(mStore.find("testDriveLines", r.p("testDriveLine")), "name"));
        t.addProperty("testDriveResultName", s(mStore.find("testDriveResults", r.p("testDriveResult")), "name"));
        return s(mStore.insert("testDrives", t), "id");
    }

    private Object list(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String key = val(r, "searchKey");
        for (JsonObject c : visible(mStore, r.session)) {
            if (!key.isEmpty() && !s(c, "name").contains(key) && !s(c, "mobile").contains(key)) continue;
            if (!match(r, "level", c, "level") || !match(r, "seriesId", c, "seriesId")
                    || !match(r, "saleId", c, "salesId") || !match(r, "buyType", c, "buyType")
                    || !match(r, "province", c, "province") || !match(r, "city", c, "city")
                    || !match(r, "area", c, "area")) continue;
            if (!val(r, "customerName").isEmpty() && !s(c, "name").contains(val(r, "customerName"))) continue;
            String remark = val(r, "trackRemark");
            if (!remark.isEmpty() && mStore.first("tracks", t -> s(t, "customerid").equals(s(c, "id"))
                    && s(t, "remark").contains(remark)) == null) continue;
            if (!range(r, "CreateDate", s(c, "createDate")) || !range(r, "NextTrackDate", s(c, "nextTrackDate"))
                    || !range(r, "LastTrackDate", s(c, "lastTrackDate"))) continue;
            String id = s(c, "id");
            if (!times(r, "trackCount", mStore.where("tracks", o -> s(o, "customerid").equals(id)).size())
                    || !times(r, "testDriveCount", mStore.where("testDrives", o -> s(o, "customerId").equals(id)).size())) continue;
            rows.add(c);
        }
        rows = newestFirst(rows);
        JsonArray datas = new JsonArray();
        for (JsonObject c : Store.page(rows, r.page(), r.size())) datas.add(process(c));
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        o.addProperty("totalSize", rows.size());
        o.addProperty("intentionCustomerSize", count(mStore, r.session, false));
        return o;
    }

    /** A filter value, with the "null", "-1" and "0" the screens send for "any" read as empty. */
    static String val(Req r, String name) {
        String v = r.p(name);
        return v.equals("null") || v.equals("-1") ? "" : v;
    }

    private static boolean match(Req r, String param, JsonObject c, String field) {
        String v = val(r, param);
        if (v.isEmpty()) return true;
        for (String one : v.split(",")) {
            if (one.equals(s(c, field))) return true;
        }
        return false;
    }

    /** The filter's count bands: 1 one to three times, 2 four to six, 3 more than six, 4 never. */
    private static boolean times(Req r, String name, int n) {
        switch (val(r, name)) {
            case "1": return n >= 1 && n <= 3;
            case "2": return n >= 4 && n <= 6;
            case "3": return n > 6;
            case "4": return n == 0;
            default: return true;
        }
    }

    /** The filter screen sends a range's start date as max… and its end date as min…. */
    private static boolean range(Req r, String name, String date) {
        String min = val(r, "max" + name), max = val(r, "min" + name);
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        return (min.isEmpty() || d.compareTo(min) >= 0) && (max.isEmpty() || (!d.isEmpty() && d.compareTo(max) <= 0));
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "createDate")).thenComparing(o -> Long.parseLong("0" + s(o, "id").replaceAll("\\D", ""))).reversed());
        return out;
    }
}
