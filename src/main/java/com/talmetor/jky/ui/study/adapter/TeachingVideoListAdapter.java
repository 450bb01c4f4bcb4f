/*
 * Lists video categories with a title, a video count, and a cover loaded from the first video's
 * url joined to the resource base path. A placeholder is used when there is no usable first video.
 */
package com.talmetor.jky.ui.study.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.bean.VideoModelCarKindSubject;
import com.talmetor.jky.commonutils.ImageLoaderUtils;

import java.util.List;

@Deprecated
public class TeachingVideoListAdapter extends BaseQuickAdapter<VideoModelCarKindSubject,BaseViewHolder>{
    /**
     * Set only by the three-argument constructor; with the two-argument one it stays null and is
     * passed as null to the image loader.
     */
    Context context;
    public TeachingVideoListAdapter(int layoutResId, @Nullable List<VideoModelCarKindSubject> data) {
        super(layoutResId, data);
    }

    public TeachingVideoListAdapter(int layoutResId, @Nullable List<VideoModelCarKindSubject> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModelCarKindSubject item) {
        helper.setText(R.id.tv_teaching_title,item.getSubjectName());
        // A null content list counts as 0, so the line still shows a number.
        helper.setText(R.id.tv_teaching_content,"此项目包含" + (item.getContent() == null ? 0 : item.getContent().size()) + "个视频");
        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_video);
        int layoutPosition = helper.getLayoutPosition();
        // The checks run left to right, so each later call runs only once the list and its first
        // element are known to exist. For example, an empty list stops at the size check and gets
        // the placeholder.
        if (item.getContent() == null || item.getContent().size() <= 0 || item.getContent().get(0) == null || item.getContent().get(0).getUrl() == null){
            imageView.setImageResource(R.mipmap.video_item_empty);
        }else {
            ImageLoaderUtils.loadImage(context, JqrjlApi.RESOURCEBASEURL + "/medias/jqrjl_video/" + item.getContent().get(0).getUrl(), imageView);
        }
    }
}
