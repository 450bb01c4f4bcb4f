/*
 * Builds schools from JSON with Gson, gives them to ChooseSchoolAdapter with a callback that
 * appends each published result, and runs the filter three times. Filtering finishes on the
 * looper, so each step waits until the published list grows before reading the adapter's count.
 */
package com.talmetor.jky.ui.main.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.beans.SchoolBeans;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The school search filter: trimmed, case-insensitive substring match over the full list.
 */
public class ChooseSchoolAdapterTest extends AppTestBase {

    /**
     * Only the name is set; every other field keeps Gson's default for its type.
     */
    private static SchoolBeans school(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        return new Gson().fromJson(json, SchoolBeans.class);
    }

    @Test
    public void theFilterMatchesTrimmedCaseInsensitiveAndAlwaysSearchesTheWholeList() {
        List<SchoolBeans> schools = new ArrayList<>();
        schools.add(school("示例驾校"));
        schools.add(school("Anxing 驾校"));
        schools.add(school("沪通驾校"));
        List<List<SchoolBeans>> published = new ArrayList<>();
        ChooseSchoolAdapter adapter = new ChooseSchoolAdapter(schools, RuntimeEnvironment.getApplication(), published::add);

        // " anX " trimmed and lowercased is "anx", a substring of "anxing 驾校" only, giving one
        // match.
        adapter.getFilter().filter(" anX ");
        waitFor(() -> published.size() == 1);
        assertEquals(1, adapter.getCount());
        assertEquals("Anxing 驾校", adapter.getItem(0).getName());

        // All three match again, so the earlier one-item result did not narrow what later searches
        // look through.
        adapter.getFilter().filter("驾校");
        waitFor(() -> published.size() == 2);
        assertEquals(3, adapter.getCount());

        adapter.getFilter().filter("北京");
        waitFor(() -> published.size() == 3);
        assertEquals(0, adapter.getCount());
    }
}
