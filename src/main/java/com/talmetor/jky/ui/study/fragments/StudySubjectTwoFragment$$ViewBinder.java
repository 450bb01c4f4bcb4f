/*
 * Connects the views of the subject-two study layout to the fields of StudySubjectTwoFragment and
 * attaches its click handling. bind searches each required id inside source through the Finder,
 * casts the view to the field's declared type and stores it on target. For views that take clicks,
 * bind also adds a DebouncingOnClickListener that forwards to target.onClick, where a switch on
 * the view id picks the action. unbind clears the same fields again. bind must run once the layout
 * exists and before any fragment code reads these fields.
 */
package com.talmetor.jky.ui.study.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * The type parameter accepts StudySubjectTwoFragment or a subclass. The fields are written
 * directly, which works because they are package-private and this class is in the same package.
 */
@SuppressWarnings("all")
public class StudySubjectTwoFragment$$ViewBinder<T extends com.talmetor.jky.ui.study.fragments.StudySubjectTwoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that is searched, and finder decides how it is searched. findRequiredView
   * and castView throw at the first id that is missing or has the wrong type, so binding stops
   * there: the fields bound before it keep their views and the later ones stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view just found,
    // before the next lookup overwrites the variable.
    View view;
    // The quoted description is used only to name the field, and the method if there is one, in
    // the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    // A click here reaches the tv_training_records case of onClick, which opens
    // TrainingRecordsActivity.
    view = finder.findRequiredView(source, R.id.tv_training_records, "field 'tvTrainingRecords' and method 'onClick'");
    target.tvTrainingRecords = finder.castView(view, R.id.tv_training_records, "field 'tvTrainingRecords'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. That gate is shared by every debounced view, so a quick
    // double tap, even across two buttons, runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so only the view's id
        // decides what happens.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_no_exclusive_handle, "field 'ivNoExclusiveHandle'");
    target.ivNoExclusiveHandle = finder.castView(view, R.id.iv_no_exclusive_handle, "field 'ivNoExclusiveHandle'");
    // This is the RecyclerView whose height startAnm animates between a single row and the
    // expanded list.
    view = finder.findRequiredView(source, R.id.today_course_rv, "field 'todayCourseRv'");
    target.todayCourseRv = finder.castView(view, R.id.today_course_rv, "field 'todayCourseRv'");
    // ivOpenList toggles the list: onClick calls startAnm without conditions, so it expands a
    // collapsed list and collapses an expanded one.
    view = finder.findRequiredView(source, R.id.iv_open_list, "field 'ivOpenList' and method 'onClick'");
    target.ivOpenList = finder.castView(view, R.id.iv_open_list, "field 'ivOpenList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This line view is shown only while the list is expanded, and its click only collapses it,
    // because onClick checks isShow before calling startAnm.
    view = finder.findRequiredView(source, R.id.tv_open_gone_line, "field 'tvOpenGoneLine' and method 'onClick'");
    target.tvOpenGoneLine = finder.castView(view, R.id.tv_open_gone_line, "field 'tvOpenGoneLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_list, "field 'tvOneList'");
    target.tvOneList = finder.castView(view, R.id.tv_one_list, "field 'tvOneList'");
    // The bottom filler follows the same rule as the top line: it is visible while the list is
    // expanded and its click only collapses the list.
    view = finder.findRequiredView(source, R.id.tv_bottom_fill, "field 'tvBottomFill' and method 'onClick'");
    target.tvBottomFill = finder.castView(view, R.id.tv_bottom_fill, "field 'tvBottomFill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three mode cards (coach, group, general booking) get no listener here. setCanAboutClass
    // only changes their clickable flag, and setMode chooses which card is visible.
    view = finder.findRequiredView(source, R.id.ll_exclusive_coach, "field 'llExclusiveCoach'");
    target.llExclusiveCoach = finder.castView(view, R.id.ll_exclusive_coach, "field 'llExclusiveCoach'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_title, "field 'tvExclusiveCoachTitle'");
    target.tvExclusiveCoachTitle = finder.castView(view, R.id.tv_exclusive_coach_title, "field 'tvExclusiveCoachTitle'");
    // Tapping the coach photo asks for the CALL_PHONE permission, then callPhone shows a
    // confirmation dialog for coachPhone.
    view = finder.findRequiredView(source, R.id.iv_coach_head, "field 'ivCoachHead' and method 'onClick'");
    target.ivCoachHead = finder.castView(view, R.id.iv_coach_head, "field 'ivCoachHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The whole coach info block takes the same phone path as the photo, through a shared case in
    // onClick.
    view = finder.findRequiredView(source, R.id.rv_coach_info, "field 'rvCoachInfo' and method 'onClick'");
    target.rvCoachInfo = finder.castView(view, R.id.rv_coach_info, "field 'rvCoachInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This opens CoachModeAboutClassActivity only when returnArrangeCourseType has stored a
    // coachId; otherwise a toast is shown.
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_about, "field 'tvExclusiveCoachAbout' and method 'onClick'");
    target.tvExclusiveCoachAbout = finder.castView(view, R.id.tv_exclusive_coach_about, "field 'tvExclusiveCoachAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_spare_time, "field 'tvExclusiveCoachSpareTime'");
    target.tvExclusiveCoachSpareTime = finder.castView(view, R.id.tv_exclusive_coach_spare_time, "field 'tvExclusiveCoachSpareTime'");
    // Every "view course services" button opens the confirmation screen with showMenu false. The
    // confirm buttons bound below pass true instead.
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_view_course_services, "field 'tvExclusiveCoachViewCourseServices' and method 'onClick'");
    target.tvExclusiveCoachViewCourseServices = finder.castView(view, R.id.tv_exclusive_coach_view_course_services, "field 'tvExclusiveCoachViewCourseServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setServicesConfirmationTv keeps each confirm button and its view button in opposite states,
    // so at most one of the pair is visible.
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_confirmation_course_services, "field 'tvExclusiveCoachConfirmationCourseServices' and method 'onClick'");
    target.tvExclusiveCoachConfirmationCourseServices = finder.castView(view, R.id.tv_exclusive_coach_confirmation_course_services, "field 'tvExclusiveCoachConfirmationCourseServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are the views of the coach-group card, filled when arrangeType is "coachGroup".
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
    // This opens CoachGroupListActivity with the stored group's name and id, or shows a toast when
    // the id is 0.
    view = finder.findRequiredView(source, R.id.tv_exclusive_coach_group_about, "field 'tvExclusiveCoachGroupAbout' and method 'onClick'");
    target.tvExclusiveCoachGroupAbout = finder.castView(view, R.id.tv_exclusive_coach_group_about, "field 'tvExclusiveCoachGroupAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exclusive_group_view_course_services, "field 'tvExclusiveGroupViewCourseServices' and method 'onClick'");
    target.tvExclusiveGroupViewCourseServices = finder.castView(view, R.id.tv_exclusive_group_view_course_services, "field 'tvExclusiveGroupViewCourseServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exclusive_group_confirmation_course_services, "field 'tvExclusiveGroupConfirmationCourseServices' and method 'onClick'");
    target.tvExclusiveGroupConfirmationCourseServices = finder.castView(view, R.id.tv_exclusive_group_confirmation_course_services, "field 'tvExclusiveGroupConfirmationCourseServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are the views of the general booking card, shown when courseModeState is 2.
    view = finder.findRequiredView(source, R.id.ll_about_class, "field 'llAboutClass'");
    target.llAboutClass = finder.castView(view, R.id.ll_about_class, "field 'llAboutClass'");
    view = finder.findRequiredView(source, R.id.tv_about_class_title, "field 'tvAboutClassTitle'");
    target.tvAboutClassTitle = finder.castView(view, R.id.tv_about_class_title, "field 'tvAboutClassTitle'");
    view = finder.findRequiredView(source, R.id.tv_about_view_course_services, "field 'tvAboutViewCourseServices' and method 'onClick'");
    target.tvAboutViewCourseServices = finder.castView(view, R.id.tv_about_view_course_services, "field 'tvAboutViewCourseServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_confirmation_course_services, "field 'tvAboutConfirmationCourseServices' and method 'onClick'");
    target.tvAboutConfirmationCourseServices = finder.castView(view, R.id.tv_about_confirmation_course_services, "field 'tvAboutConfirmationCourseServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_about_class_head, "field 'ivAboutClassHead'");
    target.ivAboutClassHead = finder.castView(view, R.id.iv_about_class_head, "field 'ivAboutClassHead'");
    view = finder.findRequiredView(source, R.id.iv_about_class_sex, "field 'ivAboutClassSex'");
    target.ivAboutClassSex = finder.castView(view, R.id.iv_about_class_sex, "field 'ivAboutClassSex'");
    // The booked and remaining hour texts are written by returnArrangeCourseType from its total
    // and used hour counts.
    view = finder.findRequiredView(source, R.id.tv_today_course_hour, "field 'tvTodayCourseHour'");
    target.tvTodayCourseHour = finder.castView(view, R.id.tv_today_course_hour, "field 'tvTodayCourseHour'");
    view = finder.findRequiredView(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'");
    target.tvSurplusHour = finder.castView(view, R.id.tv_surplus_hour, "field 'tvSurplusHour'");
    // The booking button opens AboutClassActivity for course2. initData shows or hides it
    // according to the school setting.
    view = finder.findRequiredView(source, R.id.tv_about_class, "field 'tvAboutClass' and method 'onClick'");
    target.tvAboutClass = finder.castView(view, R.id.tv_about_class, "field 'tvAboutClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The handler panel is shown only when the stored center-control flag is "1"; otherwise
    // ivNoExclusiveHandle is shown instead.
    view = finder.findRequiredView(source, R.id.ll_exclusive_handler, "field 'llExclusiveHandler'");
    target.llExclusiveHandler = finder.castView(view, R.id.ll_exclusive_handler, "field 'llExclusiveHandler'");
    // This opens the teaching video list only when the TOKEN preference is non-empty. setFaChe
    // also sets its top icon from isHaveCar.
    view = finder.findRequiredView(source, R.id.tv_learning_vehicle_video, "field 'tvLearningVehicleVideo' and method 'onClick'");
    target.tvLearningVehicleVideo = finder.castView(view, R.id.tv_learning_vehicle_video, "field 'tvLearningVehicleVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This opens GraduationAssessmentActivity. setFaChe sets its top icon from isCollectionCar.
    view = finder.findRequiredView(source, R.id.tv_train_back, "field 'tvTrainBack' and method 'onClick'");
    target.tvTrainBack = finder.castView(view, R.id.tv_train_back, "field 'tvTrainBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This opens TrainingAnalysisReportActivity without passing any data.
    view = finder.findRequiredView(source, R.id.tv_analysis_report, "field 'tvAnalysisReport' and method 'onClick'");
    target.tvAnalysisReport = finder.castView(view, R.id.tv_analysis_report, "field 'tvAnalysisReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exam texts are filled by returnArrangeCourseType, and only when its bean carries an
    // exam.
    view = finder.findRequiredView(source, R.id.tv_exam_title_name, "field 'tvExamTitleName'");
    target.tvExamTitleName = finder.castView(view, R.id.tv_exam_title_name, "field 'tvExamTitleName'");
    view = finder.findRequiredView(source, R.id.tv_exam_time, "field 'tvExamTime'");
    target.tvExamTime = finder.castView(view, R.id.tv_exam_time, "field 'tvExamTime'");
    view = finder.findRequiredView(source, R.id.tv_exam_num, "field 'tvExamNum'");
    target.tvExamNum = finder.castView(view, R.id.tv_exam_num, "field 'tvExamNum'");
    // When an exam exists, this card replaces whichever mode card setMode had just shown.
    view = finder.findRequiredView(source, R.id.ll_exam, "field 'llExam'");
    target.llExam = finder.castView(view, R.id.ll_exam, "field 'llExam'");
    view = finder.findRequiredView(source, R.id.tv_exam_view_course_services, "field 'tvExamViewCourseServices' and method 'onClick'");
    target.tvExamViewCourseServices = finder.castView(view, R.id.tv_exam_view_course_services, "field 'tvExamViewCourseServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exam_confirmation_course_services, "field 'tvExamConfirmationCourseServices' and method 'onClick'");
    target.tvExamConfirmationCourseServices = finder.castView(view, R.id.tv_exam_confirmation_course_services, "field 'tvExamConfirmationCourseServices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress counters are filled by returnQueryCourseProgress from the first entry of its
    // list, or reset to zero.
    view = finder.findRequiredView(source, R.id.tv_current_hour, "field 'tvCurrentHour'");
    target.tvCurrentHour = finder.castView(view, R.id.tv_current_hour, "field 'tvCurrentHour'");
    view = finder.findRequiredView(source, R.id.tv_all_hour, "field 'tvAllHour'");
    target.tvAllHour = finder.castView(view, R.id.tv_all_hour, "field 'tvAllHour'");
    view = finder.findRequiredView(source, R.id.ll_hour, "field 'llHour'");
    target.llHour = finder.castView(view, R.id.ll_hour, "field 'llHour'");
    view = finder.findRequiredView(source, R.id.ll_exclusive_handler_inside, "field 'llExclusiveHandlerInside'");
    target.llExclusiveHandlerInside = finder.castView(view, R.id.ll_exclusive_handler_inside, "field 'llExclusiveHandlerInside'");
    // This panel replaces the handler panel only in the branch of initData that checks the stored
    // mobile number.
    view = finder.findRequiredView(source, R.id.ll_fache, "field 'llFaChe'");
    target.llFaChe = finder.castView(view, R.id.ll_fache, "field 'llFaChe'");
    // The dispatch button reloads the card number and requests the user's tasks with type 1.
    // setFaChe later acts on type 1 by calling callforcar with faCheTaskId.
    view = finder.findRequiredView(source, R.id.tv_fa_che, "field 'tvFaChe' and method 'onClick'");
    target.tvFaChe = finder.castView(view, R.id.tv_fa_che, "field 'tvFaChe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The collect button follows the same path with type 2, which setFaChe turns into a callforcar
    // with shouCheTaskId.
    view = finder.findRequiredView(source, R.id.tv_shou_che, "field 'tvShouChe' and method 'onClick'");
    target.tvShouChe = finder.castView(view, R.id.tv_shou_che, "field 'tvShouChe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. The listeners added in bind stay on
   * the views and still hold target. Fragment code that runs after this sees these fields as null.
   */
  @Override
  public void unbind(T target) {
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
    target.tvExclusiveCoachViewCourseServices = null;
    target.tvExclusiveCoachConfirmationCourseServices = null;
    target.llExclusiveCoachGroup = null;
    target.tvExclusiveCoachGroupTitle = null;
    target.tvExclusiveCoachGroupName = null;
    target.tvExclusiveCoachNum = null;
    target.rvCoachGroupInfo = null;
    target.tvExclusiveCoachGroupAbout = null;
    target.tvExclusiveGroupViewCourseServices = null;
    target.tvExclusiveGroupConfirmationCourseServices = null;
    target.llAboutClass = null;
    target.tvAboutClassTitle = null;
    target.tvAboutViewCourseServices = null;
    target.tvAboutConfirmationCourseServices = null;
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
    target.tvExamViewCourseServices = null;
    target.tvExamConfirmationCourseServices = null;
    target.tvCurrentHour = null;
    target.tvAllHour = null;
    target.llHour = null;
    target.llExclusiveHandlerInside = null;
    target.llFaChe = null;
    target.tvFaChe = null;
    target.tvShouChe = null;
  }
}
