/*
 * Holds one page of notifications as a list of entries, each wrapping the notification content it
 * refers to. An entry keeps its own id and read count apart from the content's id. Only the read
 * count can be changed, so a caller can update it in place without replacing the entry.
 */
package com.talmetor.jky.beans;

import java.util.List;

/**
 * 一页消息通知
 */
public class NotificationsBean {
    /**
     * Null if the page data had no list, so callers that iterate it need a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * 已读次数
         */
        private int readNum;
        private NotificationBean notification;

        public String getId() {
            return id;
        }

        public int getReadNum() {
            return readNum;
        }

        /**
         * Sets the count directly with no increment or bounds; the caller decides the new value.
         */
        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public NotificationBean getNotification() {
            return notification;
        }

        /**
         * The notification content itself: title, body, link, release time, cover image and
         * source, all read-only strings.
         */
        public static class NotificationBean {
            private String id;
            private String title;
            private String content;
            private String contentUrl;
            private String releaseTime;
            private String coverImage;
            private String source;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getSource() {
                return source;
            }
        }
    }
}
