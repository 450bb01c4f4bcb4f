/*
 * Models a logged-in user: account fields and the token at the top level, plus a nested student
 * profile and a nested school record. All three classes implement Parcelable so the whole tree can
 * travel in an Intent or Bundle. Each class writes its strings in declaration order, and its
 * Parcel constructor reads them back in exactly that order. The outer bean nests the two inner
 * beans with writeParcelable and readParcelable, so unmarshalling relies on their CREATOR fields
 * and class loaders. Only some fields have setters; the rest are filled only when the bean is
 * built from data or from a Parcel.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录 / 用户信息：令牌、学员信息（info）和所属驾校（school）。整体以 JSON 缓存在 "user_info"。
 */
public class LoginBean implements Parcelable {
    private String id;
    private String uid;
    private String username;
    /**
     * Session token. setToken lets it be replaced in place without rebuilding the rest of the
     * bean.
     */
    private String token;
    private String dataMsg;
    private String toastMsg;
    private String age;
    private String constellation;
    private String domicile;
    /**
     * May be null. writeParcelable writes a null marker and readParcelable then returns null, so a
     * missing profile or school survives a parcel round trip.
     */
    private InfoBean info;
    private SchoolBean school;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDataMsg() {
        return dataMsg;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public InfoBean getInfo() {
        return info;
    }

    public SchoolBean getSchool() {
        return school;
    }

    /**
     * 学员信息
     */
    public static class InfoBean implements Parcelable {
        /**
         * InfoBean is parcelled as 21 strings in a fixed order. Adding a field means adding it at
         * the same position in both the Parcel constructor and writeToParcel.
         */
        private String id;
        private String userId;
        private String studentId;
        private String realname;
        private String nickname;
        private String image;
        private String mobile;
        private String gender;
        private String signature;
        private String cardNo;
        private String subject;
        private String vehicleType;
        private String licenseType;
        private String productId;
        private String proName;
        private String bindingType;
        private String trainingStage;
        private String source;
        private String applyDate;
        private String agentCode;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getRealname() {
            return realname;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Only nickname, image, gender, signature, cardNo and vehicleType have setters; every
         * other profile field is read-only after the bean is built.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMobile() {
            return mobile;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getSubject() {
            return subject;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getLicenseType() {
            return licenseType;
        }

        public String getProductId() {
            return productId;
        }

        public String getProName() {
            return proName;
        }

        public String getBindingType() {
            return bindingType;
        }

        public String getTrainingStage() {
            return trainingStage;
        }

        public String getSource() {
            return source;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Leaves every field null until they are filled from outside.
         */
        public InfoBean() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them. Parcel strings carry no names,
         * so a mismatch would silently shift every later value into the wrong field.
         */
        protected InfoBean(Parcel in) {
            this.id = in.readString();
            this.userId = in.readString();
            this.studentId = in.readString();
            this.realname = in.readString();
            this.nickname = in.readString();
            this.image = in.readString();
            this.mobile = in.readString();
            this.gender = in.readString();
            this.signature = in.readString();
            this.cardNo = in.readString();
            this.subject = in.readString();
            this.vehicleType = in.readString();
            this.licenseType = in.readString();
            this.productId = in.readString();
            this.proName = in.readString();
            this.bindingType = in.readString();
            this.trainingStage = in.readString();
            this.source = in.readString();
            this.applyDate = in.readString();
            this.agentCode = in.readString();
            this.createTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.userId);
            dest.writeString(this.studentId);
            dest.writeString(this.realname);
            dest.writeString(this.nickname);
            dest.writeString(this.image);
            dest.writeString(this.mobile);
            dest.writeString(this.gender);
            dest.writeString(this.signature);
            dest.writeString(this.cardNo);
            dest.writeString(this.subject);
            dest.writeString(this.vehicleType);
            dest.writeString(this.licenseType);
            dest.writeString(this.productId);
            dest.writeString(this.proName);
            dest.writeString(this.bindingType);
            dest.writeString(this.trainingStage);
            dest.writeString(this.source);
            dest.writeString(this.applyDate);
            dest.writeString(this.agentCode);
            dest.writeString(this.createTime);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no special objects such as file descriptors.
            return 0;
        }

        /**
         * Parcelable requires a static field named CREATOR. Android looks it up by name when
         * unmarshalling, and LoginBean's readParcelable for info depends on it.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcel array reading
                // expects.
                return new InfoBean[size];
            }
        };
    }

    /**
     * 所属驾校
     */
    public static class SchoolBean implements Parcelable {
        /**
         * SchoolBean is parcelled as seven strings in declaration order. Only code and name can be
         * changed after construction.
         */
        private String id;
        private String code;
        private String name;
        private String robotCode;
        /**
         * Kept as the string that was received; no conversion to a boolean happens here.
         */
        private String isUsedCenterControl;
        private String queryTrackType;
        private String passengerNotice;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRobotCode() {
            return robotCode;
        }

        public String getIsUsedCenterControl() {
            return isUsedCenterControl;
        }

        public String getQueryTrackType() {
            return queryTrackType;
        }

        public String getPassengerNotice() {
            return passengerNotice;
        }

        public SchoolBean() {
        }

        /**
         * Reads in the same order writeToParcel writes: id, code, name, robotCode,
         * isUsedCenterControl, queryTrackType, passengerNotice.
         */
        protected SchoolBean(Parcel in) {
            this.id = in.readString();
            this.code = in.readString();
            this.name = in.readString();
            this.robotCode = in.readString();
            this.isUsedCenterControl = in.readString();
            this.queryTrackType = in.readString();
            this.passengerNotice = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.robotCode);
            dest.writeString(this.isUsedCenterControl);
            dest.writeString(this.queryTrackType);
            dest.writeString(this.passengerNotice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by name when LoginBean's readParcelable rebuilds the school field.
         */
        public static final Creator<SchoolBean> CREATOR = new Creator<SchoolBean>() {
            @Override
            public SchoolBean createFromParcel(Parcel source) {
                return new SchoolBean(source);
            }

            @Override
            public SchoolBean[] newArray(int size) {
                return new SchoolBean[size];
            }
        };
    }

    /**
     * All fields, including info and school, start null.
     */
    public LoginBean() {
    }

    /**
     * Reads the nine strings first and then the two nested beans, mirroring writeToParcel. The
     * class loaders let readParcelable resolve InfoBean and SchoolBean and reach their CREATOR
     * fields.
     */
    protected LoginBean(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.username = in.readString();
        this.token = in.readString();
        this.dataMsg = in.readString();
        this.toastMsg = in.readString();
        this.age = in.readString();
        this.constellation = in.readString();
        this.domicile = in.readString();
        this.info = in.readParcelable(InfoBean.class.getClassLoader());
        this.school = in.readParcelable(SchoolBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.token);
        dest.writeString(this.dataMsg);
        dest.writeString(this.toastMsg);
        dest.writeString(this.age);
        dest.writeString(this.constellation);
        dest.writeString(this.domicile);
        // writeParcelable writes each nested bean's class name before its fields so the reader can
        // pick the right CREATOR. A null bean writes only a null marker.
        dest.writeParcelable(this.info, flags);
        dest.writeParcelable(this.school, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The entry point Android uses to rebuild a LoginBean passed through an Intent or Bundle.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
