/*
 * Binds each QueryLearningBean.ChildListBean to an item_class_subject_two row with its name, play
 * count, cover image and difficulty. Difficulty is shown by swapping the drawable of a single
 * ImageView rather than setting separate star views.
 */
package com.talmetor.jky.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.main.QueryLearningBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;

import java.util.List;

public class ClassVideoAdapter extends BaseQuickAdapter<QueryLearningBean.ChildListBean,BaseViewHolder> {

    public ClassVideoAdapter(@Nullable List<QueryLearningBean.ChildListBean> data) {
        super(R.layout.item_class_subject_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryLearningBean.ChildListBean item) {
        helper.setText(R.id.tv_class_video_name, item.getName());
        int viewCount = item.getViewCount();
        // Counts use the same ten-thousand shortening with 播放 appended, so 800 reads 800次播放 and
        // 12345 reads 1万播放.
        if(viewCount < 10000){
            helper.setText(R.id.tv_class_video_play_num, viewCount+"次播放");
        }else {
            helper.setText(R.id.tv_class_video_play_num, viewCount /10000 + "万播放");
        }
        ImageView im = (ImageView) helper.getView(R.id.iv_class_video_pic);
        ImageLoaderUtils.loadTransformImage(item.getImgUrl(), R.mipmap.video_error, im, 20);
        ImageView star = (ImageView) helper.getView(R.id.iv_class_star);
        // Levels 1 to 5 each map to their own star picture. The default branch also uses the
        // five-star picture, so 0, negative or larger levels all display as five stars.
        switch (item.getDifficultyLevel()){
            case 1:
                star.setImageResource(R.mipmap.icon_class_star_one);
                break;
            case 2:
                star.setImageResource(R.mipmap.icon_class_star_two);
                break;
            case 3:
                star.setImageResource(R.mipmap.icon_class_star_three);
                break;
            case 4:
                star.setImageResource(R.mipmap.icon_class_star_four);
                break;
            case 5:
                star.setImageResource(R.mipmap.icon_class_star_five);
                break;
            default:
                star.setImageResource(R.mipmap.icon_class_star_five);
                break;
        }

    }
}
