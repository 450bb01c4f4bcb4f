package com.talmetor.jky.ui.main.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.ui.main.activity.HomeActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The lesson-home tab (hosted nowhere in the app, so placed in the home screen's container): the
 * school's learning content, subject by subject.
 */
public class ClassFragmentTest extends AppTestBase {

    @Test
    public void theLearningContentIsListedSubjectBySubject() {
        loginSeedUser();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ClassFragment lessons = new ClassFragment();
        // hosted as HomeActivity2 hosts its tabs: added hidden, then shown
        home.getSupportFragmentManager().beginTransaction().add(R.id.home_container, lessons).hide(lessons).commitNow();
        home.getSupportFragmentManager().beginTransaction().show(lessons).commitNow();
        RecyclerView subjects = lessons.getView().findViewById(R.id.rv_subject);
        waitFor(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 4);

        subjects.measure(0, 0);
        subjects.layout(0, 0, 720, 4000);
        TextView first = subjects.getChildAt(0).findViewById(R.id.tv_class_subject_name);
        assertEquals("科目一 理论学习", first.getText().toString());
    }
}
