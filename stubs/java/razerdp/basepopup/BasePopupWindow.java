// Stand-in for BasePopup 2.x: a popup whose content the subclass makes in onCreateContentView, shown under an anchor or centred, with its show animator.
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context mContext;
    private final FrameLayout mRoot;
    private final View mContentView;
    private final View mAnimateView;
    private final PopupWindow mPopupWindow;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mContentView = onCreateContentView();
        if (mContentView != null) {
            mRoot.addView(mContentView);
        }
        mAnimateView = onCreateAnimateView();
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Nothing dims behind the popup in this stub, while BasePopup draws a semi-transparent
        // dark background by default.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    public abstract View onCreateContentView();

    /** The view the show animator animates; the content view unless a subclass names another. */
    protected View onCreateAnimateView() {
        return mContentView;
    }

    /** Played on the animate view each time the popup shows; null for none. */
    protected Animator onCreateShowAnimator() {
        return null;
    }

    protected View getDisplayAnimateView() {
        return mAnimateView;
    }

    protected View createPopupById(@LayoutRes int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRoot, false);
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    public View findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    /** Shown just below the anchor. */
    public void showPopupWindow(View anchorView) {
        mPopupWindow.showAsDropDown(anchorView);
        playShowAnimator();
    }

    /** Shown in the middle of the window. */
    public void showPopupWindow() {
        View parent = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : mRoot;
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        playShowAnimator();
    }

    private void playShowAnimator() {
        Animator animator = onCreateShowAnimator();
        if (animator != null) {
            animator.start();
        }
    }

    public void dismiss() {
        // This stub closes at once, while BasePopup first plays a dismiss animation when the
        // subclass supplies one.
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    /** true: a tap outside the popup dismisses it. */
    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        mPopupWindow.setOutsideTouchable(dismiss);
        // Focus also governs the back key, so false here stops back-press dismissal too, while
        // BasePopup keeps the two settings apart.
        mPopupWindow.setFocusable(dismiss);
        mPopupWindow.update();
        return this;
    }

    /** true: the back key dismisses the popup. */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mPopupWindow.setFocusable(backPressEnable);
        mPopupWindow.update();
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setMinWidth(int minWidth) {
        mRoot.setMinimumWidth(minWidth);
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update(Math.max(minWidth, mRoot.getWidth()), -1);
        }
        return this;
    }
}
