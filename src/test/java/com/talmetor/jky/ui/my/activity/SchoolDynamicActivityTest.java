/*
 * Follows the path from the message list into school news and on to one article. The message list
 * is built, its fourth row is checked to be the school-news row and tapped; the intent it starts
 * builds the news screen, whose rows are checked for order, and tapping a row yields the intent
 * for the web page.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.main.activity.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school-news row of the message list opens the news of the user's school, newest first; a
 * piece of news opens as a titled web page.
 */
public class SchoolDynamicActivityTest extends AppTestBase {

    @Test
    public void theSchoolsNewsShowNewestFirstAndOpen() {
        loginSeedUser();
        MessageListActivity types = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView typeList = view(types, "messageList_rv");
        // Rows appear only after the types load, so the test waits for all four before reading row
        // 3.
        waitFor(() -> typeList.getChildCount() == 4);
        assertEquals("驾校动态", ((TextView) typeList.getChildAt(3).findViewById(R.id.messageTitle_tv)).getText().toString());
        typeList.getChildAt(3).performClick();
        Intent open = shadowOf(types).getNextStartedActivity();
        assertEquals(SchoolDynamicActivity.class.getName(), open.getComponent().getClassName());
        SchoolDynamicActivity news = Robolectric.buildActivity(SchoolDynamicActivity.class, open).setup().get();
        RecyclerView list = view(news, "school_dynamic_rv");
        // Two news items are expected, and row 0 must hold the newer one's title.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("示例驾校新增周末班车", ((TextView) list.getChildAt(0).findViewById(R.id.msg_title_tv)).getText().toString());

        list.getChildAt(1).performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals("科目二考场开放练习", page.getStringExtra("titleStr"));
        assertEquals("http://api.driving.example/news/2.html", page.getStringExtra("weburl"));
    }
}
