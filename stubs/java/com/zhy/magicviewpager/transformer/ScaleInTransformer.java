// Stand-in for magic-viewpager: shrinks the pages beside the current one, so the current page stands out.
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInTransformer implements ViewPager.PageTransformer {

    /**
     * This stub fixes the value, while magic-viewpager also has a constructor that takes another
     * minimum scale.
     */
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        if (position < -1 || position > 1) {
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            return;
        }
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        page.setPivotX(page.getWidth() * (position < 0 ? 1 - Math.abs(position) / 2 : Math.abs(position) / 2));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
