/*
 * Binds one answer entry into a recycled list row. initView looks up the child views once and
 * sends clicks on the root, like and comment areas to the item listener, if one is set, together
 * with the adapter position. bindViewHolder fills the text, avatar, time/school line and like
 * icon, then setAllTvShowOrDimiss sets up the picture grid, the content height and the
 * expand/collapse label. Line counts only exist after layout, so those decisions run in runnables
 * posted 100 ms later. The bean's saved three-line height is shared between that deferred check
 * and the collapse path, and bindViewHolderPayLoads refreshes only the like state.
 */
package com.talmetor.jky.ui.question.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.question.QuestionDetailsBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseHolder;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;
import com.talmetor.jky.ui.community.ninegridlayout.views.NineGridTestLayout;

import java.util.Arrays;
import java.util.List;

public class QuestionHolder extends BaseHolder<QuestionDetailsBean.ListBean> implements View.OnClickListener{


    /**
     * Used only for avatar loading; only the three-argument constructor assigns it.
     */
    private Context context;
    /**
     * Handed to the picture grid on every bind of an item that has pictures.
     */
    private OnItemPictureClickListener listener;
    private ImageView imageViewUserIcon;
    private TextView tvName;
    private TextView tvContent;
    private ImageView dianzanIv;
    private ImageView huifuIv;
    private TextView tvPublishTimeAndSource;
    private TextView dianzanNumTv;
    private LinearLayout llComment;
    private LinearLayout llFabulous;
    private LinearLayout llRoot;
    private TextView tvAll;
    private TextView tvModuleName;
    private TextView huifuNumTv;
    private NineGridTestLayout nineGridTestLayout;
    private LinearLayout llContent;
    /**
     * Receives clicks from the root, like and comment areas; while it is null those clicks do
     * nothing.
     */
    private OnItemClickListenerQuestionDetailsAdapter mOnItemClickListenerQuestionDetailsAdapter;

    public QuestionHolder(View itemView,OnItemPictureClickListener listner) {
        super(itemView);
        this.listener = listner;
    }

    public QuestionHolder(Context context, View itemView,OnItemPictureClickListener listner) {
        super(itemView);
        this.context = context;
        this.listener = listner;
    }

    /**
     * Replaces any earlier listener; row clicks are forwarded only after this has been called.
     */
    public void setQuestionHolderOnItemClickListener(OnItemClickListenerQuestionDetailsAdapter onItemClickListener){
        mOnItemClickListenerQuestionDetailsAdapter = onItemClickListener;
    }

    @Override
    public void initView(View itemView) {
        imageViewUserIcon = (ImageView) itemView.findViewById(R.id.user_icon);
        tvName = (TextView) itemView.findViewById(R.id.user_name);
        tvAll = (TextView) itemView.findViewById(R.id.tv_all);//全文
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        tvModuleName = (TextView) itemView.findViewById(R.id.tv_module_name);
        huifuNumTv = (TextView) itemView.findViewById(R.id.tv_comment_num);
        dianzanNumTv = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
        tvPublishTimeAndSource = (TextView) itemView.findViewById(R.id.tv_publish_time_and_source);
        dianzanIv = (ImageView) itemView.findViewById(R.id.iv_dianzan);
        huifuIv = (ImageView) itemView.findViewById(R.id.iv_comment);
        nineGridTestLayout=(NineGridTestLayout) itemView.findViewById(R.id.nineTestlayout);

        llComment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
        llFabulous = (LinearLayout) itemView.findViewById(R.id.ll_fabulous);
        llRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
        llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);

