/*
 * Binds one community post row: author name and avatar, text, module name, a nine-grid of
 * pictures, like and reply counts, publish time with an optional school, and the pinned and
 * official badges. initView is called from the BaseHolder constructor. It finds the views and
 * sends taps on the root, comment and like areas to onClick, which reports the adapter position
 * and the tapped view to the item listener. bindViewHolder does a full bind, while
 * bindViewHolderPayLoads refreshes only the counts and the like state.
 */
package com.talmetor.jky.ui.community.ninegridlayout.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseHolder;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemClickListenerHomeAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;
import com.talmetor.jky.ui.community.ninegridlayout.views.NineGridTestLayout;
import com.talmetor.jky.utils.ResourceUtils;
import com.like.LikeButton;

import java.util.Arrays;
import java.util.List;

public class MomentHolder extends BaseHolder<CommunityTabBean.CommunityPostsPageBean.ListBean> implements View.OnClickListener {

    private ImageView imageViewUserIcon;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvModuleName;
    private TextView huifuNumTv;
    private TextView dianzanNumTv;
    private TextView tvPublishTimeAndSource;
    private TextView tvPublishSource, tvTimeLine;
    private LikeButton dianzanIv;
    private ImageView huifuIv;
    private ImageView ivZhiDing;
    private ImageView ivGuanFang;
    private Context context;
    private OnItemPictureClickListener listener;
    private LinearLayout llComment;
    private LinearLayout llFabulous;
    private LinearLayout llRoot;
    private NineGridTestLayout nineGridTestLayout;
    private OnItemClickListenerHomeAdapter mOnItemClickListenerHomeAdapter;

