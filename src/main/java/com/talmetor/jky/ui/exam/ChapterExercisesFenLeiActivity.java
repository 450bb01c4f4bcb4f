/*
 * Shows a chapter practice menu for the values in KM and CX and opens the chapter question bank
 * for the tapped row. initData reads KM and CX from the starting intent, reveals the bus or truck
 * extra row, then calls setTikuNum. setTikuNum matches the saved city against a bundled JSON count
 * table to set up the local-city chapter. onViewClicked maps each row to a chapter id, and
 * jumpZJTK forwards it with KM and CX to KaoLaZJTiKuActivity.
 */
package com.talmetor.jky.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.ui.exam.activity.KaoLaZJTiKuActivity;
import com.talmetor.jky.utils.TitleBar;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChapterExercisesFenLeiActivity extends BaseActivity {

    @Bind(R.id.practice_fivechapter_ll)
    LinearLayout practiceFivechapterLl;
    @Bind(R.id.practice_sixchapter_ll)
    LinearLayout practiceSixchapterLl;
    @Bind(R.id.practice_localcitychapter_ll)
    LinearLayout practiceLocalcitychapterLl;

    @Bind(R.id.localtiku_num_tv)
    TextView localtikuNumTv;
    @Bind(R.id.title7)
    TextView title7;

    private String cityName = "";
    private String chapterId = "";

    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_ZJ_Type = "ZJ_Type";
    private String flag_Select_CX_Type = "CX_Type";
    /**
     * These defaults are overwritten in initData by the intent extras, which are null when the
     * starter did not set them.
     */
    private String KM = "1";
    private String CX = "car";

    @Override
    protected int getLayoutId() {
        return R.layout.chapterexercises_fenlei_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("章节练习");
    }

    private void initData() {
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);

        // Only the exact strings bus and truck reveal the fifth or sixth chapter row. Other
        // values, null included, leave both rows as the layout has them.
        if ("bus".equals(CX)) {
            practiceFivechapterLl.setVisibility(View.VISIBLE);
        }
        if ("truck".equals(CX)) {
            practiceSixchapterLl.setVisibility(View.VISIBLE);
        }

        setTikuNum();
    }

    private void setTikuNum() {
        cityName = SharePreferencesUtils.getString(ChapterExercisesFenLeiActivity.this,"tikucity");
        List<LocalTikuNum> list = new ArrayList<>();
        String json = readTextFileFromRawResourceId(ChapterExercisesFenLeiActivity.this,R.raw.tikunum);
        LocalTikuNums localTikuNums = new LocalTikuNums();
        Gson gson = new Gson();
        localTikuNums = gson.fromJson(json, LocalTikuNums.class);
        list.addAll(localTikuNums.getList());
        // With no saved city nothing changes. Otherwise the first entry whose city name occurs
        // inside the saved string is used, and the loop stops there.
        if(!StringUtils.isEmpty(cityName)){
            for(int i =0;i<list.size();i++){
                if(cityName.contains(list.get(i).getCityname())){
                    // A count of "0" leaves the text and chapterId unset. A count of 350 shows
                    // 350题 and stores the entry's first chapter id. The row is made visible only
                    // for car, while the title is set for any type.
                    if(!"0".equals(list.get(i).getSubject1_num())){
                        localtikuNumTv.setText(list.get(i).getSubject1_num()+"题");
                        chapterId = list.get(i).getChapterId1();
                        if("car".equals(CX)){
                            practiceLocalcitychapterLl.setVisibility(View.VISIBLE);
                            title7.setText("第五章");
                        }else{
                            title7.setText("第六章");
                        }
                    }
                    break;
                }
            }
        }
    }

    //这个方法可以视为读取文件的方法。
    public String readTextFileFromRawResourceId(Context mContext, int rawFileId) {
        // Each line gets a newline appended, so a nonempty result always ends with one. Read
        // errors are rethrown unchecked, and errors while closing are ignored.
        InputStream is = mContext.getResources().openRawResource(rawFileId);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line;
        StringBuilder sb = new StringBuilder();
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                br.close();
            } catch (Exception ignored) {
            }
        }
        return sb.toString();
    }

    @OnClick({R.id.practice_onechapter_ll, R.id.practice_twochapter_ll, R.id.practice_threechapter_ll, R.id.practice_fourchapter_ll, R.id.practice_fivechapter_ll, R.id.practice_sixchapter_ll, R.id.practice_localcitychapter_ll})
    public void onViewClicked(View view) {
        // The six fixed rows map to chapter ids 121 to 126 in order. The local-city row needs the
        // id found by setTikuNum and otherwise shows an error toast.
        switch (view.getId()) {
            case R.id.practice_onechapter_ll:
                jumpZJTK("121");
                break;
            case R.id.practice_twochapter_ll:
                jumpZJTK("122");
                break;
            case R.id.practice_threechapter_ll:
                jumpZJTK("123");
                break;
            case R.id.practice_fourchapter_ll:
                jumpZJTK("124");
                break;
            case R.id.practice_fivechapter_ll:
                jumpZJTK("125");
                break;
            case R.id.practice_sixchapter_ll:
                jumpZJTK("126");
                break;
            case R.id.practice_localcitychapter_ll:
                if(!StringUtils.isEmpty(chapterId)){
                    jumpZJTK(chapterId);
                }else{
                    SuperToast.showShortMessage("章节练习错误");
                }
                break;
        }
    }

    private void jumpZJTK(String index){
        Intent intent = new Intent(this, KaoLaZJTiKuActivity.class);
        // The cache key joins the prefix, KM, CX and the chapter id with underscores, so KM 1, CX
        // car and chapter 121 give KLZJ_1_car_121.
        intent.putExtra("fenleiAcacheStr", "KLZJ_"+KM+"_"+CX+"_"+index);
        intent.putExtra("chapterId", index);
        intent.putExtra(flag_Select_KM_Type, KM);
        intent.putExtra(flag_Select_CX_Type, CX);
        startActivity(intent);
    }
}
