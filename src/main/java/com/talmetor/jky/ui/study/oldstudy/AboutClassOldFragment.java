/*
 * Fragment for booking practice lessons that turns taps on its entries into either a direct screen
 * launch or a chain of server checks. For the free-booking and system-scheduling entries, control
 * runs isLogin, then getCustomerCurrentOrder, then subjectProgress, then getOrderList. For free
 * booking it continues to getCourseScheduleRules or getConfirmingCourseDate before opening a
 * booking screen. Each step starts in the previous request's success callback, and any failed
 * check ends in a one-button message dialog. The customeruid field is shared by the chain after
 * isLogin fills it.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.oldstudy.AgentRuleDTO;
import com.talmetor.jky.beans.oldstudy.CourseProgressDTO;
import com.talmetor.jky.beans.oldstudy.DateListDTO;
import com.talmetor.jky.beans.oldstudy.DriverOrderDTO;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.study.activity.TeachingVideoListNewActivity;
import com.talmetor.jky.ui.track.activity.TrainingAnalysisReportActivity;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.view.CustomProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 约课 fragment
 */
public class AboutClassOldFragment extends BaseFragment {


    /**
     * Empty until isLogin reads the stored UID; once it is non-empty, it is kept for the life of
     * this fragment instance and not read again.
     */
    private String customeruid = "";

    /**
     * Set only by onHiddenChanged, so it starts false even when the fragment is first shown.
     */
    private boolean isUIVisible = false;
    /**
     * Set once the view exists; lazyLoad needs both flags before it loads anything.
     */
    private boolean isCreateView = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreateView = true;
        // At this point isUIVisible is still false unless a show happened earlier, so this call
        // usually returns without loading; the first real load comes from onHiddenChanged(false).
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Gate that runs initData only when the view has been created and the fragment is currently
     * shown; either callback may arrive first.
     */
    private void lazyLoad() {
        if (!isCreateView || !isUIVisible) {
            return;
        }

        //布局完毕，可以加载数据
        initData();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aboutclass_old_fragment;
    }

    private void initData() {
        initView();
    }

    private void initView() {

    }

