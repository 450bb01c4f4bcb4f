/*
 * Callbacks through which LiveBroadcastPresenter hands each request's result to the view; on
 * failure it passes null to each of them except retrunLiveNum, which a failed count query never
 * calls.
 */
package com.talmetor.jky.ui.live.activity;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.im.ImLiveRoomBean;
import com.talmetor.jky.beans.im.ImRedPacketBean;
import com.talmetor.jky.beans.live.LiveBroadcastBean;
import com.talmetor.jky.beans.live.LiveNumBean;

public interface LiveBroadcastContract extends BaseContract {
    //直播拉流
    void returnLive(LiveBroadcastBean model);

    //返回直播人数
    void retrunLiveNum(LiveNumBean data);

    //返回是否有红包
    void returnIfexistRedPacket(ImRedPacketBean ret);

    //返回直播房间的id
    void returnImLiveRoom(ImLiveRoomBean ret);

    //返回用户抢红包信息
    void returnUserRedPacket(ImRedPacketBean ret);
}
