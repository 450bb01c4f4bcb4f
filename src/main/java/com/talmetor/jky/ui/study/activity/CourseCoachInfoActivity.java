/*
 * Shows one booking slot for a coach and lets the student confirm it. The slot arrives as a
 * CourseRecord in the intent. onCreate binds the views, then initView shows the confirm panel, and
 * then initData copies the record into fields and views. Subject radio buttons are labelled from
 * saved preferences, and the checked one decides courseSubject. Confirming sends the stored values
 * and preference ids to the presenter. The presenter answers through returnAddCourse, which
 * switches to the success panel, or through rerurnAddCourseFailReason, which only changes the
 * image and text.
 */
package com.talmetor.jky.ui.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.contract.CourseCoachInfoActivityContract;
import com.talmetor.jky.ui.study.presenter.CourseCoachInfoActivityPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CircleImageView;

/**
 * The class is marked deprecated. It implements the contract callbacks that its presenter calls
 * with booking results.
 */
@Deprecated
public class CourseCoachInfoActivity extends BaseActivity<CourseCoachInfoActivityPresenter>
        implements CourseCoachInfoActivityContract {

    @Bind(R.id.iv_result)
    ImageView ivResult;
    @Bind(R.id.ll_sure)
    LinearLayout llSure;
    @Bind(R.id.ll_success)
    LinearLayout llSuccess;
    @Bind(R.id.ci_coach_img)
    CircleImageView ciCoachImg;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.tv_license_plate)
    TextView tvLicensePlate;
    @Bind(R.id.tv_field)
    TextView tvField;
    @Bind(R.id.tv_course_date)
    TextView tvCourseDate;
    @Bind(R.id.tv_course_num)
    TextView tvCourseNum;
    @Bind(R.id.tv_course_time1)
    TextView tvCourseTime1;
    @Bind(R.id.tv_course_time2)
    TextView tvCourseTime2;
    @Bind(R.id.tv_subject_two)
    RadioButton tvSubjectTwo;
    @Bind(R.id.tv_subject_three)
    RadioButton tvSubjectThree;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_continue)
    TextView tvContinue;
    @Bind(R.id.tv_course_record)
    TextView tvCourseRecord;
    @Bind(R.id.tv_add_course_result)
    TextView tvAddCourseResult;
    @Bind(R.id.rg_subject)
    RadioGroup rgSubject;
    @Bind(R.id.rg_subject2)
    RadioGroup rgSubject2;
    @Bind(R.id.rg_subject3)
    RadioGroup rgSubject3;

    /**
     * These fields hold values copied from the CourseRecord in setCourseInfo, so addCourseSchedule
     * can send them later without reading the record again.
     */
    private String coachName;
    private String trainGroup;
    private String trainCode;
    private String trainDate;
    private String coachId;
    /**
     * This is the subject code that will be sent with the booking. setCourseInfo sets it, and the
     * radio group listener changes it.
     */
    private String courseSubject;
    private String licenseNumber;
    private String trainInformation;
    /**
     * These codes come from splitting the saved training stage at commas. Index 0 belongs to
     * tvSubjectTwo and index 1 to tvSubjectThree.
     */
    private String[] subjectCodes;
    CourseRecord courseRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_coach_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, because initView sets the visibility of llSure and
        // llSuccess.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initPresenter() {
        // This gives the presenter its view, which is where its results are sent.
        mPresenter.setVM(this);
    }

    /**
     * 从上个界面获取到相应的数据，初始化，包括学员的科目等
     */
    private void initData() {
        if (getIntent() != null) {
            // If the "courseRecord" extra is missing, no fields are set, and a later confirm sends
            // nulls.
            courseRecord = getIntent().getParcelableExtra("courseRecord");
            if (courseRecord != null) {
                setCourseInfo(courseRecord);
            }
        }
    }

    private void setCourseInfo(CourseRecord courseRecord) {
        // Appending "" turns the coach id into the string that the presenter's addCourse takes.
        coachId = courseRecord.getCoachId() + "";
        trainCode = courseRecord.getTrainCode();
        trainDate = courseRecord.getTrainDate();
        coachName = courseRecord.getCoachName();
        trainGroup = courseRecord.getTrainGroup();
        trainInformation = courseRecord.getTrainInformation();
        licenseNumber = courseRecord.getLicenseNumber();

        ImageLoaderUtils.loadImage(this, courseRecord.getHeadPortrait(), R.mipmap.default_head_img, ciCoachImg);
        tvCoachName.setText(courseRecord.getCoachName());
        tvLicensePlate.setText(courseRecord.getLicenseNumber());
        tvCourseTime1.setText(courseRecord.getTrainInformation());
        tvCourseDate.setText(trainDate);
        tvField.setText(courseRecord.getTrainingGroundName());

        String trainingStage = SharePreferencesUtils.getString(CustomeString.TRAINING_STAGE);
        String subjectNames = SharePreferencesUtils.getString(CustomeString.SUBJECT);

        // This keeps the whole stage string as the default. For example, a stored "2" stays "2",
        // while "2,3" is cut down to "2" just below.
        courseSubject = trainingStage;
        // The first button is checked before the listener is attached, so no change event fires.
        // The default must therefore match subjectCodes[0] by hand.
        tvSubjectTwo.setChecked(true);
        if (!StringUtils.isEmpty(trainingStage)) {
            subjectCodes = trainingStage.split(",");
            courseSubject = subjectCodes[0];
            // Two or more codes show the second button. For example, stage "2,3" with names "A,B"
            // gives buttons labelled A and B, and courseSubject becomes "2".
            if (trainingStage.split(",").length > 1) {
                tvSubjectThree.setVisibility(View.VISIBLE);
                // The saved subject names must have at least as many comma-separated entries as
                // there are codes. Otherwise the [1] lookup throws.
                tvSubjectTwo.setText(subjectNames.split(",")[0]);
                tvSubjectThree.setText(subjectNames.split(",")[1]);
            } else {
                tvSubjectThree.setVisibility(View.GONE);
                tvSubjectTwo.setText(subjectNames.split(",")[0]);
            }
        }

        rgSubject.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the second button in the example above sets courseSubject to "3", and
                // checking the first sets it back to "2".
                if (checkedId == R.id.tv_subject_two)
                    courseSubject = subjectCodes[0];
                else if (checkedId == R.id.tv_subject_three)
                    courseSubject = subjectCodes[1];
            }
        });

    }

    /**
     * 添加课程
     */
    private void addCourseSchedule() {
        // The student, school and license type are read from preferences at click time, not when
        // the screen opens.
        String studentId = SharePreferencesUtils.getString(CustomeString.ID);
        String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        String studentLicenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        String courseDate = trainDate;
        // The argument order must match the presenter's addCourse signature, because most of the
        // arguments are plain strings.
        mPresenter.addCourse(studentId, coachId, coachName, courseSubject, studentLicenseType,
                trainCode, schoolId, courseDate, trainInformation, licenseNumber);
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("预约确认");

        // The confirm panel starts visible and the success panel hidden. Only returnAddCourse
        // swaps them.
        llSure.setVisibility(View.VISIBLE);
        llSuccess.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void showErrorTip(ErrorType type, int status, String msg) {

    }
    @OnClick({R.id.tv_sure, R.id.tv_cancel, R.id.tv_continue, R.id.tv_course_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                addCourseSchedule();
                break;
            // Cancel and continue both just close the screen.
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_continue:
                finish();
                break;
            case R.id.tv_course_record:
                UiUtil.openActivity(CourseCoachInfoActivity.this, TrainingRecordsActivity.class);
                break;
        }
    }

    /**
     * The returned id is not used. Any successful reply swaps to the success panel with a fixed
     * message.
     */
    @Override
    public void returnAddCourse(Integer id) {
        ivResult.setImageResource(R.mipmap.course_success);
        llSure.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
        tvAddCourseResult.setText("预约成功，\n请按时练车");
    }

    /**
     * On failure the panels are not swapped. Only the result image and the server's message text
     * change.
     */
    @Override
    public void rerurnAddCourseFailReason(String msg) {
        ivResult.setImageResource(R.mipmap.course_fail);
        tvAddCourseResult.setText(msg);
    }
}
