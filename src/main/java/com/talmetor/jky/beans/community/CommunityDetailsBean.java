/*
 * Holds one post with its author, module, text, pictures and like state, together with its
 * comments. Each comment is a ChildPostsBean with its own author, reply target, like state and
 * animation flag. Apart from the two animation flags, every field is read-only, so like and reply
 * counts cannot be updated on these objects after loading. The post uses showOutAnim, while each
 * comment uses showAnim.
 */
package com.talmetor.jky.beans.community;

import java.util.List;

/**
 * 动态详情和它的评论
 */
public class CommunityDetailsBean {
    private String id;
    private String userId;
    private String moduleId;
    private String moduleName;
    private String content;
    private String realname;
    private String headPortrait;
    private String schoolName;
    private String createTime;
    /**
     * 图片地址，以 "," 分隔（带 x-oss-process 的以 "|" 分隔）
     */
    private String postsPicture;
    /**
     * 我的点赞 id，未点赞时为空
     */
    private String likedId;
    private int likeCount;
    private int replyCount;
    /**
     * 评论
     */
    private List<ChildPostsBean> childPosts;
    /**
     * 是否播放点赞动画（本地状态）
     */
    private boolean showOutAnim;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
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

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returned unsplit, and the caller picks the separator: "|" when the string contains
     * x-oss-process, "," otherwise. For example, "a.jpg,b.jpg" yields two addresses.
     */
    public String getPostsPicture() {
        return postsPicture;
    }

    /**
     * Test for both null and empty before treating the post as liked.
     */
    public String getLikedId() {
        return likedId;
    }

    /**
     * Read-only here: no setter exists, so a like or unlike cannot be reflected on this object.
     */
    public int getLikeCount() {
        return likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    /**
     * Each entry is a separate comment object; the list is returned as held.
     */
    public List<ChildPostsBean> getChildPosts() {
        return childPosts;
    }

    public boolean isShowOutAnim() {
        return showOutAnim;
    }

    /**
     * This is local display state only. Nothing in this class resets it, so it stays true until a
     * caller sets it false.
     */
    public void setShowOutAnim(boolean showOutAnim) {
        this.showOutAnim = showOutAnim;
    }

    /**
     * 一条评论
     */
    public static class ChildPostsBean {
        private String id;
        private String content;
        private String realname;
        private String headPortrait;
        private String schoolName;
        private String createTime;
        /**
         * 被回复人
         */
        private String replyedRealname;
        /**
         * 被回复的内容
         */
        private String replyedContent;
        /**
         * 我的点赞 id，未点赞时为空
         */
        private String likedId;
        private int likeCount;
        private int replyCount;
        /**
         * "1" 官方认证
         */
        private String isOfficialCertification;
        /**
         * 是否播放点赞动画（本地状态）
         */
        private boolean showAnim;

        public String getId() {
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

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Pairs with getReplyedContent; both describe the comment being answered, not this
         * comment's own author.
         */
        public String getReplyedRealname() {
            return replyedRealname;
        }

        public String getReplyedContent() {
            return replyedContent;
        }

        /**
         * As with the post, null or empty means the current user has not liked this comment.
         */
        public String getLikedId() {
            return likedId;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        /**
         * A string flag: compare it with "1". Any other value, including null, means not
         * certified.
         */
        public String getIsOfficialCertification() {
            return isOfficialCertification;
        }

        public boolean isShowAnim() {
            return showAnim;
        }

        /**
         * Independent of the parent's showOutAnim, so each comment row animates on its own.
         */
        public void setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
        }
    }
}