        // One handler serves all three areas; the receiver tells them apart by the View passed
        // along with the position.
        llFabulous.setOnClickListener(this);
        llRoot.setOnClickListener(this);
        llComment.setOnClickListener(this);
    }

    @Override
    public void bindViewHolder(QuestionDetailsBean.ListBean bean, int position) {
        tvContent.setText(bean.getAnswerContent());//文本内容

        //加载圆形头像
        ImageLoaderUtils.loadImgCircle(context, bean.getHeadPortrait(), R.mipmap.default_head_img, imageViewUserIcon);
        tvName.setText(bean.getRealname());
        // Appending "" makes the argument a String, so the text overload of setText is used
        // whatever type the count has.
        dianzanNumTv.setText(bean.getLikeCount()+"");
        String time = TimeUtil.formatDateStrToDesc(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        String schoolName = bean.getSchoolName();
        // With no school only the time is shown; otherwise the result is the time, a middle dot
        // and the school name.
        if (StringUtils.isEmpty(schoolName)) {
            tvPublishTimeAndSource.setText(time);
        } else {
            tvPublishTimeAndSource.setText(time + "·" + schoolName);
        }
        // A non-empty likedId selects the checked icon; bindViewHolderPayLoads repeats this test,
        // so both must change together.
        if (!StringUtils.isEmpty(bean.getLikedId())) {//已经点赞
            dianzanIv.setImageResource(R.mipmap.dianzan_check);
        } else {//没有点赞
            dianzanIv.setImageResource(R.mipmap.dianzan);
        }

        // Reset on every bind because a recycled row may still be expanded from the item it showed
        // before.
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setMaxLines(3);
        tvAll.setText("展开");
        setAllTvShowOrDimiss(bean);
    }

    /**
     * Called at the end of every bind. It also installs a fresh label click handler that closes
     * over this listBean, so a recycled row toggles the item it currently shows.
     */
    private void setAllTvShowOrDimiss(QuestionDetailsBean.ListBean listBean){
        String questionPicture = listBean.getAnswerPicture();
        if (!StringUtils.isEmpty(questionPicture)) {//有图片

            // The picture field holds comma-separated URLs: "a,b" gives two URLs and a value with
            // no comma gives one.
            String[] urls = questionPicture.split(",");
            nineGridTestLayout.setUrlList(Arrays.asList(urls));
            nineGridTestLayout.setListener(listener);
            nineGridTestLayout.setIsShowAll(false);//显示图片数量大于设置数量，是否显示全部图片
            nineGridTestLayout.setSpacing(5);//图片间隔大小
            nineGridTestLayout.setVisibility(View.VISIBLE);

            // With pictures the label always shows, since expanding reveals a grid that may be
            // hidden.
            tvAll.setVisibility(View.VISIBLE);

            // getLineCount is 0 until the TextView has been laid out, so the measurement waits 100
            // ms.
            tvContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int lineCountLayout = tvContent.getLineCount();
                    // Three or more lines means the text fills its three-line limit, so the grid
                    // is hidden and appears only after expanding.
                    if (lineCountLayout >= 3) {//行数大于或等于3
                        nineGridTestLayout.setVisibility(View.GONE);//九宫格布局隐藏

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        llContent.setLayoutParams(layoutParams);
                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                        // Below three lines the grid stays and llContent gets a fixed height in dp
                        // converted to pixels: 1 line gives 60 dp; 2, or 0 before layout, gives 90
                        // dp.
                        int height = ConvertUtils.dp2px(lineCountLayout == 1 ? 60 : 90);//1行的时候高度60，2行的时候高度90
                        layoutParams.height = height;
                        llContent.setLayoutParams(layoutParams);
                    }
                }
            }, 100);

        } else {
            // Without pictures llContent wraps its content, set just below the post, and only the
            // deferred check decides the label's visibility.
            nineGridTestLayout.setVisibility(View.GONE);//九宫格布局隐藏

            tvContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Layout layout = tvContent.getLayout();
                    int lineCountText = tvContent.getLineCount();
                    if (lineCountText >= 3) {//行数大于或等于3
                        if (layout != null) {
                            // A count above 0 on the last visible line means the three-line limit
                            // cut the text. When no layout exists yet, the label's visibility is
                            // left unchanged.
                            int ellipsisCount = layout.getEllipsisCount(lineCountText - 1);
                            if (ellipsisCount > 0) {
                                tvAll.setVisibility(View.VISIBLE);
                                // The collapsed height is stored on the bean so the collapse path
                                // can restore it later.
                                listBean.setThreeLinsTextViewHeight(layout.getHeight());
                            } else {
                                tvAll.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        tvAll.setVisibility(View.GONE);
                    }
                }
            }, 100);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llContent.setLayoutParams(layoutParams);
        }
        // The label's text is the state: "展开" means collapsed, so a tap expands; any other text
        // collapses.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int lineCount = tvContent.getLineCount();
                if ("展开".equals(tvAll.getText())){
                    // Only text that reached three lines needs its truncation removed; shorter
                    // text is already whole.
                    if (lineCount >= 3) {//行数大于或等于3
                        tvContent.setEllipsize(null);
                        // setSingleLine(false) also resets the line limit, which lets the text
                        // grow past three lines.
                        tvContent.setSingleLine(false);
                        if (!StringUtils.isEmpty(questionPicture)) {//有图片
                            nineGridTestLayout.setVisibility(View.VISIBLE);//九宫格布局显示
                        }
                    }
                    tvAll.setText("收起");

                    // Expanded content always wraps, which undoes any fixed 60/90 dp height.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    llContent.setLayoutParams(layoutParams);
                }else {
                    // Restores the state left by bind: three-line truncation, grid hidden,
                    // wrapping height.
                    if (lineCount >= 3) {//行数大于或等于3
                        tvContent.setEllipsize(TextUtils.TruncateAt.END);
                        tvContent.setMaxLines(3);
                        if (!StringUtils.isEmpty(questionPicture)) {//有图片
                            nineGridTestLayout.setVisibility(View.GONE);//九宫格布局隐藏
                        }

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        llContent.setLayoutParams(layoutParams);
                    } else {

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
                        // Prefers the height saved by the deferred check and falls back to 60/90
                        // dp when nothing was saved, e.g. 2 lines with nothing saved gives 90 dp.
                        int height = listBean.getThreeLinsTextViewHeight();
                        if (height == 0) {
                            height = ConvertUtils.dp2px(lineCount == 1 ? 60 : 90);//1行的时候高度60，2行的时候高度90
                        }
                        layoutParams.height = height;
                        llContent.setLayoutParams(layoutParams);
                    }
                    // Flipping the label back makes the next tap expand again.
                    tvAll.setText("展开");
                }
            }
        });
    }

    @Override
    public void bindViewHolderPayLoads(QuestionDetailsBean.ListBean bean, int position, List<Object> payloads) {
        // Any non-null payload list causes only the like count and icon to be rewritten; the
        // list's contents are not inspected, and the text and layout measurement are left alone.
        if (payloads != null) {
            // 是否点过赞 并且 点赞数量
            dianzanNumTv.setText(bean.getLikeCount()+"");
            if (!StringUtils.isEmpty(bean.getLikedId())) {//已经点赞
                dianzanIv.setImageResource(R.mipmap.dianzan_check);
            } else {//没有点赞
                dianzanIv.setImageResource(R.mipmap.dianzan);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListenerQuestionDetailsAdapter != null){
            // The position is read at click time, so it reflects inserts and removals since bind;
            // RecyclerView returns NO_POSITION (-1) while the row has no position.
            mOnItemClickListenerQuestionDetailsAdapter.onItemClick(getAdapterPosition(),v);
        }
    }
}
