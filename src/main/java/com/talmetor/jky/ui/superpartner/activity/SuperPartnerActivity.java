/*
 * Shows the current user's super partner page in one of three states and drives the presenter
 * behind it. onCreate reads the stored user id and asks the presenter for partner info.
 * retrunSpInfo stores the returned status and share link, toggles the matching panels through
 * setLayout, and then fills in the school list, the suspension reason or the registration form.
 * The form loads schools through querySchool, whose answer arrives in retrunQuerySchool and may
 * open a picker popup. Submitting calls parentnerSave, and retrunParentnerSave requests the info
 * again so the page redraws in its new state.
 */
package com.talmetor.jky.ui.superpartner.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.superpartner.adapter.SpPopAdapter;
import com.talmetor.jky.ui.superpartner.adapter.SuperPartnerSchoolAdapter;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerSchoolBean;
import com.talmetor.jky.ui.superpartner.contract.SuperPartnerContract;
import com.talmetor.jky.ui.superpartner.presenter.SuperPartnerPresenter;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.ShareUtils;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.BottomDialogSuperPartnerShare;
import com.talmetor.jky.view.BottomMomentsShareDialog;
import com.talmetor.jky.view.pop.SuperPartnerPop;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * <pre>
 *     desc  : 超级合伙人 我的
 * </pre>
 */
public class SuperPartnerActivity extends BaseActivity<SuperPartnerPresenter> implements SuperPartnerContract {

