/*
 * Opens the QR code screen for booked lessons (status 1) on today's date with a given coach. Coach
 * 21 has lesson 505 that day, so the coach name is shown, a bitmap code is drawn and the adapter
 * yields that id. Coach 22 has none, so a toast explains that no code can be made and the image
 * stays empty.
 */
package com.talmetor.jky.ui.study.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetor.jky.ui.study.StudyTestBase;
import com.talmetor.jky.ui.study.adapter.QrCodeActivityAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The lesson QR code: the day's lessons of one coach, encoded with their ids for the coach to scan.
 */
public class QrCodeActivityTest extends StudyTestBase {

    @Test
    public void todaysLessonOfTheCoachIsEncoded() {
        loginStudent();
        // The coach id goes in as an int, not a string.
        QrCodeActivity qr = start(QrCodeActivity.class, intent(QrCodeActivity.class)
                .putExtra("courseStatus", "1").putExtra("trainDate", day(0)).putExtra("coachId", 21));
        assertEquals("教练：王建国", ((TextView) view(qr, "tv_coach_name")).getText().toString());
        // A BitmapDrawable shows that a code image was generated and set.
        assertTrue(((ImageView) view(qr, "iv_qr_code")).getDrawable() instanceof BitmapDrawable);
        // The refresh control is enabled once a code exists.
        assertTrue(view(qr, "tv_updata").isEnabled());
        RecyclerView lessons = view(qr, "my_recycle_view");
        // The ids of the checked lessons, comma-free here because only 505 matches.
        assertEquals("505", ((QrCodeActivityAdapter) lessons.getAdapter()).getAllCheckQrCodeUrl());
    }

    @Test
    public void aCoachWithoutALessonThatDayGetsNoCode() {
        loginStudent();
        QrCodeActivity qr = start(QrCodeActivity.class, intent(QrCodeActivity.class)
                .putExtra("courseStatus", "1").putExtra("trainDate", day(0)).putExtra("coachId", 22));
        // The toast is the only feedback when no lesson matches the coach and day.
        assertEquals("该课程无法生成二维码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) view(qr, "iv_qr_code")).getDrawable());
    }
}
