package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the API stand-in server: the home screen's classroom and lesson tabs, the notification
 * list, the moments, finding and signing up with a school (search, details, packages, branches,
 * photo upload, sign-up, recommendations), the smart customer service and the error-prone points.
 * Seed: stubs/server/data/main.json (schools, schoolProducts, dictionaries, learningContents, ...).
 */
public class MainHandlers implements AreaHandlers {

    @Override
    public void register(StubServer s) {
        // classroom tab
        s.route("/app/banner/queryBanner", this::queryBanner);
        s.route("/dateCenter/getPracticeRecentAnalysis", this::practiceRecentAnalysis);
        s.route("/app/media/getLearnDrivingVideo", this::learnDrivingVideo);
        s.route("/app/subjectIntro/query", this::subjectIntro);
        s.route(StubServer.HOST_TIANQU, "/tianqu/infoapp/queryInfoByType", this::infoByType);
        // lesson-home tab
        s.route(StubServer.HOST_TIANQU, "/tianqu/learning/v1/queryLearning", this::queryLearning);
        // moments
        s.route(StubServer.HOST_VIDD, "/vvid/app/indexResourseList", this::indexResourceList);
        s.route(StubServer.HOST_VIDD, "/vvid/app/resourseListForUser", this::resourceListForUser);
        s.route(StubServer.HOST_VIDD, "/vvid/app/deleteResourse", this::deleteResource);
        s.route(StubServer.HOST_VIDD, "/vvid/app/resource/info/*", this::resourceInfo);
        // notifications
        s.route("/app/notification/querynotificationUserForShow", this::notifications);
        s.route("/app/notification/readNotification", this::readNotification);
        // schools and sign-up
        s.route("/app/school/searchDriverSchool", this::searchDriverSchool);
        s.route("/app/dictionary/getDictionaryByType", this::dictionary);
        s.route("/app/user/getCustomerCount", this::customerCount);
        s.route("/app/school/getDriverSchoolById", this::driverSchoolById);
        s.route("/app/product/searchBundleProduct", this::searchBundleProduct);
        s.route("/app/school/getBranchSchoolById", this::branchSchools);
        s.route("/oss/upload/image", this::uploadImage);
        s.route("/app/user/customerSignUp", this::customerSignUp);
        s.route("/app/school/getRecommendedProduct", this::recommendedProducts);
        s.route("/app/school/getRecommendedDriverSchool", this::recommendedSchools);
        // customer service
        s.route("/app/chat/reply", this::chatReply);
        s.route("/app/chat/saveTickling", this::saveTickling);
        s.route("/app/chat/solveCount", this::solveCount);
        // error-prone points
        s.route("/MBC/theoerticalQuestion/easyWrongForApp", this::easyWrong);
    }

    // ---------------------------------------------------------------- classroom tab

    /** The school's banners, else the common ones (schoolId 0). */
    private StubReply queryBanner(StubRequest req, StubState state) {
        return StubReply.ok(array(ownOrCommon(state, "banners", req.param("schoolId", "0"))));
    }

    /** The latest practice analysis of a trainee (customerId = card number). */
    private StubReply practiceRecentAnalysis(StubRequest req, StubState state) {
        return StubReply.ok(array(state.findAll("practiceAnalysis", "customerId", req.param("customerId", ""))));
    }

    /** Teaching videos of a subject and licence type; an empty subject or licence type filters nothing. */
    private StubReply learnDrivingVideo(StubRequest req, StubState state) {
        String subject = req.param("subject", "");
        String licenseType = req.param("licenseType", "");
        JsonArray list = new JsonArray();
        for (JsonObject video : state.rows("learnDrivingVideos")) {
            if ((subject.isEmpty() || subject.equals(StubState.text(video, "subject")))
                    && (licenseType.isEmpty() || licenseType.equals(StubState.text(video, "licenseType")))) {
                list.add(video);
            }
        }
        return StubReply.ok(list);
    }

