/*
 * One page of questions, each a ListBean that is also Parcelable so a question can be put into an
 * Intent or Bundle. writeToParcel and the Parcel constructor write and read the same ten fields in
 * the same order, an int, eight strings, then another int, and CREATOR hands that constructor to
 * the framework. Outside parceling, the beans are read-only: every field has only a getter.
 */
package com.talmetor.jky.beans.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一页问答（问题）
 */
public class QuestionsAndAnswersBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个问题
     */
    public static class ListBean implements Parcelable {
        private int id;
        private String questionTitle;
        private String description;
        private String content;
        /**
         * 图片地址，以 "," 分隔
         */
        private String questionPicture;
        private String realname;
        private String schoolName;
        private String createTime;
        /**
         * 我的收藏 id，未收藏时为空或 "-1"
         */
        private String collectionId;
        private int answerCount;

        public int getId() {
            return id;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getContent() {
            return content;
        }

        public String getQuestionPicture() {
            return questionPicture;
        }

        public String getRealname() {
            return realname;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        /**
         * No-argument constructor alongside the Parcel one, so instances can also be built without
         * a parcel.
         */
        public ListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: id, the eight strings from
         * questionTitle to collectionId, then answerCount. Changing the order on one side only
         * would shift every later value into the wrong field or misread an int as a string.
         */
        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.questionTitle = in.readString();
            this.description = in.readString();
            this.content = in.readString();
            this.questionPicture = in.readString();
            this.realname = in.readString();
            this.schoolName = in.readString();
            this.createTime = in.readString();
            this.collectionId = in.readString();
            this.answerCount = in.readInt();
        }

        /**
         * Must mirror the Parcel constructor field for field; a new field has to be added at the
         * same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.questionTitle);
            dest.writeString(this.description);
            dest.writeString(this.content);
            dest.writeString(this.questionPicture);
            dest.writeString(this.realname);
            dest.writeString(this.schoolName);
            dest.writeString(this.createTime);
            dest.writeString(this.collectionId);
            dest.writeInt(this.answerCount);
        }

        /**
         * 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this public static field named CREATOR; the framework looks it up by
         * name to rebuild single beans and arrays.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
