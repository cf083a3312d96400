/*
 * Part of the backend stand-in (stubs/server): the finance assistant. The home summary is
 * computed from the stored insurance policies, collections and sales orders. Each sales order is a
 * collection account (caId = order id): received payments ("collections") and invoices ("bills")
 * are stored against it; status 0 collecting, 1 settled (两清), 2 frozen (order cancelled). A payment
 * moves an approved order on to paid (order status 4), 两清 a paid one to settled (6); a settled type-0 order's car
 * then leaves the warehouse (7, 车辆已出库) on its own some seconds later, the warehouse being outside the app. Cost
 * maintenance keeps an order's costs, commissions and income on the order itself.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static stub.server.Store.s;

public class FinanceHandlers {

    /** Payment methods, collection categories and bill types as FinanceUtils lists them. */
    static final String[] PAY_METHODS = {"现金", "银行转账", "支票", "汇票", "刷卡", "网银", "现金券", "售后代金券", "销售代金券", "其他", "刷会员卡"};
    static final String[] BILL_TYPES = {"整车销售发票", "车辆入库发票", "精品入库发票", "配件入库发票", "配件销售发票", "厂家维修发票", "保险维修发票", "客户维修发票", "其他费用发票"};
    static final List<String> COLLECT_KEYS = Arrays.asList("cl", "jp", "bx", "dp");
    static final String[] COLLECT_NAMES = {"车辆", "精品", "保险", "代办"};
    private static final String[] COST_FIELDS = {"vehicleCostAmount", "productCostAmount", "licensePlateFee", "energySubsidiesAmount",
            "purchaseTaxAmount", "travelTaxAmount", "pulsoryInsureAmount", "commercialInsureAmount", "mortagaCostAmount",
            "vehicleDeductAmount", "productDeductAmount", "insureDeductAmount", "proxyDeductAmount", "mortagaDeductAmount",
            "otherDeductAmount", "insuranceRebateAmount", "otherIncomeAmount", "otherCostAmount", "grossProfit", "remark"};

    /** How long the warehouse takes to take a settled car out of stock (time enough to open the order at 两清 first). */
    private static final long OUT_MS = 15000;

    private Store mStore;

    void register(BackendServer server) {
        Store store = server.store;
        mStore = store;
        server.route("finance/findFinanceDetailFoPage", r -> {
            List<String> types = r.has("collectTypes") ? Arrays.asList(r.p("collectTypes").split(",")) : COLLECT_KEYS;
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonObject c : store.where("collections", o -> s(o, "compId").equals(r.compId()))) {
                JsonObject order = store.find("salesOrders", s(c, "caId"));
                JsonObject d = detail(c, order);
                if (!types.contains(s(c, "collectType")) || !inRange(s(c, "createDate"), r)
                        || !(s(d, "payer") + s(d, "payerPhone") + s(d, "sourceNumber")).contains(r.p("keyword"))) continue;
                rows.add(d);
                total += Store.num(c, "amount");
            }
            JsonObject o = new JsonObject();
            o.add("financeDetail", pageOf(rows, r));
            o.addProperty("totalAmount", total);
            o.addProperty("totalSize", rows.size());
            return o;
        });
        server.route("finance/findFinanceCollectionDetailReport", r -> {
            List<String> wanted = Arrays.asList(r.p("status").split(","));
            JsonArray rows = new JsonArray();
            for (JsonObject order : store.where("salesOrders", o -> s(o, "compId").equals(r.compId()))) {
                JsonObject h = handle(order);
                if ((r.has("status") && !wanted.contains(s(h, "status"))) || !inRange(s(order, "orderDate").isEmpty()
                        ? s(order, "createDate") : s(order, "orderDate"), r)
                        || !(s(h, "payer") + s(h, "payerPhone") + s(h, "sourceNumber")).contains(r.p("keyword"))) continue;
                rows.add(h);
            }
            JsonObject o = new JsonObject();
            o.add("financeCollectionDetail", pageOf(rows, r));
            o.addProperty("totalSize", rows.size());
            return o;
        });
        server.route("finance/getFinanceCollectionDetailReport", r -> handle(order(r.p("id"), r)));
        server.route("finance/createCollectAccountDetail", r -> {
            JsonObject order = open(r);
            double amount = r.d("amount");
            if (amount == 0) throw new BackendServer.ApiError("请输入收款金额");
            JsonObject c = r.record();
            c.addProperty("compId", r.compId());
            c.addProperty("collectName", s(r.user(), "name"));
            c.addProperty("collectDate", Store.now());
            store.insert("collections", c);
            c.addProperty("accoutDetailNumber", "SK" + Store.today().replace("-", "") + s(c, "id"));
            order.addProperty("receivedAmount", Store.num(order, "receivedAmount") + amount);
            // an approved order waiting for its payment: 财务已收款
            if (Store.num(order, "status") == 3) order.addProperty("status", 4);
            return s(c, "id");
        });
        server.route("finance/finishCollectAccountReport", r -> {
            JsonObject order = open(r);
            order.addProperty("collectStatus", "1");
            // paid (and allocated) orders: 财务已两清
            if (Store.num(order, "status") == 4 || Store.num(order, "status") == 5) order.addProperty("status", 6);
            // a settled type-0 order's car leaves the warehouse (outside the app) on its own later, as the insurer takes its steps
            if (Store.num(order, "orderType") == 0 && Store.num(order, "status") == 6) InsuranceHandlers.INSURER.schedule(() -> {
                synchronized (store) {
                    if (Store.num(order, "status") == 6) order.addProperty("status", 7);
                }
            }, OUT_MS, TimeUnit.MILLISECONDS);
            return "";
        });
        server.route("finance/saveOrUpdateSalesOrderBillsReport", r -> {
            JsonObject order = open(r);
            if (r.d("amount") == 0) throw new BackendServer.ApiError("请输入开票金额");
            JsonObject bill = r.has("brId") ? store.find("bills", r.p("brId")) : null;
            JsonObject rec = r.record();
            rec.remove("brId");
            rec.addProperty("operator", s(r.user(), "name"));
            if (bill == null) {
                rec.addProperty("compId", r.compId());
                rec.addProperty("billsDate", Store.now());
                bill = store.insert("bills", rec);
            } else {
                Store.merge(bill, rec);
            }
            return s(bill, "id");
        });

        // cost maintenance: searchType 0 pending, 1 finished, 2 all (search); searchRange 0 all, 1 last 7 days, 2 last month
        server.route("saleOrder/getSalesOrderCostList", r -> {
            int type = r.i("searchType", 0);
            int range = r.i("searchRange", 0);
            String since = range == 1 ? LocalDate.now().minusDays(7).toString() : range == 2 ? LocalDate.now().minusMonths(1).toString() : "";
            JsonArray rows = new JsonArray();
            for (JsonObject order : store.where("salesOrders", o -> s(o, "compId").equals(r.compId()) && !s(o, "status").equals("cancel"))) {
                JsonObject c = cost(order);
                int status = (int) Store.num(c, "costStatus");
                if ((type == 0 && status != 1) || (type == 1 && (status != 2 || s(c, "finishCostDate").compareTo(since) < 0))
                        || !(s(c, "customerName") + s(c, "customerTel") + s(c, "salesName")).contains(r.p("searchKey"))) continue;
                rows.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("datas", pageOf(rows, r));
            o.addProperty("totalSize", rows.size());
            return o;
        });
        server.route("saleOrder/getSalesOrderCostDetailNew", r -> {
            JsonObject order = order(r.p("salesOrderId"), r);
            JsonObject c = cost(order);
            for (String f : COST_FIELDS) {
                if (order.has(f)) c.add(f, order.get(f));
            }
            c.addProperty("modeName", s(store.find("models", s(order, "modeId")), "name"));
            c.addProperty("orderDate", s(order, "orderDate"));
            c.addProperty("orderNumber", s(order, "salesOrderNumber"));
            // 销售单金额: the lines before their discounts
            c.addProperty("orderTotalAmount", OrderHandlers.beforeDiscounts(store, order));
            return c;
        });
        server.route("saleOrder/saveSalesOrderCostNew", r -> {
            JsonObject sent = JsonParser.parseString(r.need("jsonObjectStr", "缺少成本数据")).getAsJsonObject();
            JsonObject order = store.first("salesOrders", o -> s(o, "compId").equals(r.compId())
                    && s(o, "salesOrderNumber").equals(s(sent, "orderNumber")));
            if (order == null) throw new BackendServer.ApiError("订单不存在");
            if (s(order, "costFinished").equals("true")) throw new BackendServer.ApiError("成本维护已完成，不能修改");
            for (String f : COST_FIELDS) {
                if (sent.has(f)) order.add(f, sent.get(f));
            }
            if (r.p("isFinish").equals("true")) {
                order.addProperty("costFinished", "true");
                order.addProperty("finishCostDate", Store.now());
            }
            return s(order, "id");
        });
        server.route("finance/getFinanceSummaryReport", r -> {
            String today = Store.today();
            String yesterday = LocalDate.now().minusDays(1).toString();
            String month = today.substring(0, 7);
            double todaySum = 0, yesterdaySum = 0, monthSum = 0;
            for (JsonObject c : store.where("collections", o -> s(o, "compId").equals(r.compId()))) {
                String d = s(c, "createDate");
                double a = Store.num(c, "amount");
                if (d.startsWith(today)) todaySum += a;
                if (d.startsWith(yesterday)) yesterdaySum += a;
                if (d.startsWith(month)) monthSum += a;
            }
            JsonObject o = new JsonObject();
            o.addProperty("todayReceipt", todaySum);
            o.addProperty("yesterdayReceipt", yesterdaySum);
            o.addProperty("currentMonthReceipt", monthSum);
            o.addProperty("insuranceBusinessStatistics", store.where("insurances", p -> s(p, "compId").equals(r.compId())
                    && Store.num(p, "isInvalid") == 0).size());
            o.addProperty("pendingCount", store.where("proxyOrders", p -> s(p, "compId").equals(r.compId())
                    && !s(p, "proxyOrderStatus").equals("9")).size());
            // the 待支付 tab's policies (status YSLDZF asked for): accepted by the insurer and not yet paid
            o.addProperty("toBePaidCount", store.where("insurances", p -> s(p, "compId").equals(r.compId())
                    && Store.num(p, "isInvalid") == 0 && InsuranceHandlers.TO_PAY.contains(s(p, "status"))).size());
            o.addProperty("pendingReceiptCount", store.where("salesOrders", p -> s(p, "compId").equals(r.compId())
                    && Store.num(p, "dealAmount") > Store.num(p, "receivedAmount") && !s(p, "status").equals("cancel")).size());
            o.addProperty("pendingCostMaintainCount", store.where("salesOrders", p -> s(p, "compId").equals(r.compId())
                    && s(p, "costFinished").isEmpty() && !s(p, "status").equals("cancel")).size());
            return o;
        });
    }

    private JsonObject order(String id, Req r) {
        JsonObject order = mStore.find("salesOrders", id);
        if (order == null || !s(order, "compId").equals(r.compId())) throw new BackendServer.ApiError("订单不存在");
        return order;
    }

    /** The collection account named by caId, still open for payments and invoices. */
    private JsonObject open(Req r) {
        JsonObject order = order(r.need("caId", "缺少收账单"), r);
        if (!s(handle(order), "status").equals("0")) throw new BackendServer.ApiError("收账单已两清或冻结，不能再操作");
        return order;
    }

    /** A date (yyyy-MM-dd...) within the beginDate..endDate the screen sent (either may be empty). */
    static boolean inRange(String date, Req r) {
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        String begin = AttendanceHandlers.date(r.p("beginDate")), end = r.has("endDate") ? AttendanceHandlers.date(r.p("endDate")) : "";
        return (!r.has("beginDate") || d.compareTo(begin) >= 0) && (end.isEmpty() || d.compareTo(end) <= 0);
    }

    static JsonArray pageOf(JsonArray rows, Req r) {
        JsonArray out = new JsonArray();
        for (int i = (r.page() - 1) * r.size(); i < Math.min(rows.size(), r.page() * r.size()); i++) out.add(rows.get(i));
        return out;
    }

    /** One received payment as FinanceDetailBean. */
    private JsonObject detail(JsonObject c, JsonObject order) {
        JsonObject customer = mStore.find("customers", s(order, "intentionCustomerId"));
        JsonObject o = new JsonObject();
        o.addProperty("accoutDetailNumber", s(c, "accoutDetailNumber"));
        int type = (int) Store.num(c, "acountType");
        o.addProperty("acountTypeName", type >= 0 && type < PAY_METHODS.length ? PAY_METHODS[type] : type == 20 ? "支付宝" : type == 21 ? "微信" : "财付通");
        o.addProperty("amount", Store.num(c, "amount"));
        o.addProperty("bankName", s(c, "bankName"));
        o.addProperty("bankNumber", s(c, "bankNumber"));
        o.addProperty("collectDate", s(c, "collectDate"));
        o.addProperty("collectName", s(c, "collectName"));
        int k = COLLECT_KEYS.indexOf(s(c, "collectType"));
        o.addProperty("collectTypeName", k < 0 ? "" : COLLECT_NAMES[k]);
        o.addProperty("note", s(c, "note"));
        o.addProperty("payer", customer != null ? s(customer, "name") : s(order, "intentionCustomerName"));
        o.addProperty("payerPhone", s(customer, "mobile"));
        o.addProperty("sourceNumber", s(order, "salesOrderNumber"));
        return o;
    }

    /** A sales order as a collection account (ReceivableHandleEntity.HandleBean). */
    JsonObject handle(JsonObject order) {
        String id = s(order, "id");
        JsonObject customer = mStore.find("customers", s(order, "intentionCustomerId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("acountsNumber", "SZ" + s(order, "salesOrderNumber"));
        o.addProperty("sourceId", id);
        o.addProperty("sourceNumber", s(order, "salesOrderNumber"));
        o.addProperty("earnest", Store.num(order, "earnestAmount"));
        o.addProperty("totalAmount", Store.num(order, "dealAmount"));
        o.addProperty("receivedAcount", Store.num(order, "receivedAmount"));
        o.addProperty("notReceivedAcount", Store.num(order, "dealAmount") - Store.num(order, "receivedAmount"));
        o.addProperty("modename", s(mStore.find("models", s(order, "modeId")), "name"));
        o.addProperty("orderDate", s(order, "orderDate").isEmpty() ? s(order, "createDate") : s(order, "orderDate"));
        o.addProperty("payer", customer != null ? s(customer, "name") : s(order, "intentionCustomerName"));
        o.addProperty("payerPhone", s(customer, "mobile"));
        o.addProperty("paymentMethodName", s(order, "paymentMethod").equals("0") ? "贷款" : "全款");
        o.addProperty("remark", s(order, "remark"));
        o.addProperty("saleserName", mStore.userName(s(order, "salesId")));
        o.addProperty("status", s(order, "status").equals("cancel") ? "2" : s(order, "collectStatus").equals("1") ? "1" : "0");
        JsonArray payments = new JsonArray();
        for (JsonObject c : mStore.where("collections", c -> s(c, "caId").equals(id))) payments.add(detail(c, order));
        o.add("financeDetailPojos", payments);
        JsonArray bills = new JsonArray();
        for (JsonObject b : mStore.where("bills", b -> s(b, "caId").equals(id))) {
            JsonObject x = b.deepCopy();
            x.addProperty("billsAmount", Store.num(b, "amount"));
            x.addProperty("billsNumber", s(b, "billsNumbers"));
            int type = (int) Store.num(b, "billsType");
            x.addProperty("billsTypeName", type >= 0 && type < BILL_TYPES.length ? BILL_TYPES[type] : "");
            // fields saved empty read empty (the record drops empty values)
            for (String f : new String[]{"billsUnit", "carNumber", "remark"}) if (!x.has(f)) x.addProperty(f, "");
            bills.add(x);
        }
        o.add("financeBillsRecordPojos", bills);
        return o;
    }

    /** An order as a cost-maintenance row: costStatus 1 pending, 2 finished. */
    private JsonObject cost(JsonObject order) {
        JsonObject customer = mStore.find("customers", s(order, "intentionCustomerId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(order, "id"));
        o.addProperty("costStatus", s(order, "costFinished").equals("true") ? 2 : 1);
        o.addProperty("customerName", customer != null ? s(customer, "name") : s(order, "intentionCustomerName"));
        o.addProperty("customerTel", s(customer, "mobile"));
        o.addProperty("dealAmount", Store.num(order, "dealAmount"));
        double deduct = 0;
        for (String f : COST_FIELDS) {
            if (f.endsWith("DeductAmount")) deduct += Store.num(order, f);
        }
        o.addProperty("deductAmount", deduct);
        o.addProperty("deliveryDate", s(order, "deliveryDate"));
        o.addProperty("finishCostDate", s(order, "finishCostDate"));
        o.addProperty("grossProfit", Store.num(order, "grossProfit"));
        o.addProperty("salesName", mStore.userName(s(order, "salesId")));
        return o;
    }
}