    private StubReply subjectIntro(StubRequest req, StubState state) {
        return StubReply.ok(array(state.findAll("subjectIntros", "subject", req.param("subject", ""))));
    }

    /** A school's information page of a type (10 robot coach, 20 analysis, 30 process). */
    private StubReply infoByType(StubRequest req, StubState state) {
        JsonObject data = req.signedData().getAsJsonObject();
        String schoolId = StubState.text(data, "schoolId");
        String infoType = StubState.text(data, "infoType");
        JsonObject common = null;
        for (JsonObject info : state.findAll("schoolInfos", "infoType", infoType)) {
            if (schoolId.equals(StubState.text(info, "schoolId"))) {
                return StubReply.ok(info);
            }
            if ("0".equals(StubState.text(info, "schoolId"))) {
                common = info;
            }
        }
        return StubReply.ok(common);
    }

    /** The school's learning content (else the common one) for a licence class, subject by subject. */
    private StubReply queryLearning(StubRequest req, StubState state) {
        JsonObject data = req.signedData().getAsJsonObject();
        String credentialType = StubState.text(data, "credentialType");
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonObject row : ownOrCommon(state, "learningContents", StubState.text(data, "schoolId"))) {
            if (credentialType.equals(StubState.text(row, "credentialType"))) {
                subjects.add(row);
            }
        }
        subjects.sort((a, b) -> a.get("contentApp").getAsInt() - b.get("contentApp").getAsInt());
        return StubReply.ok(array(subjects));
    }

    // ---------------------------------------------------------------- moments

    private StubReply indexResourceList(StubRequest req, StubState state) {
        return StubReply.ok(array(state.findAll("moments", "userCode", req.param("userCode", ""))));
    }

    /** The user's moments grouped by date, newest date first: {"2024-03-12":[..],..}. */
    private StubReply resourceListForUser(StubRequest req, StubState state) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> moments = state.findAll("moments", "userCode", req.param("userCode", ""));
        moments.sort((a, b) -> StubState.text(b, "createDate").compareTo(StubState.text(a, "createDate")));
        for (JsonObject m : moments) {
            groups.computeIfAbsent(StubState.text(m, "createDate"), k -> new JsonArray()).add(m);
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            result.add(e.getKey(), e.getValue());
        }
        return StubReply.ok(result);
    }

    /** Body {"userCode":..,"ids":[..]}: deletes those moments of that user. */
    private StubReply deleteResource(StubRequest req, StubState state) {
        JsonObject body = req.jsonObject();
        String userCode = StubState.text(body, "userCode");
        int deleted = 0;
        if (body.has("ids") && body.get("ids").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("ids")) {
                JsonObject m = state.find("moments", "id", id.getAsString());
                if (m != null && userCode.equals(StubState.text(m, "userCode"))) {
                    deleted += state.delete("moments", "id", id.getAsString());
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", deleted);
        return StubReply.ok(result, "删除成功");
    }

    private StubReply resourceInfo(StubRequest req, StubState state) {
        String id = req.path().substring(req.path().lastIndexOf('/') + 1);
        JsonObject m = state.find("moments", "id", id);
        if (m == null) {
            return StubReply.fail(20001, "该资源已删除");
        }
        return StubReply.ok(m);
    }

    // ---------------------------------------------------------------- notifications

    /** One page (pageNum 0 or 1 = first) of the user's notifications of a type (or of a comma list of types), newest first. */
    private StubReply notifications(StubRequest req, StubState state) {
        String userId = StubState.text(state.requireUser(req.param("token")), "id");
        String typeCode = req.param("typeCode", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : state.findAll("notifications", "userId", userId)) {
            if (typeCode.isEmpty() || Arrays.asList(typeCode.split(",")).contains(StubState.text(n, "typeCode"))) {
                rows.add(n);
            }
        }
        rows.sort((a, b) -> StubState.text(b.getAsJsonObject("notification"), "releaseTime")
                .compareTo(StubState.text(a.getAsJsonObject("notification"), "releaseTime")));
        return StubReply.ok(MyHandlers.page(rows, req.intParam("pageNum", 1), req.intParam("pageRows", 10)));
    }

    /** Marks one of the user's notifications read (readNum counts the reads). */
    private StubReply readNotification(StubRequest req, StubState state) {
        String userId = StubState.text(state.requireUser(req.param("token")), "id");
        JsonObject n = state.find("notifications", "id", req.param("id", ""));
        if (n == null || !userId.equals(StubState.text(n, "userId"))) {
            return StubReply.fail(20002, "消息不存在");
        }
        n.addProperty("readNum", n.get("readNum").getAsInt() + 1);
        return StubReply.ok(null, "已读");
    }

    // ---------------------------------------------------------------- schools and sign-up

    /** Schools with their packages, nearest first when a position is given (distance in km, -1 = unknown). */
    private StubReply searchDriverSchool(StubRequest req, StubState state) {
        List<JsonObject> schools = new ArrayList<>();
        for (JsonObject school : state.rows("schools")) {
            schools.add(schoolBean(state, school, req.param("longitude"), req.param("latitude")));
        }
        schools.sort((a, b) -> Double.compare(sortDistance(a), sortDistance(b)));
        return StubReply.ok(MyHandlers.page(schools, req.intParam("pageNum", 1), req.intParam("pageRows", 10)));
    }

    private StubReply dictionary(StubRequest req, StubState state) {
        return StubReply.ok(findAllWithout(state, "dictionaries", "type", req.param("type", "")));
    }

    /** How many have signed up: the schools' earlier sign-ups plus those sent here. */
    private StubReply customerCount(StubRequest req, StubState state) {
        int count = state.rows("signUps").size();
        for (JsonObject school : state.rows("schools")) {
            count += school.has("signUpCount") ? school.get("signUpCount").getAsInt() : 0;
        }
        return StubReply.ok(String.valueOf(count));
    }

    /** A school by id or by code. */
    private StubReply driverSchoolById(StubRequest req, StubState state) {
        JsonObject school = school(state, req.param("id", ""));
        if (school == null) {
            return StubReply.fail(20003, "驾校不存在");
        }
        return StubReply.ok(schoolBean(state, school, null, null));
    }

    private StubReply searchBundleProduct(StubRequest req, StubState state) {
        JsonObject school = school(state, req.param("schoolId", ""));
        List<JsonObject> products = new ArrayList<>();
        if (school != null) {
            for (JsonObject p : state.findAll("schoolProducts", "schoolId", StubState.text(school, "id"))) {
                products.add(StubState.copy(p));
            }
        }
        return StubReply.ok(MyHandlers.page(products, req.intParam("pageNum", 1), req.intParam("pageRows", 10)));
    }

    private StubReply branchSchools(StubRequest req, StubState state) {
        return StubReply.ok(findAllWithout(state, "schoolBranches", "schoolId", req.param("schoolId", "")));
    }

    /** Keeps an uploaded image (multipart field "file") and answers its address. */
    private StubReply uploadImage(StubRequest req, StubState state) {
        StubRequest.Part file = req.file("file");
        if (file == null || file.data.length == 0) {
            return StubReply.fail(20004, "请选择图片");
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", file.filename);
        state.insert("uploadedImages", row);
        String path = "/upload/main/image-" + StubState.text(row, "id") + ".jpg";
        String url = CommunityHandlers.storeFile(state, path, file.contentType == null ? "image/jpeg" : file.contentType, file.data);
        return StubReply.ok(url, "上传成功");
    }

    /**
     * Keeps the sign-up and writes it into the user's profile (school, package, name, card number,
     * date), which the next profile fetch and the sign-up info screen show.
     */
    private StubReply customerSignUp(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonObject school = school(state, req.param("schoolId", ""));
        JsonObject product = state.find("schoolProducts", "id", req.param("productId", ""));
        if (school == null || product == null || !StubState.text(product, "schoolId").equals(StubState.text(school, "id"))) {
            return StubReply.fail(20005, "套餐不存在，请重新选择");
        }
        JsonObject info = user.getAsJsonObject("info");
        if (!StubState.text(info, "productId").isEmpty()) {
            return StubReply.fail(20006, "您已报名");
        }
        JsonObject signUp = new JsonObject();
        for (String field : new String[]{"schoolId", "productId", "realname", "mobile", "residenceType", "cardType", "cardNo",
                "detailedAddress", "referrer", "idCardImageFront", "idCardImageBack", "idPhoto", "branchId", "branchName",
                "source", "licenseType"}) {
            signUp.addProperty(field, req.param(field, ""));
        }
        signUp.addProperty("userId", StubState.text(user, "id"));
        state.insert("signUps", signUp);

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        info.addProperty("realname", req.param("realname", ""));
        info.addProperty("cardNo", req.param("cardNo", ""));
        info.addProperty("productId", StubState.text(product, "id"));
        info.addProperty("proName", StubState.text(product, "name"));
        info.addProperty("licenseType", StubState.text(product, "licenseType"));
        info.addProperty("applyDate", today);
        info.addProperty("source", "线上报名");
        JsonObject userSchool = user.has("school") && user.get("school").isJsonObject() ? user.getAsJsonObject("school") : new JsonObject();
        userSchool.addProperty("id", StubState.text(school, "id"));
        userSchool.addProperty("code", StubState.text(school, "code"));
        userSchool.addProperty("name", StubState.text(school, "name"));
        user.add("school", userSchool);
        return StubReply.ok(null, "报名成功！" + StubState.text(school, "name") + "会尽快与您联系");
    }

    /** Packages of the schools having any of the labels, nearest school first. */
    private StubReply recommendedProducts(StubRequest req, StubState state) {
        JsonArray list = new JsonArray();
        for (JsonObject school : recommended(state, req)) {
            JsonObject schoolOnly = StubState.copy(school);
            schoolOnly.remove("productList");
            for (JsonObject p : state.findAll("schoolProducts", "schoolId", StubState.text(school, "id"))) {
                JsonObject item = StubState.copy(p);
                item.add("school", schoolOnly);
                list.add(item);
            }
        }
        return StubReply.ok(list);
    }

    private StubReply recommendedSchools(StubRequest req, StubState state) {
        return StubReply.ok(array(recommended(state, req)));
    }

    // ---------------------------------------------------------------- customer service

    /**
     * Answers: the questions asked or sharing keywords with the question asked, the best match
     * first (none = empty list).
     */
    private StubReply chatReply(StubRequest req, StubState state) {
        String quest = StubState.text(req.jsonObject(), "quest");
        List<JsonObject> matches = new ArrayList<>();
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (JsonObject q : state.rows("chatQuestions")) {
            int score = !quest.isEmpty() && quest.contains(StubState.text(q, "Quest")) ? 100 : 0;
            if (q.has("keywords")) {
                for (JsonElement k : q.getAsJsonArray("keywords")) {
                    score += !quest.isEmpty() && quest.contains(k.getAsString()) ? 1 : 0;
                }
            }
            if (score > 0) {
                JsonObject a = new JsonObject();
                a.addProperty("id", StubState.text(q, "id"));
                a.addProperty("Quest", StubState.text(q, "Quest"));
                a.addProperty("Answer", StubState.text(q, "Answer"));
                matches.add(a);
                scores.put(a, score);
            }
        }
        matches.sort((a, b) -> scores.get(b) - scores.get(a));
        JsonObject response = new JsonObject();
        response.add("list", array(matches));
        return StubReply.ok(response);
    }

    /** Keeps a question the service could not answer. */
    private StubReply saveTickling(StubRequest req, StubState state) {
        String title = req.param("questionTitle", "").trim();
        if (title.isEmpty()) {
            return StubReply.fail(20007, "请输入问题");
        }
        JsonObject row = new JsonObject();
        JsonObject user = state.userByToken(req.param("token"));
        row.addProperty("userId", user == null ? "" : StubState.text(user, "id"));
        row.addProperty("questionTitle", title);
        row.addProperty("ticklingType", req.param("ticklingType", ""));
        state.insert("ticklings", row);
        return StubReply.ok(null, "反馈成功，我们会尽快处理");
    }

    /** Counts a "solved" or "not solved" answer to a question; answers the new count. */
    private StubReply solveCount(StubRequest req, StubState state) {
        JsonObject q = state.find("chatQuestions", "id", req.param("id", ""));
        if (q == null) {
            return StubReply.fail(20008, "问题不存在");
        }
        String field = "true".equals(req.param("isSolved")) ? "solved" : "unsolved";
        int count = (q.has(field) ? q.get(field).getAsInt() : 0) + 1;
        q.addProperty(field, count);
        return StubReply.ok(String.valueOf(count), "感谢您的反馈");
    }

    // ---------------------------------------------------------------- error-prone points

    private StubReply easyWrong(StubRequest req, StubState state) {
        List<JsonObject> rows = new ArrayList<>(state.rows("easyWrongs"));
        rows.sort((a, b) -> Double.compare(b.get("wrongRate").getAsDouble(), a.get("wrongRate").getAsDouble()));
        return StubReply.ok(array(rows));
    }

    // ---------------------------------------------------------------- helpers

    /** The rows of the school, else the common ones (schoolId 0). */
    private static List<JsonObject> ownOrCommon(StubState state, String table, String schoolId) {
        List<JsonObject> rows = state.findAll(table, "schoolId", schoolId);
        return rows.isEmpty() ? state.findAll(table, "schoolId", "0") : rows;
    }

    private static JsonObject school(StubState state, String idOrCode) {
        JsonObject school = state.find("schools", "id", idOrCode);
        return school != null ? school : state.find("schools", "code", idOrCode);
    }

    /** A school as the app's School bean reads it: its packages and the distance from lng/lat. */
    static JsonObject schoolBean(StubState state, JsonObject school, String lng, String lat) {
        JsonObject bean = StubState.copy(school);
        bean.remove("labels");
        bean.remove("signUpCount");
        JsonArray products = new JsonArray();
        for (JsonObject p : state.findAll("schoolProducts", "schoolId", StubState.text(school, "id"))) {
            products.add(p);
        }
        bean.add("productList", products);
        bean.addProperty("distance", distance(lng, lat, StubState.text(school, "longitude"), StubState.text(school, "latitude")));
        return bean;
    }

    /** Great-circle distance in km with one decimal, "-1" when a position is missing. */
    static String distance(String lng1, String lat1, String lng2, String lat2) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat1));
            double la2 = Math.toRadians(Double.parseDouble(lat2));
            double dLa = la2 - la1;
            double dLo = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
            double km = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            return String.format(Locale.ROOT, "%.1f", km);
        } catch (RuntimeException e) {
            return "-1";
        }
    }

    private static double sortDistance(JsonObject school) {
        double d = Double.parseDouble(StubState.text(school, "distance"));
        return d < 0 ? Double.MAX_VALUE : d;
    }

    /** The schools having any of the comma-separated labels, nearest first. */
    private static List<JsonObject> recommended(StubState state, StubRequest req) {
        Set<String> wanted = new HashSet<>();
        for (String label : req.param("labels", "").split(",")) {
            if (!label.trim().isEmpty()) {
                wanted.add(label.trim());
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject school : state.rows("schools")) {
            boolean match = false;
            if (school.has("labels")) {
                for (JsonElement l : school.getAsJsonArray("labels")) {
                    match |= wanted.contains(l.getAsString());
                }
            }
            if (match) {
                result.add(schoolBean(state, school, req.param("longitude"), req.param("latitude")));
            }
        }
        result.sort((a, b) -> Double.compare(sortDistance(a), sortDistance(b)));
        return result;
    }

    /** Copies of the rows whose field is value, without that field. */
    private static JsonArray findAllWithout(StubState state, String table, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonObject row : state.findAll(table, field, value)) {
            JsonObject item = StubState.copy(row);
            item.remove(field);
            list.add(item);
        }
        return list;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        return list;
    }
}
