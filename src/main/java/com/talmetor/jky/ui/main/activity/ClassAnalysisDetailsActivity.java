/*
 * Shows one zoomable guide image with a matching title, chosen by the integer "type" extra of the
 * launching intent. onCreate sets a white, light-mode status bar, builds the title bar, pushes the
 * root layout down below the status bar, then maps the type to a title text and a drawable
 * resource. Both bound views are used right after super.onCreate, so they must already be bound
 * when it returns.
 */
package com.talmetor.jky.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.utils.TitleBarQuestions;

public class ClassAnalysisDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_details)
    SubsamplingScaleImageView ivDetails;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    private TitleBarQuestions titleBarQuestions;

    /**
     * Topic selector; stays 0 when there is no intent or no "type" extra, which shows the first
     * topic.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        titleBarQuestions = new TitleBarQuestions(this);
        setStatusBar();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
        // Only 0 to 5, 7 and 8 are mapped; any other value, such as 6, sets neither a title nor an
        // image.
        switch (type) {
            case 0:
                //考前准备
                titleBarQuestions.setTitleText("考前准备");
                // SubsamplingScaleImageView loads the drawable through ImageSource so a tall page
                // can be panned and zoomed.
                ivDetails.setImage(ImageSource.resource(R.mipmap.bg_kao_qian_zhun_bei));
                break;
            case 1:
                //答题技巧
                titleBarQuestions.setTitleText("答题技巧");
                ivDetails.setImage(ImageSource.resource(R.mipmap.bg_da_ti_ji_qiao));
                break;
            case 2:
                //巧记口诀
                titleBarQuestions.setTitleText("巧记口诀");
                ivDetails.setImage(ImageSource.resource(R.mipmap.bg_qiao_ji_kou_jue));
                break;
            case 3:
                //距离问题
                titleBarQuestions.setTitleText("距离问题");
                ivDetails.setImage(ImageSource.resource(R.mipmap.bg_ju_li_wen_ti));
                break;
            case 4:
                //速度问题
                titleBarQuestions.setTitleText("速度问题");
                ivDetails.setImage(ImageSource.resource(R.mipmap.bg_su_du_wen_ti));
                break;

            case 5:
                //时间问题
                titleBarQuestions.setTitleText("时间问题");
                ivDetails.setImage(ImageSource.resource(R.mipmap.bg_shi_jian_wen_ti));
                break;
            case 7:
                //安全文明
                titleBarQuestions.setTitleText("安全文明");
                ivDetails.setImage(ImageSource.resource(R.mipmap.bg_an_quan_wen_ming));
                break;
            case 8:
                //考试技巧
                titleBarQuestions.setTitleText("考试技巧");
                ivDetails.setImage(ImageSource.resource(R.mipmap.bg_kao_shi_ji_qiao));
                break;
        }
    }


    /**
     * 设置状态栏
     */
    private void setStatusBar() {
        // Colors the status bar white with dark icons, then gives llRoot a top margin equal to the
        // status bar height so the content starts below it.
        BarUtils.setStatusBarColor(ClassAnalysisDetailsActivity.this, Color.WHITE, true);
        BarUtils.setStatusBarLightMode(ClassAnalysisDetailsActivity.this, true);
        // The cast requires llRoot's parent to be a FrameLayout; any other parent gives a
        // ClassCastException here.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) llRoot.getLayoutParams();
        if (BarUtils.getStatusBarHeight() == 0) {
            // 沉浸式状态栏高度不存在
            linearParams.topMargin = 46;
        } else {
            linearParams.topMargin = BarUtils.getStatusBarHeight();
        }
        // Setting the params back applies the changed margin on the next layout pass.
        llRoot.setLayoutParams(linearParams);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain iv_details and ll_root for the binder to find them.
        return R.layout.activity_class_analysis_details;
    }

    @Override
    public void initPresenter() {

    }


}
