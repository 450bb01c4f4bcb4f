/*
 * Booking screen for class lessons, with two tabs. Coach mode lists the available coaches and
 * opens a schedule screen for the one that is tapped. Calendar mode builds a grid of dates by time
 * slots, where the user ticks slots and submits them. Each tab switch asks the presenter for data,
 * and the AboutClassContract methods implemented here build adapters from the replies. In calendar
 * mode the order is: date range, then schedule JSON (parsed by setExcelData), then submit grouped
 * by date to pickCourse, then a confirmation dialog, then addmultipleApp, then the result screen.
 * currentTabIndex, oldPositon and coachSize carry state between these callbacks and the click
 * handlers.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.talmetor.jky.ui.study.adapter.CoachGroupListAdapter;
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
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AboutClassActivity extends BaseActivity<AboutClassPresenter> implements AboutClassContract {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_calendar_mode)
    TextView tvCalendarMode;
    @Bind(R.id.tv_coach_mode)
    TextView tvCoachMode;
    @Bind(R.id.tv_excel_head)
    TextView tvExcelHead;
    @Bind(R.id.rv_head)
    RecyclerView rvHead;
    @Bind(R.id.rv_time_slot)
    RecyclerView rvTimeSlot;
    @Bind(R.id.rv_content)
    ExcelRecyclerView rvContent;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.ll_coach_excel)
    LinearLayout llCoachExcel;
    @Bind(R.id.rv_coach_group)
    RecyclerView rvCoachGroup;
    @Bind(R.id.tv_single_date)
    TextView tvSingleDate;
    /**
     * Session values loaded by initData and loaded again on each restart. They go into the
     * presenter requests and into the booking JSON.
     */
    private String productId;
    private String schoolId;
    private String studentId;
    private String token;
    private String licenseType;
    private String courseSubject;
    /**
     * Index of the date column highlighted in the grid. -1 means no column is highlighted, and
     * setStatus then has nothing to clear. It is reset to -1 before every reload so that setStatus
     * does not return early on an equal index.
     */
    private int oldPositon = -1;
    private ExcelHeadAdapter excelHeadAdapter;
    private ExcelContentAdapter excelContentAdapter;
    private CoachGroupListAdapter coachGroupListAdapter;
    /**
     * A new dialog is created for each returnPickCourse reply. returnMultipleAppBean dismisses it
     * if it is still showing.
     */
    private CustomVersionUodateDialog mAlertDialog;
    /**
     * Adapter for the list in the confirmation dialog. The dialog's confirm button collects its
     * checked items.
     */
    private SubscribeCourseAdapter subscribeCourseAdapter;
    private CourseSingleAdapter courseSingleAdapter;
    /**
     * onRestart reads this value, and refetches only when the last tab shown was calendar mode.
     */
    private int currentTabIndex = 1;//默认是 1:教练模式
    /**
     * Number of entries in the schedule's coachs array, set by setExcelData. A value of 1 selects
     * the single-date two-column list, and any other value selects the grid. The submit handler
     * reads it to decide which adapter to collect checked slots from.
     */
    private int coachSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_class;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * initData has to run before setTabState, because the tab requests use schoolId, studentId,
     * productId and token. The screen always opens on coach mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setTabState(1);
    }

    /**
     * Each call overwrites the cached session fields. courseSubject comes only from the launching
     * intent, and is null when that extra is missing.
     */
    private void initData() {
        productId = SharePreferencesUtils.getString(CustomeString.PRODUCT_ID);
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        studentId = SharePreferencesUtils.getString(CustomeString.ID);
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);

        if (getIntent() != null) {
            courseSubject = getIntent().getStringExtra("courseSubject");
        }
    }

    /**
     * 设置tab状态 0日历模式，1教练模式
     *
     * @param index
     */
    private void setTabState(int index) {
        //1.ui显示
        GradientDrawable mCompoundDrawableiu_normal = ResourceUtils.getDiyGradientDrawable(R.color.color_47b579, 200, 0, 0);
        // Both underlines are 20dp wide and 3dp tall. setCompoundDrawables draws using the bounds
        // already set on a drawable, so the bounds must be set here or nothing is drawn.
        mCompoundDrawableiu_normal.setSize(ConvertUtils.dp2px(20), ConvertUtils.dp2px(3));
        mCompoundDrawableiu_normal.setBounds(0, 0, mCompoundDrawableiu_normal.getMinimumWidth(), mCompoundDrawableiu_normal.getMinimumHeight());
        // The white drawable is the underline for the unselected tab. It copies its bounds from
        // the green one, which has the same size.
        GradientDrawable mCompoundDrawableiu = ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, 200, 0, 0);
        mCompoundDrawableiu.setSize(ConvertUtils.dp2px(20), ConvertUtils.dp2px(3));
        mCompoundDrawableiu.setBounds(0, 0, mCompoundDrawableiu_normal.getMinimumWidth(), mCompoundDrawableiu_normal.getMinimumHeight());
        int color_47b579 = ResourceUtils.getColor(R.color.color_47b579);
        int color_333333 = ResourceUtils.getColor(R.color.color_333333);
        // Index 0 gives the calendar tab the green underline and green text. Any other index gives
        // them to the coach tab.
        tvCalendarMode.setCompoundDrawables(null, null, null,
                index == 0 ? mCompoundDrawableiu_normal : mCompoundDrawableiu);
        tvCoachMode.setCompoundDrawables(null, null, null,
                index == 0 ? mCompoundDrawableiu : mCompoundDrawableiu_normal);
        tvCalendarMode.setTextColor(index == 0 ? color_47b579 : color_333333);
        tvCoachMode.setTextColor(index == 0 ? color_333333 : color_47b579);
        // Calendar mode shows the grid container and the submit button. Coach mode shows the coach
        // list instead. setExcelData reuses rvCoachGroup for a single-date calendar and makes it
        // visible again in that case.
        llCoachExcel.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        rvCoachGroup.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        tvSubmit.setVisibility(index == 1 ? View.GONE : View.VISIBLE);
        // Only coach mode hides the single-date label here. In calendar mode, setExcelData decides
        // whether it shows.
        if (index == 1) {
            tvSingleDate.setVisibility(View.GONE);
        }

        // 2。计数据及业务逻辑
        if (index == 0) {
            // Only 0 and 1 start a request and update currentTabIndex. Any other value changes
            // only the visuals above.
            currentTabIndex = 0;
            // Calendar data is fetched in two steps. This call asks for the date range, and
            // returnAvaiableDateArea then asks for the schedule in that range.
            mPresenter.getAvaiableDateArea(schoolId, studentId, productId);
        } else if (index == 1) {
            currentTabIndex = 1;
            mPresenter.queryAvailableCoach(token);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * When the user comes back from another screen, the session values are reloaded. Only calendar
     * mode refetches its data; the coach list is left as it was.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared first so that the rebuilt grid highlights today's column again, instead of
        // setStatus seeing an equal index and skipping.
        oldPositon = -1;
        initData();
        if (currentTabIndex == 0) {
            setTabState(currentTabIndex);
        }
    }

    /**
     * A single handler serves the four views bound with listeners, telling them apart by view id.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_calendar_mode, R.id.tv_coach_mode, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_calendar_mode:
                // The same reset applies to both tabs, so a grid that is loaded later always
                // starts with no column highlighted.
                oldPositon = -1;
                setTabState(0);
                break;
            case R.id.tv_coach_mode:
                oldPositon = -1;
                setTabState(1);
                break;
            case R.id.tv_submit://日历模式，预约课程
                List<TimeSlotsExcelBean> checkItem = new ArrayList<>();
                // courseSingleAdapter and excelContentAdapter are only created in setExcelData, so
                // before the calendar data has loaded nothing counts as checked.
                if (coachSize == 1) {//单个教练
                    checkItem = courseSingleAdapter.getCheckItem();
                } else if (excelContentAdapter != null) {
                    checkItem = excelContentAdapter.getCheckItem();
                }

                // If nothing is checked, a toast is shown and no request is sent.
                int size = checkItem.size();
                if (size <= 0) {
                    SuperToast.showShortMessage("请选中课程");
                    return;
                }

                //相同的日期，用逗号拼接起来，相同的日期分到同一组
                Map<String, JsonObject> jsonObjectMap = new HashMap<>();
                // Shape of the body: {"dtos": [{"informations": "...", "date": "..."}, ...],
                // "token": "..."}.
                JsonArray jsonArray = new JsonArray();
                JsonObject jsonTotalObject = new JsonObject();
                for (int i = 0; i < size; i++) {
                    TimeSlotsExcelBean timeSlotsExcelBean = checkItem.get(i);

                    // showData holds the column date that setExcelData assigned, so every checked
                    // slot of one day lands in the same object. Example: three checked slots s1
                    // and s2 on day A and s3 on day B produce two entries. Day A's entry has
                    // informations "s1,s2", and day B's has informations "s3".
                    String key = timeSlotsExcelBean.getShowData();
                    if (jsonObjectMap.containsKey(key)) {
                        JsonObject jsonObject = jsonObjectMap.get(key);
                        String linkInformation = jsonObject.get("informations").getAsString();
                        linkInformation = linkInformation + "," + timeSlotsExcelBean.getTrainInformation();
                        jsonObject.addProperty("informations", linkInformation);
                    } else {
                        // The first slot seen for a date creates its entry, which stores both that
                        // slot's information and the date.
                        JsonObject jsonObject = new JsonObject();
                        jsonObjectMap.put(key, jsonObject);
                        String information = timeSlotsExcelBean.getTrainInformation();
                        jsonObject.addProperty("informations", information);
                        jsonObject.addProperty("date", timeSlotsExcelBean.getShowData());
                    }
                }

                // HashMap does not keep keys in any particular order, so the dtos array need not
                // follow the order of the dates.
                Set<String> strings = jsonObjectMap.keySet();
                for (String key : strings) {
                    JsonObject jsonObject = jsonObjectMap.get(key);
                    jsonArray.add(jsonObject);
                }
                jsonTotalObject.add("dtos", jsonArray);
                jsonTotalObject.addProperty("token", token);

                // The reply comes back through returnPickCourse, which shows the confirmation
                // dialog.
                mPresenter.pickCourse(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonTotalObject.toString()));
                break;
        }
    }

    @Override
    public void returnProductBean(ProductBean productBean) {

    }

    /**
     * Second step of the calendar load: the date range that came back is used to request the
     * schedule.
     */
    @Override
    public void returnAvaiableDateArea(StartEndDate startEndDate) {
        // A null range ends the calendar load here, and no schedule request is sent.
        if (startEndDate != null) {
            String startDate = startEndDate.getStartDate();
            String endDate = startEndDate.getEndDate();
            mPresenter.courseSchedules4Calendar(token, startDate, endDate);
        }

    }

    /**
     * Coach-mode reply. The adapter built here replaces any earlier one in rvCoachGroup.
     */
    @Override
    public void returnAvailableCoachs(ArrayList<SchoolEmployeeInfo> coachs) {
        // A new adapter is built on each response, and EmptyLayout with error type NODATA shows when
        // the list is empty.
        coachGroupListAdapter = new CoachGroupListAdapter(coachs);
        EmptyLayout emptyLayout = new EmptyLayout(this);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        coachGroupListAdapter.setEmptyView(emptyLayout);
        rvCoachGroup.setLayoutManager(new LinearLayoutManager(this));
        rvCoachGroup.setAdapter(coachGroupListAdapter);

        // Tapping a coach opens CoachModeAboutClassActivity and passes along the coach id and
        // name, the course subject and the group id.
        coachGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolEmployeeInfo schoolEmployeeInfo = coachGroupListAdapter.getItem(position);
                if (schoolEmployeeInfo != null) {
                    String coachId = schoolEmployeeInfo.getId();
                    String coachName = schoolEmployeeInfo.getRealName();
                    // The string concatenation turns whatever getGroupId returns into text before
                    // it is put in the intent.
                    String groupId = schoolEmployeeInfo.getGroupId() + "";
                    //到教练模式课表页面
                    Intent intent = new Intent(AboutClassActivity.this, CoachModeAboutClassActivity.class);
                    intent.putExtra("coachId", coachId);
                    intent.putExtra("coachName", coachName);
                    intent.putExtra("courseSubject", courseSubject);
                    intent.putExtra("groupId", groupId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void returnPickCourse(List<TimeSlotsExcelBean> pickCourseList) {//确认预约课程列表
        // Shows the lessons returned for the submitted slots in a dialog that cannot be cancelled.
        // The user ticks lessons there and confirms them.
        mAlertDialog = new CustomVersionUodateDialog(this, R.style.CustomDialogTheme, Gravity.CENTER);
        // The layout is inflated straight into the dialog window's decor view, which is why the
        // views below are looked up from roottipView.
        View roottipView = View.inflate(this, R.layout.item_course_excel_dialog, (ViewGroup) mAlertDialog.getWindow().getDecorView());

        final TextView tvTitle = (TextView) roottipView.findViewById(R.id.tv_title);
        final ImageView ivClose = (ImageView) roottipView.findViewById(R.id.iv_close);
        final TextView tvCancel = (TextView) roottipView.findViewById(R.id.tv_cancel);
        final TextView tvConfirm = (TextView) roottipView.findViewById(R.id.tv_submit);
        tvCancel.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, 20, ConvertUtils.dp2px(1), R.color.color_979797));
        tvConfirm.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_47b579, 20, 0, 0));
        final RecyclerView rvCourse = (RecyclerView) roottipView.findViewById(R.id.my_rv);
        // The close icon and the cancel button share this listener, which only dismisses the
        // dialog and sends nothing.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        };
        ivClose.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that FastClickUtils reports as a fast click sends nothing, so one
                // confirmation cannot become two bookings.
                if (FastClickUtils.isFastClick())
                    return;
                List<TimeSlotsExcelBean> checkItem = subscribeCourseAdapter.getCheckItem();
                int checkSize = checkItem.size();
                if (checkSize <= 0) {
                    SuperToast.showLongMessage("请选择您想约的课程");
                    return;
                }
                // The loading view is shown before the request. returnMultipleAppBean is where the
                // dialog is closed once the reply arrives.
                showLoadingView();
                JsonArray array = new JsonArray();
                for (int i = 0; i < checkSize; i++) {
                    TimeSlotsExcelBean timeSlotsExcelBean = checkItem.get(i);
                    JsonObject object = new JsonObject();
                    object.addProperty("schoolId", schoolId);
                    object.addProperty("courseSubject", courseSubject);
                    object.addProperty("licenseType", licenseType);
                    object.addProperty("studentId", studentId);
                    // Integer.valueOf throws NumberFormatException unless getCoachId is a decimal
                    // integer string.
                    object.addProperty("coachId", Integer.valueOf(timeSlotsExcelBean.getCoachId()));
                    object.addProperty("trainCode", timeSlotsExcelBean.getTrainCode());
                    object.addProperty("coachName", timeSlotsExcelBean.getCoachName());
                    object.addProperty("serialNumber", "1");
                    object.addProperty("trainInformation", timeSlotsExcelBean.getTrainInformation());
                    object.addProperty("trainGroup", timeSlotsExcelBean.getTrainGroup());
                    object.addProperty("trainDate", timeSlotsExcelBean.getTrainDate());
                    array.add(object);
                }

                mPresenter.addmultipleApp(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), array.toString()));
            }
        });

        // In this dialog, showData is set to each lesson's train date. In the grid, by contrast,
        // it is the date of the column the lesson sits in.
        int size1 = pickCourseList.size();
        for (int i = 0; i < size1; i++) {
            TimeSlotsExcelBean timeSlotsExcelBean = pickCourseList.get(i);
            timeSlotsExcelBean.setShowData(timeSlotsExcelBean.getTrainDate());
        }
        subscribeCourseAdapter = new SubscribeCourseAdapter(pickCourseList);
        // The title starts at zero and is rewritten from getCheckSize after every tap.
        tvTitle.setText("-共选择了0节课-");

        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.setAdapter(subscribeCourseAdapter);

        // Tapping toggles one lesson's check flag. Selecting lesson after lesson is how
        // multi-select works here.
        subscribeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//item的点击状态改变,实现多选
                TimeSlotsExcelBean timeSlotsExcelBean = subscribeCourseAdapter.getData().get(position);

                String date = timeSlotsExcelBean.getTrainDate();//哪天
                String subjectTime = timeSlotsExcelBean.getTrainInformation();//哪一个时间段
                boolean check = timeSlotsExcelBean.isCheck();
                if (check) {//取消选中状态
                    timeSlotsExcelBean.setCheck(false);
                } else {//点击选中
                    List<TimeSlotsExcelBean> checkItem = subscribeCourseAdapter.getCheckItem();
                    int checkItemSize = checkItem.size();
                    for (int i = 0; i < checkItemSize; i++) {
                        TimeSlotsExcelBean oldItem = checkItem.get(i);
                        String checkDate = oldItem.getTrainDate();
                        String checkTime = oldItem.getTrainInformation();
                        // A new tick is refused when an already ticked lesson has both the same
                        // trainDate and the same trainInformation. In that case a toast is shown
                        // and nothing changes.
                        if ((checkDate.equals(date)) && (checkTime.equals(subjectTime))) {
                            SuperToast.showShortMessage("同一天内只能选择一个时间段");
                            return;
                        }
                    }

                    timeSlotsExcelBean.setCheck(true);
                }
                subscribeCourseAdapter.notifyItemChanged(position);

                tvTitle.setText("-共选择了" + subscribeCourseAdapter.getCheckSize() + "节课-");
            }
        });

        // The dialog closes only through the close icon, the cancel button, or a successful
        // booking reply.
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);

        mAlertDialog.show();
    }

    @Override
    public void returnCourseSchedules4Calendar(JsonObject courseSchedules4Calendar) {
        setExcelData(courseSchedules4Calendar);
    }

    @Override
    public void returncourseSchedulesByCoachDate(JsonObject jsonObject) {

    }

    @Override
    public void returnCoachs(ArrayList<SchoolEmployeeInfo> coachs) {

    }

    @Override
    public void returnMultipleAppBean(MultipleAppBean multipleAppBean, String message) {//对 班级课 约课后返回的实体
        //点击课程预约列表的确定按钮，dialog 消失
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        // AboutClassResultActivity receives the booking bean under "result" and the server message
        // under "msg".
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", multipleAppBean);
        bundle.putString("msg", message);
        UiUtil.openActivity(this, AboutClassResultActivity.class, bundle);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String errMsg) {

    }

    /**
     * Turns the schedule JSON into one flat list ordered column by column. For each entry in
     * coachs (one date each), it adds one bean per time slot, in timeSlots order. The bean for
     * date column d and slot s therefore sits at index d * slotCount + s. Example: with 4 slots,
     * column 2 holds indexes 8 to 11. setStatus and the grid's span layout both rely on this
     * layout.
     */
    private void setExcelData(JsonObject courseSchedules4Calendar) {
        ArrayList<String> allSlot = new ArrayList<>();//全部的时间段（左侧的时间段）
        JsonArray timeSlots = courseSchedules4Calendar.getAsJsonArray("timeSlots");//时间段
        // allSlot is filled first, because every later loop walks it to decide the order of the
        // cells.
        setLeftTimeSlotRv(timeSlots, allSlot);//左侧的课程时间段的list

        ArrayList<ExcelHeadBean> excelHeadBeans = new ArrayList<>();//月份

        JsonArray coachs = courseSchedules4Calendar.getAsJsonArray("coachs");

        // Stored in a field because onClick needs it later to choose which adapter to read checked
        // slots from.
        coachSize = coachs.size();

        ArrayList<TimeSlotsExcelBean> timeSlotsExcelBeans = new ArrayList<>();
        // After the loop, these hold the last date and its slot object. The padding days below use
        // them as a template.
        String oldDate = "";
        JsonObject oldTimeSlots = new JsonObject();
        for (int i = 0; i < coachSize; i++) {
            //一个教练对象
            JsonObject coach = coachs.get(i).getAsJsonObject();
            String trainDate = coach.get("trainDate").getAsString();//教练（日期）
            oldDate = trainDate;
            excelHeadBeans.add(new ExcelHeadBean(trainDate));
            JsonObject allSlots = coach.get("timeSlots").getAsJsonObject();
            oldTimeSlots = allSlots;

            int size = allSlot.size();
            for (int j = 0; j < size; j++) {
                String slotsKey = allSlot.get(j);//一个时间段，比如：21:30-22:20
                //一个教练对象的一个时间段对象
                JsonElement jsonElement = allSlots.get(slotsKey);
                TimeSlotsExcelBean timeSlotsExcelBean = new TimeSlotsExcelBean();
                // A slot missing from this date's object stays a default bean, so every column
                // still has exactly allSlot.size() cells.
                if (jsonElement != null) {
                    JsonObject asJsonObject = jsonElement.getAsJsonObject();
                    String slot = asJsonObject.toString();
                    // Gson maps the fields of the slot's JSON object onto a new bean, replacing
                    // the default bean.
                    timeSlotsExcelBean = new Gson().fromJson(slot, TimeSlotsExcelBean.class);

                }
                timeSlotsExcelBean.setShowData(trainDate);
                timeSlotsExcelBeans.add(timeSlotsExcelBean);
            }
        }


        //后台没返回7天的数据，这里自己处理
        if ((coachSize > 1) && (coachSize < 7)) {
            // With 2 to 6 dates, the grid is padded to 7 columns. Example: 3 dates add 4 columns,
            // dated 1 to 4 days after the last real date.
            int leftDay = 7 - coachSize;
            for (int k = 0; k < leftDay; k++) {
                // k + 1 makes the first padded column the day right after oldDate.
                String fetureDate = getFetureDate(k + 1, oldDate);
                excelHeadBeans.add(new ExcelHeadBean(fetureDate));

                int size = allSlot.size();
                for (int j = 0; j < size; j++) {
                    String slotsKey = allSlot.get(j);//一个时间段，比如：21:30-22:20
                    JsonElement jsonElement = oldTimeSlots.get(slotsKey);
                    TimeSlotsExcelBean timeSlotsExcelBean = new TimeSlotsExcelBean();
                    if (jsonElement != null) {
                        JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        String slot = asJsonObject.toString();
                        timeSlotsExcelBean = new Gson().fromJson(slot, TimeSlotsExcelBean.class);

                    }
                    // Padded cells copy the last real day's slot data but are marked invalid, with
                    // coachNum 0 and no reason. Both click handlers skip such cells. Their
                    // showData stays oldDate.
                    timeSlotsExcelBean.setShowData(oldDate);
                    timeSlotsExcelBean.setVaild(false);
                    timeSlotsExcelBean.setCoachNum(0);
                    timeSlotsExcelBean.setNotValidReason(null);
                    timeSlotsExcelBeans.add(timeSlotsExcelBean);
                }
            }
        }

        // With exactly one date, the screen shows a date label and a two-column list in
        // rvCoachGroup instead of the grid.
        if (coachSize == 1) {//一个教练，就走这
            tvSingleDate.setText(excelHeadBeans.size() > 0 ? excelHeadBeans.get(0).getName() : "");
            tvSingleDate.setVisibility(View.VISIBLE);
            llCoachExcel.setVisibility(View.GONE);
            rvCoachGroup.setVisibility(View.VISIBLE);
            rvCoachGroup.setLayoutManager(new GridLayoutManager(AboutClassActivity.this, 2));
            courseSingleAdapter = new CourseSingleAdapter(timeSlotsExcelBeans, false);
            rvCoachGroup.setAdapter(courseSingleAdapter);
            courseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TimeSlotsExcelBean item = courseSingleAdapter.getItem(position);
                    if (item != null) {
                        boolean isVaild = item.isVaild();
                        int coachNum = item.getCoachNum();
                        // A cell can be ticked only when it is valid or has at least one coach.
                        // Otherwise the tap is ignored.
                        if (!(isVaild || (coachNum > 0))) {
                            return;
                        }

                        // This is the same bean that getItem returned above. The toggle below uses
                        // the same rule against two ticks for one date and time slot as the
                        // confirmation dialog.
                        TimeSlotsExcelBean timeSlotsExcelBean = courseSingleAdapter.getData().get(position);

                        String date = timeSlotsExcelBean.getTrainDate();//哪天
                        String subjectTime = timeSlotsExcelBean.getTrainInformation();//哪一个时间段
                        boolean check = timeSlotsExcelBean.isCheck();
                        if (check) {//取消选中状态
                            timeSlotsExcelBean.setCheck(false);
                        } else {//点击选中
                            List<TimeSlotsExcelBean> checkItem = courseSingleAdapter.getCheckItem();
                            int checkItemSize = checkItem.size();
                            for (int i = 0; i < checkItemSize; i++) {
                                TimeSlotsExcelBean oldItem = checkItem.get(i);
                                String checkDate = oldItem.getTrainDate();
                                String checkTime = oldItem.getTrainInformation();
                                if ((checkDate.equals(date)) && (checkTime.equals(subjectTime))) {
                                    SuperToast.showShortMessage("同一天内只能选择一个时间段");
                                    return;
                                }
                            }

                            timeSlotsExcelBean.setCheck(true);
                        }
                        courseSingleAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else {
            // Both zero dates and more than one date fall through to the grid layout.
            tvSingleDate.setVisibility(View.GONE);
            llCoachExcel.setVisibility(View.VISIBLE);
            // The header scrolls sideways. setRvOnClick keeps it in step with the content grid.
            rvHead.setLayoutManager(new LinearLayoutManager(AboutClassActivity.this, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });
            excelHeadAdapter = new ExcelHeadAdapter(excelHeadBeans);
            rvHead.setAdapter(excelHeadAdapter);

            //课程内容
            excelContentAdapter = new ExcelContentAdapter(timeSlotsExcelBeans, false);
            // The grid is laid out horizontally with one span per time slot, so each vertical
            // column of cells is one date. The span count falls back to 1 when there are no slots,
            // because GridLayoutManager rejects a value below 1.
            GridLayoutManager manager = new GridLayoutManager(AboutClassActivity.this, allSlot.size() > 0 ? allSlot.size() : 1, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                protected int getExtraLayoutSpace(RecyclerView.State state) {
                    return 300;//调整RecyclerView要预留的空隙,滑动流畅变了,但是随着增大卡顿也会出现，默认300
                }
            };

            // Asks for about seven columns' worth of cells (slots times 7) to be prefetched.
            manager.setInitialPrefetchItemCount(allSlot.size() * 7);//预渲染效果好点
            rvContent.setLayoutManager(manager);
            rvContent.setAdapter(excelContentAdapter);//gride
            //以下属性，设置对性能优化有帮助
            rvContent.setHasFixedSize(true);//不因为adapter的更新而去重新计算，View的大小等属性，提升性能（刷新、滚动流畅性）
            // The view cache is as large as the whole list, so cells that scroll off are kept
            // instead of being rebound.
            rvContent.setItemViewCacheSize(timeSlotsExcelBeans.size());//增大预缓存子view数量，加快滑动过程中绘制时间
            rvContent.setflingScale(1.0);

            //默认选中今天所在的那一列
            int todayIndex = excelHeadAdapter.getTodayIndex();
            // getTodayIndex decides which column to highlight first. With oldPositon at -1,
            // setStatus always highlights it.
            setStatus(todayIndex, allSlot, timeSlotsExcelBeans);

            // Listeners are set up after the adapters exist, because they capture these lists and
            // the two adapters.
            setRvOnClick(allSlot, timeSlotsExcelBeans);//gride模式加上点击事件
        }

    }

    /**
     * Keeps the header and the grid scrolled together, and wires the clicks: tapping a header date
     * highlights that column, and tapping a cell toggles its selection. This runs on every
     * calendar load, so both lists' scroll listeners are cleared before new ones are added.
     * Otherwise each reload would stack another pair, and every scroll would be mirrored several
     * times.
     */
    private void setRvOnClick(final ArrayList<String> timeSlotList, final ArrayList<TimeSlotsExcelBean> timeSlotsExcelBeans) {
        //添加联动效果
        rvContent.clearOnScrollListeners();
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls the user drives (state not idle) are mirrored. The scrollBy on the
                // other list leaves that list idle, so the mirrored scroll is not sent back.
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
                if (rvHead.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvContent.scrollBy(dx, 0);
                }
            }
        });


        // Tapping a date in the header moves the highlight to that column.
        excelHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setStatus(position, timeSlotList, timeSlotsExcelBeans);
            }
        });

        // A tap on a cell that is neither valid nor has a coach is ignored, the same rule as in
        // the single-date list.
        excelContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TimeSlotsExcelBean item = excelContentAdapter.getItem(position);
                if (item != null) {
                    boolean isVaild = item.isVaild();
                    int coachNum = item.getCoachNum();
                    if (!(isVaild || (coachNum > 0))) {
                        return;
                    }
                    // The user's choice in the grid is stored in the checkItem flag, which is
                    // separate from the check flag that setStatus sets to highlight a column.
                    item.setCheckItem(!item.isCheckItem());
                    excelContentAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    // 获取指定日期之后第 days 天的日期
    public static String getFetureDate(int days, String past) {
        // Returns the date days after past, both in yyyy-MM-dd form.
        String result = "";
        try {
            // If past cannot be parsed, the error is printed and an empty string is returned.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = format.parse(past);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(myDate);
            // Calendar is lenient by default, so going past the last day of the year rolls into
            // the next one. Example: day 365 of a non-leap year plus 1 gives day 1 of the
            // following year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + days);
            result = format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }


    /**
     * Copies each timeSlots entry's information string into allSlot, in array order. That order
     * becomes the row order of the whole grid and of the left column shown here.
     */
    private void setLeftTimeSlotRv(JsonArray timeSlots, ArrayList<String> allSlot) {
        int size1 = timeSlots.size();
        for (int i = 0; i < size1; i++) {
            JsonElement jsonElement = timeSlots.get(i);
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // Every entry needs an information field. Without one, get returns null and the
            // getAsString call throws.
            String information = asJsonObject.get("information").getAsString();
            allSlot.add(information);
        }

        //课程日期(左侧课程时间段)
        rvTimeSlot.setLayoutManager(new LinearLayoutManager(AboutClassActivity.this));
        // The left column gets its own adapter built from the same allSlot list, so its rows line
        // up with the grid's spans.
        rvTimeSlot.setAdapter(new ExcelLeftAdapter(allSlot));
    }

    /**
     * 选中单个日历，其它的正常
     *
     * @param checkItemPosition 个item位置
     * @param allSlot           时间段
     * @param mContentDatas     数据
     */
    private void setStatus(int checkItemPosition, ArrayList<String> allSlot, ArrayList<TimeSlotsExcelBean> mContentDatas) {
        // Tapping the column that is already highlighted does nothing, so the highlight cannot be
        // toggled off.
        if (checkItemPosition == oldPositon) {
            return;
        }

        int size = allSlot.size();

        // Columns are blocks of size cells in a row. Example: with 4 slots, column 2 starts at 8
        // and ends before 12. When oldPositon is -1 the old start is negative, and it is used only
        // under the check below.
        int newStartIndex = size * checkItemPosition;
        int oldStartIndex = size * oldPositon;

        int oldEndIndex = oldStartIndex + size;

        // setCheck marks the column's beans in place, and notifyItemChanged redraws each cell at
        // its flat index.
        List<TimeSlotsExcelBean> timeSlotsExcelBeans1 = mContentDatas.subList(newStartIndex, newStartIndex + size);
        int size1 = timeSlotsExcelBeans1.size();
        for (int i = 0; i < size1; i++) {
            TimeSlotsExcelBean timeSlotsExcelBean = timeSlotsExcelBeans1.get(i);
            timeSlotsExcelBean.setCheck(true);
            excelContentAdapter.notifyItemChanged(newStartIndex + i);
        }

        // Clearing the previous column is skipped when no column has been highlighted yet.
        if (oldPositon >= 0) {
            List<TimeSlotsExcelBean> timeSlotsExcelBeans2 = mContentDatas.subList(oldStartIndex, oldEndIndex);
            int size2 = timeSlotsExcelBeans2.size();
            for (int i = 0; i < size2; i++) {
                TimeSlotsExcelBean timeSlotsExcelBean = timeSlotsExcelBeans2.get(i);
                timeSlotsExcelBean.setCheck(false);
                excelContentAdapter.notifyItemChanged(oldStartIndex + i);
            }
        }

        // The header highlights the same column and supplies the month text for tvExcelHead.
        // oldPositon is then updated so the next call knows which column to clear.
        excelHeadAdapter.setCheckItem(checkItemPosition);
        oldPositon = checkItemPosition;
        tvExcelHead.setText(excelHeadAdapter.getcheckMonth(checkItemPosition));
        tvExcelHead.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffe8e8e8, new float[]{0, 0, 40, 0}, 0, 0));
    }
}
