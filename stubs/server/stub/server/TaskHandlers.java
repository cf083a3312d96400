/*
 * Part of the backend stand-in (stubs/server): the task dashboard. The to-do and today's
 * achievement counts, computed from the stored customers, follow-ups, invitations, comments,
 * traffic records, test drives and orders; the task lists (traffic, follow-ups, invitations, return
 * visits, comments, renewal reminders, this month's records) per salesperson and their per-salesperson
 * group counts; defeat and order approvals.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Store.s;

/**
 * Answers the task dashboard routes that register binds, reading and updating the shared Store
 * through mStore, which register must set first. Most list routes narrow a table in three steps.
 * mine keeps the company's rows, and only the user's own unless the user is a manager. of then
 * keeps the salesperson the caller picked. A date window filters last. paged then renders each row
 * into the field names the client reads. group and perSales count the same rows per salesperson of
 * the company. finish decides an approval and moves the customer to LevelF or the order to a new
 * status.
 */
public class TaskHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        server.route("stat/getTaskStat", this::taskStat);
        server.route("stat/getTodayAchievementStat", this::todayStat);

        server.route("flux/getCustomerFluxList", r -> paged(r, newest(fluxes(r)), o -> flux(o)));
        server.route("flux/getFluxStatBySaleId", r -> fluxStat(fluxes(r), s(r.user(), "name")));
        server.route("flux/getFluxGroupStatBySaleId", r -> group(r, "fluxes", "saleId", null));
        server.route("track/getTrackListBySaleId", this::trackList);
        server.route("track/getTrackCountGroupBySaleIds", r -> group(r, "customers", "salesId", "track"));
        server.route("customer/getInviteListBySaleId", r -> paged(r, newest(windowed(r, mine(r, "invites", "salesId"),
                "inviteDate", "isCome", "modifyTime", 4)), o -> withCustomer(o, "intentionCustomerId")));
        server.route("customer/getInviteGroupStatBySaleId", r -> group(r, "invites", "salesId", "isCome"));
        server.route("customer/getPostilCountGroupBySaleIds", r -> group(r, "postils", "toSalesId", "read"));
        server.route("customer/getPostilListBySaleId", this::postils);
        server.route("customer/batchReadPostils", r -> {
            for (JsonObject p : of(r, mine(r, "postils", "toSalesId"), "toSalesId")) p.addProperty("status", 1);
            return "";
        });
        server.route("visittask/getRetainListBySaleId", r -> paged(r, newest(windowed(r, mine(r, "visits", "salesId"),
                "plan_time", "visitResult", "exec_time", 0)), this::visit));
        server.route("visittask/getRetainCountGroupBySaleIds", r -> group(r, "visits", "salesId", "visitResult"));
        server.route("proxy/getInsuranceExpiredRemindList", this::insuranceTips);
        server.route("proxy/getInsuranceExpiredRemindCount", this::insuranceGroup);
        server.route("audit/getAuditList", r -> auditList(r, "1"));
        server.route("audit/getSalesOrderAuditList", r -> auditList(r, "2"));
        server.route("common/workFlowAudit/finishWorkFlowAudit", r -> {
            finish(r, mStore.find("audits", r.need("workFlowId", "缺少审批")), r.p("result"), r.p("suggestion"), r.p("redistributionSalesId"));
            return "";
        });
        server.route("common/workFlowAudit/batchFinishWorkFlowAudit", r -> {
            for (JsonElement e : JsonParser.parseString(r.need("detailArray", "请选择审批项")).getAsJsonArray()) {
                // each item's reason is the salesperson picked to take a rejected defeat over
                finish(r, mStore.find("audits", s(e.getAsJsonObject(), "id")), r.p("result"), r.p("suggestion"), s(e.getAsJsonObject(), "reason"));
            }
            return "";
        });
        String ic = "sales/intention_customer/";
        server.route(ic + "getICGroupListBySaleId", r -> monthList(r, "record"));
        server.route(ic + "getICGroupStatBySaleId", r -> monthGroup(r, "record"));
        server.route(ic + "getComeCustomerListStatBySaleId", r -> monthList(r, "come"));
        server.route(ic + "getComeCustomerGroupStatBySaleId", r -> monthGroup(r, "come"));
        server.route("intention/getTestDriveListBySalesId", r -> monthList(r, "drive"));
        server.route("intention/getTestDriveStatBySalesIds", r -> monthGroup(r, "drive"));
    }

    /** The salespeople of the caller's company. */
    private List<JsonObject> staff(Req r) {
        return mStore.where("users", u -> Store.arr(u, "companies").toString().contains("\"" + r.compId() + "\"")
                && Store.arr(u, "resourceUrlList").toString().contains("app:sales"));
    }

    /** A page of rows in the list envelope the beans read (datas, totalSize and the paging fields). */
    static JsonObject paged(Req r, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> view) {
        JsonArray datas = new JsonArray();
        for (JsonObject o : Store.page(rows, r.page(), r.size())) datas.add(view.apply(o));
        JsonObject o = new JsonObject();
        o.add("datas", datas);
        o.addProperty("totalSize", rows.size());
        o.addProperty("size", rows.size());
        o.addProperty("curPage", r.page());
        o.addProperty("perPageSize", r.size());
        // Rounds up: 45 rows at size 20 give (45 + 19) / 20 = 3 pages, and no rows give 0.
        o.addProperty("totalPages", (rows.size() + r.size() - 1) / r.size());
        return o;
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        return CustomerHandlers.newestFirst(rows);
    }

    /** The date n days from today (negative for the past). */
    static String day(int n) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, n);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    private static String d10(String date) {
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    /** The rows of the salesperson named by saleId (a manager's pick), else the caller's own. */
    private List<JsonObject> of(Req r, List<JsonObject> rows, String ownerField) {
        String sale = CustomerHandlers.val(r, "saleId").isEmpty() ? CustomerHandlers.val(r, "salesId") : CustomerHandlers.val(r, "saleId");
        if (sale.isEmpty()) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (s(o, ownerField).equals(sale)) out.add(o);
        return out;
    }

    /** searchType dueType (visits 0, invitations 4) due today or overdue, 4 or 5 due in the next 7 days; 1, 2, 3 done today, this week, this month. */
    private List<JsonObject> windowed(Req r, List<JsonObject> rows, String dueField, String doneField, String doneDate, int dueType) {
        int type = r.i("searchType", dueType);
        List<JsonObject> out = new ArrayList<>();
        // The owner field comes from the first row: saleId when that row has one, else salesId,
        // which an empty list also gets because s of null is "".
        for (JsonObject o : of(r, rows, s(firstRow(rows), "saleId").isEmpty() ? "salesId" : "saleId")) {
            boolean done = !s(o, doneField).isEmpty();
            String due = d10(s(o, dueField)), at = d10(s(o, doneDate));
            boolean keep;
            // For invitations (dueType 4), searchType 4 keeps undone rows due today or earlier and
            // 5 keeps those due in the next 7 days. For visits (dueType 0), those cases are 0 and
            // 4. Any other type keeps done rows whose done date falls on or after today (1), seven
            // days ago (2) or thirty days ago.
            if (type == dueType) keep = !done && due.compareTo(day(0)) <= 0;
            else if (type == (dueType == 0 ? 4 : 5)) keep = !done && due.compareTo(day(0)) > 0 && due.compareTo(day(7)) <= 0;
            else keep = done && at.compareTo(day(type == 1 ? 0 : type == 2 ? -7 : -30)) >= 0;
            if (keep) out.add(o);
        }
        return out;
    }

    private static JsonObject firstRow(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A row with the customer's card fields added. */
    private JsonObject withCustomer(JsonObject row, String idField) {
        JsonObject c = mStore.find("customers", s(row, idField));
        JsonObject o = c == null ? new JsonObject() : CustomerHandlers.brief(mStore, c);
        for (Map.Entry<String, JsonElement> e : row.entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("tel", s(c, "mobile"));
        o.addProperty("buildDate", s(c, "createDate"));
        o.addProperty("salesid", s(c, "salesId"));
        o.addProperty("isCome", s(row, "isCome").isEmpty() ? 0 : (int) Store.num(row, "isCome"));
        return o;
    }

    // ---- traffic ----

    /** searchType 7 the to-dos, 2 the done ones within dateType (1 today, 4 seven days, 5 a month). */
    private List<JsonObject> fluxes(Req r) {
        boolean todo = r.p("searchType").equals("7");
        int dateType = r.i("dateType", 0);
        String from = dateType == 1 ? day(0) : dateType == 4 ? day(-7) : dateType == 5 ? day(-30) : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : of(r, mine(r, "fluxes", "saleId"), "saleId")) {
            boolean done = Store.num(f, "status") == 1;
            // With an unknown dateType, from is "", and every handled row passes because any
            // string compares at or above "".
            if (todo ? !done : done && d10(s(f, "accessDate")).compareTo(from) >= 0) out.add(f);
        }
        return out;
    }

    private JsonObject flux(JsonObject f) {
        JsonObject o = new JsonObject();
        String[][] names = {{"accessDate", "accessdate"}, {"accessTime", "accesstime"}, {"leaveTime", "leavetime"},
                {"customerName", "customername"}, {"qtRemark", "qtremark"}, {"saleId", "salesid"},
                {"saleName", "salesname"}, {"channel", "chunnel"}, {"modename", "modename"}, {"creatorName", "creatername"}};
        for (String[] n : names) o.addProperty(n[1], s(f, n[0]));
        // the add screen sends the day as accessDate and "HH:mm" as accessTime; the lists read a full timestamp
        String at = s(f, "accessTime");
        if (at.length() == 5) o.addProperty("accesstime", d10(s(f, "accessDate")) + " " + at + ":00");
        for (String k : new String[]{"id", "tel", "label", "brandId", "seriesId", "modeId", "sourceType", "channelName",
                "channelConcrete", "channelConcreteName"}) o.addProperty(k, s(f, k));
        for (String[] n : new String[][]{{"accessType", "accesstype"}, {"contactType", "contactType"}, {"count", "count"},
                {"recordType", "recordtype"}, {"status", "status"}}) o.addProperty(n[1], (int) Store.num(f, n[0]));
        if (s(f, "recordType").isEmpty()) o.addProperty("recordtype", -1);
        o.addProperty("fluxType", s(f, "saleId").isEmpty() ? 0 : 1);
        return o;
    }

    private JsonObject fluxStat(List<JsonObject> rows, String name) {
        JsonObject o = new JsonObject();
        int toIc = 0, not = 0, todo = 0, done = 0;
        for (JsonObject f : rows) {
            if (Store.num(f, "status") == 1) done++; else todo++;
            if (s(f, "recordType").equals("1")) toIc++;
            if (s(f, "recordType").equals("0")) not++;
        }
        o.addProperty("finishCount", done);
        o.addProperty("notFinishCount", todo);
        o.addProperty("fluxToICCount", toIc);
        o.addProperty("notFluxToICCount", not);
        o.addProperty("salesName", name);
        return o;
    }

    /**
     * Per-salesperson counts of a table for the manager's group screens: finished rows have doneField
     * filled in ("track": customers due for follow-up; "read": comments read; null: traffic handled).
     */
    private JsonObject group(Req r, String table, String owner, String doneField) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject u : staff(r)) counts.put(s(u, "userId"), new int[4]);
        List<JsonObject> rows = table.equals("customers") ? CustomerHandlers.visible(mStore, r.session) : mine(r, table, owner);
        int allTodo = 0, allDone = 0, toIc = 0, notIc = 0;
        for (JsonObject o : rows) {
            int[] c = counts.get(s(o, owner));
            // Rows owned by anyone who is not a listed salesperson of the company are skipped, so
            // the totals cover only the listed staff.
            if (c == null) continue;
            boolean done;
            if ("track".equals(doneField)) {
                String next = s(o, "nextTrackDate");
                // A customer with no next date, a date after today, or level F counts as done, so
                // only customers due today or overdue are to-dos.
                done = next.isEmpty() || d10(next).compareTo(day(0)) > 0 || s(o, "level").equals("LevelF");
            } else if ("read".equals(doneField)) {
                done = Store.num(o, "status") == 1;
            } else if (doneField == null) {
                done = Store.num(o, "status") == 1;
                if (s(o, "recordType").equals("1")) { c[2]++; toIc++; }
                if (s(o, "recordType").equals("0")) { c[3]++; notIc++; }
            } else {
                done = !s(o, doneField).isEmpty();
            }
            // isProcessed 1 counts only done rows and 0 only undone ones; any other value counts
            // both.
            if (r.p("isProcessed").equals("1") && !done || r.p("isProcessed").equals("0") && done) continue;
            if (done) { c[1]++; allDone++; } else { c[0]++; allTodo++; }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("salesId", e.getKey());
            o.addProperty("salesName", mStore.userName(e.getKey()));
            o.addProperty("notFinishCount", e.getValue()[0]);
            o.addProperty("finishCount", e.getValue()[1]);
            o.addProperty("fluxToICCount", e.getValue()[2]);
            o.addProperty("notFluxToICCount", e.getValue()[3]);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("allToDoCount", allTodo);
        o.addProperty("allDoneCount", allDone);
        o.addProperty("allFluxToICCount", toIc);
        o.addProperty("allNotFluxToICCount", notIc);
        o.add("lstTaskStatSalePojo", list);
        return o;
    }

    // ---- follow-ups, visits, renewal ----

    /** searchType 0 due today or overdue, 4 due in 7 days (customers); 1-3 follow-ups done in the window. */
    private Object trackList(Req r) {
        int type = r.i("searchType", 0);
        String levels = CustomerHandlers.val(r, "levels");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : of(r, CustomerHandlers.visible(mStore, r.session), "salesId")) {
            // Wrapping both the list and the level in commas matches whole codes only, so a code
            // never matches inside a longer one.
            if (!levels.isEmpty() && !("," + levels + ",").contains("," + s(c, "level") + ",")) continue;
            if (s(c, "level").equals("LevelF")) continue;
            String next = d10(s(c, "nextTrackDate")), last = "";
            // the newest follow-up on record, the one written with the customer's filing included
            for (JsonObject t : mStore.where("tracks", t -> s(t, "customerid").equals(s(c, "id")))) {
                if (d10(s(t, "createtime")).compareTo(last) > 0) last = d10(s(t, "createtime"));
            }
            boolean keep;
            if (type == 0) keep = !next.isEmpty() && next.compareTo(day(0)) <= 0;
            else if (type == 4) keep = next.compareTo(day(0)) > 0 && next.compareTo(day(7)) <= 0;
            else keep = !last.isEmpty() && last.compareTo(day(type == 1 ? 0 : type == 2 ? -7 : -30)) >= 0;
            if (keep) rows.add(c);
        }
        return paged(r, rows, c -> {
            JsonObject o = CustomerHandlers.brief(mStore, c);
            o.addProperty("customerid", s(c, "id"));
            o.addProperty("intentionModeName", s(o, "modeName"));
            o.addProperty("lastRemark", s(c, "lastTrackRemark"));
            o.addProperty("lstRemark", s(c, "lastTrackRemark"));
            o.addProperty("trackdate", s(c, "nextTrackDate"));
            o.addProperty("createtime", s(c, "createDate"));
            return o;
        });
    }

    JsonObject visit(JsonObject v) {
        JsonObject o = withCustomer(v, "intentionCustomerId");
        o.addProperty("customer_id", s(v, "intentionCustomerId"));
        o.addProperty("customerId", s(v, "intentionCustomerId"));
        o.addProperty("salesman_id", s(v, "salesId"));
        o.addProperty("is_processed", s(v, "visitResult").isEmpty() ? 0 : 1);
        o.addProperty("visit_result", (int) Store.num(v, "visitResult"));
        o.addProperty("visit_type", (int) Store.num(v, "visitType"));
        o.addProperty("visit_pattern_id", s(v, "visitMode"));
        o.addProperty("visit_pattern_name", s(v, "visitModeName"));
        o.addProperty("customer_suggestion", s(v, "suggestion"));
        o.addProperty("executor_names", s(v, "salesName"));
        return o;
    }

    /** Delivered customers whose insurance (from the order archive) ends within month months. */
    private Object insuranceTips(Req r) {
        // A month is 30 days and at least one month is used, so month 2 ends the window 60 days
        // from today.
        String until = day(30 * Math.max(1, r.i("month", 1)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : of(r, mine(r, "salesOrders", "salesId"), "salesId")) {
            String end = d10(s(order, "insuranceEnd"));
            if (!end.isEmpty() && end.compareTo(day(0)) >= 0 && end.compareTo(until) <= 0) rows.add(order);
        }
        return paged(r, rows, order -> {
            JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
            JsonObject b = CustomerHandlers.brief(mStore, c == null ? new JsonObject() : c);
            JsonObject o = new JsonObject();
            o.addProperty("customerId", s(order, "intentionCustomerId"));
            o.addProperty("customerName", s(b, "name"));
            o.addProperty("customerSex", (int) Store.num(b, "sex"));
            o.addProperty("customerLevel", s(b, "level"));
            o.addProperty("customerImgUrl", s(b, "imgUrl"));
            o.addProperty("customerCompName", s(b, "compname"));
            o.addProperty("counselorName", s(b, "salesName"));
            o.addProperty("modeName", s(b, "modeName"));
            o.addProperty("insuranceEnd", s(order, "insuranceEnd"));
            return o;
        });
    }

    /** status 0 unread, 1 read: one row per customer with comments to the salesperson, newest comment first. */
    private Object postils(Req r) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject p : newest(of(r, mine(r, "postils", "toSalesId"), "toSalesId"))) {
            if ((int) Store.num(p, "status") != r.i("status", 0)) continue;
            // Rows arrive newest first, so the comment kept for each customer is its newest one
            // with the requested status.
            if (rows.containsKey(s(p, "intentionCustomerId"))) continue;
            JsonObject row = withCustomer(p, "intentionCustomerId");
            row.addProperty("customerName", s(row, "name"));
            row.addProperty("mobile", s(row, "tel"));
            row.addProperty("salesId", s(p, "toSalesId"));
            row.addProperty("salesName", mStore.userName(s(p, "toSalesId")));
            row.addProperty("content", s(p, "postilContent"));
            row.addProperty("lastContent", s(p, "postilContent"));
            rows.put(s(p, "intentionCustomerId"), row);
        }
        return paged(r, new ArrayList<>(rows.values()), o -> o);
    }

    /** Per-salesperson counts of policies ending within the next month. */
    private Object insuranceGroup(Req r) {
        List<String> owners = new ArrayList<>();
        for (JsonObject order : mine(r, "salesOrders", "salesId")) {
            String end = d10(s(order, "insuranceEnd"));
            if (!end.isEmpty() && end.compareTo(day(0)) >= 0 && end.compareTo(day(30)) <= 0) owners.add(s(order, "salesId"));
        }
        return perSales(r, owners, "notFinishCount", "allToDoCount", "lstTaskStatSalePojo");
    }

    /** One row per salesperson of the company with how many of owners are theirs (countField), and their sum. */
    private JsonObject perSales(Req r, List<String> owners, String countField, String allField, String listField) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject u : staff(r)) counts.put(s(u, "userId"), 0);
        int all = 0;
        for (String owner : owners) {
            // Owners who are not salespeople of the company are neither listed nor added to the
            // total.
            if (counts.containsKey(owner)) {
                counts.put(owner, counts.get(owner) + 1);
                all++;
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("salesId", e.getKey());
            o.addProperty("salesName", mStore.userName(e.getKey()));
            o.addProperty(countField, e.getValue());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty(allField, all);
        o.add(listField, list);
        return o;
    }

    // ---- approvals ----

    /** The approvals given to the caller: documentType 1 defeat, 2 order; searchType 1 waiting, 2 finished. */
    private Object auditList(Req r, String documentType) {
        boolean todo = r.p("searchType").equals("1");
        List<JsonObject> rows = mStore.where("audits", a -> s(a, "compId").equals(r.compId()) && s(a, "auditUserId").equals(r.userId())
                && s(a, "documentType").equals(documentType) && s(a, "result").isEmpty() == todo);
        return paged(r, newest(rows), a -> {
            JsonObject o = withCustomer(a, "intentionCustomerId");
            o.addProperty("saleName", s(o, "salesName"));
            o.addProperty("customerTel", s(o, "tel"));
            o.addProperty("result", (int) Store.num(a, "result"));
            o.addProperty("failType", (int) Store.num(a, "failType"));
            o.addProperty("fModeName", s(a, "fModeName"));
            JsonObject order = mStore.first("salesOrders", so -> s(so, "salesOrderNumber").equals(s(a, "sourceNumber")));
            if (order != null) {
                o.addProperty("modeName", s(mStore.find("models", s(order, "modeId")), "name"));
                o.addProperty("dealAmount", Store.num(order, "dealAmount"));
                o.addProperty("orderAmount", OrderHandlers.beforeDiscounts(mStore, order));
                o.addProperty("orderDate", s(order, "orderDate"));
                o.addProperty("remark", s(order, "remark"));
            }
            return o;
        });
    }

    /** Result 1 passes, 2 rejects: a defeat goes to level F or back (optionally to another salesperson); an order goes on or back to draft. */
    private void finish(Req r, JsonObject a, String result, String suggestion, String salesId) {
        // An approval can be finished only once; in a batch, items before a failing one stay
        // finished.
        if (a == null || !s(a, "result").isEmpty()) throw new BackendServer.ApiError("审批不存在或已处理");
        a.addProperty("result", result);
        a.addProperty("suggestion", suggestion);
        a.addProperty("auditTime", Store.now());
        a.addProperty("auditUserName", s(r.user(), "name"));
        boolean pass = result.equals("1");
        if (s(a, "documentType").equals("1")) {
            JsonObject c = mStore.find("customers", s(a, "intentionCustomerId"));
            if (c == null) return;
            if (pass) {
                c.addProperty("level", "LevelF");
                c.addProperty("nextTrackDate", "");
            } else if (!salesId.isEmpty()) {
                c.addProperty("salesId", salesId);
            }
        } else {
            JsonObject order = mStore.first("salesOrders", so -> s(so, "salesOrderNumber").equals(s(a, "sourceNumber")));
            if (order == null) return;
            // A pass sets every status to 3; a rejection sets the audit statuses to 2 and the
            // order status to 1.
            order.addProperty("salesOrderAuditStatus", pass ? 3 : 2);
            order.addProperty("status", pass ? 3 : 1);
            order.addProperty("auditStatus", pass ? "3" : "2");
        }
    }

    /** Opens an approval of a defeat (1) or an order (2) for the customer, given to the company's manager (who sees the whole company's data). */
    static JsonObject openAudit(Store store, Req r, String documentType, JsonObject c, String sourceNumber) {
        JsonObject a = new JsonObject();
        a.addProperty("compId", r.compId());
        a.addProperty("documentType", documentType);
        a.addProperty("auditType", documentType);
        a.addProperty("auditProject", documentType.equals("1") ? "战败审批" : "订单审批");
        a.addProperty("intentionCustomerId", s(c, "id"));
        a.addProperty("sourceNumber", sourceNumber);
        a.addProperty("salesId", s(c, "salesId"));
        // The approver is the first user of the company with isSingleDataAuthority 1; with none,
        // the audit's approver fields stay "".
        JsonObject approver = store.first("users", u -> Store.arr(u, "companies").toString().contains("\"" + r.compId() + "\"")
                && Store.num(u, "isSingleDataAuthority") == 1);
        a.addProperty("auditUserId", s(approver, "userId"));
        a.addProperty("auditUserName", s(approver, "name"));
        store.insert("audits", a);
        a.addProperty("taskId", "T" + s(a, "id"));
        return a;
    }

    // ---- this month's records, store visits, test drives ----

    /**
     * The rows behind a monthly tile: "record" customers filed (searchType 1), or customers by their order:
     * 2 ordered, 3 delivered, 4 (or dateType 5) approved and waiting for delivery; "come" traffic that came, "drive" test drives.
     */
    private List<JsonObject> month(Req r, String kind) {
        String from = CustomerHandlers.val(r, "startDate"), to = CustomerHandlers.val(r, "endDate");
        int dateType = r.i("dateType", r.i("searchRange", 3));
        // Without a startDate, dateType 1 starts today, 2 seven days ago and others on the first
        // of this month ("yyyy-MM-" plus "01"); dateType 4 leaves no lower bound.
        if (from.isEmpty() && dateType != 4) from = dateType == 1 ? day(0) : dateType == 2 ? day(-7) : Store.today().substring(0, 8) + "01";
        String key = CustomerHandlers.val(r, "searchKey");
        int orderStatus = r.i("orderStatus", -1);
        int type = kind.equals("record") ? r.i("searchType", 1) : 0;
        boolean orders = type >= 2, waiting = orders && (type == 4 || dateType == 5);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = orders ? mine(r, "salesOrders", "salesId") : kind.equals("record") ? CustomerHandlers.visible(mStore, r.session)
                : kind.equals("come") ? mine(r, "fluxes", "saleId") : mine(r, "testDrives", "salesId");
        String dateField = kind.equals("come") ? "accessDate" : type == 3 ? "deliveryDate" : "createDate";
        for (JsonObject o : of(r, rows, kind.equals("come") ? "saleId" : "salesId")) {
            String d = d10(s(o, dateField));
            // Orders waiting for delivery skip the date checks; they are kept only when they have
            // no delivery date and a status of 3 or more.
            if (waiting ? !s(o, "deliveryDate").isEmpty() || Store.num(o, "status") < 3
                    : d.isEmpty() || d.compareTo(from) < 0 || !to.isEmpty() && d.compareTo(to) > 0) continue;
            JsonObject c = kind.equals("record") && !orders ? o : mStore.find("customers",
                    kind.equals("drive") ? s(o, "customerId") : s(o, "intentionCustomerId"));
            if (!kind.equals("drive") && c == null) continue;
            if (!key.isEmpty() && !s(c, "name").contains(key) && !s(c, "mobile").contains(key)) continue;
            // Keeps only customers whose first stored order has that status; test drives with no
            // customer skip this check.
            if (orderStatus > 0 && c != null) {
                JsonObject order = mStore.first("salesOrders", so -> s(so, "intentionCustomerId").equals(s(c, "id")));
                if (order == null || (int) Store.num(order, "status") != orderStatus) continue;
            }
            out.add(orders ? c : o);
        }
        return newest(out);
    }

    private Object monthList(Req r, String kind) {
        return paged(r, month(r, kind), o -> {
            if (kind.equals("drive")) {
                JsonObject c = mStore.find("customers", s(o, "customerId"));
                JsonObject v = c == null ? new JsonObject() : CustomerHandlers.brief(mStore, c);
                v.addProperty("customerid", s(o, "customerId"));
                v.addProperty("testdrivedate", s(o, "testdrivedate"));
                v.addProperty("modename", s(o, "modename"));
                return v;
            }
            JsonObject c = kind.equals("record") ? o : mStore.find("customers", s(o, "intentionCustomerId"));
            JsonObject v = CustomerHandlers.brief(mStore, c);
            v.addProperty("tel", s(c, "mobile"));
            v.addProperty("customerInfoId", s(c, "id"));
            JsonObject order = mStore.first("salesOrders", so -> s(so, "intentionCustomerId").equals(s(c, "id")));
            if (order != null) {
                v.addProperty("orderStatus", (int) Store.num(order, "status"));
                v.addProperty("orderNumber", s(order, "salesOrderNumber"));
                v.addProperty("salesOrderId", s(order, "id"));
                if (r.i("searchType", 1) >= 2) v.addProperty("modename", s(mStore.find("models", s(order, "modeId")), "name"));
                v.addProperty("paymentMethod", (int) Store.num(order, "paymentMethod"));
                v.addProperty("dealAmount", OrderHandlers.amount(mStore, order));
                v.addProperty("receivedAmounts", Store.num(order, "receivedAmount"));
            }
            return v;
        });
    }

    private Object monthGroup(Req r, String kind) {
        List<String> owners = new ArrayList<>();
        for (JsonObject o : month(r, kind)) owners.add(kind.equals("come") ? s(o, "saleId") : s(o, "salesId"));
        return perSales(r, owners, "statCount", "allAchievementCount", "lstAchievementStatSalePojo");
    }

    /** Rows of a table belonging to the session's company and, for a non-manager, to the user. */
    List<JsonObject> mine(Req r, String table, String ownerField) {
        boolean manager = Store.num(r.user(), "isSingleDataAuthority") == 1;
        List<JsonObject> ids = CustomerHandlers.visible(mStore, r.session);
        return mStore.where(table, o -> {
            if (o.has("compId")) {
                return s(o, "compId").equals(r.compId()) && (manager || s(o, ownerField).equals(r.userId()));
            }
            String cid = s(o, "intentionCustomerId").isEmpty() ? s(o, "customerid") : s(o, "intentionCustomerId");
            for (JsonObject c : ids) {
                if (s(c, "id").equals(cid)) return true;
            }
            return false;
        });
    }

    private Object taskStat(Req r) {
        String today = Store.today();
        JsonObject o = new JsonObject();
        int tracks = 0;
        String md = today.substring(5);
        int birthdays = 0;
        for (JsonObject c : CustomerHandlers.visible(mStore, r.session)) {
            String next = s(c, "nextTrackDate");
            // Appending " 99" to today puts any timestamp from today below it, so follow-ups due
            // at any hour today or earlier count.
            if (!next.isEmpty() && next.compareTo(today + " 99") <= 0 && !s(c, "level").equals("LevelF")) tracks++;
            String b = s(c, "birthday");
            if (b.length() >= 10 && b.substring(5, 10).equals(md)) birthdays++;
        }
        o.addProperty("allTrackCount", tracks);
        o.addProperty("todayBirthdayCustomersCount", birthdays);
        o.addProperty("allInviteCount", count(mine(r, "invites", "salesId"), "isCome"));
        o.addProperty("allReturnCount", count(mine(r, "visits", "salesId"), "visitResult"));
        o.addProperty("allFluxCount", count(mine(r, "fluxes", "saleId"), "handleDate"));
        o.addProperty("notReadPostilCount", mStore.where("postils",
                p -> s(p, "toSalesId").equals(r.userId()) && Store.num(p, "status") == 0).size());
        o.addProperty("allIntroductionManagerCount", mStore.where("managerIntroductions",
                p -> s(p, "managerId").equals(r.userId())).size());
        o.addProperty("auditTaskCount", mStore.where("audits",
                p -> s(p, "auditUserId").equals(r.userId()) && s(p, "compId").equals(r.compId()) && s(p, "documentType").equals("1") && s(p, "result").isEmpty()).size());
        o.addProperty("salesAuditTaskCount", mStore.where("audits",
                p -> s(p, "auditUserId").equals(r.userId()) && s(p, "compId").equals(r.compId()) && s(p, "documentType").equals("2") && s(p, "result").isEmpty()).size());
        int expiring = 0;
        for (JsonObject order : mine(r, "salesOrders", "salesId")) {
            String end = s(order, "insuranceEnd");
            if (!end.isEmpty() && d10(end).compareTo(day(0)) >= 0 && d10(end).compareTo(day(30)) <= 0) expiring++;
        }
        o.addProperty("allInsuranceExpiredCount", expiring);
        return o;
    }

    /** Rows still waiting: the field that handling fills in is empty. */
    private static int count(List<JsonObject> rows, String doneField) {
        int n = 0;
        for (JsonObject o : rows) {
            if (s(o, doneField).isEmpty()) n++;
        }
        return n;
    }

    /** This month's results: records, visits, test drives, orders and deliveries since the first of the month. */
    private Object todayStat(Req r) {
        // Holds "yyyy-MM", so each startsWith below counts dates anywhere in the current month.
        String today = Store.today().substring(0, 7);
        JsonObject o = new JsonObject();
        int files = 0;
        for (JsonObject c : CustomerHandlers.visible(mStore, r.session)) {
            if (s(c, "createDate").startsWith(today)) files++;
        }
        o.addProperty("fileCount", files);
        // the same records the 本月进店 list shows
        o.addProperty("comeCount", month(r, "come").size());
        o.addProperty("testdriveCount", today(mine(r, "testDrives", "salesId"), "createDate", today));
        List<JsonObject> orders = mine(r, "salesOrders", "salesId");
        o.addProperty("saleOrderCount", today(orders, "createDate", today));
        o.addProperty("giveCarCount", today(orders, "deliveryDate", today));
        int wait = 0;
        for (JsonObject order : orders) {
            if (s(order, "deliveryDate").isEmpty() && Store.num(order, "status") >= 3) wait++;
        }
        o.addProperty("waitDeliveryCarCount", wait);
        return o;
    }

    private static int today(List<JsonObject> rows, String field, String today) {
        int n = 0;
        for (JsonObject o : rows) {
            if (s(o, field).startsWith(today)) n++;
        }
        return n;
    }
}
