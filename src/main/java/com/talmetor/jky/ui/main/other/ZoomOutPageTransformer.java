package com.talmetor.jky.ui.main.other;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1.00f;

    /**
     * position is the page's offset from centre. Up to 1, scale is 0.85 + 0.15 × (1 − |position|):
     * 0 gives 1.0, ±0.5 gives 0.925, ±1 gives 0.85. Pages further out on either side stay at 0.85.
     */
    @Override
    public void transformPage(View view, float position) {
        if (Math.abs(position) <= MAX_SCALE) {
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            // Nudges side pages 2 × scale pixels toward the centre.
            if (position > 0) {
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        }
    }
}
