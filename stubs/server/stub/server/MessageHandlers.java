/*
 * Part of the backend stand-in (stubs/server): messages. Computed from the stored
 * customers: referrals handed to the signed-in manager, and the customers whose birthday is today.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.server.Store.s;

public class MessageHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        server.route("message/getMessageListing", r -> {
            List<JsonObject> referrals = referrals(r);
            List<JsonObject> birthdays = birthdays(r);
            JsonObject o = new JsonObject();
            o.addProperty("totalIntroductionManagerNumber", referrals.size());
            o.addProperty("introductionManagerMessage", referrals.isEmpty() ? "暂无引荐消息"
                    : s(referrals.get(0), "customerName") + " 被引荐给您");
            o.addProperty("introductionManagerTime", referrals.isEmpty() ? "" : s(referrals.get(0), "messageTime"));
            o.addProperty("totalTodayBirthdayCustomersNumber", birthdays.size());
            o.addProperty("todayBirthdayCustomersMessage", "今天有" + birthdays.size() + "位客户过生日");
            o.addProperty("todayBirthdayCustomersTime", birthdays.isEmpty() ? "" : Store.today());
            return o;
        });
        server.route("message/getIntroductionManager", r -> paged(referrals(r), r));
        server.route("message/getCustomerBirthday", r -> paged(birthdays(r), r));
    }

    private List<JsonObject> referrals(Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = mStore.where("managerIntroductions", o -> r.userId().equals(s(o, "managerId")));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject c = mStore.find("customers", s(rows.get(i), "intentionCustomerId"));
            if (c == null) continue;
            JsonObject item = CustomerHandlers.brief(mStore, c);
            item.addProperty("messageTime", s(rows.get(i), "introductionDate"));
            out.add(item);
        }
        return out;
    }

    private List<JsonObject> birthdays(Req r) {
        String md = Store.today().substring(5);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : CustomerHandlers.visible(mStore, r.session)) {
            String b = s(c, "birthday");
            if (b.length() >= 10 && b.substring(5, 10).equals(md)) out.add(CustomerHandlers.brief(mStore, c));
        }
        return out;
    }

    static JsonObject paged(List<JsonObject> rows, Req r) {
        JsonObject o = new JsonObject();
        JsonArray datas = Store.json(Store.page(rows, r.page(), r.size()));
        o.add("datas", datas);
        o.addProperty("totalSize", rows.size());
        return o;
    }
}
