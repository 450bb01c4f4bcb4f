/*
 * Shows a half-transparent screen listing the seven weekdays and lets the user toggle any of them.
 * On confirm, it writes the chosen day codes into the stored student wish and sends the update to
 * the presenter. The map from row position to checked state is the same instance that WeekAdapter
 * reads when drawing rows. The item click listener flips an entry and redraws that one row. After
 * the presenter reports success, returnStudentHopeUpdate posts a refresh event and closes the
 * screen, and when no wish is stored, confirming does nothing.
 */
package com.talmetor.jky.ui.study.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.CustomData;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.WeekAdapter;
import com.talmetor.jky.ui.study.contract.WeekActivityContract;
import com.talmetor.jky.ui.study.presenter.WeekActivityPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WeekNewActivity extends BaseActivity<WeekActivityPresenter> implements WeekActivityContract {

    @Bind(R.id.recyclerView_week)
    RecyclerView recyclerViewWeek;

    WeekAdapter weekAdapter;

    /**
     * Maps row position (0 to 6) to its checked flag. Every position is seeded to false in
     * initView, so map.get never returns null for a shown row.
     */
    Map<Integer, Boolean> map = new HashMap<>();

    /**
     * Holds the weekday rows in display order, Monday first, and each index matches its key in
     * map.
     */
    List<CustomData> customDataList = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because initView uses recyclerViewWeek, which is null
        // before binding.
        initView();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half alpha on the window makes the whole screen draw semi-transparent over what lies
        // behind it.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }


    private void initView() {

        recyclerViewWeek.setLayoutManager(new LinearLayoutManager(this));

        ////////////////添加星期数据
        for (int i = 0; i < 7; i++) {
            map.put(i, false);
            CustomData customData = new CustomData();
            // Codes run 1 to 6 for Monday to Saturday and 0 for Sunday, so Sunday is shown last
            // but carries the lowest code.
            switch (i) {
                case 0:
                    customData.setName("周一");
                    customData.setCode("1");
                    break;
                case 1:
                    customData.setName("周二");
                    customData.setCode("2");
                    break;
                case 2:
                    customData.setName("周三");
                    customData.setCode("3");
                    break;
                case 3:
                    customData.setName("周四");
                    customData.setCode("4");
                    break;
                case 4:
                    customData.setName("周五");
                    customData.setCode("5");
                    break;
                case 5:
                    customData.setName("周六");
                    customData.setCode("6");
                    break;
                case 6:
                    customData.setName("周日");
                    customData.setCode("0");
                    break;

            }
            customDataList.add(customData);
        }

        weekAdapter = new WeekAdapter(R.layout.item_week, customDataList);
        weekAdapter.setCheckedMap(map);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unboxing the Boolean relies on every position having been seeded in the loop
                // above.
                if (map.get(position)) {
                    map.put(position, false);
                } else {
                    map.put(position, true);
                }
                weekAdapter.setCheckedMap(map);
                // Only the tapped row is rebound, because no other entry in the map changed.
                weekAdapter.notifyItemChanged(position);
            }
        });
        recyclerViewWeek.setAdapter(weekAdapter);

    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @OnClick(R.id.tv_week_sure)
    public void onViewClicked() {

        StringBuffer stringBuffer = new StringBuffer();
        // Each selected day adds its code followed by a comma, so Monday plus Sunday gives a
        // string like "1,0," with a trailing comma. With nothing selected, the string is empty.
        for (Map.Entry<Integer, Boolean> stringBooleanEntry : map.entrySet()) {
            if (stringBooleanEntry.getValue()) {
                stringBuffer.append(customDataList.get(stringBooleanEntry.getKey()).getCode() + ",");
            }
        }


        // The wish is stored per user, under a key made of STUDENT_HOPE plus the saved user id.
        String studentHope = SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID));
        if (StringUtils.isEmpty(studentHope)) {////无心愿，不修改
        } else {//有心愿，去修改
            // Only the dates are replaced, so times, coaches and subjects keep their stored
            // values. The updated JSON is written back before the server call is made.
            StudentHope studentHope1 = new Gson().fromJson(studentHope, StudentHope.class);
            studentHope1.setDates(stringBuffer.toString());
            String studnetHope2 = new Gson().toJson(studentHope1);
            SharePreferencesUtils.putString(this, CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID), studnetHope2);
            // The request is sent with the value stored under ID, which is a different preference
            // key from the USER_ID used in the storage key.
            mPresenter.studentHopeUpdate(SharePreferencesUtils.getString(CustomeString.ID), studentHope1.getDates(), studentHope1.getTimes(), studentHope1.getCoachs(), studentHope1.getSubjects());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_new;
    }

    @Override
    public void showErrorTip(ErrorType type, int id, String msg) {

    }

    /**
     * Posts the refresh event on the default EventBus before closing the picker, so subscribers
     * see it even after the screen is gone.
     */
    @Override
    public void returnStudentHopeUpdate() {
        EventBus.getDefault().post(new EventBusBean(CustomeString.STUDENT_HOPE_REFRESH));
        finish();
    }
}
