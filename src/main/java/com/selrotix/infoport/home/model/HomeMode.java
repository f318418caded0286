/*
 * Holds the index reply: banner ads and the newest news rows, each a nested bean with string
 * fields.
 */
package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of index: the banner ads and the latest news.
 */
public class HomeMode {

    private List<AdInfoListBean> adInfoList;
    private List<NewsListBean> newsList;

    public List<AdInfoListBean> getAdInfoList() {
        return adInfoList;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    /**
     * One banner slide; image and title have setters, so code can build or amend a slide, while id
     * stays as parsed.
     */
    public static class AdInfoListBean {

        private String img;
        private String title;
        private String id;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * One news row; NewsMoreMode.NewsListBean extends it, so the home list and the paged list
     * share one row shape.
     */
    public static class NewsListBean {

        private String id;
        private String img;
        private String title;
        /**
         * Time kept as text, not parsed.
         */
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
