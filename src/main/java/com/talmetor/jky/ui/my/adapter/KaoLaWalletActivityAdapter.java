/*
 * Renders coupon cards and offers filtered views of a kept full list. convert lays out each card
 * by couponType ("10", "11", "12") and by couponItemState ("0", "1", "2"), choosing the visible
 * sections, texts, backgrounds and icons. It also registers child clicks on the two buttons and
 * the details link. originData holds the unfiltered list: showActivated and showNotActive display
 * filtered copies of it, and setMyNewData replaces it. openOrClose flips a card's expanded flag
 * and redraws the list.
 */
package com.talmetor.jky.ui.my.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CouponBean;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class KaoLaWalletActivityAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder>
{
    private List<CouponBean> originData = new ArrayList<>();
    
    public KaoLaWalletActivityAdapter(@Nullable List<CouponBean> data)
    {
        super(R.layout.item_coupon, data);
        // Keeps the caller's list as the source for filtering. If null is passed, originData is
        // null, and the show methods need a setMyNewData call with a real list first.
        originData = data;
        
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item)
    {
        CouponBean.CouponInfoBean couponInfo = item.getCouponInfo();
        TextView tvFenXiao = helper.getView(R.id.tv_fen_xiao);
        TextView tvLine = helper.getView(R.id.tv_line);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        TextView tvNumFenXiao = helper.getView(R.id.tv_num_fen_xiao);
        TextView tvExchangeCodeFenXiao = helper.getView(R.id.tv_exchange_code_fen_xiao);
        LinearLayout ll_top = helper.getView(R.id.ll_top);//卡卷背景颜色
        LinearLayout ll_menu = helper.getView(R.id.ll_menu);//卡卷顶部内容
        LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);//卡卷底部背景
        LinearLayout ll_man_jian = helper.getView(R.id.ll_man_jian);//满减卡卷布局
        LinearLayout ll_fen_xiao = helper.getView(R.id.ll_fen_xiao);//分销卡卷布局
        TextView tv_click_top = helper.getView(R.id.tv_click_top);//顶部按钮
        TextView tv_click_bottom = helper.getView(R.id.tv_click_bottom);//底部按钮
        TextView tv_more = helper.getView(R.id.tv_more);//查看详情
        ImageView iv_used = helper.getView(R.id.iv_used);
        String couponType = couponInfo.getCouponType();

        //设置人民币符号是否显示
        tvRmb.setVisibility("11".equals(couponType)?View.VISIBLE : View.GONE);
        //设置满减文字的大小
        tvNum.setTextSize(29);
        //设置卡卷金额或者折扣显示大小
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvNum,20,29,1,TypedValue.COMPLEX_UNIT_SP);
        //设置金额和满减布局是否显示
        ll_menu.setVisibility("12".equals(couponType)? View.GONE : View.VISIBLE);
        // Type "12" hides the amount and threshold sections and shows the distribution section;
        // every other type does the reverse.
        ll_man_jian.setVisibility("12".equals(couponType)? View.GONE : View.VISIBLE);
        //设置分销布局是否显示
        ll_fen_xiao.setVisibility("12".equals(couponType)?View.VISIBLE : View.GONE);
        tvExchangeCodeFenXiao.setVisibility("12".equals(couponType)?View.VISIBLE : View.GONE);
        //设置显示金额
        if ("10".equals(couponType)){
            tvNum.setText(couponInfo.getDiscount()+"折");
        }else if ("11".equals(couponType)){
            tvNum.setText(couponInfo.getCreditAmount());
        }else if ("12".equals(couponType)){
            String fenXiaoJinE = "¥ "+couponInfo.getProductDistributionPrice();
            SpannableStringBuilder builder = new SpannableStringBuilder(fenXiaoJinE);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            // The span covers the first two characters, the currency sign and its space, at half
            // size. A price of 99 gives "¥ 99" with only "¥ " shrunk.
            builder.setSpan(sizeSpan,0,2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvNumFenXiao.setText(builder);
            tvExchangeCodeFenXiao.setText("原价：¥"+couponInfo.getProductOriginalPrice());
            //设置为删除线
            tvExchangeCodeFenXiao.getPaint().setFlags(tvExchangeCodeFenXiao.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //设置兑换码
        TextView tvExchangeCode = helper.getView(R.id.tv_exchange_code);
        tvExchangeCode.setText("兑换码："+item.getCouponItemCode());
        //设置过期时间
        TextView tv_time = helper.getView(R.id.tv_time);
        String validDate = item.getValidDate();
        int expiredHour = TimeUtil.getExpiredHour(validDate);
        // Whole-hour buckets give 1 to 24 as one day, 25 to 48 as two and 49 to 72 as three; 30
        // hours shows 还剩2天到期. Zero, negative or over 72 falls through to the raw date.
        if (expiredHour>0&&expiredHour<=24){
            tv_time.setText("还剩1天到期");
        }else if (expiredHour>24&&expiredHour<=48){
            tv_time.setText("还剩2天到期");
        }else if (expiredHour>48&&expiredHour<=72){
            tv_time.setText("还剩3天到期");
        }else{
            tv_time.setText(validDate+"到期");
        }
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getUserCouponTitle());
        TextView tvDescribe = helper.getView(R.id.tv_describe);
        tvDescribe.setText(couponInfo.getCouponGetRemark());
        String couponItemState = item.getCouponItemState();
        // State "2" shows the used mark and hides both buttons; any other state shows the buttons
        // and hides the mark.
        iv_used.setVisibility("2".equals(couponItemState) ? View.VISIBLE : View.GONE);
        tv_click_top.setVisibility("2".equals(couponItemState) ? View.GONE : View.VISIBLE);
        tv_click_bottom.setVisibility("2".equals(couponItemState) ? View.GONE : View.VISIBLE);
        // The arrow starts as the closed icon. The open flag switches it to the up variant, and
        // state "2" swaps in the grey version of whichever direction applies.
        Drawable left = ResourceUtils.getDrawable(R.mipmap.icon_xia_la_he);
        //是否打开了卡卷
        if (item.isOpen()){
            left= ResourceUtils.getDrawable(R.mipmap.icon_xia_la_he_up);
            if ("2".equals(couponItemState)){
                left= ResourceUtils.getDrawable(R.mipmap.icon_xia_la_hui_up);
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
            tvDescribe.setAnimation(alphaAnimation);
            tvDescribe.setVisibility(View.VISIBLE);
        }else{
           if ("2".equals(couponItemState)){
               left= ResourceUtils.getDrawable(R.mipmap.icon_xia_la_hui);
           }
            AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
            tvDescribe.setAnimation(alphaAnimation);
            tvDescribe.setVisibility(View.GONE);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set to
        // the intrinsic size or the icon would not appear.
        left.setBounds(0,0,left.getIntrinsicWidth(),left.getIntrinsicHeight());
        tv_more.setCompoundDrawables(null,null,left,null);
        //设置卡卷状态显示
        switch (couponItemState){
            case "0":
                // State "0" masks the code set above with asterisks and offers only 激活, with the
                // bottom button hidden even though it was shown earlier.
                tvExchangeCode.setText("兑换码：********");
                ll_top.setBackgroundResource(R.drawable.bg_coupon_he_top);
                ll_bottom.setBackgroundResource(R.drawable.bg_coupon_he_bottom);
                tv_click_top.setTextColor(ResourceUtils.getColor(R.color.color_897B66));
                GradientDrawable drawableTop = ResourceUtils.getDiyGradientDrawable(R.color.color_EED8B5, ConvertUtils.dp2px(13), 0, 0);
                tv_click_top.setBackground(drawableTop);
                tv_click_top.setText("激活");
                tv_click_bottom.setVisibility(View.GONE);
                tvLine.setBackgroundResource(R.drawable.dashed_line_coupon_he_vertical);
                break;
            case "1":
                ll_top.setBackgroundResource(R.drawable.bg_coupon_he_top);
                ll_bottom.setBackgroundResource(R.drawable.bg_coupon_he_bottom);
                // State "1" shows both buttons: 使用 on the filled background and 转赠 on a background
                // with a 1dp border in the same color.
                GradientDrawable useButtonBg = ResourceUtils.getDiyGradientDrawable(R.color.color_EED8B5, ConvertUtils.dp2px(13), 0, 0);
                tv_click_top.setBackground(useButtonBg);
                tv_click_top.setText("使用");
                GradientDrawable donateButtonBg = ResourceUtils.getDiyGradientDrawable(R.color.color_FFFCF7, ConvertUtils.dp2px(13), ConvertUtils.dp2px(1), R.color.color_EED8B5);
                tv_click_bottom.setBackground(donateButtonBg);
                tv_click_bottom.setText("转赠");
                tvLine.setBackgroundResource(R.drawable.dashed_line_coupon_he_vertical);
                break;
            case "2":
                ll_top.setBackgroundResource(R.drawable.bg_coupon_hui_top);
                ll_bottom.setBackgroundResource(R.drawable.bg_coupon_hui_bottom);
                tvLine.setBackgroundResource(R.drawable.dashed_line_coupon_hui_vertical);
                break;
        }
        // Listeners are added for all three views whatever the state, and clicks reach the
        // adapter's item-child click listener with the row position.
        helper.addOnClickListener(R.id.tv_click_top);
        helper.addOnClickListener(R.id.tv_click_bottom);
        helper.addOnClickListener(R.id.tv_more);
    }
    /**
     * Keeps only state "1" items, in their original order. States [0, 1, 2, 1] display the second
     * and fourth items. originData is left unchanged, so switching filters always starts from the
     * full list.
     */
    public void showActivated(){
        List<CouponBean> data = new ArrayList<>();
        for (int i=0;i<originData.size();i++){
            CouponBean couponBean = originData.get(i);
            String couponItemState = couponBean.getCouponItemState();
            if ("1".equals(couponItemState)){
                data.add(couponBean);
            }
        }
        this.setNewData(data);
    }
    /**
     * Same filtering as showActivated, keeping only state "0" items.
     */
    public void showNotActive(){
        List<CouponBean> data = new ArrayList<>();
        for (int i=0;i<originData.size();i++){
            CouponBean couponBean = originData.get(i);
            String couponItemState = couponBean.getCouponItemState();
            if ("0".equals(couponItemState)){
                data.add(couponBean);
            }
        }
        this.setNewData(data);
    }
    /**
     * position indexes the list currently displayed, which may be a filtered subset. The beans are
     * shared with originData, so the flipped flag survives a filter change.
     */
    public void openOrClose(int position){
        CouponBean couponBean = getData().get(position);
        if (couponBean.isOpen()){
            couponBean.setOpen(false);
        }else {
            couponBean.setOpen(true);
        }
        // Redraws every row so convert reapplies the arrow icon and the description visibility.
        notifyDataSetChanged();
    }
    /**
     * Use this rather than setNewData so the filters work on the new list instead of the old one.
     */
    public void setMyNewData(List<CouponBean> data){
        this.originData = data;
        setNewData(originData);
    }
}
