/*
 * Broadcast receiver whose onReceive is empty, so every intent delivered to it is accepted and
 * ignored.
 */
package com.talmetor.jky.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 媒体按键接收者：题目的语音讲解和讲解视频播放时注册它以取得媒体按键，按键本身不做处理
 */
public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
