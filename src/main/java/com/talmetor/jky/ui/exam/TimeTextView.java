/*
 * TextView that counts a Date down by one second per tick by posting a runnable on the view's own
 * queue. setmDate sets the remaining time and setCando starts or stops ticking. Each tick updates
 * the text and passes it to the Time listener; on reaching 00:00 it stops and notifies TimeOver.
 */
package com.talmetor.jky.ui.exam;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 模拟考试倒计时：每秒减一秒，以mm:ss显示，到00:00时回调TimeOver
 */
public class TimeTextView extends AppCompatTextView {

    public interface TimeOver {
        void TimeOver();
    }

    public interface Time {
        void Time(String s);
    }

    private Date mDate;// 剩余时间
    private boolean cando;// 是否在计时
    private TimeOver timeOver;
    private Time time;
    /**
     * Only minutes and seconds are shown, so the text runs 01:30, 01:29 and so on, and the stop
     * check compares this formatted text.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after a stop, or before any date is set, does nothing.
            if (!cando || mDate == null) {
                return;
            }
            mDate = new Date(mDate.getTime() - 1000);
            String text = format.format(mDate);
            setText(text);
            if (time != null) {
                time.Time(text);
            }
            if ("00:00".equals(text)) {
                cando = false;
                if (timeOver != null) {
                    timeOver.TimeOver();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmDate(Date date) {
        this.mDate = date;
        setText(format.format(date));
    }

    /**
     * true：开始计时，false：停止计时
     */
    public void setCando(boolean cando) {
        this.cando = cando;
        // Removing any queued tick first means starting twice still gives one tick per second.
        removeCallbacks(tick);
        if (cando) {
            // The first decrement comes one second after starting, not immediately.
            postDelayed(tick, 1000);
        }
    }

    public void setTimeText(String text) {
        setText(text);
    }

    public void setTimeOver(TimeOver timeOver) {
        this.timeOver = timeOver;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ticking stops when the view leaves the window; reattaching does not restart it until
        // setCando(true) is called again.
        removeCallbacks(tick);
    }
}
