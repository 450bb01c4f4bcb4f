package com.talmetor.jky.ui.main.fragments;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.R;
import com.talmetor.jky.utils.getUidUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 mock exam (hosted nowhere in the app, so placed in a plain activity): logged out, once storage is
 * allowed it loads the web exam with the device's id as the temporary uid.
 */
public class H5StudyFragmentTest extends AppTestBase {

    @Test
    public void loggedOutTheWebExamLoadsWithTheDeviceId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5StudyFragment exam = new H5StudyFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("subject", 4);
        exam.setArguments(arguments);
        exam.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, exam).commitNow();
        idle();

        WebView web = exam.getView().findViewById(R.id.hwebview_wb);
        assertEquals("https://exam.example/MBC/theoerticalQuestion/index.jsp?uid=" + getUidUtils.readDeviceID(host)
                + "&schoolId=000&type=car&subject=4&idNumber=", shadowOf(web).getLastLoadedUrl());
    }
}
