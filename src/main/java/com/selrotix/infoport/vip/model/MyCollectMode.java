/*
 * Wraps the collected news list; CollectListBean adds nothing to HomeMode.NewsListBean, so each
 * row has the fields of the home list's rows, which MyCollectAdapter reads.
 */
package com.selrotix.infoport.vip.model;

import com.selrotix.infoport.home.model.HomeMode;

import java.util.List;

/**
 * Reply of myCollectList: the news the user has collected, rows as the home page's.
 */
public class MyCollectMode {

    private List<CollectListBean> collectList;

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public static class CollectListBean extends HomeMode.NewsListBean {
    }
}
