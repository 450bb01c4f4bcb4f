package com.talmetor.jky.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the API stand-in server: logging in (password, SMS code, third-party and one-click
 * answers), the SMS codes, the three-step password reset, the legacy ID-card check and phone change.
 * Works on the users and tokens of StubState (seeded by core.json and login.json). A code "sent" by
 * SMS is kept in the table smsCodes and printed on the server's standard output.
 */
public class LoginHandlers implements AreaHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer s) {
        s.route("/app/user/userLogin", this::userLogin);
        s.route("/app/message/getSMSNo", this::getSmsNo);
        s.route("/app/user/loginByVerificationCode", this::loginByVerificationCode);
        s.route("/app/user/validateUserAndSendSmsNo", this::validateUserAndSendSmsNo);
        s.route("/app/message/validateSMSNo", this::validateSmsNo);
        s.route("/app/user/forgetPassword", this::forgetPassword);
        s.route("/app/user/getNewAndOldUser", this::getNewAndOldUser);
        s.route("/app/user/oauth", this::oauth);
        s.route(StubServer.HOST_LIAN, "/RchWebContent/user/updateCustomerRegisterId", this::updateRegisterId);
        s.route("/user/validateIdCard", this::validateIdCard);
        s.route("/user/reg/validateCellphone", this::validateCellphone);
        s.route("/user/reg/validatedSMSNo", this::validatedSmsNo);
        s.route("/user/updateCustomerUid", this::updateCustomerUid);
    }

    /** The user whose login name, mobile or student number is account, or null. */
    static JsonObject findAccount(StubState state, String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (JsonObject user : state.rows("users")) {
            JsonObject info = user.has("info") && user.get("info").isJsonObject() ? user.getAsJsonObject("info") : new JsonObject();
            if (account.equals(StubState.text(user, "username")) || account.equals(StubState.text(info, "mobile"))
                    || account.equals(StubState.text(info, "studentId"))) {
                return user;
            }
        }
        return null;
    }

    /** Password login; the old-login form with userToken logs in again with a token. */
    private StubReply userLogin(StubRequest req, StubState state) {
        String userToken = req.param("userToken");
        if (userToken != null) {
            JsonObject user = state.requireUser(userToken);
            return StubReply.ok(CoreHandlers.loginBean(user, state.issueToken(user)), "登录成功");
        }
        String username = req.param("username", "").trim();
        String password = req.param("password", "");
        JsonObject user = findAccount(state, username);
        if (user == null) {
            return StubReply.fail(10002, "该账号不存在");
        }
        if (password.isEmpty() || !password.equals(StubState.text(user, "password"))) {
            return StubReply.fail(10003, "账号或密码错误");
        }
        if (user.has("mustResetPassword") && user.get("mustResetPassword").getAsBoolean()) {
            return StubReply.fail(10013, "请重新设置密码");
        }
        return StubReply.ok(CoreHandlers.loginBean(user, state.issueToken(user)), "登录成功");
    }

    /** Sends a login code to any mobile number. */
    private StubReply getSmsNo(StubRequest req, StubState state) {
        String mobile = requireMobile(req.param("cellphone"));
        sendCode(state, mobile);
        return StubReply.ok(null, "验证码发送成功");
    }

    /** Logs in with the last code sent to the number; a number not yet known becomes a new user. */
    private StubReply loginByVerificationCode(StubRequest req, StubState state) {
        String mobile = requireMobile(req.param("phone"));
        useCode(state, mobile, req.param("verificationCode", ""));
        JsonObject user = findAccount(state, mobile);
        if (user == null) {
            user = newUser(state, mobile, req.param("realname", ""));
        }
        return StubReply.ok(CoreHandlers.loginBean(user, state.issueToken(user)), "登录成功");
    }

    /** Reset step 1: the number must belong to a user; a code is sent. */
    private StubReply validateUserAndSendSmsNo(StubRequest req, StubState state) {
        String mobile = requireMobile(req.param("cellphone"));
        if (findAccount(state, mobile) == null) {
            return StubReply.fail(10004, "该用户尚未注册！");
        }
        sendCode(state, mobile);
        return StubReply.ok(null, "验证码已发送");
    }

    /** Reset step 2: checks the code; the number may then set a new password. */
    private StubReply validateSmsNo(StubRequest req, StubState state) {
        String mobile = requireMobile(req.param("cellphone"));
        JsonObject code = useCode(state, mobile, req.param("validatedCode", ""));
        code.addProperty("verified", true);
        return StubReply.ok(null, "验证成功");
    }

    /** Reset step 3: sets the password of a number whose code was checked (once). */
    private StubReply forgetPassword(StubRequest req, StubState state) {
        String mobile = req.param("mobile", "");
        String password = req.param("newPassword", "");
        JsonObject user = findAccount(state, mobile);
        if (user == null) {
            return StubReply.fail(10004, "该用户尚未注册！");
        }
        JsonObject code = state.find("smsCodes", "mobile", mobile);
        if (code == null || !code.has("verified") || !code.get("verified").getAsBoolean()) {
            return StubReply.fail(10005, "请先验证手机号");
        }
        if (password.length() < 6) {
            return StubReply.fail(10006, "密码请至少输入6位");
        }
        state.delete("smsCodes", "mobile", mobile);
        user.addProperty("password", password);
        user.remove("mustResetPassword");
        return StubReply.ok(null, "修改成功");
    }

    /** Third-party login: a bound account logs in, any other one must first bind a phone. */
    private StubReply getNewAndOldUser(StubRequest req, StubState state) {
        String unionid = req.param("unionid", "");
        for (JsonObject user : state.rows("users")) {
            if (!unionid.isEmpty() && unionid.equals(StubState.text(user, "unionid"))) {
                return StubReply.ok(CoreHandlers.loginBean(user, state.issueToken(user)));
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("dataMsg", "Unbinding");
        return StubReply.ok(bean);
    }

    /** One-click login: the carrier's token service is not available here. */
    private StubReply oauth(StubRequest req, StubState state) {
        return StubReply.fail(10007, "一键登录不可用，请使用其他方式登录");
    }

    private StubReply updateRegisterId(StubRequest req, StubState state) {
        String uid = req.param("customerUid", "");
        state.delete("registerIds", "customerUid", uid);
        JsonObject row = new JsonObject();
        row.addProperty("customerUid", uid);
        row.addProperty("registerID", req.param("registerID", ""));
        state.table("registerIds").add(row);
        return StubReply.ok(null);
    }

    /**
     * Legacy ID-card check of an account (customerUid = its phone number): {"status":"Success"|"Failure","msg":..}
     * (status is a bean.ReturnStatus name).
     * A match lets that number set a new password, as a checked SMS code does. Without idCardNo (the phone
     * change) it tells a number no customer has (New) from a taken one.
     */
    private StubReply validateIdCard(StubRequest req, StubState state) {
        String account = req.param("customerUid", "");
        JsonObject user = findAccount(state, account);
        if (req.param("idCardNo") == null) {
            return user == null ? legacy("New", "新用户") : legacy("FailureUserAlreadyExist", "该手机号已注册");
        }
        String idCardNo = req.param("idCardNo", "");
        boolean ok = user != null && !idCardNo.isEmpty() && idCardNo.equalsIgnoreCase(StubState.text(user, "idCardNo"));
        if (ok) {
            putCode(state, account, "", true);
        }
        return legacy(ok ? "Success" : "Failure", ok ? "校验成功" : user == null ? "用户不存在" : "身份证号与账号不符");
    }

    /** Legacy phone change, step 1: a code is sent to the new number. */
    private StubReply validateCellphone(StubRequest req, StubState state) {
        String mobile = req.param("cellPhone", "").trim();
        if (!mobile.matches("1\\d{10}")) {
            return legacy("Failure", "请输入正确的手机号");
        }
        sendCode(state, mobile);
        return legacy("Success", "验证码已发送");
    }

    /** Legacy phone change, step 2: checks the new number's code. */
    private StubReply validatedSmsNo(StubRequest req, StubState state) {
        JsonObject code = state.find("smsCodes", "mobile", req.param("cellPhone", ""));
        String sent = req.param("validatedCode", "");
        if (code == null || sent.isEmpty() || !sent.equals(StubState.text(code, "code"))) {
            return legacy("Failure", "验证码错误");
        }
        code.addProperty("verified", true);
        return legacy("Success", "验证成功");
    }

    /** Legacy phone change, step 3: the account of nowUid logs in with futureUid (checked, no one's) from now on. */
    private StubReply updateCustomerUid(StubRequest req, StubState state) {
        String mobile = req.param("futureUid", "");
        JsonObject user = findAccount(state, req.param("nowUid", ""));
        JsonObject code = state.find("smsCodes", "mobile", mobile);
        if (user == null) {
            return legacy("FailureUserNotExist", "用户不存在");
        }
        if (code == null || !code.has("verified") || !code.get("verified").getAsBoolean()) {
            return legacy("Failure", "请先验证手机号");
        }
        if (findAccount(state, mobile) != null) {
            return legacy("FailureUserAlreadyExist", "该手机号已注册");
        }
        state.delete("smsCodes", "mobile", mobile);
        user.addProperty("username", mobile);
        user.getAsJsonObject("info").addProperty("mobile", mobile);
        return legacy("Success", "更换成功");
    }

    /** An answer of the legacy API: {"status": a bean.ReturnStatus name, "msg": ..}. */
    private static StubReply legacy(String status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        return StubReply.json(body);
    }

    private static String requireMobile(String mobile) {
        if (mobile == null || !mobile.trim().matches("1\\d{10}")) {
            throw new StubReply.Failure(10008, "请输入正确的手机号");
        }
        return mobile.trim();
    }

    /** A new six-digit code replaces the number's earlier one. */
    private static void sendCode(StubState state, String mobile) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        putCode(state, mobile, code, false);
        System.out.println("StubServer SMS to " + mobile + ": " + code);
    }

    /** The number's code row (table smsCodes), replacing its earlier one. */
    private static void putCode(StubState state, String mobile, String code, boolean verified) {
        state.delete("smsCodes", "mobile", mobile);
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("code", code);
        row.addProperty("verified", verified);
        state.table("smsCodes").add(row);
    }

    /** The code row of the number when code matches, else a Fail answer. */
    private static JsonObject useCode(StubState state, String mobile, String code) {
        JsonObject row = state.find("smsCodes", "mobile", mobile);
        if (row == null || code.isEmpty() || !code.equals(StubState.text(row, "code"))) {
            throw new StubReply.Failure(10009, "验证码错误");
        }
        return row;
    }

    /** A user with nothing filled in but the number (and name): the fields the profile screens read are "". */
    private static JsonObject newUser(StubState state, String mobile, String realname) {
        String id = state.nextId("users");
        JsonObject user = blank("password", "age", "constellation", "domicile");
        user.addProperty("id", id);
        user.addProperty("uid", id);
        user.addProperty("username", mobile);
        JsonObject info = blank("studentId", "nickname", "image", "gender", "signature", "cardNo", "productId", "proName",
                "source", "applyDate");
        info.addProperty("id", "1" + id);
        info.addProperty("userId", id);
        info.addProperty("realname", realname);
        info.addProperty("mobile", mobile);
        info.addProperty("subject", "1");
        info.addProperty("vehicleType", "car");
        info.addProperty("licenseType", "C1");
        info.addProperty("trainingStage", "course1");
        info.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        user.add("info", info);
        JsonObject school = blank("id", "code", "name");
        school.addProperty("isUsedCenterControl", "0");
        user.add("school", school);
        return state.insert("users", user);
    }

    private static JsonObject blank(String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.addProperty(field, "");
        }
        return row;
    }
}
