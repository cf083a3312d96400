/*
 * Part of the backend stand-in (stubs/server): the screens nothing in the app opens.
 * Paths only they call: a sales order read for the finance assistant's insurance of an unknown order,
 * and the insurance order made for it (also how an order's CP insurance is handed in: its quote kept on the order
 * becomes the policy); the progress records of a sales order's CP insurance and the photos of the papers for it.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stub.server.Store.s;

public class LegacyHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        String g = "galnetoInsurance/";
        server.route(g + "getSalesOrderDetail", r -> {
            JsonObject order = mStore.find("salesOrders", r.need("salesOrderId", "缺少订单"));
            if (order == null || !s(order, "compId").equals(r.compId())) throw new BackendServer.ApiError("订单不存在");
            JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(order, "id"));
            o.addProperty("orderDate", s(order, "orderDate"));
            o.addProperty("orderNumber", s(order, "salesOrderNumber"));
            o.addProperty("salesname", mStore.userName(s(order, "salesId")));
            o.addProperty("customer", s(c, "name"));
            o.addProperty("mobile", s(c, "mobile"));
            o.addProperty("modename", s(mStore.find("models", s(order, "modeId")), "name"));
            o.addProperty("dealAmount", Store.num(order, "dealAmount"));
            o.addProperty("remark", s(order, "remark"));
            return o;
        });
        server.route(g + "saveGalnetoInsurance", r -> {
            JsonObject order = mStore.find("salesOrders", r.need("salesOrderId", "缺少订单"));
            if (order == null || !s(order, "compId").equals(r.compId())) throw new BackendServer.ApiError("订单不存在");
            // the order's quote, papers and address become the policy; what the request leaves out comes from the order
            JsonObject p = order.has("cpInsurance") ? order.remove("cpInsurance").getAsJsonObject() : new JsonObject();
            p.addProperty("salesOrderId", s(order, "id"));
            p.addProperty("customerId", s(order, "intentionCustomerId"));
            JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
            p.addProperty("insuredName", or(r, "insured", s(c, "name"), "请输入车主姓名"));
            p.addProperty("tel", r.has("tel") ? r.p("tel") : s(c, "mobile"));
            p.addProperty("chassisNumber", r.has("chassisNumber") ? r.p("chassisNumber") : s(order, "chassisNumber"));
            p.addProperty("licensePlate", s(order.getAsJsonObject("customerArchive"), "licensePlateNumber"));
            p.addProperty("insureCompId", or(r, "insuranceCompany", s(p, "insureCompId"), "请选择保险公司"));
            for (String f : new String[]{"insurancePostRecipients", "insurancePostPhone", "insurancePostAddress"}) {
                if (r.has(f)) p.addProperty(f, r.p(f));
            }
            p.addProperty("insuranceType", 0);
            p.addProperty("compId", r.compId());
            p.addProperty("salesId", s(order, "salesId"));
            p.addProperty("status", "DCL");
            p.addProperty("isOpenCpInsurance", 1);
            order.addProperty("insureOrderStatus", 1);
            return s(mStore.insert("insurances", p), "id");
        });
        server.route("insurance/getInsuranceRecordList", r -> {
            JsonArray list = new JsonArray();
            String order = r.need("salesOrderId", "缺少订单");
            for (JsonObject p : mStore.where("insurances", p -> order.equals(s(p, "salesOrderId")) && s(p, "compId").equals(r.compId()))) {
                list.addAll(Store.arr(p, "insuranceRecords"));
            }
            return list;
        });
        server.route("insurance/saveInsuranceImgInfo", r -> {
            JsonObject p = cp(r);
            for (String f : new String[]{"identityAnnex", "identityOppositeAnnex", "voucherAnnex", "carCertificateAnnex"}) {
                if (r.has(f)) p.addProperty(f, r.p(f));
            }
            return s(p, "id");
        });
    }

    /** The sales order's CP insurance: its policy in force, or the quote kept on the order. */
    private JsonObject cp(Req r) {
        JsonObject order = mStore.find("salesOrders", r.need("salesOrderId", "缺少订单"));
        JsonObject p = order == null || !s(order, "compId").equals(r.compId()) ? null : OrderHandlers.cp(mStore, order);
        if (p == null) throw new BackendServer.ApiError("该订单尚未投保");
        return p;
    }

    /** The parameter, else what is stored; fails with the message when neither is there. */
    private static String or(Req r, String param, String stored, String message) {
        String v = r.has(param) ? r.p(param) : stored;
        if (v.isEmpty()) throw new BackendServer.ApiError(message);
        return v;
    }
}
