/*
 * Shows the user's cancelled course bookings as an expandable list grouped by date, loaded once
 * the page is visible and its view exists. Two flags coordinate this: isCreateView is set in
 * onViewCreated, and isLoadData blocks further requests until a failure resets it. The response
 * rows are bucketed into a TreeMap keyed by the date part of their start time. The map is then
 * flattened into parallel lists of group keys and child lists for AboutCourseNewAdapter.
 */
package com.talmetor.jky.ui.study.oldstudy;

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

//取消排课
public class AboutCourseCancelFragment1 extends BaseFragment {


    @Bind(R.id.empty_view)
    EmptyLayout empty_view;
    @Bind(R.id.empty_ll)
    LinearLayout mEmpty_ll;
    @Bind(R.id.bookingclass_lv)
    ExpandableListView mBookingclass_lv;
    AboutCourseNewAdapter mAdapter;
    List<CourseScheduleDTO> courseScheduleDTOList = new ArrayList<>();
    /**
     * Lets setUserVisibleHint skip loading while the views are still unbound.
     */
    private boolean isCreateView = false;//视图是否已加载完毕标志
    /**
     * Set as soon as a request starts and cleared only in onError, so repeated visibility changes
     * send one request.
     */
    private boolean isLoadData = false;//数据是否已更新标志


    private String status = null;//排课状态
    private int page = 1;
    /**
     * Page 1 with 9999 rows asks for every record in a single page.
     */
    private int rows = 9999;
    private String customeruid = "";
    /**
     * generalsTypes.get(i) is the date heading for the child list generals.get(i).
     */
    private List<String> generalsTypes = new ArrayList<>();//分组日期
    private List<List<CourseScheduleDTO>> generals = new ArrayList<>();
    /**
     * TreeMap iterates its keys in ascending string order, which fixes the group order.
     */
    Map<String, List<CourseScheduleDTO>> resultMap = new TreeMap<>();

    @Override
    protected void initPresenter() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.aboutcourse_fragment_new1;
    }

    private void initPullList() {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);//解绑
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPullList();
        // Set after initView so that initData is only reached once the views are bound.
        isCreateView = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 视图创建后再判断
        if (getUserVisibleHint()) {
            initData();
        }
    }

    private void initView() {
        // On first creation the list is empty, so no adapter is set here; the response handler
        // installs one.
        if (courseScheduleDTOList != null && courseScheduleDTOList.size() > 0) {
            if (mAdapter == null) {
                mAdapter = new AboutCourseNewAdapter(getActivity(), courseScheduleDTOList);
            }
            mBookingclass_lv.setAdapter(mAdapter);
            mBookingclass_lv.setEmptyView(mEmpty_ll);
        }
    }

    private void initData() {
        status = "CANCELED";
        // Hidden first so a retry that succeeds does not leave the network error showing.
        empty_view.setVisibility(View.GONE);
        //检查网络  没有数据
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
            // Tapping the error layout re-runs the network check and, if connected, the load.
            empty_view.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initData();
                }
            });
        } else {
            if (!isLoadData) {
                // The uid is read just before the request, so it reflects the current stored
                // value.
                customeruid = SharePreferencesUtils.getString(CustomeString.UID);
                getCourseSchedule(page, rows, status);
                isLoadData = true;
            }

        }
    }

    /**
     * 监听fragment切换 是否显示
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Visibility before the view exists is ignored; onActivityCreated handles that case.
            if (isCreateView) {
                initData();
            }
        }
    }

    /**
     * 排课列表
     */
    private void getCourseSchedule(int page, int rows, String status) {
        // Each callback path hides this progress dialog again.
        CustomProgress.show(getActivity(), "正在加载课程...", true, null);
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("rows", rows + "");
        params.put("customerUid", customeruid);
        params.put("status", status);//状态
        params.put("sidx", "startTime");//排序字段
        params.put("sord", "ASC");//排序方式 DESC：降序  ASC：升序
        JqrjlApi.get(JqrjlApi.COURSESCHEDULESORT, params, new BeanCallBack<GridData<CourseScheduleDTO>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure hides the progress, reports it and clears isLoadData so the page can
                // request again.
                CustomProgress.gone();
                isLoadData = false;
                SuperToast.showShortMessage("获取数据失败");
            }

            @Override
            public void onResponse(GridData<CourseScheduleDTO> response, int id) {
                // The response can arrive after unbind nulled the views or the fragment detached;
                // it then only hides the progress.
                if (mBookingclass_lv == null || getActivity() == null) {
                    CustomProgress.gone();
                    return;
                }
                if (response != null) {
                    // Replaces the list with the server rows; only their grouped copies reach the
                    // adapter.
                    courseScheduleDTOList = response.getRows();
                    for (int i = 0; i < courseScheduleDTOList.size(); i++) {
                        //进行按日期分组
                        CourseScheduleDTO courseScheduleDTO = courseScheduleDTOList.get(i);
                        // Keeps the text before the first space of the start time, so a
                        // date-and-time value groups by its date; a value with no space is used
                        // whole.
                        String curdate = courseScheduleDTO.getStartTime().split(" ")[0];
                        // 如果resultMap中已存在该日期，则直接添加到已有日期的集合中，如果没有则新建集合，在添加
                        if (resultMap.containsKey(curdate)) {
                            resultMap.get(curdate).add(courseScheduleDTO);
                        } else {
                            // This local list shadows the field and becomes the new date's bucket.
                            List<CourseScheduleDTO> courseScheduleDTOList = new ArrayList<>();
                            courseScheduleDTOList.add(courseScheduleDTO);
                            resultMap.put(curdate, courseScheduleDTOList);
                        }
                    }

                    //对数据集合进行置换
                    for (Map.Entry<String, List<CourseScheduleDTO>> entry : resultMap.entrySet()) {
                        System.out.println(entry.getKey() + ":" + entry.getValue());
                        generalsTypes.add(entry.getKey());
                        generals.add(entry.getValue());
                    }
                    mAdapter = new AboutCourseNewAdapter(getActivity(), generalsTypes, generals);
                    mBookingclass_lv.setAdapter(mAdapter);
                    mBookingclass_lv.setEmptyView(mEmpty_ll);
                    // Opens the earliest-sorted date group, but only when there is at least one
                    // group.
                    if (generalsTypes.size() > 0) {
                        mBookingclass_lv.expandGroup(0);
                    }
                } else {
                    // A null body counts as a failure, but isLoadData stays true.
                    SuperToast.showShortMessage("获取数据失败");
                }
                CustomProgress.gone();
            }
        });
    }

}
