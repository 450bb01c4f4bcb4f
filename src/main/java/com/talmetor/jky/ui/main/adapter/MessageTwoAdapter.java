/*
 * Binds each NotificationsBean.ListBean to the item_message_two layout. Each row shows a title,
 * optional body text, an optional cover image, the source and the release time, plus a red dot for
 * unread entries. The cover image is sized on every bind to a 16:9 box whose width is the screen
 * width minus 80dp, with 20dp side margins. The Context given to the constructor supplies the
 * screen width and is passed to the image loader.
 */
package com.talmetor.jky.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.NotificationsBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.utils.DisplayUtil;

public class MessageTwoAdapter extends BaseQuickAdapter<NotificationsBean.ListBean, BaseViewHolder> {

    /**
     * Kept from construction because both the screen-width lookup and image loading in convert
     * need it.
     */
    private Context mContext;

    public MessageTwoAdapter(Context context) {
        super(R.layout.item_message_two);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NotificationsBean.ListBean item) {

        baseViewHolder.setText(R.id.tv_name, item.getNotification().getTitle());
        String cover_images = item.getNotification().getCoverImage();

        ImageView iv_content = baseViewHolder.getView(R.id.iv_content);
        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        TextView tv_line = baseViewHolder.getView(R.id.tv_line);
        // New layout params replace the image's params on every bind, so the size below applies
        // whatever the layout file declares.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int screenWidth = DisplayUtil.getScreenWidth(mContext);
        int padding = DisplayUtil.dip2px(80);
        int maEdging = DisplayUtil.dip2px(20);

        // Integer math. For example, with a 1080px screen and dip2px(80) returning 240, the width
        // is 840 and the height is 840*9/16 = 472, because 472.5 is truncated.
        int imageW = screenWidth - padding;
        int imageH = imageW * 9 / 16;
        linearParams.width = imageW;
        linearParams.leftMargin = maEdging;
        linearParams.rightMargin = maEdging;

        linearParams.height = imageH;// 图片按16:9显示

        iv_content.setLayoutParams(linearParams);

        // An empty body hides the text view instead of leaving it blank. Otherwise a recycled row
        // would keep showing a previous row's text.
        if (!StringUtils.isEmpty(item.getNotification().getContent())) {
            baseViewHolder.setText(R.id.tv_content, item.getNotification().getContent());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }

        // The image is loaded only when a cover URL exists, with loadfail passed as the fallback
        // drawable. Without a cover the image view is hidden, so no 16:9 gap remains.
        if (!StringUtils.isEmpty(cover_images)) {
            iv_content.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(mContext, item.getNotification().getCoverImage(), R.mipmap.loadfail,iv_content);
        } else {
            iv_content.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_details, item.getNotification().getSource());
        baseViewHolder.setText(R.id.tv_time, item.getNotification().getReleaseTime());

        // A read count of zero or less counts as unread and shows the dot. Any positive read count
        // hides it.
        if (item.getReadNum() <= 0) {//显示小红点
            baseViewHolder.setVisible(R.id.iv_no_read, true);
        } else {//隐藏小红点
            baseViewHolder.setVisible(R.id.iv_no_read, false);
        }
    }


}
