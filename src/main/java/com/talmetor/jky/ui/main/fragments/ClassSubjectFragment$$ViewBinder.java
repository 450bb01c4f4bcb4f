/*
 * Looks up every view that the ClassSubjectFragment fields need from the source passed to bind,
 * casts each one to its field's type and stores it on the target. It also attaches a debounced
 * click listener to some of those views, plus one view that has no field. Each listener hands the
 * clicked view to the target's single onViewClicked method, so that method alone decides what each
 * click does. Binding must happen before the fragment touches any of these fields. Afterwards,
 * unbind clears the same fields so the target stops holding the views. The generic T lets one
 * binder serve ClassSubjectFragment and any subclass of it.
 */
package com.talmetor.jky.ui.main.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * Implements ButterKnife's ViewBinder contract, with bind and unbind called as a pair on the same
 * target. The class keeps no state of its own, so one instance can serve many targets.
 */
public class ClassSubjectFragment$$ViewBinder<T extends ClassSubjectFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups strictly in sequence, and each findRequiredView throws when its id is absent.
   * So a layout missing one id aborts the whole bind: fields assigned earlier stay set, and every
   * later field and listener stays unset. The description strings only feed those error messages
   * and do not change what is bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must stay directly after
    // its own findRequiredView; moving it below the next lookup would attach the listener to the
    // wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.kao_la_banner, "field 'kaoLaBanner'");
    // castView hands back the same view typed to the field, so a layout element whose class does
    // not match the field's declared type fails during bind rather than at first use.
    target.kaoLaBanner = finder.castView(view, R.id.kao_la_banner, "field 'kaoLaBanner'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack'");
    target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    view = finder.findRequiredView(source, R.id.rl_titleback, "field 'rlTitleback'");
    target.rlTitleback = finder.castView(view, R.id.rl_titleback, "field 'rlTitleback'");
    // A description naming both a field and onViewClicked marks a view that gets the field
    // assignment and a click listener; the listener goes on view, the very object just stored in
    // ivClassJqrjl.
    view = finder.findRequiredView(source, R.id.iv_class_jqrjl, "field 'ivClassJqrjl' and method 'onViewClicked'");
    target.ivClassJqrjl = finder.castView(view, R.id.iv_class_jqrjl, "field 'ivClassJqrjl'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread, so a second tap on this or any other debounced view, before
    // that post runs, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it, and the clicked view p0 is
        // passed through unchanged.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_class_xclc, "field 'ivClassXclc' and method 'onViewClicked'");
    target.ivClassXclc = finder.castView(view, R.id.iv_class_xclc, "field 'ivClassXclc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_class_ssjx, "field 'ivClassSsjx' and method 'onViewClicked'");
    target.ivClassSsjx = finder.castView(view, R.id.iv_class_ssjx, "field 'ivClassSsjx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable view routes to the same onViewClicked(View), so the passed view itself, for
    // example its id, is the only signal of which source fired.
    view = finder.findRequiredView(source, R.id.ll_class_shun_xu, "field 'llClassShunXu' and method 'onViewClicked'");
    target.llClassShunXu = finder.castView(view, R.id.ll_class_shun_xu, "field 'llClassShunXu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class_ai, "field 'llClassAi' and method 'onViewClicked'");
    target.llClassAi = finder.castView(view, R.id.ll_class_ai, "field 'llClassAi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class_mo_ni, "field 'llClassMoNi' and method 'onViewClicked'");
    target.llClassMoNi = finder.castView(view, R.id.ll_class_mo_ni, "field 'llClassMoNi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class_xue_xi_bao_gao, "field 'llClassXueXiBaoGao' and method 'onViewClicked'");
    target.llClassXueXiBaoGao = finder.castView(view, R.id.ll_class_xue_xi_bao_gao, "field 'llClassXueXiBaoGao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next views are bound as fields only; with no listener set here, taps on them reach no
    // handler through this binder.
    view = finder.findRequiredView(source, R.id.tv_progress_bottom, "field 'tvProgressBottom'");
    target.tvProgressBottom = finder.castView(view, R.id.tv_progress_bottom, "field 'tvProgressBottom'");
    view = finder.findRequiredView(source, R.id.tv_progress_top, "field 'tvProgressTop'");
    target.tvProgressTop = finder.castView(view, R.id.tv_progress_top, "field 'tvProgressTop'");
    view = finder.findRequiredView(source, R.id.iv_class_car, "field 'ivClassCar'");
    target.ivClassCar = finder.castView(view, R.id.iv_class_car, "field 'ivClassCar'");
    view = finder.findRequiredView(source, R.id.iv_jiang_bei, "field 'ivJiangBei'");
    target.ivJiangBei = finder.castView(view, R.id.iv_jiang_bei, "field 'ivJiangBei'");
    view = finder.findRequiredView(source, R.id.tv_jiang_bei_bottom, "field 'tvJiangBeiBottom'");
    target.tvJiangBeiBottom = finder.castView(view, R.id.tv_jiang_bei_bottom, "field 'tvJiangBeiBottom'");
    // tvKaoQianZhunBei through tvShiYongJiQiao take clicks directly, each through its own listener
    // instance, though all share the debounce flag.
    view = finder.findRequiredView(source, R.id.tv_kao_qian_zhun_bei, "field 'tvKaoQianZhunBei' and method 'onViewClicked'");
    target.tvKaoQianZhunBei = finder.castView(view, R.id.tv_kao_qian_zhun_bei, "field 'tvKaoQianZhunBei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_da_ti_ji_jiao, "field 'tvDaTiJiJiao' and method 'onViewClicked'");
    target.tvDaTiJiJiao = finder.castView(view, R.id.tv_da_ti_ji_jiao, "field 'tvDaTiJiJiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qiao_ji_kou_jue, "field 'tvQiaoJiKouJue' and method 'onViewClicked'");
    target.tvQiaoJiKouJue = finder.castView(view, R.id.tv_qiao_ji_kou_jue, "field 'tvQiaoJiKouJue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ju_li_wen_ti, "field 'tvJuLiWenTi' and method 'onViewClicked'");
    target.tvJuLiWenTi = finder.castView(view, R.id.tv_ju_li_wen_ti, "field 'tvJuLiWenTi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_su_du_wen_ti, "field 'tvSuDuWenTi' and method 'onViewClicked'");
    target.tvSuDuWenTi = finder.castView(view, R.id.tv_su_du_wen_ti, "field 'tvSuDuWenTi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shi_jian_wen_ti, "field 'tvShiJianWenTi' and method 'onViewClicked'");
    target.tvShiJianWenTi = finder.castView(view, R.id.tv_shi_jian_wen_ti, "field 'tvShiJianWenTi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shi_yong_ji_qiao, "field 'tvShiYongJiQiao' and method 'onViewClicked'");
    target.tvShiYongJiQiao = finder.castView(view, R.id.tv_shi_yong_ji_qiao, "field 'tvShiYongJiQiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress' and method 'onViewClicked'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_kao_shi_jie_xi_one and ll_kao_shi_jie_xi_four are fields without listeners, whereas
    // ll_kao_shi_jie_xi_three below is clickable; only views whose description names the method
    // take clicks.
    view = finder.findRequiredView(source, R.id.ll_kao_shi_jie_xi_one, "field 'llKaoShiJieXiOne'");
    target.llKaoShiJieXiOne = finder.castView(view, R.id.ll_kao_shi_jie_xi_one, "field 'llKaoShiJieXiOne'");
    view = finder.findRequiredView(source, R.id.tv_an_quan_wen_ming_four, "field 'tvAnQuanWenMingFour' and method 'onViewClicked'");
    target.tvAnQuanWenMingFour = finder.castView(view, R.id.tv_an_quan_wen_ming_four, "field 'tvAnQuanWenMingFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kao_shi_ji_qiao_four, "field 'tvKaoShiJiQiaoFour' and method 'onViewClicked'");
    target.tvKaoShiJiQiaoFour = finder.castView(view, R.id.tv_kao_shi_ji_qiao_four, "field 'tvKaoShiJiQiaoFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shi_yong_ji_qiao_four, "field 'tvShiYongJiQiaoFour' and method 'onViewClicked'");
    target.tvShiYongJiQiaoFour = finder.castView(view, R.id.tv_shi_yong_ji_qiao_four, "field 'tvShiYongJiQiaoFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kao_shi_jie_xi_four, "field 'llKaoShiJieXiFour'");
    target.llKaoShiJieXiFour = finder.castView(view, R.id.ll_kao_shi_jie_xi_four, "field 'llKaoShiJieXiFour'");
    view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive'");
    target.ivLive = finder.castView(view, R.id.iv_live, "field 'ivLive'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.hs_exam, "field 'hsExam'");
    target.hsExam = finder.castView(view, R.id.hs_exam, "field 'hsExam'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.ll_kao_shi_jie_xi_three, "field 'llKaoShiJieXiThree' and method 'onViewClicked'");
    target.llKaoShiJieXiThree = finder.castView(view, R.id.ll_kao_shi_jie_xi_three, "field 'llKaoShiJieXiThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_video and rv_vvid_video fill rvVideo and rvVVIDVideo; the field spelling differs in case
    // from the id, so a search by one spelling misses the other.
    view = finder.findRequiredView(source, R.id.rv_video, "field 'rvVideo'");
    target.rvVideo = finder.castView(view, R.id.rv_video, "field 'rvVideo'");
    view = finder.findRequiredView(source, R.id.rv_vvid_video, "field 'rvVVIDVideo'");
    target.rvVVIDVideo = finder.castView(view, R.id.rv_vvid_video, "field 'rvVVIDVideo'");
    view = finder.findRequiredView(source, R.id.tv_kao_shi_jie_xi_title, "field 'tvKaoShiJieXiTitle'");
    target.tvKaoShiJieXiTitle = finder.castView(view, R.id.tv_kao_shi_jie_xi_title, "field 'tvKaoShiJieXiTitle'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
    target.llVideo = finder.castView(view, R.id.ll_video, "field 'llVideo'");
    view = finder.findRequiredView(source, R.id.ll_vvid_video, "field 'llVVIDVideo' and method 'onViewClicked'");
    target.llVVIDVideo = finder.castView(view, R.id.ll_vvid_video, "field 'llVVIDVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root_top, "field 'llRootTop'");
    target.llRootTop = finder.castView(view, R.id.ll_root_top, "field 'llRootTop'");
    view = finder.findRequiredView(source, R.id.rv_trajectory, "field 'rvTrajectory'");
    target.rvTrajectory = finder.castView(view, R.id.rv_trajectory, "field 'rvTrajectory'");
    // The field name does not follow the id here: R.id.scrollview_my fills myscrollview, so
    // renaming either side means changing this line and the matching unbind line.
    view = finder.findRequiredView(source, R.id.scrollview_my, "field 'myscrollview'");
    target.myscrollview = finder.castView(view, R.id.scrollview_my, "field 'myscrollview'");
    view = finder.findRequiredView(source, R.id.iv_yin_dao, "field 'ivYinDao' and method 'onViewClicked'");
    target.ivYinDao = finder.castView(view, R.id.iv_yin_dao, "field 'ivYinDao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jqrjl, "field 'tvJqrjl'");
    target.tvJqrjl = finder.castView(view, R.id.tv_jqrjl, "field 'tvJqrjl'");
    // Likewise, tv_class_shun_xu, tv_class_ai and tv_class_xue_xi_bao_gao fill tvShunXuNum,
    // tvAiNum and tvXxbgNum. These are separate from the clickable ll_class_* containers bound
    // above.
    view = finder.findRequiredView(source, R.id.tv_class_shun_xu, "field 'tvShunXuNum'");
    target.tvShunXuNum = finder.castView(view, R.id.tv_class_shun_xu, "field 'tvShunXuNum'");
    view = finder.findRequiredView(source, R.id.tv_class_ai, "field 'tvAiNum'");
    target.tvAiNum = finder.castView(view, R.id.tv_class_ai, "field 'tvAiNum'");
    view = finder.findRequiredView(source, R.id.tv_class_xue_xi_bao_gao, "field 'tvXxbgNum'");
    target.tvXxbgNum = finder.castView(view, R.id.tv_class_xue_xi_bao_gao, "field 'tvXxbgNum'");
    // ll_subject_pop is looked up only for its click, with no field, so unbind has nothing to
    // clear for it. It is still required, and its absence fails the bind like any other id.
    view = finder.findRequiredView(source, R.id.ll_subject_pop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the target stops referencing the
   * views. Calling it without a prior bind just writes nulls.
   */
  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the listeners set in bind stay on the views.
    target.kaoLaBanner = null;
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
    target.hsExam = null;
    target.tvTip = null;
    target.llKaoShiJieXiThree = null;
    target.rvVideo = null;
    target.rvVVIDVideo = null;
    target.tvKaoShiJieXiTitle = null;
    target.llVideo = null;
    target.llVVIDVideo = null;
    target.llRootTop = null;
    target.rvTrajectory = null;
    target.myscrollview = null;
    target.ivYinDao = null;
    target.tvJqrjl = null;
    target.tvShunXuNum = null;
    target.tvAiNum = null;
    target.tvXxbgNum = null;
  }
}
