package com.talmetor.jky.ui.exam.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {
            //[-Infinity,-1)
            //This page is way off-screen to the left.
        } else if (position <= 0) {
            //[-1,0]
            //Use the default slide transition when moving to the left page
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            //(0,1]
            //Counteract default slide transition
            view.setTranslationX(pageWidth * -position);
            //Scale factor between MIN_SCALE and 1; not applied to the page
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
        } else {
            //(1,+Infinity]
            //This page is way off-screen to the right.
        }
    }
}
