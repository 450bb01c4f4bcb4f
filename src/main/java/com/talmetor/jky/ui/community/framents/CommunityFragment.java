/*
 * Runs a community screen with a tab strip over post pages and a second pager of three fixed Q&A
 * pages. onViewCreated registers for EventBus and calls lazyLoad, which reloads once the view
 * exists and the fragment is shown, if isFirst is set or the indicator has no tabs. The reload
 * shows a loading GIF and asks the presenter for modules; returnCommunityMoudlesBean then requests
 * posts, and returnQueryCommunityPostsShowBean indexes them by name and calls initCommunityView.
 * That method builds or refreshes the post pages, indicator and Q&A pager and hides the overlay;
 * empty replies and errors show the error overlay. EventBus codes 10001 and 10003 switch pages,
 * and header clicks open other screens, some only with a stored token.
 */
package com.talmetor.jky.ui.community.framents;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.activity.CommunityAboutMeActivity;
import com.talmetor.jky.ui.community.activity.CommunityAskActivity;
import com.talmetor.jky.ui.community.activity.CommunitySearchActivity;
import com.talmetor.jky.ui.community.adapter.CommunityFragmentAdapter;
import com.talmetor.jky.ui.community.contract.CommunityFragmentContract;
import com.talmetor.jky.ui.community.presenter.CommunityFragmentPresenter;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.MessageListActivity;
import com.talmetor.jky.ui.question.activity.AnswersActivity;
import com.talmetor.jky.ui.question.fragment.QuestionTabFragment;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.view.magicindicatorExt.titles.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class CommunityFragment extends BaseFragment<CommunityFragmentPresenter> implements CommunityFragmentContract {
    @Bind(R.id.community_tab)
    MagicIndicator magicIndicator;
    @Bind(R.id.community_viewpager)
    ViewPager communityViewpager;
    @Bind(R.id.question_viewpager)
    ViewPager questionViewpager;
    @Bind(R.id.iv_error)
    ImageView ivError;
    @Bind(R.id.tv_error)
    TextView tvError;
    @Bind(R.id.tv_title_line)
    TextView tvTitleLine;
    @Bind(R.id.fl_error)
    FrameLayout flError;
    @Bind(R.id.iv_gif)
    GifImageView ivGif;
    @Bind(R.id.iv_search)
    ImageView searchIv;
    @Bind(R.id.add_community_iv)
    ImageView addCommunityIv;
    @Bind(R.id.add_question_iv)
    ImageView addQuestionIv;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.iv_red_dot)
    ImageView ivRedDot;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Set when the view is created (true unless the fragment was added hidden, as a tab host that
     * attaches its tabs never hides them) and by onHiddenChanged.
     */
    private boolean isUIVisible = false;//界面是否可见
    private boolean isCreateView = false;//界面是否已创建完成

    /**
     * Page to select on the post pager, found by name in eventBusUpdata and initCommunityView;
     * initQuestionView also writes it when matching question tab names.
     */
    private int currentItemIndex = 0;

    /**
     * Replaced by a new adapter on every initCommunityView.
     */
    private CommunityFragmentAdapter mFragmentAdapter;
    private boolean isIndicatorBound = false;//指示器是否已绑定 ViewPager

    /**
     * Post pages, aligned by index with communityMoudlesBean; on later loads the same instances
     * get new arguments instead of being recreated.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Modules from the presenter, replaced whole in returnCommunityMoudlesBean; they give the page
     * titles, the indicator count and the names matched by tab switches.
     */
    List<CommunityMoudlesBean> communityMoudlesBean = new ArrayList<>();
    /**
     * Filled once with three fixed names, so the Q&A pages are the same on every load.
     */
    private ArrayList<CommunityMoudlesBean> questionsTabs = new ArrayList<>();
    private List<Fragment> questiontabFragments = new ArrayList<>();
    private CommunityFragmentAdapter mQuestionFragmentAdapter;
    private String checkModuleName;//跳转Tab名称
    private String checkQuestionModuleName;//跳转Tab名称
    private boolean communityUpData = false;
    /**
     * Maps each tab name in the posts response to its index in that list, so initCommunityView
     * pairs a module with its content by name, not by position. A module name missing from the
     * response gets empty content. With duplicate names the
     * later index wins.
     */
    private HashMap<String, Integer> tabIndexByName = new HashMap<>();
    /**
     * Static, so the flag is shared by every instance and outlives a recreated fragment. True
     * makes lazyLoad fetch again. It is set true on a request error or an empty response, and false
     * only once posts arrive.
     */
    public static boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.community_fragment;
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter this view so it can call the return and error methods below.
        mPresenter.setVM(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for eventBusUpdata to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        isCreateView = true;
        // A new view has a new indicator and pager, so setCommunityTab must bind them again.
        isIndicatorBound = false;
        isUIVisible = !isHidden();
        // Covers the first display; onHiddenChanged covers each later show.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // 不可见
            isUIVisible = false;
        } else {
            // 可见
            isUIVisible = true;
            // Each return to view re-checks whether data must be loaded.
            lazyLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusUpdata(EventBusBean data) {
        // Events carry integer codes; each handled code is answered with the next one (10001 with
        // 10002, 10003 with 10004), and other codes are ignored.
        switch (data.getType()) {
            case 10001:
                // 切换到社区界面对应的 Tab
                checkModuleName = data.getMoudleName();
                // An empty module name selects the first post page.
                if (StringUtils.isEmpty(checkModuleName)) {
                    // 跳转到默认 Tab 页
                    if (communityViewpager != null) {
                        communityViewpager.setCurrentItem(0);
                    }
                } else {
                    // 切换到名称匹配的 Tab
                    if (communityViewpager != null){
                        // The last matching name wins, and no match leaves currentItemIndex as it
                        // was. Example: modules A, B, C with name C give index 2.
                        for (int i = 0; i < communityMoudlesBean.size(); i++) {
                            if (communityMoudlesBean.get(i).getName().equals(checkModuleName)) {
                                currentItemIndex = i;
                            }
                        }
                        // Skips the call when that page is already showing.
                        if (currentItemIndex != communityViewpager.getCurrentItem()){
                            communityViewpager.setCurrentItem(currentItemIndex);
                        }
                    }
                }
                // The reply is posted whether or not a page was switched.
                EventBus.getDefault().post(new EventBusBean(10002));
                break;
            case 10003:
                // 切换到问答界面（我的驾校）
                if (questionViewpager.getCurrentItem() != 2) {
                    questionViewpager.setCurrentItem(2);
                }
                EventBus.getDefault().post(new EventBusBean(10004));
                break;
        }
    }


    /**
     * 1.网络请求
     * 2.加载出现异常
     */
    @Override
    public void showErrorTip(ErrorType type, int errorCode, String error) {
        // Any error allows a reload and shows the error overlay.
        isFirst = true;
        // false selects the error image and text, not the GIF.
        showLoadIng(false);
    }


    private void initCommunityView(List<CommunityTabBean> mDataList) {
        // Pages already exist from an earlier load, so only their arguments change; the size guard
        // skips modules that have no page.
        if (tabFragments.size() > 0) {
            for (int i = 0; i < communityMoudlesBean.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("title", communityMoudlesBean.get(i));
                // Content is paired with the module by name through tabIndexByName, so the
                // response order need not match the module order.
                bundle.putParcelable("contentData", getTabContent(mDataList, communityMoudlesBean.get(i).getName()));
                if (i < tabFragments.size()) {
                    tabFragments.get(i).setArguments(bundle);
                }
                if (communityMoudlesBean.get(i).getName().equals(checkModuleName)) {
                    currentItemIndex = i;
                }
            }
        } else {
            // First load makes one page per module, in module order.
            for (int i = 0; i < communityMoudlesBean.size(); i++) {
                CommunityTabFragment mCurrentFragment = CommunityTabFragment.newInstance(communityMoudlesBean.get(i), getTabContent(mDataList, communityMoudlesBean.get(i).getName()));
                tabFragments.add(mCurrentFragment);
                if (communityMoudlesBean.get(i).getName().equals(checkModuleName)) {
                    currentItemIndex = i;
                }
            }
        }
        // A fresh adapter makes the pager pick up the current pages and module titles.
        mFragmentAdapter = new CommunityFragmentAdapter(getChildFragmentManager(), tabFragments, communityMoudlesBean);
        communityViewpager.setAdapter(mFragmentAdapter);
        // The indicator takes its count and titles from communityMoudlesBean, like the pages.
        setCommunityTab(mDataList);
        // Applies a tab requested by name, also when the request came before the data.
        if (!StringUtils.isEmpty(checkModuleName)) {
            communityViewpager.setCurrentItem(currentItemIndex);
        }
        // The Q&A pages below the posts are built with them.
        initQuestionView();

        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // rebuild them.
        communityViewpager.setOffscreenPageLimit(tabFragments.size());
        // Hides the loading or error overlay once pages are in place.
        dimisLoadIng();

    }

    /**
     * Example: response names A and B give the map A→0 and B→1, so B returns mDataList.get(1) and
     * C returns an empty bean. The map must be built from this same list, as
     * returnQueryCommunityPostsShowBean does just before calling initCommunityView.
     */
    private CommunityTabBean getTabContent(List<CommunityTabBean> mDataList, String name) {
        Integer index = tabIndexByName.get(name);
        return index == null ? new CommunityTabBean() : mDataList.get(index);
    }

    private void initQuestionView() {
        dimisLoadIng();
        // The tabs are added only while the list is empty, so reloads do not add them twice.
        if (questionsTabs.size() == 0) {
            CommunityMoudlesBean recommonLearn = new CommunityMoudlesBean();
            recommonLearn.setName("推荐");
            CommunityMoudlesBean learnCarMood = new CommunityMoudlesBean();
            learnCarMood.setName("学车心情");
            CommunityMoudlesBean myTeachSchool = new CommunityMoudlesBean();
            myTeachSchool.setName("我的驾校");
            questionsTabs.add(recommonLearn);
            questionsTabs.add(learnCarMood);
            questionsTabs.add(myTeachSchool);
        }
        // Same reuse as the post pages: existing Q&A pages only get new arguments.
        if (questiontabFragments.size() > 0) {
            for (int i = 0; i < questionsTabs.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("title", questionsTabs.get(i));
                if (i < questiontabFragments.size()) {
                    questiontabFragments.get(i).setArguments(bundle);
                }
                if (questionsTabs.get(i).getName().equals(checkQuestionModuleName)) {
                    currentItemIndex = i;
                }
            }
        } else {
            for (int i = 0; i < questionsTabs.size(); i++) {
                QuestionTabFragment mCurrentFragment = QuestionTabFragment.newInstance(questionsTabs.get(i));
                questiontabFragments.add(mCurrentFragment);
                if (questionsTabs.get(i).getName().equals(checkQuestionModuleName)) {
                    currentItemIndex = i;
                }
            }
        }

        // The Q&A pages use the same adapter type as the post pages, with the fixed tab names as
        // titles.
        mQuestionFragmentAdapter = new CommunityFragmentAdapter(getChildFragmentManager(), questiontabFragments, questionsTabs);
        questionViewpager.setAdapter(mQuestionFragmentAdapter);
        // Keeps all three Q&A pages alive.
        questionViewpager.setOffscreenPageLimit(questiontabFragments.size());
    }

    private void setCommunityTab(final List<CommunityTabBean> mDataList) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        // A new navigator on each call, so the indicator rebuilds its tabs from the current
        // modules.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width in proportion to getTitleWeight.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the field at layout time, so it matches the modules set
                // before this call.
                return communityMoudlesBean == null ? 0 : communityMoudlesBean.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(communityMoudlesBean.get(index).getName());
                simplePagerTitleView.setNormalColor(ResourceUtils.getColor(R.color.color_999999));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title index is used as the pager page index; both come from
                        // communityMoudlesBean.
                        communityViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed width below, not the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px turns dp into pixels for the device's density.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 23));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Different easing for the two ends of the line while it moves between tabs.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ResourceUtils.getColor(R.color.color_47b579));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // The first title takes 1.5 shares against the default 1 of the others; with three
                // tabs it gets 1.5 of 3.5 of the width.
                if (index == 0) {
                    return 1.5f;
                } else {
                    return super.getTitleWeight(context, index);
                }
            }
        });
        // Replaces any earlier navigator, along with its titles.
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes pager scrolling and selection drive the indicator. The bound listener
        // forwards to whichever navigator is set, so each created view is bound once.
        if (!isIndicatorBound) {
            ViewPagerHelper.bind(magicIndicator, communityViewpager);
            isIndicatorBound = true;
        }
    }

    /**
     * The overlay stays visible in both cases: true shows only the loading GIF, false shows only
     * the error image and text.
     */
    private void showLoadIng(boolean showGif) {
        if (showGif) {
            flError.setVisibility(View.VISIBLE);
            ivError.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            ivGif.setVisibility(View.VISIBLE);
        } else {
            flError.setVisibility(View.VISIBLE);
            ivGif.setVisibility(View.GONE);
            ivError.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the overlay and each of its children.
     */
    private void dimisLoadIng() {
        flError.setVisibility(View.GONE);
        ivError.setVisibility(View.GONE);
        ivGif.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void returnQueryAdvertisement(List<AdvertisementBean> beans) {
        if (beans != null) {
            int size = beans.size();
        }
    }

    @Override
    public void returnCommunityMoudlesBean(List<CommunityMoudlesBean> beans) {
        // Posts are requested only after modules arrive, because initCommunityView needs both. A
        // null or empty list shows the error overlay and sets isFirst.
        if (beans != null && beans.size() > 0) {
            communityMoudlesBean = beans;
            String mToken = SharePreferencesUtils.getString(CustomeString.TOKEN);
            mPresenter.queryCommunityPostsShow(mToken, 1, 10);
        } else {
            isFirst = true;
            showLoadIng(false);
        }
    }

    @Override
    public void returnQueryCommunityPostsShowBean(List<CommunityTabBean> beans) {
        // A new map for each response, so names from an older response never point into this list.
        tabIndexByName = new HashMap<>();
        if (beans != null && beans.size() > 0) {
            int i = 0;
            for (int size = beans.size(); i < size; i++) {
                tabIndexByName.put(beans.get(i).getName(), i);
            }
            // Cleared before the pages are built; lazyLoad then skips reloading while the
            // indicator has tabs.
            isFirst = false;
            initCommunityView(beans);
        } else {
            isFirst = true;
            showLoadIng(false);
        }
    }

    @Override
    @OnClick({R.id.iv_search, R.id.add_community_iv, R.id.add_question_iv, R.id.ll_user,R.id.rl_titleback})
    public void onClick(View view) {

        // Read once and shared by every branch that needs a login.
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        switch (view.getId()) {
            case R.id.iv_search:
                // 跳转到搜索
                UiUtil.openActivity(getActivity(), CommunitySearchActivity.class);
                break;
            case R.id.ll_user:
                // Without a token, the login screen opens with loginPosition 4 and isGoCommunity
                // true, a toast asks for login, and the profile screen is not opened.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginPosition",4);
                    bundle.putBoolean("isGoCommunity", true);
                    UiUtil.openActivity(getActivity(), LoginActivity.class,bundle);
                    SuperToast.showShortMessage("当前操作需要登录，请先登录");
                    return;
                }
                UiUtil.openActivity(getActivity(), CommunityAboutMeActivity.class);
                break;
            case R.id.add_community_iv:
                // Posting needs a login too, handled the same way as ll_user.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginPosition",4);
                    bundle.putBoolean("isGoCommunity", true);
                    UiUtil.openActivity(getActivity(), LoginActivity.class,bundle);
                    SuperToast.showShortMessage("当前操作需要登录，请先登录");
                    return;
                }
                // 跳转去发布帖子界面
                UiUtil.openActivity(getActivity(), CommunityAskActivity.class);
                break;
            case R.id.add_question_iv:
                // Opens the answers screen with type 1 and no token check.
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                UiUtil.openActivity(getActivity(), AnswersActivity.class,bundle);
                break;
            case R.id.rl_titleback:
                // This check uses the project's StringUtils and opens login without extras.
                if (StringUtils.isEmpty(token)) {
                    UiUtil.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // Hides the unread dot before the message list opens.
                updataPush(0);
                UiUtil.openActivity(getActivity(), MessageListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 展示社区界面
     */
    private void showCommunity() {
        // The GIF stays until a reply or an error replaces it.
        showLoadIng(true);
        mPresenter.queryCommunityModule();
    }

    private void lazyLoad() {
        // Both the view and the shown state are needed: the calls below touch views and show the
        // overlay.
        if (!isCreateView || !isUIVisible) {
            return;
        }
        String userNickName = SharePreferencesUtils.getString(CustomeString.NICK_NAME);
        String realName = SharePreferencesUtils.getString(CustomeString.REAL_NAME);
        String userImage = SharePreferencesUtils.getString(CustomeString.USER_IMAGE);
        // The avatar is reloaded on each visible load, so a changed picture shows up.
        ImageLoaderUtils.loadImgCircle(getActivity(), userImage, R.mipmap.default_head_img, ivUser);
        CommonNavigator commonNavigator = null;
        int size = 0;
        if (magicIndicator.getNavigator() != null) {
            // The cast relies on setCommunityTab setting a CommonNavigator.
            commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        }
        if (commonNavigator != null) {
            size = commonNavigator.getItemCount();
        }
        // 加载社区数据
        if (isFirst || magicIndicator.getNavigator() == null || size == 0) {
            showCommunity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the sign matters: 3 shows the dot, and 0 or less hides it.
     */
    public void updataPush(int unreadCount) {
        // The dot is null while no view is bound, so the call does nothing then.
        if (ivRedDot == null) {
            return;
        }
        if (unreadCount > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }
}
