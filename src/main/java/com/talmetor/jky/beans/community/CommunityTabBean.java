/*
 * Carries one community module's name and its first page of posts as a three-level Parcelable:
 * tab, then page, then a list of ListBean posts. Writing a tab writes the name and then the nested
 * page, the page writes its typed list, and each post writes its fifteen fields. Reading walks the
 * same path through the CREATOR at each level, so write and read orders must stay aligned at all
 * three levels. Unlike the detail view, each post has setters for like id, like count, reply count
 * and animation flag, so a list can be updated in place.
 */
package com.talmetor.jky.beans.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 社区首页一个模块及其第一页动态
 */
public class CommunityTabBean implements Parcelable {
    private String name;
    /**
     * CommunityTabLoadMoreBean uses the same ListBean type, so further pages can be appended to
     * this page's list.
     */
    private CommunityPostsPageBean communityPostsPage;

    public String getName() {
        return name;
    }

    public CommunityPostsPageBean getCommunityPostsPage() {
        return communityPostsPage;
    }

    /**
     * Wraps one page of posts. Only the list is stored, with no paging position beside it.
     */
    public static class CommunityPostsPageBean implements Parcelable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条动态
         */
        public static class ListBean implements Parcelable {
            private int id;
            private String content;
            private String realname;
            private String headPortrait;
            private String schoolName;
            private String moduleName;
            private String createTime;
            /**
             * 图片地址，以 "," 分隔（带 x-oss-process 的以 "|" 分隔）
             */
            private String postsPicture;
            /**
             * 压缩图地址，分隔同 postsPicture
             */
            private String postsConstringentPicture;
            /**
             * 我的点赞 id，未点赞时为空
             */
            private String likedId;
            private int likeCount;
            private int replyCount;
            /**
             * "1" 置顶
             */
            private String isStick;
            /**
             * "1" 官方认证
             */
            private String isOfficialCertification;
            /**
             * 是否播放点赞动画（本地状态）
             */
            private boolean showAnim;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getRealname() {
                return realname;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getModuleName() {
                return moduleName;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Unsplit string: callers split on "|" when it contains x-oss-process and on ","
             * otherwise.
             */
            public String getPostsPicture() {
                return postsPicture;
            }

            /**
             * Split with the same rule as getPostsPicture.
             */
            public String getPostsConstringentPicture() {
                return postsConstringentPicture;
            }

            public String getLikedId() {
                return likedId;
            }

            /**
             * A non-empty id marks the post as liked and null or empty marks it unliked.
             * setLikeCount is not called from here, so the count must be updated separately.
             */
            public void setLikedId(String likedId) {
                this.likedId = likedId;
            }

            public int getLikeCount() {
                return likeCount;
            }

            /**
             * A plain assignment with no bounds check. For example, unliking at a count of 0 and
             * passing likeCount - 1 stores -1.
             */
            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getReplyCount() {
                return replyCount;
            }

            /**
             * Also unchecked; the caller keeps it consistent with any comments it adds or removes.
             */
            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            /**
             * Compare with "1" as a string; null or any other value means not pinned.
             */
            public String getIsStick() {
                return isStick;
            }

            public String getIsOfficialCertification() {
                return isOfficialCertification;
            }

            public boolean isShowAnim() {
                return showAnim;
            }

            /**
             * Parcelled as one byte, so a post passed to another screen keeps its animation flag.
             */
            public void setShowAnim(boolean showAnim) {
                this.showAnim = showAnim;
            }

            public ListBean() {
            }

            /**
             * Reads the fifteen fields in the same order writeToParcel writes them: id, content,
             * the author fields, module, time, both picture strings, like id, the two counts, the
             * two flags, and finally the animation byte.
             */
            protected ListBean(Parcel in) {
                this.id = in.readInt();
                this.content = in.readString();
                this.realname = in.readString();
                this.headPortrait = in.readString();
                this.schoolName = in.readString();
                this.moduleName = in.readString();
                this.createTime = in.readString();
                this.postsPicture = in.readString();
                this.postsConstringentPicture = in.readString();
                this.likedId = in.readString();
                this.likeCount = in.readInt();
                this.replyCount = in.readInt();
                this.isStick = in.readString();
                this.isOfficialCertification = in.readString();
                // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
                this.showAnim = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.content);
                dest.writeString(this.realname);
                dest.writeString(this.headPortrait);
                dest.writeString(this.schoolName);
                dest.writeString(this.moduleName);
                dest.writeString(this.createTime);
                dest.writeString(this.postsPicture);
                dest.writeString(this.postsConstringentPicture);
                dest.writeString(this.likedId);
                dest.writeInt(this.likeCount);
                dest.writeInt(this.replyCount);
                dest.writeString(this.isStick);
                dest.writeString(this.isOfficialCertification);
                dest.writeByte(this.showAnim ? (byte) 1 : (byte) 0);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by createTypedArrayList in the page's Parcel constructor to rebuild each post.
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

        public CommunityPostsPageBean() {
        }

        protected CommunityPostsPageBean(Parcel in) {
            // Rebuilds the list with ListBean.CREATOR. A null list written by writeTypedList comes
            // back as null rather than empty.
            this.list = in.createTypedArrayList(ListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes a count followed by each post, or a null marker, which createTypedArrayList
            // reverses on the way back in.
            dest.writeTypedList(this.list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CommunityPostsPageBean> CREATOR = new Creator<CommunityPostsPageBean>() {
            @Override
            public CommunityPostsPageBean createFromParcel(Parcel source) {
                return new CommunityPostsPageBean(source);
            }

            @Override
            public CommunityPostsPageBean[] newArray(int size) {
                return new CommunityPostsPageBean[size];
            }
        };
    }

    public CommunityTabBean() {
    }

    protected CommunityTabBean(Parcel in) {
        this.name = in.readString();
        // The class loader of CommunityPostsPageBean lets readParcelable locate its CREATOR. A
        // null page survives, because writeParcelable records null.
        this.communityPostsPage = in.readParcelable(CommunityPostsPageBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Passes the flags through, so the nested page and its posts are written under the same
        // flags as the tab.
        dest.writeParcelable(this.communityPostsPage, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommunityTabBean> CREATOR = new Creator<CommunityTabBean>() {
        @Override
        public CommunityTabBean createFromParcel(Parcel source) {
            return new CommunityTabBean(source);
        }

        @Override
        public CommunityTabBean[] newArray(int size) {
            return new CommunityTabBean[size];
        }
    };
}
