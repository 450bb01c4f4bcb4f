/*
 * Lists frequently missed exam questions from EasyWrongBean items. Each row shows a question-type
 * badge, the numbered question text, an optional image, up to four options, the correct answer and
 * the error rate, plus a button that plays the question's audio. Playback uses the one MediaPlayer
 * returned by DIYMediaPlayer.DIYMEDIAPLAER. Each item's play flag decides which icon its row
 * shows. Starting playback clears every other flag, so the click handler leaves only the tapped
 * row flagged. Stopping, completion, errors and reSetData clear flags again, and each of them
 * refreshes the whole list with notifyDataSetChanged.
 */
package com.talmetor.jky.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.EasyWrongBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.view.DIYMediaPlayer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

public class ErrorProneSubjectAdapter extends BaseQuickAdapter<EasyWrongBean, BaseViewHolder> {
    Context context;

    public ErrorProneSubjectAdapter(int layoutResId, @Nullable List<EasyWrongBean> data) {
        super(layoutResId, data);
    }

    public ErrorProneSubjectAdapter(Context context, int layoutResId, @Nullable List<EasyWrongBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EasyWrongBean item) {
        String optionType = item.getOptionType();
        Drawable drawable = null;
        // Option types 0, 1 and 2 select the judgment, single and multiple drawables. Any other
        // value leaves drawable null, so the badge background is left unchanged.
        if ("0".equals(optionType))
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.judgment, null);
        else if ("1".equals(optionType))
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.single, null);
        else if ("2".equals(optionType))
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.multiple, null);

        final TextView tv_question_type = (TextView) helper.getView(R.id.tv_question_type);

        if (drawable != null)
        tv_question_type.setBackground(drawable);

        // The question number comes from the row position plus one, so the first row reads "1."
        // followed by the question.
        helper.setText(R.id.tv_content, (helper.getPosition()+1)+"."+item.getQuestion());

        String mediaType = item.getMediaType();
        ImageView iv_topic = (ImageView) helper.getView(R.id.iv_topic);
        // Media type 1 shows the view and loads the image from getMediaContent. Types 0 and 2 hide
        // it. Any other value leaves the view's visibility as it was.
        if ("0".equals(mediaType)){
            iv_topic.setVisibility(View.GONE);
        }else if ("1".equals(mediaType)){
            iv_topic.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(mContext, item.getMediaContent(), (ImageView) helper.getView(R.id.iv_topic));
        }else if ("2".equals(mediaType)){
            iv_topic.setVisibility(View.GONE);
        }

        // Options with empty text are hidden. Option A toggles only its text, while B, C and D
        // also toggle their letter labels. B uses the holder's setVisible, which hides without
        // collapsing the space. C and D use GONE, which collapses their space.
        if (!StringUtils.isEmpty(item.getOptionA())) {
            helper.setText(R.id.tv_option_a, item.getOptionA());
            helper.setVisible(R.id.tv_option_a, true);
        }else {
            helper.setVisible(R.id.tv_option_a, false);
        }
        if (!StringUtils.isEmpty(item.getOptionB())) {
            helper.setText(R.id.tv_option_b, item.getOptionB());
            helper.setVisible(R.id.tv_option_b, true);
            helper.setVisible(R.id.tv_name_b, true);
        }else {
            helper.setVisible(R.id.tv_option_b, false);
            helper.setVisible(R.id.tv_name_b, false);
        }
        TextView tv_option_c = (TextView) helper.getView(R.id.tv_option_c);
        TextView tv_name_c = (TextView) helper.getView(R.id.tv_name_c);
        if (!StringUtils.isEmpty(item.getOptionC())) {
            helper.setText(R.id.tv_option_c, item.getOptionC());
            tv_option_c.setVisibility(View.VISIBLE);
            tv_name_c.setVisibility(View.VISIBLE);
        }else {
            tv_option_c.setVisibility(View.GONE);
            tv_name_c.setVisibility(View.GONE);
        }
        TextView tv_option_d = (TextView) helper.getView(R.id.tv_option_d);
        TextView tv_name_d = (TextView) helper.getView(R.id.tv_name_d);
        if (!StringUtils.isEmpty(item.getOptionD())) {
            helper.setText(R.id.tv_option_d, item.getOptionD());
            tv_option_d.setVisibility(View.VISIBLE);
            tv_name_d.setVisibility(View.VISIBLE);
        }else {
            tv_option_d.setVisibility(View.GONE);
            tv_name_d.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_answer, "正确答案："+item.getAnswer());
        // The stored rate is a fraction. It is scaled to a percent and rounded half up to a whole
        // number, so 0.4567 becomes 45.67, then 46, and the row shows 易错率：46%.
        double wrongRate = item.getWrongRate() * 100;
        BigDecimal bg = new BigDecimal(wrongRate).setScale(0, BigDecimal.ROUND_HALF_UP);//四舍五入
        wrongRate = bg.doubleValue();
        helper.setText(R.id.tv_wrong_rate, "易错率："+(int)wrongRate+"%");

        //判断是否（播放）显示正在播放
        final ImageView iv_play_audio = (ImageView) helper.getView(R.id.iv_play_audio);
        // The icon follows the item's flag, not the player's state, so any change to a flag needs
        // a list refresh before it shows.
        if (item.isPlay())
        iv_play_audio.setImageResource(R.mipmap.voice_play);
        else iv_play_audio.setImageResource(R.mipmap.voice_default);


        //播放音频
        iv_play_audio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    MediaPlayer mediaPlayer = DIYMediaPlayer.DIYMEDIAPLAER.getMediaPlayer();
                    // Tapping the row that is already playing stops it: reset returns the shared
                    // player to idle, and the flag is cleared.
                    if (item.isPlay()) {
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
                        item.setPlay(false);
                        notifyDataSetChanged();
                    } else {
                        //所有都置为false
                        List<EasyWrongBean> easyWrongBeen = getData();
                        // All flags are cleared before the tapped item is flagged, so after the
                        // refresh only this row shows the playing icon.
                        for (int i = 0;i<easyWrongBeen.size();i++){
                            easyWrongBeen.get(i).setPlay(false);
                        }
                        item.setPlay(true);
                        notifyDataSetChanged();
                        if (mediaPlayer != null) {
                            // reset comes before setDataSource because the shared player may still
                            // hold the previous clip. prepareAsync returns immediately, and the
                            // prepared listener starts playback once loading finishes.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(item.getVoiceFileUrl());
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(final MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            //设置错误监听
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {

                                    // After a playback failure, the player is reset and the flag
                                    // is cleared so the row goes back to the idle icon.
                                    mp.reset();
                                    item.setPlay(false);
                                    notifyDataSetChanged();
                                    return false;
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    item.setPlay(false);
                                    notifyDataSetChanged();
                                }
                            });

                            // Buffering progress, a percentage from 0 to 100, is only written to
                            // the log.
                            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                                @Override
                                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                    Log.e("currentProgress", "currentProgress----->"+percent);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // setDataSource declares IOException. When it is thrown, the flag is cleared
                    // so the row does not stay on the playing icon.
                    e.printStackTrace();
                    item.setPlay(false);
                    notifyDataSetChanged();
                }
            }
        });
    }

    //重置数据
    public void reSetData() {
        // Clears every item's play flag and refreshes the list. It does not touch the shared
        // MediaPlayer.
        List<EasyWrongBean> easyWrongBeen = getData();
        for (int i = 0;i<easyWrongBeen.size();i++){
            easyWrongBeen.get(i).setPlay(false);
        }
        notifyDataSetChanged();
    }
}
