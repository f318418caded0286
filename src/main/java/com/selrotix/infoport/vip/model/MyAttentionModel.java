/*
 * Wraps a list of sports rows. The id, name and image come only from the reply, while attentStatus
 * and unfold have setters so a screen can change them in place.
 */
package com.selrotix.infoport.vip.model;

import java.util.List;

/**
 * Reply of selectProjectSort and myAttentionList: sports, attentStatus "1" when followed;
 * unfold is the screen's own state of the follow panel.
 */
public class MyAttentionModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String img;
        private String attentStatus;
        private String unfold;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getAttentStatus() {
            return attentStatus;
        }

        /**
         * Changes only this row; the list object stays the same, so an adapter holding it sees the
         * new value.
         */
        public void setAttentStatus(String attentStatus) {
            this.attentStatus = attentStatus;
        }

        public String getUnfold() {
            return unfold;
        }

        public void setUnfold(String unfold) {
            this.unfold = unfold;
        }
    }
}
