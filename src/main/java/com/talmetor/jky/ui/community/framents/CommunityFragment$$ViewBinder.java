/*
 * Connects the community screen's views to the fragment's fields and click handling. bind looks up
 * each view id in source, casts it to the field's type and stores it on target. It also gives five
 * views (iv_search, add_community_iv, add_question_iv, ll_user, rl_titleback) a click listener
 * that forwards to target.onClick, which tells them apart by view id. unbind sets the fourteen
 * view fields back to null.
 */
package com.talmetor.jky.ui.community.framents;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is either stored in a field or given a
    // listener before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.community_tab, "field 'magicIndicator'");
    // castView converts the found view to the field's declared type, so a layout whose view type
    // differs from the field fails here instead of later.
    target.magicIndicator = finder.castView(view, R.id.community_tab, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.community_viewpager, "field 'communityViewpager'");
    target.communityViewpager = finder.castView(view, R.id.community_viewpager, "field 'communityViewpager'");
    view = finder.findRequiredView(source, R.id.question_viewpager, "field 'questionViewpager'");
    target.questionViewpager = finder.castView(view, R.id.question_viewpager, "field 'questionViewpager'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
    target.ivError = finder.castView(view, R.id.iv_error, "field 'ivError'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.tv_title_line, "field 'tvTitleLine'");
    target.tvTitleLine = finder.castView(view, R.id.tv_title_line, "field 'tvTitleLine'");
    view = finder.findRequiredView(source, R.id.fl_error, "field 'flError'");
    target.flError = finder.castView(view, R.id.fl_error, "field 'flError'");
    view = finder.findRequiredView(source, R.id.iv_gif, "field 'ivGif'");
    target.ivGif = finder.castView(view, R.id.iv_gif, "field 'ivGif'");
    // One view serves both as a field and as a click source, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = finder.castView(view, R.id.iv_search, "field 'searchIv'");
    // The debouncing listener drops further clicks until the main thread handles the pending one,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_community_iv, "field 'addCommunityIv' and method 'onClick'");
    target.addCommunityIv = finder.castView(view, R.id.add_community_iv, "field 'addCommunityIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_question_iv, "field 'addQuestionIv' and method 'onClick'");
    target.addQuestionIv = finder.castView(view, R.id.add_question_iv, "field 'addQuestionIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    // ll_user and rl_titleback are only click sources, so nothing is stored for them and unbind
    // has nothing to clear.
    view = finder.findRequiredView(source, R.id.ll_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_titleback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views and still refer to
   * target.
   */
  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.communityViewpager = null;
    target.questionViewpager = null;
    target.ivError = null;
    target.tvError = null;
    target.tvTitleLine = null;
    target.flError = null;
    target.ivGif = null;
    target.searchIv = null;
    target.addCommunityIv = null;
    target.addQuestionIv = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.ivRedDot = null;
  }
}
