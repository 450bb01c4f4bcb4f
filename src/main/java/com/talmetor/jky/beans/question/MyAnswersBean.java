/*
 * Carries a summary of the user's answered questions, two counters plus a list of per-question
 * entries, and lets the whole tree travel through Android's Parcel mechanism. Each class writes
 * its fields in a fixed order in writeToParcel and reads them back in the same order in its Parcel
 * constructor, which is reached through its static CREATOR. The outer class hands each list
 * element to the nested class, so the nested CREATOR must exist for the outer one to be rebuilt.
 * The nested String getters never return null, but the outer list getter can.
 */
package com.talmetor.jky.beans.question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyAnswersBean implements Parcelable {
    private int totalAnswered;
    private int totalLiked;
    /**
     * May be null, and getQuestionList returns it as is. A null list survives a parcel round trip
     * as null because writeTypedList and createTypedArrayList both handle that case.
     */
    private List<QuestionListBean> questionList;

    public int getTotalAnswered() {
        return totalAnswered;
    }

    public void setTotalAnswered(int totalAnswered) {
        this.totalAnswered = totalAnswered;
    }

    public int getTotalLiked() {
        return totalLiked;
    }

    public void setTotalLiked(int totalLiked) {
        this.totalLiked = totalLiked;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is totalAnswered, totalLiked, then the list. The Parcel constructor reads in
        // exactly this order, so adding or reordering a field here without the same change there
        // shifts every later value.
        dest.writeInt(this.totalAnswered);
        dest.writeInt(this.totalLiked);
        // Each element is flattened by QuestionListBean.writeToParcel.
        dest.writeTypedList(this.questionList);
    }

    public MyAnswersBean() {
    }

    /**
     * Called by CREATOR when Android rebuilds the object from a parcel.
     */
    protected MyAnswersBean(Parcel in) {
        this.totalAnswered = in.readInt();
        this.totalLiked = in.readInt();
        // Needs QuestionListBean.CREATOR to rebuild each element. The list comes back as a new
        // ArrayList of new objects, not the instance that was written.
        this.questionList = in.createTypedArrayList(QuestionListBean.CREATOR);
    }

    /**
     * Android looks up this static field by the exact name CREATOR when unparcelling, so it must
     * stay public, static and named this way.
     */
    public static final Parcelable.Creator<MyAnswersBean> CREATOR = new Parcelable.Creator<MyAnswersBean>() {
        @Override
        public MyAnswersBean createFromParcel(Parcel source) {
            return new MyAnswersBean(source);
        }

        @Override
        public MyAnswersBean[] newArray(int size) {
            return new MyAnswersBean[size];
        }
    };

    /**
     * One answered question. Its String fields may hold null internally, while their getters
     * substitute a fallback.
     */
    public static class QuestionListBean implements Parcelable {
        private int id;
        private String createTime;
        private String schoolName;
        private int userId;
        private String questionTitle;
        private String realname;
        private String headPortrait;
        private int answerCount;
        private String myAnswer;
        private String questionPicture;
        private String description;
        private String collectionId;

        public String getCollectionId() {
            return collectionId == null ? "" : collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSchoolName() {
            return schoolName == null ? "" : schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getQuestionTitle() {
            return questionTitle == null ? "" : questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getRealname() {
            // Unlike the other String getters, a missing name falls back to a fixed non-empty
            // display label rather than an empty string.
            return realname == null ? "匿名用户" : realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadPortrait() {
            return headPortrait == null ? "" : headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public String getMyAnswer() {
            return myAnswer == null ? "" : myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }

        public String getQuestionPicture() {
            return questionPicture == null ? "" : questionPicture;
        }

        public void setQuestionPicture(String questionPicture) {
            this.questionPicture = questionPicture;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public QuestionListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.createTime);
            dest.writeString(this.schoolName);
            dest.writeInt(this.userId);
            dest.writeString(this.questionTitle);
            dest.writeString(this.realname);
            dest.writeString(this.headPortrait);
            dest.writeInt(this.answerCount);
            dest.writeString(this.myAnswer);
            dest.writeString(this.questionPicture);
            dest.writeString(this.description);
            dest.writeString(this.collectionId);
        }

        protected QuestionListBean(Parcel in) {
            // Mirrors writeToParcel field for field. Each readInt and readString must line up with
            // the matching writeInt and writeString position, or values land in the wrong fields.
            this.id = in.readInt();
            this.createTime = in.readString();
            this.schoolName = in.readString();
            this.userId = in.readInt();
            this.questionTitle = in.readString();
            this.realname = in.readString();
            this.headPortrait = in.readString();
            this.answerCount = in.readInt();
            this.myAnswer = in.readString();
            this.questionPicture = in.readString();
            this.description = in.readString();
            this.collectionId = in.readString();
        }

        public static final Parcelable.Creator<QuestionListBean> CREATOR = new Parcelable.Creator<QuestionListBean>() {
            @Override
            public QuestionListBean createFromParcel(Parcel source) {
                return new QuestionListBean(source);
            }

            @Override
            public QuestionListBean[] newArray(int size) {
                return new QuestionListBean[size];
            }
        };
    }
}
