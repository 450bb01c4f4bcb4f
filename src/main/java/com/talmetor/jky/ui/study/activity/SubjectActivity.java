/*
 * Lets the user pick subjects from a list fetched for the logged-in student and saves the picks
 * into the locally stored study-hope record. onCreate binds views, sets up the title bar and asks
 * the presenter for the course subjects using the saved token. returnStudentCourseSubject fills
 * customDataList, caches a code-to-name map and builds the adapter. Checked state lives in map,
 * keyed by list position and shared by the adapter and onViewClicked. onViewClicked joins the
 * checked codes into the stored StudentHope JSON, posts a refresh event and closes the screen.
 */
package com.talmetor.jky.ui.study.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.CustomData;
import com.talmetor.jky.beans.CourseSubject;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.SubjectAdapter;
import com.talmetor.jky.ui.study.contract.SubjectContract;
import com.talmetor.jky.ui.study.presenter.SubjectPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubjectActivity extends BaseActivity<SubjectPresenter> implements SubjectContract {


    /**
     * Maps a position in customDataList to its checked flag. Every position is seeded to false
     * when the list arrives, and the adapter is handed this same map to draw its checkmarks.
     */
    Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private SubjectAdapter subjectAdapter;

    @Bind(R.id.recyclerView_school_subject)
    RecyclerView recyclerViewSchoolSubject;
    /**
     * Maps subject code to subject name. It is serialized to JSON and cached per user once the
     * list loads.
     */
    HashMap<String, String> subjectMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject;
    }

    private TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The presenter answers through returnStudentCourseSubject.
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        mPresenter.getStudentCourseSubject(token);
    }

    private void initView() {
        titleBar = new TitleBar(this).setTitleText("科目");
        titleBar.setLeftIco(R.mipmap.back_icon)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The no-data state is preset here, but the view only stays visible when the fetched list
        // turns out empty.
        emptyView.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private List<CustomData> customDataList = new ArrayList<>();

    @OnClick(R.id.tv_subject_sure)
    public void onViewClicked() {
        String subjects = "";
        StringBuffer sb = new StringBuffer();
        // Codes are collected in the HashMap's iteration order, not in list order.
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                sb.append(customDataList.get(entry.getKey()).getCode() + ",");
            }
        }
        // Drops the trailing comma, so "1,3," becomes "1,3". With nothing checked sb is empty,
        // subjects stays "", and the stored subjects are overwritten with that empty string.
        if (sb.length() > 1) {
            subjects = sb.substring(0, sb.length() - 1);
        }

        // The key is the STUDENT_HOPE prefix plus the user id, so each user has their own record.
        // The existing record is read back first so that only its subjects field changes.
        String studentHopeStr = SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID));
        StudentHope studentHope;
        if (!StringUtils.isEmpty(studentHopeStr)) {
            studentHope = new Gson().fromJson(studentHopeStr, StudentHope.class);
        } else {
            studentHope = new StudentHope();
        }
        studentHope.setSubjects(subjects);
        String studentHopeJson = new Gson().toJson(studentHope);
        SharePreferencesUtils.putString(this, CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID), studentHopeJson);
        // The selection is only saved to local preferences here. Other screens learn about it
        // through this refresh event.
        EventBus.getDefault().post(new EventBusBean(CustomeString.STUDENT_HOPE_REFRESH));

        finish();
    }

    @Bind(R.id.emptyView)
    EmptyLayout emptyView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void returnStudentCourseSubject(List<CourseSubject> courseSubjectList) {
        // A null or empty result shows the empty view and builds no adapter, so map stays empty
        // and confirming saves an empty subject string.
        if (courseSubjectList != null && courseSubjectList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < courseSubjectList.size(); i++) {
                // Subjects with an empty name are skipped, so a position in customDataList need
                // not match the same index in courseSubjectList.
                if (!StringUtils.isEmpty(courseSubjectList.get(i).getSubjectName())) {
                    CustomData customData = new CustomData();
                    customData.setName(courseSubjectList.get(i).getSubjectName());
                    customData.setCode(courseSubjectList.get(i).getSubjectCode() + "");
                    customDataList.add(customData);
                    subjectMap.put(courseSubjectList.get(i).getSubjectCode() + "", courseSubjectList.get(i).getSubjectName());
                }
            }
            ACache aCache = ACache.get(SubjectActivity.this);
            String subjectMapJson = new Gson().toJson(subjectMap);
            // Cached under SUBJECT_MAP plus the user id, so the saved codes can later be turned
            // back into names.
            aCache.put(CustomeString.SUBJECT_MAP + SharePreferencesUtils.getString(CustomeString.USER_ID), subjectMapJson);

            recyclerViewSchoolSubject.setLayoutManager(new LinearLayoutManager(SubjectActivity.this));

            // Seeding runs after customDataList is filled, so every adapter position has a key.
            // The click handler's map.get(position) unboxes the value and depends on this.
            for (int i = 0; i < customDataList.size(); i++) {
                map.put(i, false);
            }

            subjectAdapter = new SubjectAdapter(R.layout.item_subject, customDataList);
            subjectAdapter.setCheckedMap(map);
            subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips the flag and redraws only the tapped row.
                    if (map.get(position)) {
                        map.put(position, false);
                    } else {
                        map.put(position, true);
                    }
                    subjectAdapter.setCheckedMap(map);
                    subjectAdapter.notifyItemChanged(position);
                }
            });
            recyclerViewSchoolSubject.setAdapter(subjectAdapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Another presenter callback. It posts the same refresh event and closes the screen without
     * writing any preferences.
     */
    @Override
    public void returnStudentHopeUpdate() {
        EventBus.getDefault().post(new EventBusBean(CustomeString.STUDENT_HOPE_REFRESH));

        finish();
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String msg) {

    }
}
