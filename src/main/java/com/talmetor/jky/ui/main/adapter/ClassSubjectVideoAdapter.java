/*
 * Fills each row of item_class_subject_video from a LearnDrivingVideoVO with the video name, a
 * play count shortened to units of ten thousand, a cover image loaded through ImageLoaderUtils,
 * and a strip of five difficulty stars. Every star is set on each bind, so a recycled row never
 * keeps stars from its previous item.
 */
package com.talmetor.jky.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.commonutils.ImageLoaderUtils;

import java.util.List;

public class ClassSubjectVideoAdapter extends BaseQuickAdapter<LearnDrivingVideoVO, BaseViewHolder> {

    public ClassSubjectVideoAdapter(@Nullable List<LearnDrivingVideoVO> data) {
        super(R.layout.item_class_subject_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnDrivingVideoVO item) {
        helper.setText(R.id.tv_class_video_name, item.getName());
        int viewCount = item.getViewCount();
        // Counts below 10000 print in full with 次. Larger counts use integer division, so 25800
        // shows as 2万 and the remainder is dropped.
        if(viewCount < 10000){
            helper.setText(R.id.tv_class_video_play_num, viewCount+"次");
        }else {
            helper.setText(R.id.tv_class_video_play_num, viewCount /10000 + "万");
        }
        ImageView im = (ImageView) helper.getView(R.id.iv_class_video_pic);
        // The URL, the fallback drawable video_error, the target view and the value 40 are all
        // handed to ImageLoaderUtils.loadTransformImage, which does the loading.
        ImageLoaderUtils.loadTransformImage(item.getImgUrl(), R.mipmap.video_error, im, 40);
        ImageView star_one = (ImageView) helper.getView(R.id.iv_class_star);
        ImageView star_two = (ImageView) helper.getView(R.id.iv_class_star_two);
        ImageView star_three = (ImageView) helper.getView(R.id.iv_class_star_three);
        ImageView star_four = (ImageView) helper.getView(R.id.iv_class_star_four);
        ImageView star_five = (ImageView) helper.getView(R.id.iv_class_star_five);
        int difficultyLevel = item.getDifficultyLevel();

        // Star n is lit when difficultyLevel is at least n, so level 3 lights the first three
        // stars and greys the last two. A level of 0 or less greys all five, and any level above 5
        // lights all five.
        star_one.setImageResource(difficultyLevel >= 1? R.mipmap.icon_class_video_star: R.mipmap.icon_class_video_star_gray);
        star_two.setImageResource(difficultyLevel >= 2? R.mipmap.icon_class_video_star: R.mipmap.icon_class_video_star_gray);
        star_three.setImageResource(difficultyLevel >= 3? R.mipmap.icon_class_video_star: R.mipmap.icon_class_video_star_gray);
        star_four.setImageResource(difficultyLevel >= 4? R.mipmap.icon_class_video_star: R.mipmap.icon_class_video_star_gray);
        star_five.setImageResource(difficultyLevel >= 5? R.mipmap.icon_class_video_star: R.mipmap.icon_class_video_star_gray);

    }
}
