/*
 * Shows recommended products for a set of chosen labels. initData reads the labels and city
 * coordinates from the intent extras, joins the labels into a comma list for the request, and
 * shortens the list of tags shown. initView then binds the tag row, the title, the back action and
 * the offline retry. The presenter, linked to this activity in initPresenter, answers through
 * returnRecommendedProduct, which shows the no-data state or fills the view pager with one page
 * per result. The request is sent from initData, before initView has looked up the views that
 * returnRecommendedProduct uses.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.RecommendProductsBean;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.commonwidget.flowlayout.FlowLayout;
import com.talmetor.jky.commonwidget.flowlayout.TagAdapter;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.contract.RecommendSchoolsContract;
import com.talmetor.jky.ui.main.fragments.RecommendSchoolFragment;
import com.talmetor.jky.ui.main.other.RecommendViewPagerAdapter;
import com.talmetor.jky.ui.main.presenter.RecommendSchoolsPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表及详情
 */
public class RecommendSchoolsActivity extends BaseActivity<RecommendSchoolsPresenter> implements RecommendSchoolsContract {

    private ViewPager mRecommend_schools_vp;
    private List<Fragment> fragments;
    private FragmentManager manager;
    private RecommendViewPagerAdapter mPagerAdapter;
    private TagFlowLayout mFlowLayout;
    private TextView mReelection_tag_tv;//重新选择标签

    /**
     * Label names in intent order, filled only up to the label at which the length limit was
     * reached; when the list is truncated, the name just before that label gets "..." appended.
     */
    private String[] mVals = null;
    private ArrayList<SystemDictionary> choiceLabelList;
    /**
     * Comma-joined label names sent to the presenter; it holds only the names that fit before the
     * running length reaches 15.
     */
    private StringBuffer labels;
    private String cityLatitude;
    private String cityLongititude;

    /**
     * Names shown in the tag row; when the list is truncated it is rebuilt from mVals after the
     * request has been sent.
     */
    private ArrayList<String> tabs;
    private int wordSize = 0;//已累计的标签名长度
    /**
     * One more than the index of the label that pushed wordSize to 15 or more, or 0 when every
     * label fits; a nonzero value means the tag row is truncated.
     */
    private int tabSize = 0;

