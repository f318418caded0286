/*
 * Wraps the list of media contacts in one reply. Each row holds an id, a name and a phone as
 * read-only strings that may be null.
 */
package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of mediaBook: the media contacts (those matching selectField when it is sent).
 */
public class MediaBookResultModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * The fields carry a media prefix, unlike the detail bean's name and phone, so mapping
         * code must use these getters.
         */
        private String mediaId;
        private String mediaName;
        private String mediaPhone;

        public String getMediaId() {
            return mediaId;
        }

        public String getMediaName() {
            return mediaName;
        }

        public String getMediaPhone() {
            return mediaPhone;
        }
    }
}
