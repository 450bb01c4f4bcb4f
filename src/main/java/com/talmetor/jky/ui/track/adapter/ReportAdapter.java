/*
 * Binds each practice-analysis item to one row of the training report list. It computes a success
 * rate from the item's counts and fills the text fields. It also styles the track-back text and
 * splits the item's result string into runs of equal characters for the multicolor progress bar.
 * Each item's show flag decides whether the row's detail area is open: setCheck flips that flag
 * and rebinds the list, and convert reads it back on the next bind.
 */
package com.talmetor.jky.ui.track.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.trackbean.ParcticeAnalysisDateCenterBean;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.ui.track.MulticolorProgressBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Every item uses the same row layout, and the list passed in becomes the adapter's data.
 */
public class ReportAdapter extends BaseQuickAdapter<ParcticeAnalysisDateCenterBean,BaseViewHolder>{
    public ReportAdapter(List<ParcticeAnalysisDateCenterBean> list){
        super(R.layout.item_training_analysis_report,list);
    }

    /**
     * Runs on every bind, including each rebind after setCheck, so every view state is set here
     * from the item rather than left over from a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder helper, ParcticeAnalysisDateCenterBean item) {
        TextView tv_track_back=(TextView) helper.getView(R.id.tv_track_back);
        RelativeLayout rl_content=(RelativeLayout) helper.getView(R.id.rl_content);
        ImageView iv_more=(ImageView) helper.getView(R.id.iv_more);
        MulticolorProgressBar my_progressBar=(MulticolorProgressBar) helper.getView(R.id.my_progressBar);

        BigDecimal rate;
        int totalCount=item.getTotalCount();
        int successCount=item.getSuccessCount();
        // A zero total would make divide throw ArithmeticException, so that case falls back to 0.
        // Example: 2 of 3 gives 0.667, then 66.700, then 66.7, shown as "66.7%".
        if(totalCount>0){
            BigDecimal successCount1=new BigDecimal(successCount);
            BigDecimal sum=new BigDecimal(totalCount);
            // Rounding to 3 places before multiplying leaves only one meaningful decimal.
            rate=successCount1.divide(sum,3,RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(1, RoundingMode.HALF_UP);
        }else {
            // Because the text uses doubleValue, this shows as "0.0%".
            rate=new BigDecimal(0.0);
        }
        //科目
        helper.setText(R.id.tv_subject_name,item.getItemName());
        //跟踪周期
        helper.setText(R.id.tv_start_date,item.getStartDate());
        helper.setText(R.id.tv_end_date,item.getEndDate());
        //星级
        helper.setText(R.id.tv_star,item.getCurMarks()+"");
        //历史总数
        helper.setText(R.id.tv_history_num,totalCount+"");
        //正确率
        helper.setText(R.id.tv_success_rate,rate.doubleValue()+"%");
        //更多
        helper.addOnClickListener(R.id.iv_more).addOnClickListener(R.id.tv_track_back);
        // The more icon and the track-back text are registered as child clicks, so the adapter's
        // child-click listener receives both. The detail area and the icon then follow the item's
        // show flag, and the icon switches to its checked form when the area is open.
        rl_content.setVisibility(item.isShow()?View.VISIBLE:View.GONE);
        iv_more.setImageResource(item.isShow()?R.mipmap.more_check_icon:R.mipmap.more_icon);

        // A new white background with a green border is built for the track-back text on each
        // bind.
        int strokeWidth = 2;
        int color = ResourcesCompat.getColor(mContext.getResources(), R.color.color_47b579,null);
        GradientDrawable gd = new GradientDrawable();
        // The radius and stroke are in pixels.
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(20);
        gd.setStroke(strokeWidth, color);
        tv_track_back.setBackground(gd);

        String result=item.getResult();
        // "00" yields the single group "0,2". getGroupResult emits no group for an empty string.
        if(StringUtils.isEmpty(result)){
            result="00";
        }
        // The bar gets both the run groups and the raw string, and invalidate asks it to redraw
        // with the values just set.
        my_progressBar.setMaxProgress(getGroupResult(result), result);
        my_progressBar.invalidate();
    }

    /**
     * 将结果按连续相同的字符分组，每组记为 "字符,连续次数"
     *
     * @param str 结果
     */
    private ArrayList<String> getGroupResult(String str) {
        // For example, "1100" gives ["1,2","0,2"]. Only "1" counts into truel and any other
        // character counts into falsel. A one-character string returns a single group of 1.
        ArrayList<String> mGroupResults = new ArrayList<>();
        // truel and falsel hold the length of the current run. When a run is closed, only the
        // counter that matches the run's character is read.
        int length = str.length();
        int truel = 0, falsel = 0;
        for (int i = 0; i < length; i++) { // 每次能读到多少个连续的字符
            String currentChar = String.valueOf(str.charAt(i)); // 当前遍历到的字符
            // The first character opens the first run with a count of 1.
            if (i == 0) { // 起始
                if ("1".equals(currentChar))
                    truel++;
                else
                    falsel++;
                if (length == 1)
                    mGroupResults.add(currentChar + ",1");
                continue;
            }
            // The open run must be closed on the last character, because no later step will emit
            // it.
            if (i == length - 1) { // 遍历到最后一个字符
                String lastChar = String.valueOf(str.charAt(i - 1)); // 前一个字符
                if (currentChar.equals(lastChar)) { // 如果最后一个字符和它前面的字符相等，则不多说了
                    if ("1".equals(currentChar)) {
                        truel++;
                    } else {
                        falsel++;
                    }
                    // The last character extends the run, so the count is raised before the group
                    // is written. For example, "1100" ends with "0,2".
                    String s1 = lastChar + ",";
                    if ("1".equals(lastChar)) {
                        s1 = s1 + truel;
                    } else {
                        s1 = s1 + falsel;
                    }
                    mGroupResults.add(s1);
                } else {
                    // Example "110": the run "1,2" is closed here, and the lone last character
                    // then adds "0,1".
                    String s1 = lastChar + ",";
                    if ("1".equals(lastChar)) {
                        s1 = s1 + truel;
                    } else {
                        s1 = s1 + falsel;
                    }
                    mGroupResults.add(s1);
                    if ("1".equals(currentChar)) {
                        mGroupResults.add("1,1");
                    } else {
                        mGroupResults.add(currentChar + ",1");
                    }
                }
            } else {
                String lastChar = String.valueOf(str.charAt(i - 1)); // 前一个字符
                if (currentChar.equals(lastChar)) { // 如果相等，则一直遍历，直到碰壁（不等中断，或者遍历完为止）
                    if ("1".equals(currentChar)) {
                        truel++;
                    } else {
                        falsel++;
                    }
                } else { // 碰壁，不等中断，那么就结束计算
                    // A different character closes the previous run and starts a new one. In
                    // "0110", the run "0,1" is emitted at the second character.
                    String s1 = lastChar + ",";
                    if ("1".equals(lastChar)) {
                        s1 = s1 + truel;
                    } else {
                        s1 = s1 + falsel;
                    }
                    mGroupResults.add(s1);
                    // Both counters restart at 1 so that the new run counts its first character,
                    // whichever counter it uses. The other counter is reset again at the next
                    // break before it is read.
                    truel = 1;
                    falsel = 1;
                }
            }
        }
        return mGroupResults;
    }

    /**
     * Toggles the open state of the item at position. notifyDataSetChanged rebinds every row so
     * that convert applies the new show flag. The null check skips a position with no item.
     */
    public void setCheck(int position){

        ParcticeAnalysisDateCenterBean bean=getItem(position);
        if (bean!=null) {
            bean.setShow(!bean.isShow());
            notifyDataSetChanged();
        }
    }


}
