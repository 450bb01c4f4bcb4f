/*
 * Read-only holder for one nearby car: its plate, the id and kind of its task, and an int state
 * whose values are not interpreted here.
 */
package com.talmetor.jky.beans;

/**
 * 附近的教练车及其任务
 */
public class NearCarBean {
    private String carPlate;
    private String taskId;
    /**
     * "0" 发车任务，"1" 收车任务
     */
    private String taskAttr;
    private int state;

    public String getCarPlate() {
        return carPlate;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskAttr() {
        return taskAttr;
    }

    public int getState() {
        return state;
    }
}
