/*
 * Extends the shared interaction record with an answer count, likes, a title, a MediaDTO profile
 * and a label list, and extends its parcel layout: the base fields are written and read first by
 * the superclass, then this class appends its own five values in a fixed order.
 */
package com.talmetor.jky.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InterQuestionDTO extends InteractionDTO {

    private int answerNum;
    public String likesNumber;
    public MediaDTO customerProfile;
    public String title;
    public List<String> labelsList;

	public int getAnswerNum() {
		return answerNum;
	}

	public void setAnswerNum(int answerNum) {
		this.answerNum = answerNum;
	}

	public String getLikesNumber() {
		return likesNumber;
	}

	public void setLikesNumber(String likesNumber) {
		this.likesNumber = likesNumber;
	}

	public MediaDTO getCustomerProfile() {
		return customerProfile;
	}

	public void setCustomerProfile(MediaDTO customerProfile) {
		this.customerProfile = customerProfile;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<String> getLabelsList() {
		return labelsList;
	}

	public void setLabelsList(List<String> labelsList) {
		this.labelsList = labelsList;
	}

	public InterQuestionDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run first, because the Parcel constructor calls super(in) before reading its own
        // fields; the subclass values follow the base values in the stream.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.answerNum);
        dest.writeString(this.likesNumber);
        dest.writeString(this.title);
        // Written through Java serialization rather than as a Parcelable, so MediaDTO must be
        // Serializable and is cast back on read.
        dest.writeSerializable(this.customerProfile);
        dest.writeStringList(this.labelsList);
    }

    protected InterQuestionDTO(Parcel in) {
        super(in);
        this.answerNum = in.readInt();
        this.likesNumber = in.readString();
        this.title = in.readString();
        this.customerProfile = (MediaDTO) in.readSerializable();
        this.labelsList = in.createStringArrayList();
    }

    /**
     * Builds InterQuestionDTO instances through the Parcel constructor, so the unpacked object
     * keeps the subclass fields rather than only the base ones.
     */
    public static final Parcelable.Creator<InterQuestionDTO> CREATOR = new Parcelable.Creator<InterQuestionDTO>() {
        @Override
        public InterQuestionDTO createFromParcel(Parcel source) {
            return new InterQuestionDTO(source);
        }

        @Override
        public InterQuestionDTO[] newArray(int size) {
            return new InterQuestionDTO[size];
        }
    };
}
