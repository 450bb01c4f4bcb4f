/*
 * Lets a student score a coach and a course with star ratings plus free text. On create it
 * requests two dictionary lists, and each answer arrives through returnDictionaryDetailsByCode.
 * That method builds one rated row per entry and records name-to-score pairs in coachMap or
 * courseMap. Tapping submit turns both maps into array strings and hands them to the presenter,
 * together with the text and the ids read from the intent. A successful save posts an EventBus
 * event carrying whichever position extra was supplied, then closes the screen.
 */
package com.talmetor.jky.ui.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.contract.CourseEvaluateActivityContract;
import com.talmetor.jky.ui.study.presenter.CourseEvaluateActivityPresenter;
import com.talmetor.jky.utils.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CourseEvaluateActivity extends BaseActivity<CourseEvaluateActivityPresenter> implements CourseEvaluateActivityContract {
    @Bind(R.id.ll_coach_evaluate)
    LinearLayout llCoachEvaluate;
    @Bind(R.id.ll_course_evaluate)
    LinearLayout llCourseEvaluate;
    @Bind(R.id.et_evaluate_content)
    EditText etEvaluateContent;
    @Bind(R.id.tv_submit_evaluate)
    TextView tvSubmitEvaluate;
    /**
     * Keyed by dictionary item name, so two items with the same name share one entry; because this
     * is a HashMap, the submitted array need not follow the list order.
     */
    private Map<String, Integer> coachMap = new HashMap<>();
    private Map<String, Integer> courseMap = new HashMap<>();
    private String coachId;
    private String courseRecordId;
    private String positionCancel;
    private String positionEvaluate;
    private String type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_evaluate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the dictionary callbacks add rows into the two containers.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initPresenter() {
        // 建立Presenter和View之间的关联
        mPresenter.setVM(this);
    }

    private void initData() {
        // Defaults to the cancel case; only a non-empty position_evaluate extra switches it, so
        // when both extras are set the evaluate event wins.
        type = "position_cancel";
        if (getIntent() != null) {
            coachId = getIntent().getStringExtra("coachId");
            positionCancel = getIntent().getStringExtra("position_cancel");
            positionEvaluate = getIntent().getStringExtra("position_evaluate");
            courseRecordId = getIntent().getStringExtra("courseRecordId");
        }
        if (!StringUtils.isEmpty(positionEvaluate)) {
            type = "position_evaluate";
        }
    }

    private void initView() {
        new TitleBar(this).setTitleText("评价");
        // These codes match the ones returnDictionaryDetailsByCode routes on: JLPJ feeds the coach
        // rows and KCPJ the course rows.
        mPresenter.getDictionaryByType("JLPJ", "JLPJ");
        mPresenter.getDictionaryByType("KCPJ", "KCPJ");
    }

    private void addCoachView(List<SystemDictionary> detailsByCodeList) {
        for (int i = 0; i < detailsByCodeList.size(); i++) {
            View view = View.inflate(this, R.layout.item_evaluate_addview, null);
            TextView tv_type_key = (TextView) view.findViewById(R.id.tv_type_key);
            RatingBar typeStarRb = (RatingBar) view.findViewById(R.id.ratingbar_type_star);
            tv_type_key.setText(detailsByCodeList.get(i).getName());
            typeStarRb.setTag(detailsByCodeList.get(i).getName());
            // Seeds every item with 5 so that it appears in the submission even if its bar is
            // never touched; touching the bar overwrites the value.
            coachMap.put(detailsByCodeList.get(i).getName(), 5);
            typeStarRb.setMax(100);
            typeStarRb.setRating(0);
            // A whole-star step keeps the rating integral, so the int cast in the listener drops
            // nothing; for example, 3.0 becomes 3.
            typeStarRb.setStepSize(1.0f);
            typeStarRb.setNumStars(5);

            typeStarRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    // The tag holds the item name, so the listener writes back to the same key the
                    // row was seeded under.
                    coachMap.put((String) typeStarRb.getTag(), (int) v);
                }
            });

            // Inserting at index i keeps the rows at the top of the container in the list's order.
            llCoachEvaluate.addView(view, i);
        }
    }

    private void addCourseView(List<SystemDictionary> detailsByCodeList) {
        for (int i = 0; i < detailsByCodeList.size(); i++) {
            View view = View.inflate(this, R.layout.item_evaluate_addview, null);
            TextView tv_type_key = (TextView) view.findViewById(R.id.tv_type_key);
            RatingBar typeStarRb = (RatingBar) view.findViewById(R.id.ratingbar_type_star);
            tv_type_key.setText(detailsByCodeList.get(i).getName());
            typeStarRb.setTag(detailsByCodeList.get(i).getName());
            courseMap.put(detailsByCodeList.get(i).getName(), 5);
            typeStarRb.setMax(100);
            typeStarRb.setRating(0);
            typeStarRb.setStepSize(1.0f);
            typeStarRb.setNumStars(5);

            typeStarRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    courseMap.put((String) typeStarRb.getTag(), (int) v);
                }
            });

            llCourseEvaluate.addView(view, i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_submit_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_evaluate:
                StringBuilder coachSb = new StringBuilder();
                StringBuilder courseSb = new StringBuilder();
                coachSb.append("[");
                courseSb.append("[");
                // Each entry becomes an object with the name as key and the score as a quoted
                // string; for example, one entry "A"=4 gives [{"A":"4"}, and its trailing comma is
                // then replaced to give [{"A":"4"}].
                for (Map.Entry<String, Integer> entry : coachMap.entrySet()) {
                    coachSb.append("{\"");
                    coachSb.append(entry.getKey());
                    coachSb.append("\":\"");
                    coachSb.append(entry.getValue());
                    coachSb.append("\"},");
                }
                int coachLength = coachSb.length();
                // Swaps the trailing comma for the closing bracket, or closes the array when empty.
                coachSb.replace(coachLength - 1, coachLength, coachMap.isEmpty() ? "[]" : "]");

                for (Map.Entry<String, Integer> entry : courseMap.entrySet()) {
                    courseSb.append("{\"");
                    courseSb.append(entry.getKey());
                    courseSb.append("\":\"");
                    courseSb.append(entry.getValue());
                    courseSb.append("\"},");
                }
                int courseLength = courseSb.length();
                // Same closing step as for the coach string.
                courseSb.replace(courseLength - 1, courseLength, courseMap.isEmpty() ? "[]" : "]");

                String coachEstimate = coachSb.toString();
                String courseEstimate = courseSb.toString();
                // The saved login token is read at submit time rather than kept in a field.
                String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                // The text is sent as typed, with no emptiness check; coachId and courseRecordId
                // are null if the intent lacked them.
                mPresenter.saveCourseEstimate(token, coachId, coachEstimate, courseEstimate, etEvaluateContent.getText().toString(), courseRecordId);
                break;
        }
    }

    @Override
    public void returnSaveCourseEstimateResult(NullBean model) {
        // type was fixed in initData, so the event name matches the extra whose value is sent.
        if ("position_evaluate".equals(type)) {
            EventBus.getDefault().post(new EventBusBean("position_evaluate", positionEvaluate));
        } else if ("position_cancel".equals(type)) {
            EventBus.getDefault().post(new EventBusBean("position_cancel", positionCancel));
        }
        finish();
    }

    @Override
    public void returnDictionaryDetailsByCode(List<SystemDictionary> detailsByCodeList, String type) {
        if ("JLPJ".equals(type)) {
            addCoachView(detailsByCodeList);
        } else if ("KCPJ".equals(type)) {
            addCourseView(detailsByCodeList);
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

}
