/*
 * Identifies one running vehicle on a shuttle line by plate number and terminal id, both read-only
 * here.
 */
package com.talmetor.jky.beans.bus_track;

/**
 * 班车路线上正在运行的车辆
 */
public class BusLineDetallBean {
    private String licensePlateNum;
    /**
     * 车载终端 id（查询车辆实时位置）
     */
    private String terminalId;

    public String getLicensePlateNum() {
        return licensePlateNum;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
