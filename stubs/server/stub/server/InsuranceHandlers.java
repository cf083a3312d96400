/*
 * Part of the backend stand-in (stubs/server): car-insurance policies (and their finance
 * side). Policies are stored as sent ("insurances"), with the chosen coverage,
 * mailing address, payments and records on the policy. The insurer can't be had, so it is a plain
 * stand-in that takes each of its steps on its own a few seconds after the policy reaches it: it
 * accepts a submitted policy, agrees to a withdrawal asked for before its quote, quotes (each chosen
 * cover priced from the rate table, with a quote sheet), issues the payment slip once payment is
 * applied for, and issues and posts the policy once paid. The sheets, and the payment QR code, are plain
 * drawn images it serves.
 * Online payment is a payment service: its stand-in always answers unpaid; a POS voucher is stored.
 * Status codes as the app reads them: DCL to submit, YTJDSL submitted, YSLDSH accepted by the insurer,
 * YSLDZF quoted and awaiting payment, YBJDQR_JXS quoted and awaiting the dealer's payment application
 * (a non-direct channel's policy), YTJZFMDZF_JXS applied for, awaiting the
 * payment slip (payCode) and then payment, YZFDCD paid and awaiting issue, CONFIRM issued and posted,
 * YSJ received.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static stub.server.Store.s;

public class InsuranceHandlers {

    /** Commercial cover codes, their names and the amount field the coverage screens send. */
    private static final String[][] COVERS = {{"CLSSX", "车辆损失险", "carLossInsureAmount"}, {"CSBJMP", "车损不计免赔", "carLossInsureSDEWAmount"},
            {"DSZZRX", "第三者责任险", "thirdPartyInsureAmount"}, {"SZBJMP", "三者不计免赔", "thirdPartyInsureSDEWAmount"},
            {"QCDQX", "全车盗抢险", "robberyTheftInsureAmount"}, {"DQXBJMP", "盗抢险不计免赔", "robberyTheftInsureSDEWAmount"},
            {"SJZRX", "司机责任险", "driverInsureAmount"}, {"CKZRX", "乘客责任险", "passengerInsureAmount"},
            {"CZXBJMP", "车责险不计免赔", "vehicleInsureSDEWAmount"}, {"BLPSX", "玻璃破碎险", "glassInsureAmount"},
            {"CSHHX", "车身划痕险", "bodyScratchInsureAmount"}, {"SSSSX", "涉水损失险", "wadeLossInsureAmount"},
            {"FJXBJMP", "附加险不计免赔", "additionalInsureSDEWAmount"}, {"ZRSSX", "自燃损失险", "DZAmount"},
            {"DXFTYX", "第三方特约险", "compensationInsureAmount"}};
    static final List<String> TO_PAY = Arrays.asList("YSLDZF", "YQRDTJZFM_JXS", "YTJZFMDZF_JXS");
    private static final List<String> PAID = Arrays.asList("YZFDCD", "YCLDCD", "DCPZF", "YZFDSH");

    /** How long the insurer takes for each of its steps. */
    private static final long STEP_MS = 5000;
    static final ScheduledExecutorService INSURER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "insurer");
        t.setDaemon(true);
        return t;
    });

    private Store mStore;
    /** Per policy, the insurer's step last scheduled; an older one no longer acts. */
    private final Map<String, Object> mPending = new HashMap<>();

    void register(BackendServer server) {
        mStore = server.store;
        String g = "galnetoInsurance/";
        server.route(g + "getGalnetoInsuranceStat", r -> {
            int[] n = new int[4];
            for (JsonObject p : policies(r)) {
                String st = s(p, "status");
                if (st.equals("DCL")) n[0]++;
                if (st.equals("YBJDQR_JXS")) n[1]++;
                if (TO_PAY.contains(st)) n[2]++;
                if (st.equals("CONFIRM")) n[3]++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("dtjCount", n[0]);
            o.addProperty("dqrCount", n[1]);
            o.addProperty("dzfCount", n[2]);
            o.addProperty("dsjCount", n[3]);
            return o;
        });
        for (String path : new String[]{"insurance/getInsuranceList", g + "getInsuranceList"}) server.route(path, this::list);
        for (String path : new String[]{"insurance/getOrderListByNotInsurance", g + "getOrderListByNotInsurance"}) {
            server.route(path, r -> {
                JsonArray rows = new JsonArray();
                for (JsonObject order : mStore.where("salesOrders", o -> s(o, "compId").equals(r.compId()) && !s(o, "status").equals("cancel"))) {
                    if (mStore.first("insurances", p -> s(p, "salesOrderId").equals(s(order, "id")) && Store.num(p, "isInvalid") == 0) != null) continue;
                    JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
                    JsonObject m = mStore.find("models", s(order, "modeId"));
                    JsonObject se = mStore.find("series", s(m, "seriesId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(order, "id"));
                    o.addProperty("salesOrderId", s(order, "id"));
                    o.addProperty("carOwnerName", c != null ? s(c, "name") : s(order, "intentionCustomerName"));
                    o.addProperty("tel", s(c, "mobile"));
                    o.addProperty("salesName", mStore.userName(s(order, "salesId")));
                    o.addProperty("orderDate", s(order, "orderDate"));
                    o.addProperty("brandName", s(mStore.find("brands", s(se, "brandId")), "name"));
                    o.addProperty("seriesName", s(se, "name"));
                    o.addProperty("modelName", s(m, "name"));
                    o.addProperty("orderTotalAmount", Store.num(order, "dealAmount"));
                    // the ID photos taken for the order's CP insurance quote, which 新保 takes over
                    JsonObject cp = OrderHandlers.cp(mStore, order);
                    o.addProperty("identityAnnexPath", s(cp, "identityAnnex"));
                    o.addProperty("identityOppositeAnnexPath", s(cp, "identityOppositeAnnex"));
                    rows.add(o);
                }
                return paged(rows, r);
            });
        }
        for (String path : new String[]{"insurance/searchByCustomer", g + "searchByCustomer"}) {
            server.route(path, r -> {
                JsonArray rows = new JsonArray();
                for (JsonObject c : mStore.where("customers", o -> s(o, "compId").equals(r.compId())
                        && (all(r) || s(o, "salesId").equals(r.userId())))) {
                    if (!(s(c, "name") + s(c, "mobile")).contains(r.p("searchKey"))) continue;
                    JsonObject last = null;
                    for (JsonObject p : mStore.where("insurances", p -> customer(p).equals(s(c, "id")))) last = p;
                    JsonObject o = new JsonObject();
                    o.addProperty("customerId", s(c, "id"));
                    o.addProperty("customerName", s(c, "name"));
                    o.addProperty("tel", s(c, "mobile"));
                    o.addProperty("identityAnnexPath", s(last, "identityAnnex"));
                    o.addProperty("identityOppositeAnnexPath", s(last, "identityOppositeAnnex"));
                    rows.add(o);
                }
                return paged(rows, r);
            });
        }
        JsonObject terms = mStore.table("insuranceTerms").get(0);
        for (String path : new String[]{"insurance/getInsuranceCompany", g + "getInsuranceCompany"}) {
            server.route(path, r -> {
                JsonArray out = new JsonArray();
                for (JsonObject c : mStore.table("insuranceCompanies")) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("compId", r.compId());
                    o.add("cpInsurancePackagesList", terms.get("packages"));
                    o.add("payRatioList", terms.get("payRatios"));
                    out.add(o);
                }
                return out;
            });
        }
        server.route(g + "getInsuranceTravelTax", r -> terms.get("travelTaxes"));
        server.route("insurance/getInsuranceArithmetic", r -> {
            JsonObject o = terms.getAsJsonObject("arithmetic").deepCopy();
            o.addProperty("insureCompId", r.p("insureCompId"));
            o.addProperty("compId", r.compId());
            o.add("cpInsuranceTravelTaxList", terms.get("travelTaxes"));
            return o;
        });

        server.route(g + "createGalnetoInsurance", r -> {
            JsonObject p = r.record();
            // type tells new (0) from renewal (3)
            p.addProperty("insuranceType", s(p, "type"));
            p.remove("type");
            p.addProperty("compId", r.compId());
            JsonObject order = mStore.find("salesOrders", s(p, "salesOrderId"));
            p.addProperty("salesId", order != null ? s(order, "salesId") : r.userId());
            p.addProperty("creatorId", r.userId());
            p.addProperty("status", "DCL");
            p.addProperty("isOpenCpInsurance", 1);
            owner(p, r);
            return s(mStore.insert("insurances", p), "id");
        });
        for (String path : new String[]{"insurance/updateInsuranceCustomer", g + "updateInsuranceCustomer"}) {
            server.route(path, r -> {
                JsonObject p = editable(r, "insuranceId");
                JsonObject rec = r.record();
                rec.remove("insuranceId");
                Store.merge(p, rec);
                owner(p, r);
                return s(p, "id");
            });
        }
        server.route(g + "saveGalnetoInsuranceCalculationResults", r -> {
            JsonObject p = editable(r, "insuranceId");
            JsonObject calc = r.record();
            calc.remove("sessionKey");
            // a renewal's coverage screen sends no car price (0): the car's price is the one the store holds
            if (Store.num(calc, "purchaseCarAmount") == 0) calc.addProperty("purchaseCarAmount", carPrice(p));
            p.add("calc", calc);
            p.addProperty("insureCompId", r.p("insureCompId"));
            if (r.has("payRatio")) p.addProperty("payRatio", r.p("payRatio"));
            return s(p, "id");
        });
        server.route(g + "getGalnetoInsuranceCalculationResults", r -> {
            JsonObject p = policy(r, "insuranceId");
            JsonObject o = p.has("calc") ? p.getAsJsonObject("calc").deepCopy() : new JsonObject();
            o.addProperty("id", s(p, "id"));
            o.addProperty("salesOrderId", s(p, "salesOrderId"));
            o.addProperty("insureCompName", company(p));
            o.addProperty("orderStatus", s(p, "status"));
            // the coverage screen restores the saved plan only when this is 1
            o.addProperty("firstInsurance", p.has("calc") ? 1 : 0);
            for (String f : new String[]{"voucherAnnex", "identityAnnex", "identityOppositeAnnex", "carCertificateAnnex",
                    "insurancePostAddress", "insurancePostRecipients", "insurancePostPhone", "compId"}) {
                o.addProperty(f, s(p, f));
            }
            o.addProperty("driverLicenseAnnex", s(p, "drivingLicenseAnnex"));
            o.addProperty("creator", mStore.userName(s(p, s(p, "creatorId").isEmpty() ? "salesId" : "creatorId")));
            return o;
        });
        server.route(g + "getInsuranceDetail", r -> detail(policy(r, "insuranceId")));
        server.route(g + "updateInsurancePost", r -> {
            JsonObject p = policy(r, "insuranceId");
            for (String f : new String[]{"insurancePostRecipients", "insurancePostPhone", "insurancePostRegion", "insurancePostAddress"}) {
                p.addProperty(f, r.need(f, "请填写完整的寄送地址"));
            }
            return s(p, "id");
        });
        server.route(g + "editFinancialInsurance", r -> {
            JsonObject p = editable(r, "salesInsuranceId");
            if (!p.has("calc")) throw new BackendServer.ApiError("请先选择投保方案");
            p.addProperty("status", "YTJDSL");
            p.addProperty("isApplyRevoke", 0);
            record(p, "已提交给保险公司");
            insurerNext(p, r.base());
            return s(p, "id");
        });
        server.route(g + "recallFinancialInsurance", r -> {
            JsonObject p = policy(r, "salesInsuranceId");
            if (!TO_PAY.contains(s(p, "status")) && !s(p, "status").equals("YBJDQR_JXS")) {
                throw new BackendServer.ApiError("当前状态不能修改");
            }
            p.addProperty("status", "DCL");
            record(p, "撤回修改");
            return s(p, "id");
        });
        server.route(g + "applyRevokeGalnetoInsurance", r -> {
            JsonObject p = policy(r, "insuranceId");
            if (Store.num(p, "isApplyRevoke") != 0) throw new BackendServer.ApiError("已申请撤销，请勿重复提交");
            p.addProperty("isApplyRevoke", 1);
            p.addProperty("revokeReason", r.need("revokeReason", "请输入撤销原因"));
            record(p, "申请撤销：" + r.p("revokeReason"));
            insurerNext(p, r.base());
            return s(p, "id");
        });
        server.route(g + "invalidGalnetoInsurance", r -> {
            JsonObject p = policy(r, "insuranceId");
            if (PAID.contains(s(p, "status")) || s(p, "status").equals("CONFIRM") || s(p, "status").equals("YSJ")) {
                throw new BackendServer.ApiError("保单已支付，不能作废");
            }
            p.addProperty("isInvalid", 1);
            p.addProperty("invalidReason", r.p("invalidReason"));
            record(p, "保单作废");
            return s(p, "id");
        });
        server.route(g + "confirmSubmitPayment", r -> {
            JsonObject p = policy(r, "insuranceId");
            if (!s(p, "status").equals("YBJDQR_JXS") && !TO_PAY.contains(s(p, "status"))) throw new BackendServer.ApiError("当前状态不能申请缴费");
            p.addProperty("status", "YTJZFMDZF_JXS");
            record(p, "已提交出单申请");
            insurerNext(p, r.base());
            return s(p, "id");
        });
        server.route(g + "deliveryGalnetoInsurance", r -> {
            JsonObject p = policy(r, "insuranceId");
            if (!s(p, "status").equals("CONFIRM")) throw new BackendServer.ApiError("保单尚未出单");
            p.addProperty("status", "YSJ");
            record(p, "已收到保单");
            return s(p, "id");
        });
        for (String path : new String[]{"insurance/savePaybyCard", g + "savePaybyCard"}) {
            server.route(path, r -> {
                JsonObject p = policy(r, "insuranceId");
                if (!TO_PAY.contains(s(p, "status"))) throw new BackendServer.ApiError("当前状态不能支付");
                p.addProperty("payVoucherImg", r.need("payVoucherImg", "请上传支付凭证"));
                p.addProperty("insuranceStart", r.p("insuranceStart"));
                p.addProperty("payAmount", r.has("paymentAmount") ? r.d("paymentAmount") : Store.num(p, "totalPremiums"));
                p.addProperty("payStatus", "1");
                p.addProperty("status", "YZFDCD");
                record(p, "已上传支付凭证");
                insurerNext(p, r.base());
                return s(p, "id");
            });
        }
        server.route(g + "saveAdditionalInsurance", r -> {
            JsonObject old = policy(r, "oldInsuranceId");
            if (r.p("insuranceCodes").isEmpty()) throw new BackendServer.ApiError("请至少选择一项附加险");
            JsonObject p = old.deepCopy();
            for (String f : new String[]{"id", "createDate", "calc", "insuranceRecords", "payVoucherImg", "payStatus", "payAmount",
                    "enquiryTime", "enquiryAmount", "totalPremiums", "insurerOrderNumber", "payCode", "checkCode", "insurerQuotePath",
                    "insuranceOrderPath", "payCheckCodeImg", "isApplyRevoke", "revokeReason"}) {
                p.remove(f);
            }
            JsonObject calc = r.record();
            calc.remove("oldInsuranceId");
            p.add("calc", calc);
            p.addProperty("insureCompId", r.p("insureCompId"));
            p.addProperty("oldInsuranceId", s(old, "id"));
            p.addProperty("insuranceType", 2);
            p.addProperty("sourceInsuranceType", (int) Store.num(old, "insuranceType"));
            // the add-on request goes straight to the insurer ("提交成功，待保险公司报价！")
            p.addProperty("status", "YTJDSL");
            p.addProperty("isApplyRevoke", 0);
            p.addProperty("creatorId", r.userId());
            mStore.insert("insurances", p);
            record(p, "已提交给保险公司");
            insurerNext(p, r.base());
            return s(p, "id");
        });
        server.route("common/pos/getCpQRCodePath", r -> {
            JsonObject p = policy(r, "insuranceId");
            if (s(p, "cpQRCodePath").isEmpty()) p.addProperty("cpQRCodePath", sheet(r.base(), "qrcode" + s(p, "id") + ".png", Color.BLACK));
            return s(p, "cpQRCodePath");
        });

        // online payment by bank card: a payment-service stand-in that never takes money
        server.route("common/nps/payConfigList", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("paymentUrl", r.base() + BackendServer.PREFIX + "common/nps/pay");
            o.addProperty("bgUrl", r.base() + BackendServer.PREFIX + "common/nps/notify");
            o.addProperty("pageUrl", r.base() + BackendServer.PREFIX + "common/nps/notify");
            o.addProperty("busCode", "INSURANCE");
            o.addProperty("cct", "CNY");
            o.addProperty("goodsName", "车险保费");
            o.addProperty("payType", "1");
            o.addProperty("signType", "MD5");
            o.addProperty("secretKey", "");
            o.addProperty("userId", r.userId());
            o.addProperty("userType", "1");
            return o;
        });
        server.open("common/nps/pay", r -> new BackendServer.Envelope(envelope("1", "支付失败：支付服务不可用，未支付")));
        for (String path : new String[]{"insurance/createPaymentRecord", g + "createPaymentRecord"}) {
            server.route(path, r -> {
                JsonObject p = policy(r, "insuranceId");
                JsonObject pay = r.record();
                pay.addProperty("status", 0);
                pay.addProperty("amount", Store.num(p, "totalPremiums"));
                mStore.insert("insurancePayments", pay);
                return s(pay, "id");
            });
        }
        server.route(g + "getPaymentResult", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("remark", "未支付");
            return o;
        });
        server.route("common/imageIdentification", r -> {
            // recognising ID cards and licences needs an OCR engine that can't be had: the fields are typed in instead
            throw new BackendServer.ApiError("证件识别不可用，请手动填写");
        });
    }

    /** Hands the policy to the insurer, who takes its next step after STEP_MS (replacing one it had pending). */
    private void insurerNext(JsonObject p, String base) {
        String id = s(p, "id");
        Object token = new Object();
        mPending.put(id, token);
        INSURER.schedule(() -> {
            synchronized (mStore) {
                if (mPending.get(id) == token) insurerStep(mStore.find("insurances", id), base);
            }
        }, STEP_MS, TimeUnit.MILLISECONDS);
    }

    /** The insurer's step for the policy as it now stands. */
    private void insurerStep(JsonObject p, String base) {
        if (p == null || Store.num(p, "isInvalid") != 0) return;
        String st = s(p, "status");
        if ((st.equals("YTJDSL") || st.equals("YSLDSH")) && Store.num(p, "isApplyRevoke") == 1) {
            p.addProperty("status", "DCL");
            p.addProperty("isApplyRevoke", 2);
            record(p, "保险公司已同意撤回");
        } else if (st.equals("YTJDSL")) {
            p.addProperty("status", "YSLDSH");
            record(p, "保险公司已受理，报价中");
            insurerNext(p, base);
        } else if (st.equals("YSLDSH")) {
            JsonObject calc = p.getAsJsonObject("calc");
            quote(mStore, calc);
            JsonObject creator = mStore.first("users", u -> s(u, "userId").equals(s(p, "creatorId")));
            // only a non-direct channel's user has the 待确认 tab, so only his policies wait there
            boolean dealer = Store.num(creator, "insuranceChannelType") != 0;
            p.addProperty("status", dealer ? "YBJDQR_JXS" : "YSLDZF");
            p.addProperty("enquiryTime", Store.now());
            p.addProperty("enquiryAmount", Store.num(calc, "totalAmount"));
            p.addProperty("totalPremiums", Store.num(calc, "totalAmount"));
            p.addProperty("insurerOrderNumber", "TB" + Store.today().replace("-", "") + s(p, "id"));
            p.addProperty("checkCode", s(p, "id"));
            p.remove("payCode");
            if (!dealer) p.addProperty("payCode", payCode(p));
            p.addProperty("insurerQuotePath", sheet(base, "quote" + s(p, "id") + ".png", new Color(0x2F, 0xAF, 0xFF)));
            record(p, "保险公司已报价");
        } else if (st.equals("YTJZFMDZF_JXS") && s(p, "payCode").isEmpty()) {
            p.addProperty("payCode", payCode(p));
            p.addProperty("payCheckCodeImg", sheet(base, "payslip" + s(p, "id") + ".png", new Color(0xFF, 0x98, 0x00)));
            record(p, "保险公司已出缴费单");
        } else if (st.equals("YZFDCD")) {
            p.addProperty("status", "CONFIRM");
            p.addProperty("insuranceOrderPath", sheet(base, "policy" + s(p, "id") + ".png", new Color(0x4C, 0xAF, 0x50)));
            record(p, "保险公司已出单并寄出保单");
        }
    }

    private static String payCode(JsonObject p) {
        return String.format("%010d", Long.parseLong(s(p, "id")) * 7919);
    }

    /** A plain drawn sheet (a coloured heading over ruled lines) stored and served as a PNG; answers its URL. */
    private String sheet(String base, String name, Color heading) {
        BufferedImage img = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 800);
        g.setColor(heading);
        g.fillRect(40, 40, 520, 80);
        g.setColor(Color.LIGHT_GRAY);
        for (int y = 180; y < 740; y += 50) g.fillRect(40, y, 520, 6);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return base + "/files/" + mStore.putFile(name, out.toByteArray());
    }

    /**
     * The insurer's quote: each chosen cover priced from the rate table (rates in percent) with the car price,
     * seats and tiers the request carries, the commercial ones at the table's discount (a percent, 0 none);
     * the amounts and their total are written onto the calculation.
     */
    static void quote(Store store, JsonObject calc) {
        JsonObject terms = store.table("insuranceTerms").get(0);
        JsonObject a = terms.getAsJsonObject("arithmetic");
        List<String> codes = Arrays.asList(s(calc, "insuranceCodes").split(","));
        double price = Store.num(calc, "purchaseCarAmount");
        int seat = Store.num(calc, "seat") > 0 ? (int) Store.num(calc, "seat") : 5;
        double carLoss = r(Store.num(a, "carLossInsurePremium") + price * Store.num(a, "carLossInsureRate") / 100);
        int third = (int) (tier(s(calc, "thirdPartyInsureSelect"), 50000) / 10000);
        double thirdParty = Store.num(a, third == 10 && Store.num(a, "thirdPartyInsurePremium6") > 0 ? "thirdPartyInsurePremium6" : "thirdPartyInsurePremium" + third);
        double robbery = r(Store.num(a, "robberyTheftInsurePremium") + price * Store.num(a, "robberyTheftInsureRate") / 100);
        double driver = r(tier(s(calc, "driverInsureSelect"), 50000) * Store.num(a, "driverInsureRate") / 100);
        double passenger = r(tier(s(calc, "passengerInsureSelect"), 50000) * Math.max(seat - 1, 0) * Store.num(a, "passengerInsureRate") / 100);
        double glass = price * Store.num(a, s(calc, "glassInsureSelect").equals("进口") ? "glassInsureImportRate" : "glassInsureHomebredRate") / 100;
        int scratch = (int) (tier(s(calc, "bodyScratchInsureSelect"), 2000) / 1000);
        String scratchKey = price >= 500000 ? "bodyScratchPremium" + scratch + "Gte50" : price >= 300000 ? "bodyScratchPremium" + scratch + "Gte30"
                : scratch == 10 && Store.num(a, "bodyScratchInsurePremium6") != 0 ? "bodyScratchInsurePremium6" : "bodyScratchInsurePremium" + scratch;
        double bodyScratch = Store.num(a, scratchKey);
        double selfIgnition = r(price * Store.num(a, "DZRate") / 100);
        double wade = r(carLoss * Store.num(a, "wadeLossInsureRate") / 100);
        double[] amounts = {carLoss, carLoss * Store.num(a, "carLossInsureSDEWRate") / 100, thirdParty,
                thirdParty * Store.num(a, "thirdPartyInsureSDEWRate") / 100, robbery, robbery * Store.num(a, "robberyTheftInsureSDEWRate") / 100,
                driver, passenger, (driver + passenger) * Store.num(a, "vehicleInsureSDEWRate") / 100, glass, bodyScratch, wade,
                (bodyScratch + selfIgnition + wade) * Store.num(a, "additionalInsureSDEWRate") / 100, selfIgnition,
                price * Store.num(a, "compensationInsureRate") / 100};
        double discount = Store.num(a, "discountRate") == 0 ? 1 : Store.num(a, "discountRate") / 100;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (int i = 0; i < COVERS.length; i++) {
            java.math.BigDecimal v = round(codes.contains(COVERS[i][0]) ? r(amounts[i]) * discount : 0);
            calc.addProperty(COVERS[i][2], v);
            total = total.add(v);
        }
        double travelTax = 0;
        for (com.google.gson.JsonElement e : terms.getAsJsonArray("travelTaxes")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "id").equals(s(calc, "travelTaxSelectId")) || s(t, "name").equals(s(calc, "travelTaxSelect"))) travelTax = Store.num(t, "amount");
        }
        calc.addProperty("travelTaxAmount", codes.contains("CCS") ? travelTax : 0);
        calc.addProperty("pulsoryInsureAmount", codes.contains("JQX") ? Store.num(a, seat > 5 ? "pulsoryInsureGt6Seat" : "pulsoryInsureLt6Seat") : 0);
        calc.addProperty("totalAmount", total.add(round(Store.num(calc, "travelTaxAmount") + Store.num(calc, "pulsoryInsureAmount"))));
    }

    /** A tier label as an amount: "10万" 100000, "5千" 5000; the first tier when none is chosen. */
    private static double tier(String label, double first) {
        if (label.isEmpty()) return first;
        return Double.parseDouble(label.substring(0, label.length() - 1)) * (label.endsWith("万") ? 10000 : 1000);
    }

    private static double r(double v) {
        return round(v).doubleValue();
    }

    private static java.math.BigDecimal round(double v) {
        return new java.math.BigDecimal(Double.toString(v)).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    static JsonObject envelope(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** Insurance, finance and whole-company users work on the company's policies and customers; others on their own. */
    private static boolean all(Req r) {
        return Store.num(r.user(), "insuranceAuthority") == 1 || Store.num(r.user(), "financAuthority") == 1
                || Store.num(r.user(), "isSingleDataAuthority") == 1;
    }

    private List<JsonObject> policies(Req r) {
        return mStore.where("insurances", p -> s(p, "compId").equals(r.compId()) && Store.num(p, "isInvalid") == 0
                && (all(r) || s(p, "salesId").equals(r.userId()) || s(p, "creatorId").equals(r.userId())));
    }

    private Object list(Req r) {
        String st = r.p("status");
        JsonArray rows = new JsonArray();
        List<JsonObject> all = policies(r);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i);
            String ps = s(p, "status");
            boolean match = st.isEmpty() || ps.equals(st) || (st.equals("YSLDZF") && TO_PAY.contains(ps))
                    || (st.equals("YZFDCD") && PAID.contains(ps)) || (st.equals("YTJDSL") && ps.equals("YSLDSH"))
                    || (st.equals("YWC") && (ps.equals("YSJ") || ps.equals("SURRENDER")));
            JsonObject d = detail(p);
            if (!match || !(s(d, "carOwnerName") + s(d, "tel") + s(d, "chassisNumber") + s(d, "licensePlate")).contains(r.p("searchKey"))) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"status", "carOwnerName", "tel", "chassisNumber", "checkCode", "insuranceCompany",
                    "insurerOrderNumber", "salesName", "dealerName", "enquiryTime", "payCode", "totalPremiums", "orderDate", "type"}) {
                o.add(f, d.get(f));
            }
            o.addProperty("id", s(p, "id"));
            rows.add(o);
        }
        return paged(rows, r);
    }

    private static JsonObject paged(JsonArray rows, Req r) {
        JsonObject o = new JsonObject();
        o.add("datas", FinanceHandlers.pageOf(rows, r));
        o.addProperty("totalSize", rows.size());
        return o;
    }

    private JsonObject policy(Req r, String param) {
        JsonObject p = mStore.find("insurances", r.need(param, "缺少保单"));
        if (p == null || !s(p, "compId").equals(r.compId()) || Store.num(p, "isInvalid") != 0) throw new BackendServer.ApiError("保单不存在或已作废");
        return p;
    }

    /** A policy that may still be changed (not yet sent to the insurer). */
    private JsonObject editable(Req r, String param) {
        JsonObject p = policy(r, param);
        if (!s(p, "status").equals("DCL")) throw new BackendServer.ApiError("保单已提交给保险公司，不能修改");
        return p;
    }

    /** The owner name is sent as insured (create) or insuredName (edit). */
    private static void owner(JsonObject p, Req r) {
        if (r.has("insured")) p.addProperty("insuredName", r.p("insured"));
        if (r.has("insuranceCompany")) p.addProperty("insureCompId", r.p("insuranceCompany"));
    }

    private void record(JsonObject p, String text) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", mStore.newId());
        rec.addProperty("insuranceId", s(p, "id"));
        rec.addProperty("record", text);
        rec.addProperty("createTime", Store.now());
        JsonArray list = Store.arr(p, "insuranceRecords");
        list.add(rec);
        p.add("insuranceRecords", list);
    }

    /** The car's price: on an earlier policy of the same car (chassis number) or customer, else on its sales order. */
    private double carPrice(JsonObject p) {
        String vin = s(p, "chassisNumber"), customer = customer(p);
        double price = 0;
        for (JsonObject o : mStore.where("insurances", o -> o != p && o.has("calc") && s(o, "compId").equals(s(p, "compId")) && (!vin.isEmpty() && s(o, "chassisNumber").equals(vin)
                || !customer.isEmpty() && customer(o).equals(customer)))) {
            if (Store.num(o.getAsJsonObject("calc"), "purchaseCarAmount") > 0) price = Store.num(o.getAsJsonObject("calc"), "purchaseCarAmount");
        }
        if (price > 0) return price;
        JsonObject order = mStore.find("salesOrders", s(p, "salesOrderId"));
        if (order == null) order = mStore.first("salesOrders", o -> s(o, "compId").equals(s(p, "compId")) && !s(o, "status").equals("cancel") && (!vin.isEmpty() && s(o, "chassisNumber").equals(vin)
                || !customer.isEmpty() && s(o, "intentionCustomerId").equals(customer)));
        if (order == null) return 0;
        return order.has("vehicleAmount") ? Store.num(order, "vehicleAmount") : Store.num(mStore.find("models", s(order, "modeId")), "price");
    }

    /** The policy's customer: named on a renewal, reached through the sales order on a new policy. */
    private String customer(JsonObject p) {
        return !s(p, "customerId").isEmpty() ? s(p, "customerId") : s(mStore.find("salesOrders", s(p, "salesOrderId")), "intentionCustomerId");
    }

    private String company(JsonObject p) {
        return s(mStore.find("insuranceCompanies", s(p, "insureCompId")), "name");
    }

    /** A policy as the detail screens read it (finance.bean.InsuranceEntity). */
    private JsonObject detail(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("calc");
        JsonObject order = mStore.find("salesOrders", s(p, "salesOrderId"));
        JsonObject calc = p.has("calc") ? p.getAsJsonObject("calc") : new JsonObject();
        JsonObject company = mStore.find("companies", s(p, "compId"));
        o.addProperty("insuranceId", s(p, "id"));
        o.addProperty("insuranceCompany", company(p));
        o.addProperty("carOwnerName", s(p, "insuredName"));
        o.addProperty("salesName", mStore.userName(s(p, "salesId")));
        o.addProperty("dealerName", s(company, "name"));
        o.addProperty("dealerTel", s(mStore.first("users", u -> s(u, "userId").equals(s(p, "salesId"))), "tel"));
        o.addProperty("orderDate", s(order, "orderDate").isEmpty() ? s(p, "createDate") : s(order, "orderDate"));
        o.addProperty("salesNumber", s(order, "salesOrderNumber"));
        o.addProperty("modeName", s(mStore.find("models", s(order, "modeId")), "name"));
        o.addProperty("vehicleDetail", s(p, "brandModel").isEmpty() ? s(o, "modeName") : s(p, "brandModel"));
        o.addProperty("vehicleAmount", Store.num(calc, "purchaseCarAmount"));
        o.addProperty("invoiceAmount", Store.num(calc, "purchaseCarAmount"));
        o.addProperty("galnetoInsuranceId", s(p, "insureCompId"));
        o.addProperty("seatsNumber", (int) Store.num(calc, "seat"));
        o.addProperty("travelTaxQuoteAmount", Store.num(calc, "travelTaxAmount"));
        o.addProperty("pulsoryInsureQuoteAmount", Store.num(calc, "pulsoryInsureAmount"));
        double commercial = 0;
        JsonArray details = new JsonArray();
        List<String> codes = Arrays.asList(s(calc, "insuranceCodes").split(","));
        for (String[] c : COVERS) {
            if (!codes.contains(c[0])) continue;
            commercial += Store.num(calc, c[2]);
            details.add(categor(c[0], c[1], Store.num(calc, c[2]), null));
        }
        o.addProperty("commercialInsureQuoteAmount", commercial);
        if (!o.has("totalPremiums")) o.addProperty("totalPremiums", Store.num(calc, "totalAmount"));
        o.addProperty("receivableAmount", Store.num(o, "totalPremiums"));
        o.addProperty("currentTime", System.currentTimeMillis());
        JsonArray categors = new JsonArray();
        if (codes.contains("JQX")) categors.add(categor("JQX", "交强险", Store.num(calc, "pulsoryInsureAmount"), null));
        if (details.size() > 0) categors.add(categor("SYX", "商业险", commercial, details));
        if (codes.contains("CCS")) categors.add(categor("CCS", "车船税", Store.num(calc, "travelTaxAmount"), null));
        o.add("insuranceCategors", categors);
        o.add("insuranceRecords", Store.arr(p, "insuranceRecords"));
        for (String f : new String[]{"voucherAnnex", "identityAnnex", "identityOppositeAnnex", "carCertificateAnnex"}) {
            o.addProperty(f + "Path", s(p, f));
        }
        o.addProperty("payRatioStr", s(p, "payRatio"));
        // new (0), additional cover (2) or renewal (3), as the request screens create them
        o.addProperty("type", (int) Store.num(p, "insuranceType"));
        if (!o.has("sourceInsuranceType")) o.addProperty("sourceInsuranceType", (int) Store.num(p, "insuranceType"));
        for (String f : new String[]{"insurerOrderNumber", "licensePlate", "chassisNumber", "remark", "insurancePostRegion",
                "insurancePostAddress", "insurancePostRecipients", "insurancePostPhone", "insuranceStart", "brandModel", "engineNumber",
                "vehicleRegDate"}) {
            if (!o.has(f)) o.addProperty(f, "");
        }
        return o;
    }

    private static JsonObject categor(String code, String name, double amount, JsonArray details) {
        JsonObject o = new JsonObject();
        o.addProperty("id", code);
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("amount", amount);
        if (details != null) o.add("categoryDetails", details);
        return o;
    }
}
