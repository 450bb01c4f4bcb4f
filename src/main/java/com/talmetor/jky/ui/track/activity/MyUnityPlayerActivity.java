/*
 * Hosts the Unity player, feeding it the "u3dJson" string from its launch Intent and keeping the
 * other extras so SwitchA can hand them back to TrackCategoryErrorActivity. The latest instance is
 * held in a static field so myfinsh can close it from anywhere, and it is registered with
 * AppManager from onCreate until onDestroy. SwitchA forwards whatever getLayoutId last read, or
 * field defaults if it has not run.
 */
package com.talmetor.jky.ui.track.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.talmetor.jky.app.AppManager;
import com.jqrjl.bjyjj.UnityPlayerActivity;

public class MyUnityPlayerActivity extends UnityPlayerActivity {
    /**
     * Refers to the most recently created instance; onDestroy clears it only while it still points
     * at that instance.
     */
    private static Activity context;
    private boolean isMain;
    private String itemCode;
    private int itemPosition;

    private int reportItemPosition;
    private String  keChengNoLogin;

    /**
     * new Handler() binds to the calling thread's Looper, so the caller needs one; the null check
     * runs when the posted task executes, not when it is posted.
     */
    public static void myfinsh(){
      new Handler().post(new Runnable() {
          @Override
          public void run() {
              if(context!=null)
              context.finish();
          }
      });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void SwitchA() {
        // Posting defers the launch until the current call returns, on the thread whose Looper
        // created this Handler.
        new android.os.Handler().post(new Runnable(){
            public void run() {
                Intent intent = new Intent(MyUnityPlayerActivity.this, TrackCategoryErrorActivity.class);
                intent.putExtra("isMain", isMain);
                intent.putExtra("itemCode", itemCode);
                intent.putExtra("itemPosition", itemPosition);
                intent.putExtra("reportItemPosition", reportItemPosition);
                intent.putExtra("keChengNoLogin", keChengNoLogin);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        // An older instance destroyed after a newer one was created must not clear the newer
        // reference, or myfinsh would stop working.
        if (context == this) {
            context = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected String getLayoutId() {
        // Missing extras fall back to isMain true and positions 0, matching the defaults
        // TrackCategoryErrorActivity uses.
        Intent intent = getIntent();
        String data = intent.getStringExtra("u3dJson");
        isMain = intent.getBooleanExtra("isMain", true);
        itemCode = intent.getStringExtra("itemCode");
        itemPosition = intent.getIntExtra("itemPosition", 0);
        reportItemPosition = intent.getIntExtra("reportItemPosition", 0);
        keChengNoLogin = intent.getStringExtra("keChengNoLogin");
        return data;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored Intent; the cached fields change only the next time getLayoutId
        // reads it.
        setIntent(intent);
    }
}
