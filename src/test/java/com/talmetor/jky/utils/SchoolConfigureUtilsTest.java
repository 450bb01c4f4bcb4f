/*
 * Tests the asynchronous calls of SchoolConfigureUtils against rows put into the server state.
 * Every call reports to the one Config listener, and idle() after each call lets the answer arrive
 * before the recorded bean or failure flag is read. The first test looks up a school with its own
 * row, a school without one, a code with no rows and, last, a closed port; the second checks the
 * ad flag before and after postAdFree.
 */
package com.talmetor.jky.utils;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.beans.SchoolConfigurationBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.interceptor.ServerUrlInterceptor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A school's setting wins over the default one, a code the server lacks gives an empty
 * setting and only a failed call reports an error; watching the ad makes the ads flag come back on.
 */
public class SchoolConfigureUtilsTest extends AppTestBase {

    /**
     * Shared by every call in a test: bean holds the latest answer, and failed is never cleared
     * once set.
     */
    private final Config config = new Config();

    @Test
    public void theSchoolsSettingWinsOverTheDefault() {
        // School 0 holds the default value and school 7 overrides it.
        setting("0", "APPQXKC", "0");
        setting("7", "APPQXKC", "1");

        SchoolConfigureUtils.getSchoolConfigure("7", "APPQXKC", config);
        idle();
        assertEquals("1", config.bean.getConfigurationValue());

        // School 8 has no row of its own, so it gets the default's 0.
        SchoolConfigureUtils.getSchoolConfigure("8", "APPQXKC", config);
        idle();
        assertEquals("0", config.bean.getConfigurationValue());

        // No row has KCFWQR for either school: the answer is an empty value and there is still no
        // failure.
        SchoolConfigureUtils.getSchoolConfigure("7", "KCFWQR", config);
        idle();
        assertEquals("", config.bean.getConfigurationValue());
        assertFalse(config.failed);

        // Port 1 on the loopback address is expected to refuse the connection, so the call fails
        // and returnErrorSchoolConfigure runs.
        System.setProperty(ServerUrlInterceptor.PROPERTY_SERVER_URL, "http://127.0.0.1:1");
        SchoolConfigureUtils.getSchoolConfigure("7", "APPQXKC", config);
        idle();
        assertTrue(config.failed);
    }

    @Test
    public void watchingTheAdTurnsTheAdFlagOn() {
        SchoolConfigureUtils.getAdShow(SEED_TOKEN, config);
        idle();
        assertEquals("0", config.bean.getEnable());

        SchoolConfigureUtils.postAdFree(SEED_TOKEN, config);
        idle();
        // postAdFree also stores 0 under the ZTGG preference.
        assertEquals("0", SharePreferencesUtils.getString("ZTGG"));

        SchoolConfigureUtils.getAdShow(SEED_TOKEN, config);
        idle();
        assertEquals("1", config.bean.getEnable());
    }

    private static void setting(String schoolId, String code, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("schoolId", schoolId);
        row.addProperty("code", code);
        row.addProperty("configurationValue", value);
        row.addProperty("enable", "1");
        state().insert("schoolConfigurations", row);
    }

    private static class Config implements SchoolConfigureUtils.OnSchoolConfigure {
        SchoolConfigurationBean bean;
        boolean failed;

        @Override
        public void returnSchoolConfigure(SchoolConfigurationBean bean) {
            this.bean = bean;
        }

        @Override
        public void returnErrorSchoolConfigure() {
            failed = true;
        }
    }
}
