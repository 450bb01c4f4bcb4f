package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmetor.jky.api.JqrjlApi;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the API stand-in server: the practice-driving analysis and its errors (data centre), the
 * map and track data of the 3D replay, the live stream list, the ad-free flag and the push forced
 * logout (legacy). Seed: stubs/server/data/track.json (trackPracticeAnalysis, trackPracticeErrors,
 * trackMaps, trackData, liveRooms; practiceAnalysis rows join main.json's table).
 */
public class TrackHandlers implements AreaHandlers {

    @Override
    public void register(StubServer s) {
        s.route("/dateCenter/getPracticeAnalysis", this::practiceAnalysis);
        s.route("/dateCenter/getRecentPracticeError", this::recentPracticeError);
        s.route("/app/track/getMapData", this::mapData);
        s.route("/app/track/getTrackData", this::trackData);
        s.route("/app/ali/live/v2/stream/list", this::streamList);
        s.route(StubServer.HOST_VIDD, "/live/app/ad/log/user/free", this::adFree);
        s.route(StubServer.hostOf(JqrjlApi.BASEURL), "/user/logOut", this::legacyLogOut);
    }

    /** A trainee's analysis per practice item (customerId = card number). */
    private StubReply practiceAnalysis(StubRequest req, StubState state) {
        JsonArray list = new JsonArray();
        for (JsonObject row : state.findAll("trackPracticeAnalysis", "customerId", req.param("customerId", ""))) {
            list.add(row);
        }
        return StubReply.ok(list);
    }

    /** A trainee's recent errors, grouped by practice item in the order they were stored. */
    private StubReply recentPracticeError(StubRequest req, StubState state) {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject error : state.findAll("trackPracticeErrors", "customerId", req.param("customerId", ""))) {
            String itemCode = StubState.text(error, "itemCode");
            JsonObject item = items.get(itemCode);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("itemCode", itemCode);
                item.addProperty("itemName", StubState.text(error, "itemName"));
                item.add("errorInfo", new JsonArray());
                items.put(itemCode, item);
            }
            JsonObject info = new JsonObject();
            for (String field : new String[]{"practiceID", "subItemName", "time", "errorContent", "errorReason"}) {
                info.addProperty(field, StubState.text(error, field));
            }
            item.getAsJsonArray("errorInfo").add(info);
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : items.values()) {
            list.add(item);
        }
        return StubReply.ok(list);
    }

    /** The training ground map of a school (robot code) and licence type; none = no data. */
    private StubReply mapData(StubRequest req, StubState state) {
        for (JsonObject map : state.findAll("trackMaps", "schoolCode", req.param("schoolCode", ""))) {
            if (StubState.text(map, "licenseType").equals(req.param("licenseType", ""))) {
                return StubReply.ok(map.get("map"));
            }
        }
        return StubReply.ok(null);
    }

    /** The recorded track of one practice (practiceId without braces). */
    private StubReply trackData(StubRequest req, StubState state) {
        return StubReply.ok(state.find("trackData", "PracticeID", req.param("practiceId", "")));
    }

    /**
     * The rooms now live: the shared ones (schoolId 0) and, for a logged-in user, those of the
     * user's school.
     */
    private StubReply streamList(StubRequest req, StubState state) {
        JsonObject user = state.userByToken(req.param("token"));
        String schoolId = user != null && user.has("school") ? StubState.text(user.getAsJsonObject("school"), "id") : null;
        JsonArray shared = new JsonArray();
        JsonArray school = new JsonArray();
        for (JsonObject room : state.findAll("liveRooms", "live", "1")) {
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"roomName", "anchorId", "roomTitle", "url"}) {
                bean.addProperty(field, StubState.text(room, field));
            }
            String roomSchool = StubState.text(room, "schoolId");
            if ("0".equals(roomSchool)) {
                shared.add(bean);
            } else if (roomSchool.equals(schoolId)) {
                school.add(bean);
            }
        }
        JsonObject ret = new JsonObject();
        ret.add("onlineRoomForKaoLa", shared);
        ret.add("onlineRoomForSchool", school);
        return StubReply.ok(ret);
    }

    /** The user has watched the ad: from now on adShow answers enable "1" (table adFreeUsers). */
    private StubReply adFree(StubRequest req, StubState state) {
        String userId = StubState.text(state.requireUser(req.param("token")), "id");
        if (state.find("adFreeUsers", "userId", userId) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            state.insert("adFreeUsers", row);
        }
        return StubReply.ok(new JsonObject());
    }

    /** Legacy logout by user uid (forced quit from a push): the user's login tokens end. */
    private StubReply legacyLogOut(StubRequest req, StubState state) {
        JsonObject user = state.find("users", "uid", req.param("uid", ""));
        JsonObject ret = new JsonObject();
        if (user == null) {
            ret.addProperty("status", "CustomerNotFound");
            ret.addProperty("msg", "该学员未找到");
            return StubReply.json(ret);
        }
        for (JsonObject token : state.findAll("tokens", "userId", StubState.text(user, "id"))) {
            state.revokeToken(StubState.text(token, "token"));
        }
        ret.addProperty("status", "Success");
        ret.addProperty("msg", "退出成功");
        return StubReply.json(ret);
    }
}
