/*
 * Generated binder for the about-me activity: bind looks up each view that the activity's
 * annotated fields name by resource id, casts it to the field's type and stores it on the target,
 * and unbind sets the same seven fields back to null.
 */
package com.talmetor.jky.ui.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CommunityAboutMeActivity$$ViewBinder<T extends CommunityAboutMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so a
    // layout change shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.community_my_viewpager, "field 'mcommunityMyViewpager'");
    target.mcommunityMyViewpager = finder.castView(view, R.id.community_my_viewpager, "field 'mcommunityMyViewpager'");
    view = finder.findRequiredView(source, R.id.community_my_rg, "field 'mcommunityMyRg'");
    target.mcommunityMyRg = finder.castView(view, R.id.community_my_rg, "field 'mcommunityMyRg'");
    view = finder.findRequiredView(source, R.id.my_release_rb, "field 'myReleaseRb'");
    target.myReleaseRb = finder.castView(view, R.id.my_release_rb, "field 'myReleaseRb'");
    view = finder.findRequiredView(source, R.id.my_reply_rb, "field 'myReplyRb'");
    target.myReplyRb = finder.castView(view, R.id.my_reply_rb, "field 'myReplyRb'");
    view = finder.findRequiredView(source, R.id.page_tab_line_1, "field 'pageTabLine1'");
    // The tab underlines are declared as plain View, so no cast is needed.
    target.pageTabLine1 = view;
    view = finder.findRequiredView(source, R.id.page_tab_line_2, "field 'pageTabLine2'");
    target.pageTabLine2 = view;
    view = finder.findRequiredView(source, R.id.back_ll, "field 'backLl'");
    target.backLl = finder.castView(view, R.id.back_ll, "field 'backLl'");
  }

  @Override public void unbind(T target) {
    target.mcommunityMyViewpager = null;
    target.mcommunityMyRg = null;
    target.myReleaseRb = null;
    target.myReplyRb = null;
    target.pageTabLine1 = null;
    target.pageTabLine2 = null;
    target.backLl = null;
  }
}
