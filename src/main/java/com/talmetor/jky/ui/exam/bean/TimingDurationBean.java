/*
 * Models a response with status, msg and code strings plus a ReturnValueBean. That bean holds a
 * total practice time and a list of TheoryTimeListBean entries, each with three int counters. All
 * three classes are Parcelable and are parcelled top down. The outer bean writes the return value
 * with writeParcelable, and ReturnValueBean writes its list with writeTypedList. On the way back,
 * readParcelable and createTypedArrayList rebuild them through the matching CREATOR fields. Each
 * class reads fields in exactly the order it writes them, so adding a field means changing both
 * methods of that class together.
 */
package com.talmetor.jky.ui.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TimingDurationBean implements Parcelable {

    private String status;
    private String msg;
    private String code;
    private ReturnValueBean returnValue;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ReturnValueBean getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValueBean returnValue) {
        this.returnValue = returnValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.code);
        // writeParcelable records the class name before the content, and a null returnValue is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.returnValue, flags);
    }

    public TimingDurationBean() {
    }

    protected TimingDurationBean(Parcel in) {
        this.status = in.readString();
        this.msg = in.readString();
        this.code = in.readString();
        // The class loader lets the parcel resolve the nested class name written by
        // writeParcelable.
        this.returnValue = in.readParcelable(ReturnValueBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TimingDurationBean> CREATOR = new Parcelable.Creator<TimingDurationBean>() {
        @Override
        public TimingDurationBean createFromParcel(Parcel source) {
            return new TimingDurationBean(source);
        }

        @Override
        public TimingDurationBean[] newArray(int size) {
            return new TimingDurationBean[size];
        }
    };

    public static class ReturnValueBean implements Parcelable {

        /**
         * Plain int that defaults to 0 when absent.
         */
        private int practiceTimeTotal;
        private List<TheoryTimeListBean> theoryTimeList;

        public int getPracticeTimeTotal() {
            return practiceTimeTotal;
        }

        public void setPracticeTimeTotal(int practiceTimeTotal) {
            this.practiceTimeTotal = practiceTimeTotal;
        }

        public List<TheoryTimeListBean> getTheoryTimeList() {
            return theoryTimeList;
        }

        public void setTheoryTimeList(List<TheoryTimeListBean> theoryTimeList) {
            this.theoryTimeList = theoryTimeList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeInt(this.practiceTimeTotal);
            // A null list is written as length -1 and rebuilt as null; an empty list comes back as
            // an empty ArrayList.
            dest.writeTypedList(this.theoryTimeList);
        }

        public ReturnValueBean() {
        }

        protected ReturnValueBean(Parcel in) {

            this.practiceTimeTotal = in.readInt();
            // Uses TheoryTimeListBean.CREATOR to rebuild each element in the order the list was
            // written.
            this.theoryTimeList = in.createTypedArrayList(TheoryTimeListBean.CREATOR);
        }

        public static final Parcelable.Creator<ReturnValueBean> CREATOR = new Parcelable.Creator<ReturnValueBean>() {
            @Override
            public ReturnValueBean createFromParcel(Parcel source) {
                return new ReturnValueBean(source);
            }

            @Override
            public ReturnValueBean[] newArray(int size) {
                return new ReturnValueBean[size];
            }
        };

        /**
         * Holds the per-subject counters that make up one element of theoryTimeList.
         */
        public static class TheoryTimeListBean implements Parcelable {
            private int theoryItem;             //科目
            private int practiceTime;           //练习时间
            private int practiceNum;            //练习题量

            public int getTheoryItem() {
                return theoryItem;
            }

            public void setTheoryItem(int theoryItem) {
                this.theoryItem = theoryItem;
            }

            public int getPracticeTime() {
                return practiceTime;
            }

            public void setPracticeTime(int practiceTime) {
                this.practiceTime = practiceTime;
            }

            public int getPracticeNum() {
                return practiceNum;
            }

            public void setPracticeNum(int practiceNum) {
                this.practiceNum = practiceNum;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Three ints in declaration order; the Parcel constructor below must read them in
                // this same order.
                dest.writeInt(this.theoryItem);
                dest.writeInt(this.practiceTime);
                dest.writeInt(this.practiceNum);
            }

            public TheoryTimeListBean() {
            }

            protected TheoryTimeListBean(Parcel in) {
                this.theoryItem = in.readInt();
                this.practiceTime = in.readInt();
                this.practiceNum = in.readInt();
            }

            /**
             * Used by ReturnValueBean's createTypedArrayList to rebuild each element of the list.
             */
            public static final Creator<TheoryTimeListBean> CREATOR = new Creator<TheoryTimeListBean>() {
                @Override
                public TheoryTimeListBean createFromParcel(Parcel source) {
                    return new TheoryTimeListBean(source);
                }

                @Override
                public TheoryTimeListBean[] newArray(int size) {
                    return new TheoryTimeListBean[size];
                }
            };
        }
    }



}
