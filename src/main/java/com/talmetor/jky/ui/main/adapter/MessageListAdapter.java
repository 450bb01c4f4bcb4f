/*
 * Binds one NotificationType to each list row. Each row gets a red badge with the unread count, a
 * hint line that depends on the unread and total counts, and the type name. The icon is loaded
 * from a URL built from the type code, and a local drawable is chosen from the icons array by the
 * row's adapter position.
 */
package com.talmetor.jky.ui.main.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.utils.ResourceUtils;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<NotificationType, BaseViewHolder> {

    /**
     * Local drawables in row order. convert picks one by adapter position, so the nth row always
     * gets the nth entry whatever its type code is.
     */
    private int[] icons = new int[]{
            R.mipmap.icon_xi_tong_xiao_xi,//系统消息
            R.mipmap.icon_ye_wu_ti_xing,//提醒消息
            R.mipmap.icon_ke_cheng_que_ren,//确认消息
            R.mipmap.icon_zhong_yao_tong_zhi,//重要通知
            R.mipmap.icon_jia_xiao_dong_tai};//驾校动态


    public MessageListAdapter(int layoutResId, @Nullable List<NotificationType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationType item) {
        TextView mTagTv = helper.getView(R.id.tv_tip);
        // A fresh background drawable is built on every bind from two color resources and two dp
        // sizes. The dp sizes are converted to pixels for the current screen density.
        GradientDrawable mTagTvBackground = ResourceUtils.getDiyGradientDrawable(
                R.color.color_ef4034,

                ConvertUtils.dp2px(8),
                ConvertUtils.dp2px(2),
                R.color.color_ffffff);
        mTagTv.setBackground(mTagTvBackground);

        int unreadNum = item.getUnreadNum();

        // 设置消息未读数
        if (unreadNum == 0) {
            mTagTv.setVisibility( View.GONE);
        } else {
            mTagTv.setVisibility( View.VISIBLE);
            mTagTv.setText( unreadNum > 99 ? "99+" : unreadNum + "");
        }

        // 未读消息文字提示
        if (unreadNum > 0) {
            helper.setText(R.id.tv_remind_msg, unreadNum > 99 ? "99+条未读消息" : (unreadNum + "条未读消息"));
        } else {
            if (item.getTotalNum() > 0) {
                helper.setText(R.id.tv_remind_msg, "全部已读");
            } else {
                helper.setText(R.id.tv_remind_msg, "暂无消息");
            }
        }

        helper.setText(R.id.messageTitle_tv, item.getTypeName());

        ImageView icon_iv = helper.getView(R.id.curriculum_confirmation_iv);

        // A type code "abc" yields the URL ending "/abc.png". The drawable for this row's position
        // is passed along with the URL to the loader.
        ImageLoaderUtils.loadImage("http://api.app.example/" + item.getTypeCode() + ".png", icons[helper.getAdapterPosition()], icon_iv);
    }
}
