/*
 * Holds the detail reply for one media contact as a single read-only MediaBean. No constructor or
 * setter fills the fields, so any of them may be null.
 */
package com.selrotix.infoport.guide.model;

/**
 * Reply of mediaBookById: one media contact.
 */
public class MediaBookDetailModel {

    private MediaBean media;

    public MediaBean getMedia() {
        return media;
    }

    /**
     * Five plain strings with getters only. No field is derived from another.
     */
    public static class MediaBean {

        private String img;
        private String mediaName;
        private String name;
        private String phone;
        private String remarks;

        public String getImg() {
            return img;
        }

        public String getMediaName() {
            return mediaName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
