/*
 * Spins a view one full turn about its vertical axis per cycle, pivoting on the view's center.
 * initialize sets a one-second, decelerating cycle once the size is known, and applyTransformation
 * turns the interpolated time into a camera rotation each frame.
 */
package com.talmetor.jky.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class MyRedEnvelopesAnimation extends Animation {
    private Camera mCamera = new Camera();
    private int centerX;
    private int centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        setDuration(1000);
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        final Matrix matrix = t.getMatrix();
        // save and restore keep each frame's rotation from adding onto the last.
        mCamera.save();
        mCamera.rotateY(360 * interpolatedTime);
        mCamera.getMatrix(matrix);
        // Moving the center to the origin before the rotation and back after it makes the turn
        // pivot on the center; at time 0.5 the view is at 180 degrees.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        mCamera.restore();
    }

}
