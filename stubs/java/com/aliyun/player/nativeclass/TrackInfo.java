// Stand-in for the Aliyun player SDK: a stream track (video, audio or subtitle).
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
