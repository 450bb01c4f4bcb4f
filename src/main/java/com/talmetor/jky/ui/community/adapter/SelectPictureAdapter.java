/*
 * Shows picked pictures plus an add tile, choosing each row's layout from the bean's item type.
 * Tapping the add tile calls addClickLinstener. Tapping a picture's clean button first reports its
 * position through removeClickLinstener, then removes the item from the adapter's data. When the
 * list is full with a picture in the last slot, a new bean is appended before the removal.
 */
package com.talmetor.jky.ui.community.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.community.SelectPictureBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * 选择图片Adapter
 */

public class SelectPictureAdapter extends BaseMultiItemQuickAdapter<SelectPictureBean, BaseViewHolder> {
    private SelectPictureAdapterClickLinstener selectPictureAdapterClickLinstener;

    /**
     * ITEM_TYPE_ADD is the add tile and ITEM_TYPE_SHOW a chosen picture. Each bean's item type picks
     * the layout.
     */
    public SelectPictureAdapter(List<SelectPictureBean> data) {
        super(data);
        addItemType(SelectPictureBean.ITEM_TYPE_ADD, R.layout.item_select_picture_add);
        addItemType(SelectPictureBean.ITEM_TYPE_SHOW, R.layout.item_select_picture);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SelectPictureBean item) {

        // getItemViewType here yields the item type registered in the constructor, so each case
        // only touches views present in its own layout.
        switch (helper.getItemViewType()) {
            case SelectPictureBean.ITEM_TYPE_ADD:
                ImageView addImg= helper.getView(R.id.iv_picture);
                // setOnClickListener replaces the previous handler, so rebinding a recycled view
                // does not stack listeners.
                addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPictureAdapterClickLinstener.addClickLinstener();
                    }
                });
                break;
            case SelectPictureBean.ITEM_TYPE_SHOW:
                ImageView cleanImg = helper.getView(R.id.iv_clean);
                cleanImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is told before removal, while the position still points at
                        // the tapped picture.
                        selectPictureAdapterClickLinstener.removeClickLinstener(helper.getAdapterPosition());
                        //数量为9且最后一项是图片时，先补一个新条目再删除
                        int count = getItemCount();
                        // Example: nine pictures give count 9 with item 8 a picture, so a new bean
                        // is appended (10 items) and the tapped one is removed, leaving 9. Eight
                        // pictures plus the add tile put the add tile at item 8, so nothing is
                        // appended and removal leaves 8.
                        if (count == 9) {
                            SelectPictureBean bean = getItem(8);
                            if (bean != null && bean.getItemType() == SelectPictureBean.ITEM_TYPE_SHOW) {
                                addData(new SelectPictureBean());
                            }
                        }
                        // Appending at the end does not shift the tapped item, so its position is
                        // still valid here.
                        remove(helper.getAdapterPosition());
                        // Rebinds every row after the change.
                        notifyDataSetChanged();
                    }
                });
                // R.mipmap.error_voice is passed as the default image argument when loading the
                // picture.
                ImageLoaderUtils.loadImage(mContext, item.getPicture(), R.mipmap.error_voice, (ImageView) helper.getView(R.id.iv_picture));
                break;
            default:
                break;
        }
    }

    public void setOnSelectPictureAdapterClickLinstener(SelectPictureAdapterClickLinstener l) {
        selectPictureAdapterClickLinstener = l;
    }

    public interface SelectPictureAdapterClickLinstener {
        /**
         * 添加点击
         */
        void addClickLinstener();

        /**
         * 删除点击
         */
        void removeClickLinstener(int position);
    }
}
