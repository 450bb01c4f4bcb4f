package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the API stand-in server: the "My" tab and the super-partner programme — profile changes,
 * password and logout, shuttle-bus lines / stations / followed stations, school news, booking wishes,
 * the graduation assessment (CePing host), coupons and partner calls (quiz host, signed), the
 * red-packet wallet (video host). Seed: stubs/server/data/my.json; users and tokens are the core
 * store's ("users", "tokens").
 */
public class MyHandlers implements AreaHandlers {

    /** The super-partner withdrawal minimum, as the app's income screens apply it. */
    static final BigDecimal SP_WITHDRAW_MIN = new BigDecimal("200");

    /**
     * Profile fields kept on the user row itself (unionid: the third-party account, as the
     * third-party login looks it up); every other field goes to user.info.
     */
    private static final String[] USER_FIELDS = {"age", "constellation", "domicile", "unionid"};

    @Override
    public void register(StubServer s) {
        // profile, password, logout
        s.route("/app/user/logout", this::logout);
        s.route("/app/user/updatePassword", this::updatePassword);
        s.route("/app/user/getBindingStatusByPhone", this::bindingStatusByPhone);
        s.route("/app/user/updateUserInfo", this::updateUserInfo);
        s.route("/app/user/token/updateUser", this::updateUserInfo);
        s.route("/app/school/getDriverSchoolList", this::driverSchoolList);
        s.route("/app/kaola/queryKaolaDynamics", this::kaolaDynamics);
        s.route("/api/student/hope/update/time", this::hopeTimes);
        s.route("/api/student/hope/update/coach", this::hopeCoaches);
        s.route(StubServer.HOST_CE_PING, "/user", this::assessmentScore);
        // shuttle bus
        s.route("/app/shuttleBus/getNearestShuttleBusStations", this::nearestStations);
        s.route("/app/shuttleBus/queryAllShuttleBusLine", this::allLines);
        s.route("/app/shuttleBusDetail/query", this::busDetail);
        s.route("/app/stationAttention/token/save", this::saveStationAttention);
        s.route("/app/stationAttention/query", this::queryStationAttention);
        // coupons and red-packet wallet
        s.route(StubServer.HOST_TIANQU, "/wholelink/coupon/apiv1/couponList", this::couponList);
        s.route(StubServer.HOST_TIANQU, "/wholelink/coupon/apiv1/activation", this::activation);
        s.route(StubServer.HOST_TIANQU, "/wholelink/coupon/apiv1/donationCoupon", this::donationCoupon);
        s.route(StubServer.HOST_TIANQU, "/wholelink/activity/apiv1/giftCoupon", this::giftCoupon);
        s.route(StubServer.HOST_VIDD, "/live/cashout/user/redpackage/*", this::redPackage);
        s.route(StubServer.HOST_VIDD, "/live/cashout/cashOutAmount", this::cashOut);
        // super partner
        s.route(StubServer.HOST_TIANQU, "/wholelink/coupon/apiv1/querySchool", this::partnerRegions);
        s.route(StubServer.HOST_TIANQU, "/wholelink/super/parentners/save", this::partnerSave);
        s.route(StubServer.HOST_TIANQU, "/wholelink/super/parentners/myIncome", this::myIncome);
        s.route(StubServer.HOST_TIANQU, "/wholelink/super/parentners/queryStudentBySPUserId", this::partnerStudents);
        s.route(StubServer.HOST_TIANQU, "/wholelink/super/parentners/saveWithdrawDeposit", this::saveWithdrawDeposit);
        s.route(StubServer.HOST_TIANQU, "/wholelink/super/parentners/myCommissionRevenue", this::commissionRevenue);
        s.route(StubServer.HOST_TIANQU, "/wholelink/super/parentners/myCommissionPayments", this::commissionPayments);
    }

    // ---------------------------------------------------------------- profile, password, logout

