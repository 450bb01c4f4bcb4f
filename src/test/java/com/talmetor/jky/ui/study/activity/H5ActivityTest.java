/*
 * Checks the web screen in its two modes. Given webUrl, it loads that address and shows the title
 * extra. Given webData, it loads the markup as data. The back control finishes the screen.
 */
package com.talmetor.jky.ui.study.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.talmetor.jky.ui.study.StudyTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page screen: a page by address with its title, or an HTML snippet.
 */
public class H5ActivityTest extends StudyTestBase {

    @Test
    public void showsThePageOrTheSnippet() {
        H5Activity page = start(H5Activity.class, intent(H5Activity.class)
                .putExtra("webUrl", "http://api.driving.example/app/info?id=3").putExtra("title", "学车须知"));
        assertEquals("学车须知", ((TextView) view(page, "tv_h5_title")).getText().toString());
        // The address must be loaded exactly as passed, query string included.
        assertEquals("http://api.driving.example/app/info?id=3", shadowOf((WebView) view(page, "webview_my")).getLastLoadedUrl());

        H5Activity snippet = start(H5Activity.class, intent(H5Activity.class).putExtra("webData", "<p>报名流程</p>").putExtra("title", "流程"));
        // Only containment is checked, since the snippet may be wrapped before loading.
        assertTrue(shadowOf((WebView) view(snippet, "webview_my")).getLastLoadData().data.contains("<p>报名流程</p>"));
        click(snippet, "ll_back");
        // The back area ends the activity itself rather than navigating inside the page.
        assertTrue(snippet.isFinishing());
    }
}
