/*
 * Extends the question model with the user, the time the question was answered wrongly and a count
 * of consecutive right answers. The inherited columns come through the long constructor's super
 * call, and both constructors leave the id non-null: the no-argument one sets 0 and the full one
 * takes a primitive long.
 */
package com.talmetor.jky.ui.exam.db;

/*
* 错题model：题目内容加上用户、时间和答对次数
* 题目内容的列与WenMangTiKu相同，故继承它；id在错题表里是基本类型，未设置时为0
* */
public class WenMangTiKuError extends WenMangTiKu {
    private String userId;//用户id
    private String time;//做错的时间
    private int makeRightNum;//连续答对的次数

    public WenMangTiKuError() {
        // Without this the inherited Long id would be null; example: new
        // WenMangTiKuError().getId() returns 0.
        setId(0L);
    }

    public WenMangTiKuError(long id, String ask_img, String explain_, long questionId, String question, String mediaContent, int content_type, int subject, int culture, int false_num, String free, String optionA, String optionB, String optionC, String optionD, String answer, String key_words, int list, String movie_url, String audio_url, String title, int mediaType, int optionType, String type_, String chapterId, String difficulty, String idNumber, String label_, String mediaHeight, String mediaWidth, String optionE, String optionF, String optionG, String optionH, String falseCount, String trueCount, String wrongRate, String cityId, String cityName, String typeTiku, String userId, String time, int makeRightNum) {
        // The primitive id is boxed on the way into the parent's Long field, and every other
        // argument must stay in the parent's order.
        super(id, ask_img, explain_, questionId, question, mediaContent, content_type, subject, culture, false_num, free, optionA, optionB, optionC, optionD, answer, key_words, list, movie_url, audio_url, title, mediaType, optionType, type_, chapterId, difficulty, idNumber, label_, mediaHeight, mediaWidth, optionE, optionF, optionG, optionH, falseCount, trueCount, wrongRate, cityId, cityName, typeTiku);
        this.userId = userId;
        this.time = time;
        this.makeRightNum = makeRightNum;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMakeRightNum() {
        return this.makeRightNum;
    }

    public void setMakeRightNum(int makeRightNum) {
        this.makeRightNum = makeRightNum;
    }
}
