/*
 * Wraps a list of notice rows, each holding three read-only texts: the name, the content and the
 * creation date.
 */
package com.selrotix.infoport.vip.model;

import java.util.List;

/**
 * Reply of myInfomation: the notices received (type "1") or sent (type "0").
 */
public class MyMessageMode {

    private List<ContentlistBean> contentlist;

    public List<ContentlistBean> getContentlist() {
        return contentlist;
    }

    public static class ContentlistBean {

        private String name;
        private String content;
        private String createDate;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
