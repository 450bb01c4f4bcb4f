/*
 * Checks the vehicle-type chooser: with nothing stored it shows the car counts, choosing bus and
 * confirming the dialog stores bus and finishes the screen, and a new screen then shows the bus
 * label and the bus counts.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.exam.ExamTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The question-bank vehicle type: the choice is stored and the counts follow it. */
public class VehicleTypeActivityTest extends ExamTestBase {

    @Test
    public void choosingTheBusStoresItAndCountsTheBusQuestions() {
        loadBank();
        Activity choice = Robolectric.buildActivity(VehicleTypeActivity.class).setup().get();
        // With nothing stored the car bank is counted: 14 questions for subject one and 10 for
        // subject four.
        assertEquals("科目一共14题，科目四共10题", ((TextView) view(choice, "tv_number")).getText().toString());
        click(choice, "ll_bus");
        click(choice, "tv_enter");
        // Entering opens a confirm dialog; its positive button stores the choice, and idle lets
        // the save and the finish run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        idle();
        assertTrue(choice.isFinishing());
        assertEquals("bus", SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE));

        Activity again = Robolectric.buildActivity(VehicleTypeActivity.class).setup().get();
        assertEquals("驾驶证（当前类型：客车）", ((TextView) view(again, "tv_current_vehicle")).getText().toString());
        // The bus bank counts 16 for subject one and 8 for subject four, so the counts follow the
        // stored type.
        assertEquals("科目一共16题，科目四共8题", ((TextView) view(again, "tv_number")).getText().toString());
    }
}
