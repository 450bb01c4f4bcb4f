/*
 * Lists video categories with name, child video count, and a cover image from the category's own
 * url. The error image is shown when the url is empty.
 */
package com.talmetor.jky.ui.study.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

public class TeachingVideoListNewAdapter extends BaseQuickAdapter<LearnDrivingVideoVO,BaseViewHolder>{
    /**
     * Null unless the three-argument constructor is used.
     */
    Context context;
    public TeachingVideoListNewAdapter(int layoutResId, @Nullable List<LearnDrivingVideoVO> data) {
        super(layoutResId, data);
    }

    public TeachingVideoListNewAdapter(int layoutResId, @Nullable List<LearnDrivingVideoVO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnDrivingVideoVO item) {
        helper.setText(R.id.tv_teaching_title,item.getName());
        helper.setText(R.id.tv_teaching_content,"此项目包含" + item.getChildCount() + "个视频");
        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_video);
        // A non-empty url goes to the loader together with the error image. Otherwise that image
        // is set directly, so every row gets a picture.
        if (!StringUtils.isEmpty(item.getImgUrl())) {
            ImageLoaderUtils.loadImage(context, item.getImgUrl(), R.mipmap.video_error, imageView);
        }else {
            imageView.setImageResource(R.mipmap.video_error);
        }
    }
}
