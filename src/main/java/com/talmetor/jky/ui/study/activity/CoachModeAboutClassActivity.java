/*
 * Books lessons with one coach for the student id kept in shared preferences. The coach comes from
 * the launching intent. The presenter is asked for the bookable date range, then for that coach's
 * schedule over the range, and the result is laid out either as a two-column list for one day or
 * as a grid of date columns by time-slot rows. On submit, the picked cells go into a confirmation
 * dialog, and the dialog adapter's checked items are posted as a JSON array through the presenter.
 * The reply opens the result screen. Presenter results come back through the AboutClassContract
 * callbacks, and startDate and endDate are set before the schedule is requested.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.ExcelHeadBean;
import com.talmetor.jky.beans.MultipleAppBean;
import com.talmetor.jky.beans.ProductBean;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.StartEndDate;
import com.talmetor.jky.beans.TimeSlotsExcelBean;
import com.talmetor.jky.commonutils.CustomVersionUodateDialog;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.CourseSingleAdapter;
import com.talmetor.jky.ui.study.adapter.SubscribeCourseAdapter;
import com.talmetor.jky.ui.study.contract.AboutClassContract;
import com.talmetor.jky.ui.study.excel.ExcelContentAdapter;
import com.talmetor.jky.ui.study.excel.ExcelHeadAdapter;
import com.talmetor.jky.ui.study.excel.ExcelLeftAdapter;
import com.talmetor.jky.ui.study.excel.ExcelRecyclerView;
import com.talmetor.jky.ui.study.presenter.AboutClassPresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 教练约课
 */
