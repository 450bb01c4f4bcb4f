/*
 * Shows one question with its answers, and lets the user collect the question, like an answer or
 * open the reply screen. onCreate reads the token, then initData fills the header from the bean
 * that the launching Intent carries, and setAdapter prepares the answer list. onResume and every
 * like result ask the presenter for answers, which come back in retrunAnswers. A tvAll toggle
 * switches the description between its full and three-line forms, keeping the picture grid and the
 * llContent height in step with the measured line count. Presenter results come back through the
 * contract callbacks, which initPresenter connects.
 */
package com.talmetor.jky.ui.question.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.question.CollectionBean;
import com.talmetor.jky.beans.question.MyAnswersBean;
import com.talmetor.jky.beans.question.QuestionDetailsBean;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.talmetor.jky.ui.community.ninegridlayout.views.NineGridTestLayout;
import com.talmetor.jky.ui.question.adapter.OnItemClickListenerQuestionDetailsAdapter;
import com.talmetor.jky.ui.question.adapter.QuestionDetailsAdapter;
import com.talmetor.jky.ui.question.contract.QuestionDetailsActivityContract;
import com.talmetor.jky.ui.question.presenter.QuestionDetailsActivityPresenter;
import com.talmetor.jky.utils.SoftKeyboardFixerForFullscreen;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionDetailsActivity extends BaseActivity<QuestionDetailsActivityPresenter> implements QuestionDetailsActivityContract {
    /***
     * 返回的问题bean
     */
    private QuestionsAndAnswersBean.ListBean questionBean;
    /**
     * Set only when the type extra is 1, while questionBean is read only when it is 0. The copied
     * fields below come from whichever of the two was supplied.
     */
    private MyAnswersBean.QuestionListBean answersQuestionsBean;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.content_wb)
    WebView contentWb;
    @Bind(R.id.tv_name_school_time)
    TextView tvNameSchoolTime;
    @Bind(R.id.recycle_question)
    RecyclerView recycleQuestion;
    private QuestionDetailsAdapter questionDetailsAdapter;
    @Bind(R.id.my_scroll_view)
    MyNestedScrollView myScrollView;
    @Bind(R.id.et_reply)
    EditText etReply;
    @Bind(R.id.ll_clean)
    LinearLayout llClean;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Pixel height of the text layout, recorded only when the text had no pictures and was cut off
     * at its line limit. A value of 0 means it was never measured, and collapsing then falls back
     * to 60dp or 90dp.
     */
    private int threeLinsTextViewHeight = 0;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_answers_size)
    TextView tvAnswersSize;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.nineTestlayout)
    NineGridTestLayout nineGridTestLayout;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    private String createTime;
    private String realname;
    private String schoolName;
    private String description;
    private String questionPicture;
    /**
     * Stays 0 when the Intent carries no bean, and is then still sent to the presenter as "0".
     */
    private int questionId;
    private String questionTitle;
    /**
     * Null, empty or "-1" means the question is not collected. Any other value shows the 取消收藏
     * label.
     */
    private String collectionId;
    /**
     * Position and answer id of the last like request, set in the item click handler before the
     * presenter call.
     */
    private int goLikePosition;
    private int golikeid;
    @Bind(R.id.my_smart)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 0 selects questionBean and 1 selects answersQuestionsBean. getInt yields 0 when the extra is
     * missing, so that case also tries questionBean.
     */
    private int type;
    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {
        SuperToast.showShortMessage(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("问答详情");
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // Read once here, and every presenter request in this screen sends this value. A token
        // that changes while the screen is open is not picked up.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        initData();
        setAdapter();
    }

    private String token;

    @Override
    public void initPresenter() {
        // Gives the presenter this view, so its results come back through the retrun callbacks
        // below.
        mPresenter.setVM(this);
    }

    private void initData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                 // Any type other than 0 or 1 reads no bean, which leaves every question field at
                 // its default.
                 type = extras.getInt("type");
                if(type==0){
                    questionBean = extras.getParcelable("questionBean");
                    if(questionBean!=null){
                        questionId = questionBean.getId();
                        questionTitle = questionBean.getQuestionTitle();
                        realname = questionBean.getRealname();
                        createTime = questionBean.getCreateTime();
                        schoolName = questionBean.getSchoolName();
                        description = questionBean.getDescription();
                        questionPicture = questionBean.getQuestionPicture();
                        collectionId = questionBean.getCollectionId();
                    }

                }else if(type==1){
                    answersQuestionsBean = extras.getParcelable("answersQuestionsBean");
                    if(answersQuestionsBean!=null){
                        questionId = answersQuestionsBean.getId();
                        questionTitle = answersQuestionsBean.getQuestionTitle();
                        realname = answersQuestionsBean.getRealname();
                        createTime = answersQuestionsBean.getCreateTime();
                        schoolName = answersQuestionsBean.getSchoolName();
                        questionPicture = answersQuestionsBean.getQuestionPicture();
                        description = answersQuestionsBean.getDescription();
                        collectionId = answersQuestionsBean.getCollectionId();
                    }
                }
            }
        }
        // Runs even when no bean was found, so createTime may be null here. The formatted time
        // always starts the line.
        String s = TimeUtil.formatDateStrToDesc(createTime, "yyyy-MM-dd HH:mm:ss");
        // With both names present the line reads time, space, name·school. If either is missing
        // they are joined with no separator and a null becomes empty, e.g. realname "A" with no
        // school gives "<time> A".
        if (StringUtils.isEmpty(schoolName) || StringUtils.isEmpty(realname))
            tvNameSchoolTime.setText(s + " " + (realname == null ? "" : realname) + (schoolName == null ? "" : schoolName));
        else
            tvNameSchoolTime.setText(s + " " + realname + "·" + schoolName);
        tvTitle.setText(questionTitle);
        tvContent.setText(description);
        /**
         * 是否是收藏过的
         */
        if(!StringUtils.isEmpty(collectionId)&&!"-1".equals(collectionId))
            tvCollection.setText("取消收藏");
        else
            tvCollection.setText("+收藏");

        //全文显示或者隐藏
        setAllTvShowOrDimiss();
        /**
         * 进入回答页面
         */

   etReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is passed as a string extra named questionId, e.g. 42 becomes "42".
                Bundle bundle = new Bundle();
                bundle.putString("questionId",questionId+"");
                UiUtil.openActivity(QuestionDetailsActivity.this,AnswersActivity.class,bundle);
            }
        });
    }

    /**
     * 控制是否控制全部显示或者隐藏
     */
    private void setAllTvShowOrDimiss() {
        // With pictures, the comma-separated list feeds the nine-grid, e.g. "a.jpg,b.jpg" gives
        // two images. The height decision waits 100 ms so that tvContent has been laid out and
        // getLineCount gives a real count.
        if (!StringUtils.isEmpty(questionPicture)) {
            String[] split = questionPicture.split(",");
            nineGridTestLayout.setUrlList(Arrays.asList(split));
            nineGridTestLayout.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int position, int imagePosition, String url, List<String> list, ImageView thumbnailIv) {
                    Intent intent = new Intent(QuestionDetailsActivity.this, ImagePreviewActivity.class);
                    // The cast needs the grid to pass an ArrayList, the type
                    // putStringArrayListExtra accepts.
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) list);
                    intent.putExtra("start_item_position", position);
                    intent.putExtra("start_item_image_position", imagePosition);
                    startActivity(intent);
                }
            });
            nineGridTestLayout.setIsShowAll(false);
            nineGridTestLayout.setSpacing(5);
            nineGridTestLayout.setVisibility(View.VISIBLE);
            // With pictures, tvAll is shown whatever the text length.
            tvAll.setVisibility(View.VISIBLE);
            tvContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //判断文字内容是否超过三行
                    int lineCount = tvContent.getLineCount();
                    // Three or more lines hide the grid and let llContent wrap. Fewer lines keep
                    // the grid visible inside a fixed height: 60dp for one line and 90dp
                    // otherwise, which includes a count of 0.
                    if (lineCount >= 3) { //文字内容超过3行，隐藏图片
                        nineGridTestLayout.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        llContent.setLayoutParams(layoutParams);
                    } else { //文字内容少于3行，按行数设置固定高度
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                        layoutParams.height = ConvertUtils.dp2px(lineCount == 1 ? 60 : 90);
                        llContent.setLayoutParams(layoutParams);
                    }
                }
            }, 100);
        } else {
            nineGridTestLayout.setVisibility(View.GONE);
            tvContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getLayout can be null if the view has not been laid out yet, and tvAll then
                    // keeps its current visibility.
                    Layout layout = tvContent.getLayout();
                    //获取文字行数
                    int lineCount = tvContent.getLineCount();
                    if (lineCount >= 3) {
                        if (layout != null) {
                            // The last line reports cut-off characters only when the text was
                            // ellipsized at its line limit, so tvAll appears only for text that is
                            // really clipped. That layout height is saved for later collapses.
                            if (layout.getEllipsisCount(lineCount - 1) > 0) { //文字内容超过3行，设置展开和收起为显示
                                tvAll.setVisibility(View.VISIBLE);
                                threeLinsTextViewHeight = layout.getHeight();
                            } else {
                                tvAll.setVisibility(View.GONE);
                            }
                        }
                    } else { //文字内容少于3行就隐藏按钮
                        tvAll.setVisibility(View.GONE);
                    }
                }
            }, 100);
            // Without pictures, llContent wraps its content straight away, without waiting for the
            // delayed line check.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llContent.setLayoutParams(layoutParams);

        }

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so the count reflects the current expanded or collapsed
                // layout.
                int lineCount = tvContent.getLineCount();
                //判断是展开还是收起
                if ("展开".equals(tvAll.getText())) { //点击展开

                    // Expanding removes the ellipsis, and setSingleLine(false) lifts the line
                    // limit. The grid is shown again only when pictures exist, and llContent wraps
                    // in every case.
                    if (lineCount >= 3) {
                        tvContent.setEllipsize(null);
                        tvContent.setSingleLine(false);
                        if(!StringUtils.isEmpty(questionPicture))
                        nineGridTestLayout.setVisibility(View.VISIBLE);
                    }
                    // The label itself holds the state: the comparison with 展开 above decides the
                    // next action, so these strings must match it exactly.
                    tvAll.setText("收起");

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    llContent.setLayoutParams(layoutParams);
                } else { //点击收起
                    // 收起内容
                    if (lineCount >= 3) {
                        // Collapsing long text restores the three-line ellipsis, hides any grid
                        // and wraps llContent. Short text instead gets the stored height, or else
                        // the 60dp/90dp fallback, e.g. two lines with nothing stored gives 90dp.
                        tvContent.setEllipsize(TextUtils.TruncateAt.END);
                        tvContent.setMaxLines(3);
                        if(!StringUtils.isEmpty(questionPicture))
                        nineGridTestLayout.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                        layoutParams1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        llContent.setLayoutParams(layoutParams1);
                    } else {
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                        layoutParams1.height = threeLinsTextViewHeight == 0 ?ConvertUtils.dp2px(lineCount==1?60:90) : threeLinsTextViewHeight;
                        llContent.setLayoutParams(layoutParams1);
                    }
                    tvAll.setText("展开");
                }
            }
        });
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One call serves both collecting and removing. retrunCollection sets the label
                // from the status that comes back, not from the current label.
                mPresenter.collectionQuestion(token,questionId+"");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume also reloads the answers after the user returns from
        // AnswersActivity or from an image preview.
        mPresenter.getMyAnswers(token,questionId+"");
    }

    private void setAdapter() {
        // A picture tap inside an answer opens the preview at that answer's position and image
        // index. itemPosition only keeps the last tapped position.
        questionDetailsAdapter = new QuestionDetailsAdapter(this,new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int position, int imagePosition, String url, List<String> urlList, ImageView imageView) {
                itemPosition =position;
                Intent intent = new Intent(QuestionDetailsActivity.this, ImagePreviewActivity.class);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlList);
                intent.putExtra("start_item_position", itemPosition);
                intent.putExtra("start_item_image_position", imagePosition);
                startActivity(intent);
            }
        });

        questionDetailsAdapter.setmOnItemClickListenerQuestionDetailsAdapter(new OnItemClickListenerQuestionDetailsAdapter() {
            @Override
            public void onItemClick(int position, View view) {
                // Only the like area is handled here. Clicks on any other view id do nothing.
                switch (view.getId()){
                    case R.id.ll_fabulous:
                        goLikePosition = position;
                        // Looks up the item by adapter position, and its id is what the like
                        // request sends.
                        golikeid = questionDetailsAdapter.getCommunityItem(position).getId();
                        mPresenter.goLikeAnswer(token,questionDetailsAdapter.getCommunityItem(position).getId()+"");
                        break;
                }
            }
        });

        recycleQuestion.setLayoutManager(new LinearLayoutManager(this));
        recycleQuestion.setAdapter(questionDetailsAdapter);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        //刷新头
        mSmartRefreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh and load-more are both turned off, so neither gesture reaches the
        // listeners set below.
        mSmartRefreshLayout.setEnableLoadmore(false).setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        }).setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });

    }
    private int itemPosition;

    @Override
    public void retrunAnswers(QuestionDetailsBean questionDetailsBean) {
        // A null response changes nothing. A null list shows 0个回答 and is still handed to
        // setNewData.
        if(questionDetailsBean!=null){
            List<QuestionDetailsBean.ListBean> list = questionDetailsBean.getList();
            // The count comes from the list size, e.g. three answers show 3个回答.
            tvAnswersSize.setText(list!=null?list.size()+"个回答":"0个回答");
            questionDetailsAdapter.setNewData(list);
        }

    }

    /**
     * The like result is not applied to a single item; the whole answer list is fetched again.
     */
    @Override
    public void retrunLiked() {
        //点赞或取消点赞之后重新加载回答
        mPresenter.getMyAnswers(token,questionId+"");
    }

    @Override
    public void retrunCollection(CollectionBean collectionBean) {
        if(collectionBean!=null){
            // Status -1 means the question is no longer collected. Any other status is treated as
            // collected.
            if(collectionBean.getStatus()==-1){
                tvCollection.setText("+收藏");
                SuperToast.showShortMessage("取消收藏");
            }else{
                SuperToast.showShortMessage("收藏成功");
                tvCollection.setText("取消收藏");
            }

            // Posted on the default bus with code 10004 after either outcome, for any subscriber
            // that handles that code.
            EventBus.getDefault().post(new EventBusBean(10004));
        }
    }
}
