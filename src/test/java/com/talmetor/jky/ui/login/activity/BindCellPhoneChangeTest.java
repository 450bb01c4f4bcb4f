/*
 * Changes the bound phone number: the show screen starts the replace screen for a result, a code
 * is requested for the new number and read from the server's code rows, a wrong code is refused
 * with a dialog, and the right one finishes the replace screen. Its result is handed back to the
 * show screen, and the account's user name and mobile both become the new number.
 */
package com.talmetor.jky.ui.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.stubserver.StubState;
import com.talmetor.jky.ui.main.activity.ReplaceCellphoneSecondActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bound phone is changed through the legacy calls: a code goes to the new number, a wrong
 * code is refused, the right one moves the account to the new number.
 */
public class BindCellPhoneChangeTest extends AppTestBase {

    private static final String OLD = "13800000001";
    private static final String NEW = "13900000009";

    @Test
    public void theRightCodeMovesTheAccountToTheNewNumber() {
        // The show screen is given the old number as olduid.
        Activity show = Robolectric.buildActivity(BindCellPoneShowActivity.class,
                new Intent().putExtra("olduid", OLD)).setup().get();
        click(show, "replace_cellphone_tv");
        // The replace screen is started for a result, so the intent is taken from the for-result
        // queue.
        Intent replace = shadowOf(show).getNextStartedActivityForResult().intent;
        Activity second = Robolectric.buildActivity(ReplaceCellphoneSecondActivity.class, replace).setup().get();

        ((EditText) view(second, "zh_et_cellphone")).setText(NEW);
        click(second, "tv_get_codes");
        // The code row appears once the request reaches the server, so the test waits for it.
        waitFor(() -> state().find("smsCodes", "mobile", NEW) != null);
        String code = StubState.text(state().find("smsCodes", "mobile", NEW), "code");

        ((EditText) view(second, "yzm_et_cellphone")).setText("000000".equals(code) ? "111111" : "000000");
        // The code typed just before is picked so it never equals the real one: 111111 if the code
        // is 000000, 000000 otherwise.
        click(second, "replace_uid_tv");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("验证码错误", ((TextView) refused.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The dialog is dismissed so that the next dialog is the latest one.
        refused.dismiss();

        ((EditText) view(second, "yzm_et_cellphone")).setText(code);
        click(second, "replace_uid_tv");
        // The right code finishes the replace screen once the server accepts it.
        waitFor(second::isFinishing);
        // The replace screen's result is fed back to the show screen by hand, and the show screen
        // passes the new number on in its own result.
        shadowOf(show).receiveResult(replace, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        assertEquals(NEW, shadowOf(show).getResultIntent().getStringExtra("newuid"));

        // the password login finds the account by user name or mobile: the new number's alone now
        assertEquals(NEW, StubState.text(state().user(SEED_USER_ID), "username"));
        // Both the account's user name and the mobile in its info are now the new number.
        assertEquals(NEW, StubState.text(state().user(SEED_USER_ID).getAsJsonObject("info"), "mobile"));
    }
}
