/*
 * Shows a form for rating a coach on several criteria, with tags and a comment, then submits it
 * through the presenter. onCreate reads the coach details from the intent and fills the header,
 * sets up the comment counter, then asks the presenter for the "JLPJ" dictionary. When the
 * criteria list arrives in returnDictionaryDetailsByCode, all of it is kept in list while the
 * RecyclerView first shows at most four items. The load-more button shows the rest, and the next
 * button turns list into a JSON-like string and saves it. A successful save closes the screen, and
 * so does the skip button.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonwidget.flowlayout.FlowLayout;
import com.talmetor.jky.commonwidget.flowlayout.TagAdapter;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.EiZuEvaluateActivityAdapter;
import com.talmetor.jky.ui.study.contract.EiZuEvaluateActivityContract;
import com.talmetor.jky.ui.study.presenter.EiZuEvaluateActivityPresenter;
import com.talmetor.jky.utils.SoftKeyboardFixerForFullscreen;
import com.talmetor.jky.utils.TitleBarWhite;

import java.util.ArrayList;
import java.util.List;

/***
 * 评论陪练
 *
 */

public class EiZuEvaluateActivity extends BaseActivity<EiZuEvaluateActivityPresenter> implements EiZuEvaluateActivityContract {

    @Bind(R.id.root_title_view)
    RelativeLayout rootTitleView;
    @Bind(R.id.tv_page_title)
    TextView tvPageTitle;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_coach_star)
    TextView tvCoachStar;
    @Bind(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @Bind(R.id.flow_layout_my)
    TagFlowLayout flowLayoutMy;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_signature_num)
    TextView tvSignatureNum;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_jump)
    TextView tvJump;
    @Bind(R.id.tv_load_more)
    TextView tvLoadMore;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Read from shared preferences in initIntent and sent with the save request.
     */
    private String token;
    private String coachName;//教练名
    private String coachHead;//教练头像
    private String coachLicenseNumber;//教练车牌号
    private String coachScore;//教练评分
    private String coachId;//教练id
    private String userId;//用户ID
    private String courseId;//课程ID
    private String licenseType;//车型
    private String courseSubject;//考试科目
    private String position_evaluate;//评价类型

    /**
     * Holds every criterion from the last dictionary result, and the submit string is built from
     * it. showList holds some of the same objects, so a change made to a shown item is also seen
     * here.
     */
    private ArrayList<SystemDictionary> list = new ArrayList<>();
    private EiZuEvaluateActivityAdapter eiZuEvaluateActivityAdapter;
    /**
     * The list handed to the adapter, which holds the first four criteria, or all of them when
     * there are four or fewer.
     */
    private ArrayList<SystemDictionary> showList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call by setStatusBar and initIntent, so
        // they must be set once super.onCreate returns.
        super.onCreate(savedInstanceState);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        setStatusBar();
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        // The extras are read as strings, so a missing extra leaves its field null.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        Intent intent = getIntent();
        coachName = intent.getStringExtra("coachName");
        coachHead = intent.getStringExtra("coachHead");
        coachLicenseNumber = intent.getStringExtra("coachLicenseNumber");
        coachScore = intent.getStringExtra("coachScore");
        coachId = intent.getStringExtra("coachId");
        userId = intent.getStringExtra("userId");
        courseId = intent.getStringExtra("courseId");
        licenseType = intent.getStringExtra("licenseType");
        courseSubject = intent.getStringExtra("courseSubject");
        position_evaluate = intent.getStringExtra("position_evaluate");

        tvName.setText(coachName);
        // Loads the coach photo as a circle, with default_head_img as the fallback image.
        ImageLoaderUtils.loadImgCircle(this, coachHead, R.mipmap.default_head_img, ivHead);
        tvCarNumber.setText(coachLicenseNumber);
        tvCoachStar.setText(coachScore);
    }

    private void initView() {
        TitleBarWhite titleBarWhite = new TitleBarWhite(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after every edit and shows them against 50, so 12 characters
                // shows "12/50". The count is only displayed here and is not enforced.
                int length = s.toString().length();
                tvSignatureNum.setText(length + "/50");
            }
        });
    }

    private void setStatusBar() {
        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        BarUtils.setStatusBarLightMode(this, true);
        // Assumes llRoot sits in a FrameLayout, since its layout params are cast to
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) this.llRoot.getLayoutParams();
        // Pushes the content below the status bar by the height BarUtils reports, and uses 46 when
        // it reports 0.
        localLayoutParams.topMargin = ((BarUtils.getStatusBarHeight() == 0) ? 46 : BarUtils.getStatusBarHeight());
        this.llRoot.setLayoutParams(localLayoutParams);
    }

    private void setLablesData(String[] stringList) {
        LayoutInflater mInflater = LayoutInflater.from(EiZuEvaluateActivity.this);
        // Inflates one flow_tv_evaluate_layout TextView for each label, with flowLayoutMy as the
        // parent for its layout params but without attaching it.
        TagAdapter adapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv_evaluate_layout,
                        flowLayoutMy, false);
                tv.setText(s);
                return tv;
            }
        };
        // Passes the layout's current selection to the new adapter before attaching it, so an
        // adapter swap starts from the tags already selected.
        adapter.setSelectedList(flowLayoutMy.getSelectedList());
        flowLayoutMy.setAdapter(adapter);
        flowLayoutMy.setIsLimitLine(false);
        flowLayoutMy.setShowMoreListener(new FlowLayout.ShowMoreListener() {
            @Override
            public void showMore(boolean isShow) {
            }
        });
    }

    private void initData() {
        mPresenter.getDictionaryByType("JLPJ", "JLPJ");
    }


    @OnClick({R.id.tv_next, R.id.tv_jump, R.id.tv_load_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // 把每一项的名称和星级拼成 JSON 数组提交
                StringBuilder stringBuilder = new StringBuilder();
                // Walks the full list, including items not yet shown. With items A rated 5 and B
                // rated 4 this builds [{"A":"5"},{"B":"4"}], and with an empty list the string is
                // empty, with no brackets.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        stringBuilder.append("[");
                    }
                    stringBuilder.append("{\"");
                    stringBuilder.append(list.get(i).getName());
                    stringBuilder.append("\":\"");
                    stringBuilder.append(list.get(i).getStar());
                    stringBuilder.append("\"}");
                    if (i == size - 1) {
                        stringBuilder.append("]");
                    } else {
                        stringBuilder.append(",");
                    }
                }
                Log.e("onViewClicked: ", stringBuilder.toString());
                // Sends the token, coach id, the built rating string, an empty string, the comment
                // text and the course id, in that order.
                mPresenter.saveCourseEstimate(token, coachId, stringBuilder.toString(), "", etContent.getText().toString(), courseId);
                break;
            case R.id.tv_jump:
                finish();
                break;
            case R.id.tv_load_more:
                // Hands each criterion from index 4 onward to the adapter with its own list index,
                // which follows the four already shown. The button is then hidden, so this runs
                // once per dictionary result.
                int size2 = list.size();
                for (int i = 4; i < size2; i++) {
                    SystemDictionary systemDictionary = list.get(i);
                    eiZuEvaluateActivityAdapter.addData(i, systemDictionary);
                }
                tvLoadMore.setVisibility(View.GONE);
                break;
        }
    }

    /***
     * 回调
     */
    @Override
    public void returnSaveCourseEstimateResult(NullBean listData) {
        finish();
        //添加成功->返回
    }

    @Override
    public void returnDictionaryDetailsByCode(List<SystemDictionary> listData, String code) {
        // Replaces earlier data instead of adding to it. For 6 criteria, showList gets items 0 to
        // 3 and load more is shown. For 3, all three are shown and the button is hidden.
        list.clear();
        list.addAll(listData);
        if (list.size() > 4) {
            tvLoadMore.setVisibility(View.VISIBLE);
            showList.clear();
            for (int i = 0; i < 4; i++) {
                showList.add(list.get(i));
            }
        } else {
            tvLoadMore.setVisibility(View.GONE);
            showList.clear();
            showList.addAll(list);
        }
        // Builds a new adapter over showList on every result and sets a fresh LinearLayoutManager,
        // so a repeat result rebuilds the list view.
        eiZuEvaluateActivityAdapter = new EiZuEvaluateActivityAdapter(showList);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluate.setAdapter(eiZuEvaluateActivityAdapter);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String message) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ei_zu_evaluate;
    }
}
