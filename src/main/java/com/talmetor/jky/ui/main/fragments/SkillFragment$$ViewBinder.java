/*
 * Binds the views of a SkillFragment layout to the fragment's fields and sends their clicks back
 * to it. bind looks up each id in the given source through the Finder, casts each view to its
 * field's type and stores it on the target. Where a handler is declared, it also attaches a
 * debouncing click listener. Most clickable views forward to onViewClicked, the four rlKm
 * containers forward to onClick, and one container gets a listener but no field. unbind nulls the
 * same fields, so bind must run before any of them is used.
 */
package com.talmetor.jky.ui.main.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * The bound on T lets this binder serve SkillFragment or a subclass, and it is what lets the field
 * assignments and handler calls below compile without casting target.
 */
public class SkillFragment$$ViewBinder<T extends SkillFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Lookups run strictly in source order, and findRequiredView throws when an id is absent from
   * source. If the layout lacks tv_progress_top, for example, binding stops there: every field
   * assigned above it is set and every field below it stays null. The Finder decides how source is
   * searched, which is how the same binder works whether it is given an activity, a view or a
   * dialog.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string is used only to build the error message when the lookup or the cast
    // fails. castView throws if the found view is not assignable to the field's declared type.
    target.tvSubject = finder.castView((View) finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'"), R.id.tv_subject, "field 'tvSubject'");
    target.ivTitleBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack'"), R.id.iv_title_back, "field 'ivTitleBack'");
    target.ivRedDot = finder.castView((View) finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'"), R.id.iv_red_dot, "field 'ivRedDot'");
    target.rlTitleback = finder.castView((View) finder.findRequiredView(source, R.id.rl_titleback, "field 'rlTitleback'"), R.id.rl_titleback, "field 'rlTitleback'");
    // One local is reused for every view that needs both a field and a listener, so the listener
    // is set on the same instance that was stored in the field.
    View view;
    // Here the description names both the field and the handler, so a failure message also says
    // which click binding depended on this id.
    view = (View) finder.findRequiredView(source, R.id.iv_class_jqrjl, "field 'ivClassJqrjl' and method 'onViewClicked'");
    target.ivClassJqrjl = finder.castView(view, R.id.iv_class_jqrjl, "field 'ivClassJqrjl'");
    // The debouncing listener drops a click that arrives before the previous accepted click has
    // been re-enabled on the main thread. In ButterKnife that gate is a static flag shared by all
    // such listeners, so two fast taps on different views here deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured from the final parameter, so the handler always receives the fragment
        // that was bound. p0 is the clicked view, which lets the single onViewClicked method tell
        // the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_class_xclc, "field 'ivClassXclc' and method 'onViewClicked'");
    target.ivClassXclc = finder.castView(view, R.id.iv_class_xclc, "field 'ivClassXclc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_class_ssjx, "field 'ivClassSsjx' and method 'onViewClicked'");
    target.ivClassSsjx = finder.castView(view, R.id.iv_class_ssjx, "field 'ivClassSsjx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for the ll containers: find, cast into the field, then attach a
    // listener that forwards to onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.ll_class_shun_xu, "field 'llClassShunXu' and method 'onViewClicked'");
    target.llClassShunXu = finder.castView(view, R.id.ll_class_shun_xu, "field 'llClassShunXu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_class_ai, "field 'llClassAi' and method 'onViewClicked'");
    target.llClassAi = finder.castView(view, R.id.ll_class_ai, "field 'llClassAi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_class_mo_ni, "field 'llClassMoNi' and method 'onViewClicked'");
    target.llClassMoNi = finder.castView(view, R.id.ll_class_mo_ni, "field 'llClassMoNi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_class_xue_xi_bao_gao, "field 'llClassXueXiBaoGao' and method 'onViewClicked'");
    target.llClassXueXiBaoGao = finder.castView(view, R.id.ll_class_xue_xi_bao_gao, "field 'llClassXueXiBaoGao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain field bindings with no listener, so this binder forwards no clicks from
    // these views.
    target.tvProgressBottom = finder.castView((View) finder.findRequiredView(source, R.id.tv_progress_bottom, "field 'tvProgressBottom'"), R.id.tv_progress_bottom, "field 'tvProgressBottom'");
    target.tvProgressTop = finder.castView((View) finder.findRequiredView(source, R.id.tv_progress_top, "field 'tvProgressTop'"), R.id.tv_progress_top, "field 'tvProgressTop'");
    target.ivClassCar = finder.castView((View) finder.findRequiredView(source, R.id.iv_class_car, "field 'ivClassCar'"), R.id.iv_class_car, "field 'ivClassCar'");
    target.ivJiangBei = finder.castView((View) finder.findRequiredView(source, R.id.iv_jiang_bei, "field 'ivJiangBei'"), R.id.iv_jiang_bei, "field 'ivJiangBei'");
    target.tvJiangBeiBottom = finder.castView((View) finder.findRequiredView(source, R.id.tv_jiang_bei_bottom, "field 'tvJiangBeiBottom'"), R.id.tv_jiang_bei_bottom, "field 'tvJiangBeiBottom'");
    // tvKaoQianZhunBei through tvShiYongJiQiao are text views bound both as fields and as click
    // sources, and all of them feed onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.tv_kao_qian_zhun_bei, "field 'tvKaoQianZhunBei' and method 'onViewClicked'");
    target.tvKaoQianZhunBei = finder.castView(view, R.id.tv_kao_qian_zhun_bei, "field 'tvKaoQianZhunBei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_da_ti_ji_jiao, "field 'tvDaTiJiJiao' and method 'onViewClicked'");
    target.tvDaTiJiJiao = finder.castView(view, R.id.tv_da_ti_ji_jiao, "field 'tvDaTiJiJiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_qiao_ji_kou_jue, "field 'tvQiaoJiKouJue' and method 'onViewClicked'");
    target.tvQiaoJiKouJue = finder.castView(view, R.id.tv_qiao_ji_kou_jue, "field 'tvQiaoJiKouJue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_ju_li_wen_ti, "field 'tvJuLiWenTi' and method 'onViewClicked'");
    target.tvJuLiWenTi = finder.castView(view, R.id.tv_ju_li_wen_ti, "field 'tvJuLiWenTi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_su_du_wen_ti, "field 'tvSuDuWenTi' and method 'onViewClicked'");
    target.tvSuDuWenTi = finder.castView(view, R.id.tv_su_du_wen_ti, "field 'tvSuDuWenTi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_shi_jian_wen_ti, "field 'tvShiJianWenTi' and method 'onViewClicked'");
    target.tvShiJianWenTi = finder.castView(view, R.id.tv_shi_jian_wen_ti, "field 'tvShiJianWenTi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_shi_yong_ji_qiao, "field 'tvShiYongJiQiao' and method 'onViewClicked'");
    target.tvShiYongJiQiao = finder.castView(view, R.id.tv_shi_yong_ji_qiao, "field 'tvShiYongJiQiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llProgress is both a field and a click source. Calling setOnClickListener on it elsewhere
    // replaces the forwarding to onViewClicked set here.
    view = (View) finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onViewClicked'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llKaoShiJieXiOne and llKaoShiJieXiFour are bound only as fields, while llKaoShiJieXiThree
    // below also forwards clicks. A click handler for the first two would need its own listener.
    target.llKaoShiJieXiOne = finder.castView((View) finder.findRequiredView(source, R.id.ll_kao_shi_jie_xi_one, "field 'llKaoShiJieXiOne'"), R.id.ll_kao_shi_jie_xi_one, "field 'llKaoShiJieXiOne'");
    view = (View) finder.findRequiredView(source, R.id.tv_an_quan_wen_ming_four, "field 'tvAnQuanWenMingFour' and method 'onViewClicked'");
    target.tvAnQuanWenMingFour = finder.castView(view, R.id.tv_an_quan_wen_ming_four, "field 'tvAnQuanWenMingFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_kao_shi_ji_qiao_four, "field 'tvKaoShiJiQiaoFour' and method 'onViewClicked'");
    target.tvKaoShiJiQiaoFour = finder.castView(view, R.id.tv_kao_shi_ji_qiao_four, "field 'tvKaoShiJiQiaoFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_shi_yong_ji_qiao_four, "field 'tvShiYongJiQiaoFour' and method 'onViewClicked'");
    target.tvShiYongJiQiaoFour = finder.castView(view, R.id.tv_shi_yong_ji_qiao_four, "field 'tvShiYongJiQiaoFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llKaoShiJieXiFour = finder.castView((View) finder.findRequiredView(source, R.id.ll_kao_shi_jie_xi_four, "field 'llKaoShiJieXiFour'"), R.id.ll_kao_shi_jie_xi_four, "field 'llKaoShiJieXiFour'");
    target.ivLive = finder.castView((View) finder.findRequiredView(source, R.id.iv_live, "field 'ivLive'"), R.id.iv_live, "field 'ivLive'");
    target.tvTopTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'"), R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.ll_kao_shi_jie_xi_three, "field 'llKaoShiJieXiThree' and method 'onViewClicked'");
    target.llKaoShiJieXiThree = finder.castView(view, R.id.ll_kao_shi_jie_xi_three, "field 'llKaoShiJieXiThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvVideo and rvVVIDVideo are bound as fields only and get no listener here.
    target.rvVideo = finder.castView((View) finder.findRequiredView(source, R.id.rv_video, "field 'rvVideo'"), R.id.rv_video, "field 'rvVideo'");
    target.rvVVIDVideo = finder.castView((View) finder.findRequiredView(source, R.id.rv_vvid_video, "field 'rvVVIDVideo'"), R.id.rv_vvid_video, "field 'rvVVIDVideo'");
    target.tvKaoShiJieXiTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_kao_shi_jie_xi_title, "field 'tvKaoShiJieXiTitle'"), R.id.tv_kao_shi_jie_xi_title, "field 'tvKaoShiJieXiTitle'");
    target.llVideo = finder.castView((View) finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'"), R.id.ll_video, "field 'llVideo'");
    // llVVIDVideo forwards clicks to onViewClicked, while llVideo just above is a plain field.
    // Only one of the two video containers reacts to taps through this binder.
    view = (View) finder.findRequiredView(source, R.id.ll_vvid_video, "field 'llVVIDVideo' and method 'onViewClicked'");
    target.llVVIDVideo = finder.castView(view, R.id.ll_vvid_video, "field 'llVVIDVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootTop = finder.castView((View) finder.findRequiredView(source, R.id.ll_root_top, "field 'llRootTop'"), R.id.ll_root_top, "field 'llRootTop'");
    target.rvTrajectory = finder.castView((View) finder.findRequiredView(source, R.id.rv_trajectory, "field 'rvTrajectory'"), R.id.rv_trajectory, "field 'rvTrajectory'");
    // The field name and the id differ here (myscrollview against scrollview_my), so searching for
    // one will not find the other. The description string records the pairing for error messages.
    target.myscrollview = finder.castView((View) finder.findRequiredView(source, R.id.scrollview_my, "field 'myscrollview'"), R.id.scrollview_my, "field 'myscrollview'");
    // ivYinDao is a clickable image routed to onViewClicked like the others; its handler can tell
    // it apart only by the view passed in.
    view = (View) finder.findRequiredView(source, R.id.iv_yin_dao, "field 'ivYinDao' and method 'onViewClicked'");
    target.ivYinDao = finder.castView(view, R.id.iv_yin_dao, "field 'ivYinDao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvJqrjl is a plain field, while ivClassJqrjl above is the clickable view that forwards to
    // onViewClicked.
    target.tvJqrjl = finder.castView((View) finder.findRequiredView(source, R.id.tv_jqrjl, "field 'tvJqrjl'"), R.id.tv_jqrjl, "field 'tvJqrjl'");
    // The four rlKm containers are the only views here routed to onClick instead of onViewClicked.
    // Each is paired with a tvKm text field bound right after it.
    view = (View) finder.findRequiredView(source, R.id.rl_class_km1, "field 'rlKm1' and method 'onClick'");
    target.rlKm1 = finder.castView(view, R.id.rl_class_km1, "field 'rlKm1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onClick receives the container itself, so the handler can use its id to tell
        // rl_class_km1 through rl_class_km4 apart.
        target.onClick(p0);
      }
    });
    target.tvKm1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_km1, "field 'tvKm1'"), R.id.tv_class_km1, "field 'tvKm1'");
    view = (View) finder.findRequiredView(source, R.id.rl_class_km2, "field 'rlKm2' and method 'onClick'");
    target.rlKm2 = finder.castView(view, R.id.rl_class_km2, "field 'rlKm2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKm2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_km2, "field 'tvKm2'"), R.id.tv_class_km2, "field 'tvKm2'");
    view = (View) finder.findRequiredView(source, R.id.rl_class_km3, "field 'rlKm3' and method 'onClick'");
    target.rlKm3 = finder.castView(view, R.id.rl_class_km3, "field 'rlKm3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKm3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_km3, "field 'tvKm3'"), R.id.tv_class_km3, "field 'tvKm3'");
    // This is the last of the four rlKm containers. A fifth would need a new id, field and
    // listener here, plus a matching null in unbind.
    view = (View) finder.findRequiredView(source, R.id.rl_class_km4, "field 'rlKm4' and method 'onClick'");
    target.rlKm4 = finder.castView(view, R.id.rl_class_km4, "field 'rlKm4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKm4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_km4, "field 'tvKm4'"), R.id.tv_class_km4, "field 'tvKm4'");
    // ll_subject_pop is looked up only to attach a listener. There is no field to cast into, so
    // the description names just the method and unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_subject_pop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field assigned in bind, so the fragment no longer holds the views. The click
   * listeners set in bind are not removed and stay on the views. Reading any field after this
   * yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    // Clearing follows the same order as bind, which makes it easy to check that each bound field,
    // including every one that is also a click source, has its null here.
    target.tvSubject = null;
    target.ivTitleBack = null;
    target.ivRedDot = null;
    target.rlTitleback = null;
    target.ivClassJqrjl = null;
    target.ivClassXclc = null;
    target.ivClassSsjx = null;
    target.llClassShunXu = null;
    target.llClassAi = null;
    target.llClassMoNi = null;
    target.llClassXueXiBaoGao = null;
    target.tvProgressBottom = null;
    target.tvProgressTop = null;
    target.ivClassCar = null;
    target.ivJiangBei = null;
    target.tvJiangBeiBottom = null;
    target.tvKaoQianZhunBei = null;
    target.tvDaTiJiJiao = null;
    target.tvQiaoJiKouJue = null;
    target.tvJuLiWenTi = null;
    target.tvSuDuWenTi = null;
    target.tvShiJianWenTi = null;
    target.tvShiYongJiQiao = null;
    target.llProgress = null;
    target.llKaoShiJieXiOne = null;
    target.tvAnQuanWenMingFour = null;
    target.tvKaoShiJiQiaoFour = null;
    target.tvShiYongJiQiaoFour = null;
    target.llKaoShiJieXiFour = null;
    target.ivLive = null;
    target.tvTopTitle = null;
    target.tvTip = null;
    target.llKaoShiJieXiThree = null;
    target.rvVideo = null;
    target.rvVVIDVideo = null;
    target.tvKaoShiJieXiTitle = null;
    target.llVideo = null;
    target.llVVIDVideo = null;
    target.llRootTop = null;
    target.rvTrajectory = null;
    // myscrollview is cleared by field name, although its layout id is scrollview_my.
    target.myscrollview = null;
    target.ivYinDao = null;
    target.tvJqrjl = null;
    target.rlKm1 = null;
    target.tvKm1 = null;
    target.rlKm2 = null;
    target.tvKm2 = null;
    target.rlKm3 = null;
    target.tvKm3 = null;
    target.rlKm4 = null;
    // tvKm4 is the last field bound. ll_subject_pop has no entry because bind stored no field for
    // it.
    target.tvKm4 = null;
  }
}
