/*
 * Loads all days of training tracks for the current student and one training item, groups them by
 * date and shows them in an expandable list with one group per date. initData reads the item name
 * from the intent for the title and the student id from shared preferences; without an id it only
 * shows the empty view. The request callback merges the response into resultMap and copies its
 * keys and values into two parallel lists. It hands those lists to TrackCategoryAdapter1 and
 * expands the first group.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class TrackCategotyOldActivity extends BaseActivity {

    @Bind(R.id.empty_ll)
    LinearLayout mEmpty_ll;

    @Bind(R.id.tranining_lv)
    ExpandableListView tranining_lv;

    private String customerId;
    private String project_name;
    private List<TraninngTrackDTO> traninngTrackDTOList;

    private List<String> generalsTypes = new ArrayList<>();
    private List<List<TraninngTrack>> generals = new ArrayList<>();

    private TrackCategoryAdapter1 mAdapter;
    
    @Override
    protected int getLayoutId() {
        return R.layout.trackcategoty_old_activity;
    }
    
    //初始化View
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }

    @Override
    public void initPresenter() {
    }

    private void initData() {
        if (getIntent() != null) {
            project_name = getIntent().getStringExtra("project_name");
            new TitleBar(this).setTitleText(project_name + "项目");
        }
        customerId = SharePreferencesUtils.getString(CustomeString.STUDENT_ID);
        if (StringUtils.isEmpty(customerId)) {
            SuperToast.showShortMessage("该学员没有学号，无法查看轨迹");
            tranining_lv.setEmptyView(mEmpty_ll);
        } else {
            //获取驾照类型，从SharePreferencesUtils中获取
            String licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
            trainingConditionsAllDays(customerId, project_name, licenseType);
        }
    }

    /**
     * Sorted map from date string to all tracks for that date. TreeMap orders the groups by the
     * string's natural order, so the group expanded first has the smallest key. Example: keys B
     * and A come out as A, then B.
     */
    Map<String, List<TraninngTrack>> resultMap = new TreeMap<>();

    /**
     * Shows a cancellable progress dialog that also cancels the TRAININGALLDAYS request, then
     * sends the student id, training item and licence type as query parameters.
     */
    private void trainingConditionsAllDays(String customerId, String trainingItem, String licenseType) {
        CustomProgress.show(TrackCategotyOldActivity.this, "正在加载...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.TRAININGALLDAYS);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);//学号
        params.put("trainingItem", trainingItem);//训练项目
        params.put("licenseType", licenseType);//驾照类型

        JqrjlApi.get(JqrjlApi.TRAININGALLDAYS, params, new BeanCallBack<List<TraninngTrackDTO>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Debug.debug(e.toString());
                CustomProgress.gone();
            }

            @Override
            public void onResponse(List<TraninngTrackDTO> response, int id) {
                // The dialog is hidden before any parsing, so it closes for both null and non-null
                // responses.
                CustomProgress.gone();
                if (response != null) {
                    traninngTrackDTOList = new ArrayList<>();
                    if (response != null) {
                        traninngTrackDTOList = response;
                    }
                    for (int i = 0; i < traninngTrackDTOList.size(); i++) {
                        TraninngTrackDTO traninngTrackDTO = traninngTrackDTOList.get(i);
                        String date = traninngTrackDTO.getDate();
                        // Several DTOs can carry the same date, and their training lists are
                        // appended to one group. Example: two entries for date A with 2 and 3
                        // tracks give one group of 5.
                        if (resultMap.containsKey(date)) {
                            resultMap.get(date).addAll(traninngTrackDTO.getTrainingList());
                        } else {
                            // A new list is stored rather than the DTO's own list, so later addAll
                            // calls for the same date leave the response object unchanged.
                            List<TraninngTrack> traninngTracks = new ArrayList<>();
                            traninngTracks.addAll(traninngTrackDTO.getTrainingList());
                            resultMap.put(date, traninngTracks);
                        }
                    }
                    //循环取键值
                    for (Map.Entry<String, List<TraninngTrack>> entry : resultMap.entrySet()) {
                        System.out.println(entry.getKey() + ":" + entry.getValue());
                        generalsTypes.add(entry.getKey());
                        generals.add(entry.getValue());
                    }

                    mAdapter = new TrackCategoryAdapter1(TrackCategotyOldActivity.this, generalsTypes, generals);
                    // ButterKnife.unbind in onDestroy sets the list view to null, so a response
                    // that arrives after the activity is destroyed is skipped here instead of
                    // throwing.
                    if (tranining_lv != null) {
                        tranining_lv.setAdapter(mAdapter);
                        tranining_lv.setEmptyView(mEmpty_ll);
                    }
                    // A group is expanded only when at least one date exists, because with an
                    // empty list there is no group 0 to open.
                    if (tranining_lv != null && generalsTypes.size() > 0) {
                        tranining_lv.expandGroup(0);
                    }
                } else if (tranining_lv != null) {
                    tranining_lv.setEmptyView(mEmpty_ll);
                }
            }
        });
    }

    private void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
