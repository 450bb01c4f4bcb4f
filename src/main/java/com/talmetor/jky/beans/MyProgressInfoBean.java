/*
 * Mutable holder for one download progress update: percent done, speed and a finished flag. All
 * three are set by the caller with no range checks, so the documented ranges hold only if the
 * producer keeps them.
 */
package com.talmetor.jky.beans;

/**
 * 下载进度
 */
public class MyProgressInfoBean {
    /**
     * 已下载的百分比 0-100
     */
    private int percent;
    /**
     * 下载速度（字节/秒）
     */
    private long speed;
    private boolean finish;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
