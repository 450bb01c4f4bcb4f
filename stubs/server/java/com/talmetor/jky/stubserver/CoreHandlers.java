package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Part of the API stand-in server: the calls of the app's start (splash, home screen start-up sync),
 * the user lookup by token, and the files under /upload/. Seed: stubs/server/data/core.json.
 */
public class CoreHandlers implements AreaHandlers {

    @Override
    public void register(StubServer s) {
        s.route("/app/common/queryAdvertisement", this::queryAdvertisement);
        s.route("/app/user/getCustomerByToken", this::getCustomerByToken);
        s.route("/app/equipment/token/save", this::equipmentSave);
        s.route("/app/notification/getNotificationTypeList", this::getNotificationTypeList);
        s.route("/app/common/findSchoolConfiguration", this::findSchoolConfiguration);
        s.route("/app/common/getAppUpdateInfo", this::getAppUpdateInfo);
        s.route("/live/app/ad/log/user/show", this::adShow);
        s.route("/wholelink/super/parentners/findSPByUserId", this::findSPByUserId);
        s.route("/tianqu/practice/records/save", this::practiceRecordsSave);
        s.route("/tianqu/question/bank/updatechecking", this::questionBankUpdateChecking);
        s.route("/upload/*", this::file);
    }

    /** A user row as the app's LoginBean reads it (without the password). */
    public static JsonObject loginBean(JsonObject user, String token) {
        JsonObject bean = StubState.copy(user);
        bean.remove("password");
        bean.addProperty("token", token);
        return bean;
    }

    /** Ads of a type (status 1 = shown), at most "multiple" of them, of the school "code" or of every school. */
    private StubReply queryAdvertisement(StubRequest req, StubState state) {
        String code = req.param("code", "");
        int max = req.intParam("multiple", Integer.MAX_VALUE);
        JsonArray ads = new JsonArray();
        for (JsonObject ad : state.findAll("advertisements", "type", req.param("type"))) {
            String adCode = StubState.text(ad, "code");
            if (ads.size() < max && (adCode.isEmpty() || adCode.equals(code))) {
                ads.add(ad);
            }
        }
        return StubReply.ok(ads);
    }

    private StubReply getCustomerByToken(StubRequest req, StubState state) {
        String token = req.param("token");
        return StubReply.ok(loginBean(state.requireUser(token), token));
    }

    /** Keeps the latest device report of each user. */
    private StubReply equipmentSave(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String userId = StubState.text(user, "id");
        state.delete("equipments", "userId", userId);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("equipmentName", req.param("equipmentName"));
        row.addProperty("appVersion", req.param("appVersion"));
        row.addProperty("source", req.param("source"));
        state.insert("equipments", row);
        return StubReply.ok(null);
    }

    /** Each type with the user's notifications counted (readNum 0 = unread). */
    private StubReply getNotificationTypeList(StubRequest req, StubState state) {
        String userId = StubState.text(state.requireUser(req.param("token")), "id");
        JsonArray types = new JsonArray();
        for (JsonObject type : state.rows("notificationTypes")) {
            int total = 0;
            int unread = 0;
            for (JsonObject n : state.findAll("notifications", "typeCode", StubState.text(type, "typeCode"))) {
                if (userId.equals(StubState.text(n, "userId"))) {
                    total++;
                    if ("0".equals(StubState.text(n, "readNum"))) {
                        unread++;
                    }
                }
            }
            JsonObject t = StubState.copy(type);
            t.addProperty("totalNum", total);
            t.addProperty("unreadNum", unread);
            types.add(t);
        }
        return StubReply.ok(types);
    }

    /** The school's setting of that code, else the default one (schoolId 0); none = no data. */
    private StubReply findSchoolConfiguration(StubRequest req, StubState state) {
        String schoolId = req.param("schoolId", "0");
        JsonObject fallback = null;
        for (JsonObject c : state.findAll("schoolConfigurations", "code", req.param("code"))) {
            String id = StubState.text(c, "schoolId");
            if (id.equals(schoolId)) {
                return StubReply.ok(c);
            }
            if ("0".equals(id)) {
                fallback = c;
            }
        }
        return StubReply.ok(fallback);
    }

    /** All app versions, newest first. */
    private StubReply getAppUpdateInfo(StubRequest req, StubState state) {
        List<JsonObject> versions = new ArrayList<>(state.rows("appVersions"));
        versions.sort((a, b) -> Integer.compare(b.get("verionId").getAsInt(), a.get("verionId").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject v : versions) {
            list.add(v);
        }
        return StubReply.ok(list);
    }

    /** enable "1" when the user has earned ad-free use (table adFreeUsers), else "0". */
    private StubReply adShow(StubRequest req, StubState state) {
        String userId = StubState.text(state.requireUser(req.param("token")), "id");
        JsonObject bean = new JsonObject();
        bean.addProperty("enable", state.find("adFreeUsers", "userId", userId) != null ? "1" : "0");
        return StubReply.ok(bean);
    }

    /** The user's partner record; a user without one is "not registered" (userStatus 3), as the callers read it. */
    private StubReply findSPByUserId(StubRequest req, StubState state) {
        String userId = StubState.text(req.signedData().getAsJsonObject(), "userId");
        JsonObject partner = state.find("superPartners", "userId", userId);
        if (partner == null) {
            partner = new JsonObject();
            partner.addProperty("userStatus", "3");
        }
        return StubReply.ok(partner);
    }

    /** Stores a batch of practice / exam records; the answer carries no data. */
    private StubReply practiceRecordsSave(StubRequest req, StubState state) {
        JsonElement data = req.signedData();
        JsonArray records = data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        if (data.isJsonObject()) {
            records.add(data);
        }
        for (JsonElement record : records) {
            state.insert("practiceRecords", record.getAsJsonObject());
        }
        return StubReply.ok(null, "保存成功");
    }

    /** The newest question-bank version (table questionBankVersions). */
    private StubReply questionBankUpdateChecking(StubRequest req, StubState state) {
        req.signedData();
        int current = 0;
        for (JsonObject v : state.rows("questionBankVersions")) {
            current = Math.max(current, v.get("version").getAsInt());
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("currentVersion", String.valueOf(current));
        return StubReply.ok(bean);
    }

    /** A stored file (table files: path, contentType, base64). */
    private StubReply file(StubRequest req, StubState state) {
        JsonObject file = state.find("files", "path", req.path());
        if (file == null) {
            return StubReply.text("not found", "text/plain").status(404);
        }
        return StubReply.bytes(Base64.getDecoder().decode(StubState.text(file, "base64")), StubState.text(file, "contentType"));
    }
}