    private StubReply logout(StubRequest req, StubState state) {
        String token = req.param("token");
        state.requireUser(token);
        state.revokeToken(token);
        return StubReply.ok(null, "退出成功");
    }

    private StubReply updatePassword(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        if (!StubState.text(user, "password").equals(req.param("password", ""))) {
            return StubReply.fail(10002, "原密码错误");
        }
        String newPassword = req.param("newPassword", "");
        if (newPassword.length() < 6) {
            return StubReply.fail(10003, "新密码至少6位");
        }
        user.addProperty("password", newPassword);
        return StubReply.ok(null, "修改成功");
    }

    /**
     * Whether a phone number can be bound to a third-party account (LoginBean.dataMsg): UserNotExist
     * (no account yet) or Unbinding (an account with no third party) get a code; Binding (its
     * account has a third party already) is refused with toastMsg.
     */
    private StubReply bindingStatusByPhone(StubRequest req, StubState state) {
        JsonObject user = LoginHandlers.findAccount(state, req.param("mobile", ""));
        JsonObject bean = new JsonObject();
        if (user == null) {
            bean.addProperty("dataMsg", "UserNotExist");
        } else if (StubState.text(user, "unionid").isEmpty()) {
            bean.addProperty("dataMsg", "Unbinding");
        } else {
            bean.addProperty("dataMsg", "Binding");
            bean.addProperty("toastMsg", "该手机号已绑定其他账号");
        }
        return StubReply.ok(bean);
    }

    /**
     * Writes every field sent (but token and the ids) into the user of the token: age, constellation
     * and domicile on the user, schoolId as the user's school, the rest into user.info. Answers the
     * changed user, as getCustomerByToken would.
     */
    private StubReply updateUserInfo(StubRequest req, StubState state) {
        String token = req.param("token");
        JsonObject user = state.requireUser(token);
        for (Map.Entry<String, String> field : req.params().entrySet()) {
            String key = field.getKey();
            if ("token".equals(key) || "id".equals(key) || "userId".equals(key)) {
                continue;
            }
            if ("schoolId".equals(key)) {
                JsonObject school = state.find("schools", "id", field.getValue());
                if (school == null) {
                    return StubReply.fail(20003, "驾校不存在");
                }
                JsonObject userSchool = user.has("school") && user.get("school").isJsonObject() ? user.getAsJsonObject("school") : new JsonObject();
                for (String f : new String[]{"id", "code", "name", "telephone"}) {
                    userSchool.addProperty(f, StubState.text(school, f));
                }
                user.add("school", userSchool);
            } else if (isUserField(key)) {
                user.addProperty(key, field.getValue());
            } else {
                info(user).addProperty(key, field.getValue());
            }
        }
        return StubReply.ok(CoreHandlers.loginBean(user, token), "修改成功");
    }

