/*
 * Part of the backend stand-in (stubs/server): reports. Every figure is counted from the
 * stored records of the caller's company (customers, follow-ups, invitations, test drives, traffic,
 * sales orders, collections) for the period the screen sends: a statDate / date / dateTime of
 * yyyy, yyyy-MM or yyyy-MM-dd matches the records dated within it. A manager sees the whole team,
 * others only their own records. Stock figures come from the seeded warehouse stock.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stub.server.Store.s;

public class ReportHandlers {

    private static final String[] LEVELS = {"LevelN", "LevelH", "LevelA", "LevelB", "LevelC", "LevelO", "LevelF"};
    private static final String[] AGES = {"30天以内", "31-60天", "61-90天", "90天以上"};

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        server.route("report/getBrandAndSeriesByCompList", r -> {
            JsonArray brands = new JsonArray();
            for (JsonObject b : mStore.where("brands", b -> s(b, "oper").equals("true"))) {
                JsonObject o = new JsonObject();
                o.addProperty("brandName", s(b, "name"));
                o.addProperty("image", s(b, "logo"));
                JsonArray series = new JsonArray();
                for (JsonObject se : mStore.where("series", se -> s(se, "brandId").equals(s(b, "id")))) {
                    JsonObject x = new JsonObject();
                    x.addProperty("seriesId", s(se, "id"));
                    x.addProperty("seriesName", s(se, "name"));
                    series.add(x);
                }
                o.add("lstSeriesReportPojo", series);
                brands.add(o);
            }
            // read as BrandCar from the whole body: the envelope's data is its brand list
            return brands;
        });
        server.route("report/getWorkStatList", r -> {
            boolean bySeries = r.p("queryType").equals("1");
            String date = r.p("date");
            Map<String, int[]> counts = new LinkedHashMap<>();
            Map<String, String> names = groups(r, bySeries);
            for (String k : names.keySet()) counts.put(k, new int[7]);
            for (JsonObject c : customers(r)) {
                int[] n = counts.get(bySeries ? s(c, "seriesId") : s(c, "salesId"));
                if (n == null) continue;
                for (JsonObject t : mStore.where("tracks", t -> s(t, "customerid").equals(s(c, "id")) && at(s(t, "createtime"), date))) {
                    n[0]++;
                    if (s(t, "currentlevel").equals("LevelF")) n[1]++;
                }
                n[2] += mStore.where("invites", i -> s(i, "intentionCustomerId").equals(s(c, "id")) && at(s(i, "createDate"), date)).size();
                n[3] += mStore.where("testDrives", t -> s(t, "customerId").equals(s(c, "id")) && at(s(t, "createDate"), date)).size();
            }
            for (JsonObject f : mine(r, "fluxes", "saleId")) {
                int[] n = counts.get(bySeries ? s(f, "seriesId") : s(f, "saleId"));
                if (n != null && s(f, "recordType").equals("1") && at(s(f, "accessDate"), date)) n[4]++;
            }
            for (JsonObject o : orders(r)) {
                int[] n = counts.get(bySeries ? series(o) : s(o, "salesId"));
                if (n == null) continue;
                if (at(orderDate(o), date)) n[5]++;
                if (at(s(o, "deliveryDate"), date)) n[6]++;
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, int[]> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty(bySeries ? "seriesId" : "salesId", e.getKey());
                o.addProperty(bySeries ? "seriesName" : "salesName", names.get(e.getKey()));
                String[] f = {"trackCount", "failCount", "inviteCount", "testDriveCount", "keepCount", "orderCount", "giveCarCount"};
                for (int i = 0; i < f.length; i++) o.addProperty(f[i], e.getValue()[i]);
                out.add(o);
            }
            return out;
        });
        server.route("report/getICAnalyseStatList", r -> {
            boolean bySeries = r.p("queryType").equals("1");
            Map<String, String> names = groups(r, bySeries);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> g : names.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty(bySeries ? "seriesName" : "salesName", g.getValue());
                int total = 0;
                for (String level : LEVELS) {
                    int n = 0;
                    for (JsonObject c : customers(r)) {
                        if (s(c, bySeries ? "seriesId" : "salesId").equals(g.getKey()) && s(c, "level").equals(level)) n++;
                    }
                    o.addProperty("level" + level.substring(5), n);
                    // 潜客分析's 合计 counts only the N/H/A/B/C prospects, not the ordered (O) or defeated (F)
                    if (!level.equals("LevelO") && !level.equals("LevelF")) total += n;
                }
                o.addProperty("total", total);
                out.add(o);
            }
            return out;
        });
        server.route("report/getCustomerSourceReport", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : customers(r)) if (at(s(c, "createDate"), r.p("statDate"))) rows.add(c);
            JsonObject o = new JsonObject();
            o.addProperty("totalNumber", rows.size());
            o.add("sources", columns(rows, c -> s(c, "sourceType").isEmpty() ? "未知" : sourceName(s(c, "sourceType"))));
            JsonArray channels = columns(rows, c -> s(c, "channelName").isEmpty() ? "未知" : s(c, "channelName"));
            for (JsonElement e : channels) {
                JsonObject ch = e.getAsJsonObject();
                List<JsonObject> sub = new ArrayList<>();
                for (JsonObject c : rows) if ((s(c, "channelName").isEmpty() ? "未知" : s(c, "channelName")).equals(s(ch, "columnName"))) sub.add(c);
                ch.addProperty("columnKey", s(ch, "columnName"));
                ch.add("childChannels", columns(sub, c -> s(c, "channelConcreteName").isEmpty() ? "其他" : s(c, "channelConcreteName")));
            }
            o.add("channels", channels);
            return o;
        });
        server.route("report/getCustomerFilingTimeReport", r -> {
            boolean byDay = r.p("statDate").length() > 7;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : customers(r)) if (at(s(c, "createDate"), r.p("statDate"))) rows.add(c);
            JsonObject o = new JsonObject();
            o.addProperty("totalNumber", rows.size());
            JsonArray out = new JsonArray();
            // by hour of the day for one day, else by day of the month
            int slots = byDay ? 24 : LocalDate.parse(r.p("statDate") + "-01").lengthOfMonth();
            for (int i = byDay ? 0 : 1; i < (byDay ? slots : slots + 1); i++) {
                String key = String.format(byDay ? " %02d:" : "-%02d ", i);
                int n = 0;
                for (JsonObject c : rows) if ((s(c, "createDate") + " ").contains(key)) n++;
                JsonObject t = new JsonObject();
                t.addProperty("name", byDay ? i + "时" : i + "日");
                t.addProperty("number", n);
                out.add(t);
            }
            o.add("timeIntervals", out);
            return o;
        });
        server.route("report/getFluxChannelStatList", r -> {
            List<JsonObject> rows = fluxes(r);
            JsonArray out = new JsonArray();
            // the first record is the total the screen shows above its table
            JsonObject all = new JsonObject();
            all.addProperty("channelName", "总流量");
            all.addProperty("channelCount", rows.size());
            all.addProperty("percent", percent(rows.size(), rows.size()));
            out.add(all);
            for (JsonElement e : columns(rows, f -> s(f, "channelName").isEmpty() ? "自然到店" : s(f, "channelName"))) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("channelName", s(c, "columnName"));
                o.addProperty("channelCount", (int) Store.num(c, "columnValue"));
                o.addProperty("percent", percent(Store.num(c, "columnValue"), rows.size()));
                out.add(o);
            }
            return out;
        });
        server.route("report/geFluxPercentStatList", r -> {
            List<JsonObject> rows = fluxes(r);
            int keep = 0, not = 0;
            for (JsonObject f : rows) {
                if (s(f, "recordType").equals("1")) keep++;
                else if (s(f, "recordType").equals("0")) not++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("allFluxCount", String.valueOf(rows.size()));
            o.addProperty("keepCount", String.valueOf(keep));
            o.addProperty("notKeepCount", String.valueOf(not));
            o.addProperty("keepPercent", percent(keep, rows.size()));
            o.addProperty("notkeepPercent", percent(not, rows.size()));
            JsonArray out = new JsonArray();
            out.add(o);
            return out;
        });
        server.route("report/getFluxTimeStatList", r -> {
            List<JsonObject> rows = fluxes(r);
            JsonArray out = new JsonArray();
            // the first record holds the totals the screen shows above its table
            JsonObject all = new JsonObject();
            int calls = 0;
            for (JsonObject f : rows) if (s(f, "contactType").equals("1")) calls++;
            all.addProperty("timeName", "合计");
            all.addProperty("timeStoreCount", rows.size() - calls);
            all.addProperty("timeCallCount", calls);
            all.addProperty("timeCount", rows.size());
            out.add(all);
            // the showroom day in two-hour slots from 8:00 to 20:00, by arrival time; traffic
            // outside those hours follows as 其他时段, so the rows add up to the totals
            for (int h = 8; h <= 20; h += 2) {
                int store = 0, call = 0;
                for (JsonObject f : rows) {
                    String t = s(f, "accessTime").length() >= 2 ? s(f, "accessTime") : s(f, "createDate").substring(11);
                    if (t.length() >= 16) t = t.substring(11); // handled traffic sends back the full timestamp
                    int hour = Integer.parseInt(t.substring(0, 2).replace(":", ""));
                    if (h < 20 ? hour < h || hour >= h + 2 : hour >= 8 && hour < 20) continue;
                    if (s(f, "contactType").equals("1")) call++;
                    else store++;
                }
                if (h == 20 && store + call == 0) break;
                JsonObject o = new JsonObject();
                o.addProperty("timeType", (h - 8) / 2);
                o.addProperty("timeName", h < 20 ? h + ":00-" + (h + 2) + ":00" : "其他时段");
                o.addProperty("timeStoreCount", store);
                o.addProperty("timeCallCount", call);
                o.addProperty("timeCount", store + call);
                out.add(o);
            }
            return out;
        });
        server.route("report/getKPIAnalyseStatList", r -> {
            int year = r.i("year", LocalDate.now().getYear());
            int type = r.i("queryType", 1);
            int from = type == 1 ? r.i("month", 1) : type == 2 ? r.i("quarter", 1) * 3 - 2 : 1;
            int to = type == 1 ? from : type == 2 ? from + 2 : 12;
            JsonArray out = new JsonArray();
            Map<String, String> advisers = groups(r, false);
            // the last record is the whole team's totals row
            advisers.put(String.join(",", advisers.keySet()), "合计");
            for (Map.Entry<String, String> g : advisers.entrySet()) {
                List<String> ids = Arrays.asList(g.getKey().split(","));
                Function<String, Boolean> in = d -> d.length() >= 7 && d.startsWith(year + "-")
                        && Integer.parseInt(d.substring(5, 7)) >= from && Integer.parseInt(d.substring(5, 7)) <= to;
                int flux = 0, kept = 0, ics = 0, invites = 0, invitedCame = 0, drives = 0, orders = 0, given = 0;
                for (JsonObject f : mine(r, "fluxes", "saleId")) {
                    if (!ids.contains(s(f, "saleId")) || !in.apply(s(f, "accessDate"))) continue;
                    flux++;
                    if (s(f, "recordType").equals("1")) kept++;
                }
                for (JsonObject c : customers(r)) if (ids.contains(s(c, "salesId")) && in.apply(s(c, "createDate"))) ics++;
                for (JsonObject i : mStore.where("invites", i -> ids.contains(s(i, "salesId")) && in.apply(s(i, "createDate")))) {
                    invites++;
                    if (Store.num(i, "status") == 1) invitedCame++;
                }
                drives = mStore.where("testDrives", t -> ids.contains(s(t, "salesId")) && in.apply(s(t, "createDate"))).size();
                for (JsonObject o : orders(r)) {
                    if (!ids.contains(s(o, "salesId"))) continue;
                    if (in.apply(orderDate(o))) orders++;
                    if (in.apply(s(o, "deliveryDate"))) given++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("salesId", g.getKey());
                o.addProperty("salesName", g.getValue());
                o.addProperty("fluxKeepPercent", percent(kept, flux));
                o.addProperty("inviteSuccPercent", percent(invitedCame, invites));
                o.addProperty("driveDealPercent", percent(Math.min(orders, drives), drives));
                o.addProperty("intentionDealPercent", percent(orders, ics));
                o.addProperty("giveDealPercent", percent(given, orders));
                out.add(o);
            }
            return out;
        });
        server.route("report/getSalesCollectReport", r -> {
            // dateType 0 is the month and 1 the year of statDate (sent as yyyy-MM-dd, yyyy-MM or yyyy)
            boolean year = r.p("dateType").equals("1");
            String stat = r.p("statDate").substring(0, year ? 4 : 7);
            Map<String, double[]> by = new LinkedHashMap<>();
            int days = year ? 12 : LocalDate.parse(stat + "-01").lengthOfMonth();
            for (int i = 1; i <= days; i++) by.put(String.format("%s-%02d", stat, i), new double[2]);
            double total = 0;
            int number = 0;
            for (JsonObject o : orders(r)) {
                String d = orderDate(o);
                if (!at(d, stat)) continue;
                double[] v = by.get(d.substring(0, year ? 7 : 10));
                if (v != null) {
                    v[0]++;
                    v[1] += Store.num(o, "dealAmount");
                }
                number++;
                total += Store.num(o, "dealAmount");
            }
            JsonArray details = new JsonArray();
            for (Map.Entry<String, double[]> e : by.entrySet()) {
                JsonObject x = new JsonObject();
                // shown as the row label: 12月16日 for a day of the month, 12月 for a month of the year
                String[] ymd = e.getKey().split("-");
                x.addProperty("date", year ? ymd[1] + "月" : ymd[1] + "月" + ymd[2] + "日");
                x.addProperty("number", (int) e.getValue()[0]);
                x.addProperty("dealAmount", e.getValue()[1]);
                details.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("details", details);
            o.addProperty("totalDealAmount", total);
            o.addProperty("totalNumber", number);
            return o;
        });
        server.route("report/getSalesCollectDetailReport", r -> {
            boolean bySeries = r.p("collectType").equals("1");
            Map<String, String> names = groups(r, bySeries);
            JsonArray details = new JsonArray();
            double total = 0;
            int number = 0;
            for (Map.Entry<String, String> g : names.entrySet()) {
                int n = 0;
                double amount = 0;
                for (JsonObject o : orders(r)) {
                    if (!at(orderDate(o), r.p("statDate")) || !(bySeries ? series(o) : s(o, "salesId")).equals(g.getKey())) continue;
                    n++;
                    amount += Store.num(o, "dealAmount");
                }
                JsonObject x = new JsonObject();
                x.addProperty(bySeries ? "seriesId" : "counselorId", g.getKey());
                x.addProperty(bySeries ? "seriesName" : "counselorName", g.getValue());
                x.addProperty("number", n);
                x.addProperty("dealAmount", amount);
                details.add(x);
                total += amount;
                number += n;
            }
            JsonObject o = new JsonObject();
            o.add("details", details);
            o.addProperty("totalDealAmount", total);
            o.addProperty("totalNumber", number);
            return o;
        });
        server.route("report/getSingleSalesCollectDetailReport", r -> {
            JsonArray details = new JsonArray();
            double total = 0;
            for (JsonObject o : orders(r)) {
                if (!at(orderDate(o), r.p("statDate")) || (r.has("counselorId") && !s(o, "salesId").equals(r.p("counselorId")))
                        || (r.has("seriesId") && !series(o).equals(r.p("seriesId")))) continue;
                JsonObject c = mStore.find("customers", s(o, "intentionCustomerId"));
                JsonObject x = new JsonObject();
                x.addProperty("intentionCustomerId", s(o, "intentionCustomerId"));
                x.addProperty("customerLevel", s(c, "level"));
                x.addProperty("customer", c != null ? s(c, "name") : s(o, "intentionCustomerName"));
                x.addProperty("model", s(mStore.find("models", s(o, "modeId")), "name"));
                x.addProperty("dealAmount", Store.num(o, "dealAmount"));
                x.addProperty("earnestAmount", Store.num(o, "earnestAmount"));
                x.addProperty("notReceivedAcount", Store.num(o, "dealAmount") - Store.num(o, "receivedAmount"));
                x.addProperty("paymentMethod", s(o, "paymentMethod").equals("0") ? "贷款" : "全款");
                x.addProperty("salesOrderStatus", s(o, "deliveryDate").isEmpty() ? "已订车" : "已交车");
                x.addProperty("salesName", mStore.userName(s(o, "salesId")));
                x.addProperty("carColor", s(o, "carColor"));
                x.add("orderMortgages", new JsonArray());
                details.add(x);
                total += Store.num(o, "dealAmount");
            }
            JsonObject o = new JsonObject();
            o.add("details", details);
            o.addProperty("totalDealAmount", total);
            o.addProperty("totalNumber", details.size());
            return o;
        });
        server.route("report/getDefeatCustomerAnalyReport", r -> {
            // lost customers: follow-ups that set level F in the period
            List<JsonObject> lost = new ArrayList<>();
            for (JsonObject c : customers(r)) {
                for (JsonObject t : mStore.where("tracks", t -> s(t, "customerid").equals(s(c, "id")) && s(t, "currentlevel").equals("LevelF")
                        && at(s(t, "createtime"), r.p("statDate")))) {
                    JsonObject x = t.deepCopy();
                    x.addProperty("seriesId", s(c, "seriesId"));
                    lost.add(x);
                }
            }
            List<String> sales = Arrays.asList(r.p("counselorId").split(","));
            List<String> series = Arrays.asList(r.p("seriesId").split(","));
            lost.removeIf(t -> (r.has("counselorId") && !r.p("counselorId").equals("0") && !sales.contains(s(t, "salesId")))
                    || (r.has("seriesId") && !r.p("seriesId").equals("0") && !series.contains(s(t, "seriesId"))));
            Function<JsonObject, String> key = r.has("counselorId") ? t -> mStore.userName(s(t, "salesId"))
                    : r.has("seriesId") ? t -> s(mStore.find("series", s(t, "seriesId")), "name")
                    : t -> s(t, "failTagName").isEmpty() ? "其他" : s(t, "failTagName");
            JsonArray details = new JsonArray();
            int bought = 0;
            for (JsonObject t : lost) if (s(t, "failType").equals("1")) bought++; // 1 已买, 0 其它, as the defeat form sends it
            for (JsonElement e : columns(lost, key)) {
                JsonObject c = e.getAsJsonObject(), x = new JsonObject();
                x.addProperty("name", s(c, "columnName"));
                x.addProperty("number", (int) Store.num(c, "columnValue"));
                x.addProperty("ratio", percent(Store.num(c, "columnValue"), lost.size()));
                details.add(x);
            }
            int all = customers(r).size();
            JsonObject o = new JsonObject();
            o.add("details", details);
            o.addProperty("totalNumber", lost.size());
            o.addProperty("totalRatio", all == 0 ? 0 : Math.round(lost.size() * 10000.0 / all) / 100.0);
            o.addProperty("failTypeBoughtRatio", lost.isEmpty() ? 0 : Math.round(bought * 10000.0 / lost.size()) / 100.0);
            o.addProperty("failTypeOtherRatio", lost.isEmpty() ? 0 : Math.round((lost.size() - bought) * 10000.0 / lost.size()) / 100.0);
            return o;
        });
        server.route("report/getSalesDailyReport", r -> {
            String day = AttendanceHandlers.date(r.p("statDate"));
            JsonObject o = new JsonObject();
            String[] keys = {"ddkh", "ldkh", "yydd", "jds", "sj", "dc", "jc", "djc", "zd", "zkkc", "ztkc"};
            for (int i = 0; i < keys.length; i++) {
                o.addProperty(keys[i] + "Count", daily(r, i, day, null));
                o.addProperty(keys[i] + "MonthCount", daily(r, i, day.substring(0, 7), null));
            }
            return o;
        });
        server.route("report/getSalesDailyDetailReport", r -> {
            String day = AttendanceHandlers.date(r.p("statDate"));
            // the row ids of SalesDailyActivity: 10 is 来电客流, 0..9 follow the keys above without it
            int type = r.i("type", 0);
            int row = type == 10 ? 1 : type == 0 ? 0 : type + 1;
            JsonArray out = new JsonArray();
            for (JsonObject se : mStore.table("series")) {
                JsonObject o = new JsonObject();
                o.addProperty("seriesName", s(se, "name"));
                o.addProperty("dayCount", daily(r, row, day, s(se, "id")));
                o.addProperty("monthCount", daily(r, row, day.substring(0, 7), s(se, "id")));
                out.add(o);
            }
            return out;
        });
        server.route("report/getVehicleStockAnalyReport", r -> {
            int type = r.i("searchType", 0);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject v : mStore.where("vehicleStock", c -> !c.has("sold"))) {
                JsonObject x = stock(v);
                String key = type == 0 ? s(x, "seriesId") : type == 1 ? s(v, "warehouse") : type == 2 ? s(v, "capitalType") : s(x, "libraryAgeType");
                JsonObject g = groups.computeIfAbsent(key, k -> {
                    JsonObject o = new JsonObject();
                    if (type == 0) {
                        o.addProperty("seriesId", s(x, "seriesId"));
                        o.addProperty("seriesName", s(x, "series"));
                    }
                    if (type == 1) {
                        o.addProperty("warehouse", s(v, "warehouse"));
                        o.addProperty("warehouseName", s(v, "warehouseName"));
                    }
                    o.addProperty("capitalType", type == 2 ? (int) Store.num(v, "capitalType") : -1);
                    o.addProperty("capitalTypeName", type == 2 ? s(v, "capitalTypeName") : "");
                    o.addProperty("libraryAgeType", type == 3 ? (int) Store.num(x, "libraryAgeType") : -1);
                    o.addProperty("libraryAge", type == 3 ? AGES[(int) Store.num(x, "libraryAgeType")] : "");
                    o.addProperty("onPassageCount", 0);
                    o.addProperty("inStockCount", 0);
                    return o;
                });
                String count = s(v, "onPassage").equals("true") ? "onPassageCount" : "inStockCount";
                g.addProperty(count, (int) Store.num(g, count) + 1);
            }
            return Store.json(new ArrayList<>(groups.values()));
        });
        server.route("report/getVehicleStockAnalyDetailReport", r -> {
            int type = r.i("searchType", 0);
            JsonArray out = new JsonArray();
            for (JsonObject v : mStore.where("vehicleStock", c -> !c.has("sold"))) {
                JsonObject x = stock(v);
                boolean match = type == 0 ? s(x, "seriesId").equals(r.p("seriesId")) : type == 1 ? s(v, "warehouse").equals(r.p("warehouse"))
                        : type == 2 ? s(v, "capitalType").equals(r.p("capitalType")) : s(x, "libraryAgeType").equals(r.p("libraryAgeType"));
                if (match) out.add(x);
            }
            return out;
        });
        server.route("report/getProductStockAnalyReport", r -> {
            // the screen shows its first row as 合计
            JsonObject total = new JsonObject();
            JsonArray out = new JsonArray();
            out.add(total);
            for (JsonObject p : mStore.table("productStock")) {
                for (String f : new String[]{"count", "costAmount", "salesAmount"}) total.addProperty(f, Store.num(total, f) + Store.num(p, f));
                out.add(p);
            }
            return out;
        });
        server.route("report/getFinanceAnalyDetailReport", r -> {
            boolean year = r.p("dateType").equals("1");
            String stat = r.p("statDate");
            int slots = year ? 12 : LocalDate.parse(stat.substring(0, 7) + "-01").lengthOfMonth();
            double[] sums = new double[slots + 1];
            for (JsonObject c : collections(r, stat)) {
                String d = s(c, "createDate");
                sums[Integer.parseInt(year ? d.substring(5, 7) : d.substring(8, 10))] += Store.num(c, "amount");
            }
            JsonArray details = new JsonArray();
            for (int i = 1; i <= slots; i++) {
                JsonObject x = new JsonObject();
                x.addProperty("axis", i);
                x.addProperty("sumAmount", sums[i]);
                // the day (the month in year mode): the screen writes it after the month it asked for
                x.addProperty("date", String.format("%02d", i));
                details.add(x);
            }
            JsonObject o = new JsonObject();
            o.addProperty("dateType", r.p("dateType"));
            o.add("detais", details);
            return o;
        });
        server.route("report/getFinanceAnalyColumnReport", r -> {
            List<JsonObject> rows = collections(r, r.p("statDate"));
            JsonObject o = new JsonObject();
            o.add("acountType", sums(rows, c -> {
                int t = (int) Store.num(c, "acountType");
                return t < FinanceHandlers.PAY_METHODS.length ? FinanceHandlers.PAY_METHODS[t] : "其他";
            }));
            o.add("collectType", sums(rows, c -> Arrays.asList("cl", "jp", "bx", "dp").indexOf(s(c, "collectType")) < 0 ? "其他"
                    : new String[]{"车辆", "精品", "保险", "代办"}[Arrays.asList("cl", "jp", "bx", "dp").indexOf(s(c, "collectType"))]));
            return o;
        });
        server.route("report/getVehicleSalesIncomeReport", r -> {
            boolean bySeries = r.p("statType").equals("1");
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> g : groups(r, bySeries).entrySet()) {
                List<JsonObject> sold = income(r, bySeries ? null : g.getKey(), bySeries ? g.getKey() : null);
                JsonObject o = incomeRow(sold);
                o.addProperty(bySeries ? "seriesId" : "salesId", g.getKey());
                o.addProperty(bySeries ? "seriesName" : "salesName", g.getValue());
                out.add(o);
            }
            return out;
        });
        server.route("report/getSalesIncomeDetailReport", r -> {
            boolean bySeries = r.p("statType").equals("1");
            JsonArray out = new JsonArray();
            for (JsonObject order : income(r, bySeries ? null : r.p("salesId"), bySeries ? r.p("seriesId") : null)) {
                JsonObject o = incomeRow(List.of(order));
                JsonObject c = mStore.find("customers", s(order, "intentionCustomerId"));
                o.addProperty("customer", c != null ? s(c, "name") : s(order, "intentionCustomerName"));
                o.addProperty("seriesName", s(mStore.find("series", series(order)), "name"));
                out.add(o);
            }
            return out;
        });
        server.route("report/getAnalyticalFinanceReport", r -> {
            // collectType 0: received payments by payment method; 1: sales orders by finance product (full or loan)
            String stat = r.p("statDate");
            JsonArray out = new JsonArray();
            JsonArray groups = r.p("collectType").equals("1")
                    ? sums(orders(r).stream().filter(o -> at(orderDate(o), stat)).collect(java.util.stream.Collectors.toList()),
                    o -> s(o, "paymentMethod").equals("0") ? "贷款" : "全款", "dealAmount")
                    : sums(collections(r, stat), c -> {
                int t = (int) Store.num(c, "acountType");
                return t < FinanceHandlers.PAY_METHODS.length ? FinanceHandlers.PAY_METHODS[t] : "其他";
            }, "amount");
            for (JsonElement e : groups) out.add(e);
            return out;
        });
    }

    /** A record date within the period (yyyy, yyyy-MM or yyyy-MM-dd; empty means any). */
    private static boolean at(String date, String period) {
        return !date.isEmpty() && date.startsWith(period.trim());
    }

    private static boolean at(String date, String period, String end) {
        return at(date, period) && date.compareTo(end) <= 0;
    }

    private static String percent(double part, double whole) {
        return whole == 0 ? "0%" : Math.round(part * 1000 / whole) / 10.0 + "%";
    }

    private boolean manager(Req r) {
        return Store.num(r.user(), "isSingleDataAuthority") == 1 || !s(r.user(), "resourceUrlList").contains("app:sales");
    }

    private List<JsonObject> mine(Req r, String table, String salesField) {
        return mStore.where(table, o -> s(o, "compId").equals(r.compId()) && (manager(r) || s(o, salesField).equals(r.userId())));
    }

    private List<JsonObject> customers(Req r) {
        return mine(r, "customers", "salesId");
    }

    private List<JsonObject> orders(Req r) {
        List<JsonObject> out = mine(r, "salesOrders", "salesId");
        out.removeIf(o -> s(o, "status").equals("cancel"));
        return out;
    }

    private List<JsonObject> fluxes(Req r) {
        List<JsonObject> out = mine(r, "fluxes", "saleId");
        // type 2 of the channel report is a quarter of the year sent as dateTime
        out.removeIf(f -> !at(s(f, "accessDate"), r.p("dateTime")) || (r.p("type").equals("2") && r.has("quarter")
                && (Integer.parseInt(s(f, "accessDate").substring(5, 7)) + 2) / 3 != r.i("quarter", 0)));
        return out;
    }

    private List<JsonObject> collections(Req r, String stat) {
        String period = r.p("dateType").equals("1") && stat.length() >= 4 ? stat.substring(0, 4) : stat;
        return mStore.where("collections", c -> s(c, "compId").equals(r.compId()) && at(s(c, "createDate"), period));
    }

    private String orderDate(JsonObject o) {
        return s(o, "orderDate").isEmpty() ? s(o, "createDate") : s(o, "orderDate");
    }

    private String series(JsonObject o) {
        return s(mStore.find("models", s(o, "modeId")), "seriesId");
    }

    /** The rows of a grouped report: the dealer's series, or the advisers (only the picked ones, or only me). */
    private Map<String, String> groups(Req r, boolean bySeries) {
        Map<String, String> out = new LinkedHashMap<>();
        if (bySeries) {
            List<String> picked = Arrays.asList(r.p("serieIds").split(","));
            for (JsonObject se : mStore.table("series")) {
                if (!r.has("serieIds") || picked.contains(s(se, "id"))) out.put(s(se, "id"), s(se, "name"));
            }
            return out;
        }
        List<String> picked = Arrays.asList(r.p("saleIds").split(","));
        for (JsonObject u : mStore.table("users")) {
            boolean sales = s(u, "resourceUrlList").contains("app:sales") && s(u, "companies").contains("\"" + r.compId() + "\"");
            if (sales && (manager(r) || s(u, "userId").equals(r.userId())) && (!r.has("saleIds") || picked.contains(s(u, "userId")))) {
                out.put(s(u, "userId"), s(u, "name"));
            }
        }
        return out;
    }

    /** Counts of rows by a name, as {columnName, columnValue}. */
    private static JsonArray columns(List<JsonObject> rows, Function<JsonObject, String> name) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : rows) counts.merge(name.apply(o), 1, Integer::sum);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("columnName", e.getKey());
            o.addProperty("columnValue", e.getValue());
            o.addProperty("isOpen", false);
            out.add(o);
        }
        return out;
    }

    /** Amounts of collections by a name, as {columnName, columnValue}. */
    private static JsonArray sums(List<JsonObject> rows, Function<JsonObject, String> name) {
        Map<String, Double> sums = new LinkedHashMap<>();
        // the detail screen shows its first row as 合计
        sums.put("合计", 0.0);
        for (JsonObject o : rows) {
            sums.merge("合计", Store.num(o, "amount"), Double::sum);
            sums.merge(name.apply(o), Store.num(o, "amount"), Double::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("columnName", e.getKey());
            o.addProperty("columnValue", e.getValue());
            out.add(o);
        }
        return out;
    }

    /** Count and amount of rows by a name, as {name, count, amount} (财务分析). */
    private static JsonArray sums(List<JsonObject> rows, Function<JsonObject, String> name, String amountField) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JsonObject o : rows) {
            double[] v = sums.computeIfAbsent(name.apply(o), k -> new double[2]);
            v[0]++;
            v[1] += Store.num(o, amountField);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getKey());
            o.addProperty("count", (int) e.getValue()[0]);
            o.addProperty("amount", e.getValue()[1]);
            out.add(o);
        }
        return out;
    }

    /** The customer source as the add/edit forms send it (their key), named as their picker shows it. */
    private static String sourceName(String type) {
        String[] keys = {"DLS", "BYKH", "DDKH", "HWZS", "LDGK", "WL", "ZJS", "MSBF"};
        String[] names = {"代理商/代销网点", "保有客户", "到店客户", "户外展示/商场展示", "来电顾客", "网络/电子商务", "转介绍", "陌生拜访/电话销售"};
        int i = Arrays.asList(keys).indexOf(type);
        return i < 0 ? "其他" : names[i];
    }

    /** One figure of the daily report for a day or its month up to that day, optionally for one series. */
    private int daily(Req r, int row, String period, String seriesId) {
        int n = 0;
        String end = AttendanceHandlers.date(r.p("statDate")) + "~";
        switch (row) {
            case 0: // 到店客流, 1 来电客流, 2 邀约到店
            case 1:
            case 2:
                for (JsonObject f : mine(r, "fluxes", "saleId")) {
                    boolean kind = row == 1 ? s(f, "contactType").equals("1") : !s(f, "contactType").equals("1")
                            && (row == 0 || s(f, "accessType").equals("1"));
                    if (kind && at(s(f, "accessDate"), period, end) && (seriesId == null || s(f, "seriesId").equals(seriesId))) n++;
                }
                return n;
            case 3: // 建档数
                for (JsonObject c : customers(r)) if (at(s(c, "createDate"), period, end) && (seriesId == null || s(c, "seriesId").equals(seriesId))) n++;
                return n;
            case 4: // 试驾
                for (JsonObject t : mine(r, "testDrives", "salesId")) if (at(s(t, "createDate"), period, end) && (seriesId == null || s(t, "seriesId").equals(seriesId))) n++;
                return n;
            case 9: // 在库库存, 10 在途库存 (as stocked now, sold cars left out)
            case 10:
                for (JsonObject v : mStore.table("vehicleStock")) {
                    if (!v.has("sold") && s(v, "onPassage").equals("true") == (row == 10) && (seriesId == null || s(stock(v), "seriesId").equals(seriesId))) n++;
                }
                return n;
            default: // 5 订车, 6 交车, 7 待交车, 8 终端 (delivered to the end customer)
                for (JsonObject o : orders(r)) {
                    if (seriesId != null && !series(o).equals(seriesId)) continue;
                    String d = row == 5 ? orderDate(o) : s(o, "deliveryDate");
                    if (row == 7 ? s(o, "deliveryDate").isEmpty() && orderDate(o).compareTo(end) <= 0 : at(d, period, end)) n++;
                }
                return n;
        }
    }

    /** A stock car with its model, series and library age. */
    private JsonObject stock(JsonObject v) {
        JsonObject x = v.deepCopy();
        JsonObject m = mStore.find("models", s(v, "modeId"));
        JsonObject se = mStore.find("series", s(m, "seriesId"));
        x.addProperty("mode", s(m, "name"));
        x.addProperty("series", s(se, "name"));
        x.addProperty("seriesId", s(se, "id"));
        x.addProperty("brand", s(mStore.find("brands", s(se, "brandId")), "name"));
        x.addProperty("capitalTypeDesc", s(v, "capitalTypeName"));
        long age = s(v, "inDate").isEmpty() ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(s(v, "inDate")), LocalDate.now());
        x.addProperty("libraryAge", (int) age);
        x.addProperty("libraryAgeType", age <= 30 ? 0 : age <= 60 ? 1 : age <= 90 ? 2 : 3);
        return x;
    }

    /** Orders delivered in statDate (by adviser or series) for the income reconciliation. */
    private List<JsonObject> income(Req r, String salesId, String seriesId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(r)) {
            if (at(s(o, "deliveryDate"), r.p("statDate")) && (salesId == null || s(o, "salesId").equals(salesId))
                    && (seriesId == null || series(o).equals(seriesId))) out.add(o);
        }
        return out;
    }

    private static JsonObject incomeRow(List<JsonObject> orders) {
        double deal = 0, profit = 0;
        for (JsonObject o : orders) {
            deal += Store.num(o, "dealAmount");
            profit += Store.num(o, "grossProfit");
        }
        JsonObject o = new JsonObject();
        o.addProperty("carCount", orders.size());
        o.addProperty("dealAmount", deal);
        o.addProperty("grossProfit", profit);
        o.addProperty("grossProfitRate", deal == 0 ? 0 : Math.round(profit * 10000 / deal) / 10000.0);
        return o;
    }
}