    private TitleBar titleBar;
    private EmptyLayout emptyView;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //状态栏透明和间距处理
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initData();
        initView();
    }

    /**
     * 获取数据
     */
    private void initData() {
        if (this.getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            labels = new StringBuffer();
            if (bundle != null) {
                choiceLabelList = bundle.getParcelableArrayList("school_labels");
                tabs = new ArrayList<String>();
                if (choiceLabelList != null) {
                    mVals = new String[choiceLabelList.size()];
                    if (choiceLabelList.size() > 0) {
                        mVals = new String[choiceLabelList.size()];
                        int i = 0;
                        // Sums name lengths until the running total reaches 15. For names of
                        // length 6, 5 and 4 the totals are 6, 11 and 15, so the loop stops at i =
                        // 2 with tabSize 3, having added only the first two names to tabs and
                        // labels.
                        for (; i < choiceLabelList.size(); i++) {
                            mVals[i] = choiceLabelList.get(i).getName();
                            wordSize += choiceLabelList.get(i).getName().length();
                            if (wordSize >= 15) {
                                tabSize = i + 1;
                                if (i > 0) {
                                    // Drops the comma left after the last appended name, so labels
                                    // becomes "n0,n1" rather than "n0,n1,"; when the very first
                                    // name reaches the limit nothing was appended, and labels
                                    // stays empty.
                                    labels.setLength(labels.length() - 1);
                                }
                                break;
                            } else {
                                tabs.add(choiceLabelList.get(i).getName());
                                labels.append(choiceLabelList.get(i).getName());
                                // No comma after the last label of the list, which is reached only
                                // when every name fits.
                                if (i != choiceLabelList.size() - 1) {
                                    labels.append(",");
                                }
                            }
                        }

                    }
                }
                cityLatitude = bundle.getString("cityLatitude");
                cityLongititude = bundle.getString("cityLongititude");
                // The request uses labels as built above; the "..." suffix added below changes
                // only mVals and tabs.
                getRecomment();
                // With tabSize 3 the loop keeps indexes 0 and 1 and marks index 1 with "...", so
                // the row shows "n0" and "n1...". With tabSize 1 the loop does not run and the row
                // is empty.
                if (tabSize != 0) {
                    tabs.clear();
                    int j = 0;
                    for (; j < tabSize - 1; j++) {
                        if (j == tabSize - 2) {
                            mVals[j] = mVals[j] + "...";
                        }
                        tabs.add(mVals[j]);
                    }
                }
            }
        }
    }

    /**
     * 获取网络数据
     */
    private void getRecomment() {
        // When offline nothing is sent; initView then shows the network-error layout, and a tap on
        // it calls this again.
        if (NetWorkUtils.isNetworkConnected(RecommendSchoolsActivity.this)) {
            mPresenter.getRecommendedProduct(labels.toString(), cityLongititude, cityLatitude);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        titleBar = new TitleBar(RecommendSchoolsActivity.this);
        emptyView = (EmptyLayout) findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);

        final LayoutInflater mInflater1 = LayoutInflater.from(this);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.tag_flow_layout);
        mFlowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each tag string is inflated from flow_tv_checked_layout with the flow layout as parent
        // for its layout params, but not attached by inflate itself.
        mFlowLayout.setAdapter(new TagAdapter<String>(tabs) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater1.inflate(R.layout.flow_tv_checked_layout, mFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        });

        mReelection_tag_tv = (TextView) findViewById(R.id.reelection_tag_tv);
        mRecommend_schools_vp = (ViewPager) findViewById(R.id.recommend_schools_vp);
        titleBar.setTitleText("智能推荐");
        fragments = new ArrayList<>();
        manager = getSupportFragmentManager();

        // Choosing labels again is done by closing this screen and going back to the previous one.
        mReelection_tag_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The network-error state marks the offline state. Tapping the layout retries the request.
        if (!NetWorkUtils.isNetworkConnected(RecommendSchoolsActivity.this)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            emptyView.setOnLayoutClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    getRecomment();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 返回推荐结果，为每个推荐项创建一页
     */
    @Override
    public void returnRecommendedProduct(List<RecommendProductsBean> dataSource) {
        // A null list leaves the views as they are. An empty list shows the no-data state instead
        // of pages.
        if (null == dataSource) {
            return;
        }
        if (dataSource.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        if (dataSource.size() > 0) {
            // Each result gets its own fragment with the item under "recommend_package" in its
            // arguments, collected in fragments; the pager adapter itself is built from
            // dataSource.
            for (int i = 0; i < dataSource.size(); i++) {

                RecommendSchoolFragment fragment = new RecommendSchoolFragment();
                Bundle args = new Bundle();
                args.putParcelable("recommend_package", dataSource.get(i));
                fragment.setArguments(args);
                fragments.add(fragment);

            }
            mPagerAdapter = new RecommendViewPagerAdapter(manager, this, dataSource);
            mRecommend_schools_vp.setAdapter(mPagerAdapter);
            // Keeps up to five pages on each side of the current one alive; pages are separated by
            // a 20-pixel margin and scaled by ScaleInTransformer while scrolling, drawn in reverse
            // order because the first argument is true.
            mRecommend_schools_vp.setOffscreenPageLimit(5);
            mRecommend_schools_vp.setPageMargin(20);
            mRecommend_schools_vp.setPageTransformer(true, new ScaleInTransformer());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommendschools_activity;
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @Override
    public void returnRecommendedDriverSchool(List<School> dataSource) {

    }
}
