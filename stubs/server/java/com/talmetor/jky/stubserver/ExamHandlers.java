package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.talmetor.jky.ui.exam.utils.TimingUtils;

import java.io.File;
import java.net.URLConnection;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API stand-in server: the theory question bank's calls. TianQu practice / exam records
 * (the records themselves are stored by CoreHandlers' /tianqu/practice/records/save in the table
 * "practiceRecords"; here they are queried), wrong-answer records, question error corrections (TiKu
 * host), the study-time logging of ui.exam.utils.TimingUtils on its exam-service hosts and the static
 * resource host (JqrjlApi.RESOURCEBASEURL) of the question banks' pictures, voice and videos.
 * Seed: stubs/server/data/exam.json.
 */
public class ExamHandlers implements AreaHandlers {

    static final String HOST_EXAM_SERVICE = StubServer.hostOf(TimingUtils.BASE_URL);
    static final String HOST_EXAM_SERVICE_WX = StubServer.hostOf(TimingUtils.BASE_URL_WX);

    @Override
    public void register(StubServer s) {
        s.route(StubServer.HOST_TIANQU, "/tianqu/practice/records/query", this::recordsQuery);
        s.route(StubServer.HOST_TIANQU, "/tianqu/practice/records/maxScore", this::recordsMaxScore);
        s.route(StubServer.HOST_TIANQU, "/tianqu/error/records/save", this::errorRecordsSave);
        s.route(StubServer.HOST_TIKU, "/MBC/ErrorCorrection/save", this::errorCorrectionSave);
        s.route(HOST_EXAM_SERVICE_WX, TimingUtils.GET_IS_TIMED, this::isTimed);
        s.route(HOST_EXAM_SERVICE, TimingUtils.SAVE_THEORY, this::theorySave);
        s.route(HOST_EXAM_SERVICE, TimingUtils.QUERY_THEORY_PRACTICE, this::theoryTimeAll);
        // Glide loads these with no X-Original-Host, so on any host
        s.route("/resource/*", this::resource);
    }

