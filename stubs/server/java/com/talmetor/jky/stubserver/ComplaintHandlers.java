package com.talmetor.jky.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the API stand-in server: complaints (type "1", aimed at a target of the TSDX dictionary)
 * and suggestions (type "2"), the user's history of either, and the count of school answers not
 * yet read. Seed: stubs/server/data/community.json (complaints: the school's answer in
 * answerContent / answerTime, answerStatus "0" while unread).
 */
public class ComplaintHandlers implements AreaHandlers {

    static final String COMPLAINTS = "complaints";

    @Override
    public void register(StubServer s) {
        s.route("/app/complaint/addComplaint", this::addComplaint);
        s.route("/app/complaint/searchComplaints", this::searchComplaints);
        s.route("/app/complaint/countUnreadAnswer", this::countUnreadAnswer);
        s.route("/app/complaint/updateAnswerStatus", this::updateAnswerStatus);
    }

    private StubReply addComplaint(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String type = req.param("type", "");
        String target = req.param("target", "").trim();
        String content = req.param("content", "").trim();
        if (!"1".equals(type) && !"2".equals(type)) {
            return StubReply.fail(50001, "类型错误");
        }
        if ("1".equals(type) && !isTarget(state, target)) {
            return StubReply.fail(50002, "请输入投诉对象");
        }
        if (content.length() < 10) {
            return StubReply.fail(50003, "请输入投诉内容，并不少于10个字");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", StubState.text(user, "id"));
        row.addProperty("type", type);
        row.addProperty("target", "1".equals(type) ? target : "");
        row.addProperty("content", content);
        row.addProperty("complaintTime", CommunityHandlers.now());
        row.addProperty("answerStatus", "0");
        state.insert(COMPLAINTS, row);
        return StubReply.ok(null, "1".equals(type) ? "投诉成功" : "提交成功");
    }

    private static boolean isTarget(StubState state, String target) {
        for (JsonObject d : state.findAll("dictionaries", "type", "TSDX")) {
            if (target.equals(StubState.text(d, "name"))) {
                return true;
            }
        }
        return false;
    }

    /** PageInfo of the user's complaints and/or suggestions (type "" = both), newest first. */
    private StubReply searchComplaints(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mine(state, user, req.param("type", ""))) {
            JsonObject item = StubState.copy(c);
            item.remove("userId");
            item.remove("answerStatus");
            list.add(item);
        }
        return StubReply.ok(MyHandlers.page(list, req.intParam("pageNum", 1), req.intParam("pageRows", 10)));
    }

    private StubReply countUnreadAnswer(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        int unread = 0;
        for (JsonObject c : mine(state, user, req.param("type", ""))) {
            if (c.has("answerContent") && !c.get("answerContent").isJsonNull() && "0".equals(StubState.text(c, "answerStatus"))) {
                unread++;
            }
        }
        return StubReply.ok(String.valueOf(unread));
    }

    /** Marks the school's answers to the user's complaints (or suggestions) as read. */
    private StubReply updateAnswerStatus(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        for (JsonObject c : mine(state, user, req.param("type", ""))) {
            if (c.has("answerContent") && !c.get("answerContent").isJsonNull()) {
                c.addProperty("answerStatus", "1");
            }
        }
        return StubReply.ok(null);
    }

    private static List<JsonObject> mine(StubState state, JsonObject user, String type) {
        List<JsonObject> rows = state.findAll(COMPLAINTS, "userId", StubState.text(user, "id"));
        if (!type.isEmpty()) {
            rows.removeIf(c -> !type.equals(StubState.text(c, "type")));
        }
        rows.sort((a, b) -> Long.compare(CommunityHandlers.number(b), CommunityHandlers.number(a)));
        return rows;
    }
}