    /**
     * This constructor leaves context null. HomeIndexAdapter uses the three-argument form, and its
     * context is later passed to image loading.
     */
    public MomentHolder(View itemView, OnItemPictureClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public MomentHolder(Context context, View itemView, OnItemPictureClickListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
    }

    public void setMomentHolderOnItemClickListener(OnItemClickListenerHomeAdapter listener) {
        mOnItemClickListenerHomeAdapter = listener;
    }

    @Override
    public void initView(View itemView) {
        imageViewUserIcon = (ImageView) itemView.findViewById(R.id.user_icon);
        tvName = (TextView) itemView.findViewById(R.id.user_name);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        tvModuleName = (TextView) itemView.findViewById(R.id.tv_module_name);
        huifuNumTv = (TextView) itemView.findViewById(R.id.tv_comment_num);
        dianzanNumTv = (TextView) itemView.findViewById(R.id.tv_dianzan_num);
        tvPublishTimeAndSource = (TextView) itemView.findViewById(R.id.tv_publish_time_and_source);
        tvPublishSource = (TextView) itemView.findViewById(R.id.tv_publish_source);
        tvTimeLine = (TextView) itemView.findViewById(R.id.tv_time_line);
        dianzanIv = (LikeButton) itemView.findViewById(R.id.iv_dianzan);
        huifuIv = (ImageView) itemView.findViewById(R.id.iv_comment);
        ivZhiDing = (ImageView) itemView.findViewById(R.id.iv_zhi_ding);
        ivGuanFang = (ImageView) itemView.findViewById(R.id.iv_guan_fang);
        nineGridTestLayout = (NineGridTestLayout) itemView.findViewById(R.id.nineTestlayout);
        llComment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
        llFabulous = (LinearLayout) itemView.findViewById(R.id.ll_fabulous);
        llRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
        llFabulous.setOnClickListener(this);
        llRoot.setOnClickListener(this);
        llComment.setOnClickListener(this);
        // Because the like button is not clickable, it does not handle taps itself, and taps in
        // the like area go through llFabulous's listener.
        dianzanIv.setClickable(false);
    }

    @Override
    public void bindViewHolder(CommunityTabBean.CommunityPostsPageBean.ListBean listBean, int position) {
        tvName.setText(listBean.getRealname());
        tvContent.setText(listBean.getContent());
        String s1 = listBean.getPostsConstringentPicture();
        String s2 = listBean.getPostsPicture();
        // Compressed pictures are preferred; processed OSS URLs are separated by '|'
        String[] split = null;
        // s2 is used only when s1 is empty, and it is always split on commas. For example, s1
        // "a.jpg,b.jpg" gives two URLs, while an s1 that contains x-oss-process is split only on
        // '|'.
        if (!StringUtils.isEmpty(s1)) {
            if (s1.contains("x-oss-process")) {
                split = s1.split("\\|");
            } else {
                split = s1.split(",");
            }
        } else if (!StringUtils.isEmpty(s2)) {
            split = s2.split(",");
        }
        // The grid is hidden only when both strings are empty. Otherwise split holds at least one
        // entry.
        if (StringUtils.isEmpty(s1) && StringUtils.isEmpty(s2)) {
            nineGridTestLayout.setVisibility(View.GONE);
        } else {
            nineGridTestLayout.setUrlList(Arrays.asList(split));
            nineGridTestLayout.setListener(listener);
            nineGridTestLayout.setItemPosition(position);
            nineGridTestLayout.setIsShowAll(false);
            nineGridTestLayout.setSpacing(5);
            nineGridTestLayout.setVisibility(View.VISIBLE);
        }
        tvModuleName.setText(listBean.getModuleName());
        // Concatenating with an empty string makes the count a String, so setText never takes the
        // int overload that treats its argument as a resource id.
        dianzanNumTv.setText("" + listBean.getLikeCount());
        huifuNumTv.setText("" + listBean.getReplyCount());
        String s = TimeUtil.formatDateStrToDesc(listBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        String schoolName = listBean.getSchoolName();
        // Rows are recycled, so when there is no school the separator is hidden and the source
        // text is cleared. This stops a row from showing the previous post's school.
        if (StringUtils.isEmpty(schoolName)) {
            tvPublishTimeAndSource.setText(s);
            tvTimeLine.setVisibility(View.GONE);
            tvPublishSource.setText("");
        } else {
            tvTimeLine.setVisibility(View.VISIBLE);
            tvPublishTimeAndSource.setText(s);
            tvPublishSource.setText("来自：" + schoolName);
        }

        // A non-empty likedId shows the liked state with a red count. The animation plays only
        // while showAnim is true.
        if (!StringUtils.isEmpty(listBean.getLikedId())) {
            dianzanIv.setLiked(true);
            dianzanIv.playLikeButtonAnim(listBean.isShowAnim());
            dianzanNumTv.setTextColor(ResourceUtils.getColor(R.color.color_ff6868));
        } else {
            dianzanIv.setLiked(false);
            dianzanNumTv.setTextColor(ResourceUtils.getColor(R.color.color_666666));
        }
        // Clearing showAnim after binding means a later rebind of the same bean, such as scrolling
        // back, shows the liked state without replaying the animation.
        listBean.setShowAnim(false);
        // isStick and isOfficialCertification must not be null, because equals is called on them.
        // Only "1" shows the pinned or official badge.
        ivZhiDing.setVisibility(listBean.getIsStick().equals("1") ? View.VISIBLE : View.GONE);
        if (listBean.getIsOfficialCertification().equals("1")) {
            ivGuanFang.setVisibility(View.VISIBLE);
        } else {
            ivGuanFang.setVisibility(View.GONE);
        }
        ImageLoaderUtils.loadImgCircle(context, listBean.getHeadPortrait(), R.mipmap.icon_community_head, imageViewUserIcon);

    }

    @Override
    public void bindViewHolderPayLoads(CommunityTabBean.CommunityPostsPageBean.ListBean listBean, int position, List<Object> payloads) {
        // Redraws only the counts and the like state, using the bean's current values. The payload
        // contents are not read, and content, pictures and author stay as last bound.
        if (payloads != null) {
            dianzanNumTv.setText("" + listBean.getLikeCount());
            huifuNumTv.setText("" + listBean.getReplyCount());
            if (!StringUtils.isEmpty(listBean.getLikedId())) {
                dianzanIv.setLiked(true);
                dianzanIv.playLikeButtonAnim(listBean.isShowAnim());
                dianzanNumTv.setTextColor(ResourceUtils.getColor(R.color.color_ff6868));
            } else {
                dianzanIv.setLiked(false);
                dianzanNumTv.setTextColor(ResourceUtils.getColor(R.color.color_666666));
            }
            // showAnim is cleared here too, so a later full or partial bind does not replay the
            // like animation.
            listBean.setShowAnim(false);
        }
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter has pending
        // changes. The tapped view tells the listener whether the root, comment or like area was
        // hit.
        if (mOnItemClickListenerHomeAdapter != null) {
            mOnItemClickListenerHomeAdapter.onItemClick(getAdapterPosition(), v);
        }
    }
}