    /** The stored records of one user, subject, practice type (the upload's number) and vehicle type. */
    private static List<JsonObject> records(StubState state, JsonObject query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : state.rows("practiceRecords")) {
            if (StubState.text(r, "username").equals(StubState.text(query, "userName"))
                    && StubState.text(r, "subject").equals(StubState.text(query, "subject"))
                    && StubState.text(r, "practiceType").equals(StubState.text(query, "practiceType"))
                    && StubState.text(r, "questionType").equals(StubState.text(query, "questionType"))) {
                found.add(r);
            }
        }
        // newest first
        found.sort((a, b) -> StubState.text(b, "endTime").compareTo(StubState.text(a, "endTime")));
        return found;
    }

    private static int score(JsonObject record) {
        return number(record, "score");
    }

    /** A whole-number field of a stored record (0 when it is empty). */
    private static int number(JsonObject record, String field) {
        try {
            return Integer.parseInt(StubState.text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The records asked for, in the shape of ui.exam.bean.HistoryScore. */
    private StubReply recordsQuery(StubRequest req, StubState state) {
        JsonObject query = req.signedData().getAsJsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject r : records(state, query)) {
            JsonObject h = new JsonObject();
            h.addProperty("username", StubState.text(r, "username"));
            h.addProperty("userName", StubState.text(r, "username"));
            h.addProperty("subject", StubState.text(r, "subject"));
            h.addProperty("practiceType", StubState.text(r, "practiceType"));
            h.addProperty("questionNum", number(r, "questionNum"));
            h.addProperty("practiceTime", StubState.text(r, "practiceTime"));
            h.addProperty("schoolId", StubState.text(r, "schoolId"));
            h.addProperty("result", StubState.text(r, "result"));
            h.addProperty("score", score(r));
            h.addProperty("questionType", StubState.text(r, "questionType"));
            h.addProperty("correctQuestionIds", String.valueOf(r.get("correctQuestionIds")));
            h.addProperty("incorrectQuestionIds", String.valueOf(r.get("incorrectQuestionIds")));
            h.addProperty("practicedQuestionIds", String.valueOf(r.get("practicedQuestionIds")));
            h.addProperty("startTime", StubState.text(r, "startTime"));
            h.addProperty("endTime", StubState.text(r, "endTime"));
            h.addProperty("synchronization", "true");
            h.addProperty("practiceDate", millis(StubState.text(r, "startTime")));
            list.add(h);
        }
        return StubReply.ok(list);
    }

    /** The best score of those records, as text ("0" when there is none). */
    private StubReply recordsMaxScore(StubRequest req, StubState state) {
        int max = 0;
        for (JsonObject r : records(state, req.signedData().getAsJsonObject())) {
            max = Math.max(max, score(r));
        }
        return StubReply.ok(String.valueOf(max));
    }

    /** A wrong answer of a user (question, vehicle type, subject, labels). */
    private StubReply errorRecordsSave(StubRequest req, StubState state) {
        JsonObject record = req.signedData().getAsJsonObject();
        if (StubState.text(record, "questionId").isEmpty()) {
            return StubReply.fail(1000002, "参数错误");
        }
        state.insert("errorRecords", record);
        // TianJuErrorRecodeUtils.save reports success only from _onSuccess, which needs data
        return StubReply.ok(new JsonObject(), "保存成功");
    }

    /** A report of an error in a question (ErrorCorrectionBean as the JSON body). */
    private StubReply errorCorrectionSave(StubRequest req, StubState state) {
        JsonObject bean = req.jsonObject();
        if (StubState.text(bean, "questionId").isEmpty() || StubState.text(bean, "errorType").isEmpty()) {
            return StubReply.fail(1000002, "请选择错误类型");
        }
        JsonObject row = new JsonObject();
        for (String field : new String[]{"errorType", "userId", "questionId", "content"}) {
            row.addProperty(field, StubState.text(bean, field));
        }
        state.insert("errorCorrections", row);
        return StubReply.ok(null, "提交成功，感谢您的纠错");
    }

    /** "1" when the school has theory timing switched on (table theoryTimingSchools), else "0". */
    private StubReply isTimed(StubRequest req, StubState state) {
        return StubReply.ok(state.find("theoryTimingSchools", "schoolId", req.param("schoolId")) != null ? "1" : "0");
    }

    /** The sign of the timing calls: MD5Utils.signature(userId). */
    private static void checkSign(StubRequest req) throws Exception {
        String userId = req.param("userId", "");
        if (userId.isEmpty() || !MD5Utils.signature(userId).equals(req.param("sign"))) {
            throw new StubReply.Failure(1000001, "签名错误");
        }
    }

    /** One timed study session. */
    private StubReply theorySave(StubRequest req, StubState state) throws Exception {
        checkSign(req);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"userId", "vehicleType", "theoryItem", "startTime", "endTime", "subject", "practiceTime"}) {
            row.addProperty(field, req.param(field, ""));
        }
        state.insert("theoryPractices", row);
        return StubReply.ok(row);
    }

    /** Total study time of the user for a subject and vehicle type, and time and sessions per item. */
    private StubReply theoryTimeAll(StubRequest req, StubState state) throws Exception {
        checkSign(req);
        int total = 0;
        Map<Integer, int[]> items = new LinkedHashMap<>();
        for (JsonObject row : state.findAll("theoryPractices", "userId", req.param("userId"))) {
            if (!StubState.text(row, "subject").equals(req.param("subject", ""))
                    || !StubState.text(row, "vehicleType").equals(req.param("vehicleType", ""))) {
                continue;
            }
            int seconds = Integer.parseInt(StubState.text(row, "practiceTime"));
            total += seconds;
            int[] item = items.computeIfAbsent(Integer.parseInt(StubState.text(row, "theoryItem")), k -> new int[2]);
            item[0] += seconds;
            item[1]++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, int[]> e : items.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("theoryItem", e.getKey());
            item.addProperty("practiceTime", e.getValue()[0]);
            item.addProperty("practiceNum", e.getValue()[1]);
            list.add(item);
        }
        JsonObject value = new JsonObject();
        value.addProperty("practiceTimeTotal", total);
        value.add("theoryTimeList", list);
        return StubReply.ok(value);
    }

    /**
     * A file of the resource host: /resource/<name> from data/resource/<name>, else from the app's
     * assets (the question pictures, e.g. exam/k1_light_red.png).
     */
    private StubReply resource(StubRequest req, StubState state) throws Exception {
        String name = req.path().substring("/resource/".length());
        File data = StubServer.dataDir();
        for (File dir : new File[]{new File(data, "resource"), new File(data, "../../../src/main/assets")}) {
            File file = new File(dir, name);
            if (file.isFile()) {
                String type = URLConnection.guessContentTypeFromName(name);
                return StubReply.bytes(Files.readAllBytes(file.toPath()), type == null ? "application/octet-stream" : type);
            }
        }
        return StubReply.text("not found", "text/plain").status(404);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
