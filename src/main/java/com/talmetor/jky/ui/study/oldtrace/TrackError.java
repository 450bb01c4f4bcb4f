/*
 * Parcelable record of one training error, carried between screens as an intent list extra. The
 * error screen sends its task type, task, subtask and operation codes to the server and shows its
 * content, correction cause and count. Every field, the count included, is a String.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackError implements Parcelable {

    private String TRAININGITEM;
    private String OP_CODE;
    private String ERRORCAUSE;
    private String SUBTASK_CODE;
    private String TASK_TYPE;
    private String ERRORCONTENT;
    private String UNITTYPE;
    private String TASK_CODE;
    /**
     * Kept as text; the adapter only adds a suffix to it and does no arithmetic.
     */
    private String ERROR_CNT;
    private String TRAININGUNIT;

    public String getTRAININGITEM() {
        return TRAININGITEM;
    }

    public void setTRAININGITEM(String TRAININGITEM) {
        this.TRAININGITEM = TRAININGITEM;
    }

    public String getOP_CODE() {
        return OP_CODE;
    }

    public void setOP_CODE(String OP_CODE) {
        this.OP_CODE = OP_CODE;
    }

    public String getERRORCAUSE() {
        return ERRORCAUSE;
    }

    public void setERRORCAUSE(String ERRORCAUSE) {
        this.ERRORCAUSE = ERRORCAUSE;
    }

    public String getSUBTASK_CODE() {
        return SUBTASK_CODE;
    }

    public void setSUBTASK_CODE(String SUBTASK_CODE) {
        this.SUBTASK_CODE = SUBTASK_CODE;
    }

    public String getTASK_TYPE() {
        return TASK_TYPE;
    }

    public void setTASK_TYPE(String TASK_TYPE) {
        this.TASK_TYPE = TASK_TYPE;
    }

    public String getERRORCONTENT() {
        return ERRORCONTENT;
    }

    public void setERRORCONTENT(String ERRORCONTENT) {
        this.ERRORCONTENT = ERRORCONTENT;
    }

    public String getUNITTYPE() {
        return UNITTYPE;
    }

    public void setUNITTYPE(String UNITTYPE) {
        this.UNITTYPE = UNITTYPE;
    }

    public String getTASK_CODE() {
        return TASK_CODE;
    }

    public void setTASK_CODE(String TASK_CODE) {
        this.TASK_CODE = TASK_CODE;
    }

    public String getERROR_CNT() {
        return ERROR_CNT;
    }

    public void setERROR_CNT(String ERROR_CNT) {
        this.ERROR_CNT = ERROR_CNT;
    }

    public String getTRAININGUNIT() {
        return TRAININGUNIT;
    }

    public void setTRAININGUNIT(String TRAININGUNIT) {
        this.TRAININGUNIT = TRAININGUNIT;
    }

    /**
     * Returns 0 because the object writes no file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in a fixed order. The Parcel constructor reads them back by position,
     * so adding, removing or reordering a field here must be matched there, or values end up in
     * the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TRAININGITEM);
        dest.writeString(this.OP_CODE);
        dest.writeString(this.ERRORCAUSE);
        dest.writeString(this.SUBTASK_CODE);
        dest.writeString(this.TASK_TYPE);
        dest.writeString(this.ERRORCONTENT);
        dest.writeString(this.UNITTYPE);
        dest.writeString(this.TASK_CODE);
        dest.writeString(this.ERROR_CNT);
        dest.writeString(this.TRAININGUNIT);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; CREATOR calls it to rebuild
     * an instance.
     */
    protected TrackError(Parcel in) {
        this.TRAININGITEM = in.readString();
        this.OP_CODE = in.readString();
        this.ERRORCAUSE = in.readString();
        this.SUBTASK_CODE = in.readString();
        this.TASK_TYPE = in.readString();
        this.ERRORCONTENT = in.readString();
        this.UNITTYPE = in.readString();
        this.TASK_CODE = in.readString();
        this.ERROR_CNT = in.readString();
        this.TRAININGUNIT = in.readString();
    }

    /**
     * Factory that Android's Parcelable mechanism uses to rebuild instances.
     * getParcelableArrayListExtra in the error activity relies on it to recreate each TrackError.
     */
    public static final Parcelable.Creator<TrackError> CREATOR = new Parcelable.Creator<TrackError>() {
        @Override
        public TrackError createFromParcel(Parcel source) {
            return new TrackError(source);
        }

        @Override
        public TrackError[] newArray(int size) {
            return new TrackError[size];
        }
    };
}
