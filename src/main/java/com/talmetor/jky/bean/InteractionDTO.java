/*
 * Holds ids, a name, content, two boolean states, a label list and a time string, and makes them
 * Parcelable. writeToParcel and the protected Parcel constructor must move the eight values in the
 * same order, and subclasses rely on that constructor consuming exactly these values before they
 * read their own.
 */
package com.talmetor.jky.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问答、交流对象
 */
public class InteractionDTO implements Parcelable {
	
	private String pk;
	private String customerUid;
	private String name;
	private String content;
	private boolean status;
	
	private boolean isLiked;
	private List<String> customerlabels;
	private String timeStr;
	
	public List<String> getCustomerlabels() {
		return customerlabels;
	}
	public void setCustomerlabels(List<String> customerlabels) {
		this.customerlabels = customerlabels;
	}
	public boolean isLiked() {
		return isLiked;
	}
	public void setLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}
	public String getTimeStr() {
		return timeStr;
	}
	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}
	public String getPk() {
		return pk;
	}
	public void setPk(String pk) {
		this.pk = pk;
	}
	public String getCustomerUid() {
		return customerUid;
	}
	public void setCustomerUid(String customerUid) {
		this.customerUid = customerUid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}

    public InteractionDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pk);
        dest.writeString(this.customerUid);
        dest.writeString(this.name);
        dest.writeString(this.content);
        // Booleans go through the parcel as one byte each, 1 for true and 0 for false; the reader
        // treats any nonzero byte as true.
        dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
        // A null list is written as a length of -1 and read back as null by createStringArrayList,
        // so null and empty lists stay distinct.
        dest.writeStringList(this.customerlabels);
        dest.writeString(this.timeStr);
        // status is declared before isLiked but written last; the read side mirrors this write
        // order, not the declaration order.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    protected InteractionDTO(Parcel in) {
        this.pk = in.readString();
        this.customerUid = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.isLiked = in.readByte() != 0;
        this.customerlabels = in.createStringArrayList();
        this.timeStr = in.readString();
        this.status = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InteractionDTO> CREATOR = new Parcelable.Creator<InteractionDTO>() {
        @Override
        public InteractionDTO createFromParcel(Parcel source) {
            return new InteractionDTO(source);
        }

        @Override
        public InteractionDTO[] newArray(int size) {
            return new InteractionDTO[size];
        }
    };
}
