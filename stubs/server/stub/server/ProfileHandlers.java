/*
 * Part of the backend stand-in (stubs/server): "Me". The signed-in user's personal info,
 * its edits, and the password change knowing the old one.
 */
package stub.server;

import com.google.gson.JsonObject;

import static stub.server.Store.s;

public class ProfileHandlers {

    void register(BackendServer server) {
        Store store = server.store;
        server.route("userMgr/getStaffUserById", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"name", "birthday", "department", "post", "qq", "weixin", "bindMail"}) {
                o.addProperty(k, s(u, k));
            }
            o.addProperty("sex", (int) Store.num(u, "sex"));
            o.addProperty("bindMobile", s(u, "tel"));
            return o;
        });
        server.route("userMgr/modifyStaffUser", r -> {
            for (String k : new String[]{"name", "birthday", "qq", "weixin", "bindMail", "sex"}) {
                if (r.params.containsKey(k)) r.user().addProperty(k, r.p(k));
            }
            return "";
        });
        server.route("userMgr/modifyPassword", r -> {
            if (!s(r.user(), "password").equals(r.p("password"))) {
                throw new BackendServer.ApiError("原密码错误");
            }
            String pwd = r.need("newPwd", "请输入新密码");
            if (!pwd.equals(r.p("affirmPwd"))) {
                throw new BackendServer.ApiError("两次输入的密码不一致");
            }
            r.user().addProperty("password", pwd);
            return "";
        });
        server.route("userMgr/createFeedback", r -> {
            JsonObject rec = r.record();
            rec.addProperty("userId", r.userId());
            return s(store.insert("feedbacks", rec), "id");
        });
    }
}
