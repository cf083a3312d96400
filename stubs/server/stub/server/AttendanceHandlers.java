/*
 * Part of the backend stand-in (stubs/server): attendance. The company's check-in config
 * from the seed, check-ins stored as sent (stamped with the server time), and the day, month and
 * team figures computed from them: 0 normal, 1 late, 2 left early, 3 not checked in, 4 out of office.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Store.s;

public class AttendanceHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        server.route("attendance/getAttendanceConfig", r -> {
            JsonObject c = mStore.find("companies", r.compId());
            JsonObject o = c.deepCopy();
            o.addProperty("officeLocation", s(c, "detailedAddress"));
            return o;
        });
        server.route("attendance/createCheckAttendanceItem", r -> {
            JsonObject rec = r.record();
            rec.addProperty("staffUserId", r.userId());
            rec.addProperty("compId", r.compId());
            rec.addProperty("serviceCheckTime", Store.now());
            mStore.insert("checks", rec);
            JsonObject o = new JsonObject();
            o.addProperty("id", s(rec, "id"));
            o.addProperty("serviceCheckTime", s(rec, "serviceCheckTime"));
            return o;
        });
        server.route("attendance/getCheckAttendanceAndItem", r -> day(r, staff(r), date(r.p("date"))));
        server.route("attendance/getMonthCheckAttendanceStat", r -> {
            String staff = staff(r);
            int[] counts = new int[5];
            List<String> missed = new ArrayList<>();
            LocalDate d = LocalDate.of(r.i("year", LocalDate.now().getYear()), r.i("month", LocalDate.now().getMonthValue()), 1);
            for (; d.getDayOfMonth() <= d.lengthOfMonth() && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                int type = (int) Store.num(day(r, staff, d.toString()), "attendanceType");
                counts[type]++;
                if (type == 3) missed.add(String.valueOf(d.getDayOfMonth()));
                if (d.getDayOfMonth() == d.lengthOfMonth()) break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("normalCount", counts[0]);
            o.addProperty("lateCount", counts[1]);
            o.addProperty("earlyCount", counts[2]);
            o.addProperty("notCheckCount", counts[3]);
            o.addProperty("outCount", counts[4]);
            o.addProperty("notCheckDay", String.join(",", missed));
            return o;
        });
        server.route("attendance/getTeamCheckAttendanceStat", r -> {
            int[] counts = new int[5];
            List<JsonObject> team = team(r);
            for (JsonObject u : team) {
                counts[(int) Store.num(day(r, s(u, "userId"), date(r.p("date"))), "attendanceType")]++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("allCount", team.size());
            o.addProperty("normalCount", counts[0]);
            o.addProperty("lateCount", counts[1]);
            o.addProperty("earlyCount", counts[2]);
            o.addProperty("notCheckCount", counts[3]);
            o.addProperty("outCount", counts[4]);
            return o;
        });
        server.route("attendance/getTeamItemAttendanceList", r -> {
            int want = r.i("attendanceType", 5);
            JsonArray out = new JsonArray();
            for (JsonObject u : team(r)) {
                JsonObject d = day(r, s(u, "userId"), date(r.p("date")));
                if (want != 5 && Store.num(d, "attendanceType") != want) continue;
                JsonArray items = d.getAsJsonArray("lstCheckAttendanceItemPojo");
                JsonObject o = new JsonObject();
                o.addProperty("staffUserId", s(u, "userId"));
                o.addProperty("name", s(u, "name"));
                o.addProperty("sex", (int) Store.num(u, "sex"));
                o.addProperty("imageUrl", s(u, "avatarUrl"));
                o.add("attendanceType", d.get("attendanceType"));
                o.add("inWorkingHours", d.get("inWorkingHours"));
                o.add("outWorkingHours", d.get("outWorkingHours"));
                if (items.size() > 0) {
                    JsonObject first = items.get(items.size() - 1).getAsJsonObject(), last = items.get(0).getAsJsonObject();
                    o.addProperty("firstCheckTime", s(first, "serviceCheckTime"));
                    // a day with one check has no 签退 time; the 外勤 list (4) shows its check's time from it
                    if (items.size() > 1 || want == 4) o.addProperty("lastCheckTime", s(last, "serviceCheckTime"));
                    o.addProperty("firstCheckAddress", s(first, "checkPlace"));
                    o.addProperty("lastCheckAddress", s(last, "checkPlace"));
                    o.addProperty("checkPlace", s(last, "checkPlace"));
                    o.addProperty("longitude", Store.num(last, "longitude"));
                    o.addProperty("latitude", Store.num(last, "latitude"));
                    o.addProperty("firstCheckInOrOut", 1);
                    o.addProperty("lastCheckInOrOut", items.size() > 1 ? 2 : 1);
                }
                out.add(o);
            }
            return out;
        });
    }

    private String staff(Req r) {
        return r.has("staffUserId") && !r.p("staffUserId").equals("null") ? r.p("staffUserId") : r.userId();
    }

    /** yyyy-MM-dd from the forms the screens send (also yyyy年MM月dd日); today when empty. */
    static String date(String raw) {
        String d = raw.replace("年", "-").replace("月", "-").replace("日", "").replace("/", "-").trim();
        if (d.isEmpty()) return Store.today();
        String[] p = d.split("[- ]");
        return p.length >= 3 ? String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2])) : d;
    }

    private List<JsonObject> team(Req r) {
        return mStore.where("users", u -> {
            for (JsonElement c : Store.arr(u, "companies")) {
                if (c.getAsString().equals(r.compId())) return true;
            }
            return false;
        });
    }

    /** One person's day: the check-ins and the attendance type they give. */
    private JsonObject day(Req r, String staff, String date) {
        List<JsonObject> items = mStore.where("checks", o -> s(o, "staffUserId").equals(staff)
                && s(o, "compId").equals(r.compId()) && s(o, "serviceCheckTime").startsWith(date));
        // newest first, as the sign screen lists them (a new check-in goes on top)
        items.sort((a, b) -> s(b, "serviceCheckTime").compareTo(s(a, "serviceCheckTime")));
        JsonObject c = mStore.find("companies", r.compId());
        int type = 3;
        int late = 0, early = 0, minutes = 0, outside = 0;
        if (!items.isEmpty()) {
            String first = s(items.get(items.size() - 1), "serviceCheckTime").substring(11, 16);
            String last = s(items.get(0), "serviceCheckTime").substring(11, 16);
            boolean out = false;
            for (JsonObject o : items) out |= s(o, "checkType").equals("2");
            // the time between two 外勤 checks in a row is 外勤工时, the rest 内勤
            for (int i = 1; i < items.size(); i++) {
                if (s(items.get(i - 1), "checkType").equals("2") && s(items.get(i), "checkType").equals("2")) {
                    outside += min(s(items.get(i - 1), "serviceCheckTime").substring(11, 16)) - min(s(items.get(i), "serviceCheckTime").substring(11, 16));
                }
            }
            late = Math.max(0, min(first) - min(s(c, "amWorkTime")));
            early = items.size() > 1 ? Math.max(0, min(s(c, "pmOffWorkTime")) - min(last)) : 0;
            minutes = min(last) - min(first);
            type = out ? 4 : late > 0 ? 1 : (items.size() > 1 && early > 0) ? 2 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("attendanceType", type);
        o.addProperty("lateMin", late);
        o.addProperty("earlyMin", early);
        o.addProperty("workingTime", minutes);
        o.addProperty("inWorkingHours", minutes - outside);
        o.addProperty("outWorkingHours", outside);
        o.add("lstCheckAttendanceItemPojo", Store.json(items));
        return o;
    }

    private static int min(String hhmm) {
        String[] p = hhmm.split(":");
        return p.length < 2 ? 0 : Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }
}
