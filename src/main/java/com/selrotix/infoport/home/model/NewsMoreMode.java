/*
 * Holds one page of the more reply as a list of news rows.
 */
package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of more: one page of news, rows as the home page's.
 */
public class NewsMoreMode {

    private List<NewsListBean> newsList;

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    /**
     * Empty subclass; its rows keep HomeMode's news fields.
     */
    public static class NewsListBean extends HomeMode.NewsListBean {
    }
}
