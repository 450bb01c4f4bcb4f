/*
 * Connects a StudySubjectThreeFragment to the views of its layout and routes their taps to its
 * onClick. The bind method runs through 46 view ids. For each id it looks up the view under
 * source, casts it to the type of the matching fragment field and stores it in that field. For
 * twelve of those views it also sets a click listener that calls target.onClick with the tapped
 * view. The unbind method sets each of those 46 fields back to null, so bind has to run before the
 * fragment reads any bound field, and unbind belongs after the views are gone.
 */
package com.talmetor.jky.ui.study.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

// Generated code from Butter Knife. Do not modify!
public class StudySubjectThreeFragment$$ViewBinder<T extends StudySubjectThreeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if any of the 46 ids is absent from source, or a view cannot be
   * cast to its field's type, binding stops with an exception whose text includes the quoted
   * description, and the fields after it stay unset. The single local view is reused for each
   * step, and each listener is attached to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error message. For ids that also get a click
    // listener it names the method too, so the message shows both the field and the onClick
    // binding.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    // castView takes its target type from the field being assigned. An ll_root view that was not a
    // LinearLayout would fail here, not later inside the fragment.
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    // This is the first of twelve views whose taps are forwarded. The set of ids matches the
    // @OnClick list on the fragment's onClick, which switches on view.getId() to decide what each
    // tap does.
    view = finder.findRequiredView(source, R.id.tv_training_records, "field 'tvTrainingRecords' and method 'onClick'");
    target.tvTrainingRecords = finder.castView(view, R.id.tv_training_records, "field 'tvTrainingRecords'");
    // DebouncingOnClickListener blocks further clicks until the main thread re-enables it. A fast
    // double tap, or taps on two debounced views in the same frame, therefore reach doClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The tapped view is passed through unchanged, so onClick can tell the sources apart by
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_no_exclusive_handle, "field 'ivNoExclusiveHandle'");
    target.ivNoExclusiveHandle = finder.castView(view, R.id.iv_no_exclusive_handle, "field 'ivNoExclusiveHandle'");
    view = finder.findRequiredView(source, R.id.today_course_rv, "field 'todayCourseRv'");
    target.todayCourseRv = finder.castView(view, R.id.today_course_rv, "field 'todayCourseRv'");
    // The toggle icon for the today-course list. In the fragment a tap on it runs the
    // expand/collapse animation.
    view = finder.findRequiredView(source, R.id.iv_open_list, "field 'ivOpenList' and method 'onClick'");
    target.ivOpenList = finder.castView(view, R.id.iv_open_list, "field 'ivOpenList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open_gone_line, "field 'tvOpenGoneLine' and method 'onClick'");
    target.tvOpenGoneLine = finder.castView(view, R.id.tv_open_gone_line, "field 'tvOpenGoneLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_list, "field 'tvOneList'");
    target.tvOneList = finder.castView(view, R.id.tv_one_list, "field 'tvOneList'");
    view = finder.findRequiredView(source, R.id.tv_bottom_fill, "field 'tvBottomFill' and method 'onClick'");
    target.tvBottomFill = finder.castView(view, R.id.tv_bottom_fill, "field 'tvBottomFill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exclusive_coach, "field 'llExclusiveCoach'");
    target.llExclusiveCoach = finder.castView(view, R.id.ll_exclusive_coach, "field 'llExclusiveCoach'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_title, "field 'tvExclusiveCoachTitle'");
    target.tvExclusiveCoachTitle = finder.castView(view, R.id.tv_exclusive_coach_title, "field 'tvExclusiveCoachTitle'");
    view = finder.findRequiredView(source, R.id.iv_coach_head, "field 'ivCoachHead' and method 'onClick'");
    target.ivCoachHead = finder.castView(view, R.id.iv_coach_head, "field 'ivCoachHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_coach_sex, "field 'ivCoachSex'");
    target.ivCoachSex = finder.castView(view, R.id.iv_coach_sex, "field 'ivCoachSex'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_name, "field 'tvExclusiveCoachName'");
    target.tvExclusiveCoachName = finder.castView(view, R.id.tv_exclusive_coach_name, "field 'tvExclusiveCoachName'");
    view = finder.findRequiredView(source, R.id.tv_coach_star, "field 'tvCoachStar'");
    target.tvCoachStar = finder.castView(view, R.id.tv_coach_star, "field 'tvCoachStar'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_year, "field 'tvExclusiveCoachYear'");
    target.tvExclusiveCoachYear = finder.castView(view, R.id.tv_exclusive_coach_year, "field 'tvExclusiveCoachYear'");
    view = finder.findRequiredView(source, R.id.iv_subject_two, "field 'ivSubjectTwo'");
    target.ivSubjectTwo = finder.castView(view, R.id.iv_subject_two, "field 'ivSubjectTwo'");
    view = finder.findRequiredView(source, R.id.iv_subject_three, "field 'ivSubjectThree'");
    target.ivSubjectThree = finder.castView(view, R.id.iv_subject_three, "field 'ivSubjectThree'");
    view = finder.findRequiredView(source, R.id.rv_coach_info, "field 'rvCoachInfo' and method 'onClick'");
    target.rvCoachInfo = finder.castView(view, R.id.rv_coach_info, "field 'rvCoachInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_about, "field 'tvExclusiveCoachAbout' and method 'onClick'");
    target.tvExclusiveCoachAbout = finder.castView(view, R.id.tv_exclusive_coach_about, "field 'tvExclusiveCoachAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_spare_time, "field 'tvExclusiveCoachSpareTime'");
    target.tvExclusiveCoachSpareTime = finder.castView(view, R.id.tv_exclusive_coach_spare_time, "field 'tvExclusiveCoachSpareTime'");
    view = finder.findRequiredView(source, R.id.ll_exclusive_coach_group, "field 'llExclusiveCoachGroup'");
    target.llExclusiveCoachGroup = finder.castView(view, R.id.ll_exclusive_coach_group, "field 'llExclusiveCoachGroup'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_group_title, "field 'tvExclusiveCoachGroupTitle'");
    target.tvExclusiveCoachGroupTitle = finder.castView(view, R.id.tv_exclusive_coach_group_title, "field 'tvExclusiveCoachGroupTitle'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_group_name, "field 'tvExclusiveCoachGroupName'");
    target.tvExclusiveCoachGroupName = finder.castView(view, R.id.tv_exclusive_coach_group_name, "field 'tvExclusiveCoachGroupName'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_num, "field 'tvExclusiveCoachNum'");
    target.tvExclusiveCoachNum = finder.castView(view, R.id.tv_exclusive_coach_num, "field 'tvExclusiveCoachNum'");
    view = finder.findRequiredView(source, R.id.rv_coach_group_info, "field 'rvCoachGroupInfo'");
    target.rvCoachGroupInfo = finder.castView(view, R.id.rv_coach_group_info, "field 'rvCoachGroupInfo'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_group_about, "field 'tvExclusiveCoachGroupAbout' and method 'onClick'");
    target.tvExclusiveCoachGroupAbout = finder.castView(view, R.id.tv_exclusive_coach_group_about, "field 'tvExclusiveCoachGroupAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_class, "field 'llAboutClass'");
    target.llAboutClass = finder.castView(view, R.id.ll_about_class, "field 'llAboutClass'");
    view = finder.findRequiredView(source, R.id.tv_about_class_title, "field 'tvAboutClassTitle'");
    target.tvAboutClassTitle = finder.castView(view, R.id.tv_about_class_title, "field 'tvAboutClassTitle'");
    view = finder.findRequiredView(source, R.id.iv_about_class_head, "field 'ivAboutClassHead'");
    target.ivAboutClassHead = finder.castView(view, R.id.iv_about_class_head, "field 'ivAboutClassHead'");
    view = finder.findRequiredView(source, R.id.iv_about_class_sex, "field 'ivAboutClassSex'");
    target.ivAboutClassSex = finder.castView(view, R.id.iv_about_class_sex, "field 'ivAboutClassSex'");
    view = finder.findRequiredView(source, R.id.tv_today_course_hour, "field 'tvTodayCourseHour'");
    target.tvTodayCourseHour = finder.castView(view, R.id.tv_today_course_hour, "field 'tvTodayCourseHour'");
    view = finder.findRequiredView(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'");
    target.tvSurplusHour = finder.castView(view, R.id.tv_surplus_hour, "field 'tvSurplusHour'");
    view = finder.findRequiredView(source, R.id.tv_about_class, "field 'tvAboutClass' and method 'onClick'");
    target.tvAboutClass = finder.castView(view, R.id.tv_about_class, "field 'tvAboutClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exclusive_handler, "field 'llExclusiveHandler'");
    target.llExclusiveHandler = finder.castView(view, R.id.ll_exclusive_handler, "field 'llExclusiveHandler'");
    view = finder.findRequiredView(source, R.id.tv_learning_vehicle_video, "field 'tvLearningVehicleVideo' and method 'onClick'");
    target.tvLearningVehicleVideo = finder.castView(view, R.id.tv_learning_vehicle_video, "field 'tvLearningVehicleVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_train_back, "field 'tvTrainBack' and method 'onClick'");
    target.tvTrainBack = finder.castView(view, R.id.tv_train_back, "field 'tvTrainBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_analysis_report, "field 'tvAnalysisReport' and method 'onClick'");
    target.tvAnalysisReport = finder.castView(view, R.id.tv_analysis_report, "field 'tvAnalysisReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here to the end of bind, the exam and class-hour views are bound for display only,
    // without listeners. The fragment fills them from presenter callbacks.
    view = finder.findRequiredView(source, R.id.tv_exam_title_name, "field 'tvExamTitleName'");
    target.tvExamTitleName = finder.castView(view, R.id.tv_exam_title_name, "field 'tvExamTitleName'");
    view = finder.findRequiredView(source, R.id.tv_exam_time, "field 'tvExamTime'");
    target.tvExamTime = finder.castView(view, R.id.tv_exam_time, "field 'tvExamTime'");
    view = finder.findRequiredView(source, R.id.tv_exam_num, "field 'tvExamNum'");
    target.tvExamNum = finder.castView(view, R.id.tv_exam_num, "field 'tvExamNum'");
    view = finder.findRequiredView(source, R.id.ll_exam, "field 'llExam'");
    target.llExam = finder.castView(view, R.id.ll_exam, "field 'llExam'");
    view = finder.findRequiredView(source, R.id.tv_current_hour, "field 'tvCurrentHour'");
    target.tvCurrentHour = finder.castView(view, R.id.tv_current_hour, "field 'tvCurrentHour'");
    view = finder.findRequiredView(source, R.id.tv_all_hour, "field 'tvAllHour'");
    target.tvAllHour = finder.castView(view, R.id.tv_all_hour, "field 'tvAllHour'");
    view = finder.findRequiredView(source, R.id.ll_hour, "field 'llHour'");
    target.llHour = finder.castView(view, R.id.ll_hour, "field 'llHour'");
  }

  /**
   * Clears each field set in bind, in the same order. After this call any fragment code that
   * touches a bound view would hit a null reference, so it has to run after the fragment stops
   * using its views.
   */
  @Override public void unbind(T target) {
    target.llRoot = null;
    target.llTop = null;
    target.tvTrainingRecords = null;
    target.flContent = null;
    target.ivNoExclusiveHandle = null;
    target.todayCourseRv = null;
    target.ivOpenList = null;
    target.tvOpenGoneLine = null;
    target.tvOneList = null;
    target.tvBottomFill = null;
    target.llExclusiveCoach = null;
    target.tvExclusiveCoachTitle = null;
    target.ivCoachHead = null;
    target.ivCoachSex = null;
    target.tvExclusiveCoachName = null;
    target.tvCoachStar = null;
    target.tvExclusiveCoachYear = null;
    target.ivSubjectTwo = null;
    target.ivSubjectThree = null;
    target.rvCoachInfo = null;
    target.tvExclusiveCoachAbout = null;
    target.tvExclusiveCoachSpareTime = null;
    target.llExclusiveCoachGroup = null;
    target.tvExclusiveCoachGroupTitle = null;
    target.tvExclusiveCoachGroupName = null;
    target.tvExclusiveCoachNum = null;
    target.rvCoachGroupInfo = null;
    target.tvExclusiveCoachGroupAbout = null;
    target.llAboutClass = null;
    target.tvAboutClassTitle = null;
    target.ivAboutClassHead = null;
    target.ivAboutClassSex = null;
    target.tvTodayCourseHour = null;
    target.tvSurplusHour = null;
    target.tvAboutClass = null;
    target.llExclusiveHandler = null;
    target.tvLearningVehicleVideo = null;
    target.tvTrainBack = null;
    target.tvAnalysisReport = null;
    target.tvExamTitleName = null;
    target.tvExamTime = null;
    target.tvExamNum = null;
    target.llExam = null;
    target.tvCurrentHour = null;
    target.tvAllHour = null;
    // This is the last of the 46 assignments. A field added to bind must also be cleared here, or
    // the fragment keeps a reference to a view that is no longer in use.
    target.llHour = null;
  }
}
