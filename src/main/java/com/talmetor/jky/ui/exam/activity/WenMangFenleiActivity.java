/*
 * Shows a grid of practice chapters for one vehicle and subject, and opens the chapter detail
 * screen on tap. initData reads the "subjectType" extra and loads the matching title and
 * chapter-id string arrays. setSubjectDate then builds one list entry per title, with an icon
 * chosen by position, and initView wraps that list in the adapter. The list and chaperIds follow
 * the same index order, so the clicked grid position indexes chaperIds directly when the bundle
 * for WenMangFenLeiDetailActivity is built.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.ui.exam.WenMangFenlei;
import com.talmetor.jky.ui.exam.adapter.WenMangFenlieAdapter;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：分类练习
 */


public class WenMangFenleiActivity extends BaseActivity {

    @Bind(R.id.wenmang_fenlei_gridView)
    GridView wenmangFenleiGridView;
    WenMangFenlieAdapter wenMangFenlieAdapter;
    List<WenMangFenlei> wenMangFenleiList = new ArrayList<>();

    String subjectType;
    /**
     * Every branch in initData replaces both arrays; a title and its chapter id share the same
     * position.
     */
    String[] data = new String[]{};
    String[] chaperIds = new String[]{};
    /**
     * These are used as keys both to read the incoming extras and to write the outgoing bundle, so
     * the two values pass through under the same names.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs first because initView hands the already filled list to the adapter, and
        // no change notification is made afterwards.
        initData();
        initView();
    }

    private void initData() {
        subjectType = getIntent().getStringExtra("subjectType");
        // An unrecognised value falls to default and shows car subject one, the same as
        // "wenmangcarone".
        switch (subjectType) {
            case "wenmangcarone"://小车科目一
                data = getResources().getStringArray(R.array.wenmangcarone);
                chaperIds = getResources().getStringArray(R.array.wenmangcaronecode);
                setSubjectDate(1, "car");
                break;
            case "wenmangcarfour"://小车科目四
                data = getResources().getStringArray(R.array.wenmangcarfour);
                chaperIds = getResources().getStringArray(R.array.wenmangcarfourcode);
                setSubjectDate(4, "car");
                break;

            case "wenmangbusone"://客车科目一
                data = getResources().getStringArray(R.array.wenmangbusone);
                chaperIds = getResources().getStringArray(R.array.wenmangbusonecode);
                setSubjectDate(1, "bus");
                break;
            case "wenmangbusfour"://客车科目四
                data = getResources().getStringArray(R.array.wenmangbusfour);
                chaperIds = getResources().getStringArray(R.array.wenmangbusfourcode);
                setSubjectDate(4, "bus");
                break;

            case "wenmangtruckone"://货车科目一
                data = getResources().getStringArray(R.array.wenmangtruckone);
                chaperIds = getResources().getStringArray(R.array.wenmangtruckonecode);
                setSubjectDate(1, "truck");
                break;
            case "wenmangtruckfour"://货车科目四
                data = getResources().getStringArray(R.array.wenmangtruckfour);
                chaperIds = getResources().getStringArray(R.array.wenmangtruckfourcode);
                setSubjectDate(4, "truck");
                break;

            default:
                data = getResources().getStringArray(R.array.wenmangcarone);
                chaperIds = getResources().getStringArray(R.array.wenmangcaronecode);
                setSubjectDate(1, "car");
                break;
        }


    }


    /**
     * For each title index i, appends an entry with data[i], an icon and chaperIds[i], so
     * chaperIds must hold at least as many entries as data. type matters only at index 8, and
     * vehicle only at indexes 8 and 13.
     */
    private void setSubjectDate(int type, String vehicle) {
        for (int i = 0; i < data.length; i++) {
            Drawable drawable;
            WenMangFenlei wenMangFenlei = new WenMangFenlei();
            // Indexes 0 to 7 use chapterid_11 to chapterid_18, and indexes 9 to 12 use
            // chapterid_110 to chapterid_113. Any index past 13 falls back to chapterid_11.
            switch (i) {
                case 0:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_11, null);
                    break;
                case 1:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_12, null);
                    break;
                case 2:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_13, null);
                    break;
                case 3:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_14, null);
                    break;
                case 4:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_15, null);
                    break;
                case 5:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_16, null);
                    break;
                case 6:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_17, null);
                    break;
                case 7:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_18, null);
                    break;
                case 8:
                    // 客车、货车科目四的第九章用各自的图标
                    if (type == 4 && "bus".equals(vehicle)) {
                        drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_115, null);
                    } else if (type == 4 && "truck".equals(vehicle)) {
                        drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_114, null);
                    } else {
                        drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_19, null);
                    }
                    break;
                case 9:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_110, null);
                    break;
                case 10:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_111, null);
                    break;
                case 11:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_112, null);
                    break;
                case 12:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_113, null);
                    break;
                case 13:
                    // Index 13 uses the bus or truck icon for either subject, and chapterid_11
                    // otherwise. For "wenmangbusfour", called with 4 and "bus", both index 8 and
                    // index 13 get chapterid_115.
                    if ("bus".equals(vehicle)) {
                        drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_115, null);
                    } else if ("truck".equals(vehicle)) {
                        drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_114, null);
                    } else {
                        drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_11, null);
                    }
                    break;
                default:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.chapterid_11, null);
                    break;
            }

            wenMangFenlei.setTitle(data[i]);
            wenMangFenlei.setDrawable(drawable);
            wenMangFenlei.setChaperId(chaperIds[i]);
            wenMangFenleiList.add(wenMangFenlei);
        }


    }

    /**
     * 初始化view
     */
    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitleText("专项练习");
        wenMangFenlieAdapter = new WenMangFenlieAdapter(wenMangFenleiList, this);
        wenmangFenleiGridView.setAdapter(wenMangFenlieAdapter);
        wenmangFenleiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail screen receives subjectType under "fenleiAcacheStr" plus the tapped
                // chapter id. The KM and CX extras are copied as read, and they are null if the
                // caller did not send them.
                bundle.putString("fenleiAcacheStr", subjectType);
                bundle.putString("chapterId", chaperIds[position]);
                bundle.putString(flag_Select_KM_Type, getIntent().getStringExtra(flag_Select_KM_Type));
                bundle.putString(flag_Select_CX_Type, getIntent().getStringExtra(flag_Select_CX_Type));
                UiUtil.openActivity(WenMangFenleiActivity.this, WenMangFenLeiDetailActivity.class, bundle);
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This only delegates to the superclass; nothing here reacts to the new configuration.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wenmang_fenlei_activity;
    }

    /**
     * No presenter is set up; the screen works from resources and the incoming intent alone.
     */
    @Override
    public void initPresenter() {

    }


}