    /**
     * Province code of the school picked in the popup. It is set only in the popup's item click
     * and is sent with the registration form.
     */
    private String code;
    /**
     * Share link from the info response. It is read by both WeChat share actions and by the
     * tv_share dialog, and it stays null until retrunSpInfo runs.
     */
    private String h5Url;
    private String type; //user_status  1 已是校级合伙人 2 停用 3 未注册
    /**
     * Read from preferences only in the unregistered branch and sent with the registration form.
     */
    private String mobile;
    private String userId;
    /**
     * The instance is kept so that a second tap on invite friends while this dialog is still
     * showing is ignored.
     */
    private BottomMomentsShareDialog bottomMomentsShareDialog;
    private SuperPartnerPop superPartnerDialogPop;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.tv_distribution_center)
    TextView tvDistributionCenter;
    @Bind(R.id.iv_text)
    ImageView ivText;
    @Bind(R.id.iv_bg_top)
    ImageView ivBgTop;
    @Bind(R.id.tv_recommendation_code)
    TextView tvRecommendationCode;
    @Bind(R.id.ll_menu_share)
    LinearLayout llMenuShare;
    @Bind(R.id.ll_menu_buy)
    LinearLayout llMenuBuy;
    @Bind(R.id.ll_menu_money)
    LinearLayout llMenuMoney;
    @Bind(R.id.rl_menu)
    RelativeLayout rlMenu;
    @Bind(R.id.rl_school)
    RelativeLayout rlSchool;
    @Bind(R.id.ll_role)
    LinearLayout llRole;
    @Bind(R.id.ll_sp_error)
    LinearLayout llSpError;
    @Bind(R.id.ll_sp_register)
    LinearLayout llSpRegister;
    @Bind(R.id.ns_my)
    NestedScrollView nsMy;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_we_chat_name)
    EditText etWeChatName;
    @Bind(R.id.tv_school_name_register)
    TextView tvSchoolNameRegister;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_invite_friends)
    TextView tvInviteFriends;
    @Bind(R.id.ll_rv_title)
    LinearLayout llRvTitle;
    @Bind(R.id.rv_school)
    RecyclerView rvSchool;
    @Bind(R.id.tv_rv_more)
    TextView tvRvMore;
    private SuperPartnerSchoolAdapter superPartnerSchoolAdapter;
    /**
     * The full school list from the info response. The adapter starts with at most four of these
     * items, and tv_rv_more appends the rest from index 4 on.
     */
    private ArrayList<SuperPartnerSchoolBean> superPartnerSchoolBeans = new ArrayList<>();
    /**
     * Cached picker options. When this list is non-empty, a tap on the school field opens the
     * popup immediately instead of querying again.
     */
    private ArrayList<SuperPartnerSchoolBean> schoolBeanList = new ArrayList<>();
    @Bind(R.id.tv_share_one)
    TextView tvShareOne;
    @Bind(R.id.tv_share_two)
    TextView tvShareTwo;
    @Bind(R.id.tv_share_three)
    TextView tvShareThree;

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter as its contract, so the presenter's results come
        // back through the retrun callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色 和 文字颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        new TitleBarQuestions(this).setTitleText("超级合伙人");
        // The same id is reused for the registration submit and for the reload after saving.
        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        // The result is handled in retrunSpInfo. Until then type is null, and setLayout has not
        // yet been called.
        mPresenter.findSPByUserId(userId);
        // This reads the three share views, so it must run after super.onCreate has set up the
        // layout and bound the views.
        setTvColor();
    }

    /**
     * Colors parts of the layout's static share texts orange. The first text has its last two
     * characters colored, the second text has characters 2 and 3 colored, and the third text has
     * the two characters just before its last two colored. For example, a 10-character third text
     * has indices 6 and 7 colored. The texts must be at least 2, 4 and 4 characters long, or
     * setSpan throws.
     */
    private void setTvColor() {
        String text1 = tvShareOne.getText().toString();
        String text2 = tvShareTwo.getText().toString();
        String text3 = tvShareThree.getText().toString();
        SpannableStringBuilder style1 = new SpannableStringBuilder(text1);
        style1.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_F7771D)), text1.length() - 2, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShareOne.setText(style1);
        SpannableStringBuilder style2 = new SpannableStringBuilder(text2);
        style2.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_F7771D)), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShareTwo.setText(style2);
        SpannableStringBuilder style3 = new SpannableStringBuilder(text3);
        style3.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_F7771D)), text3.length() - 4, text3.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShareThree.setText(style3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_partner;
    }

    private void setLayout() {
        // Each panel is tied to one status value. Any other value, including null, hides all five
        // views below.
        llBtn.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        nsMy.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        llSpError.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
        llSpRegister.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        tvSubmit.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        // The button background is rebuilt on every call using the same fixed color and radius.
        tvDistributionCenter.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_70ffffff, 200, 0, 0));
    }


    /**
     * Callbacks only log, except for a successful share, which also shows a toast. Errors and
     * cancels are silent to the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.e("onResult");
            SuperToast.showShortMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.e("onError" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e("onCancel");
        }
    };


    @OnClick({R.id.tv_distribution_center, R.id.tv_invite_friends, R.id.tv_rv_more, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_distribution_center:
                UiUtil.openActivity(SuperPartnerActivity.this, DistributionCenterActivity.class);
                break;
            case R.id.tv_invite_friends://邀请好友
                // Reusing the field as a guard prevents a second dialog from stacking on the one
                // already open.
                if (null != bottomMomentsShareDialog && bottomMomentsShareDialog.isShowing()) {
                    return;
                }
                bottomMomentsShareDialog = new BottomMomentsShareDialog(SuperPartnerActivity.this, 1);
                // The listener must be set before show, so the share buttons are live as soon as
                // the dialog appears.
                setDialogListener(bottomMomentsShareDialog);
                bottomMomentsShareDialog.show();
                break;

            case R.id.tv_rv_more:
                // The adapter exists only after a status-1 response. Before that, the tap does
                // nothing and the button stays visible.
                if (superPartnerSchoolAdapter != null) {
                    // The adapter already holds items 0 to 3, so the loop starts at 4. For
                    // example, with 7 schools it appends items 4, 5 and 6, and with 4 or fewer
                    // schools it appends nothing.
                    for (int i = 4, j = superPartnerSchoolBeans.size(); i < j; i++) {
                        superPartnerSchoolAdapter.addData(superPartnerSchoolBeans.get(i));
                    }
                    tvRvMore.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_share:
                // Unlike invite friends, this has no is-showing guard, so each tap builds a new
                // dialog from the current h5Url.
                BottomDialogSuperPartnerShare dialog = new BottomDialogSuperPartnerShare(SuperPartnerActivity.this, h5Url);
                //点击外部可取消
                dialog.setCanceledOnTouchOutside(true);
                dialog.showDialog();

                break;
        }
    }

    private void setDialogListener(BottomMomentsShareDialog dialog) {
        dialog.setListener(new BottomMomentsShareDialog.OnClickListener() {
            @Override
            public void shareWeChartClickListener() {
                // WeChat must be installed and the link must be non-empty before sharing. The
                // checks run in that order, so a user without WeChat sees only the first message.
                if (!ShareUtils.isWeixinAvilible(SuperPartnerActivity.this)) {
                    SuperToast.showShortMessage("检测到您未安装微信");
                    return;
                }
                if (StringUtils.isEmpty(h5Url)) {
                    SuperToast.showShortMessage("分享链接不能为空");
                    return;
                }
                ShareUtils.shareWeChat(SuperPartnerActivity.this, "超级合伙人发优惠券了", "快快领取", h5Url, shareListener);

            }

            @Override
            public void shareWeChartFriendClickListener() {
                if (!ShareUtils.isWeixinAvilible(SuperPartnerActivity.this)) {
                    SuperToast.showShortMessage("检测到您未安装微信");
                    return;
                }
                if (StringUtils.isEmpty(h5Url)) {
                    SuperToast.showShortMessage("分享链接不能为空");
                    return;
                }
                // This is the same as the previous share, but it posts to WeChat Moments through
                // shareWeChatCirclet with the same title, description and link.
                ShareUtils.shareWeChatCirclet(SuperPartnerActivity.this, "超级合伙人发优惠券了", "快快领取", h5Url, shareListener);
            }

            @Override
            public void copyLinkClickListener() {

            }

            @Override
            public void saveDownClickListener() {

            }
        });
    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String error) {

    }


    @Override
    public void retrunSpInfo(SuperPartnerInfoBean bean) {
        // type and h5Url are stored before setLayout, because setLayout reads type to choose which
        // panels to show.
        type = bean.getUserStatus();
        h5Url = bean.getH5Url();
        setLayout();
        if ("1".equals(type)) { //已是超级合伙人
            tvRecommendationCode.setText("我的推荐码：" + bean.getReferralCode());
            List<SuperPartnerSchoolBean> list = bean.getList();
            // list must not be null, because addAll throws on a null collection. The items are
            // appended to whatever the field already holds.
            superPartnerSchoolBeans.addAll(list);
            // The more button appears only when there are items beyond the first four. For
            // example, 6 items show it and exactly 4 items hide it.
            tvRvMore.setVisibility(superPartnerSchoolBeans.size() > 4 ? View.VISIBLE : View.GONE);
            // With four or more items, the adapter gets a copy of the first four, so addData from
            // tv_rv_more never writes back into superPartnerSchoolBeans while the loop reads it.
            // With fewer than four, the adapter gets the list itself.
            superPartnerSchoolAdapter = new SuperPartnerSchoolAdapter(superPartnerSchoolBeans.size() >= 4 ? new ArrayList<>(superPartnerSchoolBeans.subList(0, 4)) : superPartnerSchoolBeans);
            rvSchool.setLayoutManager(new LinearLayoutManager(this));
            rvSchool.setAdapter(superPartnerSchoolAdapter);
        } else if ("2".equals(type)) {//停用
            tvMsg.setText("停用原因：" + bean.getErrorMdg());
        } else if ("3".equals(type)) {//未注册
            // The phone number comes from preferences, not from the response, and is both
            // displayed here and sent on submit.
            mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
            tvMobile.setText("" + mobile);
            tvSubmit.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_24c17c, ConvertUtils.dp2px(8), 0, 0));

            etName.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, ConvertUtils.dp2px(4)
                    , ConvertUtils.dp2px(1), R.color.color_cfcfcf));
            etWeChatName.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, ConvertUtils.dp2px(4)
                    , ConvertUtils.dp2px(1), R.color.color_cfcfcf));
            tvSchoolNameRegister.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, ConvertUtils.dp2px(4)
                    , ConvertUtils.dp2px(1), R.color.color_cfcfcf));
            // With false, the school list is only fetched in advance into schoolBeanList and no
            // popup opens.
            mPresenter.querySchool(false);//校级合伙人
            tvSchoolNameRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the prefetch filled the cache, the popup opens at once. Otherwise the
                    // schools are queried again with true, so retrunQuerySchool opens the popup
                    // when the data arrives.
                    if (schoolBeanList.size() > 0) {
                        showSchoolPop();
                    } else {
                        mPresenter.querySchool(true);
                    }
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fields are checked in the order name, WeChat id, area. The first empty
                    // one shows its message and stops the submit.
                    String name = etName.getText().toString();
                    String wechatName = etWeChatName.getText().toString();
                    // The area is the picked province name shown in the field. code holds its
                    // matching province code, set together with it in showSchoolPop.
                    String agent = tvSchoolNameRegister.getText().toString();
                    if (StringUtils.isEmpty(name)) {
                        SuperToast.showShortMessage("请输入您的真实姓名");
                        return;
                    }
                    if (StringUtils.isEmpty(wechatName)) {
                        SuperToast.showShortMessage("请输入您的微信号码");
                        return;
                    }
                    if (StringUtils.isEmpty(agent)) {
                        SuperToast.showShortMessage("请选择您的代理区域");
                        return;
                    }
                    mPresenter.parentnerSave(userId, name, mobile, wechatName, agent, code);

                }
            });

        }

    }

    private void showSchoolPop() {
        // A popup that is already open is left as it is, so repeated taps do not stack popups.
        if (null != superPartnerDialogPop && superPartnerDialogPop.isShowing()) {
            return;
        }
        superPartnerDialogPop = new SuperPartnerPop(this, schoolBeanList);
        superPartnerDialogPop.setOutSideDismiss(true);
        superPartnerDialogPop.setBackgroundColor(Color.TRANSPARENT);

        // The popup is shown anchored under the school field, and then its minimum width is set to
        // that field's measured width.
        superPartnerDialogPop.showPopupWindow(tvSchoolNameRegister);

        // 默认宽高
        int width = tvSchoolNameRegister.getWidth();
        int width1 = tvSchoolNameRegister.getMeasuredWidth();
        superPartnerDialogPop.setMinWidth(width1);

        // 点击事件处理
        final SpPopAdapter spPopAdapter = superPartnerDialogPop.getSpPopAdapter();
        spPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored and the popup stays open. Otherwise the name and code are
                // stored together and the popup is closed.
                SuperPartnerSchoolBean item = spPopAdapter.getItem(position);
                if (item != null) {
                    tvSchoolNameRegister.setText(item.getProvinceName());
                    code = item.getProvinceCode();
                    superPartnerDialogPop.dismiss();
                }
            }
        });

        // 消失回调
        superPartnerDialogPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup, whether by a pick or by an outside tap, puts the down arrow
                // back on the field.
                Drawable clickDrawable = ResourceUtils.getDrawable(R.mipmap.icon_sp_down);
                // setCompoundDrawables uses the drawable's current bounds, so the bounds are set
                // to its minimum size first, otherwise it would not show.
                clickDrawable.setBounds(0, 0, clickDrawable.getMinimumWidth(), clickDrawable.getMinimumHeight());
                tvSchoolNameRegister.setCompoundDrawables(null, null, clickDrawable, null);
            }
        });
        // While the popup is open, the field shows the up arrow. The dismiss listener above swaps
        // it back.
        Drawable clickDrawable = ResourceUtils.getDrawable(R.mipmap.icon_sp_up);
        clickDrawable.setBounds(0, 0, clickDrawable.getMinimumWidth(), clickDrawable.getMinimumHeight());
        tvSchoolNameRegister.setCompoundDrawables(null, null, clickDrawable, null);
    }

    @Override
    public void retrunQuerySchool(List<SuperPartnerSchoolBean> list, boolean isShow) {
        // A null or empty result leaves the earlier cache untouched and opens nothing. A non-empty
        // result replaces the cache completely.
        if (list != null && list.size() > 0) {
            schoolBeanList.clear();
            schoolBeanList.addAll(list);
            // isShow is true only when the query started from a tap on the school field, so the
            // prefetch never pops up.
            if (isShow) {
                showSchoolPop();
            }
        }
    }

    @Override
    public void retrunParentnerSave(NullBean bean) {
        // The info is requested again after saving, so retrunSpInfo redraws the page with the
        // status the server now reports.
        mPresenter.findSPByUserId(userId);
    }
}
