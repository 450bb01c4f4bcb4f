/*
 * Popup that shows the user's avatar and school name from shared preferences and plays a
 * red-envelope opening sequence. Callers start the spin with startOpenAnim. stopOpenAnim with an
 * amount cancels the spin and, 100 ms later, switches to the opened layout showing that amount;
 * the no-argument stopOpenAnim only cancels. The show animator scales the card in with an
 * overshoot, and the close icon dismisses the popup at any stage.
 */
package com.talmetor.jky.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;

import razerdp.basepopup.BasePopupWindow;

public class RedEnvelopesPop extends BasePopupWindow {
    private Context mContext;
    private ImageView ivHead;
    private TextView tvSchoolName;
    private TextView tvNum;
    private ImageView ivClose;
    private ImageView ivOpen;
    private LinearLayout llRedEnvelopes;
    private TextView tvTip;

    public RedEnvelopesPop(Context context) {
        super(context);
        mContext = context;
        // initView runs after super(context), since its lookups need the content view returned by
        // onCreateContentView.
        initView();

    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivOpen = (ImageView) findViewById(R.id.iv_open);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvSchoolName = (TextView) findViewById(R.id.tv_school_name);
        tvNum = (TextView) findViewById(R.id.tv_num);
        llRedEnvelopes = (LinearLayout) findViewById(R.id.ll_red_envelopes);

        // 头像和驾校名称
        String userImage = SharePreferencesUtils.getString(CustomeString.USER_IMAGE);
        String schoolName = SharePreferencesUtils.getString(CustomeString.SCHOOL_NAME);
        ImageLoaderUtils.loadImgCircle(mContext, userImage, R.mipmap.default_head_img, ivHead);
        tvSchoolName.setText(schoolName);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_red_envelopes);
    }

    public ImageView getIvHead() {
        return ivHead;
    }

    public TextView getTvSchoolName() {
        return tvSchoolName;
    }

    public TextView getTvNum() {
        return tvNum;
    }

    public LinearLayout getLlRedEnvelopes() {
        return llRedEnvelopes;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public ImageView getIvOpen() {
        return ivOpen;
    }

    public TextView getTvTip() {
        return tvTip;
    }

    public Context getmContext() {
        return mContext;
    }

    public void startOpenAnim() {
        MyRedEnvelopesAnimation animation = new MyRedEnvelopesAnimation();
        // Spins until stopOpenAnim, however late the amount arrives.
        animation.setRepeatCount(Animation.INFINITE);
        ivOpen.startAnimation(animation);
    }

    public void stopOpenAnim(final String finalNum) {
        // Does nothing unless an animation is attached to ivOpen, so the opened state is reached
        // only after startOpenAnim.
        if (ivOpen.getAnimation() != null) {
            ivOpen.getAnimation().cancel();
            // The opened-state update is posted to llRedEnvelopes' queue 100 ms after the cancel.
            llRedEnvelopes.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvTip.setText("已存入驾考钱包");
                    ivOpen.setVisibility(View.GONE);
                    llRedEnvelopes.setBackgroundResource(R.mipmap.bg_red_envelopes_opend);
                    tvNum.setVisibility(View.VISIBLE);
                    // A null or empty amount counts as 0; any other text that is not an integer
                    // makes Integer.parseInt throw NumberFormatException inside the posted
                    // runnable.
                    int num=Integer.parseInt(StringUtils.isEmpty(finalNum)?"0":finalNum);
                    SpannableStringBuilder builder = new SpannableStringBuilder(num+"驾考币");
                    // Shrinks the three-character unit suffix to 30% size: for "25" the text is
                    // "25驾考币" and the span covers indexes 2 to 5, which is just the suffix.
                    builder.setSpan(new RelativeSizeSpan(0.3f), String.valueOf(num).length(),
                            String.valueOf(num).length()+3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvNum.setText(builder);
                    // The cast requires ivClose to sit directly in a LinearLayout; in the opened
                    // state the close icon moves 14 dp in from the left and switches to
                    // icon_yellow_close.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivClose.getLayoutParams();
                    params.setMargins(ConvertUtils.dp2px(14), 0, 0, 0);
                    ivClose.setLayoutParams(params);
                    ivClose.setImageResource(R.mipmap.icon_yellow_close);
                    tvTip.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    }

    /**
     * Cancels the spin without showing an amount, so the unopened layout stays in place.
     */
    public void stopOpenAnim() {
        if (ivOpen.getAnimation() != null) {
            ivOpen.getAnimation().cancel();
        }
    }

    @Override
    protected View onCreateAnimateView() {
        return findViewById(R.id.pop_layout);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        //X轴缩放为0-1-0.92，Y轴在更新回调里跟随X轴同步缩放
        ObjectAnimator oa = ObjectAnimator.ofFloat(getDisplayAnimateView(), "scaleX", 0, 1f, 0.92f);
        // The scale ends at 0.92, so the card stays at 92% of its layout size after it is shown.
        oa.setDuration(400);
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float s = (float) animation.getAnimatedValue();
                // Copying scaleX into scaleY keeps both axes equal, so one animator gives a
                // uniform scale.
                getDisplayAnimateView().setScaleY(s);
            }
        });
        return oa;
    }
}
