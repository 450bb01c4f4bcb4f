/*
 * Fills and clears the eight view fields of MomentsStyleVideoActivity for ButterKnife. bind looks
 * up each id in the source, casts the found view to the field's type and stores it on the target.
 * unbind sets the same eight fields back to null, and the activity's ButterKnife.unbind call in
 * onDestroy leads here.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.photoview.PhotoView;
import com.talmetor.jky.view.MyStandardGSYVideoPlayer;

public class MomentsStyleVideoActivity$$ViewBinder<T extends MomentsStyleVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each view before it is cast. findRequiredView fails with the
        // quoted field description when an id is absent, so every id listed here must exist in the
        // inflated layout.
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        // castView converts the found view to the field's declared type, such as TextView or the
        // custom player, using the same id and description for its error message.
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.videoplayer, "field 'mStandardGSYVideoPlayer'");
        target.mStandardGSYVideoPlayer = finder.castView(view, R.id.videoplayer, "field 'mStandardGSYVideoPlayer'");
        view = finder.findRequiredView(source, R.id.m_photo_view, "field 'mPhotoView'");
        target.mPhotoView = finder.castView(view, R.id.m_photo_view, "field 'mPhotoView'");
        view = finder.findRequiredView(source, R.id.sub_image_view, "field 'mSubImageView'");
        target.mSubImageView = finder.castView(view, R.id.sub_image_view, "field 'mSubImageView'");
        view = finder.findRequiredView(source, R.id.tv_activity_my_title, "field 'tvActivityMyTitle'");
        target.tvActivityMyTitle = finder.castView(view, R.id.tv_activity_my_title, "field 'tvActivityMyTitle'");
        view = finder.findRequiredView(source, R.id.tv_activity_my_data, "field 'tvActivityMyData'");
        target.tvActivityMyData = finder.castView(view, R.id.tv_activity_my_data, "field 'tvActivityMyData'");
        view = finder.findRequiredView(source, R.id.tv_activity_moments_share, "field 'tvActivityMomentsShare'");
        target.tvActivityMomentsShare = finder.castView(view, R.id.tv_activity_moments_share, "field 'tvActivityMomentsShare'");
        view = finder.findRequiredView(source, R.id.fl_root, "field 'flRoot'");
        target.flRoot = finder.castView(view, R.id.fl_root, "field 'flRoot'");
    }

    @Override
    public void unbind(T target) {
        // Only references are dropped, so the destroyed views can be collected; any later use of
        // these fields throws NullPointerException.
        target.tvBack = null;
        target.mStandardGSYVideoPlayer = null;
        target.mPhotoView = null;
        target.mSubImageView = null;
        target.tvActivityMyTitle = null;
        target.tvActivityMyData = null;
        target.tvActivityMomentsShare = null;
        target.flRoot = null;
    }
}
