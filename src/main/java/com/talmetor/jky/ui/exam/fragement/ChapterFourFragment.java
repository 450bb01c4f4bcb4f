/*
 * Shows one tab of chapter practice for a question bank: question counts per chapter, the user's
 * completion and accuracy per chapter, and an optional extra row for a local city's question set.
 * Tapping a chapter opens the practice screen for it. onCreateView binds the views, onViewCreated
 * reads the vehicle type CX and subject KM from the arguments and fills the counts, onResume
 * reloads answer history each time the tab returns, and clicks pass a chapter id to jumpZJLX. CX
 * selects between two fixed sets of chapter ids and counts. chapterId is filled only while
 * local-city data loads and is used by the extra row's click.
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
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterFourFragment extends BaseFragment {
    /**
     * The view fields below are assigned by ButterKnife in onCreateView and set to null in
     * onDestroyView, so they may be read only between those two calls.
     */
    @Bind(R.id.chapter1_num_tv)
    TextView mChapter1_num_tv;
    @Bind(R.id.chapter2_num_tv)
    TextView mChapter2_num_tv;
    @Bind(R.id.chapter3_num_tv)
    TextView mChapter3_num_tv;
    @Bind(R.id.chapter4_num_tv)
    TextView mChapter4_num_tv;
    @Bind(R.id.chapter5_num_tv)
    TextView mChapter5_num_tv;
    @Bind(R.id.chapter6_num_tv)
    TextView mChapter6_num_tv;
    @Bind(R.id.chapter7_num_tv)
    TextView mChapter7_num_tv;
    @Bind(R.id.practice_localcitychapter_ll)
    LinearLayout mPractice_localcitychapter_ll;
    @Bind(R.id.chapter8_num_tv)
    TextView mChapter8_num_tv;
    @Bind(R.id.tv_completion1)
    TextView tvCompletion1;
    @Bind(R.id.tv_accuracy1)
    TextView tvAccuracy1;
    @Bind(R.id.tv_completion2)
    TextView tvCompletion2;
    @Bind(R.id.tv_accuracy2)
    TextView tvAccuracy2;
    @Bind(R.id.tv_completion3)
    TextView tvCompletion3;
    @Bind(R.id.tv_accuracy3)
    TextView tvAccuracy3;
    @Bind(R.id.tv_completion4)
    TextView tvCompletion4;
    @Bind(R.id.tv_accuracy4)
    TextView tvAccuracy4;
    @Bind(R.id.tv_completion5)
    TextView tvCompletion5;
    @Bind(R.id.tv_accuracy5)
    TextView tvAccuracy5;
    @Bind(R.id.tv_completion6)
    TextView tvCompletion6;
    @Bind(R.id.tv_accuracy6)
    TextView tvAccuracy6;
    @Bind(R.id.tv_completion7)
    TextView tvCompletion7;
    @Bind(R.id.tv_accuracy7)
    TextView tvAccuracy7;
    @Bind(R.id.tv_completion8)
    TextView tvCompletion8;
    @Bind(R.id.tv_accuracy8)
    TextView tvAccuracy8;
    /**
     * City stored under the preference key tikucity. setTikuNum matches it against each local bank
     * entry's city name.
     */
    private String cityName = "";
    /**
     * Chapter id of the local-city question set. It is set only when setTikuNum finds a matching
     * city with a positive count, and it is used when the local-city row is tapped.
     */
    private String chapterId = "";
    private ArrayList<SpecialPractice> specialPracticeLists;
    private ArrayList<Chapter> chapterArrayList;
    /**
     * These two strings are the keys for both the incoming arguments in initData and the extras
     * sent to the practice screen, so both sides must use the same text.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    /**
     * Default subject. initData replaces it with the argument value, which is null if the caller
     * set no such argument.
     */
    private String KM = "4";
    private String CX = "";

    @Override
    protected int getLayoutId() {
        return R.layout.chapter_four_fragment;
    }

    @Override
    protected void initPresenter() {
    }

    /**
     * Registering here and unregistering in onDestroy keeps the subscription for the fragment's
     * whole life, even while its view is destroyed and recreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * initData runs here and not in onCreate because it writes to bound views, which exist only
     * after onCreateView has bound them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // getArguments must be non-null: a fragment created without arguments fails on the first
        // getString.
        Bundle bundle = getArguments();
        KM = bundle.getString(flag_Select_KM_Type);
        CX = bundle.getString(flag_Select_CX_Type);
        specialPracticeLists = bundle.getParcelableArrayList("specialPracticeList");
        chapterArrayList = bundle.getParcelableArrayList("chapterArrayList");
        // For car, local-city data is loaded first and then the first count string is split. For
        // example, "40,436,215,170,222,110,43" shows "40题" on chapter one and "43题" on chapter
        // seven. Each count string must hold at least seven comma-separated values.
        if ("car".equals(CX)) {
            setTikuNum();
            String s = tukunum[0];
            String[] split1 = s.split(",");
            mChapter1_num_tv.setText(split1[0] + "题");
            mChapter2_num_tv.setText(split1[1] + "题");
            mChapter3_num_tv.setText(split1[2] + "题");
            mChapter4_num_tv.setText(split1[3] + "题");
            mChapter5_num_tv.setText(split1[4] + "题");
            mChapter6_num_tv.setText(split1[5] + "题");
            mChapter7_num_tv.setText(split1[6] + "题");
        } else if ("bus,truck".contains(CX)) {
            String s = tukunum[1];
            String[] split2 = s.split(",");
            mChapter1_num_tv.setText(split2[0] + "题");
            mChapter2_num_tv.setText(split2[1] + "题");
            mChapter3_num_tv.setText(split2[2] + "题");
            mChapter4_num_tv.setText(split2[3] + "题");
            mChapter5_num_tv.setText(split2[4] + "题");
            mChapter6_num_tv.setText(split2[5] + "题");
            mChapter7_num_tv.setText(split2[6] + "题");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored mobile number keys the history, both in the helper's constructor and in the
        // lookup.
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        //答题记录管理类
        HistoryRecoreUtils recoreUtils = new HistoryRecoreUtils(getActivity(), KM, CX, mobile);
        // Runs on every resume, so the percentages reflect answers given in the practice screen
        // just left. The subject passed to the lookup is the literal "4", not the KM field.
        List<Chapter> list = recoreUtils.returnChapterList(mobile, "4");
        setPracticeInfo(list);
    }

    /**
     * Changes list in place: the iterator first removes entries, then the remaining entries are
     * matched to the rows.
     */
    private void setPracticeInfo(List<Chapter> list) {
        ListIterator<Chapter> it_special_practice = list.listIterator();
        if ("car".equals(CX)) {
            while (it_special_practice.hasNext()) {
                Chapter chapter = it_special_practice.next();
                // An entry survives only when its subject is not "1" and its license text lacks
                // "客车"; every other entry is removed. Removing through the iterator rather than
                // the list keeps the loop valid.
                if (!chapter.getSubject().equals("1") && !chapter.getLicense().contains("客车")) {
                    continue;
                }
                it_special_practice.remove();
            }
            // Rows one to seven are matched by id, not position, so order does not matter: 127
            // fills row one and 133 fills row seven. An id matching no row is ignored, and a row
            // with no match keeps its previous text.
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Chapter practiceInfo = list.get(i);
                    if (practiceInfo.getId().equals("127"))
                    {
                        tvAccuracy1.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion1.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("128"))
                    {
                        tvAccuracy2.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion2.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("129"))
                    {
                        tvAccuracy3.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion3.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("130"))
                    {
                        tvAccuracy4.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion4.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("131"))
                    {
                        tvAccuracy5.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion5.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("132"))
                    {
                        tvAccuracy6.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion6.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("133"))
                    {
                        tvAccuracy7.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion7.setText("已完成" + practiceInfo.getCompletion() + "%");
                    }
                }

                // Row eight is filled by position: the entry at index 7, whatever its id. With
                // eight or more surviving entries it is always written; with seven or fewer it is
                // left untouched.
                if (list.size() > 7) {//本地城市历史记录
                    tvAccuracy8.setText("正确率" + list.get(7).getAccuracy() + "%");
                    tvCompletion8.setText("已完成" + list.get(7).getCompletion() + "%");
                }
            }
        } else if ("bus,truck".contains(CX)) {
            while (it_special_practice.hasNext()) {
                Chapter chapter = it_special_practice.next();
                // Same filter as the car branch, but the removed license text is "小车", and ids 134
                // to 140 map to rows one to seven.
                if (!chapter.getSubject().equals("1") && !chapter.getLicense().contains("小车")) {
                    continue;
                }
                it_special_practice.remove();
            }
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Chapter practiceInfo = list.get(i);
                    if (practiceInfo.getId().equals("134"))
                    {
                        tvAccuracy1.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion1.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("135"))
                    {
                        tvAccuracy2.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion2.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("136"))
                    {
                        tvAccuracy3.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion3.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("137"))
                    {
                        tvAccuracy4.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion4.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("138"))
                    {
                        tvAccuracy5.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion5.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("139"))
                    {
                        tvAccuracy6.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion6.setText("已完成" + practiceInfo.getCompletion() + "%");
                    } else if (practiceInfo.getId().equals("140"))
                    {
                        tvAccuracy7.setText("正确率" + practiceInfo.getAccuracy() + "%");
                        tvCompletion7.setText("已完成" + practiceInfo.getCompletion() + "%");
                    }
                }

                if (list.size() > 7) {//本地城市历史记录
                    tvAccuracy8.setText("正确率" + list.get(7).getAccuracy() + "%");
                    tvCompletion8.setText("已完成" + list.get(7).getCompletion() + "%");
                }
            }
        }
    }

    /**
     * One handler serves all eight practice rows. Each numbered row maps to a fixed chapter id
     * chosen by CX, the same ids setPracticeInfo matches; for example, row three opens 129 for car
     * and 136 for bus or truck.
     */
    @OnClick({R.id.practice_onechapter_ll, R.id.practice_twochapter_ll, R.id.practice_threechapter_ll,
            R.id.practice_fourchapter_ll, R.id.practice_fivechapter_ll, R.id.practice_sixchapter_ll, R.id.practice_sevenchapter_ll, R.id.practice_localcitychapter_ll})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.practice_onechapter_ll:
                if ("car".equals(CX)) {
                    jumpZJLX("127");
                } else if ("bus,truck".contains(CX)) {
                    jumpZJLX("134");
                }
                break;
            case R.id.practice_twochapter_ll:
                if ("car".equals(CX)) {
                    jumpZJLX("128");
                } else if ("bus,truck".contains(CX)) {
                    jumpZJLX("135");
                }
                break;
            case R.id.practice_threechapter_ll:
                if ("car".equals(CX)) {
                    jumpZJLX("129");
                } else if ("bus,truck".contains(CX)) {
                    jumpZJLX("136");
                }
                break;
            case R.id.practice_fourchapter_ll:
                if ("car".equals(CX)) {
                    jumpZJLX("130");
                } else if ("bus,truck".contains(CX)) {
                    jumpZJLX("137");
                }
                break;
            case R.id.practice_fivechapter_ll:
                if ("car".equals(CX)) {
                    jumpZJLX("131");
                } else if ("bus,truck".contains(CX)) {
                    jumpZJLX("138");
                }
                break;
            case R.id.practice_sixchapter_ll:
                if ("car".equals(CX)) {
                    jumpZJLX("132");
                } else if ("bus,truck".contains(CX)) {
                    jumpZJLX("139");
                }
                break;
            case R.id.practice_sevenchapter_ll:
                if ("car".equals(CX)) {
                    jumpZJLX("133");
                } else if ("bus,truck".contains(CX)) {
                    jumpZJLX("140");
                }
                break;
            // The local-city row opens a chapter only for car, using the id stored by setTikuNum.
            // If no city matched, chapterId keeps its initial value.
            case R.id.practice_localcitychapter_ll:
                if ("car".equals(CX)) {
                    jumpZJLX(chapterId);
                }
                break;
        }
    }

    /**
     * The parameter shadows the chapterId field, so the row's own id is what gets sent.
     */
    private void jumpZJLX(String chapterId) {//考拉做题界面
        Intent i = new Intent(getActivity(), KaoLaZJTiKuActivity.class);
        // Cache key built from subject, type and chapter. For example, KM "4", CX "car" and
        // chapter "127" give "KLZJ_4_car_127", so each combination has its own key.
        i.putExtra("fenleiAcacheStr", "KLZJ_" + KM + "_" + CX + "_" + chapterId);
        i.putExtra("chapterId", chapterId);
        i.putExtra(flag_Select_KM_Type, KM);
        i.putExtra(flag_Select_CX_Type, CX);
        startActivity(i);
    }

    /**
     * 各章节题量（小车、客货车）
     */
    private String[] tukunum = {"40,436,215,170,222,110,43", "41,375,407,226,469,148,49"};

    /**
     * 本地题库题量数据
     */
    private void setTikuNum() {
        // Rereads the configuration on each call. It shows row eight for the first entry whose
        // city name appears in the stored city and whose subject-four count is above zero.
        cityName = SharePreferencesUtils.getString(getActivity(), "tikucity", "");
        List<LocalTikuNum> localtikus = new ArrayList<>();
        {
            String tikuNumConfJson = readTextFileFromRawResourceId(getActivity(), R.raw.tikunum);
            LocalTikuNums localTikuNums = new LocalTikuNums();
            Gson gson = new Gson();
            // Gson parses the whole JSON text into LocalTikuNums. Each entry in its list carries a
            // city name, a subject-four count and a chapter id.
            LocalTikuNums gsonLocalTikuNum = gson.fromJson(tikuNumConfJson, LocalTikuNums.class);
            localtikus.addAll(gsonLocalTikuNum.getList());
        }
        for (int i = 0; i < localtikus.size(); i++) {
            // Matching is by substring: the stored city only has to contain the entry's name.
            if (cityName.contains(localtikus.get(i).getCityname())) {
                // The count is stored as a string. A null count skips the entry, and a non-numeric
                // one makes parseInt throw NumberFormatException. The break makes the first
                // qualifying entry win.
                if (localtikus.get(i).getSubject4_num() != null && Integer.parseInt(localtikus.get(i).getSubject4_num()) > 0) {
                    mPractice_localcitychapter_ll.setVisibility(View.VISIBLE);
                    mChapter8_num_tv.setText(localtikus.get(i).getSubject4_num() + "题");
                    chapterId = localtikus.get(i).getChapterId4();
                    break;
                }
            }
        }
    }

    /**
     * 将raw文件中的文件转化为文本数据
     */
    public String readTextFileFromRawResourceId(Context context, int resId) {
        // Reads the resource line by line and appends a newline after each line, so any non-empty
        // result ends with a newline.
        InputStream inputStream = context.getResources().openRawResource(resId);
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();
        try {
            while ((line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                buffreader.close();
            } catch (Exception ignored) {
            }
        }
        return text.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView because it needs the returned view; the fields
        // can be used from here on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone, so any later code that reads them sees
        // null.
        ButterKnife.unbind(this);
    }

    /**
     * 使用EventBus订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventBusBean event) {
        String newtype = event.getStatus();
        if (newtype != null) {
            if (CustomeString.TK_SPECIAL.equals(newtype)) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
