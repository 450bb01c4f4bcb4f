/*
 * Serves as one row of a grouped album list: either a media item or a date header, told apart by
 * type. getItemType hands type to the multi-type adapter so it can pick a layout. The only public
 * constructor builds a row from a date and a type, so media rows get their other fields from
 * outside or from a Parcel. isCheck and isEdit are local UI state, and both are carried through
 * parcelling so selection and edit mode survive being passed between screens.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 风采（我的相册）：按日期分组的图片 / 视频，每组前有一个日期标题项（type 1）
 */
public class MomentsStyleListBean implements Parcelable, MultiItemEntity {
    private String id;
    private String mediaName;
    private String mediaUrl;
    /**
     * "1" 图片，其他为视频
     */
    private String mediaType;
    private String coverUrl;
    private String createDate;
    /**
     * 视频时长
     */
    private String timeLong;
    /**
     * 0 图片/视频，1 日期标题
     */
    private int type;
    /**
     * 编辑时是否选中（本地状态）
     */
    private boolean isCheck;
    /**
     * 是否处于编辑状态（本地状态）
     */
    private boolean isEdit;

    public String getId() {
        return id;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * A header built as new MomentsStyleListBean(date, 1) has every media field null, so code that
     * reads mediaUrl or coverUrl should check the type first.
     */
    public MomentsStyleListBean(String createDate, int type) {
        this.createDate = createDate;
        this.type = type;
    }

    /**
     * Read order matches writeToParcel: seven strings, then the int type, then the two flag bytes.
     */
    protected MomentsStyleListBean(Parcel in) {
        this.id = in.readString();
        this.mediaName = in.readString();
        this.mediaUrl = in.readString();
        this.mediaType = in.readString();
        this.coverUrl = in.readString();
        this.createDate = in.readString();
        this.timeLong = in.readString();
        this.type = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        this.isCheck = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.mediaType);
        dest.writeString(this.coverUrl);
        dest.writeString(this.createDate);
        dest.writeString(this.timeLong);
        dest.writeInt(this.type);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MomentsStyleListBean> CREATOR = new Creator<MomentsStyleListBean>() {
        @Override
        public MomentsStyleListBean createFromParcel(Parcel source) {
            return new MomentsStyleListBean(source);
        }

        @Override
        public MomentsStyleListBean[] newArray(int size) {
            return new MomentsStyleListBean[size];
        }
    };
}
