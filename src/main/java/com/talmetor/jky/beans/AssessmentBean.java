/*
 * Read-only assessment result: a title, an overall score kept as a string, and its items. Only the
 * item class is Parcelable, so items can be passed on their own, for example to a detail page,
 * without the outer object.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 毕业评估：总分和五项评估
 */
public class AssessmentBean {
    private String title;
    private String score;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String title;
        private String score;
        private String explain;
        private String introduce;
        /**
         * 选中、未选中时的图标地址
         */
        private String selected;
        private String nor;

        public String getTitle() {
            return title;
        }

        public String getScore() {
            return score;
        }

        public String getExplain() {
            return explain;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getSelected() {
            return selected;
        }

        public String getNor() {
            return nor;
        }

        public ListBean() {
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them. Changing the order in
         * one place but not the other would put values into the wrong fields.
         */
        protected ListBean(Parcel in) {
            this.title = in.readString();
            this.score = in.readString();
            this.explain = in.readString();
            this.introduce = in.readString();
            this.selected = in.readString();
            this.nor = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.score);
            dest.writeString(this.explain);
            dest.writeString(this.introduce);
            dest.writeString(this.selected);
            dest.writeString(this.nor);
        }

        /**
         * Returns 0 because the item carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild items from a Parcel. newArray lets typed
         * arrays be unmarshalled.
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
