/*
 * Drives HomeActivity2Presenter requests through the HTTP layer against the server state that
 * state() holds, and checks what reaches a recording HomeActivity2Contract. The presenter is bound
 * to the recorder before each test. Each test starts a request, then idle() runs the queued work
 * so the callback has fired before the asserts read the recorder. The recorder keeps only the
 * notification types and the user info; its other callbacks ignore what they get.
 */
package com.talmetor.jky.http;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.UpdataBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.contract.HomeActivity2Contract;
import com.talmetor.jky.ui.main.presenter.HomeActivity2Presenter;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A presenter's request goes through Api to the stand-in server and its answer reaches the contract.
 */
public class ApiTest extends AppTestBase {

    private final Home home = new Home();
    private final HomeActivity2Presenter presenter = new HomeActivity2Presenter();

    @Before
    public void bind() {
        presenter.setVM(home);
    }

    @Test
    public void notificationCountsComeFromTheServerState() {
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", SEED_USER_ID);
        notice.addProperty("typeCode", "BUSINESSREMIND");
        notice.addProperty("readNum", 0);
        // Adds an unread business reminder for the seed user to the notifications the server state
        // already holds, so it is counted together with them.
        state().insert("notifications", notice);

        presenter.getNotificationTypeList(SEED_TOKEN);
        // Until the looper is idled the response has not been delivered, and home.types would
        // still be null.
        idle();

        assertEquals("SYSTEMNOTICE", home.types.get(0).getTypeCode());
        assertEquals(2, home.types.get(0).getTotalNum());
        assertEquals(1, home.types.get(0).getUnreadNum());
        assertEquals(1, home.types.get(2).getUnreadNum());
    }

    @Test
    public void anUnknownTokenIsDropped() {
        // The stored token is one the server does not know, so the customer info call is rejected.
        SharePreferencesUtils.putString(CustomeString.TOKEN, "expired");

        presenter.getCustomerInfo("expired");
        idle();

        assertNull(home.user);
        // The rejected token is cleared from preferences, and no user reaches the contract.
        assertEquals("", SharePreferencesUtils.getString(CustomeString.TOKEN));
    }

    /**
     * Records only what the two checked callbacks deliver; a field left null means its callback
     * never fired.
     */
    private static class Home implements HomeActivity2Contract {
        List<NotificationType> types;
        LoginBean user;

        @Override
        public void retrunSpInfo(SuperPartnerInfoBean bean) {
        }

        @Override
        public void returnUpdataBean(List<UpdataBean> bean) {
        }

        @Override
        public void returnUserInfo(LoginBean bean) {
            user = bean;
        }

        @Override
        public void returnNotificationTypeList(List<NotificationType> bean) {
            types = bean;
        }

        @Override
        public void showErrorTip(ErrorType errorType, int code, String msg) {
        }
    }
}
