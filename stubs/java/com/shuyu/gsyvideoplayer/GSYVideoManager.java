// Stand-in for GSYVideoPlayer: the players that were started, and the one shown full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();
    private static StandardGSYVideoPlayer sFullPlayer;

    private GSYVideoManager() {
    }

    public static void onPlayerStarted(StandardGSYVideoPlayer player) {
        if (!PLAYERS.contains(player)) {
            PLAYERS.add(player);
        }
    }

    public static void onFullscreenChanged(StandardGSYVideoPlayer player, boolean full) {
        sFullPlayer = full ? player : (sFullPlayer == player ? null : sFullPlayer);
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
        PLAYERS.clear();
    }

    /** Leaves full screen if a player of this context shows it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer full = sFullPlayer;
        if (full != null && full.getContext() == context) {
            full.quitWindowFullscreen();
            return true;
        }
        return false;
    }
}
