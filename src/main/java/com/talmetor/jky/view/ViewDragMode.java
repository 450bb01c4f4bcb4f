/*
 * Lets a view be dragged with a finger while staying inside its parent. A gesture becomes a drag
 * once the finger moves past the system touch slop from where it went down. From then on, each
 * move shifts the view by the finger's raw delta. onTouch always returns false, so the view still
 * handles the click, and its click listener can call isDraging to tell a drag from a tap.
 */
package com.talmetor.jky.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 让悬浮的图标可以用手指拖动（限制在父布局内）。
 * 图标的点击事件照常触发，点击监听里用 isDraging() 区分这次是拖动还是点击。
 */
public class ViewDragMode implements View.OnTouchListener {

    private final int touchSlop;
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;
    private boolean isDraging;

    public ViewDragMode(ImageView view) {
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(this);
    }

    /**
     * 最近一次手势是否是拖动
     */
    public boolean isDraging() {
        return isDraging;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The flag is reset on each down so it describes only the current gesture; it
                // keeps its value after up so the click listener can read it.
                isDraging = false;
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                if (!isDraging && (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop)) {
                    isDraging = true;
                }
                if (isDraging) {
                    float x = v.getX() + rawX - lastRawX;
                    float y = v.getY() + rawY - lastRawY;
                    if (v.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) v.getParent();
                        // Clamped to the parent: with a parent 1080 wide and a view 120 wide, x
                        // stays between 0 and 960.
                        x = Math.max(0, Math.min(x, parent.getWidth() - v.getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - v.getHeight()));
                    }
                    v.setX(x);
                    v.setY(y);
                }
                // These are updated on every move, even before the slop is passed, so the first
                // drag step moves the view only by the latest delta, not by the whole distance
                // from down.
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            default:
                break;
        }
        return false;
    }
}
