/*
 * Result of toggling a favorite on a question: status -1 means removed, any other value means
 * favorited.
 */
package com.talmetor.jky.beans.question;

/**
 * 收藏 / 取消收藏问题的结果
 */
public class CollectionBean {
    /**
     * -1 已取消收藏，其他为已收藏
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
