/*
 * Binds each error record to a row, showing its content and its analysis behind fixed Chinese
 * labels and its time as given.
 */
package com.talmetor.jky.ui.track.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.trackbean.RecentPracticeErrorDateCenterBean;

import java.util.List;

/**
 * The layout comes from the caller, so it must contain the three text views that convert sets.
 */
public class TrackCategoryErrorAdapter extends BaseQuickAdapter<RecentPracticeErrorDateCenterBean.ErrorInfoBean, BaseViewHolder> {
    public TrackCategoryErrorAdapter(int layoutResId, @Nullable List<RecentPracticeErrorDateCenterBean.ErrorInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentPracticeErrorDateCenterBean.ErrorInfoBean item) {
        helper.setText(R.id.error_content_tv,"错误内容："+item.getErrorContent());
        helper.setText(R.id.error_cause_tv,"错误分析："+item.getErrorReason());
        helper.setText(R.id.tv_error_time,item.getTime());
    }
}
