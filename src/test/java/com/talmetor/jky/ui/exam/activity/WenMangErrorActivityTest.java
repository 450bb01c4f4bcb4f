/*
 * Puts one error on record for the guest user noLogin under subject 1 and car, then taps the guide
 * screen. The test checks that the tap marks the guide as shown and starts the error review, which
 * then holds that one error.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.ModuleGuideActivity;
import com.talmetor.jky.ui.exam.ExamTestBase;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.WenMangTiKuError;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Error review: the first time a guide shows, then the errors of the subject and vehicle type. */
public class WenMangErrorActivityTest extends ExamTestBase {

    @Test
    public void theGuideLeadsOnceToTheErrorsToRedo() {
        DBController db = loadBank();
        // Any question of chapter 122 will do; its id and subject file the error under subject 1
        // and car.
        KaoLaTiKu question = db.searchKaoLaByChapterId("122").get(0);
        WenMangTiKuError error = new WenMangTiKuError();
        error.setUserId("noLogin");
        error.setQuestionId(question.getQuestionId());
        error.setSubject(question.getSubject());
        db.insertOrReplaceError(error, "noLogin", "1", "car");

        Activity guide = Robolectric.buildActivity(ModuleGuideActivity.class, practice(ModuleGuideActivity.class, "1", "car")).setup().get();
        click(guide, "iv_guide");
        // The preference is already set by the tap, before the review screen is built.
        assertTrue(SharePreferencesUtils.getBoolean(CustomeString.ERROR_QUESTION_GUIDE_SHOW, false));
        Intent review = shadowOf(guide).getNextStartedActivity();
        Activity errors = Robolectric.buildActivity(WenMangErrorActivity.class, review).setup().get();
        // 1/1 shows that the review loaded exactly the one error inserted above.
        waitFor(() -> "1/1".equals(((TextView) view(errors, "current_num_tv")).getText().toString()));
    }
}
