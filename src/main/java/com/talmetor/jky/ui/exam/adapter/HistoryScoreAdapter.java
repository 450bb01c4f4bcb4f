/*
 * Renders one past exam attempt per row, showing its duration, start date, score and pass result.
 * The duration is formatted by getTime, the date by getDateStr, and the score text by
 * changTextSize, which shrinks its last character.
 */
package com.talmetor.jky.ui.exam.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryScoreAdapter extends BaseQuickAdapter<HistoryScore, BaseViewHolder> {
    public HistoryScoreAdapter() {
        super(R.layout.history_score_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryScore item) {
        // getPracticeTime must hold a decimal integer number of seconds, or parseInt throws
        // NumberFormatException.
        holder.setText(R.id.tv_score_time, getTime(Integer.parseInt(item.getPracticeTime())));
        // The date view is set only when a start time exists; otherwise it keeps whatever text it
        // already had, which for a recycled holder can come from another row.
        if (!StringUtils.isEmpty(item.getStartTime())) {
           long time =  TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, item.getStartTime());
            String date =  getDateStr(time);
            ((TextView)holder.getView(R.id.tv_score_date)).setText(date);
        }

        TextView score = holder.getView(R.id.tv_score);
        int scoreNum = item.getScore();
        // The colour threshold is 90, the same value used for the pass check below.
        if (scoreNum >= 90) {
            score.setTextColor(ResourceUtils.getColor(R.color.color_1DC483));
        }else {
            score.setTextColor(ResourceUtils.getColor(R.color.color_FF6231));
        }
        score.setText(changTextSize(scoreNum + "分"));


        TextView result = holder.getView(R.id.tv_score_result);
        // A row counts as passed if the result is "success" or the score is at least 90, so a
        // score of 95 passes even when the result says otherwise; getResult must not be null.
        if (item.getResult().equals("success") || scoreNum >= 90) {
            result.setText("通过");
            result.setTextColor(ResourceUtils.getColor(R.color.color_1DC483));
        }else {
            result.setText("未通过");
            result.setTextColor(ResourceUtils.getColor(R.color.color_FE595B));
        }
    }

    private String getDateStr(long time) {

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = new Date();
        d1.setTime(time);
        String date = formatter1.format(d1);

        return date;
    }


    /**
     * Builds a zero-padded duration and leaves out the hours part when it is zero. For example,
     * 3725 seconds gives hour 1, minute 62 % 60 = 2 and second 5, so "01小时02分05秒"; 125 seconds
     * gives "02分05秒".
     */
    private String getTime(int seconds){

        int hour = seconds/3600;
        String hourStr = hour < 10 ? "0"+hour :""+hour;

        int minuteTemp = seconds/60;
        int minute = minuteTemp%60;
        String minuteStr = minute <10 ? "0"+ minute : ""+minute;

        int second = seconds%60;
        String secondStr = second <10 ? "0"+ second : ""+second;

        if(Integer.parseInt(hourStr) >0){//大于0时
            return hourStr  + "小时" + minuteStr + "分"+  secondStr+"秒";
        }else{
            return  minuteStr + "分" + secondStr+"秒";
        }

    }

    private SpannableString changTextSize(String text) {

        SpannableString ss = new SpannableString(text);
        // Shrinks only the last character to 80 percent; for "85分" that is the unit character. The
        // text must not be empty, or the start index becomes -1.
        ss.setSpan(new RelativeSizeSpan(0.8F), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
