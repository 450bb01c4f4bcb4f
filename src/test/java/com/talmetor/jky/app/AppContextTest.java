/*
 * Checks that the host's application object is the one AppContext instance, that its app id stays
 * the same across calls and is stored under APP_UNIQUEID in the app config, and that removing that
 * property makes the next call produce a different id.
 */
package com.talmetor.jky.app;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

/** The host creates AppContext; its app id is made once and kept in the app's config file. */
public class AppContextTest extends AppTestBase {

    @Test
    public void theAppIdIsKeptUntilItsPropertyIsRemoved() {
        AppContext app = AppContext.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, BaseApplication.getInstance());

        String id = app.getAppId();
        assertEquals(id, app.getAppId());
        assertEquals(id, AppConfig.getAppConfig(app).get("APP_UNIQUEID"));

        app.removeProperty("APP_UNIQUEID");
        assertNotEquals(id, app.getAppId());
    }
}
