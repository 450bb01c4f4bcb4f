/*
 * Wraps one question string; getQuest returns empty text instead of null.
 */
package com.talmetor.jky.beans;

public class ChatReplyRequest {

    private String quest; // 提问

    public String getQuest() {
        return quest == null? "": quest;
    }

    public void setQuest(String quest) {
        this.quest = quest;
    }
}
