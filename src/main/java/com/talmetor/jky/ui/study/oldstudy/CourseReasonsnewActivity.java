/*
 * Shows the results of a course booking passed in through the "courseRslist" intent extra. A
 * header sentence is built from the first result's start date and subject name, and the whole list
 * is handed to CourseReasonnewAdapter. onCreate sets the title first and then fills in the data.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.oldstudy.CourseScheduleDTO;
import com.talmetor.jky.beans.oldstudy.RSValueNewDTO;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CourseReasonsnewActivity extends BaseActivity {
	@Bind(R.id.hopecourse_lv)
	ListView mHopecourse_lv;
	@Bind(R.id.tip_tv)
	TextView tip_tv;
	CourseReasonnewAdapter mAdapter;
	/**
	 * Stays an empty list when the intent carries no extras, so the adapter then shows no rows.
	 */
	List<RSValueNewDTO<CourseScheduleDTO>> rsValueNewDTOList = new ArrayList<RSValueNewDTO<CourseScheduleDTO>>();

	@Override
	public void initPresenter() {

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}
	
	private void initData() {
		if (null != getIntent().getExtras()) {
			Bundle bundle = getIntent().getExtras();
			rsValueNewDTOList = (List<RSValueNewDTO<CourseScheduleDTO>>) bundle
					.get("courseRslist");
			// The header uses only the first result, so it assumes every result shares its date
			// and subject.
			String date = rsValueNewDTOList.get(0).getReturnValue().getStartTime();
			String courseSubjectName = rsValueNewDTOList.get(0).getReturnValue().getCourseSubjectName();
			// The start time is expected to be "year-month-day" followed by a space; the three
			// date parts are rejoined with the year, month and day characters.
			String[] day = date.split(" ")[0].split("-");
			String times = day[0] + "年" + day[1] +"月"+ day[2]+"日";
			tip_tv.setText("您于" + times + "，预约" + courseSubjectName + "课程结果如下：");
		}
		mAdapter = new CourseReasonnewAdapter(this, rsValueNewDTOList);
		mHopecourse_lv.setAdapter(mAdapter);
	}

	private void initView() {
		new TitleBar(this).setTitleText("预约课程结果");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_course_reasonsnew;
	}
}
