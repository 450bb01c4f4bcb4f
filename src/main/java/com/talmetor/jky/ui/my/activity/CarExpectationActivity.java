/*
 * Lets the user pick preferred days, time slots and coaches for booking lessons, then submits
 * them. initData fills three lists with fixed entries and pairs the day and time lists with maps
 * from list position to ticked state. Their adapters draw from these maps, and the click handlers
 * update them. In the day and time grids, position 0 is "不限", which clears and locks the other
 * entries while it is ticked. The coach grid ends with a "+" tile that opens CoachesActivity, and
 * onActivityResult inserts the returned coach just before that tile. onViewClicked turns the
 * ticked days, ticked slots and returned coach codes into comma-separated strings and sends them
 * to the presenter with the stored user id.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.adapter.CarExpectationAdapter;
import com.talmetor.jky.ui.my.adapter.CarExpectationCoachAdapter;
import com.talmetor.jky.ui.my.contract.CarExpectationActivityContract;
import com.talmetor.jky.ui.my.presenter.CarExpectationActivityPresenter;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarExpectationActivity extends BaseActivity<CarExpectationActivityPresenter> implements CarExpectationActivityContract {
    /**
     * Sent with the CoachesActivity launch and matched in onActivityResult to recognise its
     * result.
     */
    public static final int REQUEST_CODE = 200;//点击 +号进入选择教练页面  req code
    @Bind(R.id.recyclerView_week)
    RecyclerView recyclerViewWeek;
    @Bind(R.id.recyclerView_time)
    RecyclerView recyclerViewTime;
    @Bind(R.id.recyclerView_coach)
    RecyclerView recyclerViewCoach;
    /**
     * The day and time grids share the adapter class but each has its own instance, list and map.
     */
    CarExpectationAdapter carExpectationWeekAdapter;
    CarExpectationAdapter carExpectationTimeAdapter;
    CarExpectationCoachAdapter carExpectationCoachAdapter;
    List<CustomData> timeList = new ArrayList<>();
    List<CustomData> weekList = new ArrayList<>();
    List<CustomData> coachList = new ArrayList<>();
    /**
     * Keys are list positions. Every position must have a key, because the handlers and
     * onViewClicked unbox get(...) directly, and a missing key would throw a NullPointerException.
     */
    Map<Integer, Boolean> weekMap = new HashMap<>();
    Map<Integer, Boolean> timeMap = new HashMap<>();
    Map<Integer, Boolean> coachMap = new HashMap<>();
    boolean weekShowCheckBox;
    boolean timeShowCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mPresenter.studentHopeCoach("");
        mPresenter.studentHopeTime("");
        // Eight day entries: position 0 is "不限", and positions 1 to 7 run from Monday to Sunday;
        // each starts unticked.
        for (int i = 0; i < 8; i++) {
            weekMap.put(i, false);
            CustomData customData = new CustomData();
            switch (i) {
                case 0:
                    customData.setName("不限");
                    break;
                case 1:
                    customData.setName("周一");
                    break;
                case 2:
                    customData.setName("周二");
                    break;
                case 3:
                    customData.setName("周三");
                    break;
                case 4:
                    customData.setName("周四");
                    break;
                case 5:
                    customData.setName("周五");
                    break;
                case 6:
                    customData.setName("周六");
                    break;
                case 7:
                    customData.setName("周日");
                    break;
            }
            weekList.add(customData);
        }
        // Twelve time entries, with "不限" at position 0; each starts unticked.
        for (int i = 0; i < 12; i++) {
            timeMap.put(i, false);
            CustomData customData = new CustomData();
            if (i == 0) {
                customData.setName("不限");
            } else {
                customData.setName("8:00-9:00");
            }
            timeList.add(customData);
        }
        // Five coach entries with names only and no code set here, followed by the "+" tile.
        for (int i = 0; i < 5; i++) {
            coachMap.put(i, false);
            CustomData customData = new CustomData();
            customData.setName("教练" + i);
            coachList.add(customData);
        }
        // "+" must stay the last item, because the coach click handler treats the last position as
        // the add tile and onActivityResult inserts before it.
        CustomData customData = new CustomData();
        customData.setName("+");
        coachList.add(customData);

        carExpectationWeekAdapter = new CarExpectationAdapter(R.layout.item_car_expectation_week, weekList);
        carExpectationWeekAdapter.setMap(weekMap);

        carExpectationTimeAdapter = new CarExpectationAdapter(R.layout.item_car_expectation_week, timeList);
        carExpectationTimeAdapter.setMap(timeMap);

        carExpectationCoachAdapter = new CarExpectationCoachAdapter(R.layout.item_car_expectation_coach, coachList);

        // Column counts: the 8 days fill two rows of 4, and the 12 slots fill four rows of 3.
        recyclerViewWeek.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewTime.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewCoach.setLayoutManager(new GridLayoutManager(this, 3));

        recyclerViewWeek.setAdapter(carExpectationWeekAdapter);
        recyclerViewTime.setAdapter(carExpectationTimeAdapter);
        recyclerViewCoach.setAdapter(carExpectationCoachAdapter);

        carExpectationWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuperToast.showShortMessage("点击" + position);
                // Tapping "不限" while it is ticked just unticks it; otherwise every entry is
                // unticked and only "不限" is ticked. For example, with 周一 and 周三 ticked, a tap on
                // "不限" leaves only position 0 ticked, so the whole grid is redrawn.
                if (position == 0) {
                    if (weekMap.get(position)) {
                        weekMap.put(position, false);
                    } else {
                        for (int i = 0; i < weekList.size(); i++) {
                            weekMap.put(i, false);
                        }
                        weekMap.put(0, true);
                    }
                    carExpectationWeekAdapter.setMap(weekMap);
                    carExpectationWeekAdapter.notifyDataSetChanged();
                } else {
                    // While "不限" is ticked, taps on other days are refused with a toast; otherwise
                    // only the tapped day flips, so only its item is redrawn.
                    if (weekMap.get(0)) {
                        SuperToast.showShortMessage("请取消全选");
                    } else {
                        if (weekMap.get(position)) {
                            weekMap.put(position, false);
                        } else {
                            weekMap.put(position, true);
                        }
                        carExpectationWeekAdapter.setMap(weekMap);
                        carExpectationWeekAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        carExpectationTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuperToast.showShortMessage("点击" + position);
                // Same rules as the day grid: "不限" at position 0 excludes every other slot.
                if (position == 0) {
                    if (timeMap.get(position)) {
                        timeMap.put(position, false);
                    } else {
                        for (int i = 0; i < timeList.size(); i++) {
                            timeMap.put(i, false);
                        }
                        timeMap.put(0, true);
                    }
                    carExpectationTimeAdapter.setMap(timeMap);
                    carExpectationTimeAdapter.notifyDataSetChanged();
                } else {
                    if (timeMap.get(0)) {
                        SuperToast.showShortMessage("请取消全选");
                    } else {
                        if (timeMap.get(position)) {
                            timeMap.put(position, false);
                        } else {
                            timeMap.put(position, true);
                        }
                        carExpectationTimeAdapter.setMap(timeMap);
                        carExpectationTimeAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        carExpectationCoachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuperToast.showShortMessage("点击" + position);
                // Only the last tile, "+", reacts beyond the toast; taps on coach tiles do nothing
                // else.
                if (position == coachList.size() - 1) {
                    Intent intent = new Intent();
                    intent.setClass(CarExpectationActivity.this,CoachesActivity.class);
                    UiUtil.openActivityForResult(CarExpectationActivity.this,intent,REQUEST_CODE);
                }
            }
        });
    }

    private void initView() {
        new TitleBar(this).setTitleText("约车期望");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an Intent is skipped; resultCode is not checked, so any result that
        // carries data is used.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            // The returned "position" string becomes both the tile label prefix and the coach code
            // that onViewClicked sends.
            String position = data.getStringExtra("position");
            CustomData customData = new CustomData();
            int index = coachList.size();
            customData.setName(position + "返回");
            customData.setCode(position);
            // With 5 coaches plus "+", index is 6, and inserting at 5 puts the new coach before
            // "+", which moves to position 6.
            coachList.add(index-1,customData);
            carExpectationCoachAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnStudentHopeTime() {

    }

    @Override
    public void returnStudentHopeCoach() {

    }

    @Override
    public void returnStudentHopeUpdate() {

    }


    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @OnClick({R.id.tv_student_hope_update})
    public void onViewClicked() {
        // Ticked days go as WeekNewActivity's codes (周一..周六 1..6, 周日 0), ticked slots by their
        // text and the coaches handed back by the "+" tile by their ids; "不限" adds nothing.
        StringBuffer dates = new StringBuffer();
        StringBuffer times = new StringBuffer();
        StringBuffer coachs = new StringBuffer();
        // Starts at 1 to skip "不限", and every value keeps a trailing comma: ticking 周一 (i = 1) and
        // 周日 (i = 7, 7 % 7 = 0) gives "1,0,".
        for (int i = 1; i < weekList.size(); i++) {
            if (weekMap.get(i)) {
                dates.append(i % 7 + ",");
            }
        }
        for (int i = 1; i < timeList.size(); i++) {
            if (timeMap.get(i)) {
                times.append(timeList.get(i).getName() + ",");
            }
        }
        // Walks every coach tile, but only those with a non-empty code, which here are the ones
        // added from CoachesActivity, are sent, for example "12,15,".
        for (CustomData coach : coachList) {
            if (!StringUtils.isEmpty(coach.getCode())) {
                coachs.append(coach.getCode() + ",");
            }
        }
        // The user id is read from SharePreferencesUtils under CustomeString.ID; the last argument
        // is the fixed string "2".
        mPresenter.studentHopeUpdate(SharePreferencesUtils.getString(CustomeString.ID), dates.toString(), times.toString(),
                coachs.toString(), "2");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_expectation;
    }
}
