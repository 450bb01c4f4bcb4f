/*
 * Shows teaching videos read from a static JSON file under the resource base URL, fetched directly
 * rather than through the presenter. initData builds the URL and layout manager, then getVideoList
 * shows a cancelable progress dialog and fetches the file. onResponse takes the third top-level
 * model's first car kind and, for each subject, keeps only the videos whose school code equals the
 * saved one. Tapping a subject that has videos opens the player with that subject. The same URL is
 * used to cancel the request when the dialog is cancelled or the screen is destroyed.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.DialogInterface;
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
import com.talmetor.jky.bean.CustomData;
import com.talmetor.jky.bean.VideoModel;
import com.talmetor.jky.bean.VideoModelCarKind;
import com.talmetor.jky.bean.VideoModelCarKindContent;
import com.talmetor.jky.bean.VideoModelCarKindSubject;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.study.adapter.TeachingVideoListAdapter;
import com.talmetor.jky.ui.study.contract.TeachingVideoListContract;
import com.talmetor.jky.ui.study.presenter.TeachingVideoListPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Deprecated
public class TeachingVideoListActivity extends BaseActivity<TeachingVideoListPresenter> implements TeachingVideoListContract {

    @Bind(R.id.rv_teaching_video)
    RecyclerView rvTeachingVideo;
    private List<CustomData> customDataList;
    /**
     * Request URL. It also identifies the request passed to cancelRequest.
     */
    String video_url;
    private List<VideoModel> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teaching_video_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        new TitleBar(this).setTitleText("教学视频");
    }

    private void initData() {
        video_url = JqrjlApi.RESOURCEBASEURL + "/medias/jqrjl_video/001/robocoach.json";

        rvTeachingVideo.setLayoutManager(new LinearLayoutManager(this));

        getVideoList();
    }

    TeachingVideoListAdapter teachingVideoListAdapter;

    private void getVideoList() {
        // Cancelling the dialog dismisses it and asks JqrjlApi to cancel the request for the same
        // URL.
        CustomProgress.show(this, "正在获取内容，请稍等", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(video_url);
            }
        });
        JqrjlApi.get(video_url, null, new BeanCallBack<List<VideoModel>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Debug.debug(e.toString());
                CustomProgress.gone();
                // The exception text is tested in this order, so text containing "IOException"
                // gets the first message even if a later name also appears.
                if (e.toString().contains("IOException")) {
                    SuperToast.showShortMessage("系统异常！");
                } else if (e.toString().contains("SocketTimeoutException")) {
                    SuperToast.showShortMessage("网络超时，请重试！");
                } else {
                    SuperToast.showShortMessage("网络异常！");
                }
            }

            @Override
            public void onResponse(List<VideoModel> response, int id) {
                CustomProgress.gone();
                // A null response becomes an empty list, so the guard below fails and nothing is
                // shown.
                mList = new ArrayList<>();
                if (response != null) {
                    mList = response;
                }
                // Requires at least three models, a non-null third one, and a non-empty car kind
                // list whose first entry is non-null and has subjects. If any check fails, no
                // adapter is set and the list stays blank.
                if (mList.size() > 2 && mList.get(2) != null && mList.get(2).getCarKind() != null && !mList.get(2).getCarKind().isEmpty() && mList.get(2).getCarKind().get(0) != null && mList.get(2).getCarKind().get(0).getSubject() != null) {
                    List<VideoModelCarKindSubject> videoModelCarKindSubjectList = mList.get(2).getCarKind().get(0).getSubject();
                    // Read once and compared with schoolCode.equals, so a content item with a null
                    // school code simply does not match.
                    String schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
                    for (int i = 0; i < videoModelCarKindSubjectList.size(); i++) {
                        VideoModelCarKindSubject videoModelCarKindSubject = videoModelCarKindSubjectList.get(i);

                        // A fresh subject holds just the name and the filtered videos, leaving the
                        // downloaded model as it was.
                        VideoModelCarKindSubject videoModelCarKindSubject1 = new VideoModelCarKindSubject();//筛选后
                        videoModelCarKindSubject1.setSubjectName(videoModelCarKindSubject.getSubjectName());
                        List<VideoModelCarKindContent> videoModelCarKindContentList = new ArrayList<>();

                        if (videoModelCarKindSubject != null) {
                            // For example, a subject with 5 videos, 2 of them tagged with the
                            // saved school code, yields an entry with those 2 videos.
                            for (int j = 0; j < videoModelCarKindSubject.getContent().size(); j++) {
                                if (schoolCode.equals(videoModelCarKindSubject.getContent().get(j).getSchool_code())) {
                                    videoModelCarKindContentList.add(videoModelCarKindSubject.getContent().get(j));
                                }
                            }
                            videoModelCarKindSubject1.setContent(videoModelCarKindContentList);
                        }
                        // Every subject is added even when its filter keeps nothing. The click
                        // handler then shows a toast for an empty one instead of opening the
                        // player.
                        chooseSubjects.add(videoModelCarKindSubject1);

                    }
                    teachingVideoListAdapter = new TeachingVideoListAdapter(R.layout.item_teaching_video_list, chooseSubjects, TeachingVideoListActivity.this);
                    teachingVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (chooseSubjects.get(position).getContent().size() > 0) {
                                Bundle b = new Bundle();
                                // The player receives the whole filtered subject, plus the tapped
                                // position as a string.
                                b.putSerializable("video_list", chooseSubjects.get(position));
                                b.putString("video_list_position", position + "");
                                UiUtil.openActivity(TeachingVideoListActivity.this, TeachingVideoPlayActivity.class, b);
                            } else {
                                SuperToast.showShortMessage("暂无教学视频");
                            }
                        }
                    });
                    // The response can arrive after onDestroy has unbound the view, which leaves
                    // this field null.
                    if (rvTeachingVideo != null) {
                        rvTeachingVideo.setAdapter(teachingVideoListAdapter);
                    }
                }


            }
        });

    }

    @Override
    public void initPresenter() {
    }

    /**
     * Holds the filtered subjects and is shared by the adapter and the click handler. Each
     * response appends to it.
     */
    List<VideoModelCarKindSubject> chooseSubjects = new ArrayList<>();

    @Override
    public void returnLearnDrivingVideo(List<LearnDrivingVideoVO> learnDrivingVideoVOList) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request is cancelled before views are unbound, so a pending download is stopped when
        // the screen closes.
        JqrjlApi.cancelRequest(video_url);
        ButterKnife.unbind(this);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String msg) {

    }
}
