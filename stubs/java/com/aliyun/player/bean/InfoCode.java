// Stand-in for the Aliyun player SDK: kinds of player information.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown(-1),
    AutoPlayStart(2);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
