// Stand-in for the Aliyun player SDK: player error codes.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_LOADING_TIMEOUT
}
