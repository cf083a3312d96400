/*
 * Part of the backend stand-in (stubs/server): sales orders. One order per customer, created
 * from the customer page and read back as the order screen's bean; its lines (accessories, agency
 * fees, insurance, mortgages, coupons, pre-delivery add-ons, maintenance packages, extended warranty,
 * trade-in) are kept on the order as sent. Submit sends it for approval; allocation, agency hand-offs,
 * delivery, cancellation, contracts from the stored order. The e-signature service is a stand-in that
 * opens a flow waiting for the buyer to sign and voids it on request. The car-insurance quote of the order is priced
 * by the insurer stand-in (InsuranceHandlers.quote). Barcode payment (offered where the company has it set up, against
 * the order's collection account once approved) is a payment stand-in: it never takes money and always answers that
 * the payment is not complete.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Store.s;

public class OrderHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        String so = "saleOrder/";
        server.route(so + "saveSalesOrder", this::save);
        server.route(so + "getSalesOrderDetail", r -> {
            JsonObject order = mStore.first("salesOrders", o -> s(o, "intentionCustomerId").equals(r.p("intentionCustomerId"))
                    && !s(o, "status").equals("cancel"));
            return order == null ? "" : detail(order);
        });
        server.route(so + "getMortgageInstitutions", r -> Store.json(mStore.table("mortgageInstitutions")));
        server.route(so + "getInsuranceCompanyList", r -> Store.json(mStore.table("insuranceCompanies")));
        server.route(so + "getInsuranceCategoryList", r -> Store.json(mStore.table("insuranceCategories")));
        server.route(so + "getProxyConfigInfoList", r -> Store.json(mStore.table("proxyConfigs")));
        // partnerInsurance/... and the like reach it: the covers of the partner insurer asked for, else of the first one
        server.route("galnetoInsurance/getGalnetoInsuranceCategoryList", r -> {
            JsonObject p = mStore.first("insuranceCompanies", o -> s(o, "id").equals(r.p("insuranceCompId")) && Store.num(o, "type") == 1);
            return Store.arr(p != null ? p : mStore.first("insuranceCompanies", o -> Store.num(o, "type") == 1), "categories");
        });
        server.route(so + "getProductStockList", r -> search(r, "fittings", "fittingName"));
        server.route(so + "getMaintPackages", r -> search(r, "maintPackages", "name"));
        server.route(so + "getPreCostConfigList", r -> Store.json(Store.page(mStore.table("preCosts"), r.page(), r.size())));
        server.route(so + "getOwnerCouponList", r -> {
            JsonObject c = mStore.find("customers", r.p("intentionCustomerId"));
            String key = CustomerHandlers.val(r, "searchKey");
            return TaskHandlers.paged(r, mStore.where("coupons", o -> (s(o, "mobile").isEmpty() || s(o, "mobile").equals(s(c, "mobile")))
                    && (key.isEmpty() || s(o, "couponName").contains(key))), o -> o);
        });
        server.route(so + "saveSalesOrderCustomer", r -> {
            JsonObject order = order(r);
            JsonObject a = r.record();
            a.remove("salesOrderId");
            order.add("customerArchive", Store.merge(archive(order), a));
            JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
            if (c != null && r.has("name")) c.addProperty("name", r.p("name"));
            if (r.has("insuranceEnd")) order.addProperty("insuranceEnd", r.p("insuranceEnd"));
            return s(order, "id");
        });
        server.route(so + "saveSalesOrderVehicleDetail", r -> {
            JsonObject order = mStore.find("salesOrders", r.need("deailId", "缺少订单"));
            if (order == null) throw new BackendServer.ApiError("订单不存在");
            for (String k : new String[]{"receivableAmount", "vehicleAmount", "vehicleDiscountAmount", "carColor", "modeId"}) {
                if (r.has(k)) order.addProperty(k, r.p(k));
            }
            return s(order, "id");
        });
        // lines kept as the JSON the screens send
        server.route(so + "saveProductDetail", r -> lines(r, "products", "productDetailListJsonStr"));
        server.route(so + "saveProxyDetail", r -> lines(r, "proxies", "proxyDetailListJsonStr"));
        server.route(so + "saveMortgageDetail", r -> lines(r, "mortgages", "mortgageDetailListJsonStr"));
        server.route(so + "saveCouponDetail", r -> lines(r, "coupons", "couponDetailListJsonStr"));
        server.route(so + "savePreCostDetail", r -> lines(r, "preCosts", "preCostDetailJsonStr"));
        server.route(so + "saveMaintTicketDetail", r -> lines(r, "maintTickets", "maintTicketDetailJsonStr"));
        server.route(so + "saveInsuranceDetail", r -> {
            JsonObject order = order(r);
            order.addProperty("insuranceType", r.i("insuranceType", 0));
            if (r.has("insuranceEnd")) order.addProperty("insuranceEnd", r.p("insuranceEnd"));
            order.addProperty("thirdPartyLiabilityAmount", r.d("thirdPartyLiabilityAmount"));
            return lines(r, "insurances", "insuranceDetailListJsonStr");
        });
        server.route(so + "saveSingleProductDetail", r -> line(r, "products", "productDetailJsonStr"));
        server.route(so + "saveSingleMortgageDetail", r -> line(r, "mortgages", "mortgageDetailJsonStr"));
        server.route(so + "removeProductDetail", r -> remove(r.need("productId", "缺少精品"), "products"));
        server.route(so + "removeMortgageDetail", r -> remove(r.need("mortgageId", "缺少按揭"), "mortgages"));
        server.route(so + "saveExtendedWarrantyDetail", r -> {
            JsonObject order = order(r);
            JsonObject w = r.record();
            w.remove("salesOrderId");
            JsonArray a = new JsonArray();
            a.add(w);
            order.add("warranties", a);
            return s(order, "id");
        });
        server.route(so + "saveOldCarReplacementDetail", r -> {
            JsonObject order = order(r);
            JsonObject t = r.record();
            t.remove("salesOrderId");
            // the fee is posted as serviceChargeAmontStr and read back as serviceChargeAmont
            if (t.has("serviceChargeAmontStr")) t.add("serviceChargeAmont", t.remove("serviceChargeAmontStr"));
            // the order reads a trade-in by its brandId: the brand of the series named in the typed model, if the store knows it
            JsonObject se = mStore.first("series", o -> s(t, "modelName").contains(s(o, "name")));
            t.addProperty("brandId", s(se, "brandId"));
            order.add("oldCar", t);
            return s(order, "id");
        });

        // after approval
        server.route(so + "distributionSalesOrderCar", r -> allocate(r, order(r)));
        server.route(so + "createSalesProxyOrder", r -> handOff(r, order(r), "proxyOrderStatus"));
        server.route(so + "createSalesInsuranceOrder", r -> handOff(r, order(r), "insureOrderStatus"));
        server.route(so + "distributeCarCreateProxyOrder", r -> handOff(r, allocated(r), "proxyOrderStatus"));
        server.route(so + "distributeCarCreateInsuranceOrder", r -> handOff(r, allocated(r), "insureOrderStatus"));
        server.route(so + "deliveryVehicle", r -> deliver(order(r)));
        server.route(so + "distributeDeliveryCar", r -> deliver(allocated(r)));
        server.route(so + "cancelSalesOrder", r -> {
            JsonObject order = order(r);
            if (Store.num(order, "status") == 8) throw new BackendServer.ApiError("已交车的订单不能退订");
            order.addProperty("status", "cancel");
            order.addProperty("cause", r.p("cause"));
            order.addProperty("unsubscribeTag", r.p("unsubscribeTag"));
            // a cancelled order no longer waits in the manager's 订单审批
            dropOpenAudit(order);
            JsonObject car = mStore.first("vehicleStock", o -> s(o, "chassisNumber").equals(s(order, "chassisNumber")));
            if (car != null) car.remove("sold");
            JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
            if (c != null) c.addProperty("level", "LevelA");
            return s(order, "id");
        });
        server.route(so + "getSalesContract", this::contract);
        server.route(so + "getEssFlowInfo", r -> {
            JsonObject order = mStore.find("salesOrders", r.need("orderId", "缺少订单"));
            JsonObject f = mStore.first("essFlows", o -> s(o, "orderId").equals(r.p("orderId")) && !s(o, "flowMessage").equals("已作废"));
            // no signature flow running: an empty record, so the screen offers to start one
            return f == null || order == null ? new JsonObject() : f;
        });
        server.route(so + "startEssFlow", r -> {
            JsonObject order = mStore.find("salesOrders", r.need("orderId", "缺少订单"));
            if (order == null) throw new BackendServer.ApiError("订单不存在");
            JsonObject f = new JsonObject();
            approved(order);
            f.addProperty("orderId", s(order, "id"));
            f.addProperty("createDate", Store.now());
            f.addProperty("createByName", s(r.user(), "name"));
            f.addProperty("flowMessage", "待签署");
            JsonObject a = archive(order);
            f.addProperty("personApproveName", s(a, "name"));
            f.addProperty("personPhoneNumber", s(a, "tel"));
            // not signed yet
            f.addProperty("personApproveTime", "");
            f.addProperty("contractUrl", contractUrl(r, order, 0));
            f.addProperty("signUrl", s(f, "contractUrl"));
            f.addProperty("errMessage", "");
            return s(mStore.insert("essFlows", f), "id");
        });
        server.route(so + "cancleEssFlow", r -> {
            JsonObject f = mStore.find("essFlows", r.need("essFlowInfoId", "缺少电子合同"));
            if (f == null) throw new BackendServer.ApiError("电子合同不存在");
            f.addProperty("flowMessage", "已作废");
            f.addProperty("errMessage", r.p("invalidReason"));
            return "";
        });
        server.route("insurance/saveInsuranceCalculationResults", r -> {
            JsonObject order = order(r);
            JsonObject calc = r.record();
            calc.remove("salesOrderId");
            InsuranceHandlers.quote(mStore, calc);
            JsonObject p = cp(mStore, order);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", mStore.newId());
                order.add("cpInsurance", p);
            } else if (!s(p, "status").isEmpty() && !s(p, "status").equals("DCL")) {
                throw new BackendServer.ApiError("保单已提交给保险公司，不能修改");
            }
            p.add("calc", calc);
            p.addProperty("insureCompId", s(calc, "insureCompId"));
            return s(p, "id");
        });
        server.route(so + "getSalesOrderCpInsuranceDetail", r -> {
            JsonObject order = order(r);
            JsonObject p = cp(mStore, order);
            if (p == null) throw new BackendServer.ApiError("该订单尚未投保");
            return cpInsurance(order, p);
        });
        server.route(so + "barcodePay", r -> {
            JsonObject order = mStore.find("salesOrders", r.need("collectAccountsId", "未找到关联收账单"));
            if (order == null || Store.num(order, "status") < 3) throw new BackendServer.ApiError("未找到关联收账单");
            JsonObject o = new JsonObject();
            o.addProperty("amount", r.p("amount"));
            o.addProperty("pending", true);
            o.addProperty("outTradeNo", r.has("preferOutTradeNo") ? r.p("preferOutTradeNo") : "BP" + mStore.newId());
            o.addProperty("message", "支付未完成，顾客尚未付款");
            return o;
        });
    }

    private JsonObject order(Req r) {
        JsonObject order = mStore.find("salesOrders", r.need("salesOrderId", "缺少订单"));
        if (order == null || !s(order, "compId").equals(r.compId())) throw new BackendServer.ApiError("订单不存在");
        return order;
    }

    private Object search(Req r, String table, String field) {
        String key = CustomerHandlers.val(r, "searchKey");
        return TaskHandlers.paged(r, mStore.where(table, o -> key.isEmpty() || s(o, field).contains(key)), o -> o);
    }

    /** saveType 0 opens the customer's order, 1 saves, 2 submits for approval, 3 unlocks. */
    private Object save(Req r) {
        int saveType = r.i("saveType", 1);
        JsonObject rec = r.record();
        rec.remove("salesOrderId");
        rec.remove("saveType");
        for (String k : new String[]{"dealAmount", "earnestAmount", "paymentMethod"}) {
            if (s(rec, k).equals("-1") || s(rec, k).equals("-1.0")) rec.remove(k);
        }
        JsonObject order = r.has("salesOrderId") ? order(r) : null;
        if (order == null) {
            JsonObject c = mStore.find("customers", r.need("intentionCustomerId", "缺少客户"));
            if (c == null) throw new BackendServer.ApiError("客户不存在");
            order = mStore.first("salesOrders", o -> s(o, "intentionCustomerId").equals(s(c, "id")) && !s(o, "status").equals("cancel"));
            if (order != null) return s(order, "id");
            JsonObject v = mStore.find("vehicleSelects", r.p("vehicleSelectId"));
            if (v != null) {
                rec.addProperty("modeId", s(v, "modeId"));
                rec.addProperty("carColor", s(v, "color"));
                rec.addProperty("vehicleAmount", Store.num(v, "discussPrice"));
            } else if (!rec.has("modeId")) {
                rec.addProperty("modeId", s(c, "modeId"));
            }
            JsonObject company = mStore.find("companies", r.compId());
            rec.addProperty("orderType", (int) Store.num(company, "orderType"));
            rec.addProperty("compId", r.compId());
            rec.addProperty("salesId", s(c, "salesId"));
            rec.addProperty("status", 1);
            rec.addProperty("orderDate", Store.now());
            order = mStore.insert("salesOrders", rec);
            order.addProperty("salesOrderNumber", "XS" + Store.today().replace("-", "") + s(order, "id"));
            c.addProperty("level", "LevelO");
            c.addProperty("toSalesOrderDate", Store.now());
            return s(order, "id");
        }
        int status = (int) Store.num(order, "status");
        if (saveType == 3) {
            if (status >= 6 && Store.num(order, "orderType") != 2 || status == 8) throw new BackendServer.ApiError("订单当前状态不能解锁");
            order.addProperty("status", 1);
            order.addProperty("salesOrderAuditStatus", 0);
            dropOpenAudit(order);
            return s(order, "id");
        }
        if (status > 1) throw new BackendServer.ApiError("订单已提交，请先解锁");
        Store.merge(order, rec);
        if (saveType == 2) {
            order.addProperty("status", 2);
            order.addProperty("salesOrderAuditStatus", 1);
            JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
            TaskHandlers.openAudit(mStore, r, "2", c, s(order, "salesOrderNumber"));
        }
        return s(order, "id");
    }

    /** Removes the order's approval still waiting for the manager, if any. */
    private void dropOpenAudit(JsonObject order) {
        String number = s(order, "salesOrderNumber");
        JsonObject a = mStore.first("audits", o -> s(o, "sourceNumber").equals(number) && s(o, "result").isEmpty());
        if (a != null) mStore.table("audits").remove(a);
    }

    private JsonObject archive(JsonObject order) {
        return order.has("customerArchive") ? order.getAsJsonObject("customerArchive") : new JsonObject();
    }

    /** The order as OrderVehicleEntity. */
    private JsonObject detail(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "orderDate", "remark", "chassisNumber", "insuranceEnd"}) o.addProperty(k, s(order, k));
        for (String k : new String[]{"status", "orderType", "insuranceType", "salesOrderAuditStatus", "proxyOrderStatus", "insureOrderStatus"}) {
            o.addProperty(k, (int) Store.num(order, k));
        }
        o.addProperty("paymentMethod", order.has("paymentMethod") ? (int) Store.num(order, "paymentMethod") : -1);
        o.addProperty("dealAmount", order.has("dealAmount") ? Store.num(order, "dealAmount") : -1);
        o.addProperty("earnestAmount", order.has("earnestAmount") ? Store.num(order, "earnestAmount") : -1);
        o.addProperty("thirdPartyLiabilityAmount", Store.num(order, "thirdPartyLiabilityAmount"));
        JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
        JsonObject vo = archive(order).deepCopy();
        vo.addProperty("id", s(c, "id"));
        if (!vo.has("name")) vo.addProperty("name", s(c, "name"));
        if (!vo.has("tel")) vo.addProperty("tel", s(c, "mobile"));
        for (String k : new String[]{"province", "city", "area", "address", "paperworkNumber", "licensePlateNumber", "insuranceCustomer",
                "insuranceEnd"}) if (!vo.has(k)) vo.addProperty(k, s(c, k));
        o.add("intentionCustomerVO", vo);
        JsonObject m = mStore.find("models", s(order, "modeId"));
        JsonObject se = mStore.find("series", s(m, "seriesId"));
        JsonObject car = new JsonObject();
        car.addProperty("id", s(order, "id"));
        car.addProperty("salesOrderId", s(order, "id"));
        car.addProperty("modeId", s(order, "modeId"));
        car.addProperty("mode", s(m, "name"));
        car.addProperty("modelName", s(m, "name"));
        car.addProperty("seriesId", s(se, "id"));
        car.addProperty("series", s(se, "name"));
        car.addProperty("brandId", s(se, "brandId"));
        car.addProperty("brand", s(mStore.find("brands", s(se, "brandId")), "name"));
        car.addProperty("carColor", s(order, "carColor"));
        car.addProperty("chassisNumber", s(order, "chassisNumber"));
        double price = order.has("vehicleAmount") ? Store.num(order, "vehicleAmount") : Store.num(m, "price");
        car.addProperty("vehicleAmount", price);
        car.addProperty("vehicleDiscountAmount", Store.num(order, "vehicleDiscountAmount"));
        car.addProperty("receivableAmount", receivable(mStore, order));
        o.add("salesOrderCarDetailVO", car);
        o.add("lstSalesOrderProductDetailPojo", Store.arr(order, "products"));
        o.add("lstSalesOrderProxyDetailPojo", Store.arr(order, "proxies"));
        o.add("lstSalesOrderInsuranceDetailPojo", Store.arr(order, "insurances"));
        o.add("lstSalesOrderMortgageDetailPojo", Store.arr(order, "mortgages"));
        o.add("lstCouponDetail", Store.arr(order, "coupons"));
        o.add("lstPreCostDetail", Store.arr(order, "preCosts"));
        o.add("lstExtendedWarrantyDetailVO", Store.arr(order, "warranties"));
        o.add("lstMaintTicketDetailVO", Store.arr(order, "maintTickets"));
        if (order.has("oldCar")) o.add("oldCarReplacementVO", order.get("oldCar"));
        JsonObject cp = cp(mStore, order);
        if (cp != null && cp.has("calc")) o.add("salesGalnetoInsuranceDetail", cpInsurance(order, cp));
        // 扫码收款: set up per company, offered once the order is submitted; its collection account opens on approval
        o.addProperty("barcodePayEnabled", Store.num(mStore.find("companies", s(order, "compId")), "barcodePayEnabled") == 1
                && Store.num(order, "status") >= 2);
        if (Store.num(order, "status") >= 3) {
            double unReceived = Math.max(Store.num(order, "dealAmount") - Store.num(order, "receivedAmount"), 0);
            o.addProperty("barcodePayCollectAccountsId", s(order, "id"));
            o.addProperty("barcodePayAcountsNumber", "SZ" + s(order, "salesOrderNumber"));
            o.addProperty("barcodePayUnReceived", String.format("%.2f", unReceived));
            o.addProperty("barcodePaySettled", Store.num(order, "dealAmount") > 0 && unReceived == 0);
            JsonArray types = new JsonArray();
            for (int i = 0; i < FinanceHandlers.COLLECT_NAMES.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("key", FinanceHandlers.COLLECT_KEYS.get(i));
                t.addProperty("value", FinanceHandlers.COLLECT_NAMES[i]);
                types.add(t);
            }
            o.add("barcodePayCollectTypes", types);
        }
        return o;
    }

    /** The car's receivable: until the vehicle line is saved, the body price less its discount. */
    private static double receivable(Store store, JsonObject order) {
        double price = order.has("vehicleAmount") ? Store.num(order, "vehicleAmount") : Store.num(store.find("models", s(order, "modeId")), "price");
        return order.has("receivableAmount") ? Store.num(order, "receivableAmount") : price - Store.num(order, "vehicleDiscountAmount");
    }

    /** What the order's lines come to, as the order screen totals them from detail (OrderDetailsActivity.onCalculationTotal). */
    static double amount(Store store, JsonObject order) {
        JsonArray w = Store.arr(order, "warranties");
        return receivable(store, order) + sum(order, "products", "paidAmount") + sum(order, "insurances", "receivableAmount")
                - sum(order, "insurances", "discountAmount") + sum(order, "proxies", "paidAmount") + sum(order, "mortgages", "brokerage")
                + sum(order, "mortgages", "interestAmount") + (w.size() > 0 ? Store.num(w.get(0).getAsJsonObject(), "realAmount") : 0)
                + sum(order, "maintTickets", "paidAmount") - sum(order, "coupons", "discountAmount")
                + (order.has("oldCar") ? Store.num(order.getAsJsonObject("oldCar"), "serviceChargeAmont") : 0);
    }

    /** The order's lines before their discounts: the order screen's total plus its 整单优惠 (onCalculationTotal). */
    static double beforeDiscounts(Store store, JsonObject order) {
        double discount = Store.num(order, "vehicleDiscountAmount");
        for (String k : new String[]{"products", "insurances", "proxies", "maintTickets", "coupons"}) discount += sum(order, k, "discountAmount");
        return amount(store, order) + discount;
    }

    private static double sum(JsonObject order, String kind, String field) {
        double total = 0;
        for (JsonElement e : Store.arr(order, kind)) total += Store.num(e.getAsJsonObject(), field);
        return total;
    }

    /**
     * The order's CP insurance: its policy in force once handed in (galnetoInsurance/saveGalnetoInsurance), before that
     * the quote, papers and so on kept on the order in the policy's shape (calc, insureCompId, the annexes; no status).
     */
    static JsonObject cp(Store store, JsonObject order) {
        JsonObject p = store.first("insurances", o -> s(o, "salesOrderId").equals(s(order, "id")) && Store.num(o, "isInvalid") == 0);
        return p != null || !order.has("cpInsurance") ? p : order.getAsJsonObject("cpInsurance");
    }

    /** The order's CP insurance as CpInsuranceDetailEntity. */
    private JsonObject cpInsurance(JsonObject order, JsonObject p) {
        JsonObject o = p.has("calc") ? p.getAsJsonObject("calc").deepCopy() : new JsonObject();
        o.addProperty("travelTaxSelectName", s(o, "travelTaxSelect"));
        for (String f : new String[]{"id", "insureCompId", "identityAnnex", "identityOppositeAnnex", "voucherAnnex", "carCertificateAnnex",
                "insurancePostAddress", "insurancePostRecipients", "insurancePostPhone"}) {
            o.addProperty(f, s(p, f));
        }
        o.addProperty("salesOrderId", s(order, "id"));
        o.addProperty("compId", s(order, "compId"));
        if (!o.has("insureCompName")) o.addProperty("insureCompName", s(mStore.find("insuranceCompanies", s(p, "insureCompId")), "name"));
        String st = s(p, "status");
        o.addProperty("orderStatus", st);
        // 0 may still be changed (a quote, or a policy not yet sent), 1 issued by the insurer, 2 with the insurer
        o.addProperty("status", st.isEmpty() || st.equals("DCL") ? 0 : st.equals("CONFIRM") || st.equals("YSJ") ? 1 : 2);
        return o;
    }

    private JsonArray parse(Req r, String param) {
        JsonElement e = JsonParser.parseString(r.has(param) ? r.p(param) : "[]");
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Replaces one kind of line on the order with the list sent, giving new lines an id. */
    private Object lines(Req r, String kind, String param) {
        JsonObject order = order(r);
        JsonArray a = parse(r, param);
        for (JsonElement e : a) {
            JsonObject l = e.getAsJsonObject();
            if (s(l, "id").isEmpty()) l.addProperty("id", mStore.newId());
            l.addProperty("orderId", s(order, "id"));
        }
        order.add(kind, a);
        return s(order, "id");
    }

    /** Adds or replaces one line (by id) on the order it names. */
    private Object line(Req r, String kind, String param) {
        JsonObject l = JsonParser.parseString(r.need(param, "缺少明细")).getAsJsonObject();
        JsonObject order = mStore.find("salesOrders", s(l, "orderId"));
        if (order == null) throw new BackendServer.ApiError("订单不存在");
        if (!order.has(kind)) order.add(kind, new JsonArray());
        JsonArray a = order.getAsJsonArray(kind);
        if (s(l, "id").isEmpty()) {
            l.addProperty("id", mStore.newId());
        } else {
            for (int i = 0; i < a.size(); i++) {
                if (s(a.get(i).getAsJsonObject(), "id").equals(s(l, "id"))) {
                    a.remove(i);
                    break;
                }
            }
        }
        a.add(l);
        return s(l, "id");
    }

    private Object remove(String id, String kind) {
        for (JsonObject order : mStore.table("salesOrders")) {
            JsonArray a = Store.arr(order, kind);
            for (int i = 0; i < a.size(); i++) {
                if (s(a.get(i).getAsJsonObject(), "id").equals(id)) {
                    a.remove(i);
                    return "";
                }
            }
        }
        throw new BackendServer.ApiError("明细不存在");
    }

    private void approved(JsonObject order) {
        if (!isApproved(order)) {
            throw new BackendServer.ApiError("订单尚未审核通过");
        }
    }

    /** Whether the order has passed its approval. */
    static boolean isApproved(JsonObject order) {
        return Store.num(order, "status") >= 3 || Store.num(order, "salesOrderAuditStatus") == 3;
    }

    /** Allocates the car by chassis number, unless another order holds it; a car in stock with that number is marked sold, the one it replaces unsold. */
    private Object allocate(Req r, JsonObject order) {
        approved(order);
        String vin = r.need("chassisNumber", "请输入车架号");
        if (mStore.first("salesOrders", o -> o != order && s(o, "chassisNumber").equals(vin) && !s(o, "status").equals("cancel")) != null) {
            throw new BackendServer.ApiError("该车辆已配给其他订单");
        }
        JsonObject old = mStore.first("vehicleStock", o -> s(o, "chassisNumber").equals(s(order, "chassisNumber")));
        if (old != null) old.remove("sold");
        order.addProperty("chassisNumber", vin);
        JsonObject car = mStore.first("vehicleStock", o -> s(o, "chassisNumber").equals(vin));
        if (car != null) car.addProperty("sold", true);
        if (Store.num(order, "status") == 4) order.addProperty("status", 5);
        return s(order, "id");
    }

    private JsonObject allocated(Req r) {
        JsonObject order = order(r);
        allocate(r, order);
        return order;
    }

    /** Hands the plate registration or the insurance to the agency staff (status 1 waiting). */
    private Object handOff(Req r, JsonObject order, String field) {
        approved(order);
        if (Store.num(order, field) > 0) throw new BackendServer.ApiError("已提交给代办人员");
        order.addProperty(field, 1);
        JsonObject p = new JsonObject();
        p.addProperty("compId", r.compId());
        p.addProperty("salesOrderId", s(order, "id"));
        p.addProperty("intentionCustomerId", s(order, "intentionCustomerId"));
        p.addProperty("chassisNumber", s(order, "chassisNumber"));
        p.addProperty("proxyOrderType", field.equals("proxyOrderStatus") ? "proxy" : "insurance");
        p.addProperty("proxyOrderStatus", 1);
        p.addProperty("salesId", s(order, "salesId"));
        return s(mStore.insert("proxyOrders", p), "id");
    }

    private Object deliver(JsonObject order) {
        approved(order);
        if (Store.num(order, "orderType") == 1 && s(order, "chassisNumber").isEmpty()) throw new BackendServer.ApiError("请先配车");
        order.addProperty("status", 8);
        order.addProperty("deliveryDate", Store.now());
        JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
        if (c != null) CustomerHandlers.delivered(mStore, c, Store.now());
        return s(order, "id");
    }

    /** type 0 the sales contract, 1 the accessories contract: the HTML written from the stored order and its link. */
    private Object contract(Req r) {
        JsonObject order = order(r);
        approved(order);
        int type = r.i("type", 0);
        JsonObject c = new JsonObject();
        c.addProperty("salesContract", contractHtml(order, type));
        c.addProperty("salesContractUrl", contractUrl(r, order, type));
        return c;
    }

    private String contractUrl(Req r, JsonObject order, int type) {
        String key = mStore.putFile("contract" + type + ".html", contractHtml(order, type).getBytes(StandardCharsets.UTF_8));
        return r.base() + "/files/" + key;
    }

    private String contractHtml(JsonObject order, int type) {
        JsonObject d = detail(order);
        JsonObject vo = d.getAsJsonObject("intentionCustomerVO");
        JsonObject car = d.getAsJsonObject("salesOrderCarDetailVO");
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        h.append("<h2>").append(type == 1 ? "精品销售合同" : "汽车销售合同").append("</h2>");
        h.append("<p>合同编号：").append(esc(s(order, "salesOrderNumber"))).append("</p>");
        h.append("<p>卖方：").append(esc(s(mStore.find("companies", s(order, "compId")), "name"))).append("</p>");
        h.append("<p>买方：").append(esc(s(vo, "name"))).append("　电话：").append(esc(s(vo, "tel")))
                .append("　证件号：").append(esc(s(vo, "paperworkNumber"))).append("</p>");
        h.append("<p>地址：").append(esc(s(vo, "province") + s(vo, "city") + s(vo, "area") + s(vo, "address"))).append("</p>");
        if (type == 1) {
            h.append("<table border=\"1\"><tr><th>精品</th><th>数量</th><th>单价</th><th>实收</th></tr>");
            for (JsonElement e : Store.arr(order, "products")) {
                JsonObject p = e.getAsJsonObject();
                h.append("<tr><td>").append(esc(s(p, "productName"))).append("</td><td>").append(esc(s(p, "count")))
                        .append("</td><td>").append(esc(s(p, "price"))).append("</td><td>").append(esc(s(p, "paidAmount"))).append("</td></tr>");
            }
            h.append("</table>");
        } else {
            h.append("<p>车型：").append(esc(s(car, "brand") + " " + s(car, "series") + " " + s(car, "mode")))
                    .append("　颜色：").append(esc(s(car, "carColor"))).append("</p>");
            h.append("<p>车架号：").append(esc(s(order, "chassisNumber"))).append("</p>");
            h.append("<p>成交价：").append(esc(s(order, "dealAmount"))).append(" 元　定金：").append(esc(s(order, "earnestAmount")))
                    .append(" 元　付款方式：").append(s(order, "paymentMethod").equals("0") ? "贷款" : "全款").append("</p>");
        }
        h.append("<p>订车日期：").append(esc(s(order, "orderDate"))).append("</p></body></html>");
        return h.toString();
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
