/*
 * Binds each notification entry to an item_message row, showing the title, content and release
 * time from its nested notification object. An unread marker is shown when the entry's read count
 * is zero or less. The adapter is created with no data, and rows are supplied later through the
 * base adapter.
 */
package com.talmetor.jky.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.NotificationsBean;

public class MessageAdapter extends BaseQuickAdapter<NotificationsBean.ListBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationsBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getNotification().getTitle());
        helper.setText(R.id.tv_content, item.getNotification().getContent());
        helper.setText(R.id.tv_time, item.getNotification().getReleaseTime());
        if (item.getReadNum() <= 0) {
            helper.setVisible(R.id.iv_no_read, true);
        } else {
            helper.setVisible(R.id.iv_no_read, false);
        }
    }
}