    /**
     * The two booking entries go through the login and order checks in isLogin. The booked-courses
     * and video entries check only that a token is stored. Trajectory playback opens with no check
     * at all.
     */
    @OnClick({R.id.freebookingcourse_ll, R.id.systembookingcourse_ll, R.id.yykc_tv, R.id.guijihuifang_tv, R.id.jiaoxueshipin_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freebookingcourse_ll://自由约课
                isLogin("free");
                break;
            case R.id.systembookingcourse_ll://系统排课

                isLogin("sys");
                break;
            case R.id.yykc_tv://已预约课程
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), AboutCourseActivity.class);
                } else {
                    SuperToast.showShortMessage("请先登录");
                }

                break;
            case R.id.guijihuifang_tv://轨迹回放
                UiUtil.openActivity(getActivity(), TrainingAnalysisReportActivity.class);
                break;
            case R.id.jiaoxueshipin_tv://教学视频
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), TeachingVideoListNewActivity.class);
                } else {
                    SuperToast.showShortMessage("请登录之后再查看视频");
                }

                break;
        }
    }

    /**
     * type is expected to be "free" or "sys"; any other value passes the token check and then does
     * nothing. The UID is fetched before the token is tested, so customeruid may be filled even
     * when the user is told to log in.
     */
    private void isLogin(String type) {
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        if (StringUtils.isEmpty(customeruid)) {
            customeruid = SharePreferencesUtils.getString(CustomeString.UID);
        }

        if (StringUtils.isEmpty(token)) {
            SuperToast.showShortMessage("请登录");
        } else {
            if (type.equals("free")) {
                getCustomerCurrentOrder(customeruid, "free");
            } else if (type.equals("sys")) {
                getCustomerCurrentOrder(customeruid, "sys");
            }


        }
    }

    /**
     * 获取已经报名的订单
     */
    private void getCustomerCurrentOrder(final String customeruid, final String type) {
        // Cancelable progress dialog; cancelling it also cancels the request under the
        // GETCUSTOMERCURRENTORDER tag, so no callback runs afterward. The dialog is hidden on
        // every response, and subjectProgress does not show it again.
        CustomProgress.show(getActivity(), "正在加载...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.GETCUSTOMERCURRENTORDER);
                SuperToast.showShortMessage("已取消");
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("customerUid", customeruid);

        JqrjlApi.get(JqrjlApi.GETCUSTOMERCURRENTORDER, map, new BeanCallBack<DriverOrderDTO>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.gone();
                SuperToast.showShortMessage("网络错误！");
            }

            @Override
            public void onResponse(DriverOrderDTO response, int id) {
                CustomProgress.gone();
                // Order status decides the next step. The four pre-approval or rejected states all
                // show the same under-review message. CANCELLED and REFUND count as not
                // registered, and REFUNDING gets its own message. Only COMPLETED continues to
                // subjectProgress. Any other status, including null, shows nothing. A null body is
                // treated as not registered.
                if (response != null) {
                    String orderStatus = response.getOrderStatus();//订单状态
                    if ("CREATED".equals(orderStatus)) {//已创建 待审核
                        showFail("您的订单正在审核，请耐心等待");
                    } else if ("PAYMENT_CAPTURED".equals(orderStatus)) {//已支付 待审核
                        showFail("您的订单正在审核，请耐心等待");
                    } else if ("ON_VALIDATION".equals(orderStatus)) {//人工待审核
                        showFail("您的订单正在审核，请耐心等待");
                    } else if ("CHECKED_INVALID".equals(orderStatus)) {//审核后无效
                        showFail("您的订单正在审核，请耐心等待");
                    } else if ("COMPLETED".equals(orderStatus)) {//报名完成 查询科目进度
                        subjectProgress(customeruid, type);
                    } else if ("CANCELLED".equals(orderStatus)) {//已取消
                        showFail("您还未报名，请报名后再来哦！");
                    } else if ("REFUND".equals(orderStatus)) {//已退款
                        showFail("您还未报名，请报名后再来哦！");
                    } else if ("REFUNDING".equals(orderStatus)) {//退款中
                        showFail("订单退款中，暂无操作权限");
                    }


                } else {
                    showFail("您还未报名，请报名后再来哦！");
                }
            }
        });
    }

    /**
     * 获取订单列表
     */
    private void getOrderList(final String customeruid, final String type) {
        // Second order lookup. It keys on "uid" rather than "customerUid" and reads the full order
        // list to look for unpaid single lessons. Reached only from subjectProgress after course
        // one has passed.
        CustomProgress.show(getActivity(), "正在加载...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.GETCUSTOMERORDER);
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("uid", customeruid);
        JqrjlApi.get(JqrjlApi.GETCUSTOMERORDER, map, new BeanCallBack<List<DriverOrderDTO>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.gone();
                Debug.debug(e.toString());
                SuperToast.showShortMessage("网络错误！");
            }

            @Override
            public void onResponse(List<DriverOrderDTO> allDriverOrder, int id) {
                CustomProgress.gone();
                if (allDriverOrder != null) {
                    List<DriverOrderDTO> orders = new ArrayList<>();
                    // Copied into a new list; the loop below only reads from it.
                    orders.addAll(allDriverOrder);

                    if (orders.size() > 0) {//判断是否有已创建的订单需要先支付
                        boolean haveOrderCreated = false;
                        // Stops at the first unpaid order that qualifies. It must be CREATED, of
                        // kind OTHER, and its first entry's product code must end in
                        // "OperationSingle". For example, a CREATED/OTHER order whose first code
                        // is "XOperationSingle" sets the flag, while the same order with kind
                        // "COURSE" does not.
                        for (int i = 0; i < orders.size(); i++) {
                            if (orders.get(i) != null) {
                                //判断有没有订单需要去支付
                                if ("CREATED".equals(orders.get(i).getOrderStatus())
                                        && "OTHER".equals(orders.get(i).getOrderKind())) {

                                    if (orders.get(i).getOrderEntries() != null &&
                                            ("free".equals(type) || "sys".equals(type)) &&//点击的是 自由/系统 预约课程的时候弹出需要支付的订单弹窗
                                            !StringUtils.isEmpty(orders.get(i).getOrderEntries().get(0).getProductCode()) &&
                                            orders.get(i).getOrderEntries().get(0).getProductCode().endsWith("OperationSingle")//实操单次课程的订单
                                    ) {

                                        haveOrderCreated = true;
                                        break;
                                    }
                                }
                            }
                        }


                        // An unpaid single lesson blocks both booking types with a confirm dialog
                        // whose buttons only close it.
                        if (haveOrderCreated) {
                            showSureDialog("您有尚未付款订单，请先处理未付款订单。");
                        } else {
                            // For free booking, a stored agent code sends the user to the agent
                            // school's rule check, with school uid "001" passed literally. Without
                            // one, it goes straight to the scheduled-date check. System scheduling
                            // opens its screen directly.
                            if ("free".equals(type)) {//自由约课
                                //判断是否是 线上引流
                                if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.AGENT_CODE))) {
                                    getConfirmingCourseDate(customeruid);

                                } else {
                                    getCourseScheduleRules("001");//代理商的车校为001
                                }
                            } else if ("sys".equals(type)) {//系统排课
                                UiUtil.openActivity(getActivity(), SystemBookingCourseActivity.class);
                            }
                        }

                    } else {
                        SuperToast.showShortMessage("暂未报名");
                    }

                } else {
                    SuperToast.showShortMessage("暂无订单");
                }
            }
        });
    }

    /**
     * 获取代理商车校的约课规则
     */
    private void getCourseScheduleRules(String driverSchoolUid) {
        // Shows no progress dialog, unlike the other requests, so nothing needs hiding in either
        // callback.
        Map<String, String> map = new HashMap<>();
        map.put("driverSchoolUid", driverSchoolUid);
        map.put("ruleCode", "CUSTOMERCOURSELIMITFORAGENT");
        JqrjlApi.get(JqrjlApi.GETCOURSESCHEDULERULES, map, new BeanCallBack<AgentRuleDTO>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are told apart only by whether the exception's text contains
                // "IOException", which picks between two toast messages.
                if (e.toString().contains("IOException")) {
                    SuperToast.showShortMessage("系统异常！");
                } else {
                    SuperToast.showShortMessage("网络异常，请重试！");
                }
            }

            @Override
            public void onResponse(AgentRuleDTO response, int id) {
                // A rule value of exactly "false" blocks booking. Any other non-empty value
                // continues to the scheduled-date check using the customeruid field. An empty
                // value or a null body opens free booking directly, skipping that check.
                if (response != null) {
                    if (!StringUtils.isEmpty(response.getRuleValue())) {
                        if ("false".equals(response.getRuleValue())) {
                            showFail("请联系驾校工作人员安排课程");
                        } else {
                            getConfirmingCourseDate(customeruid);
                        }
                    } else {
                        UiUtil.openActivity(getActivity(), FreeBookingCourseActivity.class);
                    }
                } else {
                    UiUtil.openActivity(getActivity(), FreeBookingCourseActivity.class);
                }
            }
        });

    }

    /**
     * 获取学员已预约课程
     */
    private void getConfirmingCourseDate(String customerUid) {
        // Uses getContext here, where the other requests pass getActivity. Cancelling the dialog
        // cancels the GETCONFIRMINGCOURSEDATE request.
        CustomProgress.show(getContext(), "正在加载...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.GETCONFIRMINGCOURSEDATE);
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("customerUid", customerUid);
        JqrjlApi.get(JqrjlApi.GETCONFIRMINGCOURSEDATE, map, new BeanCallBack<DateListDTO>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.gone();
                if (e.toString().contains("IOException")) {
                    SuperToast.showShortMessage("系统错误");
                } else {
                    SuperToast.showShortMessage("网络错误！");
                }
            }

            @Override
            public void onResponse(DateListDTO response, int id) {
                CustomProgress.gone();
                // A non-empty date list means the school has already scheduled lessons, so free
                // booking is refused. An empty list, a null list or a null body all open the free
                // booking screen.
                if (response != null) {
                    if (response.getDateList() != null) {
                        if (response.getDateList().size() > 0) {
                            showFail("驾校已帮您安排课程，请查看智能排课");
                        } else {
                            UiUtil.openActivity(getActivity(), FreeBookingCourseActivity.class);
                        }

                    } else {
                        UiUtil.openActivity(getActivity(), FreeBookingCourseActivity.class);
                    }
                } else {
                    UiUtil.openActivity(getActivity(), FreeBookingCourseActivity.class);
                }
            }
        });
    }

    /**
     * 根据科目进度判断能否预约课程
     */
    private void subjectProgress(final String customerUid, final String type) {
        // Sends no progress dialog of its own but still hides it in both callbacks. Called from
        // getCustomerCurrentOrder after the dialog there was already hidden.
        Map<String, String> map = new HashMap<>();
        map.put("uid", customerUid);
        JqrjlApi.get(JqrjlApi.COURSEPROGRESS, map, new BeanCallBack<List<CourseProgressDTO>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                SuperToast.showShortMessage("网络错误！");
                CustomProgress.gone();
            }

            @Override
            public void onResponse(List<CourseProgressDTO> progressList, int id) {
                CustomProgress.gone();
                // Each index stays -1 unless a code ends in its suffix, so a missing course has
                // no status. When a suffix repeats, the last match wins. The last seven
                // characters are compared, e.g. "x_course2" gives "course2".
                int index1 = -1, index2 = -1, index3 = -1;
                if (progressList != null && progressList.size() > 0) {
                    String code;
                    for (int i = 0; i < progressList.size(); i++) {
                        code = progressList.get(i).getCode();
                        if ("course1".equals(code.substring(code.length() - 7))) {
                            index1 = i;
                        }
                        if ("course2".equals(code.substring(code.length() - 7))) {
                            index2 = i;
                        }
                        if ("course3".equals(code.substring(code.length() - 7))) {
                            index3 = i;
                        }
                    }
                    String course2Status = index2 >= 0 ? progressList.get(index2).getStatus() : null;
                    String course3Status = index3 >= 0 ? progressList.get(index3).getStatus() : null;
                    // Courses two and three both PASS ends the flow as fully completed. Otherwise
                    // course one must PASS before order checks continue. For example, course one
                    // PASS, two PASS and three FAIL goes on to getOrderList with the same type. A
                    // course missing from the list has a null status, which never equals "PASS".
                    if ("PASS".equals(course2Status) && "PASS".equals(course3Status)) {
                        showFail("您已完成全部实操课程！");
                    } else {
                        String course1Status = index1 >= 0 ? progressList.get(index1).getStatus() : null;
                        if ("PASS".equals(course1Status)) {
                            if ("free".equals(type)) {//自由约课

                                getOrderList(customerUid, "free");
                            } else if ("sys".equals(type)) {//系统排课
                                getOrderList(customerUid, "sys");
                            }
                        } else {
                            showFail("科目一通过后才可以选择教练");
                        }
                    }

                } else {
                    // A null or empty progress list is treated the same as not being registered.
                    showFail("您还未报名，请报名后再来哦！");
                }
            }
        });

    }

    /**
     * 提示弹窗
     */
    private void showFail(final String message) {
        // One-button dialog used for every blocking message in the chain; its button only
        // dismisses it, so the flow simply stops there.
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    /**
     * 自由约课 系统排课 如果有未付款的就弹窗
     */
    private void showSureDialog(String message) {
        // Two-button variant used for the unpaid-order notice; both buttons only dismiss the
        // dialog and start no further action.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
