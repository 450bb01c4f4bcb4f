/*
 * Lets a student tick preferred time slots offered by their school and save them into a locally
 * stored study-preference record. onCreate binds views and asks the presenter for the school's
 * slots. returnQueryTimeSlot then fills the list, an all-unchecked map and a code-to-name cache.
 * The confirm button turns the checked rows into a comma-separated code string, writes it into the
 * StudentHope JSON kept in shared preferences and sends the record to the presenter. The screen
 * closes only when returnStudentHopeUpdate arrives.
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
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.beans.TimeSlot;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.SchoolTimeAdapter;
import com.talmetor.jky.ui.study.contract.SchoolTimeContract;
import com.talmetor.jky.ui.study.presenter.SchoolTimePresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 意向时段
 */

public class SchoolTimeActivity extends BaseActivity<SchoolTimePresenter> implements SchoolTimeContract {

    @Bind(R.id.recyclerView_school_time)
    RecyclerView recyclerViewSchoolTime;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    private SchoolTimeAdapter schoolTimeAdapter;
    /**
     * Row position to checked flag; keys match adapter positions and customDataList indexes.
     */
    Map<Integer, Boolean> timeMap = new HashMap<>();
    /**
     * Slot code to slot text, written to the cache as JSON.
     */
    HashMap<String, String> schoolTimeMap = new HashMap<>();
    /**
     * Row position to code and name; onViewClicked reads it to turn checked positions back into
     * slot codes.
     */
    private List<CustomData> customDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which dereferences emptyView and the RecyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initData() {
        String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        mPresenter.queryTimeSlot("1", "999", schoolId);
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("时间");
        // The empty view is set to its no-data state up front but is only made visible when the
        // query returns nothing.
        emptyView.setErrorType(EmptyLayout.NODATA);
        recyclerViewSchoolTime.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void returnQueryTimeSlot(PageInfo<TimeSlot> data) {
        // A null page, a null list or an empty list all fall to the else branch and show the empty
        // view.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < data.getList().size(); i++) {
                // Every row starts unchecked; for example, three slots give {0:false, 1:false,
                // 2:false}.
                timeMap.put(i, false);//都不选
                CustomData customData = new CustomData();
                customData.setCode(data.getList().get(i).getCode());
                customData.setName(data.getList().get(i).getInformation());
                customDataList.add(customData);
                schoolTimeMap.put(data.getList().get(i).getCode(), data.getList().get(i).getInformation());
            }
            ACache mCache = ACache.get(this);
            String json = new Gson().toJson(schoolTimeMap);
            // The cache key ends with the user id, so each user gets a separate code-to-name map.
            mCache.put(CustomeString.SCHOOL_TIME_MAP + SharePreferencesUtils.getString(CustomeString.USER_ID), json);
            schoolTimeAdapter = new SchoolTimeAdapter(R.layout.item_school_time, data.getList());
            schoolTimeAdapter.setCheckedMap(timeMap);
            schoolTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping flips the row's flag; notifyItemChanged then redraws only the tapped
                    // row.
                    if (timeMap.get(position)) {
                        timeMap.put(position, false);
                    } else {
                        timeMap.put(position, true);
                    }
                    schoolTimeAdapter.setCheckedMap(timeMap);
                    schoolTimeAdapter.notifyItemChanged(position);
                }
            });
            recyclerViewSchoolTime.setAdapter(schoolTimeAdapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void returnStudentHopeUpdate() {
        // Runs only after the presenter reports the update; subscribers to STUDENT_HOPE_REFRESH
        // are told to reload before this screen closes.
        EventBus.getDefault().post(new EventBusBean(CustomeString.STUDENT_HOPE_REFRESH));
        finish();
    }

    @OnClick(R.id.tv_time_sure)
    public void onViewClicked() {
        String timeSelector = "";
        StringBuffer stringBuffer = new StringBuffer();
        int stringPosition = 0;
        for (Map.Entry<Integer, Boolean> map : timeMap.entrySet()) {
            if (map.getValue()) {
                stringPosition = map.getKey();
                stringBuffer.append(customDataList.get(stringPosition).getCode() + ",");
            }
        }
        // A length above 1 means at least one code plus comma was appended, and trimming the last
        // character drops the trailing comma: rows 0 and 2 with codes "A" and "C" give "A,C," then
        // "A,C". With nothing checked, timeSelector stays "" and the stored times become empty.
        if (stringBuffer.length() > 1) {
            timeSelector = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        //获取存在本地的意向时段
        String hopeJsonOld = SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID));
        StudentHope hope;
        // Reusing the stored record keeps the dates, coaches and subjects set elsewhere; only the
        // times are replaced.
        if (!StringUtils.isEmpty(hopeJsonOld)) {
            hope = new Gson().fromJson(hopeJsonOld, StudentHope.class);
        } else {
            hope = new StudentHope();
        }
        hope.setTimes(timeSelector);
        String json = new Gson().toJson(hope);
        SharePreferencesUtils.putString(this, CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID), json);
        // The whole record is sent, so the server receives the other preferences alongside the new
        // times.
        mPresenter.studentHopeUpdate(SharePreferencesUtils.getString(CustomeString.ID), hope.getDates(), hope.getTimes(), hope.getCoachs(), hope.getSubjects());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields that bind set in onCreate.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_time;
    }

    @Override
    public void showErrorTip(ErrorType type, int dataType, String errorMsg) {

    }
}