public class CoachModeAboutClassActivity extends BaseActivity<AboutClassPresenter> implements AboutClassContract{
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.rv_head)
    RecyclerView rvHead;
    @Bind(R.id.rv_time_slot)

    RecyclerView rvTimeSlot;
    @Bind(R.id.rv_single)
    RecyclerView rvSingle;
    /**
     * Custom RecyclerView holding the grid cells; setExcelData adjusts its fling through
     * setflingScale.
     */
    @Bind(R.id.rv_content)
    ExcelRecyclerView rvContent;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_excel_head)
    TextView tvExcelHead;
    @Bind(R.id.tv_single_date)
    TextView tvSingleDate;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.ll_coach_excel)
    LinearLayout llCoachExcel;

    /**
     * Which of these adapters exists decides what submit can read. The single-day adapter is
     * created only when the range is one day, and the grid adapters only otherwise.
     */
    private ExcelHeadAdapter excelHeadAdapter;
    private ExcelContentAdapter excelContentAdapter;
    private CourseSingleAdapter courseSingleAdapter;

    /**
     * Filled from shared preferences and the intent in initData, then copied into every submitted
     * JSON object.
     */
    private String productId;
    private String schoolId;
    private String studentId;
    private String coachId;
    private String token;
    private String courseSubject;
    private String licenseType;
    /**
     * Set from the presenter's date range. When the two are equal, the one-day list is used for
     * both layout and submit; otherwise the grid is used.
     */
    private String startDate;
    private String endDate;
    private String groupId;
    private String coachName;
    /**
     * Number of date columns the server returned; between two and six, the grid is padded up to
     * seven columns.
     */
    private int coachSize;
    /**
     * Backs the confirmation dialog list; submitCourse reads its checked items, so toggles made in
     * the dialog change what is sent.
     */
    private SubscribeCourseAdapter subscribeCourseAdapter;
    /**
     * Kept as a field so returnMultipleAppBean can dismiss the dialog once booking succeeds.
     */
    private CustomVersionUodateDialog mAlertDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData runs after the base class setup, which starts the presenter request chain.
        super.onCreate(savedInstanceState);
        initData();

    }

    @Override
    public void initPresenter() {
        // Registers this activity as the contract view that receives the presenter's return
        // callbacks.
        mPresenter.setVM(this);
    }

    /**
     * Runs both on create and on restart, so each return to the screen reloads the date range and
     * schedule from scratch.
     */
    private void initData() {
        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        BarUtils.setStatusBarLightMode(this, true);
        // Pushes the root layout below the status bar because the bar is drawn white in light mode
        // over the content.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llRoot.getLayoutParams();
        // Uses the measured status bar height, falling back to a fixed margin when the height
        // reads as zero.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() == 0 ? 46 : BarUtils.getStatusBarHeight();
        llRoot.setLayoutParams(layoutParams);

        // Identity values come from shared preferences each time, so a change saved elsewhere is
        // picked up on restart.
        productId = SharePreferencesUtils.getString(CustomeString.PRODUCT_ID);
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        studentId = SharePreferencesUtils.getString(CustomeString.ID);
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        // Coach details come from the launching intent; without an intent, coachId, coachName,
        // courseSubject and groupId stay unset.
        Intent intent = getIntent();
        if (intent != null) {
            coachId = intent.getStringExtra("coachId");
            coachName = intent.getStringExtra("coachName");
            courseSubject = intent.getStringExtra("courseSubject");
            groupId = intent.getStringExtra("groupId");
            tvCoachName.setText(coachName);
        }
        // First step of the chain: the reply arrives in returnAvaiableDateArea, which then
        // requests the coach schedule.
        mPresenter.getAvaiableDateArea(schoolId, studentId, productId);
        tvExcelHead.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffe8e8e8, new float[]{0, 0, 40, 0}, 0,0));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Resets the selected-day index so setStatus does not skip re-highlighting when the same day
     * index comes back after reload.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        oldPositon = -1;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_mode_about_class;
    }

    /**
     * Handles the back icon by closing the screen, and handles submit by opening a dialog that
     * lists the chosen lessons.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Nothing has loaded yet if neither adapter exists, so the tap is ignored.
                if (courseSingleAdapter == null && excelContentAdapter == null) return;
                List<TimeSlotsExcelBean> mData = new ArrayList<>();
                // The item source follows the shown layout: a one-day range reads the single-day
                // list, anything else reads the grid.
                if (startDate.equals(endDate)) {
                    if (courseSingleAdapter == null) return;
                    mData = courseSingleAdapter.getCheckItem();
                } else {
                    if (excelContentAdapter == null) return;
                    mData = excelContentAdapter.getCheckItem();
                }
                // An empty selection shows a toast and stops before any dialog is built.
                int mDataSize = mData.size();
                if(mDataSize<=0){
                    SuperToast.showShortMessage("请选中课程");
                    return;
                }
                // The dialog content is inflated straight into the dialog window's decor view.
                mAlertDialog = new CustomVersionUodateDialog(this, R.style.CustomDialogTheme, Gravity.CENTER);
                View dView = View.inflate(this, R.layout.item_course_excel_dialog, (ViewGroup) mAlertDialog.getWindow().getDecorView());
                TextView tvTitle = dView.findViewById(R.id.tv_title);
                ImageView ivClose = dView.findViewById(R.id.iv_close);
                TextView tv_cancel = dView.findViewById(R.id.tv_cancel);
                TextView tv_submit = dView.findViewById(R.id.tv_submit);
                tv_cancel.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, 20, ConvertUtils.dp2px(1), R.color.color_979797));
                tv_submit.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_47b579, 20, 0, 0));
                RecyclerView myRv = dView.findViewById(R.id.my_rv);
                // One listener shared by the close icon and the cancel button; both just dismiss
                // without submitting.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                };
                ivClose.setOnClickListener(onClickListener);
                tv_cancel.setOnClickListener(onClickListener);
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps that FastClickUtils reports as too quick, so one press does
                        // not send the booking twice.
                        if (FastClickUtils.isFastClick())
                            return;
                        submitCourse();
                    }
                });
                // The dialog list is built over the same bean objects the screen selected, so
                // toggling here changes their check flag.
                subscribeCourseAdapter = new SubscribeCourseAdapter(mData);
                tvTitle.setText("-共选择了" + mDataSize + "节课-");
                myRv.setLayoutManager(new LinearLayoutManager(this));
                myRv.setAdapter(subscribeCourseAdapter);
                // Tapping a row flips its check flag and recounts through getCheckSize, so the
                // title shows how many will actually be sent.
                subscribeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TimeSlotsExcelBean bean = subscribeCourseAdapter.getData().get(position);
                        bean.setCheck(!bean.isCheck());
                        subscribeCourseAdapter.notifyItemChanged(position);
                        tvTitle.setText("-共选择了" + subscribeCourseAdapter.getCheckSize() + "节课-");
                    }
                });
                // The dialog can only be closed through its own buttons, not with back or an
                // outside touch.
                mAlertDialog.setCancelable(false);
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.show();
                break;
        }

    }

    /**
     * Turns each checked dialog item into one JSON object and posts the whole array in one
     * request. The reply comes back in returnMultipleAppBean.
     */
    private void submitCourse() {
        showLoadingView();
        List<TimeSlotsExcelBean> checkItem = subscribeCourseAdapter.getCheckItem();
        int size = checkItem.size();
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < size; i++) {
            TimeSlotsExcelBean bean = checkItem.get(i);
            JsonObject jsonObject = new JsonObject();
            // School, subject, licence, student, coach and group are the same for every entry;
            // only the train fields and the date vary per bean.
            jsonObject.addProperty("schoolId", schoolId);
            jsonObject.addProperty("courseSubject", courseSubject);
            jsonObject.addProperty("licenseType", licenseType);
            jsonObject.addProperty("studentId", studentId);
            jsonObject.addProperty("coachId", coachId);
            jsonObject.addProperty("trainCode", bean.getTrainCode());
            jsonObject.addProperty("coachName", bean.getCoachName());
            // Each entry carries the fixed serial number "1".
            jsonObject.addProperty("serialNumber", "1");
            jsonObject.addProperty("trainInformation", bean.getTrainInformation());
            jsonObject.addProperty("trainGroup", groupId);
            // showData holds the date column the cell was built for in setExcelData.
            jsonObject.addProperty("trainDate", bean.getShowData());
            jsonArray.add(jsonObject);
        }
        // Sends the serialized array as a JSON request body declared as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonArray.toString());
        mPresenter.addmultipleApp(body);
    }


    /**
     * Closes the confirmation dialog if it is still open, then passes the result bean and message
     * to AboutClassResultActivity.
     */
    @Override
    public void returnMultipleAppBean(MultipleAppBean appBean, String message) {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", appBean);
        bundle.putString("msg",message);
        UiUtil.openActivity(this, AboutClassResultActivity.class, bundle);
    }

    /**
     * Stores the bookable range and asks for the coach schedule over it; a null range stops the
     * chain, so no schedule is shown.
     */
    @Override
    public void returnAvaiableDateArea(StartEndDate bean) {
        if (bean != null) {
            startDate = bean.getStartDate();
            endDate = bean.getEndDate();
            mPresenter.courseSchedulesByCoachDate(token, coachId, startDate, endDate);
        }
    }

    @Override
    public void returnCoachs(ArrayList<SchoolEmployeeInfo> employees) {
    }

    @Override
    public void returnAvailableCoachs(ArrayList<SchoolEmployeeInfo> companyAvailableCourses) {
    }

    @Override
    public void returnPickCourse(List<TimeSlotsExcelBean> bean) {

    }

    @Override
    public void returnCourseSchedules4Calendar(JsonObject jsonObject) {
    }

    /**
     * The schedule reply is handed to setExcelData, which rebuilds both layouts.
     */
    @Override
    public void returncourseSchedulesByCoachDate(JsonObject jsonObject) {
        setExcelData(jsonObject);
    }


    /**
     * 设置多个教练日历数据
     */
    private void setExcelData(JsonObject json) {
        // Each coachs entry is one date column. Its timeSlots object is keyed by the slot
        // information strings collected from the top-level timeSlots array.
        JsonArray coachs = json.getAsJsonArray("coachs");
        coachSize = coachs.size();
        ArrayList<String> mTimeSlots = new ArrayList<>();
        JsonArray timeSlots = json.getAsJsonArray("timeSlots");
        //设置左侧时间段
        setLeftTimeSlotRv(timeSlots, mTimeSlots);
        ArrayList<ExcelHeadBean> mHeadBeans = new ArrayList<>();
        ArrayList<TimeSlotsExcelBean> timeSlotsExcelContetntBeans = new ArrayList<>();
        JsonObject coach;
        String trainDate = "";
        JsonObject timeSlots2 = null;
        // Builds cells column by column, so the cells for date column i sit at indices i*slots to
        // i*slots+slots-1. With 3 slots, column 2 occupies indices 6 to 8.
        for (int i = 0; i < coachSize; i++) {
            coach = coachs.get(i).getAsJsonObject();
            trainDate = coach.get("trainDate").getAsString();
            mHeadBeans.add(new ExcelHeadBean(trainDate));
            timeSlots2 = coach.get("timeSlots").getAsJsonObject();
            int slotsSize = mTimeSlots.size();
            for (int j = 0; j < slotsSize; j++) {
                // A slot missing from a column leaves a default bean, so every column still has
                // exactly one cell per slot and the index arithmetic holds.
                JsonElement jsonElement = timeSlots2.get(mTimeSlots.get(j));
                TimeSlotsExcelBean excelBean = new TimeSlotsExcelBean();
                if (jsonElement != null) {
                    String resultsJson = jsonElement.getAsJsonObject().toString();
                    Gson gson = new Gson();
                    excelBean = gson.fromJson(resultsJson, TimeSlotsExcelBean.class);
                }
                excelBean.setCoachName(coach.get("coachName").getAsString());
                excelBean.setShowData(trainDate);
                timeSlotsExcelContetntBeans.add(excelBean);
            }
        }
        // With 2 to 6 real columns, adds 7 minus coachSize empty columns. For example, 2 real
        // columns and 3 slots gain 5 columns, giving 21 cells.
        if (coachSize > 1 && coachSize < 7) {
            for (int i = 0; i < 7 - coachSize; i++) {
                // Padded header dates count on from the last real trainDate by 1, 2 and so on.
                String feture = getFetureDate(i + 1, trainDate);
                mHeadBeans.add(new ExcelHeadBean(feture));
                int slotsSize = mTimeSlots.size();
                for (int j = 0; j < slotsSize; j++) {
                    // Padding cells copy the last real column's slot data, so they keep its slot
                    // details but are then blanked.
                    JsonElement timeSlot = timeSlots2.get(mTimeSlots.get(j));
                    TimeSlotsExcelBean contetntBean = new TimeSlotsExcelBean();
                    if (timeSlot != null) {
                        String resultsJson = timeSlot.getAsJsonObject().toString();
                        Gson gson = new Gson();
                        contetntBean = gson.fromJson(resultsJson, TimeSlotsExcelBean.class);
                    }
                    // Padded cells keep the last real date as showData and are made invalid with a
                    // coach count of 0, so the click guards reject them.
                    contetntBean.setShowData(trainDate);
                    contetntBean.setVaild(false);
                    contetntBean.setCoachNum(0);
                    contetntBean.setNotValidReason(null);
                    timeSlotsExcelContetntBeans.add(contetntBean);

                }
            }

        }

        // A one-day range shows the date label and a two-column list; the grid container is
        // hidden.
        if (startDate.equals(endDate)) {
            tvSingleDate.setVisibility(View.VISIBLE);
            // An empty schedule leaves the date label blank instead of reading the first header.
            tvSingleDate.setText(mHeadBeans.size() > 0 ? mHeadBeans.get(0).getName() : "");
            llCoachExcel.setVisibility(View.GONE);
            rvSingle.setVisibility(View.VISIBLE);
            rvSingle.setLayoutManager(new GridLayoutManager(CoachModeAboutClassActivity.this, 2));
            courseSingleAdapter = new CourseSingleAdapter(timeSlotsExcelContetntBeans, true);
            rvSingle.setAdapter(courseSingleAdapter);
            courseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TimeSlotsExcelBean bean = courseSingleAdapter.getItem(position);
                    // Rejects a tap only when the bean is null, or when it is both invalid and has
                    // no coach count, because && binds tighter than ||.
                    if (bean == null || !bean.isVaild() && bean.getCoachNum() <= 0)
                        return;
                    // In this list, the check flag is the selection itself that submit gathers.
                    bean = courseSingleAdapter.getData().get(position);
                    bean.setCheck(!bean.isCheck());
                    courseSingleAdapter.notifyItemChanged(position);
                }
            });
        } else {
            tvSingleDate.setVisibility(View.GONE);
            // Header row of dates; its horizontal scroll is kept in step with the grid by the
            // listeners below.
            rvHead.setLayoutManager(new LinearLayoutManager(CoachModeAboutClassActivity.this, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });
            excelHeadAdapter = new ExcelHeadAdapter(mHeadBeans);
            rvHead.setAdapter(excelHeadAdapter);
            excelContentAdapter = new ExcelContentAdapter(timeSlotsExcelContetntBeans, true);
            // A horizontal grid with one span per time slot turns each run of slot-count cells
            // into one date column, matching the build order above; at least one span is used if
            // there are no slots.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(CoachModeAboutClassActivity.this, mTimeSlots.size() > 0 ? mTimeSlots.size() : 1, GridLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                protected int getExtraLayoutSpace(RecyclerView.State state) {
                    // Asks RecyclerView to lay out this much extra space beyond the visible edge,
                    // so columns are ready before they scroll in.
                    return 300;
                }
            };
            // Prefetches seven columns' worth of cells, and the cache below holds every cell, so
            // scrolling reuses bound views.
            gridLayoutManager.setInitialPrefetchItemCount(mTimeSlots.size() * 7);
            rvContent.setLayoutManager(gridLayoutManager);
            rvContent.setAdapter(excelContentAdapter);
            rvContent.setHasFixedSize(true);
            rvContent.setItemViewCacheSize(timeSlotsExcelContetntBeans.size());
            rvContent.setflingScale(1);
            // setExcelData runs again after each restart, so old listeners are removed first;
            // otherwise each reload would add another copy of the mirrored scroll.
            rvContent.clearOnScrollListeners();
            rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Mirrors the grid's horizontal movement onto the header only while the grid
                    // itself is being dragged or flung. The header's programmatic scrollBy is then
                    // not bounced back.
                    if (rvContent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        rvHead.scrollBy(dx, 0);
                    }
                }
            });
            rvHead.clearOnScrollListeners();
            rvHead.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Same mirroring in the other direction, from a header drag onto the grid.
                    if (rvHead.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        rvContent.scrollBy(dx, 0);
                    }
                }
            });

            excelHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a date header highlights that column and clears the one highlighted
                    // before.
                    setStatus(position, mTimeSlots, timeSlotsExcelContetntBeans);
                }
            });
            //默认选中今天
            int todayIndex = excelHeadAdapter.getTodayIndex();
            // Highlights the column whose index the header adapter reports for today.
            setStatus(todayIndex, mTimeSlots, timeSlotsExcelContetntBeans);

            excelContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same guard as the one-day list: a cell is toggled only if it is valid or has
                    // a coach count above zero.
                    TimeSlotsExcelBean bean = excelContentAdapter.getItem(position);
                    if (bean == null || !bean.isVaild() && bean.getCoachNum() <= 0)
                        return;
                    // In the grid, selection uses the checkItem flag, because setStatus uses the
                    // check flag to mark the highlighted day column.
                    bean.setCheckItem(!bean.isCheckItem());
                    excelContentAdapter.notifyItemChanged(position);
                }
            });

        }

    }

    /**
     * 根据date，获取指定序号后的日期
     *
     * @param number 序号
     * @return yyyy-MM-dd日期
     */
    public static String getFetureDate(int number, String date) {
        // Parses the date as yyyy-MM-dd and adds number days through DAY_OF_YEAR. The default
        // lenient Calendar rolls past the year end into the next year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String temp;
        try {
            Date date1 = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + number);
            temp = simpleDateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            temp = "";
        }
        return temp;
    }

    /**
     * Index of the date column currently highlighted in the grid; -1 means none, so the clearing
     * step is skipped.
     */
    private int oldPositon = -1;

    /**
     * Sets the check flag on the cells of the chosen day column and clears it on the previous
     * column. It refreshes only those cells, then updates the header selection and the month
     * label.
     */
    private void setStatus(int currentPosition, ArrayList<String> timeSlots, ArrayList<TimeSlotsExcelBean> timeSlotsExcelContetntBeans) {
        // Selecting the column that is already highlighted does nothing.
        if (currentPosition == oldPositon) return;
        int timeSlotSize = timeSlots.size();
        //根据当前选中的position算开始位置
        int sPosition = currentPosition * timeSlotSize;//选中第几天的开始位置
        int sOld = oldPositon * timeSlotSize;
        int eOld = oldPositon * timeSlotSize + timeSlotSize;
        int contentSize = timeSlotsExcelContetntBeans.size();
        // Clamps the new column range to the cell count; an index past the end gives an empty
        // range and changes no cells.
        List<TimeSlotsExcelBean> beans = timeSlotsExcelContetntBeans.subList(Math.min(sPosition, contentSize), Math.min(sPosition + timeSlotSize, contentSize));
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            TimeSlotsExcelBean bean = beans.get(i);
            bean.setCheck(true);
            // sPosition + i maps back to the adapter position because the sublist starts at
            // sPosition.
            excelContentAdapter.notifyItemChanged(sPosition + i);
        }
        // The previous column is cleared only after a first selection has been made.
        if (oldPositon >= 0) {
            beans = timeSlotsExcelContetntBeans.subList(sOld, eOld);
            size = beans.size();
            for (int i = 0; i < size; i++) {
                TimeSlotsExcelBean bean = beans.get(i);
                bean.setCheck(false);
                excelContentAdapter.notifyItemChanged(sOld + i);
            }
        }
        // Records the new column as current, so the next call clears it and a repeat tap returns
        // early.
        excelHeadAdapter.setCheckItem(currentPosition);
        oldPositon = currentPosition;
        tvExcelHead.setText(excelHeadAdapter.getcheckMonth(currentPosition));
        tvExcelHead.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffe8e8e8, new float[]{0, 0, 40, 0}, 0,0));
    }

    /**
     * 时间段左侧rv
     */
    private void setLeftTimeSlotRv(JsonArray timeSlots, ArrayList<String> mTimeSlots) {
        // Collects each slot's information string in server order. Those strings label the left
        // column and key the per-date timeSlots lookups in setExcelData.
        int size = timeSlots.size();
        JsonObject obj;
        for (int i = 0; i < size; i++) {
            obj = timeSlots.get(i).getAsJsonObject();
            String information = obj.get("information").getAsString();
            mTimeSlots.add(information);
        }
        rvTimeSlot.setLayoutManager(new LinearLayoutManager(CoachModeAboutClassActivity.this));
        rvTimeSlot.setAdapter(new ExcelLeftAdapter(mTimeSlots));
    }

    @Override
    public void returnProductBean(ProductBean bean) {

    }

    @Override
    public void showErrorTip(ErrorType type, int code, String message) {
    }
}
