/*
 * Lists teaching video groups fetched through the presenter with the saved token. initData
 * attaches an adapter built on the shared, still-empty learnDrivingVideoVOList before issuing the
 * request. returnLearnDrivingVideo later appends the result and hands the list to the adapter.
 * Tapping a group with children opens the new player with that group's id as parentId; a group
 * without children only shows a toast.
 */
package com.talmetor.jky.ui.study.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.TeachingVideoListNewAdapter;
import com.talmetor.jky.ui.study.contract.TeachingVideoListNewContract;
import com.talmetor.jky.ui.study.presenter.TeachingVideoListNewPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class TeachingVideoListNewActivity extends BaseActivity<TeachingVideoListNewPresenter> implements TeachingVideoListNewContract {

    @Bind(R.id.rv_teaching_video)
    RecyclerView rvTeachingVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teaching_video_list_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        new TitleBar(this).setTitleText("教学视频");
    }

    private void initData() {
        rvTeachingVideo.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and the click handler both read learnDrivingVideoVOList, which the presenter
        // callback fills later.
        teachingVideoListNewAdapter = new TeachingVideoListNewAdapter(R.layout.item_teaching_video_list, learnDrivingVideoVOList, this);
        teachingVideoListNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A group with no children has nothing to play, so the player is not opened.
                if (learnDrivingVideoVOList.get(position).getChildCount() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("parentId", learnDrivingVideoVOList.get(position).getId());
                    // type 2: the player times each video watched and saves the study record
                    bundle.putInt("type", 2);
                    UiUtil.openActivity(TeachingVideoListNewActivity.this, TeachingVideoPlayNewActivity.class, bundle);
                } else {
                    SuperToast.showShortMessage("暂无教学视频");
                }
            }
        });
        rvTeachingVideo.setAdapter(teachingVideoListNewAdapter);

        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        // The request is issued only after the adapter exists, so returnLearnDrivingVideo always
        // finds a non-null adapter.
        mPresenter.getLearnDrivingVideo(token);
    }

    TeachingVideoListNewAdapter teachingVideoListNewAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    List<LearnDrivingVideoVO> learnDrivingVideoVOList = new ArrayList<>();

    @Override
    public void returnLearnDrivingVideo(List<LearnDrivingVideoVO> learnDrivingVideoVOList) {
        // The parameter shadows the field, so this. picks the field. Each callback appends to the
        // items already listed rather than replacing them.
        this.learnDrivingVideoVOList.addAll(learnDrivingVideoVOList);
        teachingVideoListNewAdapter.setNewData(this.learnDrivingVideoVOList);
        EmptyLayout emptyLayout = new EmptyLayout(this);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        // The no-data view is attached after the data is set, so it shows only when the list stays
        // empty.
        teachingVideoListNewAdapter.setEmptyView(emptyLayout);
    }


    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String msg) {

    }
}
