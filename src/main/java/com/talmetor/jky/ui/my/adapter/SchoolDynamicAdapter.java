/*
 * Binds each school news item to a row: title, optional text, publish time, optional publisher and
 * an optional cover image. When the text is estimated to run tall, the cover moves from the side
 * slot to a bottom slot and the text loses its right margin. The local news_pic variable is
 * repointed at whichever slot was chosen, so the cover block at the end shows, loads or hides that
 * slot.
 */
package com.talmetor.jky.ui.my.adapter;

import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.bean.KaolaDynamic;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.TimeUtil;

import java.math.BigDecimal;
import java.util.List;

public class SchoolDynamicAdapter extends BaseQuickAdapter<KaolaDynamic, BaseViewHolder> {

    public SchoolDynamicAdapter(int layoutResId, @Nullable List<KaolaDynamic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KaolaDynamic item) {
        // The holder is kept out of recycling because the tall-content branch hides the side
        // image, shows the bottom one and zeroes the margin, and no branch restores these. A
        // reused holder would carry that layout to a short item.
        helper.setIsRecyclable(false);
        helper.setText(R.id.msg_title_tv, item.getTitle());
        // 内容
        TextView content = helper.getView(R.id.tv_msg_content);
        String strContent = item.getContent();
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView news_pic = helper.getView(R.id.news_pic);
        if (StringUtils.isEmpty(strContent)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(strContent);
            Rect bounds = new Rect();
            // A fresh Paint measures with its default text size, not the TextView's size, so
            // bounds is only a rough single-line measure of the text.
            Paint textPaint = new Paint();
            textPaint.getTextBounds(strContent, 0, strContent.length(), bounds);
            // 估算内容行数，内容较高时封面图移到底部
            double row = new BigDecimal(bounds.width() / 215.0).setScale(0, BigDecimal.ROUND_CEILING).intValue();
            if ((bounds.height() * row) > 80) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
                params.rightMargin = 0;
                content.setLayoutParams(params);
                news_pic.setVisibility(View.GONE);
                // From here on news_pic refers to the bottom ImageView, and the cover-picture
                // block below works on that view.
                news_pic = helper.getView(R.id.news_pic_bottom);
                news_pic.setVisibility(View.VISIBLE);
            }
        }
        // 发布时间
        helper.setText(R.id.news_time, TimeUtil.formatDateStrToDesc(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // 来自：
        if (!StringUtils.isEmpty(item.getReleasePerson())) {
            // The "·" separator follows the publisher name here, so it sits before the time text.
            // An empty string is set otherwise so the view never keeps older text.
            helper.setText(R.id.tv_release_person, "来自" + item.getReleasePerson() + "·");
        } else {
            helper.setText(R.id.tv_release_person, "");
        }

        // 封面图
        if (!StringUtils.isEmpty(item.getCoverPicture())) {
            news_pic.setVisibility(View.VISIBLE);
            // The cover path is passed as stored, with no base URL prefix, and school_banner_empty
            // is the placeholder.
            ImageLoaderUtils.loadImage(mContext, item.getCoverPicture(), R.mipmap.school_banner_empty, news_pic);
        } else {
            news_pic.setVisibility(View.GONE);
        }
    }
}
