/*
 * Builds, off the main thread, a list of five page fragments in a fixed order:
 * SubjectOneTikuFragment, StudySubjectTwoFragment, StudySubjectThreeFragment,
 * SubjectFourTikuFragment and AboutClassOldFragment. The loader starts its background work itself
 * each time it is started and hands the list to its callbacks unchanged, so a caller's index into
 * the list matches that order.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.AsyncTaskLoader;

import com.talmetor.jky.ui.exam.fragement.SubjectFourTikuFragment;
import com.talmetor.jky.ui.exam.fragement.SubjectOneTikuFragment;
import com.talmetor.jky.ui.study.fragments.StudySubjectThreeFragment;
import com.talmetor.jky.ui.study.fragments.StudySubjectTwoFragment;
import com.talmetor.jky.ui.study.oldstudy.AboutClassOldFragment;

import java.util.ArrayList;

public class StudyAsyncTaskLoader extends AsyncTaskLoader<ArrayList<Fragment>> {

    private Activity mActivity;
    public StudyAsyncTaskLoader(@NonNull Context context, Activity activity) {
        super(context);
        this.mActivity=activity;
    }

    /**
     * Calls forceLoad on every start, so new fragment instances are built each time the loader
     * starts rather than reusing an earlier result.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        forceLoad();
    }

    @Nullable
    @Override
    public ArrayList<Fragment> loadInBackground() {
        // A fresh list is made on each call, and the add order fixes the page index, from 0 for
        // SubjectOneTikuFragment through 4 for AboutClassOldFragment.
        ArrayList<Fragment> fragments =new ArrayList<>();
       final SubjectOneTikuFragment subjectOneFragment = new SubjectOneTikuFragment();
        StudySubjectTwoFragment studySubjectTwoFragment = new StudySubjectTwoFragment();
        StudySubjectThreeFragment studySubjectThreeFragment = new StudySubjectThreeFragment();
        SubjectFourTikuFragment subjectFourFragment=new SubjectFourTikuFragment();
        AboutClassOldFragment aboutClassOldFragment = new AboutClassOldFragment();
        fragments.clear();
                fragments.add(subjectOneFragment);
                fragments.add(studySubjectTwoFragment);
                fragments.add(studySubjectThreeFragment);
                fragments.add(subjectFourFragment);
                fragments.add(aboutClassOldFragment);

        return fragments;
    }
    @Override
    public void deliverResult(ArrayList<Fragment> data) {
        super.deliverResult(data);
    }
}
