package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.stubserver.StubState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * After a WeChat sign-in with no phone, the number typed gets a code, the code signs in and the
 * account is bound to the WeChat account (its unionid, which the next WeChat sign-in looks up); a
 * number whose account is bound already gets no code.
 */
public class BindPhoneActivityTest extends AppTestBase {

    private static BindPhoneActivity askCode(String mobile) {
        Intent intent = new Intent().putExtra("type", "WECHAT").putExtra("finish", "finish").putExtra("uid", "wx-77")
                .putExtra("gender", "男").putExtra("iconUrl", "http://img.example/wx.png").putExtra("name", "微信用户");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) view(bind, "et_cellphone")).setText(mobile);
        click(bind, "tv_get_codes");
        return bind;
    }

    @Test
    public void aNewNumberIsBoundToTheWeChatAccount() {
        BindPhoneActivity bind = askCode("13900000077");
        ((EditText) view(bind, "et_yzm_cellphone")).setText(StubState.text(state().find("smsCodes", "mobile", "13900000077"), "code"));
        click(bind, "tv_bingding_phone");

        JsonObject user = state().find("users", "username", "13900000077");
        assertEquals("wx-77", StubState.text(user, "unionid"));
        assertEquals("微信用户", StubState.text(user.getAsJsonObject("info"), "nickname"));
        assertTrue(bind.isFinishing());

        state().delete("smsCodes", "mobile", "13900000077");
        askCode("13900000077");
        assertEquals("该手机号已绑定其他账号", ShadowToast.getTextOfLatestToast());
        assertNull(state().find("smsCodes", "mobile", "13900000077"));
    }
}
