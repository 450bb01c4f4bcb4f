/*
 * Shows a moments list mixing two row kinds. Type 0 is a thumbnail cell with a check mark and a
 * time label; type 1 is a date row. When the RecyclerView uses a GridLayoutManager, date rows take
 * three spans and cells take one. Edit mode and selection are stored on the beans themselves.
 * setEdit flips edit mode on every bean, getCheckItem collects the ids of checked beans, and
 * delCheckItem drops the checked beans and refreshes the list.
 */
package com.talmetor.jky.ui.main.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.google.gson.JsonArray;

import java.util.Iterator;
import java.util.List;

/**
 * describe :动态图片
 */

public class MomentsStyleGridAdapter extends BaseMultiItemQuickAdapter<MomentsStyleListBean, BaseViewHolder> {
    /**
     * BaseMultiItemQuickAdapter picks the layout from each bean's reported item type. Beans must
     * report 0 for a thumbnail cell and 1 for a date row to match these registrations.
     */
    public MomentsStyleGridAdapter(List<MomentsStyleListBean> data) {
        super(data);
        //添加item样式
        addItemType(0, R.layout.item_moments_style_grid);
        addItemType(1, R.layout.item_moments_style);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsStyleListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The check image reflects isCheck, and the check mark is only visible while the
                // bean is in edit mode.
                ImageView ivCheck = helper.getView(R.id.iv_check);
                ivCheck.setBackgroundResource(item.isCheck() ? R.mipmap.icon_moments_check :R.mipmap.icon_moments_uncheck );
                ivCheck.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);

                ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
                helper.setText(R.id.tv_time, item.getTimeLong());

                //配置选项
                RequestOptions myOptions = new RequestOptions()
                        .error(R.mipmap.load_fail_community)
                        .placeholder(R.mipmap.load_fail_community)
                        .transforms(new FitCenter(), new RoundedCorners(ConvertUtils.dp2px(10)))
                        .dontAnimate();

                // Uses the application context rather than a view context. thumbnail(0.1f) first
                // shows a copy at 10% of the full size while the full image loads.
                Glide.with(BaseApplication.getAppContext())
                        .asDrawable()
                        .load(item.getCoverUrl())
                        .apply(myOptions)
                        .thumbnail(0.1f)
                        .into(ivThumbnail);
                break;
            case 1:
                helper.setText(R.id.tv_date, item.getCreateDate());
                break;
            // Any other view type binds nothing.
            default:

                break;
        }
    }


    /**
     * Sets the flag on every bean, date rows included, then redraws the whole list so each cell's
     * check mark visibility updates. An empty list only triggers the refresh.
     */
    public void setEdit(boolean isEdit) {
        List<MomentsStyleListBean> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            MomentsStyleListBean bean = data.get(i);
            bean.setEdit(isEdit);
        }

        notifyDataSetChanged();
    }

    //获取选中的缩略图id
    public JsonArray getCheckItem() {
        // Ids are collected in list order. The result is an empty array when nothing is checked.
        JsonArray checkIds = new JsonArray();
        List<MomentsStyleListBean> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            MomentsStyleListBean bean = data.get(i);
            if (bean.isCheck()) {
                checkIds.add(bean.getId());
            }
        }

        return checkIds;
    }

    //清除选中的
    public void delCheckItem() {
        // Removing through the iterator lets checked beans be dropped while looping, without a
        // ConcurrentModificationException. The same list is then handed back to setNewData so the
        // adapter redraws.
        List<MomentsStyleListBean> data = getData();
        Iterator<MomentsStyleListBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            MomentsStyleListBean bean = iterator.next();
            if (bean.isCheck()) {
                iterator.remove();
            }
        }

        setNewData(data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are set only for a GridLayoutManager. A date row takes 3 spans and a cell 1,
        // so with a span count of 3 each date row fills a whole line above its cells.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case 0:
                            return 1;
                        case 1:
                            return 3;
                    }
                    // Any other view type returned by the adapter takes a single span.
                    return 1;
                }
            });

        }
    }
}
