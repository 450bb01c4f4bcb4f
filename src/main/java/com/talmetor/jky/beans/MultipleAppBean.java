/*
 * Holds the outcome of booking several lessons at once: used and remaining class hours as strings,
 * plus one result entry per lesson. Each entry has a status string and, nested inside it, the
 * coach, date and training details. All three levels are Parcelable. The list is parcelled with
 * writeTypedList and rebuilt with createTypedArrayList through ListBean.CREATOR, and each entry
 * nests its details with writeParcelable. No field has a setter, so instances are filled from
 * outside or from a Parcel.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 多节课一起预约的结果：学时和每节课的预约结果
 */
public class MultipleAppBean implements Parcelable {
    /**
     * Both hour values are strings; no arithmetic or consistency check between them happens here.
     */
    private String usedClassHour;
    private String surplusClassHour;
    private List<ListBean> list;

    public String getUsedClassHour() {
        return usedClassHour;
    }

    public String getSurplusClassHour() {
        return surplusClassHour;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One lesson's booking result. returnValue may be null, and the writeParcelable and
     * readParcelable pair carries that as a null marker.
     */
    public static class ListBean implements Parcelable {
        /**
         * "Success" / "Failed"
         */
        private String status;
        private ReturnValueBean returnValue;

        public String getStatus() {
            return status;
        }

        public ReturnValueBean getReturnValue() {
            return returnValue;
        }

        /**
         * Lesson details for one result, parcelled as three strings in the order coachName,
         * trainDate, trainInformation.
         */
        public static class ReturnValueBean implements Parcelable {
            private String coachName;
            private String trainDate;
            private String trainInformation;

            public String getCoachName() {
                return coachName;
            }

            public String getTrainDate() {
                return trainDate;
            }

            public String getTrainInformation() {
                return trainInformation;
            }

            public ReturnValueBean() {
            }

            protected ReturnValueBean(Parcel in) {
                this.coachName = in.readString();
                this.trainDate = in.readString();
                this.trainInformation = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.coachName);
                dest.writeString(this.trainDate);
                dest.writeString(this.trainInformation);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ReturnValueBean> CREATOR = new Creator<ReturnValueBean>() {
                @Override
                public ReturnValueBean createFromParcel(Parcel source) {
                    return new ReturnValueBean(source);
                }

                @Override
                public ReturnValueBean[] newArray(int size) {
                    return new ReturnValueBean[size];
                }
            };
        }

        public ListBean() {
        }

        /**
         * Reads status and then returnValue, the same order writeToParcel writes them.
         */
        protected ListBean(Parcel in) {
            this.status = in.readString();
            this.returnValue = in.readParcelable(ReturnValueBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeParcelable(this.returnValue, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

    public MultipleAppBean() {
    }

    /**
     * createTypedArrayList reads a count and then one entry per item. A null list is written as -1
     * and comes back as null, so null is not turned into an empty list.
     */
    protected MultipleAppBean(Parcel in) {
        this.usedClassHour = in.readString();
        this.surplusClassHour = in.readString();
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.usedClassHour);
        dest.writeString(this.surplusClassHour);
        // writeTypedList writes each entry's fields without its class name. The reader must
        // therefore be told the type, which it gets from ListBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultipleAppBean> CREATOR = new Creator<MultipleAppBean>() {
        @Override
        public MultipleAppBean createFromParcel(Parcel source) {
            return new MultipleAppBean(source);
        }

        @Override
        public MultipleAppBean[] newArray(int size) {
            return new MultipleAppBean[size];
        }
    };
}
