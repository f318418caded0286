/*
 * Holds the newsInfo reply: one nested bean with the item's id, title, creation date, body and
 * collect status, all as strings.
 */
package com.selrotix.infoport.home.model;

/**
 * Reply of newsInfo: a news item; status "0" means the user has collected it.
 */
public class NewsDetailMode {

    private NewsInfoBean newsInfo;

    public NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public static class NewsInfoBean {

        private String id;
        private String title;
        /**
         * Creation date kept as text, not parsed.
         */
        private String createDate;
        /**
         * Body content kept exactly as received.
         */
        private String detail;
        private String status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDetail() {
            return detail;
        }

        public String getStatus() {
            return status;
        }
    }
}
