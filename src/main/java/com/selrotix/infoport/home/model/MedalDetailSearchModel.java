/*
 * Holds the searchMedalInfoList reply as a flat list of winner rows, without medal grouping.
 */
package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of searchMedalInfoList: the winners whose name matches, as the record lists them.
 */
public class MedalDetailSearchModel {

    private List<MedalInfoListBean> medalInfoList;

    public List<MedalInfoListBean> getMedalInfoList() {
        return medalInfoList;
    }

    /**
     * Adds nothing; it is a distinct type carrying the parent's fields.
     */
    public static class MedalInfoListBean extends MedalDetailMode.MedalInfoListBeanX.MedalInfoListBean {
    }
}
