// Stand-in for the Aliyun player SDK (no decoding here): the player keeps source, settings and state and reports its state steps on the main thread.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * A player that decodes nothing: setDataSource, prepare, start and stop only set a state and post
 * it to the state listener on the main looper, and prepare also posts onPrepared and, with
 * auto-play, start; unlike the Aliyun player, the source is never loaded and the surface, mirror
 * and scale settings are ignored.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StatePlayer();
    }

    private static final class StatePlayer implements AliPlayer {

        private final Handler main = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private RotateMode rotateMode = RotateMode.ROTATE_0;
        private boolean autoPlay;
        private UrlSource source;
        private int state = idle;
        private boolean released;
        private OnPreparedListener preparedListener;
        private OnStateChangedListener stateListener;

        private void moveTo(final int newState) {
            state = newState;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!released && stateListener != null) {
                        stateListener.onStateChanged(newState);
                    }
                }
            });
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            moveTo(initalized);
        }

        @Override
        public void prepare() {
            if (source == null || released) {
                return;
            }
            moveTo(prepared);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (released) {
                        return;
                    }
                    if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                    if (autoPlay) {
                        start();
                    }
                }
            });
        }

        @Override
        public void start() {
            if (state == prepared || state == paused) {
                moveTo(started);
            }
        }

        @Override
        public void stop() {
            if (state != idle && state != stopped) {
                moveTo(stopped);
            }
        }

        @Override
        public void release() {
            released = true;
            state = idle;
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setMirrorMode(MirrorMode mode) {
        }

        @Override
        public void setRotateMode(RotateMode mode) {
            rotateMode = mode;
        }

        @Override
        public RotateMode getRotateMode() {
            return rotateMode;
        }

        @Override
        public void setScaleMode(ScaleMode mode) {
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void redraw() {
        }

        /**
         * This listener is dropped, as are the error, info, loading, seek and other listeners
         * below, so none of those events ever fires in this stub.
         */
        @Override
        public void setOnCompletionListener(OnCompletionListener l) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener l) {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener l) {
            preparedListener = l;
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener l) {
        }

        @Override
        public void setOnInfoListener(OnInfoListener l) {
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        }

        @Override
        public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener l) {
        }

        @Override
        public void setOnTrackChangedListener(OnTrackChangedListener l) {
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener l) {
            stateListener = l;
        }

        @Override
        public void setOnSnapShotListener(OnSnapShotListener l) {
        }
    }
}
