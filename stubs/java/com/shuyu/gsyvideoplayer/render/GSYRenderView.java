// Stand-in for GSYVideoPlayer: the player's render surface (the player's own area here).
package com.shuyu.gsyvideoplayer.render;

import android.view.View;

public class GSYRenderView {

    private final View area;

    public GSYRenderView(View area) {
        this.area = area;
    }

    public int getWidth() {
        return area.getWidth();
    }

    public int getHeight() {
        return area.getHeight();
    }
}
