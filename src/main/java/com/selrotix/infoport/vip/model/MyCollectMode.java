package com.selrotix.infoport.vip.model;

import java.util.List;

/**
 * Reply of myCollectList: the news the user has collected.
 */
public class MyCollectMode {

    private List<CollectListBean> collectList;

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public static class CollectListBean {

        private String id;
        private String img;
        private String title;
        private String time;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
