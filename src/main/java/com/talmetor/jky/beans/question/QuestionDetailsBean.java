/*
 * One page of answers to a question, parsed into ListBean rows. The outer bean exposes only the
 * list; each ListBean carries the answer text, comma-separated picture URLs, author details, the
 * current user's like id and the like count. Every answer field has only a getter, except the
 * locally measured text height.
 */
package com.talmetor.jky.beans.question;

import java.util.List;

/**
 * 一个问题的一页回答
 */
public class QuestionDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条回答
     */
    public static class ListBean {
        private int id;
        private String answerContent;
        /**
         * 图片地址，以 "," 分隔
         */
        private String answerPicture;
        private String realname;
        private String headPortrait;
        private String schoolName;
        private String createTime;
        /**
         * 我的点赞 id，未点赞时为空
         */
        private String likedId;
        /**
         * Plain int, so a missing count reads as 0.
         */
        private int likeCount;
        /**
         * 内容折叠为三行时的高度（本地状态）
         */
        private int threeLinsTextViewHeight;

        public int getId() {
            return id;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        /**
         * Split on "," to get each URL; a single picture has no comma at all.
         */
        public String getAnswerPicture() {
            return answerPicture;
        }

        public String getRealname() {
            return realname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLikedId() {
            return likedId;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getThreeLinsTextViewHeight() {
            return threeLinsTextViewHeight;
        }

        /**
         * The only setter in the bean; the height stays 0 until a caller stores a measured value,
         * and no incoming answer field is ever written here.
         */
        public void setThreeLinsTextViewHeight(int threeLinsTextViewHeight) {
            this.threeLinsTextViewHeight = threeLinsTextViewHeight;
        }
    }
}
