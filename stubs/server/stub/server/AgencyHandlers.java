/*
 * Part of the backend stand-in (stubs/server): the agency (proxy) assistant. Each approved sales
 * order gets its agency jobs ("proxyOrders"): a matter job (type 0, registration and the like), an
 * insurance job (type 1) and, for a loan purchase (paymentMethod 0, 银行按揭), a mortgage job (type 2). Progress records are
 * stored as handled; a job is to-do (0) until it is handled as completed (1).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import static stub.server.Store.s;

public class AgencyHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        server.route("proxy/getBaseProxyList", r -> list(r, "0"));
        server.route("proxy/getInsuranceList", r -> list(r, "1"));
        server.route("proxy/getFinanceProxyList", r -> list(r, "2"));
        server.route("proxy/getProxyProcessRecordList", r -> {
            job(r);
            JsonArray out = new JsonArray();
            List<JsonObject> rows = mStore.where("proxyRecords", o -> s(o, "proxyOrderId").equals(r.p("proxyOrderId")));
            for (int i = rows.size() - 1; i >= 0; i--) out.add(rows.get(i));
            return out;
        });
        server.route("proxy/proxyProcess", r -> {
            JsonObject job = job(r);
            if (s(job, "proxyOrderStatus").equals("1")) throw new BackendServer.ApiError("代办已完成");
            boolean done = r.p("proxyOrderStatus").equals("1");
            if (!done && !r.has("nextTrackDate")) throw new BackendServer.ApiError("请选择下次跟进日期");
            JsonObject rec = new JsonObject();
            rec.addProperty("proxyOrderId", s(job, "id"));
            rec.addProperty("createTime", Store.now());
            rec.addProperty("recordName", s(r.user(), "name"));
            rec.addProperty("remark", r.need("processRemark", "请输入办理进度内容备注"));
            rec.addProperty("status", done ? 1 : 0);
            mStore.insert("proxyRecords", rec);
            JsonObject fields = r.record();
            for (String f : new String[]{"proxyOrderType", "proxyOrderId", "proxyOrderStatus", "nextTrackDate", "processRemark"}) fields.remove(f);
            Store.merge(job, fields);
            job.addProperty("latelyRecord", r.p("processRemark"));
            if (done) {
                job.addProperty("proxyOrderStatus", "1");
                job.addProperty("finishTime", Store.now());
            } else {
                job.addProperty("planDate", AttendanceHandlers.date(r.p("nextTrackDate")));
            }
            return row(job);
        });
        server.route("proxy/saveInsuranceProxyDetail", r -> {
            JsonObject job = job(r);
            String start = AttendanceHandlers.date(r.need("insuranceStart", "请选择投保起算日期"));
            String end = AttendanceHandlers.date(r.need("insuranceEnd", "请选择保险到期日期"));
            if (start.compareTo(end) > 0) throw new BackendServer.ApiError("投保起算日期必须小于保险到期日期");
            job.addProperty("insuranceStart", start);
            job.addProperty("insuranceEnd", end);
            job.addProperty("insuranceCondition", r.p("insuranceCondition"));
            return s(job, "id");
        });
        server.route("proxy/saveFinanceProxyDetail", r -> {
            JsonObject job = job(r);
            JsonObject rec = r.record();
            rec.remove("proxyOrderId");
            Store.merge(job, rec);
            return s(job, "id");
        });
    }

    /** Gives each approved sales order of the company its agency jobs once. */
    private void sync(Req r) {
        for (JsonObject order : mStore.where("salesOrders", o -> s(o, "compId").equals(r.compId()) && !s(o, "status").equals("cancel")
                && OrderHandlers.isApproved(o))) {
            for (String type : new String[]{"0", "1", "2"}) {
                if (type.equals("2") && !s(order, "paymentMethod").equals("0")) continue;
                if (mStore.first("proxyOrders", p -> s(p, "salesOrderId").equals(s(order, "id")) && s(p, "proxyOrderType").equals(type)) != null) continue;
                JsonObject job = new JsonObject();
                job.addProperty("compId", r.compId());
                job.addProperty("salesOrderId", s(order, "id"));
                job.addProperty("proxyOrderType", type);
                job.addProperty("proxyOrderStatus", "0");
                String d = s(order, "orderDate").isEmpty() ? s(order, "createDate") : s(order, "orderDate");
                job.addProperty("planDate", d.length() >= 10 ? d.substring(0, 10) : Store.today());
                job.addProperty("recordDate", Store.now());
                mStore.insert("proxyOrders", job);
                job.addProperty("proxyNumber", "DB" + Store.today().replace("-", "") + s(job, "id"));
            }
        }
    }

    private JsonObject job(Req r) {
        JsonObject job = mStore.find("proxyOrders", r.need("proxyOrderId", "缺少代办单"));
        if (job == null || !s(job, "compId").equals(r.compId())) throw new BackendServer.ApiError("代办单不存在");
        return job;
    }

    /** proxyQueryRange: 0 today and overdue, 1 future, 2 all, 3 last 7 days, 4 last month. */
    private Object list(Req r, String type) {
        sync(r);
        String status = r.has("proxyOrderStatus") ? r.p("proxyOrderStatus") : "0";
        int range = r.i("proxyQueryRange", 2);
        String today = Store.today();
        String since = range == 3 ? LocalDate.now().minusDays(7).toString() : LocalDate.now().minusMonths(1).toString();
        JsonArray rows = new JsonArray();
        for (JsonObject job : mStore.where("proxyOrders", p -> s(p, "compId").equals(r.compId()) && s(p, "proxyOrderType").equals(type)
                && s(p, "proxyOrderStatus").equals(status))) {
            String when = status.equals("1") ? s(job, "finishTime") : s(job, "planDate");
            boolean in = range == 0 ? when.compareTo(today + "~") <= 0 && !when.isEmpty() || when.isEmpty()
                    : range == 1 ? when.compareTo(today + "~") > 0 : range == 2 || when.compareTo(since) >= 0;
            JsonObject row = row(job);
            String name = s(row, type.equals("1") ? "insuredName" : "customerName");
            if (!in || !(name + s(row, "tel") + s(row, "chassisNumber")).contains(r.p("searchKey"))) continue;
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("datas", FinanceHandlers.pageOf(rows, r));
        o.addProperty("totalSize", rows.size());
        return o;
    }

    /** A job with its order's customer, car and adviser, as MatterEntity / InsuranceEntity / FinanceEntity rows. */
    private JsonObject row(JsonObject job) {
        JsonObject o = job.deepCopy();
        JsonObject order = mStore.find("salesOrders", s(job, "salesOrderId"));
        JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
        String name = c != null ? s(c, "name") : s(order, "intentionCustomerName");
        o.addProperty("customerName", name);
        o.addProperty("insuredName", name);
        o.addProperty("tel", s(c, "mobile"));
        o.addProperty("orderNumber", s(order, "salesOrderNumber"));
        o.addProperty("salesNumber", s(order, "salesOrderNumber"));
        o.addProperty("salesDate", s(order, "orderDate"));
        o.addProperty("salesName", mStore.userName(s(order, "salesId")));
        o.addProperty("modeName", s(mStore.find("models", s(order, "modeId")), "name"));
        o.addProperty("chassisNumber", s(order, "chassisNumber").isEmpty() ? s(order, "vin") : s(order, "chassisNumber"));
        o.addProperty("financeComplete", Store.num(order, "receivedAmount") >= Store.num(order, "dealAmount") && Store.num(order, "dealAmount") > 0 ? 1 : 0);
        JsonArray items = new JsonArray();
        for (JsonElement p : Store.arr(order, "proxies")) items.add(s(p.getAsJsonObject(), "proxyItem"));
        o.add("proxyItemNameList", items);
        o.addProperty("status", s(job, "proxyOrderStatus"));
        JsonArray insurances = Store.arr(order, "insurances");
        o.addProperty("insuranceCompanyName", insurances.size() > 0 ? s(insurances.get(0).getAsJsonObject(), "insuranceCompName") : "");
        o.addProperty("mortgageNumber", s(job, "proxyNumber"));
        o.addProperty("insuranceNumber", s(job, "proxyNumber"));
        // the loan the job has not been given yet is the order's mortgage line's
        JsonArray mortgages = Store.arr(order, "mortgages");
        JsonObject loan = mortgages.size() > 0 ? mortgages.get(0).getAsJsonObject() : new JsonObject();
        for (String f : new String[]{"bankName", "mortgageYears", "mortgageAmount"}) if (!o.has(f) && loan.has(f)) o.add(f, loan.get(f));
        // what the job has not been given yet reads empty
        for (String f : new String[]{"latelyRecord", "finishTime", "insuranceStart", "insuranceEnd", "insuranceCondition",
                "bankName", "contractDate"}) {
            if (!o.has(f)) o.addProperty(f, "");
        }
        o.addProperty("isMortgage", (int) Store.num(job, "isMortgage"));
        o.addProperty("mortgageYears", (int) Store.num(o, "mortgageYears"));
        o.addProperty("mortgageAmount", Store.num(o, "mortgageAmount"));
        return o;
    }
}
