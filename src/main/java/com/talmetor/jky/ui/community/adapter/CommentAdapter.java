/*
 * Binds comment entries to rows showing the avatar, name, text, an optional quoted reply line,
 * reply and like counts, time with optional school, like state and an official badge. Each view
 * holder looks up its views once and wires the whole row, the like area and the reply area to the
 * listener set through setCommentAdapterClickLisener, passing the current adapter position and the
 * item there. That listener must be set before the user can tap a row.
 */
package com.talmetor.jky.ui.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.community.CommunityDetailsBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.view.CircleImageView;
import com.like.LikeButton;

/**
 * 评论复用的adapter
 */
public class CommentAdapter extends BaseQuickAdapter<CommunityDetailsBean.ChildPostsBean, CommentAdapter.CommentAdapterViewHolder> {
    private Activity mActivity;
    private OnCommentAdapterClickLisener mCommentAdapterClickLisener;
    /**
     * The activity is kept only as the context for loading avatars.
     */
    public CommentAdapter(Activity activity) {
        super(R.layout.item_community_details_comment_adapter);
        mActivity = activity;
    }

    @Override
    protected void convert(CommentAdapterViewHolder helper, CommunityDetailsBean.ChildPostsBean item) {
        // R.mipmap.default_head_img is passed as the default image argument for the circular
        // avatar.
        ImageLoaderUtils.loadImgCircle(mActivity, item.getHeadPortrait(), R.mipmap.default_head_img, helper.mUserIcon);
        helper.mUserName.setText(item.getRealname());
        helper.mTvCommentContent.setText(item.getContent());
        //自评回复
        if (!StringUtils.isEmpty(item.getReplyedContent())){
            // Views are recycled, so both branches must set visibility; without the GONE branch a
            // reused row would keep an earlier reply. For replied name "A" and content "hi" the
            // line reads "回复 A:hi".
            helper.mTvReplyContent.setVisibility(View.VISIBLE);
            String name = item.getReplyedRealname();
            helper.mTvReplyContent.setText("回复 " + name + ":" + item.getReplyedContent());
        }else {
            helper.mTvReplyContent.setVisibility(View.GONE);
        }
        // The empty-string concatenation turns the int into text; passing an int straight to
        // TextView.setText would be taken as a string resource id.
        helper.mTvCommentNum.setText(item.getReplyCount() + "");
        helper.mTvDianzanNum.setText(item.getLikeCount() + "");
        // createTime is expected in "yyyy-MM-dd HH:mm:ss" form; TimeUtil turns it into the
        // displayed time text.
        String time = TimeUtil.formatDateStrToDesc(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        //兼容学校
        String schoolName = item.getSchoolName();
        if (StringUtils.isEmpty(schoolName)) {
            helper.mTvPublishTimeAndSource.setText(time);
        } else {
            // With a school name the source line becomes time, a middle dot, then the school;
            // otherwise it is the time alone.
            helper.mTvPublishTimeAndSource.setText(time + "·" + schoolName);
        }
        //likeId 不为空表示已点赞
        if (!StringUtils.isEmpty(item.getLikedId())){
            helper.mIvDianzan.setLiked(true);
            // The liked state is set first, then the bean's one-shot flag decides whether
            // playLikeButtonAnim is asked to animate.
            helper.mIvDianzan.playLikeButtonAnim(item.isShowAnim());
            helper.mTvDianzanNum.setTextColor(ResourceUtils.getColor(R.color.color_ff6868));
        }else {
            helper.mIvDianzan.setLiked(false);
            // The count colour is reset here as well, so a recycled row does not keep the liked
            // colour.
            helper.mTvDianzanNum.setTextColor(ResourceUtils.getColor(R.color.color_666666));
        }
        // Clearing the flag after binding means later rebinds of this item, such as on scroll,
        // pass false to playLikeButtonAnim.
        item.setShowAnim(false);
        ImageView mImageView = helper.getView(R.id.iv_guan_fang);
        // Only the exact string "1" shows the badge; any other value hides it.
        if(item.getIsOfficialCertification().equals("1")){
            mImageView.setVisibility(View.VISIBLE);
        }else{
            mImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Inner (non-static) so the click handlers can reach the adapter's getItem and its listener
     * field.
     */
    public class CommentAdapterViewHolder extends BaseViewHolder {
        CircleImageView mUserIcon;
        TextView mUserName;
        TextView mTvCommentContent;
        TextView mTvReplyContent;
        RecyclerView mRecvcleReply;
        TextView mTvPublishTimeAndSource;
        LikeButton mIvDianzan;
        TextView mTvDianzanNum;
        LinearLayout mLlFabulous;
        ImageView mIvComment;
        TextView mTvCommentNum;
        LinearLayout mLlComment;
        RelativeLayout mRlRoot;

        public CommentAdapterViewHolder(View view) {
            super(view);
            mUserIcon = view.findViewById(R.id.user_icon);
            mUserName = view.findViewById(R.id.user_name);
            mTvCommentContent = view.findViewById(R.id.tv_comment_content);
            mTvReplyContent = view.findViewById(R.id.tv_reply_content);
            mRecvcleReply = view.findViewById(R.id.recvcle_reply);
            mTvPublishTimeAndSource = view.findViewById(R.id.tv_publish_time_and_source);
            mIvDianzan = view.findViewById(R.id.iv_dianzan);
            mTvDianzanNum = view.findViewById(R.id.tv_dianzan_num);
            mLlFabulous = view.findViewById(R.id.ll_fabulous);
            mIvComment = view.findViewById(R.id.iv_comment);
            mTvCommentNum = view.findViewById(R.id.tv_comment_num);
            mLlComment = view.findViewById(R.id.ll_comment);
            mRlRoot = view.findViewById(R.id.rl_root);
            // getAdapterPosition is read at click time, so after inserts or removals the handler
            // reports the row's current position, not the one it had when bound.
            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommentAdapterClickLisener.itemRlOnClick(getAdapterPosition(), getItem(getAdapterPosition()));
                }
            });
            mLlFabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommentAdapterClickLisener.likeClick(getAdapterPosition(), getItem(getAdapterPosition()));
                }
            });
            mLlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommentAdapterClickLisener.replyClick(getAdapterPosition(), getItem(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Handlers read this field when clicked, so setting or replacing the listener also affects
     * rows that already exist.
     */
    public void setCommentAdapterClickLisener(OnCommentAdapterClickLisener CommentAdapterClickLisener) {
        mCommentAdapterClickLisener = CommentAdapterClickLisener;
    }

    public interface OnCommentAdapterClickLisener {
        void itemRlOnClick(int position, CommunityDetailsBean.ChildPostsBean childPostsBean);

        void likeClick(int positon, CommunityDetailsBean.ChildPostsBean childPostsBean);

        void replyClick(int positon, CommunityDetailsBean.ChildPostsBean childPostsBean);
    }
}
