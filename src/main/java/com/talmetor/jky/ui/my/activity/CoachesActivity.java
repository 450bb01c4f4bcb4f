/*
 * Lets the user pick several coaches and saves the choice. initData asks the presenter for coaches
 * using the stored token. Each result callback builds parallel structures keyed by row position:
 * choiceMap holds the selection flag and customDataList holds the code and name. It also builds
 * coachesMap from coach id to name, caches that map as JSON per user, and attaches a new adapter.
 * Taps flip entries in choiceMap. Confirming joins the selected codes, writes them into the stored
 * StudentHope JSON, posts a refresh event and returns the ids as the result.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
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
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.CoachesAdapter;
import com.talmetor.jky.ui.study.contract.CoachesActivityContract;
import com.talmetor.jky.ui.study.presenter.CoachesActivityPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择教练
 */
public class CoachesActivity extends BaseActivity<CoachesActivityPresenter> implements CoachesActivityContract {
    @Bind(R.id.recyclerView_coaches)
    RecyclerView recyclerViewCoaches;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    /**
     * Rows as reported by the presenter; a row's list position is its key in choiceMap and its
     * index in customDataList.
     */
    private List<SchoolEmployeeInfo> schoolEmployeeInfos;
    private CoachesAdapter coachesAdapter;
    /**
     * Position-indexed code and name pairs; onViewClicked looks up each selected position here to
     * get the coach code.
     */
    List<CustomData> customDataList = new ArrayList<>();
    /**
     * Coach id as text mapped to real name; it is serialized with Gson into the per-user cache.
     */
    HashMap<String, String> coachesMap = new HashMap<>();
    /**
     * Selection flag per row position; every loaded row starts false and each tap flips it.
     */
    Map<Integer, Boolean> choiceMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coaches;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // initView runs before initData so the list has its layout manager and the empty view its
        // no-data state before any result is shown.
        initData();
    }

    private void initData() {
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        mPresenter.queryCoachCanOrderCourse(token);
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("选择教练");
        // The no-data state is set once here; the callbacks below only switch the empty view's
        // visibility.
        emptyView.setErrorType(EmptyLayout.NODATA);
        recyclerViewCoaches.setLayoutManager(new LinearLayoutManager(this));
    }

    
    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @Override
    public void returnSchoolEmployeeInfo(PageInfo<SchoolEmployeeInfo> pageInfo) {
        if (schoolEmployeeInfos == null) {
            schoolEmployeeInfos = new ArrayList<>();
        }
        schoolEmployeeInfos = pageInfo.getList();
        // An empty page shows the empty view and leaves any existing adapter in place.
        if (schoolEmployeeInfos.size() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < schoolEmployeeInfos.size(); i++) {
                choiceMap.put(i, false);
                CustomData customData = new CustomData();
                customData.setCode(schoolEmployeeInfos.get(i).getId() + "");
                customData.setName(schoolEmployeeInfos.get(i).getRealName());
                customDataList.add(customData);
                coachesMap.put(schoolEmployeeInfos.get(i).getId() + "", schoolEmployeeInfos.get(i).getRealName());
            }
            // coachesMap goes into the disk cache as JSON under a key made of COACH_MAP followed
            // by the current user id.
            ACache aCache = ACache.get(this);
            String s = new Gson().toJson(coachesMap);
            aCache.put(CustomeString.COACH_MAP + SharePreferencesUtils.getString(CustomeString.USER_ID), s);
            coachesAdapter = new CoachesAdapter(R.layout.item_school_coach, schoolEmployeeInfos);
            // The adapter gets choiceMap itself; the listener sets it again after each toggle and
            // redraws only the tapped row.
            coachesAdapter.setCheckedMap(choiceMap);
            coachesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Example: with position 2 mapped to false, a tap on row 2 stores true and
                    // redraws that row; a second tap stores false again.
                    if (choiceMap.get(position)) {
                        choiceMap.put(position, false);
                    } else {
                        choiceMap.put(position, true);
                    }
                    coachesAdapter.setCheckedMap(choiceMap);
                    coachesAdapter.notifyItemChanged(position);
                }
            });
            recyclerViewCoaches.setAdapter(coachesAdapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void returnQueryCoachCanOrderCourse(List<SchoolEmployeeInfo> schoolEmployeeInfos) {
        if (this.schoolEmployeeInfos == null) {
            this.schoolEmployeeInfos = new ArrayList<>();
        }
        // addAll keeps rows from an earlier callback, and the loop below walks all of them from
        // index 0.
        this.schoolEmployeeInfos.addAll(schoolEmployeeInfos);
        if (this.schoolEmployeeInfos.size() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < this.schoolEmployeeInfos.size(); i++) {
                // Every row, old or new, is reset to unselected here.
                choiceMap.put(i, false);
                CustomData customData = new CustomData();
                customData.setCode(this.schoolEmployeeInfos.get(i).getId() + "");
                customData.setName(this.schoolEmployeeInfos.get(i).getRealName());
                customDataList.add(customData);
                coachesMap.put(this.schoolEmployeeInfos.get(i).getId() + "", this.schoolEmployeeInfos.get(i).getRealName());
            }
            ACache aCache = ACache.get(this);
            String s = new Gson().toJson(coachesMap);
            aCache.put(CustomeString.COACH_MAP + SharePreferencesUtils.getString(CustomeString.USER_ID), s);
            coachesAdapter = new CoachesAdapter(R.layout.item_school_coach, this.schoolEmployeeInfos);
            coachesAdapter.setCheckedMap(choiceMap);
            coachesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (choiceMap.get(position)) {
                        choiceMap.put(position, false);
                    } else {
                        choiceMap.put(position, true);
                    }
                    coachesAdapter.setCheckedMap(choiceMap);
                    coachesAdapter.notifyItemChanged(position);
                }
            });
            recyclerViewCoaches.setAdapter(coachesAdapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_coach_sure)
    public void onViewClicked() {
        // Stays empty when no row is selected, so an empty string is both saved and returned.
        String chooseIds = "";

        StringBuffer stringBuffer = new StringBuffer();
        Set<Map.Entry<Integer, Boolean>> entries = choiceMap.entrySet();
        for (Map.Entry<Integer, Boolean> entry : entries) {
            if (entry.getValue()) {
                // Example: rows 0 and 2 selected with codes 15 and 31 give the buffer "15,31,", in
                // the order the HashMap iterates its keys.
                stringBuffer.append(customDataList.get(entry.getKey()).getCode() + ",");
            }
        }
        // Drops the trailing comma, so "15,31," becomes "15,31". Any non-empty buffer holds at
        // least one character plus a comma, so this runs whenever something is selected.
        if (stringBuffer.length() > 1) {
            chooseIds = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        // StudentHope is stored as JSON per user under STUDENT_HOPE plus the user id; only its
        // coach field is replaced and the other fields are kept.
        String studentHope = SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID));
        StudentHope student;
        if (!StringUtils.isEmpty(studentHope)) {
            student = new Gson().fromJson(studentHope, StudentHope.class);
        } else {
            // With no stored record a new StudentHope is created, so the saved JSON carries only
            // the coach ids.
            student = new StudentHope();
        }
        student.setCoachs(chooseIds);
        String studentHopeUpdate = new Gson().toJson(student);
        SharePreferencesUtils.putString(this, CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID), studentHopeUpdate);
        // Subscribers to the event read the updated StudentHope from shared preferences, which has
        // just been written above.
        EventBus.getDefault().post(new EventBusBean(CustomeString.STUDENT_HOPE_REFRESH));
        // the "+" tile of CarExpectationActivity reads the chosen ids as "position"
        setResult(RESULT_OK, new Intent().putExtra("position", chooseIds));
        finish();
    }

    @Override
    public void returnStudentHopeUpdate() {
        // Posts the same refresh event as onViewClicked and closes, without changing the stored
        // coach ids.
        EventBus.getDefault().post(new EventBusBean(CustomeString.STUDENT_HOPE_REFRESH));
        finish();
    }
}
