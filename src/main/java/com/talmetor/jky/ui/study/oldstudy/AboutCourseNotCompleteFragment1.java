/*
 * Fetches the user's confirmed course schedules in a single request and groups them by the date
 * part of their start time. Each date becomes one group in an expandable list, and the group that
 * matches a passed-in course date is expanded. Loading starts from onActivityCreated when the
 * fragment is already visible, or from setUserVisibleHint once the view exists, and isLoadData
 * keeps this to one request. Clicking the QR area, or a group checkbox event from the adapter,
 * turns on selection mode. A second click joins the selected course pks into a QR code shown in a
 * dialog, and closing that dialog resets the UI and reloads the list.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.oldstudy.CourseScheduleDTO;
import com.talmetor.jky.beans.oldstudy.GridData;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.view.CustomProgress;
import com.talmetor.jky.view.EmptyLayout;
import com.talmetor.jky.zxing.encoding.EncodingHandler;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 用户相关的课程安排 数据列表fragment层
 */

public class AboutCourseNotCompleteFragment1 extends BaseFragment {
    /**
     * View fields are filled by the generated binder and set back to null by ButterKnife.unbind in
     * onDestroy.
     */
    @Bind(R.id.empty_ll)
    LinearLayout mEmpty_view_ll;
    @Bind(R.id.bookingclass_lv)
    ExpandableListView mBookingclass_lv;
    @Bind(R.id.course_sure_tv)
    TextView mCourse_sure_tv;
    @Bind(R.id.show_QR_code)
    RelativeLayout mShow_QR_code;
    @Bind(R.id.empty_view)
    EmptyLayout empty_view;


    /**
     * Holds the raw rows of the last response. onResponse replaces it with the list object
     * returned by getRows rather than copying into it.
     */
    List<CourseScheduleDTO> courseScheduleDTOList = new ArrayList<CourseScheduleDTO>();

    /**
     * Set at the end of onViewCreated, so setUserVisibleHint only starts a load once the bound
     * views exist.
     */
    private boolean isCreateView = false;//判断view是否创建完成
    private boolean isLoadData = false;//已经加载了数据就不能在从网络加载数据了

    /**
     * Set to "CONFIRMED" in initData and reused by the reload that runs when the QR dialog is
     * dismissed.
     */
    private String status = null;
    private int page = 1;
    /**
     * With page 1 and rows 9999, one request is meant to return every matching course.
     */
    private int rows = 9999;
    private int totalpage = 0;
    private boolean isFirst = true;
    private String customeruid = "";


    /**
     * generalsTypes and generals are parallel lists: index i holds a date key and that date's
     * courses. Their order comes from resultMap, a TreeMap, so groups are sorted by the key
     * string. The adapter's "group_child" selection keys index into generals.
     */
    private List<String> generalsTypes = new ArrayList<String>();
    private List<List<CourseScheduleDTO>> generals = new ArrayList<List<CourseScheduleDTO>>();
    Map<String, List<CourseScheduleDTO>> resultMap = new TreeMap<String, List<CourseScheduleDTO>>();

