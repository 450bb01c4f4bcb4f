/*
 * Read-only frequently missed question with up to four options, type and media codes, media
 * content, answer, wrong rate and voice file address. Only the playing flag can change, so a list
 * can mark which item's audio is playing without touching the question data.
 */
package com.talmetor.jky.beans;

/**
 * 易错题
 */
public class EasyWrongBean {
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * 0 判断 1 单选 2 多选
     */
    private String optionType;
    /**
     * 0 无 1 图片 2 视频
     */
    private String mediaType;
    private String mediaContent;
    private String answer;
    private double wrongRate;
    private String voiceFileUrl;
    /**
     * 是否正在播放语音（本地状态）
     */
    private boolean isPlay;

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaContent() {
        return mediaContent;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Unlike the other fields, which are strings, the wrong rate is a double.
     */
    public double getWrongRate() {
        return wrongRate;
    }

    public String getVoiceFileUrl() {
        return voiceFileUrl;
    }

    public boolean isPlay() {
        return isPlay;
    }

    /**
     * This is the only setter, so the list can switch the playing state of one item on and off.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }
}