    private static boolean isUserField(String key) {
        for (String f : USER_FIELDS) {
            if (f.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject info(JsonObject user) {
        if (!user.has("info") || !user.get("info").isJsonObject()) {
            user.add("info", new JsonObject());
        }
        return user.getAsJsonObject("info");
    }

    private StubReply driverSchoolList(StubRequest req, StubState state) {
        return StubReply.ok(state.rows("schools"));
    }

    /** The news of the user's school, newest first, one page (PageInfo). */
    private StubReply kaolaDynamics(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String schoolId = StubState.text(user.getAsJsonObject("school"), "id");
        List<JsonObject> news = new ArrayList<>(state.findAll("kaolaDynamics", "schoolId", schoolId));
        news.sort((a, b) -> StubState.text(b, "createTime").compareTo(StubState.text(a, "createTime")));
        return StubReply.ok(page(news, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }

    /** One page of rows as PageInfo (list, total, pages, nextPage, isLastPage). */
    static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = Math.max(pageSize, 1);
        int pages = (rows.size() + pageSize - 1) / pageSize;
        JsonObject page = new JsonObject();
        page.add("list", StubReply.GSON.toJsonTree(CommunityHandlers.page(rows, pageNum, pageSize)));
        page.addProperty("total", rows.size());
        page.addProperty("pages", pages);
        page.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        page.addProperty("isLastPage", pageNum >= pages);
        return page;
    }

    /** The times of the student's booking wish (table studentHopes), "" when none is saved. */
    private StubReply hopeTimes(StubRequest req, StubState state) {
        return StubReply.ok(StubState.text(state.find("studentHopes", "studentId", req.param("studentId", "")), "times"));
    }

    private StubReply hopeCoaches(StubRequest req, StubState state) {
        return StubReply.ok(StubState.text(state.find("studentHopes", "studentId", req.param("studentId", "")), "coachs"));
    }

    /** The user's graduation assessment; the total is the mean of the item scores. */
    private StubReply assessmentScore(StubRequest req, StubState state) {
        JsonObject assessment = state.find("assessments", "userId", req.param("userId", ""));
        if (assessment == null) {
            return StubReply.fail(30001, "暂无结业考核成绩");
        }
        JsonObject bean = StubState.copy(assessment);
        bean.remove("userId");
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray items = bean.getAsJsonArray("list");
        for (JsonElement item : items) {
            sum = sum.add(new BigDecimal(StubState.text(item.getAsJsonObject(), "score")));
        }
        bean.addProperty("score", items.size() == 0 ? "0" : sum.divide(new BigDecimal(items.size()), 0, BigDecimal.ROUND_HALF_UP).toPlainString());
        return StubReply.ok(bean);
    }

    // ---------------------------------------------------------------- shuttle bus

    /** The stations of the user's school, nearest first, with the distance in km (-1 = unknown position). */
    private StubReply nearestStations(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        Double lng = number(req.param("longitude"));
        Double lat = number(req.param("latitude"));
        List<JsonObject> stations = new ArrayList<>();
        for (JsonObject line : schoolLines(state, user)) {
            for (JsonObject station : stationsOf(state, line)) {
                station.addProperty("distance", lat == null || lng == null ? -1
                        : round(distanceKm(lat, lng, number(StubState.text(station, "latitude")), number(StubState.text(station, "longitude")))));
                stations.add(station);
            }
        }
        stations.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return StubReply.ok(stations);
    }

    /** Every line of the user's school with its stations in order. */
    private StubReply allLines(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        JsonArray list = new JsonArray();
        for (JsonObject line : schoolLines(state, user)) {
            JsonObject bean = StubState.copy(line);
            JsonArray stations = new JsonArray();
            for (JsonObject station : stationsOf(state, line)) {
                stations.add(station);
            }
            bean.add("stationList", stations);
            bean.addProperty("stationNum", stations.size());
            list.add(bean);
        }
        return StubReply.ok(list);
    }

    private StubReply busDetail(StubRequest req, StubState state) {
        return StubReply.ok(state.findAll("shuttleBuses", "lineId", req.param("lineId", "")));
    }

    private StubReply saveStationAttention(StubRequest req, StubState state) {
        JsonObject user = state.requireUser(req.param("token"));
        String userId = StubState.text(user, "id");
        String stationId = req.param("stationId", "");
        if (state.find("shuttleBusStations", "id", stationId) == null) {
            return StubReply.fail(40001, "站点不存在");
        }
        for (JsonObject a : state.findAll("stationAttentions", "userId", userId)) {
            if (stationId.equals(StubState.text(a, "stationId"))) {
                return StubReply.ok(null, "已关注");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("stationId", stationId);
        row.addProperty("stationName", req.param("stationName", ""));
        state.insert("stationAttentions", row);
        return StubReply.ok(null, "关注成功");
    }

    /** The user's followed stations (only that station when stationId is given). */
    private StubReply queryStationAttention(StubRequest req, StubState state) {
        String stationId = req.param("stationId", "");
        JsonArray list = new JsonArray();
        for (JsonObject a : state.findAll("stationAttentions", "userId", req.param("userId", ""))) {
            if (stationId.isEmpty() || stationId.equals(StubState.text(a, "stationId"))) {
                list.add(a);
            }
        }
        return StubReply.ok(list);
    }

    private static List<JsonObject> schoolLines(StubState state, JsonObject user) {
        return state.findAll("shuttleBusLines", "schoolId", StubState.text(user.getAsJsonObject("school"), "id"));
    }

    private static List<JsonObject> stationsOf(StubState state, JsonObject line) {
        List<JsonObject> stations = new ArrayList<>();
        for (JsonObject s : state.findAll("shuttleBusStations", "lineId", StubState.text(line, "id"))) {
            JsonObject station = StubState.copy(s);
            station.addProperty("lineName", StubState.text(line, "name"));
            stations.add(station);
        }
        return stations;
    }

    private static Double number(String text) {
        try {
            return text == null || text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double round(double km) {
        return new BigDecimal(km).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // ---------------------------------------------------------------- coupons and wallet

    /** The user's coupons (state 0 not activated, 1 activated, 2 used), each with its coupon. */
    private StubReply couponList(StubRequest req, StubState state) {
        String userId = StubState.text(req.signedData().getAsJsonObject(), "userId");
        JsonArray list = new JsonArray();
        for (JsonObject item : state.findAll("couponItems", "userId", userId)) {
            JsonObject bean = StubState.copy(item);
            bean.add("couponInfo", state.find("coupons", "id", StubState.text(item, "couponId")));
            list.add(bean);
        }
        return StubReply.ok(list);
    }

    private StubReply activation(StubRequest req, StubState state) {
        JsonObject item = state.find("couponItems", "id", StubState.text(req.signedData().getAsJsonObject(), "id"));
        if (item == null) {
            return StubReply.fail(50001, "卡券不存在");
        }
        if (!"0".equals(StubState.text(item, "couponItemState"))) {
            return StubReply.fail(50002, "卡券已激活");
        }
        item.addProperty("couponItemState", "1");
        return StubReply.ok(null, "激活成功");
    }

    /** Hands an activated coupon of the user to the account of acceptMobile. */
    private StubReply donationCoupon(StubRequest req, StubState state) {
        JsonObject data = req.signedData().getAsJsonObject();
        JsonObject item = state.find("couponItems", "id", StubState.text(data, "id"));
        if (item == null || !StubState.text(item, "userId").equals(StubState.text(data, "userId"))) {
            return StubReply.fail(50001, "卡券不存在");
        }
        if (!"1".equals(StubState.text(item, "couponItemState"))) {
            return StubReply.fail(50003, "该卡券不能转赠", "只有已激活未使用的卡券可以转赠");
        }
        String mobile = StubState.text(data, "acceptMobile");
        JsonObject receiver = LoginHandlers.findAccount(state, mobile);
        if (receiver == null) {
            return StubReply.fail(50004, "转赠失败", "手机号" + mobile + "未注册");
        }
        if (StubState.text(receiver, "id").equals(StubState.text(item, "userId"))) {
            return StubReply.fail(50005, "转赠失败", "不能转赠给自己");
        }
        item.addProperty("userId", StubState.text(receiver, "id"));
        return StubReply.ok("已转赠给" + mobile, "转赠成功");
    }

    /** Gives the user each coupon of the school's gift activities once (state 0, not activated). */
    private StubReply giftCoupon(StubRequest req, StubState state) {
        JsonObject data = req.signedData().getAsJsonObject();
        String userId = StubState.text(data, "userId");
        String schoolCode = StubState.text(data, "schoolCode");
        for (JsonObject coupon : state.rows("coupons")) {
            if (!"1".equals(StubState.text(coupon, "gift")) || !schoolCode.equals(StubState.text(coupon, "schoolCode"))) {
                continue;
            }
            boolean has = false;
            for (JsonObject item : state.findAll("couponItems", "couponId", StubState.text(coupon, "id"))) {
                has |= userId.equals(StubState.text(item, "userId"));
            }
            if (!has) {
                JsonObject item = new JsonObject();
                item.addProperty("couponId", StubState.text(coupon, "id"));
                item.addProperty("userId", userId);
                state.insert("couponItems", item);
                item.addProperty("couponItemCode", "GC" + StubState.text(item, "id") + "8" + userId);
                item.addProperty("userCouponTitle", StubState.text(coupon, "title"));
                item.addProperty("couponItemState", "0");
                item.addProperty("validDate", StubState.text(coupon, "validDate"));
            }
        }
        return StubReply.ok(null);
    }

    /** The user's red-packet balance in yuan. */
    private StubReply redPackage(StubRequest req, StubState state) {
        String userId = req.path().substring(req.path().lastIndexOf('/') + 1);
        return StubReply.ok(balance(state, userId).toPlainString());
    }

    private static BigDecimal balance(StubState state, String userId) {
        JsonObject wallet = state.find("redPackets", "userId", userId);
        return wallet == null ? BigDecimal.ZERO : new BigDecimal(StubState.text(wallet, "amount"));
    }

    /** Withdraws an amount of the balance to an Alipay account; the balance goes down by it. */
    private StubReply cashOut(StubRequest req, StubState state) {
        JsonObject body = req.jsonObject();
        JsonObject user = state.requireUser(StubState.text(body, "token"));
        String userId = StubState.text(user, "id");
        BigDecimal amount;
        try {
            amount = new BigDecimal(StubState.text(body, "amount"));
        } catch (NumberFormatException e) {
            return StubReply.fail(60001, "提现金额有误");
        }
        BigDecimal balance = balance(state, userId);
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return StubReply.fail(60002, "提现金额超出余额");
        }
        if (StubState.text(body, "aliAccount").isEmpty() || StubState.text(body, "realName").isEmpty()) {
            return StubReply.fail(60003, "支付宝账号信息不完整");
        }
        state.find("redPackets", "userId", userId).addProperty("amount", balance.subtract(amount).toPlainString());
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("aliAccount", StubState.text(body, "aliAccount"));
        row.addProperty("realName", StubState.text(body, "realName"));
        row.addProperty("amount", amount.toPlainString());
        state.insert("cashOuts", row);
        return StubReply.ok(null, "提现申请已提交");
    }

    // ---------------------------------------------------------------- super partner

    private StubReply partnerRegions(StubRequest req, StubState state) {
        req.signedData();
        return StubReply.ok(state.rows("partnerRegions"));
    }

    /**
     * Registers the user as a partner of the region (userStatus 1, with a referral code, the share
     * link and the partner courses); the next findSPByUserId answers it.
     */
    private StubReply partnerSave(StubRequest req, StubState state) {
        JsonObject data = req.signedData().getAsJsonObject();
        String userId = StubState.text(data, "userId");
        if (state.user(userId) == null) {
            return StubReply.fail(10001, "用户不存在");
        }
        JsonObject partner = state.find("superPartners", "userId", userId);
        if (partner != null && "1".equals(StubState.text(partner, "userStatus"))) {
            return StubReply.fail(70001, "您已是超级合伙人");
        }
        if (partner == null) {
            partner = state.insert("superPartners", new JsonObject());
        }
        for (String f : new String[]{"userId", "realName", "mobileNumber", "wechatNo", "userProperty", "agencyAreaName", "agencyAreaCode"}) {
            partner.addProperty(f, StubState.text(data, f));
        }
        partner.addProperty("userStatus", "1");
        partner.addProperty("referralCode", "SP" + (100000 + Integer.parseInt(StubState.text(partner, "id"))));
        partner.addProperty("h5Url", "http://quiz.driving.example/wholelink/share?code=" + StubState.text(partner, "referralCode"));
        partner.addProperty("registerDate", today());
        partner.add("list", StubReply.GSON.toJsonTree(state.rows("partnerCourses")));
        return StubReply.ok(null, "注册成功");
    }

    private StubReply myIncome(StubRequest req, StubState state) {
        String spUserId = StubState.text(req.signedData().getAsJsonObject(), "userId");
        BigDecimal total = ledgerSum(state, spUserId, "1", "returnAmount");
        BigDecimal withdrawn = ledgerSum(state, spUserId, "2", "extractAmount");
        BigDecimal available = total.subtract(withdrawn);
        JsonObject bean = new JsonObject();
        bean.addProperty("totalRevenue", total.toPlainString());
        bean.addProperty("haveWithdrawal", withdrawn.toPlainString());
        bean.addProperty("forWithdrawal", available.toPlainString());
        bean.addProperty("withdraw", available.compareTo(SP_WITHDRAW_MIN) >= 0);
        return StubReply.ok(bean);
    }

    /** The sum of a field over the partner's ledger rows of one type (1 revenue, 2 withdrawals). */
    private static BigDecimal ledgerSum(StubState state, String spUserId, String type, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : state.findAll("partnerLedger", "spUserId", spUserId)) {
            if (type.equals(StubState.text(r, "type"))) {
                sum = sum.add(new BigDecimal(StubState.text(r, field)));
            }
        }
        return sum;
    }

    private StubReply partnerStudents(StubRequest req, StubState state) {
        String spUserId = StubState.text(req.signedData().getAsJsonObject(), "spUserId");
        return StubReply.ok(state.findAll("partnerStudents", "spUserId", spUserId));
    }

    /** Withdraws the whole available commission; refused under the 200 minimum. */
    private StubReply saveWithdrawDeposit(StubRequest req, StubState state) {
        String spUserId = StubState.text(req.signedData().getAsJsonObject(), "spUserId");
        BigDecimal available = ledgerSum(state, spUserId, "1", "returnAmount").subtract(ledgerSum(state, spUserId, "2", "extractAmount"));
        if (available.compareTo(SP_WITHDRAW_MIN) < 0) {
            return StubReply.fail(70002, "驾考币金额小于200不能提现");
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", "2");
        row.addProperty("spUserId", spUserId);
        row.addProperty("extractAmount", available.toPlainString());
        row.addProperty("extractDate", today());
        row.addProperty("withdrawDepositStatus", "0");
        state.insert("partnerLedger", row);
        return StubReply.ok(null, "提现申请已提交");
    }

    private StubReply commissionRevenue(StubRequest req, StubState state) {
        return ledgerPage(req.signedData().getAsJsonObject(), state, "1");
    }

    private StubReply commissionPayments(StubRequest req, StubState state) {
        return ledgerPage(req.signedData().getAsJsonObject(), state, "2");
    }

    /** One page of the partner's ledger of one type (1 revenue, 2 payments), newest first. */
    private static StubReply ledgerPage(JsonObject data, StubState state, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : state.findAll("partnerLedger", "spUserId", StubState.text(data, "spUserId"))) {
            if (type.equals(StubState.text(r, "type"))) {
                rows.add(0, r);
            }
        }
        int pageNo = Math.max(1, parse(StubState.text(data, "currentPageNo"), 1));
        int pageSize = Math.max(1, parse(StubState.text(data, "pageSize"), 10));
        JsonObject bean = new JsonObject();
        bean.addProperty("currentPageNo", String.valueOf(pageNo));
        bean.addProperty("pageSize", String.valueOf(pageSize));
        bean.addProperty("totalPages", String.valueOf((rows.size() + pageSize - 1) / pageSize));
        bean.addProperty("totalRecords", String.valueOf(rows.size()));
        bean.add("data", StubReply.GSON.toJsonTree(CommunityHandlers.page(rows, pageNo, pageSize)));
        return StubReply.ok(bean);
    }

    private static int parse(String text, int def) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
