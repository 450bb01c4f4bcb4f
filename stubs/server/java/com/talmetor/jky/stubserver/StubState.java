package com.talmetor.jky.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Part of the API stand-in server: the in-memory state. Every stubs/server/data/*.json file is one
 * JSON object whose keys are tables (arrays of row objects) or single values; files are merged
 * (tables of the same name are joined). Rows are JSON objects in the shape the app's beans read.
 * Users live in the table "users" (rows with "id"); login tokens in "tokens" ({"token","userId"}).
 */
public class StubState {

    private final JsonObject data = new JsonObject();

    static StubState load(File dir) {
        StubState state = new StubState();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return state;
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject seed;
            try {
                seed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("StubServer: cannot read " + file, e);
            }
            for (String key : seed.keySet()) {
                JsonElement value = seed.get(key);
                if (value.isJsonArray() && state.data.has(key) && state.data.get(key).isJsonArray()) {
                    state.data.getAsJsonArray(key).addAll(value.getAsJsonArray());
                } else {
                    state.data.add(key, value);
                }
            }
        }
        return state;
    }

    /** A table (created empty when absent). */
    public JsonArray table(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(text(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a row; a row without "id" gets the next number of that table as its id. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** Removes the rows whose field equals value; returns how many. */
    public int delete(String table, String field, String value) {
        int n = 0;
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            if (value != null && value.equals(text(it.next().getAsJsonObject(), field))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** 1 + the largest numeric id in the table, as text. */
    public String nextId(String table) {
        long max = 0;
        for (JsonObject row : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(row, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** A single (non-table) value, or null. */
    public JsonElement get(String key) {
        return data.get(key);
    }

    public void set(String key, JsonElement value) {
        data.add(key, value);
    }

    /** The user row with that id, or null. */
    public JsonObject user(String id) {
        return find("users", "id", id);
    }

    /** The user a login token belongs to, or null. */
    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject t = find("tokens", "token", token);
        return t == null ? null : user(text(t, "userId"));
    }

    /** As userByToken, but answers Fail "token无效" when there is no such user. */
    public JsonObject requireUser(String token) {
        JsonObject user = userByToken(token);
        if (user == null) {
            throw new StubReply.Failure(10001, "token无效，");
        }
        return user;
    }

    /** Issues a new login token for the user (the login answer hands it to the app). */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject row = new JsonObject();
        row.addProperty("token", token);
        row.addProperty("userId", text(user, "id"));
        table("tokens").add(row);
        return token;
    }

    /** Ends a login (logout). */
    public void revokeToken(String token) {
        delete("tokens", "token", token);
    }

    /** A field as text ("" when absent or null). */
    public static String text(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A deep copy (to answer with a row without handing out the stored object). */
    public static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }
}
