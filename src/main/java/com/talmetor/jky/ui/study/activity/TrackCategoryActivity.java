/*
 * Shows one training project's sessions for the user, grouped by date, and opens the error details
 * of a tapped session. onCreate binds views and sets the title. It then reads the project code and
 * title from the launching intent and picks the customer id from preferences before issuing a
 * single GET request. The response's per-date lists are flattened into one list of display rows,
 * and that list feeds both the adapter and the click handler. The pending request is cancelled
 * when the progress dialog is cancelled and again in onDestroy.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.bean.MyTraninngTrack;
import com.talmetor.jky.bean.TraninngTrack;
import com.talmetor.jky.bean.TraninngTrackDTO;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.study.adapter.TrackCategoryAdapter;
import com.talmetor.jky.ui.track.activity.TrackCategoryErrorActivity;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@Deprecated
public class TrackCategoryActivity extends BaseActivity {


    /**
     * The generated view binder fills these fields during ButterKnife.bind by assigning them
     * directly, so they must stay non-private.
     */
    @Bind(R.id.rv_track_category)
    RecyclerView rvTrackCategory;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    /**
     * Project code sent to the server as trainingItemCode, taken from the "project_name" extra,
     * e.g. "02" from the playback screen.
     */
    private String project_name;
    private String project_title;

    private String customerId;
    private List<TraninngTrackDTO> traninngTrackDTOList;
    private TrackCategoryAdapter trackCategoryAdapter;
    /**
     * Flattened display rows, one per training, built in onResponse and indexed by adapter
     * position in the click listener, so its order must match the adapter's.
     */
    private List<MyTraninngTrack> myTraninngTrackList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_category;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which already touches emptyView.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public void initPresenter() {

    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("轨迹回放");
        // The empty layout is preset to its no-data state here; the response handler only toggles
        // its visibility.
        emptyView.setErrorType(EmptyLayout.NODATA);
    }

    private void initData() {
        if (getIntent() != null) {
            project_name = getIntent().getStringExtra("project_name");
            project_title = getIntent().getStringExtra("project_title");
            // A second TitleBar replaces the generic title with the project title plus a suffix.
            TitleBar titleBar = new TitleBar(this);
            titleBar.setTitleText(project_title + "项目");
        }
        // Query type "2" identifies the customer by mobile number; any other value, including an
        // unset one, falls back to the user name.
        if ("2".equals(SharePreferencesUtils.getString(CustomeString.QUERY_TRACK_TYPE))) {
            customerId = SharePreferencesUtils.getString(CustomeString.MOBILE);
        } else {
            customerId = SharePreferencesUtils.getString(CustomeString.USER_NAME);
        }
        trainingConditionsAllDays(customerId, project_name);

    }

    private void trainingConditionsAllDays(String customerId, String trainingItemCode) {

        // The dialog is cancelable; cancelling it dismisses it and cancels the request keyed by
        // the same URL that the get call below uses.
        CustomProgress.show(this, "正在加载...", true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        JqrjlApi.cancelRequest("http://api.trackapp.example/app/track/getCustomerDateTraining");
                    }
                });
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("trainingItemCode", trainingItemCode);
        JqrjlApi.get("http://api.trackapp.example/app/track/getCustomerDateTraining", params, new BeanCallBack<BaseBean<List<TraninngTrackDTO>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the progress dialog is hidden; the empty view keeps its
                // current visibility and no rows are shown.
                Debug.debug(e.toString());
                CustomProgress.gone();
            }

            @Override
            public void onResponse(BaseBean<List<TraninngTrackDTO>> response, int id) {
                CustomProgress.gone();
                // Rows are rendered only for a "Success" status with a non-empty list. A failed
                // status or an empty result shows the empty view and toasts the server's message.
                if ("Success".equals(response.getStatus())) {
                    if (response.getReturnValue() != null && response.getReturnValue().size() > 0) {
                        emptyView.setVisibility(View.GONE);

                        if (null == traninngTrackDTOList) {
                            traninngTrackDTOList = new ArrayList<>();
                        }
                        if (null == myTraninngTrackList) {
                            myTraninngTrackList = new ArrayList<>();
                        }
                        traninngTrackDTOList = response.getReturnValue();
                        for (int i = 0; i < traninngTrackDTOList.size(); i++) {

                            TraninngTrackDTO traninngTrackDTO = traninngTrackDTOList.get(i);
                            String traningTime = traninngTrackDTO.getDate();
                            if (traninngTrackDTO != null && traninngTrackDTO.getTrainingList() != null
                                    && traninngTrackDTO.getTrainingList().size() > 0) {
                                // Each training of a date becomes one row carrying that date.
                                // setShowTime(j == 0) flags only the first row, so a date with
                                // three trainings yields rows flagged true, false, false and its
                                // date appears once.
                                for (int j = 0; j < traninngTrackDTO.getTrainingList().size(); j++) {
                                    TraninngTrack traninngTrack = traninngTrackDTO.getTrainingList().get(j);
                                    MyTraninngTrack myTraninngTrack = new MyTraninngTrack();
                                    myTraninngTrack.setTraninngTrack(traninngTrack);
                                    myTraninngTrack.setShowTime(j == 0);
                                    myTraninngTrack.setTrainTime(traningTime);
                                    myTraninngTrackList.add(myTraninngTrack);
                                }
                            }
                        }

                        // The adapter receives the same list instance that the click listener
                        // indexes, so positions line up.
                        trackCategoryAdapter = new TrackCategoryAdapter(R.layout.item_track_category, myTraninngTrackList);
                        trackCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // Passes the row's date and its training's error list to the error
                                // screen. The cast requires getError() to return an ArrayList at
                                // runtime.
                                bundle.putString("date", myTraninngTrackList.get(position).getTrainTime());
                                bundle.putParcelableArrayList("trackErrorList", (ArrayList) myTraninngTrackList.get(position).getTraninngTrack().getError());
                                intent.setClass(TrackCategoryActivity.this, TrackCategoryErrorActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        rvTrackCategory.setLayoutManager(new LinearLayoutManager(TrackCategoryActivity.this));
                        rvTrackCategory.setAdapter(trackCategoryAdapter);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        SuperToast.showShortMessage(response.getMsg());
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    SuperToast.showShortMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request again in case the screen closes while it is in flight, then releases
        // the bound views.
        JqrjlApi.cancelRequest("http://api.trackapp.example/app/track/getCustomerDateTraining");
        ButterKnife.unbind(this);
    }
}
