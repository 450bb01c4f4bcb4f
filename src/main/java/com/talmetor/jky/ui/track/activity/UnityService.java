/*
 * A started service with no binding: onBind returns null, so clients can only start or stop it.
 */
package com.talmetor.jky.ui.track.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class UnityService extends Service {
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
