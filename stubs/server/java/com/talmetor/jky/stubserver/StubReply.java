package com.talmetor.jky.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the API stand-in server: one answer. ok/fail build the app's envelope
 * {"status":"Success"|"Fail","code":"..","msg":"..","returnValue":..} that base.BaseBean and
 * base.RxSubscriber read; json/text/bytes answer other shapes (legacy OkHttpUtils callers, files).
 */
public class StubReply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private int status = 200;
    private final String contentType;
    private final byte[] body;

    private StubReply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    /** Success with data (any Gson-serialisable object or JsonElement; null = no data). */
    public static StubReply ok(Object returnValue) {
        return ok(returnValue, "操作成功");
    }

    public static StubReply ok(Object returnValue, String msg) {
        return envelope("Success", "200", msg, returnValue);
    }

    /** Failure: RxSubscriber hands code and msg to _onError(ERROR_API, code, msg, null). */
    public static StubReply fail(int code, String msg) {
        return fail(code, msg, null);
    }

    public static StubReply fail(int code, String msg, Object returnValue) {
        return envelope("Fail", String.valueOf(code), msg, returnValue);
    }

    /** Any JSON body as it is (for callers that parse their own shape). */
    public static StubReply json(Object body) {
        return text(GSON.toJson(body instanceof JsonElement ? body : GSON.toJsonTree(body)), "application/json;charset=UTF-8");
    }

    public static StubReply text(String body, String contentType) {
        return new StubReply(contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public static StubReply bytes(byte[] body, String contentType) {
        return new StubReply(contentType, body);
    }

    /** The same answer with another HTTP status. */
    public StubReply status(int httpStatus) {
        status = httpStatus;
        return this;
    }

    private static StubReply envelope(String status, String code, String msg, Object returnValue) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("returnValue", returnValue == null ? JsonNull.INSTANCE
                : returnValue instanceof JsonElement ? (JsonElement) returnValue : GSON.toJsonTree(returnValue));
        return json(o);
    }

    void send(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Thrown by a handler (or a StubRequest/StubState helper) to answer at once, e.g. a Fail envelope. */
    public static class Failure extends RuntimeException {
        final StubReply reply;

        public Failure(StubReply reply) {
            super(new String(reply.body, StandardCharsets.UTF_8));
            this.reply = reply;
        }

        public Failure(int code, String msg) {
            this(fail(code, msg));
        }
    }
}
