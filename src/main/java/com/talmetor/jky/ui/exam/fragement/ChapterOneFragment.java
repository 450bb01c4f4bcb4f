/*
 * Shows a list of chapter practice rows with each chapter's completion and accuracy, and opens
 * KaoLaZJTiKuActivity for whichever row is tapped. Views are bound in onCreateView. initData then
 * reads KM, CX and the lists from the arguments, shows the vehicle-specific rows and looks up a
 * local question count for the saved city in a raw JSON file. onResume reloads progress from
 * HistoryRecoreUtils each time the screen returns. A tap maps the row to a chapter id; the local
 * row uses the chapterId found by setTikuNum. EventBus registration spans onCreate to onDestroy,
 * while view binding spans onCreateView to onDestroyView.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.ui.exam.HistoryRecoreUtils;
import com.talmetor.jky.ui.exam.LocalTikuNum;
import com.talmetor.jky.ui.exam.LocalTikuNums;
import com.talmetor.jky.ui.exam.activity.KaoLaZJTiKuActivity;
import com.talmetor.jky.ui.exam.bean.Chapter;
import com.talmetor.jky.ui.exam.bean.SpecialPractice;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterOneFragment extends BaseFragment {
    @Bind(R.id.practice_fivechapter_ll)
    LinearLayout practiceFivechapterLl;
    @Bind(R.id.practice_sixchapter_ll)
    LinearLayout practiceSixchapterLl;
    @Bind(R.id.practice_localcitychapter_ll)
    LinearLayout practiceLocalcitychapterLl;
    @Bind(R.id.localtiku_num_tv)
    TextView localtikuNumTv;
    private String cityName = "";
    /**
     * Chapter id of the local row, set only when a matching city has a non-zero count. While it is
     * empty, tapping the local row shows an error toast instead of navigating.
     */
    private String chapterId = "";
    /**
     * These strings serve both as the argument keys read in initData and as the extra keys sent in
     * jumpZJTK, so the receiving activity reads the same names.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    /**
     * These defaults are overwritten in initData. Bundle.getString returns null for a missing key,
     * so absent arguments leave these fields null.
     */
    private String KM = "1";
    private String CX = "car";

    @Bind(R.id.tv_one_completion)
    TextView tvOneCompletion;
    @Bind(R.id.tv_one_accuracy)
    TextView tvOneAccuracy;
    @Bind(R.id.tv_two_completion)
    TextView tvTwoCompletion;
    @Bind(R.id.tv_two_accuracy)
    TextView tvTwoAccuracy;
    @Bind(R.id.tv_three_completion)
    TextView tvThreeCompletion;
    @Bind(R.id.tv_three_accuracy)
    TextView tvThreeAccuracy;
    @Bind(R.id.tv_four_completion)
    TextView tvFourCompletion;
    @Bind(R.id.tv_four_accuracy)
    TextView tvFourAccuracy;
    @Bind(R.id.tv_five_completion)
    TextView tvFiveCompletion;
    @Bind(R.id.tv_five_accuracy)
    TextView tvFiveAccuracy;
    @Bind(R.id.tv_six_completion)
    TextView tvSixCompletion;
    @Bind(R.id.tv_six_accuracy)
    TextView tvSixAccuracy;
    @Bind(R.id.tv_localcity_completion)
    TextView tvLocalcityCompletion;
    @Bind(R.id.tv_localcity_accuracy)
    TextView tvLocalcityAccuracy;
    @Bind(R.id.title7)
    TextView title7;

    private ArrayList<SpecialPractice> specialPracticeLists; // 专项练习列表
    private ArrayList<Chapter> chapterArrayList; // 章节练习列表

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Needs getArguments to be set, and must run after binding because it writes to bound views.
     */
    private void initData() {
        Bundle bundle = this.getArguments();
        KM = bundle.getString(flag_Select_KM_Type);
        CX = bundle.getString(flag_Select_CX_Type);
        specialPracticeLists = bundle.getParcelableArrayList("specialPracticeList");
        chapterArrayList = bundle.getParcelableArrayList("chapterArrayList");
        // Chapter rows five and six are shown only for the matching CX value. Nothing here hides
        // them, so any other value keeps the layout's own visibility.
        if ("bus".equals(CX)) {
            practiceFivechapterLl.setVisibility(View.VISIBLE);
        }
        if ("truck".equals(CX)) {
            practiceSixchapterLl.setVisibility(View.VISIBLE);
        }
        setTikuNum();
    }

    /**
     * 获取历史记录中各项目的信息
     */
    @Override
    public void onResume() {
        super.onResume();
        String loginInfo = SharePreferencesUtils.getString(CustomeString.MOBILE);
        // Rebuilt on every resume so progress made in the practice screen shows when the user
        // comes back; the CustomeString.MOBILE preference selects whose history is read.
        HistoryRecoreUtils historyRecoreUtils = new HistoryRecoreUtils(getActivity(), KM, CX, loginInfo);
        List<Chapter> chapterDataList = historyRecoreUtils.returnChapterList(loginInfo, "1");
        setPracticeInfo(chapterDataList);
    }

    /**
     * 设置各项目已完成信息和正确率
     */
    private void setPracticeInfo(List<Chapter> chapterDataList) {
        // Each record updates the row whose id it matches, "121" to "126"; other ids are skipped
        // and a repeated id overwrites the earlier text. For example, id "123" with accuracy 80
        // and completion 50 makes row three read "正确率80%" and "已完成50%".
        for (int i = 0; i < chapterDataList.size(); i++) {
            Chapter chapterBean = chapterDataList.get(i);
            if (chapterBean.getId().equals("121")) {
                tvOneAccuracy.setText("正确率" + chapterBean.getAccuracy() + "%");
                tvOneCompletion.setText("已完成" + chapterBean.getCompletion() + "%");
            } else if (chapterBean.getId().equals("122")) {
                tvTwoAccuracy.setText("正确率" + chapterBean.getAccuracy() + "%");
                tvTwoCompletion.setText("已完成" + chapterBean.getCompletion() + "%");
            } else if (chapterBean.getId().equals("123")) {
                tvThreeAccuracy.setText("正确率" + chapterBean.getAccuracy() + "%");
                tvThreeCompletion.setText("已完成" + chapterBean.getCompletion() + "%");
            } else if (chapterBean.getId().equals("124")) {
                tvFourAccuracy.setText("正确率" + chapterBean.getAccuracy() + "%");
                tvFourCompletion.setText("已完成" + chapterBean.getCompletion() + "%");
            } else if (chapterBean.getId().equals("125")) {
                tvFiveAccuracy.setText("正确率" + chapterBean.getAccuracy() + "%");
                tvFiveCompletion.setText("已完成" + chapterBean.getCompletion() + "%");
            } else if (chapterBean.getId().equals("126")) {
                tvSixAccuracy.setText("正确率" + chapterBean.getAccuracy() + "%");
                tvSixCompletion.setText("已完成" + chapterBean.getCompletion() + "%");
            }
        }
    }

    /**
     * 根据cityName 获取对应的本地题库 显示题数
     */
    private void setTikuNum() {
        cityName = SharePreferencesUtils.getString(getActivity(), "tikucity");
        List<LocalTikuNum> list = new ArrayList<>();
        String data = readTextFileFromRawResourceId(getActivity(), R.raw.tikunum);
        LocalTikuNums localTikuNums = new LocalTikuNums();
        localTikuNums = new Gson().fromJson(data, LocalTikuNums.class);
        list.addAll(localTikuNums.getList());
        // Matching is by containment, so a saved name such as "Sample City Area" matches an entry
        // named "Sample City". The first match ends the search even when its count is "0"; in that
        // case no count, title or chapterId is set.
        if (!StringUtils.isEmpty(cityName)) {
            for (int i = 0; i < list.size(); i++) {
                if (cityName.contains(list.get(i).getCityname())) {
                    if (!"0".equals(list.get(i).getSubject1_num())) {
                        localtikuNumTv.setText(list.get(i).getSubject1_num() + "题");
                        chapterId = list.get(i).getChapterId1();
                        // Only "car" makes the local row visible here and titles it "第五章". Other
                        // values only set the title "第六章" and leave the row's visibility to the
                        // layout.
                        if ("car".equals(CX)) {
                            practiceLocalcitychapterLl.setVisibility(View.VISIBLE);
                            title7.setText("第五章");
                        } else {
                            title7.setText("第六章");
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * 读取程序自带的raw文件夹下的文本文件
     */
    public String readTextFileFromRawResourceId(Context context, int dataId) {
        // Reads the resource line by line and appends '\n' after each line, so the result ends
        // with a newline unless the file is empty. A read failure is rethrown unchecked, and the
        // reader is closed either way, with close errors ignored.
        final InputStream inputStream = context.getResources().openRawResource(dataId);
        final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String nextLine;
        final StringBuilder body = new StringBuilder();
        try {
            while ((nextLine = bufferedReader.readLine()) != null) {
                body.append(nextLine);
                body.append('\n');
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        return body.toString();
    }

    @OnClick({R.id.practice_onechapter_ll, R.id.practice_twochapter_ll, R.id.practice_threechapter_ll, R.id.practice_fourchapter_ll, R.id.practice_fivechapter_ll, R.id.practice_sixchapter_ll, R.id.practice_localcitychapter_ll})
    public void onViewClicked(View view) {
        // Chapters one to six map to the fixed ids "121" to "126", the same ids setPracticeInfo
        // uses to fill the progress text.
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
                // The local row's id comes from setTikuNum, so it is only usable after a city with
                // a non-zero count was found.
                if (!StringUtils.isEmpty(chapterId)) {
                    jumpZJTK(chapterId);
                } else {
                    SuperToast.showShortMessage("章节练习错误");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到KaoLaZJTiKuActivity
     */
    private void jumpZJTK(String chapter) {
        // The cache key joins a fixed prefix with KM, CX and the chapter id. For example, KM "1",
        // CX "car" and chapter "121" give "KLZJ_1_car_121", so each combination keeps its own
        // entry.
        Intent intent = new Intent(getActivity(), KaoLaZJTiKuActivity.class);
        intent.putExtra("fenleiAcacheStr", "KLZJ_" + KM + "_" + CX + "_" + chapter);
        intent.putExtra("chapterId", chapter);
        intent.putExtra(flag_Select_KM_Type, KM);
        intent.putExtra(flag_Select_CX_Type, CX);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chapter_one_fragment;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens before onViewCreated calls initData, which writes to these views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so onResume and setTikuNum must not run on this instance again
        // until a new view is bound.
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventBusBean messageEvent) {
        String eventStatus = messageEvent.getStatus();
        if (eventStatus != null) {
            if (CustomeString.TK_SPECIAL.equals(eventStatus)) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops referencing the fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