    /**
     * 定位在哪个某日课程
     */
    private String course_date = "";


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before isCreateView is set, so the course_date argument is read before any
        // load can be triggered.
        initView();
        initPullList();
        //view被创建完成了
        isCreateView = true;
    }


    @Override
    protected void initPresenter() {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // When the fragment is not yet visible here, the first load is left to setUserVisibleHint.
        super.onActivityCreated(savedInstanceState);
        //对用户可见时才加载数据
        if (getUserVisibleHint()){
            initData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.aboutcourse_fragment_new;
    }
    /**
     * On first creation courseScheduleDTOList is still empty, so the adapter branch only runs when
     * the view is rebuilt for an instance that already holds data.
     */
    private void initView() {

        //接受父布局传过来的参数
        Bundle arguments = getArguments();
        if(arguments != null){
            // getString returns null if the key is absent. The later match against group keys
            // checks StringUtils.isEmpty before calling equals.
            course_date = arguments.getString("course_date");
        }
        //初始化ExpandableListView
        if (courseScheduleDTOList != null && courseScheduleDTOList.size() > 0){
            if (mAdapter == null){
                mAdapter = new AboutCourseNotCompleteNewAdapter(getActivity(), courseScheduleDTOList);
            }
            mBookingclass_lv.setAdapter(mAdapter);
            mBookingclass_lv.setEmptyView(mEmpty_view_ll);
        }
    }

    /**
     * 初始化加载课程数据
     */
    private void initData() {
        status = "CONFIRMED";//已确认
        // The error layout is hidden first, so a successful retry clears an earlier network error.
        empty_view.setVisibility(View.GONE);
        if (!NetWorkUtils.isNetworkConnected(getActivity())) {
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
            empty_view.setOnLayoutClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }else{
            // Both onActivityCreated and setUserVisibleHint call initData, so this flag limits
            // loading to one request. It is set once the request is sent and cleared again on
            // failure, so a later visibility change retries a failed load.
            if(!isLoadData){
                // The user uid is read from preferences right before the request, so the request
                // uses the uid stored at that moment.
                customeruid = SharePreferencesUtils.getString(CustomeString.UID);
                getCourseSchedule(page, rows, status);
                isLoadData = true;
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists; isCreateView defers that case to
        // onActivityCreated.
        if(isVisibleToUser){
            if (isCreateView) {
                initData();
            }
        }
    }


    private void initPullList() {
    }





    /**
     * The first click only turns on checkbox mode and relabels the button. The second click builds
     * the comma-joined pk string.
     */
    @OnClick(R.id.show_QR_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_QR_code:
                //第一次点击时候，显示出checkbox选择框，第二次点击才显示二维码
                if (!mAdapter.isShow()){
                    mAdapter.setShow(true);
                    mShow_QR_code.setVisibility(View.VISIBLE);
                    mCourse_sure_tv.setText("生成二维码");
                    mAdapter.notifyDataSetChanged();
                } else {
                    Map<String, Boolean> map = new HashMap<String, Boolean>();
                    map = mAdapter.getMap();
                    StringBuffer stringBuffer = new StringBuffer();
                    //如果map为null就不执行下面的操作了
                    if (map == null)
                        break;
                    if (map.size() == 0) {
                        SuperToast.showShortMessage("请选择要生成二维码的课程");
                        break;
                    } else if (courseScheduleDTOList.size() == 0) {
                        SuperToast.showShortMessage("请选择要生成二维码的课程");
                        break;
                    }
                    //key格式为"组位置_子项位置"，取出选中课程的pk并以逗号拼接
                    for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                        System.out.println(entry.getKey() + ":" + entry.getValue());
                        if (entry.getValue()) {
                            // A key like "2_0" selects generals.get(2).get(0). HashMap iteration
                            // order is not fixed, so the order of pks in the result is not fixed
                            // either.
                            CourseScheduleDTO courseScheduleDTO = generals.get(Integer.parseInt(entry.getKey().split("_")[0])).get(Integer.parseInt(entry.getKey().split("_")[1]));
                            stringBuffer.append(courseScheduleDTO.getPk() + ",");

                        }
                    }
                    // Reached when every entry is false, for example {"0_1": false}.
                    if (stringBuffer.length() == 0){
                        SuperToast.showShortMessage("请选择要生成二维码的课程");
                        break;
                    }
                    //去掉最后一个逗号
                    showQRcode(stringBuffer.substring(0, stringBuffer.length() - 1));
                    break;
                }
                break;
        }
    }


    /**
     * 显示二维码
     */
    private void showQRcode(final String stringBuffer) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog_style);
        dialog.setContentView(R.layout.qrcode_show);


        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
        //设置Dialog取消的监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                // Reloading page 1 ends in onResponse, which clears the adapter's selection maps
                // and coach/date state.
                page = 1;
                isFirst = true;
                //重新加载数据，并将二维码显示去除
                mShow_QR_code.setVisibility(View.GONE);
                mCourse_sure_tv.setText("确认课程");
                getCourseSchedule(page, rows, status);
            }
        });

        ImageView imageView = (ImageView) dialog.findViewById(R.id.qrcode_iv);

        String content = stringBuffer.trim();

        Bitmap bitmap = null;
        // For blank content a toast is shown, but the dialog still opens without an image.
        if (content == null || "".equals(content.trim())) {
            Toast.makeText(getContext(), "该课程无法生成二维码！", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // 根据指定的内容生成固定大小的二维码
                bitmap = EncodingHandler.createQRCode(content, 500);
            } catch (WriterException e) {
                 e.printStackTrace();
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                Toast.makeText(getContext(), "二维码生成失败！", Toast.LENGTH_SHORT).show();
            }
        }
        //二维码关闭的监听
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Dialog.create() only exists from API 21, so it is called only there; show() builds the
        // dialog on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
    }


    /**
     * Null until the first non-empty response; onViewClicked dereferences it directly.
     */
    AboutCourseNotCompleteNewAdapter mAdapter;

    private void getCourseSchedule(int page, int rows, String status) {
        // The progress dialog is hidden in both onError and onResponse.
        CustomProgress.show(getActivity(), "正在加载课程...", true, null);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", page + "");
        paramsMap.put("rows", rows + "");
        paramsMap.put("customerUid", customeruid);
        paramsMap.put("status", status);//根据状态查询数据
        // The server is asked to sort by startTime ascending, so courses within each date group
        // keep that order.
        paramsMap.put("sidx", "startTime");//排序关键字
        paramsMap.put("sord", "ASC");//排序方式
        JqrjlApi.get(JqrjlApi.COURSESCHEDULESORT, paramsMap, new BeanCallBack<GridData<CourseScheduleDTO>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                // The checks match on the exception's text, not its type, and run in order, so
                // text containing "IOException" takes the first branch.
                if (e.toString().contains("IOException")) {
                    SuperToast.showShortMessage("系统异常！");
                } else if (e.toString().contains("SocketTimeoutException")) {
                    SuperToast.showShortMessage("网络超时，请重试！");
                } else {
                    SuperToast.showShortMessage("网络异常！");
                }
                CustomProgress.gone();
                isLoadData = false;
            }

            @Override
            public void onResponse(GridData<CourseScheduleDTO> courseSchedules, int id) {
                CustomProgress.gone();

                if (courseSchedules != null) {
                    // All grouping state is cleared before it is rebuilt from the new rows.
                    courseScheduleDTOList.clear();
                    generals.clear();
                    generalsTypes.clear();
                    resultMap.clear();
                    List<CourseScheduleDTO> courseScheduleDTOs = new ArrayList<CourseScheduleDTO>();
                    courseScheduleDTOs = courseSchedules.getRows();

                    totalpage = courseSchedules.getRecords();
                    courseScheduleDTOList = courseScheduleDTOs;
                    // An empty result hides the QR button and shows the empty view. The null
                    // checks skip this when the views have already been unbound.
                    if (courseScheduleDTOList.size() == 0 && mShow_QR_code != null && mBookingclass_lv != null) {
                        mShow_QR_code.setVisibility(View.GONE);

                        mBookingclass_lv.setEmptyView(mEmpty_view_ll);

                    } else if (courseScheduleDTOList.size() > 0) {
                        int childPosition = 0;
                        //按开始日期分组
                        for (int i = 0; i < courseScheduleDTOList.size(); i++) {
                            //选择一个对象
                            CourseScheduleDTO courseSchedule = courseScheduleDTOList.get(i);
                            // The key is the text before the first space of startTime; a value "D
                            // T" groups under "D".
                            String key = courseSchedule.getStartTime().split(" ")[0];
                            if (resultMap.containsKey(key)) {
                                //判断获取该键对应的集合值
                                List<CourseScheduleDTO> courseScheduleDTOs1 = resultMap.get(key);
                                courseScheduleDTOs1.add(courseSchedule);
                            } else {
                                List<CourseScheduleDTO> courseSchedules2 = new ArrayList<CourseScheduleDTO>();
                                courseSchedules2.add(courseSchedule);
                                resultMap.put(key, courseSchedules2);
                            }
                        }
                        // Stays 0 when course_date matches no key, so the first group is expanded
                        // by default.
                        int groupPosition_int = 0;
                        //根据keyset循环取value
                        for (Map.Entry<String, List<CourseScheduleDTO>> entry : resultMap.entrySet()) {
                            System.out.println(entry.getKey() + ":" + entry.getValue());
                            // Keys in a TreeMap are unique, so at most one group can match
                            // course_date.
                            if (!StringUtils.isEmpty(course_date) && course_date.equals(entry.getKey())) {
                                groupPosition_int = childPosition;
                            }
                            generalsTypes.add(entry.getKey());
                            generals.add(entry.getValue());
                            childPosition++;
                        }

                        // The first time, the grouped constructor is used. Later responses reuse
                        // the adapter and reset its selection state so stale "group_child" keys do
                        // not point into the new lists.
                        if (mAdapter == null) {
                            mAdapter = new AboutCourseNotCompleteNewAdapter(getActivity(), generalsTypes, generals);
                            mBookingclass_lv.setAdapter(mAdapter);
                            mBookingclass_lv.setEmptyView(mEmpty_view_ll);
                        } else {
                            //清空map和nummap
                            mAdapter.getMap().clear();
                            mAdapter.getNummap().clear();
                            mAdapter.setCoachidnumber("");
                            mAdapter.setSelectedDate("");
                            mAdapter.setDataUpadate(generalsTypes, generals);
                            mAdapter.notifyDataSetChanged();
                        }

                        if (generalsTypes.size() > 0 && mBookingclass_lv != null){
                            mBookingclass_lv.expandGroup(groupPosition_int);
                        }

                        // Set again on every non-empty response. A "group" event with status
                        // "true" turns on selection mode; any other status turns it off and hides
                        // the button but keeps the current label.
                        mAdapter.setOnNotifyListener(new AboutCourseNotCompleteNewAdapter.OnNotifyBoxListener() {
                            @Override
                            public void onNotifyData(Bundle bundle) {
                                //判断来源是属于group
                                if("group".equals(bundle.getString("source"))){
                                    //根据选中状态刷新列表
                                    String ischecked = bundle.getString("status");
                                    if ("true".equals(ischecked)) {

                                        mAdapter.setShow(true);
                                        //设置“二维码生成”按钮显示出来
                                        mShow_QR_code.setVisibility(View.VISIBLE);
                                        mCourse_sure_tv.setText("生成二维码");
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        mAdapter.setShow(false);
                                        mAdapter.notifyDataSetChanged();//Adapter中选项checkbox刷新
                                        //设置“二维码生成”按钮隐藏起来
                                        mShow_QR_code.setVisibility(View.GONE);
                                    }

                                }else if("child".equals(bundle.getString("source"))){
                                    String qrcode = bundle.getString("qrcode");
                                    // A "child" event skips the selection step and shows a QR code
                                    // for the adapter-supplied string.
                                    showQRcode(qrcode);
                                }
                            }
                        });

                    }
                }else{
                    SuperToast.showShortMessage("获取数据失败");
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request registered under COURSESCHEDULESORT, then unbinds, which sets the
        // view fields to null.
        JqrjlApi.cancelRequest(JqrjlApi.COURSESCHEDULESORT);
        ButterKnife.unbind(this);
    }
}
