/*
 * Binds the super partner screen's views into an activity instance and later releases them. bind
 * looks up 28 views by resource id in the source and casts each into the matching field of the
 * target. It also attaches debounced click listeners to four of those views, and all four forward
 * to the target's single onViewClicked, which tells them apart by view id. unbind clears the same
 * 28 fields so the activity stops holding the views.
 */
package com.talmetor.jky.ui.superpartner.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * T is bounded by SuperPartnerActivity and this class sits in the same package, so the
 * package-private fields of the activity can be assigned directly without reflection.
 */
public class SuperPartnerActivity$$ViewBinder<T extends SuperPartnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each lookup overwrites it, so a click listener must
    // be attached right after its own view is found and before the next lookup.
    View view;
    // findRequiredView fails with an error when the id is not in the source, so every id listed
    // here must exist in the layout. The quoted text only serves to name the field in that error.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    // castView converts the found view to the field's declared type (LinearLayout here). A layout
    // element of a different class fails at this point rather than later in the activity.
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    // The description names the method as well as the field because this view also gets a click
    // listener just below.
    view = finder.findRequiredView(source, R.id.tv_distribution_center, "field 'tvDistributionCenter' and method 'onViewClicked'");
    target.tvDistributionCenter = finder.castView(view, R.id.tv_distribution_center, "field 'tvDistributionCenter'");
    // DebouncingOnClickListener ignores a tap that arrives too soon after a previous debounced
    // tap, so a rapid double tap on any of these buttons reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. onViewClicked switches on its id, so every id wired here needs a
        // matching case there or the tap does nothing.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_text, "field 'ivText'");
    target.ivText = finder.castView(view, R.id.iv_text, "field 'ivText'");
    view = finder.findRequiredView(source, R.id.iv_bg_top, "field 'ivBgTop'");
    target.ivBgTop = finder.castView(view, R.id.iv_bg_top, "field 'ivBgTop'");
    view = finder.findRequiredView(source, R.id.tv_recommendation_code, "field 'tvRecommendationCode'");
    target.tvRecommendationCode = finder.castView(view, R.id.tv_recommendation_code, "field 'tvRecommendationCode'");
    view = finder.findRequiredView(source, R.id.ll_menu_share, "field 'llMenuShare'");
    target.llMenuShare = finder.castView(view, R.id.ll_menu_share, "field 'llMenuShare'");
    view = finder.findRequiredView(source, R.id.ll_menu_buy, "field 'llMenuBuy'");
    target.llMenuBuy = finder.castView(view, R.id.ll_menu_buy, "field 'llMenuBuy'");
    view = finder.findRequiredView(source, R.id.ll_menu_money, "field 'llMenuMoney'");
    target.llMenuMoney = finder.castView(view, R.id.ll_menu_money, "field 'llMenuMoney'");
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rlMenu'");
    target.rlMenu = finder.castView(view, R.id.rl_menu, "field 'rlMenu'");
    view = finder.findRequiredView(source, R.id.rl_school, "field 'rlSchool'");
    target.rlSchool = finder.castView(view, R.id.rl_school, "field 'rlSchool'");
    view = finder.findRequiredView(source, R.id.ll_role, "field 'llRole'");
    target.llRole = finder.castView(view, R.id.ll_role, "field 'llRole'");
    view = finder.findRequiredView(source, R.id.ll_sp_error, "field 'llSpError'");
    target.llSpError = finder.castView(view, R.id.ll_sp_error, "field 'llSpError'");
    view = finder.findRequiredView(source, R.id.ll_sp_register, "field 'llSpRegister'");
    target.llSpRegister = finder.castView(view, R.id.ll_sp_register, "field 'llSpRegister'");
    view = finder.findRequiredView(source, R.id.ns_my, "field 'nsMy'");
    target.nsMy = finder.castView(view, R.id.ns_my, "field 'nsMy'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_we_chat_name, "field 'etWeChatName'");
    target.etWeChatName = finder.castView(view, R.id.et_we_chat_name, "field 'etWeChatName'");
    view = finder.findRequiredView(source, R.id.tv_school_name_register, "field 'tvSchoolNameRegister'");
    target.tvSchoolNameRegister = finder.castView(view, R.id.tv_school_name_register, "field 'tvSchoolNameRegister'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // This is the second of the four views whose taps are routed to onViewClicked. The same single
    // handler serves all four views.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_friends, "field 'tvInviteFriends' and method 'onViewClicked'");
    target.tvInviteFriends = finder.castView(view, R.id.tv_invite_friends, "field 'tvInviteFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rv_title, "field 'llRvTitle'");
    target.llRvTitle = finder.castView(view, R.id.ll_rv_title, "field 'llRvTitle'");
    view = finder.findRequiredView(source, R.id.rv_school, "field 'rvSchool'");
    target.rvSchool = finder.castView(view, R.id.rv_school, "field 'rvSchool'");
    // Taps on this view make the activity append the school rows beyond the first four and then
    // hide this view.
    view = finder.findRequiredView(source, R.id.tv_rv_more, "field 'tvRvMore' and method 'onViewClicked'");
    target.tvRvMore = finder.castView(view, R.id.tv_rv_more, "field 'tvRvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three share text views get no listener. The activity only restyles their text after
    // binding.
    view = finder.findRequiredView(source, R.id.tv_share_one, "field 'tvShareOne'");
    target.tvShareOne = finder.castView(view, R.id.tv_share_one, "field 'tvShareOne'");
    view = finder.findRequiredView(source, R.id.tv_share_two, "field 'tvShareTwo'");
    target.tvShareTwo = finder.castView(view, R.id.tv_share_two, "field 'tvShareTwo'");
    view = finder.findRequiredView(source, R.id.tv_share_three, "field 'tvShareThree'");
    target.tvShareThree = finder.castView(view, R.id.tv_share_three, "field 'tvShareThree'");
  }

  /**
   * unbind nulls exactly the fields bind assigned, in the same order. It leaves the click
   * listeners in place on the views.
   */
  @Override
  public void unbind(T target) {
    // Any code that runs after unbind and reads these fields will see null.
    target.llBtn = null;
    target.tvDistributionCenter = null;
    target.ivText = null;
    target.ivBgTop = null;
    target.tvRecommendationCode = null;
    target.llMenuShare = null;
    target.llMenuBuy = null;
    target.llMenuMoney = null;
    target.rlMenu = null;
    target.rlSchool = null;
    target.llRole = null;
    target.llSpError = null;
    target.llSpRegister = null;
    target.nsMy = null;
    target.tvMsg = null;
    target.tvMobile = null;
    target.etName = null;
    target.etWeChatName = null;
    target.tvSchoolNameRegister = null;
    target.tvSubmit = null;
    target.tvShare = null;
    target.tvInviteFriends = null;
    target.llRvTitle = null;
    target.rvSchool = null;
    target.tvRvMore = null;
    target.tvShareOne = null;
    target.tvShareTwo = null;
    target.tvShareThree = null;
  }
}
