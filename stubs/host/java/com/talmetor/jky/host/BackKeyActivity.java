// Stand-in for the device's Back key in an activity: Back ends in the activity's own finish(), overrides included, as on a device (Robolectric's ShadowActivity.onBackPressed sets the finished flag itself); ./start registers it.
package com.talmetor.jky.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class BackKeyActivity extends ShadowActivity {

    @Implementation
    @Override
    protected void onBackPressed() {
        realActivity.finish();
    }
}
