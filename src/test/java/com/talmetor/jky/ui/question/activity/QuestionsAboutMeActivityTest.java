/*
 * Checks the three pages of the seed user's question activity: questions they asked, answers they
 * gave (with a summary line), and questions they collected. Rows are inserted into the stub state
 * and the user is logged in before the activity is built, so its first requests already see them.
 * Each page's list is reached through the pager adapter's fragment. The answers and collections
 * pages are opened by clicking their radio buttons and idling so the page switch takes effect. The
 * test ends by pulling up on the collections list and checking that an empty next page adds no
 * rows.
 */
package com.talmetor.jky.ui.question.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.talmetor.jky.ui.community.framents.CommunityFragmentTest.row;
import static org.junit.Assert.assertEquals;

/**
 * My questions, my answers (with the answered and liked counts) and my collections.
 */
public class QuestionsAboutMeActivityTest extends AppTestBase {

    /**
     * Reads the first laid-out row only, so the list must already show at least one child, or
     * getChildAt(0) returns null and this throws.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void myQuestionsAnswersAndCollectionsAreListed() {
        // The only question of the seed user, so it is the single row expected on page 0.
        state().insert("questions", row("userId", SEED_USER_ID, "questionTitle", "夜间灯光怎么考？", "schoolId", "1"));
        // The answer belongs to question 2, not to the question inserted above; the answers page
        // shows its content after a fixed label.
        state().insert("questionAnswers", row("questionId", "2", "userId", SEED_USER_ID, "answerContent", "注意防滑"));
        // The title expected for this collection at the end is not the one inserted above, so it
        // comes from question 1 of the stub's seed data.
        state().insert("questionCollections", row("questionId", "1", "userId", SEED_USER_ID));
        loginSeedUser();
        QuestionsAboutMeActivity me = Robolectric.buildActivity(QuestionsAboutMeActivity.class).setup().get();
        ViewPager pager = view(me, "question_my_viewpager");
        CommonViewPagerAdapter tabs = (CommonViewPagerAdapter) pager.getAdapter();

        RecyclerView questions = tabs.getItem(0).getView().findViewById(R.id.my_recycle);
        // The lists fill from asynchronous calls, so the test polls until the single row is laid
        // out.
        waitFor(() -> questions.getChildCount() == 1);
        assertEquals("夜间灯光怎么考？", text(questions, R.id.tv_questions_title));

        view(me, "my_answers_rb").performClick();
        idle();
        RecyclerView answers = tabs.getItem(1).getView().findViewById(R.id.my_recycle);
        waitFor(() -> answers.getChildCount() == 1);
        assertEquals("我的回答：注意防滑", text(answers, R.id.tv_questions_content));
        // The summary counts come from the one inserted answer and the absence of any likes: 1
        // answered, 0 likes.
        assertEquals("已累计回答1个问题，获得0个赞同",
                ((TextView) tabs.getItem(1).getView().findViewById(R.id.my_questions_info)).getText().toString());

        view(me, "my_colletion_rb").performClick();
        idle();
        RecyclerView collected = tabs.getItem(2).getView().findViewById(R.id.my_recycle);
        waitFor(() -> collected.getChildCount() == 1);
        assertEquals("科目二考试要带什么证件？", text(collected, R.id.tv_questions_title));
        // a pull past the one page asks for page 2, which is empty
        pullUp(tabs.getItem(2).getView().findViewById(R.id.my_smart));
        idle();
        // A second page with no rows must leave the count at the single collected question.
        assertEquals(1, collected.getAdapter().getItemCount());
    }
}
