/*
 * Screen that lets the user pick a city, either the passed-in current city or one from a resource
 * list that can be filtered by typed text. The pick goes back to the caller as the activity
 * result, and the screen closes. allCities holds the full list; shownCities is the filtered list
 * the ListView shows, so list positions always refer to shownCities.
 */
package com.talmetor.jky.commonwidget.locationselectcity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择城市：传入当前城市（extra "location_city"），选中后以 extra "city_name" 返回（RESULT_OK）
 */
public class LocationSelectCityActivity extends BaseActivity {

    /**
     * Full list from resources; never changed after onCreate.
     */
    private final List<String> allCities = new ArrayList<>();
    /**
     * Backing list of the adapter; filled in place so the adapter keeps using the same list.
     */
    private final List<String> shownCities = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_select_city;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleBar(this).setTitleText("选择城市");
        // A missing or empty extra shows the not-located label instead of a city.
        String current = getIntent().getStringExtra("location_city");
        TextView tvCurrent = findViewById(R.id.tv_current_city);
        tvCurrent.setText("当前城市：" + (TextUtils.isEmpty(current) ? "未定位" : current));
        // The current-city row is clickable only when a city was passed in, so an empty name is
        // never returned.
        if (!TextUtils.isEmpty(current)) {
            tvCurrent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCity(current);
                }
            });
        }

        // Both lists start with every city, so all cities are shown before anything is typed.
        allCities.addAll(Arrays.asList(getResources().getStringArray(R.array.location_select_cities)));
        shownCities.addAll(allCities);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shownCities);
        ListView lvCity = findViewById(R.id.lv_city);
        lvCity.setAdapter(adapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the filtered list, so the right city is chosen even while a
                // search is active.
                selectCity(shownCities.get(position));
            }
        });

        EditText etSearch = findViewById(R.id.et_search_city);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are removed, so a key made only of spaces shows every city.
                filter(s.toString().trim());
            }
        });
    }

    /**
     * 按输入过滤城市（包含即可），空输入显示全部
     */
    private void filter(String key) {
        // The list is cleared and refilled in place, then the adapter is told, because the adapter
        // reads this same list.
        shownCities.clear();
        for (String city : allCities) {
            // Plain, case-sensitive substring match; an empty key keeps every city.
            if (key.length() == 0 || city.contains(key)) {
                shownCities.add(city);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the city back under "city_name" with RESULT_OK and closes the screen.
     */
    private void selectCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("city_name", city);
        setResult(RESULT_OK, intent);
        finish();
    }
}
