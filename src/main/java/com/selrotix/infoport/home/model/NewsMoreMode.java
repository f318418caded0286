package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of more: one page of news.
 */
public class NewsMoreMode {

    private List<NewsListBean> newsList;

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public static class NewsListBean {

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
