package com.talmetor.jky.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.talmetor.jky.ui.exam.utils.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API stand-in server: one parsed request. param() reads query, form
 * (application/x-www-form-urlencoded) and multipart text fields alike; json() reads a JSON body;
 * file() a multipart upload; signedData() the MD5-signed "data" field of the quiz-service calls.
 */
public class StubRequest {

    private final String method;
    private final String path;
    private final Headers headers;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();

    StubRequest(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        parseUrlEncoded(rawQuery);
        String type = contentType();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(body());
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type);
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The original host (X-Original-Host), or null for a direct call. */
    public String host() {
        return header("X-Original-Host");
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** A query, form or multipart text field; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** The body as JSON (null when it is not JSON). */
    public JsonElement json() {
        try {
            JsonElement e = new JsonParser().parse(body());
            return e.isJsonNull() ? null : e;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The body as a JSON object (empty when it is not one). */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A field holding JSON text, parsed (null when absent or not JSON). */
    public JsonElement jsonParam(String name) {
        String value = param(name);
        if (value == null) {
            return null;
        }
        try {
            return new JsonParser().parse(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The "data" field of a signed call (sign = MD5Utils.tiKuSign(data)), parsed; answers
     * Fail "签名错误" when the sign does not match.
     */
    public JsonElement signedData() {
        String data = param("data", "");
        String sign;
        try {
            sign = MD5Utils.tiKuSign(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (!sign.equals(param("sign"))) {
            throw new StubReply.Failure(1000001, "签名错误");
        }
        JsonElement json = jsonParam("data");
        if (json == null) {
            throw new StubReply.Failure(1000002, "参数错误");
        }
        return json;
    }

    /** The first multipart file part of that field name, or null. */
    public Part file(String name) {
        for (Part part : parts) {
            if (part.filename != null && name.equals(part.name)) {
                return part;
            }
        }
        return null;
    }

    private String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type.toLowerCase();
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = header("Content-Type").substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            part.data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, part.data, 0, part.data.length);
            parts.add(part);
            if (part.filename == null && part.name != null && !params.containsKey(part.name)) {
                params.put(part.name, part.text());
            }
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** One multipart part. */
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] data;

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }
}
