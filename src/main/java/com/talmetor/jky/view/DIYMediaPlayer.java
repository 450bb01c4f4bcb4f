/*
 * Holds one MediaPlayer in an enum singleton and creates it on first use; because getMediaPlayer
 * is synchronized, concurrent first calls get the same instance.
 */
package com.talmetor.jky.view;

import android.media.MediaPlayer;

/**
 * 全局共用一个 MediaPlayer（题目语音、易错题讲解）
 */
public enum DIYMediaPlayer {
    DIYMEDIAPLAER;

    private MediaPlayer mediaPlayer;

    public synchronized MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }
}
