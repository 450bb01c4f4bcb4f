/*
 * Shows the user's completed and absent course records in an expandable list, grouped by the date
 * part of each record's start time. Loading starts from onActivityCreated or setUserVisibleHint,
 * but only while the fragment is visible. initData checks the network and, guarded by isLoadData,
 * sends one request sorted by start time ascending. The response is grouped through a TreeMap into
 * two parallel lists of date keys and record lists, which feed the adapter. onActivityResult later
 * marks one child record as evaluated and refreshes the adapter.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.oldstudy.CourseScheduleDTO;
import com.talmetor.jky.beans.oldstudy.GridData;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.view.CustomProgress;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 课消记录 **/
public class AboutCourseCompleteFragment1 extends BaseFragment {

    @Bind(R.id.empty_ll)
    LinearLayout mEmpty_ll;
    @Bind(R.id.bookingclass_lv)
    ExpandableListView mBookingclass_lv;
    @Bind(R.id.empty_view)
    EmptyLayout empty_view;
    AboutCourseNewAdapter mAdapter;
    /**
     * Holds the raw response rows once loaded, so initView finds it empty on a first view creation
     * and sets no adapter there.
     */
    List<CourseScheduleDTO> courseScheduleDTOList = new ArrayList<>();
    /**
     * Set only after the views are bound, so setUserVisibleHint does not reach initData while
     * empty_view is still null.
     */
    private boolean isCreateView = false;
    private boolean isLoadData = false;
    private String status = null;
    private int page = 1;
    /**
     * Page 1 with 9999 rows asks for the whole list in a single request.
     */
    private int rows = 9999;
    private String customeruid = "";
    private List<String> generalsTypes = new ArrayList<>();//类别列表
    /**
     * Parallel to generalsTypes: index i of both lists describes the same date group.
     */
    private List<List<CourseScheduleDTO>> generals = new ArrayList<>();
    /**
     * TreeMap keeps the date keys in ascending string order, which gives the group order in the
     * list.
     */
    Map<String, List<CourseScheduleDTO>> resultMap = new TreeMap<>();

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aboutcourse_fragment_new1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPullList();

        isCreateView = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //如果父fragment 可视 则自动加载data
        if (getUserVisibleHint()) {
            initData();
        }
    }

    private void initView() {
        if (courseScheduleDTOList != null && courseScheduleDTOList.size() > 0) {
            if (mAdapter == null) {
                mAdapter = new AboutCourseNewAdapter(getActivity(), courseScheduleDTOList);
            }

            if (mBookingclass_lv != null) {
                mBookingclass_lv.setAdapter(mAdapter);
                mBookingclass_lv.setEmptyView(mEmpty_ll);
                // Only reached when courseScheduleDTOList is non-empty, so group 0 is expected to
                // exist.
                mBookingclass_lv.expandGroup(0);
            }
        }
    }

    private void initData() {
        // One comma-joined status value that asks for both completed and absent records.
        status = "COMPLETED,ABSENCE";
        empty_view.setVisibility(View.GONE);
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            empty_view.setVisibility(View.VISIBLE);
            // 网络错误
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
            // Tapping the error layout runs the whole check again, which loads the data once the
            // network is back.
            empty_view.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        } else {
            if (!isLoadData) {
                customeruid = SharePreferencesUtils.getString(CustomeString.UID);
                getCourseSchedule(page, rows, status);
                // Set as soon as the request is sent, so repeated visibility changes do not send
                // it again. onError clears it so that a later visit can retry.
                isLoadData = true;
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            initData();
        }
    }

    private void getCourseSchedule(int page, int rows, String status) {
        // Every path through the callbacks below hides this progress dialog again.
        CustomProgress.show(getActivity(), "正在加载课程...", true, null);
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("customerUid", customeruid);
        map.put("status", status);
        map.put("sidx", "startTime");
        map.put("sord", "ASC");
        JqrjlApi.get(JqrjlApi.COURSESCHEDULESORT, map, new BeanCallBack<GridData<CourseScheduleDTO>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                SuperToast.showShortMessage("网络错误");
                CustomProgress.gone();
                isLoadData = false;
            }

            @Override
            public void onResponse(GridData<CourseScheduleDTO> response, int id) {
                if (response != null) {
                    List<CourseScheduleDTO> allLists = new ArrayList<>();
                    List<CourseScheduleDTO> result = response.getRows();
                    courseScheduleDTOList = result;
                    // 按日期分组

                    for (int i = 0; i < courseScheduleDTOList.size(); i++) {
                        CourseScheduleDTO courseScheduleDTO = courseScheduleDTOList.get(i);
                        // Keeps the text before the first space of startTime, so a value "A B" is
                        // grouped under "A". A value without a space is used whole as its own key.
                        String s = courseScheduleDTO.getStartTime().split(" ")[0];

                        if (resultMap.containsKey(s)) {
                            resultMap.get(s).add(courseScheduleDTO);
                        } else {
                            List<CourseScheduleDTO> list = new ArrayList<>();
                            list.add(courseScheduleDTO);
                            resultMap.put(s, list);
                        }
                    }

                    // The entry is raw, so key and value need casts. Iterating the TreeMap adds
                    // groups in sorted key order.
                    for (Map.Entry m : resultMap.entrySet()) {
                        System.out.println(m.getKey() + ":" + m.getValue());
                        generalsTypes.add((String) m.getKey());
                        generals.add((List<CourseScheduleDTO>) m.getValue());
                    }

                    mAdapter = new AboutCourseNewAdapter(getActivity(), generalsTypes, generals);

                    if (mBookingclass_lv != null) {
                        mBookingclass_lv.setAdapter(mAdapter);
                        mBookingclass_lv.setEmptyView(mEmpty_ll);
                        // An empty response leaves no groups, and expandGroup(0) is skipped. The
                        // empty view then shows instead.
                        if (generalsTypes.size() > 0) {
                            mBookingclass_lv.expandGroup(0);
                        }
                    }
                } else {
                    SuperToast.showShortMessage("获取数据失败");
                }
                CustomProgress.gone();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 202/203 request and result pair is handled. The positions arrive as strings in
        // the extras and are parsed back to indexes into generals.
        if (requestCode == 202 && resultCode == 203) {
            Bundle bundle = data.getExtras();
            int groupPosition = Integer.parseInt(bundle.getString("groupPosition"));
            int childPosition = Integer.parseInt(bundle.getString("childPosition"));
            if(generals != null)
                generals.get(groupPosition).get(childPosition).setIsEvaluated("true");
            if(mAdapter != null){
                mAdapter.setGenerals(generals);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initPullList() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views through the generated ViewBinder's unbind, which nulls the
        // three fields.
        ButterKnife.unbind(this);
    }
}
