/*
 * Connects a SubjectFourTikuFragment instance to the views of its inflated layout. bind looks up
 * each view by resource id, casts it to the type of the matching field and stores it there. It
 * also attaches click handlers to ten of those views, and each handler forwards the tapped view to
 * the fragment's single onViewClicked method, which tells them apart by view id. unbind reverses
 * the field assignments. bind must run before the fragment touches any bound field.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.exam.DashboardViewOutside;
import com.github.mikephil.charting.charts.PieChart;

public class SubjectFourTikuFragment$$ViewBinder<T extends SubjectFourTikuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to the finder. Each findRequiredView call throws if its id is
   * missing, so a layout lacking any of these ids fails here instead of leaving a null field to
   * fail later. The quoted strings only name the field or method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each listener below is attached right after its own lookup,
    // before view is reassigned, so it lands on the intended widget.
    View view;
    view = finder.findRequiredView(source, R.id.tv_exam_num, "field 'tvExamNum'");
    // castView casts to the field's declared type, so an id that points at a different widget
    // class fails here, with the field name in the message.
    target.tvExamNum = finder.castView(view, R.id.tv_exam_num, "field 'tvExamNum'");
    view = finder.findRequiredView(source, R.id.tv_practice, "field 'tvPractice'");
    target.tvPractice = finder.castView(view, R.id.tv_practice, "field 'tvPractice'");
    view = finder.findRequiredView(source, R.id.tv_practice_rate, "field 'tvPracticeRate'");
    target.tvPracticeRate = finder.castView(view, R.id.tv_practice_rate, "field 'tvPracticeRate'");
    view = finder.findRequiredView(source, R.id.tv_success_rote, "field 'tvSuccessRote'");
    target.tvSuccessRote = finder.castView(view, R.id.tv_success_rote, "field 'tvSuccessRote'");
    view = finder.findRequiredView(source, R.id.tv_mo_ni_kao_shi, "field 'tvMoNiKaoShi'");
    target.tvMoNiKaoShi = finder.castView(view, R.id.tv_mo_ni_kao_shi, "field 'tvMoNiKaoShi'");
    view = finder.findRequiredView(source, R.id.tv_ping_jun_fen, "field 'tvPingJunFen'");
    target.tvPingJunFen = finder.castView(view, R.id.tv_ping_jun_fen, "field 'tvPingJunFen'");
    view = finder.findRequiredView(source, R.id.ll_MoNiKaoShi, "field 'llMoNiKaoShi' and method 'onViewClicked'");
    target.llMoNiKaoShi = finder.castView(view, R.id.ll_MoNiKaoShi, "field 'llMoNiKaoShi'");
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not dispatch
    // twice. target is final so that the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShunXuLianXi is bound as a field only and gets no click listener, unlike the row layouts
    // around it.
    view = finder.findRequiredView(source, R.id.tv_shun_xu_lian_xi, "field 'tvShunXuLianXi'");
    target.tvShunXuLianXi = finder.castView(view, R.id.tv_shun_xu_lian_xi, "field 'tvShunXuLianXi'");
    view = finder.findRequiredView(source, R.id.ll_ShunXuLianXi, "field 'llShunXuLianXi' and method 'onViewClicked'");
    target.llShunXuLianXi = finder.castView(view, R.id.ll_ShunXuLianXi, "field 'llShunXuLianXi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_SuiJiLianXi, "field 'llSuiJiLianXi' and method 'onViewClicked'");
    target.llSuiJiLianXi = finder.castView(view, R.id.ll_SuiJiLianXi, "field 'llSuiJiLianXi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhuan_xiang_lian_xi, "field 'llZhuanXiangLianXi' and method 'onViewClicked'");
    target.llZhuanXiangLianXi = finder.castView(view, R.id.ll_zhuan_xiang_lian_xi, "field 'llZhuanXiangLianXi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cuo_ti_shou_cang, "field 'llCuoTiShouCang' and method 'onViewClicked'");
    target.llCuoTiShouCang = finder.castView(view, R.id.ll_cuo_ti_shou_cang, "field 'llCuoTiShouCang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tu_biao_ji_qiao, "field 'llTuBiaoJiQiao' and method 'onViewClicked'");
    target.llTuBiaoJiQiao = finder.castView(view, R.id.ll_tu_biao_ji_qiao, "field 'llTuBiaoJiQiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_li_lun_ji_shi, "field 'llLiLunJiShi' and method 'onViewClicked'");
    target.llLiLunJiShi = finder.castView(view, R.id.ll_li_lun_ji_shi, "field 'llLiLunJiShi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart, the two RecyclerViews and the analysis containers are bound without listeners;
    // the fragment fills them in setCuoTiChart.
    view = finder.findRequiredView(source, R.id.chart_fen_xi, "field 'chartFenXi'");
    target.chartFenXi = finder.castView(view, R.id.chart_fen_xi, "field 'chartFenXi'");
    view = finder.findRequiredView(source, R.id.rv_legend, "field 'rvLegend'");
    target.rvLegend = finder.castView(view, R.id.rv_legend, "field 'rvLegend'");
    view = finder.findRequiredView(source, R.id.tv_chart_des, "field 'tvChartDes'");
    target.tvChartDes = finder.castView(view, R.id.tv_chart_des, "field 'tvChartDes'");
    view = finder.findRequiredView(source, R.id.rv_special, "field 'rvSpecial'");
    target.rvSpecial = finder.castView(view, R.id.rv_special, "field 'rvSpecial'");
    view = finder.findRequiredView(source, R.id.ll_cuo_ti_fen_xi, "field 'llCuoTiFenXi'");
    target.llCuoTiFenXi = finder.castView(view, R.id.ll_cuo_ti_fen_xi, "field 'llCuoTiFenXi'");
    view = finder.findRequiredView(source, R.id.ll_li_lun, "field 'llLiLun'");
    target.llLiLun = finder.castView(view, R.id.ll_li_lun, "field 'llLiLun'");
    view = finder.findRequiredView(source, R.id.ll_error_fen_xi, "field 'llErrorFenXi'");
    target.llErrorFenXi = finder.castView(view, R.id.ll_error_fen_xi, "field 'llErrorFenXi'");
    // The three text buttons in the analysis area forward to the same onViewClicked as the row
    // layouts; the fragment separates them by view id.
    view = finder.findRequiredView(source, R.id.tv_zhuan_xiang_lian_xi, "field 'tvZhuanXiangLianXi' and method 'onViewClicked'");
    target.tvZhuanXiangLianXi = finder.castView(view, R.id.tv_zhuan_xiang_lian_xi, "field 'tvZhuanXiangLianXi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qiang_hua_lian_xi, "field 'tvQiangHuaLianXi' and method 'onViewClicked'");
    target.tvQiangHuaLianXi = finder.castView(view, R.id.tv_qiang_hua_lian_xi, "field 'tvQiangHuaLianXi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cuo_ti_gong_gu, "field 'tvCuoTiGongGu' and method 'onViewClicked'");
    target.tvCuoTiGongGu = finder.castView(view, R.id.tv_cuo_ti_gong_gu, "field 'tvCuoTiGongGu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress text and the dashboard are written by the fragment's setYuCeChart.
    view = finder.findRequiredView(source, R.id.tv_jin_du, "field 'tvJinDu'");
    target.tvJinDu = finder.castView(view, R.id.tv_jin_du, "field 'tvJinDu'");
    view = finder.findRequiredView(source, R.id.ll_jin_du_biao, "field 'llJinDuBiao'");
    target.llJinDuBiao = finder.castView(view, R.id.ll_jin_du_biao, "field 'llJinDuBiao'");
    view = finder.findRequiredView(source, R.id.dashboard_view, "field 'dashboardView'");
    target.dashboardView = finder.castView(view, R.id.dashboard_view, "field 'dashboardView'");
  }

  /**
   * Nulls each of the 27 fields assigned in bind, so the fragment keeps no reference to a view
   * hierarchy that has been destroyed.
   */
  @Override
  public void unbind(T target) {
    target.tvExamNum = null;
    target.tvPractice = null;
    target.tvPracticeRate = null;
    target.tvSuccessRote = null;
    target.tvMoNiKaoShi = null;
    target.tvPingJunFen = null;
    target.llMoNiKaoShi = null;
    target.tvShunXuLianXi = null;
    target.llShunXuLianXi = null;
    target.llSuiJiLianXi = null;
    target.llZhuanXiangLianXi = null;
    target.llCuoTiShouCang = null;
    target.llTuBiaoJiQiao = null;
    target.llLiLunJiShi = null;
    target.chartFenXi = null;
    target.rvLegend = null;
    target.tvChartDes = null;
    target.rvSpecial = null;
    target.llCuoTiFenXi = null;
    target.llLiLun = null;
    target.llErrorFenXi = null;
    target.tvZhuanXiangLianXi = null;
    target.tvQiangHuaLianXi = null;
    target.tvCuoTiGongGu = null;
    target.tvJinDu = null;
    target.llJinDuBiao = null;
    target.dashboardView = null;
  }
}
