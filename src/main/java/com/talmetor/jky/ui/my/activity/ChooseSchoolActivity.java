/*
 * Lets the user pick a driving school from a list loaded by the presenter, with a text box that
 * filters the list. onCreate reads the intent extras and requests the list; returnSchoolBeans then
 * builds the adapter. Tapping an item sends the stored user id and token together with the chosen
 * school id. On success, returnUpdataUserInfoStatus writes the choice to preferences and to the
 * cached user JSON. It then navigates according to type, isGoCommunity and finishType. The city
 * label opens a city picker, and the city it returns is shown in the label.
 */
package com.talmetor.jky.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.EventBusLoginBean;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SchoolBeans;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.commonwidget.locationselectcity.LocationSelectCityActivity;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.interfaces.FilterListener;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.main.adapter.ChooseSchoolAdapter;
import com.talmetor.jky.ui.my.contract.ChooseSchoolContract;
import com.talmetor.jky.ui.my.presenter.ChooseSchoolPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseSchoolActivity extends BaseActivity<ChooseSchoolPresenter> implements ChooseSchoolContract {
    private TitleBar titleBar;
    private EditText filter_school_et;
    private ListView schools_lv;
    private TextView location_city_tv;
    /**
     * The list handed to the adapter; loaded schools are appended here.
     */
    private List<SchoolBeans> list = new ArrayList<SchoolBeans>();
    private List<SchoolBeans> driverSchools = new ArrayList<SchoolBeans>();
    /**
     * Stays null until a non-empty list arrives, so the code that uses it checks for null first.
     */
    private ChooseSchoolAdapter adapter = null;
    private String name;
    private String schoolId;
    private String schoolCode;
    /**
     * Read from the intent's "type" extra; "1" sends the user on to the home screen instead of
     * just closing.
     */
    private String type;
    /**
     * When empty, a successful save returns the school name to the caller; otherwise a toast is
     * shown and the screen stays open.
     */
    private String finishType;
    private boolean isGoCommunity = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this,ContextCompat.getColor(this, R.color._47b579));
        initView();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initView() {
        titleBar =new TitleBar(this);
        titleBar.setTitleText("选择驾校");
        titleBar.setTitleRight("跳过");
        filter_school_et = (EditText) findViewById(R.id.filter_school_et);
        schools_lv = (ListView) findViewById(R.id.schools_lv);
        location_city_tv = (TextView) findViewById(R.id.location_city_tv);
            // The list request goes out before the listeners are set. The text watcher checks the
            // adapter for null in case the user types before the list has loaded.
            setData();
        setListeners();
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }

        // With type "1", the right title opens HomeActivity2 without finishing, posting TAB_THREE
        // first if isGoCommunity is set. With any other type, it just closes the screen.
        titleBar.setRightTexTListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    if (isGoCommunity) {
                        //去社区
                        EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_THREE));
                        UiUtil.openActivity(ChooseSchoolActivity.this, HomeActivity2.class);
                    } else {
                        UiUtil.openActivity(ChooseSchoolActivity.this, HomeActivity2.class);
                    }

                } else {
                    finish();
                }
            }
        });
    }

    private void setData() {
        initData();
    }

    /**
     * set listener to listView
     */
    protected void setItemClick(List<SchoolBeans> list) {
        // Reads the tapped school from the adapter, so the position refers to the rows currently
        // shown after filtering.
        schools_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                name = adapter.getItem(position).getName();
                schoolId = adapter.getItem(position).getId() + "";
                schoolCode = adapter.getItem(position).getCode() + "";
                updateUserInfo();
            }
        });
    }

    /**
     * Only schoolId goes to the server. The name and code stay in fields until the success
     * callback stores them.
     */
    private void updateUserInfo() {
        String id = SharePreferencesUtils.getString(ChooseSchoolActivity.this, "id");
        String token = SharePreferencesUtils.getString(ChooseSchoolActivity.this, "token");
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("token", token);
        params.put("schoolId", schoolId);
        mPresenter.updateUserInfo(params);
    }


    /**
     * Requires a cached "user_info" entry with a non-null school. That entry is parsed, given the
     * new code and name, and written back as JSON.
     */
    private void upDateCache(String name,String schoolcode) {
        ACache aCache = ACache.get(this);
        String userStr =  aCache.getAsString("user_info");
        LoginBean loginBean = new Gson().fromJson(userStr, LoginBean.class);
        loginBean.getSchool().setCode(schoolcode);
        loginBean.getSchool().setName(name);
        String json = new Gson().toJson(loginBean);
        aCache.put("user_info",json);
    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            finishType = getIntent().getExtras().getString("finish");
            isGoCommunity = getIntent().getExtras().getBoolean("isGoCommunity");
        }
        // The result is delivered to returnSchoolBeans.
        mPresenter.getDriverSchoolList();
    }


    private void setListeners() {

        setItemClick(list);

        filter_school_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (adapter != null) {
                    // The FilterListener passed to the adapter calls setItemClick again with the
                    // filtered data.
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.rl_titleback, R.id.location_city_tv, R.id.tv_right_titlebar})
    public void onClick(View view) {
        // Back and the right title behave the same way: if finishType is empty they post TAB_ONE,
        // and both then close the screen.
        switch (view.getId()) {

            case R.id.tv_right_titlebar:
                if (StringUtils.isEmpty(finishType)) {
                    EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_ONE));
                }
                finish();
                break;

            case R.id.rl_titleback:
                if (StringUtils.isEmpty(finishType)) {
                    EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_ONE));
                }
                finish();
                break;
            case R.id.location_city_tv:
                Intent intent = new Intent();
                intent.setClass(this, LocationSelectCityActivity.class);
                // Request code 200 is the value that onActivityResult matches.
                UiUtil.openActivityForResult(this, intent, 200);

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any returned intent with a non-empty city_name updates the
        // label.
        if (data != null && requestCode == 200) {
            String city_name = data.getStringExtra("city_name");
            if (!StringUtils.isEmpty(city_name)) {
                location_city_tv.setText(city_name);
            }

        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String errorMsg) {

    }


    @Override
    public void returnUpdataUserInfoStatus(NullBean nullBean) {
        SharePreferencesUtils.putString(ChooseSchoolActivity.this, CustomeString.SCHOOL_NAME, name);
        SharePreferencesUtils.putString(ChooseSchoolActivity.this, CustomeString.SCHOOL_ID, schoolId);
        SharePreferencesUtils.putString(ChooseSchoolActivity.this, CustomeString.SCHOOL_CODE, schoolCode);
        SharePreferencesUtils.putBoolean(ChooseSchoolActivity.this, "isChangeSchoolId", true);
        upDateCache(name,schoolCode);
        // With type "1", isGoCommunity posts TAB_THREE, opens home and finishes; otherwise it
        // posts TAB_TWO and finishes. With other types, an empty finishType returns "schoolname"
        // with RESULT_OK, and a non-empty one shows a toast and stays.
        if ("1".equals(type)) {
            if (isGoCommunity) {
                //去社区
                EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_THREE));
                UiUtil.openActivity(ChooseSchoolActivity.this, HomeActivity2.class);
                finish();
            } else {
                EventBus.getDefault().post(new EventBusLoginBean(CustomeString.TAB_TWO));
                finish();
            }

        } else {
            if (StringUtils.isEmpty(finishType)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("schoolname", name);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                SuperToast.showShortMessage("修改成功");
            }


        }
    }

    @Override
    public void returnSchoolBeans(List<SchoolBeans> schoolBeans) {
        // A null or empty result leaves the adapter null and the list blank.
        if (null != schoolBeans && schoolBeans.size() > 0) {
            driverSchools.addAll(schoolBeans);
            list.addAll(driverSchools);
            // Each non-empty result builds a new adapter, which replaces the one currently shown
            // in the list.
            adapter = new ChooseSchoolAdapter(list, this, new FilterListener() {
                @Override
                public void getFilterData(List<SchoolBeans> list) {
                    setItemClick(list);
                }
            });
            schools_lv.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain filter_school_et, schools_lv and location_city_tv, because
        // initView looks them up by id.
        return R.layout.chooseschool_activity;
    }
}
