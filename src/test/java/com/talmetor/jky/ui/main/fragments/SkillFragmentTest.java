/*
 * Opens HomeActivity2 without calling loginSeedUser, selects bottom tab 1 and takes the view of
 * the SkillFragment that is not hidden. It then dismisses the guide overlay, switches to the
 * fourth subject, opens an exam-tip card in ClassAnalysisDetailsActivity and taps the title
 * button, which starts LoginActivity.
 */
package com.talmetor.jky.ui.main.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.ClassAnalysisDetailsActivity;
import com.talmetor.jky.ui.main.activity.HomeActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The classroom tab (tab 1 of HomeActivity2): guide, subject switch, exam-tip cards and the bell.
 */
public class SkillFragmentTest extends AppTestBase {

    @Test
    public void theClassroomTabSwitchesSubjectAndOpensATipCard() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ((TabLayout) view(home, "bottom_tab_layout")).getTabAt(1).select();
        // Tab selection swaps fragments through a transaction, so the looper runs before the
        // fragments are searched.
        idle();
        View root = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // If no SkillFragment is visible, root stays null and the first findViewById fails.
            if (f instanceof SkillFragment && !f.isHidden()) {
                root = f.getView();
            }
        }
        View guide = root.findViewById(R.id.iv_yin_dao);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // One tap on the guide hides it with GONE, not INVISIBLE.
        guide.performClick();
        idle();
        assertEquals(View.GONE, guide.getVisibility());

        // Choosing the fourth subject changes the title and shows that subject's exam-analysis
        // section.
        root.findViewById(R.id.rl_class_km4).performClick();
        idle();
        assertEquals("科四教室", ((TextView) root.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_kao_shi_jie_xi_four).getVisibility());

        root.findViewById(R.id.tv_kao_shi_ji_qiao_four).performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassAnalysisDetailsActivity.class.getName(), card.getComponent().getClassName());
        ClassAnalysisDetailsActivity details = Robolectric.buildActivity(ClassAnalysisDetailsActivity.class, card).setup().get();
        assertEquals("考试技巧", ((TextView) view(details, "tv_title_titlebar")).getText().toString());

        // With no login set up, the title button sends the user to LoginActivity instead of its
        // usual target.
        root.findViewById(R.id.rl_titleback).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
