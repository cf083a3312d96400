/*
 * Part of the backend stand-in (stubs/server): launch and account. Login against the seeded
 * users, company switch, SMS codes (kept in the Store and printed to the log), password set and
 * reset, trial applications, the app version, and the uploads used before and after login.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.server.Store.s;

public class LaunchHandlers {

    private Store mStore;

    void register(BackendServer server) {
        mStore = server.store;
        server.open("userMgr/login", this::login);
        server.open("userMgr/sendVCodeSms", this::sendCode);
        server.open("userMgr/verification", this::verify);
        server.open("userMgr/modifyPasswordByMobile", this::resetPassword);
        server.open("userMgr/applyTryOut", this::applyTryOut);
        server.route("userMgr/switchCompany", this::switchCompany);
        server.route("userMgr/loginOut", r -> {
            mStore.closeSession(r.session.key);
            return "";
        });
        server.open("common/baseData/getVersion", this::version);
        // Uploads: the trial form uploads its card before any login, so no session is needed.
        BackendServer.Api upload = this::upload;
        server.open("common/baseData/pictureUpload", upload);
        server.open("common/baseData/pictureUploadRePathAll", upload);
        server.open("common/baseData/morePictureUpload", upload);
        server.route("userMgr/userAvatarUpload", r -> {
            String url = (String) upload(r);
            r.user().addProperty("avatarUrl", url);
            return url;
        });
    }

    private JsonObject userByMobile(String mobile) {
        return mStore.first("users", u -> mobile.equals(s(u, "username")) || mobile.equals(s(u, "tel")));
    }

    private Object login(Req r) {
        String name = r.need("userName", "请输入账号");
        JsonObject user = userByMobile(name);
        if (user == null) {
            throw new BackendServer.ApiError("账号不存在");
        }
        if (!s(user, "password").equals(r.p("userPwd"))) {
            throw new BackendServer.ApiError("账号或密码错误");
        }
        JsonArray companies = Store.arr(user, "companies");
        String compId = companies.size() > 0 ? companies.get(0).getAsString() : "";
        for (JsonElement c : companies) {
            if (c.getAsString().equals(r.p("compId"))) compId = r.p("compId");
        }
        if (r.has("longitude")) {
            user.addProperty("longitude", r.p("longitude"));
            user.addProperty("latitude", r.p("latitude"));
        }
        Store.Session session = mStore.openSession(user, compId);
        return userEntity(mStore, session);
    }

    private Object switchCompany(Req r) {
        String compId = r.need("compId", "请选择公司");
        boolean member = false;
        for (JsonElement c : Store.arr(r.user(), "companies")) {
            member |= c.getAsString().equals(compId);
        }
        if (!member) {
            throw new BackendServer.ApiError("无该公司的权限");
        }
        mStore.closeSession(r.session.key);
        return userEntity(mStore, mStore.openSession(r.user(), compId));
    }

    /** The UserEntity the app keeps after login: the user's fields plus company, session and data versions. */
    static JsonObject userEntity(Store store, Store.Session session) {
        JsonObject o = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : session.user.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("companies")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.addProperty("bindMobile", s(session.user, "tel"));
        o.addProperty("sessionKey", session.key);
        JsonObject company = store.find("companies", session.compId);
        o.addProperty("compId", session.compId);
        o.addProperty("company", s(company, "name"));
        o.addProperty("province", s(company, "province"));
        o.addProperty("city", s(company, "city"));
        o.addProperty("area", s(company, "area"));
        JsonArray list = new JsonArray();
        for (JsonElement c : Store.arr(session.user, "companies")) {
            JsonObject comp = store.find("companies", c.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("companyId", c.getAsString());
            item.addProperty("companyName", s(comp, "name"));
            list.add(item);
        }
        o.add("companyList", list);
        JsonObject versions = store.table("dataVersions").get(0);
        o.add("callbackUpdateData", versions.deepCopy());
        o.addProperty("operBrandVersion", s(versions, "operBrandUpdate"));
        o.addProperty("baseBrandVersion", s(versions, "baseBrandUpdate"));
        o.addProperty("salesConsultantUpdate", s(versions, "salesConsultantUpdate"));
        o.addProperty("customerLevelUpdateValue", s(versions, "customerLevelUpdateValue"));
        o.addProperty("version", s(versions, "versionUpdate"));
        // the owner library of the dealership: 0 shared, 1 its own (the default)
        if (!o.has("versionType")) o.addProperty("versionType", company != null && company.has("versionType") ? (int) Store.num(company, "versionType") : 1);
        if (!o.has("isNeedGetLbs")) o.addProperty("isNeedGetLbs", 0);
        boolean report = false;
        for (JsonElement p : Store.arr(session.user, "resourceUrlList")) {
            report |= p.getAsString().startsWith("app:report");
        }
        o.addProperty("reportAuthority", report ? 1 : 0);
        o.addProperty("intentionCustomerSize", CustomerHandlers.count(store, session, false));
        o.addProperty("customerSize", CustomerHandlers.count(store, session, true));
        return o;
    }

    private Object sendCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (userByMobile(mobile) == null) {
            throw new BackendServer.ApiError("该手机号未注册");
        }
        mStore.newSmsCode(mobile);
        return "";
    }

    private void checkCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("mobileCode", "请输入验证码");
        if (!code.equals(mStore.smsCode(mobile))) {
            throw new BackendServer.ApiError("验证码错误或已失效");
        }
    }

    private Object verify(Req r) {
        checkCode(r);
        return "";
    }

    private Object resetPassword(Req r) {
        checkCode(r);
        String pwd = r.need("newPwd", "请输入新密码");
        if (!pwd.equals(r.p("confirmPwd"))) {
            throw new BackendServer.ApiError("两次输入的密码不一致");
        }
        JsonObject user = userByMobile(r.p("mobile"));
        if (user == null) {
            throw new BackendServer.ApiError("该手机号未注册");
        }
        user.addProperty("password", pwd);
        user.addProperty("isNeedModifyPassord", 0);
        mStore.dropSmsCode(r.p("mobile"));
        return "";
    }

    private Object applyTryOut(Req r) {
        r.need("name", "请输入姓名");
        r.need("mobile", "请输入手机号");
        JsonObject rec = r.record();
        rec.addProperty("status", "0");
        mStore.insert("trialApplications", rec);
        BackendServer.log("试用申请 " + rec);
        return s(rec, "id");
    }

    private Object version(Req r) {
        JsonObject latest = null;
        for (JsonObject v : mStore.table("appVersions")) {
            if (latest == null || Store.num(v, "versionCode") > Store.num(latest, "versionCode")) latest = v;
        }
        JsonObject o = latest.deepCopy();
        int sent = r.i("versionCode", r.i("version", 0));
        o.addProperty("isUpdate", sent > 0 && Store.num(latest, "versionCode") > sent ? 1 : 0);
        return o;
    }

    private Object upload(Req r) {
        if (r.files.isEmpty()) {
            throw new BackendServer.ApiError("请选择图片");
        }
        return r.files.values().iterator().next();
    }
}
